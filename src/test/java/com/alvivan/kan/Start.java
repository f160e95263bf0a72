package com.alvivan.kan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.post.PostFragment;
import com.alvivan.kan.post.view.PostItemView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, the host's part only: the backend replacement (started by KanTestCase), a
 * registered user's posts put on it, then the app as Android starts it (NDMApp from the manifest,
 * SplashActivity as the launcher, Home after the splash delay). Prints what the feed shows and saves
 * a picture of the screen. Run: mvn -B -ntp -q test -Dtest=Start -Dredirect.output=false
 */
public class Start extends KanTestCase {

    @Test
    public void start() throws Exception {
        User ann = register("ann@example.com", "Ann Lee");
        post(ann, "Hello from Ann! The backend replacement is up.");
        post(ann, "A second post, to see the feed hold more than one.");

        StartupTest.online(app); // the device's network, as UtilHttp.isNetwork asks for it
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Home home = Robolectric.buildActivity(Home.class, shadowOf(app).getNextStartedActivity()).setup().get();
        PostFragment feed = StartupTest.feed(home);
        idleUntil(() -> !StartupTest.posts(feed.postList).isEmpty() && !feed.pullToRefresh.isRefreshing());

        System.out.println("Screen: " + home.getClass().getSimpleName() + " \"" + home.titleText.getText() + "\"");
        for (PostItemView p : StartupTest.posts(feed.postList)) {
            System.out.println("  " + p.userDisplayName.getText() + ": " + p.textContent.getText());
        }

        // real pixels: the pom's start profile runs this in Robolectric's NATIVE graphics mode
        // the picture goes to the file named by -Dstart.png, target/start.png when unset
        File png = new File(System.getProperty("start.png", "target/start.png"));
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}

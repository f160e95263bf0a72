package com.alvivan.kan;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.post.PostFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartupTest extends KanTestCase {

    @Test
    public void guestReachesHomeAndReadsTheFeed() {
        User author = register("ann@example.com", "Ann");
        post(author, "hello from Ann");

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());

        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        PostFragment feed = (PostFragment) home.getSupportFragmentManager().findFragmentByTag("post");
        idleUntil(() -> feed.postList.getAdapter() != null && feed.postList.getAdapter().getItemCount() > 0);
        RecyclerView list = feed.postList;
        System.out.println("feed items: " + list.getAdapter().getItemCount());
    }
}

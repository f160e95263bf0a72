package com.alvivan.kan;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.alvivan.kan.general.api.NdmServices;
import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.chat.ChatRequestObj;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostByUser;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.user.UserIdentity;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.general.session.SessionManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowLegacyMatrix;
import org.robolectric.shadows.ShadowNativeBitmapFactory;
import org.robolectric.shadows.ShadowNativeImageDecoder;
import org.robolectric.shadows.ShadowNativeMatrix;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: a fresh backend replacement per test (on port 8080, where the app looks for
 * it), the app's and the SDKs' static state cleared so each test starts as a fresh process on a
 * connected device, and waiting on the main looper while the app's background work comes back.
 * Every test runs under the same shadows, so a late callback of an earlier test (a Glide load's,
 * say) finds that test's objects under the shadows that they were made with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {KanTestCase.FileImageDecoder.class, KanTestCase.FileDescriptorBitmapFactory.class, KanTestCase.SelfSetMatrix.class})
public abstract class KanTestCase {
    public static final String ADMIN_EMAIL = "admin@example.com";

    /** Classes that keep an instance of themselves (or the database) in a static field. */
    private static final String[] SINGLETONS = {
            "general.room.NdmDatabase", "general.model.GeneralModel", "general.session.SessionManager",
            "general.branch.BranchHandler", "general.utils.FontUtils", "general.utils.CustomEvents", "general.utils.FileUtils",
            "home.model.HomeModel", "post.model.PostModel", "privacypolicy.model.NdmPolicyModel",
            "notification.model.NotificationModel", "createpost.model.CreatePostModel",
            "profile.model.ProfileModel", "setting.model.SettingModel", "search.model.SearchModel",
            "chat.model.ChatModel", "findFriend.model.FindFriendModel", "topic.model.TopicModel",
            "dashboard.model.DashboardModel", "save.model.SaveModel",
            "createCollection.CreateCollectionFragmentDialog", "message.CommentMoreDialog",
            "message.ExitConfirmFragment", "message.LoginFragment", "message.DeleteConfirmDialog",
            "save.SaveContentFragment", "save.SaveListMoreDialog"};

    protected Backend backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        for (String name : SINGLETONS) {
            for (Field f : Class.forName("com.alvivan.kan." + name).getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()
                        && f.getType().getName().startsWith("com.alvivan.kan.")) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        FirebaseAuth.getInstance().signOut();
        FirebaseInstanceId.clearInstancesForTest();
        FirebaseApp.clearInstancesForTest();
        app = RuntimeEnvironment.getApplication();
        // what FirebaseInitProvider does on a device (Robolectric starts no content provider)
        FirebaseApp.initializeApp(app);
        online(app);
        backend = new Backend(ADMIN_EMAIL).start(8080);
    }

    @After
    public void stopBackend() {
        backend.stop();
        RxJavaPlugins.setScheduleHandler(null);
    }

    /** The backend's answers under that path, once made, wait to leave until the test lets each go: one permit each, in the order they were made. */
    protected List<Semaphore> holdAnswers(String path) throws Exception {
        Field server = Backend.class.getDeclaredField("server");
        server.setAccessible(true);
        Method serve = Backend.class.getDeclaredMethod("serve", HttpExchange.class);
        serve.setAccessible(true);
        List<Semaphore> held = new CopyOnWriteArrayList<>();
        ((HttpServer) server.get(backend)).createContext(path, exchange -> {
            OutputStream out = exchange.getResponseBody();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            exchange.setStreams(null, answer);
            Semaphore go = new Semaphore(0);
            try {
                serve.invoke(backend, exchange);
                held.add(go);
                go.acquire();
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new IOException(e);
            }
            out.write(answer.toByteArray());
            out.close();
        });
        return held;
    }

    /** Counts RxJava's scheduled tasks, the main thread's included, from now to the test's end: at 0 each one has run. */
    protected static AtomicInteger rxTasks() {
        AtomicInteger tasks = new AtomicInteger();
        RxJavaPlugins.setScheduleHandler(run -> {
            tasks.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    tasks.decrementAndGet();
                }
            };
        });
        return tasks;
    }

    /** The first column of each row that the query finds in the app's database. */
    protected List<String> stored(String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = NdmDatabase.getInMemoryDatabase(app).getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    /** A message sent as ChatModel sends one (text only), straight to the backend. */
    protected void send(User from, User to, String text) {
        ChatRequestObj o = new ChatRequestObj();
        o.setUser_id(from.getId());
        o.setOther_id(to.getId());
        o.setChat_text(text);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), new Gson().toJson(o));
        assertTrue(api().sendMessage(body, null).blockingFirst().isState());
    }

    /** A connected network with internet access, as UtilHttp.isNetwork asks for it. */
    public static void online(Context context) {
        network(context, true);
    }

    /** A network without internet access: UtilHttp.isNetwork says offline. */
    public static void offline(Context context) {
        network(context, false);
    }

    private static void network(Context context, boolean internet) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (internet) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The app's own client of the backend, as its models build it. */
    protected NdmServices api() {
        return new NdmBaseModel(app).apiService;
    }

    /** POST register as the Google path of AlertActivity does it. */
    protected User register(String email, String name) {
        UserIdentity ui = new UserIdentity();
        ui.setEmail(email);
        ui.setLogin_type("email");
        ui.setProfile("");
        ui.setName(name);
        ui.setApp_id("001");
        return api().registerUserIdentity(ui).blockingFirst();
    }

    /** Registers and keeps the session as AlertActivity does when the server answers. */
    protected User signIn(String email, String name) {
        User user = register(email, name);
        SessionManager.getObjectInstance(app).createLoginSession(user.getId(), user.getUsername(),
                user.getPassword(), user.getNickname(), user.getPhone_number(), user.getEmail(), user.getFbID(),
                user.getOrganizationID(), user.getRegistered_date(), user.getLoginType(), user.getStatus(),
                user.getDisplay_name(), user.getFirst_name(), user.getLast_name(), user.getProfile(),
                user.getUser_level(), user.getGender(), 0, user.getBio(), user.getWork_place(),
                user.getEducation(), user.getCurrent_city(), user.getHome_town(),
                user.getBirthday(), user.getCover_photo(), "en", user.isReturnUser(), user.getProfile_photo_id(),
                user.getCover_photo_id(), user.getVerify_status(), user.getProfile_link(), user.getFollower_count(),
                user.getFollowing_count());
        return user;
    }

    /** A text post by that user, sent as CreatePostModel sends one (no photos). */
    protected Post post(User user, String text) {
        return api().createPost(postBody(user, text), new ArrayList<>()).blockingFirst();
    }

    /** The post's JSON part, as CreatePostModel sends it. */
    private static RequestBody postBody(User user, String text) {
        PostByUser p = new PostByUser();
        p.setPost_content(text);
        p.setPost_type("post");
        p.setUser_id(user.getId());
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), new Gson().toJson(p));
    }

    /** A post with n photos, sent as CreatePostModel sends one (parts named "image"). */
    protected Post photoPost(User user, String text, int n) throws IOException {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = jpeg("p" + i + ".jpg");
            parts.add(MultipartBody.Part.createFormData("image", f.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), f)));
        }
        return api().createPost(postBody(user, text), parts).blockingFirst();
    }

    protected File jpeg(String name) throws IOException {
        File f = new File(app.getCacheDir(), "test-" + name);
        writeJpeg(f);
        return f;
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * ImageView.setImageURI on a file decodes through the file's descriptor, a native that
     * Robolectric's legacy ImageDecoder shadow lacks on SDK 35 (the decoder comes back null): the
     * file's bytes go to the legacy decoder it has for byte arrays. For tests that show a picked image.
     */
    @Implements(value = ImageDecoder.class, shadowPicker = FileImageDecoder.Picker.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /** NATIVE graphics (the start's picture) keep Robolectric's own shadow. */
        public static class Picker extends GraphicsShadowPicker<Object> {
            public Picker() {
                super(FileImageDecoder.class, ShadowNativeImageDecoder.class);
            }
        }

        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                              ImageDecoder.Source source) throws IOException {
            byte[] bytes = new FileInputStream(fd).readAllBytes();
            return ImageDecoder_nCreateByteArray(bytes, 0, bytes.length, source);
        }
    }

    /**
     * uCrop decodes its image's file descriptor twice (bounds, then pixels); the legacy shadow closes
     * the descriptor after the first, and the second gives a blank 100x100 bitmap. Decoded here as a
     * device does it: the file's bytes from the descriptor's offset, which stays as it was. For tests of uCrop.
     */
    @Implements(value = BitmapFactory.class, shadowPicker = FileDescriptorBitmapFactory.Picker.class)
    public static class FileDescriptorBitmapFactory extends ShadowBitmapFactory {
        /** NATIVE graphics (the start's picture) keep Robolectric's own shadow. */
        public static class Picker extends GraphicsShadowPicker<Object> {
            public Picker() {
                super(FileDescriptorBitmapFactory.class, ShadowNativeBitmapFactory.class);
            }
        }

        @Implementation
        protected static Bitmap decodeFileDescriptor(FileDescriptor fd, Rect outPadding, BitmapFactory.Options opts) {
            try {
                FileChannel file = new FileInputStream(fd).getChannel();
                ByteBuffer bytes = ByteBuffer.allocate((int) (file.size() - file.position()));
                file.read(bytes, file.position());
                return BitmapFactory.decodeByteArray(bytes.array(), 0, bytes.capacity(), opts);
            } catch (IOException e) {
                return null;
            }
        }
    }

    /**
     * The legacy Matrix shadow's set(m) resets before copying, so m.set(m), which uCrop's image view
     * does on every change, makes m the identity; on a device it keeps m. For tests of uCrop.
     */
    @Implements(value = Matrix.class, shadowPicker = SelfSetMatrix.Picker.class)
    public static class SelfSetMatrix extends ShadowLegacyMatrix {
        /** NATIVE graphics (the start's picture) keep Robolectric's own shadow. */
        public static class Picker extends GraphicsShadowPicker<Object> {
            public Picker() {
                super(SelfSetMatrix.class, ShadowNativeMatrix.class);
            }
        }

        @RealObject
        private Matrix self;

        @Implementation
        @Override
        protected void set(Matrix src) {
            if (src != self) super.set(src);
        }
    }

    /** A stand-in for the gallery's content provider: one image with a display name. */
    public static class Gallery extends ContentProvider {
        public static final String AUTHORITY = "media.gallery.test";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[]{"holiday.jpg", 9});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A small real JPEG, as a camera or uCrop writes one. */
    public static void writeJpeg(File f) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        img.setRGB(1, 1, 0xff8800);
        javax.imageio.ImageIO.write(img, "jpg", f);
    }

    /**
     * Runs the pick: tap (which opens the gallery), the gallery answers with an image, uCrop is
     * started on it with the aspect ratio asked for, and its crop screen crops it. Returns the
     * cropped file's bytes.
     */
    public byte[] pickAndCrop(Activity screen, Runnable tap, float aspect) throws IOException {
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap.run();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + Gallery.AUTHORITY + "/images/7")));

        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(aspect, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1), 0.001);
        return cropInUCrop(screen, crop.intent);
    }

    /**
     * uCrop's crop screen, from the start intent that the screen gave it, as a user goes through it:
     * the gallery's image (a JPEG of writeJpeg) loads, done crops it into the output file, and the
     * crop screen's result goes back to the screen. Returns the bytes of the file it wrote.
     */
    public byte[] cropInUCrop(Activity screen, Intent start) throws IOException {
        File picked = new File(app.getFilesDir(), "picked.jpg");
        writeJpeg(picked);
        byte[] jpeg = Files.readAllBytes(picked.toPath());
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(start.getParcelableExtra(UCrop.EXTRA_INPUT_URI), () -> new ByteArrayInputStream(jpeg));
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, start).setup().get();
        Menu menu = ((Toolbar) crop.findViewById(com.yalantis.ucrop.R.id.toolbar)).getMenu();
        int done = com.yalantis.ucrop.R.id.menu_crop;
        // done shows once the image is loaded and laid out
        idleUntil(() -> menu.findItem(done) != null && menu.findItem(done).isVisible());
        crop.onOptionsItemSelected(menu.findItem(done));
        idleUntil(crop::isFinishing);
        Intent result = shadowOf(crop).getResultIntent();
        byte[] written = Files.readAllBytes(new File(UCrop.getOutput(result).getPath()).toPath());
        shadowOf(screen).receiveResult(start, shadowOf(crop).getResultCode(), result);
        return written;
    }
}

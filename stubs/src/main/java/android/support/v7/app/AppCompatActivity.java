/*
 * A stand-in for the support library's android.support.v7.app.AppCompatActivity, which uCrop 2.2.0
 * (com.yalantis.ucrop.UCropActivity) extends. A Gradle build would rewrite uCrop to AndroidX with
 * Jetifier; this build does not, so without this class UCropActivity cannot be loaded and
 * UCrop.of(...).start(activity) fails. It maps the name to the AndroidX class, as Jetifier does.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}

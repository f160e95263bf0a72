/*
 * Turns incoming push data into a system notification. handleIntent rebuilds a RemoteMessage from
 * the intent's extras and passes it to onMessageReceived, which reads fields from the data map,
 * posts chat events on the EventBus, picks the body language and calls sendNotification.
 * sendNotification adapts text to the device's font encoding, strips HTML, chooses the screen to
 * open by notification type, loads the large icon from a URL and posts the notification under the
 * parsed id. onNewToken sends a new token for a signed-in user.
 */
package com.alvivan.kan.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alvivan.kan.Home;
import com.alvivan.kan.R;
import com.alvivan.kan.SplashActivity;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.model.GeneralModel;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.CustomTypefaceSpan;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * notificationId keys the posted notification, notiId becomes the PendingIntent request code,
     * sessionId and title are handed to Home.getNotiIntent, and notiImage is fetched as the large
     * icon.
     */
    private void sendNotification(String notificationId, String notiDesc, String notiId, String notitype, String sessionId, String title,
                                  String notiImage) {
        // The app name is used as the title whenever title is null.
        String notiTitle = getString(R.string.app_name);
        Typeface myTypeFace;
        // When MDetect reports that the device does not render Unicode, the text is converted with
        // Rabbit.uni2zg and the matching asset font is chosen; otherwise the text is kept as it is
        // and the other font is used.
        if (!MDetect.INSTANCE.isUnicode()) {
            notiDesc = Rabbit.uni2zg(notiDesc);
            if (title != null) {
                notiTitle = Rabbit.uni2zg(title);
            }
            myTypeFace = Typeface.createFromAsset(getAssets(), "fonts/zawgyi.ttf");
        } else {
            if (title != null) {
                notiTitle = title;
            }
            myTypeFace = Typeface.createFromAsset(getAssets(), "fonts/mymm.ttf");

        }

        /* set font to html desc and title*/
        SpannableStringBuilder builder = new SpannableStringBuilder(Jsoup.parse(notiDesc).text());
        SpannableStringBuilder title_builder = new SpannableStringBuilder(notiTitle);

        // The guard prevents an end index of -1 for an empty string, which setSpan would reject.
        if (builder.length() > 0) {
            builder.setSpan(new CustomTypefaceSpan("", myTypeFace), 0,
                    builder.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        if (title_builder.length() > 0) {
            title_builder.setSpan(new CustomTypefaceSpan("", myTypeFace), 0,
                    title_builder.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        PendingIntent pendingIntent = null;
        Intent intent = null;

        // Only these seven types get a target screen; for any other type intent stays null.
        if (notitype.equalsIgnoreCase("like") ||
                notitype.equalsIgnoreCase("comment") ||
                notitype.equalsIgnoreCase("share") ||
                notitype.equalsIgnoreCase("delete") ||
                notitype.equalsIgnoreCase("follow") || notitype.equalsIgnoreCase("verification") ||
                notitype.equalsIgnoreCase("chat")) {
            // A signed-in user is taken to Home with the notification details; otherwise the
            // splash screen opens.
            if (SessionManager.getObjectInstance(getApplicationContext()).isLoggedIn()) {
                intent = Home.getNotiIntent(this, notitype, title, notificationId, sessionId);
            } else {
                intent = SplashActivity.getIntent(getApplicationContext());
            }
        }

        try {
            // The request code is notiId parsed as an int, or 0 when it is empty; for example,
            // "42" gives 42. A non-numeric notiId throws, the exception is caught, and
            // pendingIntent stays null, so the notification has no tap action.
            pendingIntent = PendingIntent.getActivity(this,
                    !notiId.equalsIgnoreCase("") ? Integer.parseInt(notiId) : 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Below Android O this returns null, and the builder is given a null channel id.
        String channelId = createNotificationChannel(this);

        NotificationCompat.Builder mNotiBuilder = new NotificationCompat.Builder(this
                , channelId).setSmallIcon(R.drawable.ndm_ic_notification)
                .setTicker(title).setWhen(0)
                .setContentTitle(title_builder.toString())
                .setContentText(builder.toString()).setStyle(new NotificationCompat.BigTextStyle().bigText(builder.toString()))
                .setAutoCancel(true).setLargeIcon(getBitmapfromUrl(notiImage))
                .setSound(defaultSoundUri).setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Posting with an id already in use replaces that notification. A non-numeric
            // notificationId throws, is only logged, and nothing is shown.
            mNotificationManager.notify(Integer.parseInt(notificationId), mNotiBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create notification channel for Android Oreo
     */

    public String createNotificationChannel(Context context) {
        String channelId = null;
        // Channels exist only from Android O on. Creating a channel with an id that already exists
        // updates its name and description rather than adding a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            CharSequence name = getString(R.string.app_name);
            // The user-visible description of the channel.
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            channelId = "Channel_id";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationChannel.setDescription(description);
            notificationChannel.enableVibration(true);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }

    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            // A null or malformed URL throws here and ends in the catch, which returns null.
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes the stream and disconnects whether decoding succeeded or
            // failed.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        try {
            // Every extra becomes a string entry in the data map, so onMessageReceived reads the
            // same keys either way. Any exception, such as a null extra value, falls back to the
            // default handling.
            if (intent.getExtras() != null) {
                RemoteMessage.Builder builder = new RemoteMessage.Builder("MyFirebaseMessagingService");
                for (String key : intent.getExtras().keySet()) {
                    builder.addData(key, intent.getExtras().get(key).toString());
                }
                onMessageReceived(builder.build());
            } else {

                super.handleIntent(intent);
            }

        } catch (Exception e) {
            super.handleIntent(intent);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Messages with no data entries are ignored.
        if (remoteMessage.getData().size() > 0) {
            // The "key" entry becomes the notification id, and "id" is passed on as the session
            // id.
            String notificationId = remoteMessage.getData().get("key");
            String title = remoteMessage.getData().get("id");
            String desc;
            String notitype = remoteMessage.getData().get("notitype");
            String notiId = remoteMessage.getData().get("notiid");
            String subTitle = remoteMessage.getData().get("title");
            String notiImage = remoteMessage.getData().get("image");
            // Chat messages always use body. For a signed-in user, two events are posted so that
            // chat screens can refresh.
            if (notitype.equalsIgnoreCase("chat")) {
                desc = remoteMessage.getData().get("body");
                if (SessionManager.getObjectInstance(getApplicationContext()).isLoggedIn()) {
                    EventBus.getDefault().post(new NDMEvent.SuccessEvent("msg_received"));
                    EventBus.getDefault().post(new NDMEvent.SuccessEvent("chat_reload"));
                }

            } else {
                // Any language setting other than "en" uses the bodymm entry.
                if (!SessionManager.getObjectInstance(getApplicationContext()).getLanguage().equalsIgnoreCase("en")) {
                    desc = remoteMessage.getData().get("bodymm");
                } else {
                    desc = remoteMessage.getData().get("body");
                }
                // Non-chat titles get a greeting prefix; for example, "Ann" becomes "Hi! Ann".
                subTitle = "Hi! " + subTitle;
            }


            sendNotification(notificationId, desc, notiId, notitype, title, subTitle, notiImage);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // As in the refresh callback of the instance-id service, the token is sent only when a
        // session holds a user id.
        if (SessionManager.getObjectInstance(getApplicationContext()).isLoggedIn()) {
            /* refresh fcm token */
            GeneralModel.getInstance(getApplicationContext())
                    .refreshFCM(SessionManager.getObjectInstance(getApplicationContext()).getUserDetails().getId(),
                            token);
        }
    }
}

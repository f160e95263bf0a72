/*
 * Keeps the server's copy of the messaging token current. When the token refreshes and a user is
 * signed in, the new token and the user's id go through GeneralModel.refreshFCM.
 * FetchNewRefreshToken runs as an IntentService, off the main thread; it deletes the instance id
 * and then asks for a token again.
 */
package com.alvivan.kan.firebase;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.alvivan.kan.general.model.GeneralModel;
import com.alvivan.kan.general.session.SessionManager;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token is sent only for a signed-in user, because the request needs the user id from
        // the session.
        if (SessionManager.getObjectInstance(getApplicationContext()).isLoggedIn()) {
            /* refresh fcm token */
            GeneralModel.getInstance(getApplicationContext())
                    .refreshFCM(SessionManager.getObjectInstance(getApplicationContext()).getUserDetails().getId(),
                            refreshedToken);
        }
    }

    /**
     * IntentService fetch refresh token
     */
    public static class FetchNewRefreshToken extends IntentService {
        public static final String TAG = FetchNewRefreshToken.class.getSimpleName();

        public FetchNewRefreshToken() {
            super(TAG);
        }

        @Override
        public void onHandleIntent(Intent intent) {
            // Both calls may block on network I/O, which is why they run in onHandleIntent on the
            // worker thread; any failure is only logged.
            try {
                // delete firebase id
                FirebaseInstanceId.getInstance().deleteInstanceId();
                // create new one fcm_id
                FirebaseInstanceId.getInstance().getToken();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

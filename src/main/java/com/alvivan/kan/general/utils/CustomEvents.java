/*
 * A lazily created shared instance that logs two Firebase Analytics events, login and
 * profile_update, each with a Bundle of parameters, and prints each event to standard output.
 */
package com.alvivan.kan.general.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class CustomEvents {
    public static CustomEvents objInstance;

    public static CustomEvents getInstance() {
        if (objInstance == null) {
            objInstance = new CustomEvents();
        }
        return objInstance;
    }

    public void LoginEvent(Context context, String method) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        // The parameter key is sent exactly as spelled here, so reports group on this string.
        bundle.putString("sing_up_method", method);
        mFirebaseAnalytics.logEvent("login", bundle);
        // Runs after each event, so collection is switched back on even if other code turned it
        // off.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        System.out.println("Login Event -> " + method);
    }

    public void profileUpdateEvent(Context context,String userName,long userId){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("user_name", userName);
        // The id goes as a long parameter next to the user name.
        bundle.putLong("user_id", userId);
        mFirebaseAnalytics.logEvent("profile_update", bundle);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        System.out.println("Profile Update Event -> " + userName);
    }
}

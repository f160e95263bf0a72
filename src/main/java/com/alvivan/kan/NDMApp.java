/*
 * Application subclass that installs MultiDex when the base context is attached. At process start
 * it initialises the detection library, Branch, Firebase Analytics and the Facebook SDK, before
 * any activity runs.
 */
package com.alvivan.kan;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.branch.referral.Branch;

import me.zalvivan.mdetect.MDetect;

public class NDMApp extends MultiDexApplication {
    public static final String LOG_TAG = "NDM Log => ";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // apply MultiDex
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MDetect.INSTANCE.init(this);
        Branch.enableLogging();
        // Waits at most 1000 ms for the Play Store install referrer.
        Branch.setPlayStoreReferrerCheckTimeout(1000);
        Branch.getAutoInstance(this);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(NDMApp.this);
        analytics.setAnalyticsCollectionEnabled(true);

        FacebookSdk.sdkInitialize(getApplicationContext());
    }

}

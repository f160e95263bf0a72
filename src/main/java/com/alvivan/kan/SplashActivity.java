/*
 * Shows the splash icon and, after a delay, decides where to go next: straight to Home, or into a
 * Branch session that may route a logged-in user through a deep link. onCreate builds the callback
 * and sets the delay, onResume posts the callback and onPause removes it, so it fires only after
 * the activity has stayed resumed for the full delay. onStart and onNewIntent start or restart a
 * Branch session with the shared listener, which may close the splash or open Home. openDeepLink
 * starts from the intent extra branch_force_new_session and is shared by the callback and the
 * listener.
 */
package com.alvivan.kan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.branch.BranchHandler;
import com.alvivan.kan.general.model.GeneralModel;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.UtilHttp;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash screen. After delayMillis it opens Home, or, for a logged-in user with a pending deep
 * link, hands control to Branch.
 */
public class SplashActivity extends BaseActivity {
    /**
     * onCreate overwrites this before onResume reads it, so the initial 2000 only applies until
     * then.
     */
    public long delayMillis = 2000;

    public Runnable callback;
    public Handler handler;

    @BindView(R.id.icon)
    public ImageView icon;
    /**
     * True when the splash must leave navigation to a Branch session. The listener overwrites it
     * with the handler's result.
     */
    public boolean openDeepLink;


    /**
     * Called from the timed callback and the Branch listener; goToHome itself is private.
     */
    public static void navigateToHome(SplashActivity activity) {
        activity.goToHome();
    }
    /**
     * Acts only when Branch reports no error and a clicked link. A JSONException falls back to
     * Home, as does a session without a link that the splash handed navigation to. When the handler
     * returns true, the splash closes itself instead of opening Home.
     */
    public Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            if (error == null && referringParams
                    .has("+clicked_branch_link")) {
                try {
                    if (referringParams.getBoolean("+clicked_branch_link")) {
                        if (SessionManager.getObjectInstance(SplashActivity.this).isLoggedIn()) {
                            // The Boolean result is stored in openDeepLink. When it is true, the
                            // splash closes. A later session that carries no link then opens Home.
                            Boolean val = BranchHandler.getObjInstance().HandleBranchForSplash(referringParams, SplashActivity.this,true);
                            openDeepLink = val;
                            if (val){
                                // Leaves through the superclass back-press handling instead of
                                // opening Home.
                                superOnBackPressedFromListener(SplashActivity.this);
                            }
                        }
                    } else if (openDeepLink) {
                        navigateToHome(SplashActivity.this);
                    }
                } catch (JSONException e) {
                    navigateToHome(SplashActivity.this);
                }
            } else if (openDeepLink) {
                // The splash handed navigation over to this session: without a link it opens Home.
                navigateToHome(SplashActivity.this);
            }
        }
    };

    public static void superOnBackPressedFromListener(SplashActivity a){
        a.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds an intent that can start the splash from a non-activity context, which is why it sets
     * FLAG_ACTIVITY_NEW_TASK. This static overload takes a Context, so the no-argument getIntent()
     * calls elsewhere still return the activity's own intent.
     */
    public static Intent getIntent(Context context){
        Intent intent = new Intent(context,SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void goToHome() {
        Home.open(this);
        // Finishing takes the splash off the back stack, so pressing back in Home does not return
        // here. The fade transition is set after the start and finish so that it applies to them.
        finish();

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void refreshFirebaseToken(){
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure no token refresh is sent.
                        if (!task.isSuccessful()) {
                            task.getException();
                            return;
                        }

                        String token = task.getResult();
                        // Only reached for a logged-in session, because onCreate calls this after
                        // the isLoggedIn check, so the stored user id is sent with the token.
                        long userID = SessionManager.getObjectInstance(SplashActivity.this).getUserDetails().getId();
                        GeneralModel.getInstance(SplashActivity.this).refreshFCM(userID,token);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(SplashActivity.this,SplashActivity.this);
        icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ndm,SplashActivity.this));
        // Read before the callback is built, because both the callback and the Branch listener
        // depend on it.
        openDeepLink = getIntent().getBooleanExtra("branch_force_new_session",false);
        handler = new Handler();
        // Without a network connection, neither the Branch data nor the messaging token is
        // checked.
        if (UtilHttp.isNetwork(SplashActivity.this)) {
            if (SessionManager.getObjectInstance(SplashActivity.this).isLoggedIn()){
                BranchHandler.getObjInstance().CheckBranchData(SplashActivity.this);
                refreshFirebaseToken();
            }
        }
        callback = new Runnable() {
            @Override
            public void run() {
                // Only a true checkLogin with openDeepLink set starts a fresh Branch session
                // carrying the intent's data URI; both other paths go straight to Home.
                if(SessionManager.getObjectInstance(SplashActivity.this).checkLogin()){
                    if (openDeepLink){
                        Branch.sessionBuilder(SplashActivity.this).withCallback(branchReferralInitListener).withData(getIntent() != null ? getIntent().getData() : null).init();
                    }else{
                        navigateToHome(SplashActivity.this);
                    }

                }else{
                    navigateToHome(SplashActivity.this);
                }
            }
        };
        // 500 ms for a logged-in session, 2000 ms otherwise. onResume posts the callback with it.
        delayMillis = SessionManager.getObjectInstance(SplashActivity.this).checkLogin() ? 500 : 2000;

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls, including the callback's
        // withData, see the new link.
        setIntent(intent);
        // re-initialise the Branch session for the new intent
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the callback here means that leaving before the delay ends stops navigation;
        // onResume posts it again with the full delay.
        handler.removeCallbacks(callback);
    }

    @Override
    public void onResume(){
        super.onResume();
        handler.postDelayed(callback,delayMillis);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The font defaults to "uni" only when none is stored, so a saved choice is kept.
        FirebaseApp.initializeApp(SplashActivity.this);
        if(SessionManager.getObjectInstance(SplashActivity.this).getFont() == null) {
            SessionManager.getObjectInstance(SplashActivity.this).setFont("uni");
        }
        // Starts a Branch session on every start, passing the current intent's data URI when an
        // intent is present.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(getIntent() != null ? getIntent().getData() : null).init();
    }
}

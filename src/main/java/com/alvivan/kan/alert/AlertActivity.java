/*
 * Login screen offering Facebook and Google sign-in; both paths end by calling the presenter's
 * registerUser with a UserIdentity built from the provider's profile. The Facebook path runs
 * through the hidden LoginButton's callback, a Graph "me" request and createFbLogin. The Google
 * path starts the sign-in activity, reads its result in onActivityResult, and signs in to Firebase
 * with the ID token. listenObservers reacts to the presenter's LiveData: a registered user is
 * saved to the session and sent onward, while an error signs out of the provider its code names.
 * progressDialog is shared: it is set when a sign-in starts and closed by whichever observer
 * answers.
 */
package com.alvivan.kan.alert;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.alvivan.kan.Home;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.user.UserIdentity;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.AppInfoUtil;
import com.alvivan.kan.general.utils.CustomEvents;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.home.presenter.HomePresenter;
import com.alvivan.kan.profile.AccountCreateStep;

import java.util.Arrays;

import org.json.JSONException;

public class AlertActivity extends BaseActivity {
    public static final String TAG = "GoogleActivity";
    /**
     * Request code that onActivityResult matches to tell the Google sign-in result apart from
     * others, such as the results the Facebook callback manager handles.
     */
    public static final int RC_SIGN_IN = 9001;
    /**
     * Intent extra key whose value onCreate reads into type.
     */
    public static String TYPE = "type";
    public String type;
    public HomePresenter homePresenter;
    public ProgressDialog progressDialog;
    public SessionManager sessionManager;

    @BindView(R.id.login_button)
    public LoginButton loginButton;
    public CallbackManager callbackManager;

    public FirebaseAuth mAuth;

    public GoogleSignInClient mGoogleSignInClient;
    @BindView(R.id.action_text)
    public TextView actionText;
    @BindView(R.id.ndm)
    public ImageView ndm;
    @BindView(R.id.facebok_login)
    public MaterialButton facebook;
    @BindView(R.id.google_login)
    public MaterialButton google;

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing instance in the task is brought forward with the
     * activities above it cleared, and it receives the intent through onNewIntent instead of
     * onCreate.
     */
    public static void open(Context context, String type) {
        Intent intent = new Intent(context, AlertActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result first goes to the Facebook callback manager, which dispatches LoginButton
        // results to the callback registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A failed or cancelled Google sign-in surfaces as ApiException, which ends the flow
            // before any dialog is shown.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_for_action_design);
        ButterKnife.bind(AlertActivity.this, AlertActivity.this);
        type = getIntent().getStringExtra(TYPE);
        sessionManager = SessionManager.getObjectInstance(AlertActivity.this);
        ndm.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ndm, AlertActivity.this));
        FontUtils.getObj().setEmbed(getString(R.string.welcome_to_ndm), actionText, AlertActivity.this);
        FontUtils.getObj().setEmbed(getString(R.string.login_facebook), facebook, AlertActivity.this);
        FontUtils.getObj().setEmbed(getString(R.string.login_google), google, AlertActivity.this);
        // ViewModelProviders scopes the presenter to this activity, so the same instance survives
        // configuration changes.
        homePresenter = ViewModelProviders.of(AlertActivity.this).get(HomePresenter.class);
        homePresenter.initPresenter(AlertActivity.this);
        listenObservers();

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Requesting the ID token with the web client id is what lets firebaseAuthWithGoogle build
        // a Firebase credential from the account.
        mGoogleSignInClient = GoogleSignIn.getClient(AlertActivity.this, gso);

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

        callbackManager = CallbackManager.Factory.create();

        // The "me" request in createFbLogin reads the email, so the email permission is requested
        // here.
        loginButton.setReadPermissions(Arrays.asList("public_profile", "email"));

        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The dialog opened here stays up until an observer in listenObservers, or a JSON
                // error in createFbLogin, closes it.
                progressDialog = ProgressDialog.show(AlertActivity.this, "", FontUtils.getObj().embedHint(getString(R.string.sign_in_wait),AlertActivity.this), true);
                continueFbLogin(AlertActivity.this, loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    public static void continueFbLogin(AlertActivity a, AccessToken accessToken) {
        a.createFbLogin(accessToken);
    }

    private void createFbLogin(AccessToken currentAccessToken) {
        // The Graph callback runs after executeAsync completes. A response missing email, id or
        // name throws JSONException, which closes the dialog without registering.
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, ((object, response) -> {
                    object.toString();
                    try {
                        String userProfile = object.getString("email") + object.getString("id");
                        UserIdentity payload = new UserIdentity();
                        payload.setEmail(object.getString("email"));
                        // Facebook users register with login type "fb" and their Facebook id, and
                        // the profile is sent empty.
                        payload.setLogin_type("fb");
                        payload.setFbID(object.getString("id"));
                        String imgUrl = "https://graph.facebook.com/" + object.getString("id") + "/picture?type=normal";
                        payload.setProfile("");
                        payload.setName(object.getString("name"));

                        // The app and device fields are set the same way in both registration
                        // paths.
                        payload.setApp_id("001");
                        payload.setDevice_id(AppInfoUtil.getDeviceID(AlertActivity.this));
                        payload.setDevice_name(AppInfoUtil.getDeviceName());
                        payload.setVersion_name(AppInfoUtil.checkVersion(AlertActivity.this));
                        payload.setVersion_code(AppInfoUtil.getVersionCode(AlertActivity.this));
                        homePresenter.registerUser(payload);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }));
        Bundle parameters = new Bundle();
        // Fields requested from the Graph API; the callback reads id, name and email.
        parameters.putString("fields", "id,name,email,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // Shown before the Firebase call, so the dialog covers both the Firebase sign-in and the
        // registration that follows.
        progressDialog = ProgressDialog.show(AlertActivity.this, "", FontUtils.getObj().embedHint(getString(R.string.sign_in_wait),AlertActivity.this), true);

        // Only the ID token is passed; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(AlertActivity.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, register the signed-in user
                            FirebaseUser user = mAuth.getCurrentUser();
                            UserIdentity ui = new UserIdentity();
                            ui.setEmail(user.getEmail());
                            // Google users register with login type "email" and no provider id.
                            ui.setLogin_type("email");
                            ui.setProfile("");
                            ui.setName(user.getDisplayName());
                            ui.setApp_id("001");
                            ui.setDevice_id(AppInfoUtil.getDeviceID(AlertActivity.this));
                            ui.setDevice_name(AppInfoUtil.getDeviceName());
                            ui.setVersion_name(AppInfoUtil.checkVersion(AlertActivity.this));
                            ui.setVersion_code(AppInfoUtil.getVersionCode(AlertActivity.this));

                            homePresenter.registerUser(ui);
                        } else {
                            // Sign in failed, close the progress dialog
                            Exception e = task.getException();
                            progressDialog.cancel();
                        }
                    }
                });
    }

    private void listenObservers() {

        // Every registration answer closes the dialog. Only a non-null user creates the session,
        // records a login event and leaves this screen.
        homePresenter.getUserRegisterData().observe(AlertActivity.this, user -> {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            if (user != null) {

                // The 0 and "en" arguments are fixed values, not fields of the returned user.
                sessionManager.createLoginSession(user.getId(), user.getUsername(),
                        user.getPassword(), user.getNickname(), user.getPhone_number(), user.getEmail(), user.getFbID(),
                        user.getOrganizationID(), user.getRegistered_date(), user.getLoginType(), user.getStatus(),
                        user.getDisplay_name(), user.getFirst_name(), user.getLast_name(), user.getProfile(),
                        user.getUser_level(), user.getGender(), 0, user.getBio(), user.getWork_place(),
                        user.getEducation(), user.getCurrent_city(), user.getHome_town(),
                        user.getBirthday(), user.getCover_photo(), "en", user.isReturnUser(), user.getProfile_photo_id(), user.getCover_photo_id(), user.getVerify_status(),user.getProfile_link(),user.getFollower_count(),user.getFollowing_count());

                CustomEvents.getInstance().LoginEvent(AlertActivity.this, user.getLoginType());
                goToHome(AlertActivity.this);
            }
        });

        // Error codes undo the provider sign-in: 1 signs out of Firebase, 2 logs out of Facebook,
        // and 4 or any other code changes nothing.
        homePresenter.getErrorLD().observe(AlertActivity.this, postError -> {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            if (postError != null) {
                if (postError.getError_code() == 4) {
                    // nothing to undo for error code 4
                } else if (postError.getError_code() == 1) {
                    FirebaseAuth.getInstance().signOut();
                } else if (postError.getError_code() == 2) {
                    LoginManager.getInstance().logOut();
                }
            }

        });
    }

    public static void goToHome(AlertActivity a) {
        a.returnToHome();
    }

    private void returnToHome() {
        // A returning user goes to Home and a new user goes to the account creation steps. The
        // flag is read from the session the observer has just written.
        if (SessionManager.getObjectInstance(AlertActivity.this).getUserDetails().isReturnUser()) {
            Home.open(AlertActivity.this);
        } else {
            AccountCreateStep.open(AlertActivity.this);
        }
        // Finishing removes the login screen, so pressing back on the next screen does not return
        // here.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.google_login)
    public void onGoogleLoginClick() {
        // When offline, a tap only shows a short connection message and starts no sign-in.
        if (UtilHttp.isNetwork(AlertActivity.this)) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            MessageUtil.showShortMsg(getResources().getString(R.string.connection_lost), AlertActivity.this);
        }
    }

    @OnClick(R.id.facebok_login)
    public void onFacebookLoginClick() {
        if (UtilHttp.isNetwork(AlertActivity.this)) {
            // The visible button forwards to the hidden LoginButton, whose registered callback
            // receives the result.
            loginButton.performClick();
        } else {
            MessageUtil.showShortMsg(getResources().getString(R.string.connection_lost), AlertActivity.this);
        }
    }
}

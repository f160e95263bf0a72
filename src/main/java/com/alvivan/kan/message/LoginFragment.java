/*
 * Bottom sheet that signs a user in with Facebook or Google and then registers that identity
 * through HomePresenter. The Facebook path fetches the profile with a Graph request, while the
 * Google path exchanges the account's id token for a Firebase credential. Both build a
 * UserIdentity, show a progress dialog and call registerUser. Observers set up in onCreateView
 * then receive the registered user or an error: a user is saved as the login session, after which
 * the sheet and its activity close and Home opens. One shared instance lives in a static field
 * that is cleared on destroy.
 */
package com.alvivan.kan.message;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.alvivan.kan.Home;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.user.UserIdentity;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.CustomEvents;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.home.presenter.HomePresenter;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BottomSheetDialogFragment {
    /**
     * Receives activity results through onActivityResult and passes them to the callback
     * registered with LoginManager.
     */
    public CallbackManager callbackManager;
    public FirebaseAuth mAuth;
    /**
     * Cached in onCreateView and used by later callbacks to show dialogs, log events and open
     * Home.
     */
    public Context context;
    public HomePresenter homePresenter;
    public static LoginFragment objInstance;
    /**
     * Created only when registration starts; the observers dismiss it when a user or an error
     * arrives.
     */
    public ProgressDialog progressDialog;
    public SessionManager sessionManager;
    @BindView(R.id.facebok_login)
    public MaterialButton facebook;
    @BindView(R.id.google_login)
    public MaterialButton google;
    /**
     * Built in onCreateView with the web client id so that Google returns an id token that
     * Firebase can accept.
     */
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code that identifies the Google sign-in result in onActivityResult.
     */
    public static final int RC_SIGN_IN = 9001;
    public static final String TAG = "GoogleActivity";
    /**
     * The Facebook SDK's own button; onFacebookLoginClick triggers it with performClick.
     */
    @BindView(R.id.login_button)
    public LoginButton loginButton;

    /**
     * Calls return the same shared instance until that instance is destroyed.
     */
    public static LoginFragment getInstance() {
        if (objInstance == null) {
            objInstance = new LoginFragment();
        }
        return objInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment_design, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        sessionManager = SessionManager.getObjectInstance(context);
        homePresenter = ViewModelProviders.of(this).get(HomePresenter.class);
        homePresenter.initPresenter(context);
        // Observers are attached before any sign-in can be started from this view.
        listenObservers();
        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // The client is built from getActivity, so the fragment must be attached to an activity at
        // this point.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
        // Created for each view; onActivityResult forwards results to it.
        callbackManager = CallbackManager.Factory.create();
        // Each click sets the requested permissions and registers the callback with LoginManager
        // again before the SDK login runs.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginButton.setReadPermissions(Arrays.asList("public_profile", "email"));
                LoginManager.getInstance().registerCallback(callbackManager,
                        new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                // On success, a Graph me request uses the new access token to
                                // fetch the user's profile.
                                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse graphResponse) {
                                        if (object != null) {
                                            try {
                                                String emailID = object.getString("email") + object.getString("id");
                                                UserIdentity userIdentity = new UserIdentity();
                                                userIdentity.setEmail(object.getString("email"));
                                                userIdentity.setLogin_type("fb");
                                                userIdentity.setFbID(object.getString("id"));
                                                // The profile picture is addressed by the Facebook
                                                // id through the Graph picture endpoint.
                                                userIdentity.setProfile("https://graph.facebook.com/" + object.getString("id") + "/picture?type=normal");
                                                userIdentity.setName(object.getString("name"));
                                                userIdentity.setApp_id("001");
                                                // The progress dialog is shown just before
                                                // registration and is closed by the observers.
                                                progressDialog = ProgressDialog.show(context, "", "Sign In ,Please wait...", true);
                                                homePresenter.registerUser(userIdentity);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                e.getMessage();
                                                if (progressDialog != null) {
                                                    progressDialog.cancel();
                                                }
                                                LoginManager.getInstance().logOut();
                                            } catch (NullPointerException e) {
                                                e.printStackTrace();
                                            } catch (InternalError e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                                // The fields parameter limits the response to these four values,
                                // and it must be set before executeAsync sends the request.
                                Bundle parameters = new Bundle();
                                parameters.putString("fields", "id,name,email,gender");
                                request.setParameters(parameters);
                                request.executeAsync();
                            }


                            // Cancel and error both do nothing, which leaves the sheet open.
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onError(FacebookException error) {
                            }
                        });
            }
        });
        return view;
    }

    private void listenObservers() {
        homePresenter.getUserRegisterData().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null user leaves the sheet open. Otherwise the user's values are passed in the
                // order createLoginSession expects, together with fixed values such as "en" and 0.
                if (user != null) {
                    sessionManager.createLoginSession(user.getId(), user.getUsername(),
                            user.getPassword(), user.getNickname(),
                            user.getPhone_number(), user.getEmail(), user.getFbID(), user.getOrganizationID(), user.getRegistered_date(),
                            user.getLoginType(), user.getStatus(), user.getDisplay_name(), user.getFirst_name(),
                            user.getLast_name(), user.getProfile(), user.getUser_level(), user.getGender(), 0,
                            user.getBio(), user.getWork_place(), user.getEducation(), user.getCurrent_city(), user.getHome_town(), user.getBirthday(), user.getCover_photo(),
                            "en", user.isReturnUser(), user.getProfile_photo_id(), user.getCover_photo_id(), user.getVerify_status(), user.getProfile_link(), user.getFollower_count(), user.getFollowing_count());
                    // After the login event is logged, the sheet is dismissed and the hosting
                    // activity finished before Home opens, so the login screen is no longer on the
                    // back stack.
                    CustomEvents.getInstance().LoginEvent(context, user.getLoginType());
                    dismiss();
                    getActivity().finish();
                    Home.open(context);
                }

            }
        });
        homePresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Error codes 1 and 2 close the sheet; 4 or any other code leaves it open, though
                // the progress dialog is still closed first.
                if (postError.getError_code() != 4) {
                    if (postError.getError_code() == 1) {
                        dismiss();
                    } else if (postError.getError_code() == 2) {
                        dismiss();
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still refers to this fragment.
        if (objInstance == this) {
            objInstance = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result goes first to the Facebook callback manager so the SDK can finish its login;
        // the Google branch below acts only on RC_SIGN_IN.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
            }
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // Only the id token is passed; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, register the signed-in user with the backend
                            FirebaseUser user = mAuth.getCurrentUser();
                            UserIdentity userIdentity = new UserIdentity();
                            userIdentity.setEmail(user.getEmail());
                            // Google users are registered with login type "email" and without a
                            // Facebook id.
                            userIdentity.setLogin_type("email");
                            userIdentity.setProfile(user.getPhotoUrl().toString());
                            userIdentity.setName(user.getDisplayName());
                            userIdentity.setApp_id("001");
                            progressDialog = ProgressDialog.show(context, "", "Sign In ,Please wait...", true);
                            homePresenter.registerUser(userIdentity);
                        } else {
                            task.getException();
                            if (progressDialog != null) {
                                progressDialog.cancel();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.google_login)
    public void onGoogleLoginClick() {
        // The result comes back through onActivityResult with RC_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    @OnClick(R.id.facebok_login)
    public void onFacebookLoginClick() {
        // The Facebook path checks the network first; offline, a short message is shown and no
        // login starts.
        if (UtilHttp.isNetwork(getContext())) {
            loginButton.performClick();
        } else {
            MessageUtil.showShortMsg(getResources().getString(R.string.connection_lost), getContext());
        }

    }


}

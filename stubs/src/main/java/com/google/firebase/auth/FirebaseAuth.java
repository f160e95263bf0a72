/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth of firebase-auth, which Maven Central does
 * not serve. Sign-in is not rebuilt: signInWithCredential reads the user that the Google ID token
 * names (the email, name and picture claims of its JWT payload) and completes the real
 * play-services-tasks Task with it; the token's signature is not checked here (the backend's
 * register call is what the app relies on). A token that names no one fails the task. Only the
 * members AlertActivity, LoginFragment, Home and ProfileFragment call.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Completes with the user named by the credential's ID token and makes that user the current
     * one; fails with a FirebaseException when the token is missing, is not a JWT, or carries no
     * email claim.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        try {
            FirebaseUser user = userFromIdToken(credential == null ? null : credential.idToken);
            currentUser = user;
            source.setResult(new AuthResult(user));
        } catch (FirebaseException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * An ID token is header.payload.signature, each part base64url; the payload is a JSON object
     * of claims.
     */
    private static FirebaseUser userFromIdToken(String idToken) throws FirebaseException {
        if (idToken == null) {
            throw new FirebaseException("No ID token in the credential");
        }
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) {
            throw new FirebaseException("The ID token is not a JWT");
        }
        JSONObject claims;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            throw new FirebaseException("The ID token payload cannot be read", e);
        }

        String email = claims.optString("email", "");
        if (email.isEmpty()) {
            throw new FirebaseException("The ID token names no user");
        }
        String name = claims.optString("name", "");
        String picture = claims.optString("picture", "");
        return new FirebaseUser(email, name.isEmpty() ? null : name,
                picture.isEmpty() ? null : Uri.parse(picture));
    }
}

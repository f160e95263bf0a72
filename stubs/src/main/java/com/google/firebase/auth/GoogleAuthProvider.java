/*
 * Stand-in for com.google.firebase.auth.GoogleAuthProvider of firebase-auth, which Maven Central
 * does not serve. Only getCredential(idToken, accessToken), as AlertActivity and LoginFragment
 * call it with the Google ID token.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}

/*
 * Stand-in for com.google.firebase.auth.AuthCredential of firebase-auth, which Maven Central does
 * not serve. Holds the tokens GoogleAuthProvider.getCredential was given, for
 * FirebaseAuth.signInWithCredential to read. The app only passes it along.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;
    final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}

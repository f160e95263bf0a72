/*
 * Stand-in for com.google.firebase.auth.AuthResult of firebase-auth, which Maven Central does not
 * serve. The result type of FirebaseAuth.signInWithCredential's Task; the app reads the signed-in
 * user through FirebaseAuth.getCurrentUser instead.
 */
package com.google.firebase.auth;

public class AuthResult {

    final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}

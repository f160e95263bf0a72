/*
 * Stand-in for com.google.firebase.auth.FirebaseUser of firebase-auth, which Maven Central does
 * not serve. The user FirebaseAuth signed in, as named by the claims of the Google ID token:
 * email, name and picture. Only the getters AlertActivity and LoginFragment call.
 */
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    FirebaseUser(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The token's picture claim, or null when it has none.
     */
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}

package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Firebase Authentication (sign-in service, plain): one signed-in user per process.
 * The stand-in sign-in screen of AuthUI signs an email address in; the same address always gets
 * the same uid.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The signed-in user's uid, or null when signed out. */
    public String getUid() {
        return currentUser == null ? null : currentUser.uid;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Called by the stand-in sign-in screen. */
    public void signIn(String email) {
        String uid = UUID.nameUUIDFromBytes(email.trim().toLowerCase().getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        currentUser = new FirebaseUser(uid);
    }
}

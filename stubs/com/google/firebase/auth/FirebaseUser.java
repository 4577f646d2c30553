package com.google.firebase.auth;

/** Stand-in for Firebase Authentication's signed-in user (sign-in service, plain). */
public class FirebaseUser {
    final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }
}

package com.google.firebase.database;

/** Stand-in for a Firebase Realtime Database error (see FirebaseDatabase); the in-memory tree never cancels a listener. */
public class DatabaseError {
    private DatabaseError() {
    }
}

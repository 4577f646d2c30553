package com.firebase.ui.auth;

import android.content.Intent;

/** Stand-in for FirebaseUI's sign-in result (sign-in service, plain). */
public class IdpResponse {

    /** A response for a finished sign-in, or null when the sign-in screen was backed out of. */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null ? null : new IdpResponse();
    }
}

package com.ralvaria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: runs the app's screens as the system would, one started activity after another. */
final class Flow {
    private Flow() {
    }

    /** A new process: nobody signed in, an empty database (the stand-ins keep one per process). */
    static void reset() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET); // granted at install
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().removeValue();
        idle(0);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
    }

    /** Lets the main looper run what is due within ms. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The intent of the activity started last, checked against the class it must open. */
    static Intent started(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the activity started last, which must be of the given class. */
    static <T extends Activity> ActivityController<T> launch(Class<T> expected) {
        return Robolectric.buildActivity(expected, started(expected)).setup();
    }

    static <T extends Activity> T next(Class<T> expected) {
        return launch(expected).get();
    }

    /** The app's own start: MainActivity's splash, SignActivity, then the lobby. */
    static LobbyActivity start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(3000);
        next(SignActivity.class);
        return next(LobbyActivity.class);
    }

    /** Signs email in at the auth stand-in and gives it a nickname at users/<uid>/nickname; returns the uid. */
    static String account(String email, String nickname) {
        FirebaseAuth.getInstance().signIn(email);
        String uid = FirebaseAuth.getInstance().getUid();
        put("users/" + uid + "/nickname", nickname);
        return uid;
    }

    /** What the database holds at path ("users/<uid>/nickname"), read as the app reads it. */
    static Object value(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle(0);
        return value[0];
    }

    /** Writes value at path, as another device of the game would. */
    static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
        idle(0);
    }

    /** The app's start for a signed-in user with a nickname. */
    static LobbyActivity startSignedIn(String email, String nickname) {
        account(email, nickname);
        return start();
    }

    /** The views of type type under view, in layout order. */
    static <V extends View> List<V> views(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The dialog shown last, checked by its title. */
    static AlertDialog dialog(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    /** Presses a button of the dialog shown last (DialogInterface.BUTTON_POSITIVE ...). */
    static void answer(String title, int button) {
        dialog(title).getButton(button).performClick();
        idle(0);
    }
}

/*
 * Splash screen that goes full screen, initialises the Audience Network SDK and looks up the
 * nickname of a user who is already signed in. The nickname comes from the preference stored under
 * the uid or, failing that, from a listener on users/<uid> in the Realtime Database. Three seconds
 * after creation a posted Runnable picks the nickname, caches it and starts SignActivity with it
 * as "Username". The same Runnable detaches the listener and finishes. The lobby's login and
 * logout items start this activity again, so those changes pass through the same hand-over.
 */
package com.ralvaria.game;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {

    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    SharedPreferences sharedPreferences;
    /**
     * recUserName is filled from the cache or by the listener; userNickname is the value passed on
     * to SignActivity.
     */
    String recUserName, userNickname;
    ChildEventListener childEventListener;
    ValueEventListener valueEventListener;
    /**
     * Created while the activity is constructed on the main thread, so the delayed Runnable runs
     * there too.
     */
    Handler handler = new Handler();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        View decorView = getWindow().getDecorView();

        // The flags combine to hide both the navigation bar and the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);


        sharedPreferences = this.getSharedPreferences(
                "com.ralvaria.game", Context.MODE_PRIVATE);

        recUserName = null;
        userNickname = null;

        // Internet Permission
        if (ContextCompat.checkSelfPermission(
                MainActivity.this, Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    MainActivity.this,
                    new String[]{Manifest.permission.INTERNET},
                    1);
        }

        // facebook ad
        AudienceNetworkAds.initialize(this);

        // check for previous login
        if (mAuth.getCurrentUser() != null) {
            // The nickname is cached under the uid itself. An empty result means this device has
            // no cached nickname, so it is fetched from the database instead.
            String uname = sharedPreferences.getString(mAuth.getUid(), "");
            if (uname.equals("")) {
                getUsername();
            } else {
                recUserName = uname;
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The delay gives getUsername's listener time to deliver the nickname before the
        // hand-over; a nickname that arrives after three seconds is not used.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // No nickname gives an empty string. A found one is also cached under the uid, so
                // the next start skips the database lookup.
                if (recUserName == null || recUserName == "") {
                    userNickname = "";
                } else {
                    userNickname = recUserName;
                    sharedPreferences.edit().putString(mAuth.getUid(),recUserName).apply();
                }


                Intent signIn = new Intent(getApplicationContext(), SignActivity.class);
                signIn.putExtra("Username", userNickname);
                startActivity(signIn);
                // The listener is only attached for a signed-in user, and the try keeps an
                // exception from the removal from stopping finish().
                if (mAuth.getCurrentUser() != null) {
                    try {
                        database.child("users").child(mAuth.getUid()).removeEventListener(childEventListener);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Finished so that Back from the next screen does not return to the splash.
                finish();

            }
        }, 3000   );
    }

    @Override
    protected void onDestroy() {
        // Left before the three seconds are up: no hand-over to SignActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Needs a signed-in user, since the path is built from mAuth.getUid().
     */
    public void getUsername() {
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                // onChildAdded fires for each existing child of users/<uid> and for later
                // additions, and only the "nickname" child is kept.
                if (dataSnapshot.getValue() != null) {
                    try {
                        if (dataSnapshot.getKey().equals("nickname")) {
                            recUserName = (String) dataSnapshot.getValue();

                        }
                    } catch (Exception e) {
                        // The cast fails when the stored value is not a string, for example the
                        // number 42, and String.valueOf then gives "42".
                        e.printStackTrace();
                        try {
                            if (dataSnapshot.getKey().equals("nickname")) {
                                recUserName = String.valueOf(dataSnapshot.getValue());

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };

        // Attached here and removed by the delayed Runnable in onPostCreate.
        database.child("users").child(mAuth.getUid()).addChildEventListener(childEventListener);
    }

}

/*
 * Routing step with no layout of its own, started by MainActivity with the nickname as "Username".
 * A signed-in user goes straight to LobbyActivity. A guest also goes there as "dear friend",
 * unless the "LogInRequest" flag set by a lobby's login item asks for the FirebaseUI sign-in
 * screen. After a successful sign-in it listens on users/<uid> for the nickname, waits one second,
 * caches it and opens the lobby. Each path records "LoggedIn" as "TRUE" or "FALSE" for the lobbies
 * to read and then finishes this activity.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;
import java.util.List;

public class SignActivity extends AppCompatActivity {

    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    SharedPreferences sharedPreferences;
    /**
     * recUserName comes from the intent, recUserNameDB from the database listener, and
     * userNickname is sent on as "Nickname".
     */
    String recUserName, recUserNameDB, userNickname;
    ChildEventListener childEventListener;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent receivedIntent= getIntent();

        sharedPreferences = this.getSharedPreferences(
                "com.ralvaria.game", Context.MODE_PRIVATE);

        // Starts empty so the delayed check after sign-in can call equals on it even when no
        // nickname arrives.
        recUserNameDB = "";

        recUserName = receivedIntent.getStringExtra("Username");

        if (mAuth.getCurrentUser() != null) {
            // Written before leaving, so a lobby created next reads the signed-in state.
            sharedPreferences.edit().putString("LoggedIn", "TRUE").apply();

            if (!recUserName.equals(null) && !recUserName.equals("")) {
                userNickname = recUserName;
            } else {
                userNickname = "";
            }


            Intent lobby = new Intent(getApplicationContext(), LobbyActivity.class);
            lobby.putExtra("Nickname", userNickname);
            startActivity(lobby);
            finish();
        } else {
            sharedPreferences.edit().putString("LoggedIn", "FALSE").apply();

            // The flag is cleared before the sign-in screen opens. A later start of this activity,
            // such as after logout, therefore goes to the guest lobby instead of asking again.
            if (sharedPreferences.getString("LogInRequest", "FALSE").equals("TRUE")) {
                sharedPreferences.edit().putString("LogInRequest", "FALSE").apply();

                // Email and Google accounts are the two choices offered.
                List <AuthUI.IdpConfig> providers = Arrays.asList(
                        new AuthUI.IdpConfig.EmailBuilder().build(),
                        new AuthUI.IdpConfig.GoogleBuilder().build()
                );

                // Create and launch sign-in intent
                startActivityForResult(AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .build(), 952);
            } else {
                // A guest is greeted with a fixed nickname rather than an empty one.
                userNickname = "dear friend";
                Intent lobby = new Intent(getApplicationContext(), LobbyActivity.class);
                lobby.putExtra("Nickname", userNickname);
                startActivity(lobby);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 952 is the request code given to the sign-in launch, so other results are ignored.
        if (requestCode == 952) {
            IdpResponse response = IdpResponse.fromResultIntent(data);

            if (resultCode == RESULT_OK) {


                // get stored username
                try {
                    // Only attaches the listener; the nickname arrives asynchronously and is read
                    // by the Runnable below.
                    getUsername();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.",
                            Toast.LENGTH_LONG).show();
                }

                // Written even when the toast above was shown, since the hand-over goes ahead
                // either way.
                sharedPreferences.edit().putString("LoggedIn", "TRUE").apply();
                // One second is the only wait for the nickname; if none has arrived by then, the
                // lobby gets an empty string.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    if (recUserNameDB.equals("")) {
                        userNickname = "";
                    } else {
                        userNickname = recUserNameDB;
                        // Cached as MainActivity does, so the game lobbies find it too.
                        sharedPreferences.edit().putString(mAuth.getUid(), recUserNameDB).apply();
                    }

                    // Detached so no more nickname updates arrive after this activity finishes.
                    database.child("users").child(mAuth.getUid()).removeEventListener(childEventListener);
                    Intent lobby = new Intent(getApplicationContext(), LobbyActivity.class);
                    lobby.putExtra("Nickname", userNickname);
                    startActivity(lobby);
                    finish();
                    }
                }, 1000);


            } else {
                // Sign in failed or was cancelled: back to the screen that asked for it
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again or choose different log in method",
                        Toast.LENGTH_SHORT).show();
                finish();

            }
        }

    }


    /**
     * Same listener shape as MainActivity's, but it writes recUserNameDB. A non-string value such
     * as a number falls back to String.valueOf.
     */
    public void getUsername() {
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                // Only the "nickname" child of users/<uid> is kept; other children of that node
                // are passed over.
                if (dataSnapshot.getValue() != null) {
                    try {
                        if (dataSnapshot.getKey().equals("nickname")) {
                            recUserNameDB = (String) dataSnapshot.getValue();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            if (dataSnapshot.getKey().equals("nickname")) {
                                recUserNameDB = String.valueOf(dataSnapshot.getValue());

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

        // Needs a signed-in user, which RESULT_OK from the sign-in screen provides.
        database.child("users").child(mAuth.getUid()).addChildEventListener(childEventListener);
    }
}

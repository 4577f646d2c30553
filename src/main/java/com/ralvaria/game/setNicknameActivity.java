/*
 * Lets a signed-in player choose a nickname. On creation it listens on the whole users node and
 * collects each user's nickname into a list. The click handler setUsername checks the typed name
 * against that list before saving it. A saved name goes to preferences keyed by the user id, to
 * users/<uid>/nickname, and to the player's own entry under friends. Each game's best is seeded
 * with 1 where the device has none yet. After saving, the listener is removed and the lobby opens
 * with the nickname passed along.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class setNicknameActivity extends AppCompatActivity {

    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    SharedPreferences sharedPreferences;
    EditText userNameEditText;
    /**
     * Filled by the listener from getUsernames as user nodes arrive; it can still be incomplete
     * when the player presses the button.
     */
    ArrayList<String> userNames;
    /**
     * Reset at the start of each setUsername call so an earlier rejected name does not block the
     * next attempt.
     */
    boolean nameExists;
    ChildEventListener childEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nickname);

        sharedPreferences = this.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);

        userNameEditText = (EditText) findViewById(R.id.editText);
        nameExists = false;
        userNames = new ArrayList<String>();

        try {
            // Failure here only shows a toast; the screen stays open, and the duplicate check then
            // runs against an empty list.
            getUsernames();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();

        }


    }

    /**
     * Checks run in a fixed order: empty, whitespace, then duplicate. Only a name passing all
     * three is saved, and each failure shows a short toast and keeps the screen open.
     */
    public void setUsername(View view) {

        nameExists = false;
        if(userNameEditText.getText().toString().equals("") || userNameEditText.getText().toString().equals(null)) {
            Toast.makeText(getApplicationContext(), "The username cannot be empty.", Toast.LENGTH_SHORT).show();
        } else if (userNameEditText.getText().toString().matches(".*\\s.*")){
            Toast.makeText(getApplicationContext(), "The username cannot contain a space character.", Toast.LENGTH_SHORT).show();
        } else {
            // The comparison is exact and case-sensitive, so "Ann" and "ann" count as different
            // names. It covers only the names received so far.
            for (int i = 0; i < userNames.size(); i++) {
                if (userNameEditText.getText().toString().equals(userNames.get(i)) ) {
                    nameExists = true;
                    break;
                }
            }
            if (nameExists) {
                Toast.makeText(getApplicationContext(), "The username already exists. Please choose another one.", Toast.LENGTH_SHORT).show();
            }else {
                // Everything in this block writes preferences and database paths for the current
                // user id; any exception ends the screen without opening the lobby.
                try {
                    //set the nickname
                    sharedPreferences.edit().putString(mAuth.getUid(), userNameEditText.getText().toString()).apply();

                    database.child("users").child(mAuth.getUid()).child("nickname").setValue(userNameEditText.getText().toString());

                    // Each game's best is seeded with 1 in preferences and the database only when
                    // the device holds no value for that key, so existing bests are kept. The key
                    // "highscore" pairs with the database field "score", unlike the others.
                    if (sharedPreferences.getString("highscore"+mAuth.getUid(), "").equals("")) {
                        sharedPreferences.edit().putString("highscore"+mAuth.getUid(), "1").apply();
                        database.child("users").child(mAuth.getUid()).child("score").setValue(1);
                    }
                    if (sharedPreferences.getString("highscoreTZFE"+mAuth.getUid(), "").equals("")) {
                        sharedPreferences.edit().putString("highscoreTZFE"+mAuth.getUid(), "1").apply();
                        database.child("users").child(mAuth.getUid()).child("tzfescore").setValue(1);
                    }
                    if (sharedPreferences.getString("highscoreBUZZ"+mAuth.getUid(), "").equals("")) {
                        sharedPreferences.edit().putString("highscoreBUZZ"+mAuth.getUid(), "1").apply();
                        database.child("users").child(mAuth.getUid()).child("buzzscore").setValue(1);
                    }
                    if (sharedPreferences.getString("highscoreSNAKE"+mAuth.getUid(), "").equals("")) {
                        sharedPreferences.edit().putString("highscoreSNAKE"+mAuth.getUid(), "1").apply();
                        database.child("users").child(mAuth.getUid()).child("snakescore").setValue(1);
                    }
                    if (sharedPreferences.getString("highscoreSUDO"+mAuth.getUid(), "").equals("")) {
                        sharedPreferences.edit().putString("highscoreSUDO"+mAuth.getUid(), "1").apply();
                        database.child("users").child(mAuth.getUid()).child("sudoscore").setValue(1);
                    }

                    //set friend name
                    database.child("friends").child(mAuth.getUid()).child(mAuth.getUid()).setValue(userNameEditText.getText().toString());

                    // Name collection stops once the nickname is saved, after the friends entry
                    // has been written under the user's own id.
                    database.child("users").removeEventListener(childEventListener);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();
                    // After a failure, finish and return skip opening the lobby.
                    finish();
                    return;
                }
                //start lobby
                Intent intent = new Intent(this, LobbyActivity.class);
                // The nickname travels to the lobby as the "Nickname" extra; it is also saved in
                // preferences above.
                intent.putExtra("Nickname", userNameEditText.getText().toString());
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Each child of users is one user node. onChildAdded fires for every existing user and then
     * for each user added later, appending that node's nickname to userNames.
     */
    public void getUsernames() {

        childEventListener = new ChildEventListener() {

            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                if (dataSnapshot.getValue() != null) {

                    try {
                        // A node without a nickname adds null, which never equals the typed text.
                        // A non-string nickname makes the cast throw and takes the fallback.
                        String userName = (String) dataSnapshot.child("nickname").getValue();
                        userNames.add(userName);

                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // String.valueOf turns any other value type into text, so that
                            // nickname still takes part in the duplicate check.
                            String userName = String.valueOf(dataSnapshot.child("nickname").getValue());
                            userNames.add(userName);

                        } catch (Exception e2) {
                            e2.printStackTrace();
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
        database.child("users").addChildEventListener(childEventListener);


    }

    @Override
    protected void onDestroy() {
        // Also when the screen is left without a save.
        database.child("users").removeEventListener(childEventListener);
        super.onDestroy();
    }
}

/*
 * The lobby greets the user by the nickname passed in the intent and opens a separate lobby
 * activity for each game. An empty nickname sends the user to the nickname screen instead. For a
 * logged-in user it keeps a Firebase listener on requests under their uid and shows the frequest
 * icon while any requests are waiting. The options menu offers login for guests, and friends and
 * logout for logged-in users. The back key exits only on a second press within two seconds.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public class LobbyActivity extends AppCompatActivity {

    Intent intent;
    TextView hiTextView;
    ChildEventListener childEventListener;
    ValueEventListener valueEventListener2;
    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    SharedPreferences sharedPreferences;
    int score = -2;
    int formerScore = -2;
    ImageView imageView;
    String userNickname;
    boolean gameAcv;
    boolean loggedIn = false;
    boolean doubleBackToExitPressedOnce = false;
    ImageView frequest;
    DatabaseReference requestsRef;
    private Menu menu;
    /**
     * Pending friend requests as rows in the key format the list adapters read; here only the row
     * count is used, to show or hide the frequest icon.
     */
    private ArrayList<HashMap<String,String>> requestList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lobby);
        frequest = findViewById(R.id.frequest);
        sharedPreferences = this.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
        gameAcv = false;

        requestList = new ArrayList<HashMap<String,String>>();
        intent = getIntent();
        userNickname = intent.getStringExtra("Nickname");
        // Read from the same preferences file and key that the game launcher uses.
        loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn","FALSE"));

        try {

            // A missing Nickname extra makes this throw NullPointerException, which the catch
            // turns into a connection toast and finish(); an empty nickname opens
            // setNicknameActivity and closes the lobby.
            if (userNickname.equals("")){
                Intent intent2 = new Intent(this,setNicknameActivity.class);
                startActivity(intent2);
                finish();
            } else {
                hiTextView = findViewById(R.id.hiTextView);
                hiTextView.setText("Hi "+userNickname);
            }

        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"Could not connect to database.\n" +
                    "Please check internet connection and\n" +
                    "internet permission.",Toast.LENGTH_LONG).show();
            // finish() only schedules the close, so the request loading below still runs.
            finish();
        }

        // load friend requests
        try {
            // Requests are stored per uid, so guests skip loading them.
            if (!userNickname.equals("") && loggedIn) {
                requestList.clear();
                getRequests();
            }
        } catch (Exception e) {
            e.printStackTrace();


            Toast.makeText(getApplicationContext(), "Could not connect to database.\n" +
                   "Please check internet connection and\n" +
                    "internet permission.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each game button opens that game's own lobby activity; the View parameter has the form a
     * layout onClick handler needs and is not read.
     */
    public void playzombierush(View view) {
            Intent intent = new Intent(getApplicationContext(),LobbyActivityZR.class);
            startActivity(intent);
    }

    public void play2048(View view) {
        Intent intent1 = new Intent(getApplicationContext(),LobbyActivity2048.class);
        startActivity(intent1);
    }

    public void playBuzz(View view) {
        Intent intent1 = new Intent(getApplicationContext(),LobbyActivityBuzz.class);
        startActivity(intent1);
    }

    public void playSnake(View view) {
        Intent intent = new Intent(getApplicationContext(),LobbyActivitySnake.class);
        startActivity(intent);
    }

    public void playSudo(View view) {
        Intent intent = new Intent(getApplicationContext(),LobbyActivitySudo.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so hideOption and showOption can find the menu items; both depend on this having
        // run first.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Logged-in users see Friends and Logout, and guests see only Login.
        if (loggedIn){
            showOption(R.id.friendsMenu);
            showOption(R.id.logoutMenu);
            hideOption(R.id.loginMenu);
        } else {
            showOption(R.id.loginMenu);
            hideOption(R.id.friendsMenu);
            hideOption(R.id.logoutMenu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.loginMenu:
                // The request flag is saved before MainActivity starts: TRUE here for login, and
                // FALSE below for logout.
                sharedPreferences.edit().putString("LogInRequest", "TRUE").apply();
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
                return true;
            case R.id.logoutMenu:
                // Signs out of Firebase before MainActivity opens.
                mAuth.signOut();
                sharedPreferences.edit().putString("LogInRequest", "FALSE").apply();
                Intent intent2 = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent2);
                return true;
            case R.id.friendsMenu:
                Intent intent3 = new Intent(getApplicationContext(),friendsActivity.class);
                // The friends screen receives the current uid and nickname as extras.
                intent3.putExtra("uid",mAuth.getUid());
                intent3.putExtra("name",userNickname);
                startActivity(intent3);
                return true;
        }
        // Reports any other item as not handled here.
        return false;
    }

    private void hideOption(int id){
        MenuItem item = menu.findItem(id);
        item.setVisible(false);
    }

    private void showOption(int id){
        MenuItem item = menu.findItem(id);
        item.setVisible(true);
    }


    public void getRequests(){
        // One listener at a time: the one added before (in onCreate or an earlier onResume) goes.
        if (valueEventListener2 != null) {
            requestsRef.removeEventListener(valueEventListener2);
        }
        valueEventListener2 = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child becomes one row in the keys the list adapters read: its key in
                // posKey, its value in nameKey, which must be a string for the cast, and an empty
                // scoreKey. The snapshot holds all pending requests, so the list is rebuilt.
                requestList.clear();
                for (DataSnapshot ds:dataSnapshot.getChildren()){
                    HashMap<String,String> map=new HashMap<>();
                    map.put("posKey",ds.getKey());
                    map.put("nameKey",(String) ds.getValue());
                    map.put("scoreKey","");
                    requestList.add(map);
                }
                if (requestList.size()>0){
                    // The icon shows while at least one request is waiting and hides when there
                    // are none.
                    frequest.setVisibility(View.VISIBLE);
                } else {
                    frequest.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // Called only when loggedIn; the path uses the current Firebase uid, and the listener
        // fires again on every change under it until it is removed.
        requestsRef = database.child("requests").child(mAuth.getUid());
        requestsRef.addValueEventListener(valueEventListener2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs right after onCreate, so on first start this call replaces the listener
        // that onCreate added.
        requestList.clear();
        if (loggedIn) {
            getRequests();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms sets the flag and shows the toast; a second press before 2000
        // ms calls super and leaves; after 2000 ms the runnable clears the flag, so the next press
        // only shows the toast again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "If you want to exit the app,\nplease press back again.", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // valueEventListener2 is assigned only in getRequests, which also sets requestsRef;
        // removing it stops later callbacks from touching frequest after the activity is gone.
        if (valueEventListener2 != null) {
            requestsRef.removeEventListener(valueEventListener2);
        }
        super.onDestroy();
    }
}

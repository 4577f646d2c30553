/*
 * Lobby screen with four buttons, a banner ad and an options menu; the buttons start the
 * instruction, AndroidLauncher, boostGameActivity and ranking screens. Sign-in state is read once
 * in onCreate from the "LoggedIn" preference that SignActivity writes. That state picks both the
 * uid handed to boostGameActivity and which menu items are visible. Tapping Start sets gameAcv,
 * and the next onResume reads the saved last score and opens scoreActivity once. The login and
 * logout items go back through MainActivity, which hands over to SignActivity.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;

public class LobbyActivityZR extends AppCompatActivity {
    private Menu menu;


    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    Button instruct;
    Button startGame;
    Button boostGame;
    Button ranking;
    /**
     * Stays -2 until onResume parses a saved score into it.
     */
    int score = -2;
    /**
     * True only between a tap on Start and the next onResume that shows a score, which clears it.
     */
    boolean gameAcv;
    int formerScore = -2;
    SharedPreferences sharedPreferences;
    String userNickname;
    /**
     * Copy of the "LoggedIn" preference taken in onCreate; nothing here reads it again later.
     */
    boolean loggedIn = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lobby_zr);
        Log.i("ZR Lobby","move worked");
        sharedPreferences = this.getSharedPreferences(
                "com.ralvaria.game", Context.MODE_PRIVATE);
        // The nickname cached under the uid, handed on to the friends screen.
        userNickname = sharedPreferences.getString(mAuth.getUid(), "");
        gameAcv = false;
        instruct = findViewById(R.id.instructionButton);
        // Each button's text gets a black shadow of radius 30 with no offset.
        instruct.setShadowLayer(30,0,0, Color.BLACK);
        startGame = findViewById(R.id.startGameButton);
        startGame.setShadowLayer(30,0,0, Color.BLACK);
        boostGame = findViewById(R.id.boostGameButton);
        boostGame.setShadowLayer(30,0,0, Color.BLACK);
        ranking = findViewById(R.id.rankingButton);
        ranking.setShadowLayer(30,0,0, Color.BLACK);
        // Boolean.parseBoolean ignores case, so a stored "TRUE" gives true. A missing key falls
        // back to "FALSE", which means guest.
        loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn","FALSE"));

        // actual ad code
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }

    /**
     * Kept as a field so onDestroy can release the banner created in onCreate.
     */
    private AdView adView;

    public void instruction(View view){
        Intent instructionIntent = new Intent(getApplicationContext(), instructionActivity.class);
        startActivity(instructionIntent);
    }

    public void startGame(View view){
        // The flag is set before launching, so the onResume that follows the return knows a round
        // was started here.
        gameAcv = true;
        Intent start = new Intent(getApplicationContext(), AndroidLauncher.class);
        startActivity(start);

    }

    public void boostGame(View view){
        Intent boost = new Intent(getApplicationContext(), boostGameActivity.class);
        Log.i("Click Boost Logged In", String.valueOf(loggedIn));
        // A guest gets an empty uid, so boostGameActivity uses the bare key "rewVidAd"; a
        // signed-in uid "abc" would give "rewVidAdabc".
        if(loggedIn == true) {
            boost.putExtra("uid",mAuth.getUid());
        }
        else {
            boost.putExtra("uid","");
        }
        startActivity(boost);

    }

    public void ranking(View view){
        Intent rankingIntent = new Intent(getApplicationContext(), rankingActivity.class);
        startActivity(rankingIntent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Stored before the show and hide calls, which look items up through this field; the
        // inflate below is what gives findItem items to find.
        this.menu = menu;

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        Log.i("Menu","inside infalter");
        Log.i("Logged in Menu",String.valueOf(loggedIn));


        // Signed in shows friends and logout and hides login; a guest sees only login.
        if (loggedIn == true) {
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
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            case R.id.friendsMenu:
                Intent friendsIntent = new Intent(getApplicationContext(), friendsActivity.class);
                friendsIntent.putExtra("uid", mAuth.getUid());
                friendsIntent.putExtra("name", userNickname);
                startActivity(friendsIntent);
                return true;

            case R.id.loginMenu:
                // The flag makes SignActivity, reached after MainActivity's three-second
                // hand-over, open the sign-in screen instead of going straight to a lobby.
                sharedPreferences.edit().putString("LogInRequest", "TRUE").apply();
                Intent signInIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(signInIntent);
                return true;


            case R.id.logoutMenu:
                // The user is signed out and the flag cleared first, so SignActivity finds no
                // current user and routes to the guest lobby.
                mAuth.signOut();
                sharedPreferences.edit().putString("LogInRequest", "FALSE").apply();
                Intent signOutIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(signOutIntent);
                return true;

            // Unknown ids return false so the framework's default handling still runs; handled
            // items return true.
            default:
                return false;
        }
    }

    /**
     * Both helpers need menu to have been set by onCreateOptionsMenu and the id to exist in the
     * inflated menu.
     */
    private void hideOption(int id) {
        MenuItem item = menu.findItem(id);
        item.setVisible(false);
    }

    private void showOption(int id) {
        MenuItem item = menu.findItem(id);
        item.setVisible(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but gameAcv is false then. So the score screen
        // opens only after Start was tapped here and AndroidLauncher.score is non-empty.
        if(gameAcv && !AndroidLauncher.score.equals("")) {
            if(loggedIn == true) {
                // Signed-in scores are read from "lastscore" plus the uid and guest scores from
                // "lastscoreGuest"; the string is parsed into the int sent as the "score" extra.
                score = Integer.parseInt(sharedPreferences.getString("lastscore" + mAuth.getUid(), ""));
            }
            else {
                score = Integer.parseInt(sharedPreferences.getString("lastscoreGuest", ""));
            }
            Intent scoreIntent = new Intent(getApplicationContext(), scoreActivity.class);
            scoreIntent.putExtra("score", score);
            // Cleared before starting scoreActivity, so returning from it does not open it a
            // second time.
            gameAcv = false;
            startActivity(scoreIntent);
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy so its resources go with the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}

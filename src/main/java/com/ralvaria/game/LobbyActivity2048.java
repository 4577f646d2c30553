/*
 * Acts as the lobby in front of game_tzfe. It decorates four buttons, reads the login flag and the
 * cached nickname from the "com.ralvaria.game" preferences, shows a banner ad, and sends button
 * taps and menu picks to other screens. Those same preferences may hold a pending last score:
 * fwdToScore consumes it on both onCreate and onResume, then replaces the lobby with
 * scoreActivity_tzfe. The options menu is built from loggedIn, and hideOption and showOption rely
 * on the menu that onCreateOptionsMenu stores.
 */
package com.ralvaria.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;

public class LobbyActivity2048 extends AppCompatActivity {


   Button instruct;
   Button startGame;
   Button boostGame;
   Button ranking;
   private Menu menu;

   /**
    * Static, so the flag is shared by every instance of this class; onCreate resets it to false
    * and startGame sets it to true.
    */
   static boolean gameAcv;

   FirebaseAuth mAuth = FirebaseAuth.getInstance();

   /**
    * Starting value; fwdToScore overwrites it only when a pending score is found, so -2 remains
    * when none is stored.
    */
   int score = -2;
   boolean loggedIn = false;
   String userNickname;

   SharedPreferences sharedPreferences;

   private AdView adView;

   @SuppressLint("ResourceType")
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_lobby_2048);

      instruct = (Button) findViewById(R.id.instructionButton);
      instruct.setShadowLayer(30, 0, 0, Color.BLACK);

      startGame = (Button) findViewById(R.id.startGameButton);
      startGame.setShadowLayer(30, 0, 0, Color.BLACK);

      boostGame = (Button) findViewById(R.id.boostGameButton);
      boostGame.setShadowLayer(30, 0, 0, Color.BLACK);

      ranking = findViewById(R.id.rankingButton);
      ranking.setShadowLayer(30, 0, 0, Color.BLACK);

      sharedPreferences = this.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
      // The nickname cached under the uid, handed on to the friends screen.
      userNickname = sharedPreferences.getString(mAuth.getUid(), "");

      gameAcv = false;
      // Boolean.parseBoolean ignores case, so a stored "TRUE" gives true, while the default
      // "FALSE" or any other text gives false. The flag is read only here and not again on resume.
      loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn", "FALSE"));

      // Runs before the ad is built; finish() inside it does not end onCreate, so the banner is
      // still created and later released in onDestroy.
      fwdToScore();

      adView = new AdView(this, "YOUR_PLACEMENT_ID_2048", AdSize.BANNER_HEIGHT_50);

      // Find the Ad Container
      LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

      // Add the ad view to your activity layout
      adContainer.addView(adView);

      // Request an ad
      adView.loadAd();
   }

   /** Called when the user taps the Instruction button */
   public void instruction(View view) {
      Intent intent = new Intent(getApplicationContext(), instructionActivity_tzfe.class);
      startActivity(intent);
   }


   /** Called when the user taps the StartGame button */
   public void startGame(View view) {
      gameAcv = true;
      Intent intent2 = new Intent(getApplicationContext(), game_tzfe.class);
      startActivity(intent2);
   }

   /** Called when the user taps the BoostGame button */
   public void boostGame(View view) {
      Intent intent = new Intent(getApplicationContext(), boostGameActivity_tzfe.class);
      if(loggedIn){
         intent.putExtra("uid", mAuth.getUid());
      }else{
         // A guest gets an empty uid rather than no extra, so the boost screen always receives a
         // "uid" string.
         intent.putExtra("uid", "");
      }
      startActivity(intent);
   }

   /** Called when the user taps the Ranking button */
   public void ranking(View view) {
      Intent intent = new Intent(getApplicationContext(), rankingActivity_tzfe.class);

      startActivity(intent);

   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // Kept so hideOption and showOption can look up items; both require this method to have run
      // first.
      this.menu = menu;
      getMenuInflater().inflate(R.menu.main_menu, menu);

      // When logged in, friends and logout are shown and login is hidden; a guest sees only login.
      if(loggedIn){
         showOption(R.id.friendsMenu);
         showOption(R.id.logoutMenu);

         hideOption(R.id.loginMenu);
      }else{
         showOption(R.id.loginMenu);

         hideOption(R.id.friendsMenu);
         hideOption(R.id.logoutMenu);
      }

      return super.onCreateOptionsMenu(menu);
   }


   @Override
   public boolean onOptionsItemSelected(@NonNull MenuItem item) {

      Intent intent;

      int itemId = item.getItemId();
      if (itemId == R.id.loginMenu) {
         // The request flag is written before MainActivity opens. apply() updates the in-memory
         // value at once and writes it to disk in the background.
         sharedPreferences.edit().putString("LogInRequest", "TRUE").apply();
         intent = new Intent(getApplicationContext(), MainActivity.class);
         startActivity(intent);

         return true;

      } else if (itemId == R.id.logoutMenu) {

         // Signs out before recording the logout request and opening MainActivity.
         mAuth.signOut();

         sharedPreferences.edit().putString("LogInRequest", "FALSE").apply();
         intent = new Intent(getApplicationContext(), MainActivity.class);
         startActivity(intent);
         return true;

      } else if (itemId == R.id.friendsMenu) {

         intent = new Intent(getApplicationContext(), friendsActivity.class);
         intent.putExtra("uid", mAuth.getUid());
         intent.putExtra("name", userNickname);
         startActivity(intent);
         return true;
      }
      // Items not matched above return false, reporting them as not handled here.
      return false;
   }

   private void hideOption(int id)
   {
      MenuItem item = menu.findItem(id);
      item.setVisible(false);
   }

   private void showOption(int id)
   {
      MenuItem item = menu.findItem(id);
      item.setVisible(true);
   }

   @Override
   protected void onResume() {
      super.onResume();

      // Rerun on every return to the lobby, so a score that is present by then is forwarded at
      // that point.
      fwdToScore();
   }

   public void fwdToScore(){
      if(loggedIn){
         // An empty string means no score is pending. The key appends the uid, so each account has
         // its own slot.
         if( !sharedPreferences.getString("lastscoreTZFE"+mAuth.getUid(), "").equals("") ) {
            // The stored text must be a decimal integer: "2048" gives score 2048, and other text
            // makes parseInt throw NumberFormatException.
            score = Integer.parseInt(sharedPreferences.getString("lastscoreTZFE"+mAuth.getUid(), ""));
            // Resetting to "" consumes the score, so the next onResume does not forward the same
            // result again.
            sharedPreferences.edit().putString("lastscoreTZFE"+mAuth.getUid(), "").apply();
            Intent intent = new Intent(getApplicationContext(), scoreActivity_tzfe.class);
            intent.putExtra("score", score);
            startActivity(intent);
            // Closes the lobby so it is no longer on the back stack behind the score screen.
            finish();
         }
      }else{
         // Guests share one fixed key, which is consumed the same way as the account key.
         if(!sharedPreferences.getString("lastscoreTZFEGuest", "").equals("")) {
            score = Integer.parseInt(sharedPreferences.getString("lastscoreTZFEGuest", ""));
            sharedPreferences.edit().putString("lastscoreTZFEGuest", "").apply();
            Intent intent = new Intent(getApplicationContext(), scoreActivity_tzfe.class);
            intent.putExtra("score", score);
            startActivity(intent);
            finish();
         }
      }
   }

   @Override
   protected void onDestroy() {
      // Releases the banner before teardown; the null check covers an onCreate that never reached
      // the ad setup.
      if (adView != null) {
         adView.destroy();
      }
      super.onDestroy();
   }





}

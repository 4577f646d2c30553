/*
 * A timed number-matching game screen. Each question shows a target number and a grid of buttons
 * holding the numbers 1 to N in random order; tapping the button with the target number adds one
 * point, and a miss costs two, never going below zero. Play runs through up to three levels with
 * 4, 8 and 12 buttons. startLevel shows a five-step countdown on startHandler, then runLevel ticks
 * the level timer on runHandler and deals questions through nextRandomL1, L2 or L3, and each
 * buzzed handler scores a tap and deals again. After level 2 the third level is offered only when
 * a stored flag allows it and a rewarded video is watched to the end; otherwise gameOver stores
 * the scores in SharedPreferences and opens LobbyActivityBuzz.
 */
package com.ralvaria.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.gridlayout.widget.GridLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Random;


public class game_buzz extends AppCompatActivity {

    //SharedPref
    SharedPreferences sharedPreferences;

    /**
     * Read from the "LoggedIn" preference in onCreate. It chooses between keys suffixed with the
     * Firebase user id and fixed guest keys, both for the bonus flag and for score storage.
     */
    boolean loggedIn = false;

    /**
     * Only its user id is used here, as a suffix on preference keys when loggedIn is true.
     */
    FirebaseAuth mAuth = FirebaseAuth.getInstance();

    //Video
    private RewardedVideoAd rewardedVideoAd;

    /**
     * Set by giveReward when the rewarded video plays to the end. It is read when the video
     * closes, to choose between starting the bonus level and ending the game.
     */
    boolean vidComplete = false;


    //General Vars
    boolean gameOverBool = false;
    /**
     * Arms the second back press. The first press during play only sets this and shows a warning;
     * while it is true, any later press leaves the screen. No code here clears it again.
     */
    boolean checkBack = false;
    /**
     * Set when back is pressed after the game is over. The delayed moveToLobby call queued by
     * gameOver then does nothing, so the lobby is opened only by gameOverBack.
     */
    boolean backPressed = false;

    /**
     * Lets the anonymous listeners and the dialog reach the activity, because inside them this
     * names the listener object.
     */
    final game_buzz context = this;


    /**
     * Drives the pre-level countdown. Each tick posts itself again startDelay milliseconds later
     * until the count reaches zero.
     */
    Handler startHandler = new Handler();
    int startDelay = 1000;
    /**
     * Drives the level timer, one tick every runDelay milliseconds. onDestroy removes whichever
     * tick is still pending.
     */
    Handler runHandler = new Handler();
    int runDelay = 1000;

    /**
     * Shown as 5 down to 1 before each level. The countdown runnable resets it to 5 when it
     * finishes, so the next level starts from 5 again.
     */
    int startCountdownNumber = 5;
    /**
     * Length in seconds of levels 1 and 2. Level 3 uses levelTimeBonus instead.
     */
    int levelTime = 60;
    int levelTimeBonus = 20;
    /**
     * The seconds left, as shown in the timer label. It starts at the length minus one because the
     * first tick already comes a full second after the level begins. With 60, the ticks show 59
     * down to 1 and the level ends on the 60th tick.
     */
    int levelTimeCntDown;

    /**
     * These are fields so that each runnable can post itself again from inside run(), and so
     * onDestroy can cancel the pending one. Both are rebuilt each time startLevel and runLevel
     * run.
     */
    Runnable startRunnable;
    Runnable runRunnable;

    /**
     * 1 and 2 are the normal levels and 3 is the bonus level. runLevel increments it when a timer
     * runs out, so a value of 4 means the bonus is over.
     */
    int level = 1;
    /**
     * The target of the current question. After each deal, exactly one tile of the current level
     * holds this number as its text, and the buzzed handlers compare tile text against it.
     */
    int solution = 0;
    /**
     * Kept at zero or above: a wrong tap subtracts 2 and is clamped at 0. The total carries over
     * through all three levels.
     */
    int score = 0;

    //Find textviews
    TextView startCountdown;
    /**
     * Counts down during a level. When a level ends it is reset to the full length of the level
     * that comes next.
     */
    TextView remLevelTime;
    TextView scoreLabel;
    TextView levelLabel;
    /**
     * Hidden during play. gameOver and gameOverBack make it visible.
     */
    TextView resultTV;

    // Layout Level 1
    TextView Q1;

    /**
     * Level 1 tiles. During a question each holds one number from 1 to 4; "0" marks a tile as
     * empty while the tiles are being refilled.
     */
    Button but11;
    Button but12;
    Button but13;
    Button but14;

    /**
     * Holds the level 1 tiles. startLevel makes only the current level's layout visible.
     */
    GridLayout levelOneLayout;

    // Layout Level 2
    TextView Q2;

    /**
     * Level 2 tiles, holding the numbers 1 to 8 during a question.
     */
    Button but21;
    Button but22;
    Button but23;
    Button but24;
    Button but25;
    Button but26;
    Button but27;
    Button but28;

    /**
     * Holds the level 2 tiles. It is shown only while level is 2.
     */
    GridLayout levelTwoLayout;

    // Layout Level 3
    TextView Q3;

    /**
     * Level 3 (bonus) tiles, holding the numbers 1 to 12 during a question.
     */
    Button but31;
    Button but32;
    Button but33;
    Button but34;
    Button but35;
    Button but36;
    Button but37;
    Button but38;
    Button but39;
    Button but310;
    Button but311;
    Button but312;

    /**
     * Holds the bonus tiles. It is shown only while level is 3.
     */
    GridLayout levelThreeLayout;


    //Text watchers for the Level 1 buttons and question
    TextWatcher textWatcher11 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Every text change on the tile goes through here, including the reset to "0". The tile's
        // colour and background therefore always follow its number, and the dealing code never
        // sets styles itself.
        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but11);
        }
    };
    /**
     * Same pattern as textWatcher11. Each watcher restyles one fixed tile, so every tile needs its
     * own instance.
     */
    TextWatcher textWatcher12 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but12);
        }
    };
    TextWatcher textWatcher13 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but13);
        }
    };
    TextWatcher textWatcher14 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but14);
        }
    };

    /**
     * The question box is restyled by changeColorTV with the same table, so the target gets the
     * same colours as the tile that holds its number.
     */
    TextWatcher textWatcherQ1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorTV(Q1);
        }
    };

    //Text watchers for the Level 2 buttons and question
    TextWatcher textWatcher21 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but21);
        }
    };
    TextWatcher textWatcher22 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but22);
        }
    };
    TextWatcher textWatcher23 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but23);
        }
    };
    TextWatcher textWatcher24 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but24);
        }
    };
    TextWatcher textWatcher25 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but25);
        }
    };
    TextWatcher textWatcher26 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but26);
        }
    };
    TextWatcher textWatcher27 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but27);
        }
    };
    TextWatcher textWatcher28 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but28);
        }
    };

    /**
     * Restyles the level 2 question box each time a new target is set.
     */
    TextWatcher textWatcherQ2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorTV(Q2);
        }
    };



    //Text watchers for the Level 3 buttons and question
    TextWatcher textWatcher31 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but31);
        }
    };
    TextWatcher textWatcher32 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but32);
        }
    };
    TextWatcher textWatcher33 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but33);
        }
    };
    TextWatcher textWatcher34 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but34);
        }
    };
    TextWatcher textWatcher35 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but35);
        }
    };
    TextWatcher textWatcher36 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but36);
        }
    };
    TextWatcher textWatcher37 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but37);
        }
    };
    TextWatcher textWatcher38 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but38);
        }
    };
    TextWatcher textWatcher39 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but39);
        }
    };
    TextWatcher textWatcher310 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but310);
        }
    };
    TextWatcher textWatcher311 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but311);
        }
    };
    TextWatcher textWatcher312 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorBut(but312);
        }
    };

    /**
     * Restyles the bonus question box each time a new target is set.
     */
    TextWatcher textWatcherQ3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeColorTV(Q3);
        }
    };




    /**
     * Sets up the screen: looks up the views, attaches the watchers, starts loading the rewarded
     * video, then starts level 1. The watchers are attached before startLevel sets any text, so
     * the first reset to "0" already styles every tile.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_buzz);

        //SharedPref
        sharedPreferences = this.getSharedPreferences("com.ralvaria.game", MODE_PRIVATE);

        // The flag is stored as a string. Boolean.parseBoolean accepts "true" in any letter case,
        // so the default "FALSE" or any other text means logged out.
        String temploggedIn = sharedPreferences.getString("LoggedIn", "FALSE");
        this.loggedIn = Boolean.parseBoolean(temploggedIn);

        // Placeholder value; runLevel sets the real count for the level being played.
        levelTimeCntDown = levelTime - 1;
        //Textviews
        startCountdown = findViewById(R.id.startCountdown);
        remLevelTime = findViewById(R.id.remLevelTime);
        // Shows the full level 1 length until the timer's first tick replaces it.
        remLevelTime.setText("Remaining Time: " + levelTime);
        startCountdownNumber = 5;

        scoreLabel = findViewById(R.id.scoreLabel);
        levelLabel = findViewById(R.id.levelLabel);

        // Both labels start from the field defaults: score 0 and level 1.
        scoreLabel.setText("Score: " + String.valueOf(score));
        levelLabel.setText("LEVEL " + String.valueOf(level));

        resultTV = findViewById(R.id.resultTV);


        //Level 1
        but11 = findViewById(R.id.but11);
        // Attaching the watcher here means the later setText calls in startLevel and in the deal
        // methods restyle this tile.
        but11.addTextChangedListener(textWatcher11);

        but12 = findViewById(R.id.but12);
        but12.addTextChangedListener(textWatcher12);

        but13 = findViewById(R.id.but13);
        but13.addTextChangedListener(textWatcher13);

        but14 = findViewById(R.id.but14);
        but14.addTextChangedListener(textWatcher14);


        // The level 1 question box; its watcher colours it to match the tile that holds the same
        // number.
        Q1 = findViewById(R.id.Q1);
        Q1.addTextChangedListener(textWatcherQ1);

        // The three grid layouts are looked up once and shown or hidden per level in startLevel.
        levelOneLayout = findViewById(R.id.levelOneLayout);

        //Level 2
        but21 = findViewById(R.id.but21);
        but21.addTextChangedListener(textWatcher21);

        but22 = findViewById(R.id.but22);
        but22.addTextChangedListener(textWatcher22);

        but23 = findViewById(R.id.but23);
        but23.addTextChangedListener(textWatcher23);

        but24 = findViewById(R.id.but24);
        but24.addTextChangedListener(textWatcher24);

        but25 = findViewById(R.id.but25);
        but25.addTextChangedListener(textWatcher25);

        but26 = findViewById(R.id.but26);
        but26.addTextChangedListener(textWatcher26);

        but27 = findViewById(R.id.but27);
        but27.addTextChangedListener(textWatcher27);

        but28 = findViewById(R.id.but28);
        but28.addTextChangedListener(textWatcher28);


        Q2 = findViewById(R.id.Q2);
        Q2.addTextChangedListener(textWatcherQ2);

        levelTwoLayout = findViewById(R.id.levelTwoLayout);


        //Level 3
        but31 = findViewById(R.id.but31);
        but31.addTextChangedListener(textWatcher31);

        but32 = findViewById(R.id.but32);
        but32.addTextChangedListener(textWatcher32);

        but33 = findViewById(R.id.but33);
        but33.addTextChangedListener(textWatcher33);

        but34 = findViewById(R.id.but34);
        but34.addTextChangedListener(textWatcher34);

        but35 = findViewById(R.id.but35);
        but35.addTextChangedListener(textWatcher35);

        but36 = findViewById(R.id.but36);
        but36.addTextChangedListener(textWatcher36);

        but37 = findViewById(R.id.but37);
        but37.addTextChangedListener(textWatcher37);

        but38 = findViewById(R.id.but38);
        but38.addTextChangedListener(textWatcher38);

        but39 = findViewById(R.id.but39);
        but39.addTextChangedListener(textWatcher39);

        but310 = findViewById(R.id.but310);
        but310.addTextChangedListener(textWatcher310);

        but311 = findViewById(R.id.but311);
        but311.addTextChangedListener(textWatcher311);

        but312 = findViewById(R.id.but312);
        but312.addTextChangedListener(textWatcher312);


        Q3 = findViewById(R.id.Q3);
        Q3.addTextChangedListener(textWatcherQ3);

        levelThreeLayout = findViewById(R.id.levelThreeLayout);


        //Init Video
        rewardedVideoAd = new RewardedVideoAd(this, "YOUR_PLACEMENT_ID");
        // Only the completed and closed callbacks act. A load error leaves the ad unloaded, which
        // playRewVid detects through isAdLoaded.
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            // Arrives before the closed callback and only records that the reward was earned.
            @Override
            public void onRewardedVideoCompleted() {
                giveReward();
            }

            // Closing the ad decides what happens next. After a full viewing the bonus level
            // starts; level is already 3, because the offer is made only when level 2 ends. A
            // video closed early ends the game instead.
            @Override
            public void onRewardedVideoClosed() {
                if (!vidComplete){
                    gameOverBool = true;
                    gameOver();
                } else{
                    startLevel();
                }
            }
        };

        // The listener is set before loadAd, so no callback from this load can be missed.
        rewardedVideoAd.setAdListener(rewardedVideoAdListener);
        // Loading starts when the screen is created, so the video has the whole of levels 1 and 2
        // to become ready.
        rewardedVideoAd.loadAd();

        // level is still 1 here, so this shows the level 1 grid and starts its countdown.
        startLevel();
    }


    /**
     * Shows the rewarded video only if the ad object exists and has finished loading, and returns
     * whether it did. On false the caller ends the game. On true, play continues only through the
     * ad listener's callbacks.
     */
    public boolean playRewVid(){
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called from the listener's completed callback. onRewardedVideoClosed reads the flag it sets.
     */
    public void giveReward(){
        vidComplete = true;
    }

    /**
     * Tells whether the bonus offer is allowed, using the stored "rewVidAdBUZZ" flag. A missing
     * key counts as allowed because the default is "TRUE". Only a stored value that doesn't parse
     * as true disables the offer; for example, a stored "FALSE" gives false, and the end of level
     * 2 goes straight to game over.
     */
    public boolean checkRewVid(){

        String rewStory;

        // A logged-in player's flag sits under the key with the user id appended; a guest uses the
        // bare key.
        if (loggedIn) {
            rewStory = sharedPreferences.getString("rewVidAdBUZZ" + mAuth.getUid(), "TRUE");
            if (Boolean.parseBoolean(rewStory)) {
                return true;
            } else {
                return false;
            }
        } else {
            rewStory = sharedPreferences.getString("rewVidAdBUZZ", "TRUE");
            if (Boolean.parseBoolean(rewStory)) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Prepares the current level and starts the five-step countdown. runLevel is called from the
     * countdown, not from here, so the tiles stay disabled and show "0" until the countdown ends.
     */
    public void startLevel(){

        // All 24 tiles are disabled, not only those of the current level, so no tap can score
        // during the countdown.
        but11.setEnabled(false);
        but12.setEnabled(false);
        but13.setEnabled(false);
        but14.setEnabled(false);
        but21.setEnabled(false);
        but22.setEnabled(false);
        but23.setEnabled(false);
        but24.setEnabled(false);
        but25.setEnabled(false);
        but26.setEnabled(false);
        but27.setEnabled(false);
        but28.setEnabled(false);
        but31.setEnabled(false);
        but32.setEnabled(false);
        but33.setEnabled(false);
        but34.setEnabled(false);
        but35.setEnabled(false);
        but36.setEnabled(false);
        but37.setEnabled(false);
        but38.setEnabled(false);
        but39.setEnabled(false);
        but310.setEnabled(false);
        but311.setEnabled(false);
        but312.setEnabled(false);

        // Each setText fires that tile's watcher, which styles it as empty. The three question
        // boxes are reset the same way.
        but11.setText("0");
        but12.setText("0");
        but13.setText("0");
        but14.setText("0");
        but21.setText("0");
        but22.setText("0");
        but23.setText("0");
        but24.setText("0");
        but25.setText("0");
        but26.setText("0");
        but27.setText("0");
        but28.setText("0");
        but31.setText("0");
        but32.setText("0");
        but33.setText("0");
        but34.setText("0");
        but35.setText("0");
        but36.setText("0");
        but37.setText("0");
        but38.setText("0");
        but39.setText("0");
        but310.setText("0");
        but311.setText("0");
        but312.setText("0");
        Q1.setText("0");
        Q2.setText("0");
        Q3.setText("0");

        // Only level values 1 to 3 choose a layout; for 3 the label reads BONUS LEVEL instead of a
        // number.
        if (level == 1){
            levelOneLayout.setVisibility(View.VISIBLE);
            levelTwoLayout.setVisibility(View.INVISIBLE);
            levelThreeLayout.setVisibility(View.INVISIBLE);

            // Q3 is shown and hidden here on its own, next to the three layouts.
            Q3.setVisibility(View.INVISIBLE);

            levelLabel.setText("LEVEL " + String.valueOf(level));
        }else if (level == 2){
            levelOneLayout.setVisibility(View.INVISIBLE);
            levelTwoLayout.setVisibility(View.VISIBLE);
            levelThreeLayout.setVisibility(View.INVISIBLE);

            Q3.setVisibility(View.INVISIBLE);

            levelLabel.setText("LEVEL " + String.valueOf(level));
        }else if (level == 3){
            levelOneLayout.setVisibility(View.INVISIBLE);
            levelTwoLayout.setVisibility(View.INVISIBLE);
            levelThreeLayout.setVisibility(View.VISIBLE);

            Q3.setVisibility(View.VISIBLE);

            levelLabel.setText("BONUS LEVEL");
        }

        // Runs once a second. With startDelay at 1000 the screen shows 5, 4, 3, 2 and 1 at seconds
        // 1 to 5, and the sixth run hides the countdown and starts the level, about six seconds
        // after startLevel was called.
        startRunnable = new Runnable() {
            @Override
            public void run() {
                if (startCountdownNumber > 0){
                    // Each run posts the next one before updating the view; the else branch posts
                    // nothing, which ends the countdown chain.
                    startHandler.postDelayed(startRunnable, startDelay);
                    startCountdown.setVisibility(View.VISIBLE);
                    startCountdown.setText(String.valueOf(startCountdownNumber));
                    startCountdownNumber--;
                }else{
                    startCountdown.setVisibility(View.INVISIBLE);
                    // Reset here so the next level's countdown starts from 5 again.
                    startCountdownNumber = 5;
                    runLevel();
                }
            }
        };

        // The first number appears one delay after this call, not immediately.
        startHandler.postDelayed(startRunnable, startDelay);

    }


    /**
     * Starts the level timer and deals the first question at once. The timer's last tick moves on
     * to the next level, to the bonus offer, or to game over.
     */
    public void runLevel(){

        // Level 3 runs for levelTimeBonus seconds and the other levels for levelTime. One is
        // subtracted because the first tick is a full second away.
        if (level == 3){
            levelTimeCntDown = levelTimeBonus - 1;
        } else {
            levelTimeCntDown = levelTime - 1;
        }



        runRunnable = new Runnable() {
            @Override
            public void run() {
                // With a count of 59, the ticks show 59 down to 1 and the 60th tick, at 60
                // seconds, ends the level. The bonus count of 19 ends the level at 20 seconds.
                if (levelTimeCntDown > 0){
                    // Posting the next tick first keeps the chain running; the end branch posts
                    // nothing, so the timer stops there.
                    runHandler.postDelayed(runRunnable, runDelay);
                    remLevelTime.setText("Remaining Time: " + levelTimeCntDown);
                    levelTimeCntDown--;
                }else{

                    // The level advances before the checks below, so they see the new value:
                    // ending level 1 gives 2, ending level 2 gives 3, and ending the bonus gives
                    // 4.
                    level++;
                    // The label and the count are reset to the full length of the level that comes
                    // next.
                    if (level == 3){
                        remLevelTime.setText("Remaining Time: " + levelTimeBonus);
                        levelTimeCntDown = levelTimeBonus - 1;
                    } else{
                        remLevelTime.setText("Remaining Time: " + levelTime);
                        levelTimeCntDown = levelTime - 1;
                    }

                    // Going from 1 to 2 starts the next level directly. Reaching 3 only leads to
                    // the offer, and any higher value ends the game.
                    if (level < 3){
                        startLevel();
                    } else if (level == 3){
                        // When the flag allows it, the dialog takes over and the bonus can only
                        // start from the ad listener. Otherwise the game ends at the close of
                        // level 2.
                        if (checkRewVid()){
                            alertRewVid();
                        } else {
                            gameOverBool = true;
                            gameOver();
                        }
                    } else {
                        gameOverBool = true;
                        gameOver();
                    }
                }
            }
        };

        // The first tick uses startDelay rather than runDelay; both are 1000 here.
        runHandler.postDelayed(runRunnable, startDelay);

        // The first question is dealt right away, while the timer's first tick is still pending,
        // so play starts as soon as the countdown ends.
        if (level == 1){
            nextRandomL1();
        } else if (level == 2){
            nextRandomL2();
        } else if (level == 3){
            nextRandomL3();
        }
    }


    /**
     * Deals a level 1 question: a random target from 1 to 4 and a random arrangement of 1 to 4 on
     * the four tiles. Each number appears on exactly one tile, so exactly one tile matches the
     * target.
     */
    public void nextRandomL1(){

        // The tiles are disabled while they are refilled and enabled again at the end of the
        // method.
        but11.setEnabled(false);
        but12.setEnabled(false);
        but13.setEnabled(false);
        but14.setEnabled(false);

        // This reset is required. The placing loop below looks for tiles reading "0", and with no
        // such tile its while loop would never end. "0" works as the empty mark because the placed
        // numbers start at 1.
        but11.setText("0");
        but12.setText("0");
        but13.setText("0");
        but14.setText("0");
        Q1.setText("0");

        //Random number for Q1
        int q1Rand = new Random().nextInt(4) + 1;
        // Setting the text fires textWatcherQ1, which colours the box to match the tile that will
        // hold this number.
        Q1.setText(String.valueOf(q1Rand));

        //Set question equal to solution
        solution = q1Rand;

        boolean setBut;

        //Randomise answer
        int intRand;

        // Places 1, 2, 3 and 4 in turn, each on a tile drawn at random until an empty one is hit.
        // For example, when 4 is placed only one tile is still empty, so each draw hits it with
        // chance 1/4 and about four draws are needed on average.
        for (int i = 1; i<5; i++){

            setBut = false;
            while (!setBut) {
                // nextInt(4) returns 0 to 3, so adding 1 gives exactly the case labels 1 to 4.
                intRand = new Random().nextInt(4) + 1;
                switch (intRand) {
                    case 1:
                        // A tile that already holds a number fails this check, setBut stays false
                        // and another tile is drawn.
                        if (but11.getText().toString().equals("0")) {
                            but11.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 2:
                        if (but12.getText().toString().equals("0")) {
                            but12.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 3:
                        if (but13.getText().toString().equals("0")) {
                            but13.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 4:
                        if (but14.getText().toString().equals("0")) {
                            but14.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                }
            }
        }

        // Taps become possible only after every tile holds its new number.
        but11.setEnabled(true);
        but12.setEnabled(true);
        but13.setEnabled(true);
        but14.setEnabled(true);

    }

    /**
    the buzzedXX() methods launched from the buttons
     **/
    public void buzzed11(View view){
        // Scores a tap on this tile by comparing its text with solution as strings. A match adds
        // 1; anything else subtracts 2, floored at 0. For example, a score of 1 and a miss gives
        // -1, clamped to 0. The View argument is not used.
        if (but11.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        // A new question is dealt after every tap, right or wrong, so each tap answers exactly one
        // question.
        nextRandomL1();
    }

    /**
     * Same scoring and dealing as buzzed11, reading tile 12.
     */
    public void buzzed12(View view){
        if (but12.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL1();
    }

    /**
     * Same rule for tile 13: plus 1 on a match, minus 2 floored at 0 on a miss, then a new deal.
     */
    public void buzzed13(View view){
        if (but13.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL1();
    }

    /**
     * Same rule for tile 14, the last level 1 tile.
     */
    public void buzzed14(View view){
        if (but14.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL1();
    }



    /**
     * Same dealing as nextRandomL1, scaled to eight tiles: a target from 1 to 8 and a random
     * arrangement of 1 to 8, with exactly one tile matching the target.
     */
    public void nextRandomL2(){

        // Disabled during the refill, like the level 1 tiles.
        but21.setEnabled(false);
        but22.setEnabled(false);
        but23.setEnabled(false);
        but24.setEnabled(false);
        but25.setEnabled(false);
        but26.setEnabled(false);
        but27.setEnabled(false);
        but28.setEnabled(false);

        // The "0" reset is required by the placing loop's search for empty tiles, as in level 1.
        but21.setText("0");
        but22.setText("0");
        but23.setText("0");
        but24.setText("0");
        but25.setText("0");
        but26.setText("0");
        but27.setText("0");
        but28.setText("0");
        Q2.setText("0");

        //Random number for Q2
        int q2Rand = new Random().nextInt(8) + 1;
        // Fires textWatcherQ2, which colours the box to match the tile that will hold the target.
        Q2.setText(String.valueOf(q2Rand));

        //Set question equal to solution
        solution = q2Rand;


        //Randomise answer
        int intRand;

        // i runs from 1 to 8. The loop bound, the nextInt(8) range and the eight cases must all
        // match the eight tiles; otherwise a number is left unplaced, or a draw can never find an
        // empty tile.
        for (int i = 1; i<9; i++){
            boolean setBut = false;
            while (!setBut) {
                // nextInt(8) + 1 gives 1 to 8, one value per case below.
                intRand = new Random().nextInt(8) + 1;
                switch (intRand) {
                    case 1:
                        if (but21.getText().toString().equals("0")) {
                            but21.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 2:
                        if (but22.getText().toString().equals("0")) {
                            but22.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 3:
                        if (but23.getText().toString().equals("0")) {
                            but23.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 4:
                        if (but24.getText().toString().equals("0")) {
                            but24.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 5:
                        if (but25.getText().toString().equals("0")) {
                            but25.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 6:
                        if (but26.getText().toString().equals("0")) {
                            but26.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 7:
                        if (but27.getText().toString().equals("0")) {
                            but27.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 8:
                        if (but28.getText().toString().equals("0")) {
                            but28.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                }
            }
        }


        // Taps become possible again only after every tile holds its new number.
        but21.setEnabled(true);
        but22.setEnabled(true);
        but23.setEnabled(true);
        but24.setEnabled(true);
        but25.setEnabled(true);
        but26.setEnabled(true);
        but27.setEnabled(true);
        but28.setEnabled(true);
    }

    /**
     the buzzedXX() methods launched from the buttons
     **/
    public void buzzed21(View view){
        // Level 2 scoring uses the same plus 1 and minus 2 rule, then deals the next level 2
        // question.
        if (but21.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL2();
    }

    /**
     * Same rule as buzzed21 for tile 22.
     */
    public void buzzed22(View view){
        if (but22.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL2();
    }

    /**
     * Same rule for tile 23.
     */
    public void buzzed23(View view){
        if (but23.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL2();
    }

    /**
     * Same rule for tile 24.
     */
    public void buzzed24(View view){
        if (but24.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL2();
    }

    /**
     * Same rule for tile 25.
     */
    public void buzzed25(View view){
        if (but25.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL2();
    }

    /**
     * Same rule for tile 26.
     */
    public void buzzed26(View view){
        if (but26.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL2();
    }

    /**
     * Same rule for tile 27.
     */
    public void buzzed27(View view){
        if (but27.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL2();
    }

    /**
     * Same rule for tile 28, the last level 2 tile.
     */
    public void buzzed28(View view){
        if (but28.getText().toString().equals(String.valueOf(solution))){
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else{
            score = score -2;
            if (score < 0){
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL2();
    }


    /**
     * The twelve-tile version for the bonus level: a target from 1 to 12 and the numbers 1 to 12
     * shuffled over the tiles.
     */
    public void nextRandomL3(){

        but31.setEnabled(false);
        but32.setEnabled(false);
        but33.setEnabled(false);
        but34.setEnabled(false);
        but35.setEnabled(false);
        but36.setEnabled(false);
        but37.setEnabled(false);
        but38.setEnabled(false);
        but39.setEnabled(false);
        but310.setEnabled(false);
        but311.setEnabled(false);
        but312.setEnabled(false);

        // Every tile and Q3 are reset to "0" first; the placing loop depends on this as in the
        // other levels.
        but31.setText("0");
        but32.setText("0");
        but33.setText("0");
        but34.setText("0");
        but35.setText("0");
        but36.setText("0");
        but37.setText("0");
        but38.setText("0");
        but39.setText("0");
        but310.setText("0");
        but311.setText("0");
        but312.setText("0");
        Q3.setText("0");

        //Random number for Q3
        int q3Rand = new Random().nextInt(12) + 1;
        Q3.setText(String.valueOf(q3Rand));

        //Set question equal to solution
        solution = q3Rand;




        //Randomise answer
        int intRand;

        // When 12 is placed, only one of the twelve tiles is empty, so about twelve draws are
        // needed on average for that step alone; a full deal takes more draws than at level 1 or
        // 2.
        for (int i = 1; i<13; i++){
            boolean setBut = false;
            while (!setBut) {
                // nextInt(12) + 1 gives 1 to 12, matching cases 1 to 12 and the tiles but31 to
                // but312 in order.
                intRand = new Random().nextInt(12) + 1;
                switch (intRand) {
                    case 1:
                        if (but31.getText().toString().equals("0")) {
                            but31.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 2:
                        if (but32.getText().toString().equals("0")) {
                            but32.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 3:
                        if (but33.getText().toString().equals("0")) {
                            but33.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 4:
                        if (but34.getText().toString().equals("0")) {
                            but34.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 5:
                        if (but35.getText().toString().equals("0")) {
                            but35.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 6:
                        if (but36.getText().toString().equals("0")) {
                            but36.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 7:
                        if (but37.getText().toString().equals("0")) {
                            but37.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 8:
                        if (but38.getText().toString().equals("0")) {
                            but38.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 9:
                        if (but39.getText().toString().equals("0")) {
                            but39.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 10:
                        if (but310.getText().toString().equals("0")) {
                            but310.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 11:
                        if (but311.getText().toString().equals("0")) {
                            but311.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                    case 12:
                        if (but312.getText().toString().equals("0")) {
                            but312.setText(String.valueOf(i));
                            setBut = true;
                        }
                        break;
                }
            }
        }


        // All twelve tiles are enabled together once the arrangement is complete.
        but31.setEnabled(true);
        but32.setEnabled(true);
        but33.setEnabled(true);
        but34.setEnabled(true);
        but35.setEnabled(true);
        but36.setEnabled(true);
        but37.setEnabled(true);
        but38.setEnabled(true);
        but39.setEnabled(true);
        but310.setEnabled(true);
        but311.setEnabled(true);
        but312.setEnabled(true);
    }

    /**
     * the buzzedXX() methods launched from the buttons
     **/
    public void buzzed31(View view) {
        // Bonus scoring follows the same rule and adds to the total from levels 1 and 2.
        if (but31.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }

    /**
     * Same rule as buzzed31 for tile 32.
     */
    public void buzzed32(View view) {
        if (but32.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }

    /**
     * Same rule for tile 33.
     */
    public void buzzed33(View view) {
        if (but33.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }

    /**
     * Same rule for tile 34.
     */
    public void buzzed34(View view) {
        if (but34.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }

    /**
     * Same rule for tile 35.
     */
    public void buzzed35(View view) {
        if (but35.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }

    /**
     * Same rule for tile 36.
     */
    public void buzzed36(View view) {
        if (but36.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }

    /**
     * Same rule for tile 37.
     */
    public void buzzed37(View view) {
        if (but37.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }

    /**
     * Same rule for tile 38.
     */
    public void buzzed38(View view) {
        if (but38.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }

    /**
     * Same rule for tile 39.
     */
    public void buzzed39(View view) {
        if (but39.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }

    /**
     * Same rule for tile 310.
     */
    public void buzzed310(View view) {
        if (but310.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }

    /**
     * Same rule for tile 311.
     */
    public void buzzed311(View view) {
        if (but311.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }

    /**
     * Same rule for tile 312, the last bonus tile.
     */
    public void buzzed312(View view) {
        if (but312.getText().toString().equals(String.valueOf(solution))) {
            score++;
            scoreLabel.setText("Score: " + String.valueOf(score));
        } else {
            score = score - 2;
            if (score < 0) {
                score = 0;
            }
            scoreLabel.setText("Score: " + String.valueOf(score));
        }
        nextRandomL3();
    }


    /**
    various methods for defining the color of the text box based on the number
     **/
    public void changeColorBut(Button but){

        // Chooses the style from the exact text. "0" gives the empty-tile look, "1" to "12" each
        // get their own text colour and rounded drawable, and any other text gets the default
        // look. A number gets the same style here and in changeColorTV, which visually ties a
        // target to its tile.
        switch (but.getText().toString()){
            // The empty mark set during every reset, before numbers are placed.
            case "0":
                but.setTextColor(Color.parseColor("#CDC1B4"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_0));
                break;
            case "1":
                but.setTextColor(Color.parseColor("#FF0000"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_1));
                break;
            case "2":
                but.setTextColor(Color.parseColor("#00FF00"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_2));
                break;
            case "3":
                but.setTextColor(Color.parseColor("#0000FF"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_3));
                break;
            case "4":
                but.setTextColor(Color.parseColor("#FFFF00"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_4));
                break;
            case "5":
                but.setTextColor(Color.parseColor("#FF00FF"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_5));
                break;
            case "6":
                but.setTextColor(Color.parseColor("#00FFFF"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_6));
                break;
            case "7":
                but.setTextColor(Color.parseColor("#CCCCCC"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_7));
                break;
            case "8":
                but.setTextColor(Color.parseColor("#222222"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_8));
                break;
            case "9":
                but.setTextColor(Color.parseColor("#FF8C00"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_9));
                break;
            case "10":
                but.setTextColor(Color.parseColor("#005000"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_10));
                break;
            case "11":
                but.setTextColor(Color.parseColor("#500000"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_11));
                break;
            case "12":
                but.setTextColor(Color.parseColor("#000040"));
                but.setBackground(getDrawable(R.drawable.buzz_rounded_corners_12));
                break;
            // Not reached by dealt numbers, which are always "0" or 1 to 12.
            default:
                but.setTextColor(Color.parseColor("#8BC34A"));
                but.setBackground(getDrawable(R.drawable.rounded_corners_default));
                break;
        }

    }

    /**
     * The same table as changeColorBut, applied to the question boxes. The two must be kept in
     * step, or a target would no longer match its tile's colours.
     */
    public void changeColorTV(TextView tv){

        switch (tv.getText().toString()){
            case "0":
                tv.setTextColor(Color.parseColor("#CDC1B4"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_0));
                break;
            case "1":
                tv.setTextColor(Color.parseColor("#FF0000"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_1));
                break;
            case "2":
                tv.setTextColor(Color.parseColor("#00FF00"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_2));
                break;
            case "3":
                tv.setTextColor(Color.parseColor("#0000FF"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_3));
                break;
            case "4":
                tv.setTextColor(Color.parseColor("#FFFF00"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_4));
                break;
            case "5":
                tv.setTextColor(Color.parseColor("#FF00FF"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_5));
                break;
            case "6":
                tv.setTextColor(Color.parseColor("#00FFFF"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_6));
                break;
            case "7":
                tv.setTextColor(Color.parseColor("#CCCCCC"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_7));
                break;
            case "8":
                tv.setTextColor(Color.parseColor("#222222"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_8));
                break;
            case "9":
                tv.setTextColor(Color.parseColor("#FF8C00"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_9));
                break;
            case "10":
                tv.setTextColor(Color.parseColor("#005000"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_10));
                break;
            case "11":
                tv.setTextColor(Color.parseColor("#500000"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_11));
                break;
            case "12":
                tv.setTextColor(Color.parseColor("#000040"));
                tv.setBackground(getDrawable(R.drawable.buzz_rounded_corners_12));
                break;
            default:
                tv.setTextColor(Color.parseColor("#8BC34A"));
                tv.setBackground(getDrawable(R.drawable.rounded_corners_default));
                break;
        }

    }




    /**
     * Offers the bonus level after level 2. Every choice leads either to the ad being shown or to
     * gameOver; the bonus itself starts from the ad listener.
     */
    public void alertRewVid(){
        // Built with context, because inside the click listeners this would name the listener.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("Bonus Level")
                .setMessage("Do you want to play a bonus level\nin exchange for watching an ad video?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // A true result means the ad is on screen. The bonus or the game's end
                        // then comes from onRewardedVideoClosed, so nothing else is done here.
                        if(playRewVid()){

                        } else {
                            // Without a loaded ad, the offer falls back to ending the game.
                            Toast.makeText(context, "Sorry, we cannot load the video ad,\nplease check your internet connection.\nTouch the screen to resume the game.", Toast.LENGTH_LONG).show();
                            gameOverBool = true;
                            gameOver();
                        }
                    }

                })
                .setNegativeButton("No", new DialogInterface.OnClickListener()
                {
                    // Declining ends the game with the score from levels 1 and 2.
                    public void onClick(DialogInterface dialog, int which)
                    {
                        gameOverBool = true;
                        gameOver();
                    }
                });

        // show() builds the dialog and displays it in one step.
        AlertDialog helpDialog = alertDialogBuilder.show();
        // Back or touching outside the dialog would close it without calling either button's
        // handler. No level would be running and the game would never end, so it must be answered
        // with a button.
        helpDialog.setCancelable(false);

    }




    /**
     * Ends the game. It hides every grid and shows the result text, stores the scores after 200
     * ms, and opens the lobby after 3 seconds unless back was pressed in the meantime.
     */
    public void gameOver(){
        //Remove grid layouts and question box
        levelOneLayout.setVisibility(View.INVISIBLE);
        levelTwoLayout.setVisibility(View.INVISIBLE);
        levelThreeLayout.setVisibility(View.INVISIBLE);
        Q3.setVisibility(View.INVISIBLE);

        resultTV.setVisibility(View.VISIBLE);
        // Set to 0 directly, because when the previous level ended the label was already reset to
        // the next level's full time.
        remLevelTime.setText("Remaining Time: 0");

        //Check HighScore and SharedPref score
        Handler handler = new Handler();
        // Both delayed tasks run on the main thread in order, so the scores are stored before the
        // lobby opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String tempHS;
                // A logged-in player's keys carry the user id as a suffix; the guest keys are
                // fixed strings.
                if (loggedIn) {
                    sharedPreferences.edit().putString("lastscoreBUZZ" + mAuth.getUid(), String.valueOf(score)).apply();
                    // High scores are stored negated. The default "1" reads as -1, so the first
                    // finished game always sets a high score, even with 0 points.
                    tempHS = sharedPreferences.getString("highscoreBUZZ" + mAuth.getUid(), "1");
                } else {
                    sharedPreferences.edit().putString("lastscoreBUZZGuest", String.valueOf(score)).apply();
                    tempHS = sharedPreferences.getString("highscoreBUZZGuest", "1");
                }

                // Negating the stored value gives back the best score so far. For example, a
                // stored "-7" means 7; a score of 9 passes 9 > 7 and is stored as "-9", while a
                // score of 7 leaves it unchanged.
                if ((score > Integer.parseInt(tempHS) * -1)) {

                    //New High Score
                    int newHighScore = score * -1;

                    // Besides the new value, a "TRUE" flag is stored under the matching
                    // justhighscoreBUZZ key.
                    if (loggedIn) {
                        sharedPreferences.edit().putString("highscoreBUZZ" + mAuth.getUid(), String.valueOf(newHighScore)).apply();

                        //Flag that a new high score was just set
                        sharedPreferences.edit().putString("justhighscoreBUZZ" + mAuth.getUid(), "TRUE").apply();
                    } else {
                        sharedPreferences.edit().putString("highscoreBUZZGuest", String.valueOf(newHighScore)).apply();

                        //Flag that a new high score was just set
                        sharedPreferences.edit().putString("justhighscoreBUZZGuest", "TRUE").apply();
                    }
                }
            }
        }, 200);

        //Wait 3 seconds before moving to lobby
        handler.postDelayed(new Runnable() {

            // Runs 3 seconds after gameOver. If back was pressed during that wait, gameOverBack
            // has already opened the lobby and moveToLobby does nothing.
            public void run() {
                moveToLobby();
            }
        }, 3000);
    }


    /**
     * Opens the lobby and closes this screen, unless back has already been pressed after game
     * over.
     */
    public void moveToLobby(){

        // Prevents a second lobby from opening after gameOverBack has already started one.
        if (!backPressed){
            Intent intent = new Intent(getApplicationContext(), LobbyActivityBuzz.class);
            startActivity(intent);
            finish();
        }
    }


    /**
     * The same ending as gameOver but without the delays: the scores are stored at once and the
     * lobby opens immediately. Only onBackPressed calls it, once the game is over.
     */
    public void gameOverBack(){
        //Remove grid layouts and question box
        levelOneLayout.setVisibility(View.INVISIBLE);
        levelTwoLayout.setVisibility(View.INVISIBLE);
        levelThreeLayout.setVisibility(View.INVISIBLE);
        Q3.setVisibility(View.INVISIBLE);

        resultTV.setVisibility(View.VISIBLE);
        remLevelTime.setText("Remaining Time: 0");

        //Check HighScore and SharedPref score
        String tempHS;
        if (loggedIn) {
            sharedPreferences.edit().putString("lastscoreBUZZ" + mAuth.getUid(), String.valueOf(score)).apply();
            tempHS = sharedPreferences.getString("highscoreBUZZ" + mAuth.getUid(), "1");
        } else {
            sharedPreferences.edit().putString("lastscoreBUZZGuest", String.valueOf(score)).apply();
            tempHS = sharedPreferences.getString("highscoreBUZZGuest", "1");
        }

        // The same negated high-score rule as in gameOver, so the result is the same whether or
        // not back was pressed.
        if ((score > Integer.parseInt(tempHS) * -1)) {

            //New High Score
            int newHighScore = score * -1;

            if (loggedIn) {
                sharedPreferences.edit().putString("highscoreBUZZ" + mAuth.getUid(), String.valueOf(newHighScore)).apply();

                //Flag that a new high score was just set
                sharedPreferences.edit().putString("justhighscoreBUZZ" + mAuth.getUid(), "TRUE").apply();
            } else {
                sharedPreferences.edit().putString("highscoreBUZZGuest", String.valueOf(newHighScore)).apply();

                //Flag that a new high score was just set
                sharedPreferences.edit().putString("justhighscoreBUZZGuest", "TRUE").apply();
            }
        }

        // Opened here directly; backPressed, set before this call, stops the delayed moveToLobby
        // from opening the lobby again.
        Intent intent = new Intent(getApplicationContext(), LobbyActivityBuzz.class);
        startActivity(intent);
        finish();
    }


    /**
     * Handles three cases. After game over, a press stores the scores and leaves at once. During
     * play, the first press only shows a warning. A later press during play leaves without storing
     * the score and sets LobbyActivityBuzz.gameAcv to false.
     */
    @Override
    public void onBackPressed() {

        // gameOverBool is set on every path that calls gameOver, so this branch covers the
        // 3-second wait before the lobby opens.
        if (gameOverBool){
            checkBack = true;
            backPressed = true;
            gameOverBack();
        }

        // After the game-over branch checkBack is already true, so that press also continues into
        // the else branch.
        if(!checkBack){
            checkBack = true;
            Toast.makeText(this, "Do you really want to leave the game?\nYour score will be lost if you do so.\nPlease press back again if you really want to leave.", Toast.LENGTH_LONG).show();
        }else{
            // Leaves the screen. During play, no score is written on this path.
            super.onBackPressed();
            finish();
            // LobbyActivityBuzz.gameAcv is set to false only when leaving a game that is still
            // running, not after game over.
            if (!gameOverBool){
                LobbyActivityBuzz.gameAcv = false;
            }
        }
    }



    /**
     * Frees the ad and cancels any pending countdown or timer tick, so neither runs against a
     * screen that has been destroyed.
     */
    @Override
    protected void onDestroy() {
        // Set to null after destroy, so playRewVid's null check fails from then on.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        // Removes whichever tick is still queued; a chain that has already stopped has nothing
        // pending.
        startHandler.removeCallbacks(startRunnable);
        runHandler.removeCallbacks(runRunnable);
        super.onDestroy();
    }
}

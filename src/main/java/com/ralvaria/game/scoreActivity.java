/*
 * Shows the result of a finished game and the best score so far after a 3-second delay, then may
 * show a full-screen ad. onCreate loads the local best from shared preferences, kept per user id
 * or as guest, and reads and clears a one-shot new-highscore flag. For logged-in users it attaches
 * a listener on the user's database record, which can raise formerScore from the server copy and
 * sets formerScoreRead. setScore, run by the delayed runnable, shows the texts and writes the best
 * back only after that answer. onDestroy cancels the runnable and detaches the listener.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class scoreActivity extends AppCompatActivity {

    SharedPreferences sharedPreferences;
    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    /**
     * Kept so onDestroy can detach it; stays null for logged-out users, whose removal is skipped.
     */
    ChildEventListener childEventListener;

    TextView yeahTextView, scoreTextView, collectTextview, virusesTextview, highscoreTextView, infoTextView;

    boolean loggedIn = false;

    /**
     * Replaced in onCreate by the score extra from the launching intent.
     */
    int score=3;
    /**
     * Best score as a positive number: the negated local preference, possibly raised by
     * getFormerScore, and passed to setScore.
     */
    int formerScore;
    // Set once the database has given its own best; until then nothing is published.
    boolean formerScoreRead = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the delayed runnable can touch views.
     */
    Handler handler = new Handler();
    /**
     * Filled from a one-shot preference; the string "TRUE" selects the new-highscore texts in
     * setScore.
     */
    String newhighscore="";

    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        sharedPreferences = this.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
        String status = sharedPreferences.getString("LoggedIn", "FALSE"); //actually stores a boolean
        loggedIn = Boolean.parseBoolean(status);

        //highscores are stored negated
        if(loggedIn) {
            // Example: a stored "-120" yields formerScore 120; parseInt throws on a value that is
            // not a whole number.
            formerScore = Integer.parseInt(sharedPreferences.getString("highscore" + mAuth.getUid(),"2"))*-1;
            newhighscore = sharedPreferences.getString("justhighscore" + mAuth.getUid(),"");
            // Cleared right after reading, so the new-highscore message appears only on the first
            // score screen after the flag was set.
            sharedPreferences.edit().putString("justhighscore" + mAuth.getUid(),"").apply();

        } else {
            // Guests use fixed keys with no user id, so one guest best is kept per device.
            formerScore = Integer.parseInt(sharedPreferences.getString("highscoreGuest","2"))*-1;
            newhighscore = sharedPreferences.getString("justhighscoreGuest","");
            sharedPreferences.edit().putString("justhighscoreGuest","").apply();

        }


        infoTextView = (TextView)findViewById(R.id.infoTextView);
        yeahTextView = (TextView)findViewById(R.id.yeahTextView);
        scoreTextView = (TextView)findViewById(R.id.scoreTextView);
        highscoreTextView = (TextView)findViewById(R.id.highscoreTextView);
        collectTextview = (TextView) findViewById(R.id.collectTextView);
        virusesTextview = (TextView) findViewById(R.id.virusesTextView);

        // Only the info text shows until setScore runs three seconds later.
        infoTextView.setVisibility(View.VISIBLE);
        yeahTextView.setVisibility(View.INVISIBLE);
        scoreTextView.setVisibility(View.INVISIBLE);
        highscoreTextView.setVisibility(View.INVISIBLE);
        collectTextview.setVisibility(View.INVISIBLE);
        virusesTextview.setVisibility(View.INVISIBLE);

        score = getIntent().getIntExtra("score",5); //gets score from game activity

        // If attaching the listener throws, only a toast appears; formerScoreRead stays false, so
        // setScore writes nothing to the database.
        if(loggedIn) {
            try {
                getFormerScore();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),"Could not connect to database.\n" +
                        "Please check internet connection and\n" +
                        "internet permission.",Toast.LENGTH_LONG).show();
            }
        }

        // Loaded now so it can be ready when the delayed runnable checks it.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

// Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Every callback above is empty; the runnable in onPostCreate polls isAdLoaded instead of
        // reacting to onAdLoaded.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();


    }


    /**
     * Fills the result texts and makes them visible, choosing texts by the new-highscore flag and
     * the login state; it is called with formerScore. On the new-highscore path highscoreTextView
     * is filled but stays invisible, and the message says this run is the new highscore.
     */
    public void setScore(int highScore) {
        if(newhighscore.equals("TRUE")) {
            if(loggedIn) {
                // Written negated, e.g. 120 becomes -120, matching the local sign convention. It is
                // the best known: this run, or the server copy if getFormerScore found it higher.
                if (formerScoreRead) database.child("users").child(mAuth.getUid()).child("score").setValue(highScore*-1);
                scoreTextView.setText(Integer.toString(score));
                highscoreTextView.setText(Integer.toString(highScore));
                virusesTextview.setText("ghosts. This is your new highscore!");

            }  else {
                // Guests get a sign-up prompt instead of a database write.
                scoreTextView.setText(Integer.toString(score));
                highscoreTextView.setText(Integer.toString(highScore));
                virusesTextview.setText("ghosts. This is your new highscore!\n" +
                        "If you sign up, we can publish\n" +
                        "this to the world ranking and\n" +
                        "you can also challenge your friends.");
            }
            infoTextView.setVisibility(View.INVISIBLE);
            yeahTextView.setVisibility(View.VISIBLE);
            scoreTextView.setVisibility(View.VISIBLE);
            highscoreTextView.setVisibility(View.INVISIBLE);
            collectTextview.setVisibility(View.VISIBLE);
            virusesTextview.setVisibility(View.VISIBLE);
        } else {
            // Runs on the non-record path too, so a higher local best reaches the server even
            // then; if the server copy was higher, that same value is written back.
            if (loggedIn && formerScoreRead) {
                    database.child("users").child(mAuth.getUid()).child("score").setValue(highScore*-1);
            }

            scoreTextView.setText(Integer.toString(score));
            highscoreTextView.setText(Integer.toString(highScore));
            virusesTextview.setText("ghosts. Your highscore is");
            infoTextView.setVisibility(View.INVISIBLE);
            yeahTextView.setVisibility(View.VISIBLE);
            scoreTextView.setVisibility(View.VISIBLE);
            highscoreTextView.setVisibility(View.VISIBLE);
            collectTextview.setVisibility(View.VISIBLE);
            virusesTextview.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // After 3000 ms setScore reads formerScore and formerScoreRead; if getFormerScore has not
        // answered by then, nothing is published.
        handler.postDelayed(new Runnable() {
            public void run() {
                setScore(formerScore);
                //show ad below
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    return;
                }
                // Do not show the ad if it is already expired or invalidated
                if (interstitialAd.isAdInvalidated()) {
                    return;
                }
                // Show the ad
                interstitialAd.show();
            }
        }, 3000);

    }

    /**
     * Attaches a child listener on users/<uid>; onChildAdded fires for each existing child and for
     * children added later, and only the score child is used. It keeps the larger of the local and
     * server best in formerScore and saves it back to preferences negated.
     */
    public void getFormerScore() {

        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                if(dataSnapshot.getValue()!=null){
                    try{
                        if(dataSnapshot.getKey().equals("score")){
                            formerScoreRead = true;
                            // Whole numbers come back as Long; toIntExact throws
                            // ArithmeticException if the value does not fit an int, and the cast
                            // throws ClassCastException for other types, both caught below.
                            int currentScore = (Math.toIntExact((Long) dataSnapshot.getValue()))*-1;
                            // Example: the server holds -150, so currentScore is 150; with
                            // formerScore 120 it becomes 150 and "-150" is saved locally.
                            if(currentScore > formerScore) {
                                formerScore = currentScore;
                                sharedPreferences.edit().putString("highscore" + mAuth.getUid(),String.valueOf(currentScore*-1)).apply();
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        try{
                            if(dataSnapshot.getKey().equals("score")){
                                // Second attempt with an Integer cast; formerScoreRead is already
                                // true from the first attempt, and any failure here is only
                                // logged, leaving formerScore unchanged.
                                int currentScore = ((Integer)dataSnapshot.getValue())*-1;
                                if(currentScore > formerScore) {
                                    formerScore = currentScore;
                                    sharedPreferences.edit().putString("highscore" + mAuth.getUid(),String.valueOf(currentScore*-1)).apply();
                                }
                            }
                        } catch (Exception f){
                            f.printStackTrace();
                        }
                    }


                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {}

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {}

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {}

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {}
        };


        // This listener stays attached until onDestroy removes it from the same path.
        database.child("users").child(mAuth.getUid()).addChildEventListener(childEventListener);



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending 3-second runnable so setScore and the ad do not run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if(loggedIn) {
            try {
                database.child("users").child(mAuth.getUid()).removeEventListener(childEventListener); //makes sure the database listener is removed
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The null check guards destroy for the case where onCreate stopped before the ad was
        // created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();

    }
}

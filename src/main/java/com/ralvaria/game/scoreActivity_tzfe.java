/*
 * Shows the result screen after a round, using the "TZFE" preference keys and the "tzfescore"
 * database field. The player's best is read from preferences in negated form. For a signed-in
 * player, a child listener on users/<uid> may raise that best from the database value. A runnable
 * posted for three seconds after creation calls setScore to show the round's score and the best.
 * It publishes the best only once the database value has been read, then shows a loaded
 * interstitial ad. onDestroy cancels the runnable, removes the listener and destroys the ad.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.Intent;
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

public class scoreActivity_tzfe extends AppCompatActivity {

    TextView highscoreTextView;
    TextView scoreTextView;
    TextView collectTextview;
    TextView virusesTextview;
    TextView infoTextView;
    TextView yeahTextView;
    SharedPreferences sharedPreferences;
    boolean loggedIn = false;
    /**
     * Best in display form, equal to the stored preference value times -1. A stored "-300" gives
     * 300, and the default "2" gives -2.
     */
    int formerScore;
    // Set once the database has given its own best; until then nothing is published.
    boolean formerScoreRead = false;
    Handler handler = new Handler();
    /**
     * Overwritten in onCreate by the "score" intent extra, which falls back to 5 if absent.
     */
    int score = 3;
    /**
     * "TRUE" marks that the last round set a new best; any other value, empty included, selects
     * the plain highscore branch in setScore.
     */
    String newhighscore = "";
    DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    /**
     * Stored so onDestroy can remove exactly the listener that getFormerScore added.
     */
    ChildEventListener childEventListener;

    //ad
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_tzfe);

        sharedPreferences = this.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);


        // parseBoolean treats only "true", in any letter case, as signed in; the missing-key
        // default "FALSE" means guest.
        loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn", "FALSE"));

        if (loggedIn) {
            // Signed-in keys end with the user id, so several accounts on one device keep separate
            // bests and flags.
            formerScore = Integer.parseInt(sharedPreferences.getString("highscoreTZFE"+mAuth.getUid(), "2"))*-1;
            newhighscore = sharedPreferences.getString("justhighscoreTZFE" + mAuth.getUid(), "");
            // Reading the flag also clears it, so the new-highscore text appears only on the first
            // showing after that round.
            sharedPreferences.edit().putString("justhighscoreTZFE" + mAuth.getUid() , "").apply();

        } else {
            formerScore = Integer.parseInt(sharedPreferences.getString("highscoreTZFEGuest", "2"))*-1;
            newhighscore = sharedPreferences.getString("justhighscoreTZFEGuest", "");
            sharedPreferences.edit().putString("justhighscoreTZFEGuest", "").apply();
        }

        infoTextView = (TextView) findViewById(R.id.infoTextView);
        yeahTextView = (TextView) findViewById(R.id.yeahTextView);
        scoreTextView = (TextView) findViewById(R.id.scoreTextView);
        highscoreTextView = (TextView) findViewById(R.id.highscoreTextView);
        collectTextview = (TextView) findViewById(R.id.collectTextView);
        virusesTextview = (TextView) findViewById(R.id.virusesTextView);

        // Until the delayed setScore call, only the info text is visible.
        infoTextView.setVisibility(View.VISIBLE);
        yeahTextView.setVisibility(View.INVISIBLE);
        scoreTextView.setVisibility(View.INVISIBLE);
        highscoreTextView.setVisibility(View.INVISIBLE);
        collectTextview.setVisibility(View.INVISIBLE);
        virusesTextview.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        // The round's result is displayed next to the best but never compared with it in this
        // screen.
        score = intent.getIntExtra("score", 5);


        // Guests skip the database entirely, and their best comes only from preferences.
        if (loggedIn) {
            try {
                getFormerScore();
            } catch (Exception e) {
                e.printStackTrace();
                // Shown only when attaching the listener throws immediately; later database errors
                // reach the empty onCancelled.
                Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();

            }
        }


        //ad
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID_TZFE");

        // Loading starts during onCreate so the ad can be ready by the delayed runnable. The
        // listener callbacks are all empty, so nothing reacts to load or display events.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, final AdError adError) {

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
        });
        interstitialAd.loadAd();



    }

    /**
     * Fills the views with the round's score and the given best, then makes them visible. For a
     * signed-in player whose database value has arrived, it writes the best negated, e.g. 2048
     * becomes -2048 under users/<uid>/tzfescore.
     */
    public void setScore(int highscore) {

        if (newhighscore.equals("TRUE")) {
            if (loggedIn) {
                // Publishing waits for formerScoreRead so a best known only from preferences
                // cannot replace a higher database value not yet received.
                if (formerScoreRead) database.child("users").child(mAuth.getUid()).child("tzfescore").setValue(highscore * -1);
                scoreTextView.setText(Integer.toString(score));
                highscoreTextView.setText(Integer.toString(highscore));
                virusesTextview.setText("This is your new highscore!");
            } else {
                scoreTextView.setText(Integer.toString(score));
                highscoreTextView.setText(Integer.toString(highscore));
                virusesTextview.setText("This is your new highscore!\nIf you sign up, we can publish\nthis to the world ranking and\nyou can also challenge your friends.");
            }
            infoTextView.setVisibility(View.INVISIBLE);
            yeahTextView.setVisibility(View.VISIBLE);
            scoreTextView.setVisibility(View.VISIBLE);
            // The new-highscore layout hides the best view and keeps the score view and the
            // new-highscore message.
            highscoreTextView.setVisibility(View.INVISIBLE);
            collectTextview.setVisibility(View.VISIBLE);
            virusesTextview.setVisibility(View.VISIBLE);

        } else {
            // Uses the same condition as the branch above: only a signed-in player whose database
            // value has been read gets a write.
            if (loggedIn && formerScoreRead) {
                database.child("users").child(mAuth.getUid()).child("tzfescore").setValue(highscore * -1);
            }
            scoreTextView.setText(Integer.toString(score));
            highscoreTextView.setText(Integer.toString(highscore));
            virusesTextview.setText("Your highscore is");
            infoTextView.setVisibility(View.INVISIBLE);
            yeahTextView.setVisibility(View.VISIBLE);
            scoreTextView.setVisibility(View.VISIBLE);
            highscoreTextView.setVisibility(View.VISIBLE);
            collectTextview.setVisibility(View.VISIBLE);
            virusesTextview.setVisibility(View.VISIBLE);

        }


    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The three-second delay lets the database reply update formerScore before display. A
        // reply arriving afterwards still updates formerScore and preferences, but the views keep
        // the earlier value.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setScore(formerScore);
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // An invalidated ad is not shown; the score views are already updated, so the
                    // early return loses nothing else.
                    if (interstitialAd.isAdInvalidated()) {
                        return;
                    }
                    // Show the ad
                    interstitialAd.show();
                }
            }
        }, 3000);
    }


    /**
     * Listens on users/<uid>. onChildAdded runs for every existing child and every child added
     * later, and only the "tzfescore" key changes state.
     */
    public void getFormerScore() {

        childEventListener = new ChildEventListener() {

            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                if (dataSnapshot.getValue() != null) {
                    try {
                        // The read flag is set before conversion, so publishing is enabled even
                        // when neither conversion below succeeds.
                        if (dataSnapshot.getKey().equals("tzfescore")) {
                            formerScoreRead = true;
                            // A whole number arrives as Long; toIntExact throws if it does not fit
                            // in an int, which leads to the fallback. Example: stored -512 gives
                            // 512, which beats formerScore 256, so preferences get "-512".
                            int newScore = Math.toIntExact((Long) dataSnapshot.getValue()) * -1;
                            if (newScore > formerScore) {
                                formerScore= newScore;
                                sharedPreferences.edit().putString("highscoreTZFE"+mAuth.getUid() , String.valueOf(newScore*-1)).apply();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            if (dataSnapshot.getKey().equals("tzfescore")) {
                                // Fallback for a value that is not a Long. If it cannot be cast to
                                // int either, the error is only logged and formerScore keeps its
                                // value.
                                int newScore = (int) dataSnapshot.getValue() * -1;
                                if (newScore > formerScore) {
                                    formerScore = newScore;
                                    sharedPreferences.edit().putString("highscoreTZFE"+mAuth.getUid() , String.valueOf(newScore*-1)).apply();
                                }
                            }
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
        // The listener stays attached until onDestroy removes it.
        database.child("users").child(mAuth.getUid()).addChildEventListener(childEventListener);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages keeps setScore and the ad from running on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        // Only signed-in players attached a listener; a failure while removing it is logged so the
        // ad below is still destroyed.
        if (loggedIn) {
            try {
                database.child("users").child(mAuth.getUid()).removeEventListener(childEventListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Shows the result screen after a round of the buzz game. It takes the run's score from the
 * launching intent, and the stored best and a one-shot new-highscore flag from shared preferences.
 * For signed-in players it also listens on the user's node in the Firebase realtime database,
 * which may raise that best. Three seconds after creation a posted task calls setScore with
 * formerScore; that call picks the layout and, once the remote best has been read, writes the best
 * back to the database. The same task shows the interstitial ad loaded in onCreate if it is ready,
 * and onDestroy cancels the task, detaches the listener and frees the ad.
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

public class scoreActivity_buzz extends AppCompatActivity {

    TextView highscoreTextView;
    TextView scoreTextView;
    TextView yeahTextView;
    TextView infoTextView;
    TextView collectTextview;
    TextView virusesTextview;
    boolean loggedIn = false;


    /**
     * Replaced in onCreate by the intent extra, so 3 is only the value before that.
     */
    int score = 3;
    /**
     * The best score as a positive number: it starts from the negated preference and the database
     * listener may raise it before setScore reads it.
     */
    int formerScore;
    // Set once the database has given its own best; until then nothing is published.
    boolean formerScoreRead = false;
    Handler handler = new Handler();

    /**
     * Holds "TRUE" when this run was flagged as a new best; it is read once from preferences and
     * then cleared there.
     */
    String newhighscore = "";

    DatabaseReference database = FirebaseDatabase.getInstance().getReference();
     FirebaseAuth mAuth = FirebaseAuth.getInstance();
    ChildEventListener childEventListener;
    SharedPreferences sharedPreferences;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_score_buzz);
        sharedPreferences = this.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
        // Boolean.parseBoolean is true only for "true" in any case, so any other stored string
        // makes the player a guest.
        loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn","FALSE"));

        // Highscores are stored negated
        if(loggedIn){
            // With nothing stored, the default "2" gives a formerScore of -2. The key ends with
            // the user id, so each account keeps its own best apart from the guest key.
            formerScore = Integer.parseInt(sharedPreferences.getString("highscoreBUZZ"+mAuth.getUid(),"2"))*-1;
            newhighscore = sharedPreferences.getString("justhighscoreBUZZ"+mAuth.getUid(),"");
            // Clearing the flag right after reading it means the new-highscore layout shows only
            // on the first visit after that run; a later visit reads "" and takes the plain
            // branch.
            sharedPreferences.edit().putString("justhighscoreBUZZ"+mAuth.getUid(),"").apply();
        } else{
            formerScore = Integer.parseInt(sharedPreferences.getString("highscoreBUZZGuest","2"))*-1;
            newhighscore = sharedPreferences.getString("justhighscoreBUZZGuest","");
            sharedPreferences.edit().putString("justhighscoreBUZZGuest","").apply();
        }

        infoTextView = findViewById(R.id.infoTextView);
        yeahTextView = findViewById(R.id.yeahTextView);
        scoreTextView = findViewById(R.id.scoreTextView);
        highscoreTextView = findViewById(R.id.highscoreTextView);
        collectTextview = findViewById(R.id.collectTextView);
        virusesTextview = findViewById(R.id.virusesTextView);
        // Only the info text shows until the delayed setScore swaps the views.
        infoTextView.setVisibility(View.VISIBLE);
        yeahTextView.setVisibility(View.INVISIBLE);
        scoreTextView.setVisibility(View.INVISIBLE);
        highscoreTextView.setVisibility(View.INVISIBLE);
        collectTextview.setVisibility(View.INVISIBLE);
        virusesTextview.setVisibility(View.INVISIBLE);


        // The default 5 applies when the intent carries no score extra.
        score = getIntent().getIntExtra("score", 5);
        if(loggedIn) {
            // Only signed-in players attach the listener; if attaching throws, a toast is shown
            // and the screen keeps the locally stored best.
            try {
                getFormerScore();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Could not connect to database." +
                        "\n" +
                        "Please check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();
            }
        }

        interstitialAd = new InterstitialAd(this, "YOUR_BUZZ_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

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
        });
        // Loading starts here so the ad has the three-second delay to become ready.
        interstitialAd.loadAd();

    }

    /**
     * Fills the text views and sets visibility for one of two layouts: the new-highscore branch
     * shows the run's score with its message and keeps the highscore number hidden, and the other
     * branch shows both numbers. Both branches publish highScore negated under
     * users/<uid>/buzzscore, and only for signed-in players whose remote value has been read.
     */
    public void setScore(int highScore) {
        if(newhighscore.equals("TRUE")){
            if(loggedIn) {
                // The best known becomes the stored best, e.g. a score of 12 is written as -12: this
                // run, or the database's own best if getFormerScore found it higher.
                if (formerScoreRead) database.child("users").child(mAuth.getUid()).child("buzzscore").setValue(highScore*-1);
                scoreTextView.setText(Integer.toString(score));
                highscoreTextView.setText(Integer.toString(highScore));
                virusesTextview.setText("This is your new highscore!");
            } else {
                scoreTextView.setText(Integer.toString(score));
                highscoreTextView.setText(Integer.toString(highScore));
                virusesTextview.setText("This is your new highscore!\nIf you sign up, we can publish" +
                        "\nthis to the world ranking and\nyou can also challenge your friends.");
            }
            infoTextView.setVisibility(View.INVISIBLE);
            yeahTextView.setVisibility(View.VISIBLE);
            scoreTextView.setVisibility(View.VISIBLE);
            highscoreTextView.setVisibility(View.INVISIBLE);
            collectTextview.setVisibility(View.VISIBLE);
            virusesTextview.setVisibility(View.VISIBLE);
        } else {
            // Even without a new best the known best is written again, e.g. a formerScore of 30
            // stores -30.
            if (loggedIn && formerScoreRead) {
                database.child("users").child(mAuth.getUid()).child("buzzscore").setValue(highScore*-1);
            }
            scoreTextView.setText(Integer.toString(score));
            highscoreTextView.setText(Integer.toString(highScore));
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
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The delay gives the listener time to raise formerScore. The Handler is created with the
        // activity, so run() executes on the main thread where the views may be changed.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                setScore(formerScore);

                // The ad is shown only if it has loaded and is not invalidated; otherwise the
                // screen stays without an ad.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated()) {
                        return;
                    }
                    interstitialAd.show();
                }

            }
        }, 3000);
    }

    /**
     * Registers a child listener on users/<uid>. onChildAdded fires for each existing child and
     * for children added later, and only the buzzscore child is used. Its value is cast to long,
     * narrowed with Math.toIntExact and negated before the comparison.
     */
    public void getFormerScore() {
        childEventListener = new ChildEventListener() {

            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                if (dataSnapshot.getValue() != null) {
                    try {
                        int currentScore;
                        if (dataSnapshot.getKey().equals("buzzscore")) {  // Filter by key
                            // The flag is set before the conversion, so even a value that fails to
                            // convert lets setScore publish the local best.
                            formerScoreRead = true;
                            currentScore = (Math.toIntExact((long) dataSnapshot.getValue())) * -1;
                            // Compared un-negated, the larger wins: a stored -40 gives 40,
                            // replacing a formerScore of 30 and saving "-40".
                            if (currentScore > formerScore) {
                                formerScore = currentScore;
                                // Storing the negated form keeps preferences in the same format
                                // onCreate parses, so the next visit starts from this best.
                                sharedPreferences.edit().putString("highscoreBUZZ" + mAuth.getUid(),String.valueOf(currentScore*-1)).apply();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            int currentScore;
                            if (dataSnapshot.getKey().equals("buzzscore")) {  // Filter by key
                                currentScore = ((int) dataSnapshot.getValue()) * -1;
                                if (currentScore > formerScore) {
                                    formerScore = currentScore;
                                    sharedPreferences.edit().putString("highscoreBUZZ" + mAuth.getUid(),String.valueOf(currentScore*-1)).apply();
                                }

                            }
                        } catch (Exception f) {
                            f.printStackTrace();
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

        // The listener is kept in childEventListener so onDestroy can remove it from the same
        // path.
        database.child("users").child(mAuth.getUid()).addChildEventListener(childEventListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
     }

    @Override
    protected void onDestroy() {
        // Drops the pending setScore task so it cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // The listener is attached only for logged-in users, so only they detach it; a failure is
        // logged.
        if(loggedIn) {
            try{ database.child("users").child(mAuth.getUid()).removeEventListener(childEventListener);} catch (Exception e) {e.printStackTrace();}
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}

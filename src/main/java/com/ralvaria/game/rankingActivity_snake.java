/*
 * Shows a snake high-score table with two tabs, a global top list and the signed-in user's
 * friends, both read from a Firebase Realtime Database and shown in one ListView that swaps
 * between two adapters. onCreate starts the two loads only when a stored login flag is true;
 * otherwise a notice replaces the list. Each load first gets a set of user keys, then reads each
 * listed user once. Every reply re-sorts all replies so far by score into the shown rows. Scores
 * are stored negated and flipped back for display, and the friends listener stays attached until
 * onDestroy removes it.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class rankingActivity_snake extends AppCompatActivity {

    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    /**
     * Set from the stored "LoggedIn" string in onCreate; it gates both loads and the listener
     * removal in onDestroy.
     */
    boolean loggedIn = false;
    SharedPreferences sharedPreferences;

    DatabaseReference database = FirebaseDatabase.getInstance().getReference();

    HashMap<String, String> mHashMap;
    TextView notLoggedIn;
    /**
     * Holds whichever list listener was built last; onCreate builds the friends one after the
     * world one, so onDestroy removes the friends listener through this field.
     */
    ValueEventListener valueEventListener;
    /**
     * Overwritten by every per-user read; only the latest is kept, since Firebase drops
     * single-value listeners after they fire.
     */
    ValueEventListener valueEventListener2;
    /**
     * Rows for the world adapter, each mapping posKey, nameKey and scoreKey to text; it is only
     * cleared and refilled in place, never reassigned after onCreate.
     */
    private ArrayList<HashMap<String, String>> worldRanking;
    private ArrayList<HashMap<String, String>> friendsRanking;
    ListView ranking;
    CustomListView customListViewWorld;
    CustomListView customListViewFriends;
    Button worldButton;
    Button friendsButton;



    /**
     * True while the friends adapter is on the list; the tab handlers use it to do nothing when
     * their tab is already shown.
     */
    boolean friendsAcv = false;

    ArrayList<String> worldRankingKeys = new ArrayList<String>();
    ArrayList<String> friendsRankingKeys = new ArrayList<String>();

    /**
     * Names and scores received so far for the world list, index-aligned so entry i of each
     * belongs to one user; the lists ending in 2 are scratch copies used up by the sort.
     */
    ArrayList<String> wrNames = new ArrayList<String>();
    ArrayList<Integer> wrScores = new ArrayList<>();
    ArrayList<String> wrNames2 = new ArrayList<String>();
    ArrayList<Integer> wrScores2 =  new ArrayList<>();

    int posCounter = 0;
    int posCounterFr = 0;

    /**
     * Friends counterparts of the world name and score lists, kept index-aligned the same way.
     */
    ArrayList<String> frNames = new ArrayList<String>();
    ArrayList<Integer> frScores = new ArrayList<>();
    ArrayList<String> frNames2 = new ArrayList<String>();
    ArrayList<Integer> frScores2 =  new ArrayList<>();
    HashMap<String, String> mHashMapF = new HashMap<>();
    HashMap<Integer, String> mHashMapFTemp =  new HashMap<>();

    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_snake);

        sharedPreferences = getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);

        // parseBoolean ignores case, so only a stored "true" in any casing logs the user in; a
        // missing key falls back to "FALSE".
        loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn", "FALSE"));

        worldButton = (Button)findViewById(R.id.worldButton);
        friendsButton = (Button)findViewById(R.id.friendsButton);

        // The larger 24sp text marks the active tab; the world tab starts active to match the
        // adapter set below.
        worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
        worldButton.setShadowLayer(30,0,0,Color.BLACK);
        friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        friendsButton.setShadowLayer(30,0,0,Color.BLACK);

        worldRanking = new ArrayList<HashMap<String, String>>();
        friendsRanking = new ArrayList<HashMap<String, String>>();


        // Makes a single placeholder row, and the same map object goes into both lists until the
        // first results clear them.
        for(int i = 0; i< 1; i++){

            HashMap<String, String> map = new HashMap<>();

            map.put("posKey"," ");
            map.put("nameKey","Please wait loading data");
            map.put("scoreKey"," ");

            worldRanking.add(map);
            friendsRanking.add(map);
        }

        ranking = (ListView)findViewById(R.id.rankingPosListView);

        customListViewWorld = new CustomListView(worldRanking, getApplicationContext());
        customListViewFriends = new CustomListView(friendsRanking, getApplicationContext());
        ranking.setAdapter(customListViewWorld);

        // Each load has its own try, so an exception in the world load still lets the friends load
        // start.
        try {
            if (loggedIn) {
                getWorldRanking();
            }
        }
        catch (Exception e){        e.printStackTrace();
            if(loggedIn) {
                Toast.makeText(getApplicationContext(), "Could not connect to database.\n" +
                        "Please check internet connection and\n" +
                        "internet permission.", Toast.LENGTH_LONG).show();
            }
        }

        try{
            if (loggedIn) {
                // Runs after getWorldRanking so valueEventListener ends up holding the friends
                // listener that onDestroy removes.
                getFriendsRanking();
            }

        }
        catch (Exception e){        e.printStackTrace();
            if(loggedIn) {
                Toast.makeText(getApplicationContext(), "Could not connect to database.\n" +
                        "Please check internet connection and\n" +
                        "internet permission.", Toast.LENGTH_LONG).show();
            }
        }



        notLoggedIn = (TextView)findViewById(R.id.logInForRanking);
        // Logged-out users see the notice instead of the list.
        if(loggedIn){
            notLoggedIn.setVisibility(View.INVISIBLE);
            ranking.setVisibility(View.VISIBLE);
        }
        else {
            notLoggedIn.setVisibility(View.VISIBLE);
            ranking.setVisibility(View.INVISIBLE);
        }

        // The banner is added to its container and loaded here, and destroyed in onDestroy.
        adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    public void showWorldRanking(View view){
        if(friendsAcv) {
            worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
            friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            // Swapping adapters is how the tab changes; both row lists keep updating whichever one
            // is shown.
            ranking.setAdapter(customListViewWorld);
            customListViewWorld.notifyDataSetChanged();
            friendsAcv = false;
        }

    }

    public void showFriendsRanking(View view) {
        if(!friendsAcv) {
            worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);

            ranking.setAdapter(customListViewFriends);
            customListViewFriends.notifyDataSetChanged();

            friendsAcv = true;
        }
    }

    public void getFriendsRanking(){

        // This listener stays attached, so every change under the user's friends node reruns it,
        // clearing names, scores and rows before each friend's record is requested again.
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                friendsRankingKeys.clear();
                friendsRanking.clear();
                frNames.clear();
                frScores.clear();
                posCounterFr = 1;

                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {

                    friendsRankingKeys.add(postSnapshot.getKey());

                    // Each key starts its own single read of users/<key>; replies can arrive in
                    // any order and each one rebuilds the whole list.
                    assignInfoFR(postSnapshot.getKey(), posCounterFr);

                    posCounterFr++;

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError){

            }
        };

        // The friends node is keyed by the signed-in user's id; onDestroy removes the listener
        // from this same path.
        database.child("friends").child(mAuth.getUid()).addValueEventListener(valueEventListener);
    }

    public void assignInfoFR(String userKey, int position){

        valueEventListener2 = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if(dataSnapshot.getValue() != null){

                    UserRankingObject userRankingObject = dataSnapshot.getValue(UserRankingObject.class);
                    frNames.add(userRankingObject.nickname);
                    // scores are stored negated, so flip the sign for display
                    if(userRankingObject.snakescore*-1 > 0) {
                        // The flip is cast to int, so a stored -120 shows as 120, while a stored 0
                        // or 15 takes the else branch and shows as 0.
                        int score = (int) (userRankingObject.snakescore*-1);
                        frScores.add(score);
                    }
                    else{
                        frScores.add(0);
                    }

                    // Fresh copies let the sort below use them up while frNames and frScores keep
                    // every reply for the next rebuild.
                    frScores2 = new ArrayList<Integer>();
                    frNames2 = new ArrayList<String>();

                    for(int i =0; i < frScores.size();i++){
                        frScores2.add(frScores.get(i));
                    }

                    for(int i =0; i < frNames.size();i++){
                        frNames2.add(frNames.get(i));
                    }

                    // Rows are rebuilt from scratch on each reply, so the list grows by one sorted
                    // row per friend that has answered.
                    friendsRanking.clear();

                    // repeatedly take the highest remaining score to build the sorted list
                    for(int i =0; i< (frScores.size()); i++) {

                        Integer maxVal = Collections.max(frScores2);

                        // indexOf finds the lowest index, so ties go to the earlier reply: scores
                        // [30, 80, 30] give row 1 as 80, row 2 as the first 30 and row 3 as the
                        // second 30.
                        Integer maxIndex = frScores2.indexOf(maxVal);

                        mHashMap = new HashMap<>();
                        mHashMap.put("posKey", Integer.toString(i+1));
                        mHashMap.put("nameKey", frNames2.get(maxIndex));
                        mHashMap.put("scoreKey", String.valueOf(frScores2.get(maxIndex)));
                        friendsRanking.add(mHashMap);

                        // The int cast selects List.remove(int index); an Integer argument would
                        // call remove(Object) and delete by value. Removing the same index from
                        // both copies keeps names aligned with scores.
                        frScores2.remove((int)maxIndex);
                        frNames2.remove((int)maxIndex);

                    }

                // The friends adapter is told to redraw only after the full rebuild, so it never
                // shows a half-sorted list.
                customListViewFriends.notifyDataSetChanged();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError){

            }
        };

        // A single read, so each friend is fetched once per change of the friends node.
        database.child("users").child(userKey).addListenerForSingleValueEvent(valueEventListener2);
    }

    public void getWorldRanking(){

        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Runs once, because the query below is a single read; it resets keys and rows
                // before the per-user reads start.
                worldRankingKeys.clear();
               worldRanking.clear();
                posCounter = 1;

                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    worldRankingKeys.add(postSnapshot.getKey());

                        // Each of the up to 20 keys starts a single read of that user's record,
                        // handled by assignInfoWR.
                        assignInfoWR(postSnapshot.getKey(), posCounter);

                    posCounter++;

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError){

            }
        };


        // The query sorts ascending on negated scores, so the first 20 children are the 20 highest
        // real scores. For example, a stored -50 comes before -10, so 50 ranks above 10. This
        // query is read once, and so is each user it lists.
        database.child("users").orderByChild("snakescore").limitToFirst(20).addListenerForSingleValueEvent(valueEventListener);

    }

    public void assignInfoWR(String userKey, int position){

        valueEventListener2 = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if(dataSnapshot.getValue() != null){

                    UserRankingObject userRankingObject = dataSnapshot.getValue(UserRankingObject.class);
                    // Same conversion and sort as the friends path, over wrNames and wrScores;
                    // rows are numbered by sorted position, not by the order of the query or of
                    // replies.
                    wrNames.add(userRankingObject.nickname);
                    // scores are stored negated, so flip the sign for display
                    if(userRankingObject.snakescore*-1 > 0) {
                        int score = (int) (userRankingObject.snakescore*-1);
                        wrScores.add(score);
                    }
                    else{
                        wrScores.add(0);
                    }

                    wrScores2 = new ArrayList<Integer>();
                    wrNames2 = new ArrayList<String>();

                    for(int i =0; i < wrScores.size();i++){
                        wrScores2.add(wrScores.get(i));
                    }

                    for(int i =0; i < wrNames.size();i++){
                        wrNames2.add(wrNames.get(i));
                    }

                    worldRanking.clear();

                    // repeatedly take the highest remaining score to build the sorted list
                    for(int i =0; i< (wrScores.size()); i++) {

                        // Ties keep the earlier reply first, as in the friends sort.
                        Integer maxVal = Collections.max(wrScores2);

                        Integer maxIndex = wrScores2.indexOf(maxVal);

                        mHashMap = new HashMap<>();
                        mHashMap.put("posKey", Integer.toString(i+1));
                        mHashMap.put("nameKey", wrNames2.get(maxIndex));
                        mHashMap.put("scoreKey", String.valueOf(wrScores2.get(maxIndex)));
                        worldRanking.add(mHashMap);

                        // The int casts pick the index overloads of remove, keeping wrNames2 and
                        // wrScores2 aligned.
                        wrScores2.remove((int)maxIndex);
                        wrNames2.remove((int)maxIndex);
                    }

                    // Redraws the world list once the sorted rows are complete.
                    customListViewWorld.notifyDataSetChanged();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError){

            }
        };

        // A single read per user, so nothing needs removing later.
        database.child("users").child(userKey).addListenerForSingleValueEvent(valueEventListener2);
    }

    @Override
    protected void onDestroy() {
        // The friends listener is the only one that stays attached; the users are read once.
        if (loggedIn) {
            // Removal must use the same path and listener object that getFriendsRanking attached,
            // or the listener keeps firing after the activity is gone.
            database.child("friends").child(mAuth.getUid()).removeEventListener(valueEventListener);
        }
        // The banner is destroyed before super.onDestroy so it is released while the activity
        // still exists.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling.
        finish();
    }
}

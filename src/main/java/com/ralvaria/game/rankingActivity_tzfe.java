/*
 * Shows a two-tab leaderboard, world and friends, in one ListView whose adapter the tab buttons
 * swap. For a logged-in user, onCreate starts two Firebase reads: a one-time query for at most 20
 * users ordered by tzfescore, and a live listener on the user's friends list. Each key either read
 * returns triggers a one-time read of that user's record in assignInfoWR or assignInfoFR. Each
 * reply appends the name and un-negated score to parallel lists, then rebuilds the whole visible
 * ranking, sorted by score descending. Rows are maps with posKey, nameKey and scoreKey entries
 * that the CustomListView adapters render.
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

import androidx.annotation.NonNull;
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

public class rankingActivity_tzfe extends AppCompatActivity {


    FirebaseAuth mAuth=FirebaseAuth.getInstance();
    /**
     * Parsed from the LoggedIn preference in onCreate; it gates every database call here and the
     * listener removal in onDestroy.
     */
    boolean loggedIn = false;
    SharedPreferences sharedPreferences;

    DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    /**
     * getWorldRanking and getFriendsRanking both assign this field, and each assignment replaces
     * the last, so after onCreate it holds the friends listener that onDestroy detaches.
     */
    ValueEventListener valueEventListener;
    /**
     * Overwritten by every assignInfoWR and assignInfoFR call, so only the latest listener is
     * referenced; those reads are single-value, so none is removed later.
     */
    ValueEventListener valueEventListener2;

    TextView notLoggedIn;
    ListView ranking;
    Button worldButton,friendsButton;


    /**
     * True while the friends adapter is shown; the tab handlers check it so a tap on the tab that
     * is already active does nothing.
     */
    boolean friendsAcv=false;

    CustomListView customListViewWorld;
    CustomListView customListViewFriends;

    /**
     * Row lists for the two adapters; after onCreate they are cleared and refilled in place and
     * never reassigned.
     */
    private ArrayList<HashMap<String, String>> worldRanking, friendsRanking;

    ArrayList<String> worldRankingKeys = new ArrayList<String>();
    ArrayList<String> friendsRankingKeys = new ArrayList<String>();

    /**
     * Parallel lists: index i of wrNames and wrScores is the same user, in the order the user
     * reads answered; the ...2 lists are scratch copies that the sort consumes.
     */
    ArrayList<String> wrNames = new ArrayList<String>();
    ArrayList<Integer> wrScores = new ArrayList<Integer>();
    ArrayList<String> wrNames2 = new ArrayList<String>();
    ArrayList<Integer> wrScores2 = new ArrayList<Integer>();

    private AdView adView;

    /**
     * Scratch reference for the row being built; every row gets a new map, so rows already added
     * are not changed.
     */
    HashMap<String, String> mHashMap;

    /**
     * Incremented once per returned key and passed to the assign methods as position.
     */
    int posCounter = 0;
    int posCounterFr = 0;

    /**
     * Friends counterparts of the world lists, with the same index pairing between names and
     * scores.
     */
    ArrayList<String> frNames = new ArrayList<String>();
    ArrayList<Integer> frScores = new ArrayList<Integer>();
    ArrayList<String> frNames2 = new ArrayList<String>();
    ArrayList<Integer> frScores2 = new ArrayList<Integer>();

    HashMap<String,String> mHashMapF = new HashMap<String, String>();
    HashMap<Integer,String> mHashMapFTemp = new HashMap<Integer, String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //gets boolean var to check if user is logged in
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_tzfe);
        sharedPreferences = this.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
        String status = sharedPreferences.getString("LoggedIn", "FALSE"); //actually stores a boolean
        // parseBoolean ignores case and returns false for anything but "true", so the "FALSE"
        // default means logged out.
        loggedIn = Boolean.parseBoolean(status);
        worldButton=findViewById(R.id.worldButton);
        friendsButton=findViewById(R.id.friendsButton);
        // The larger text marks the active tab; world starts active, matching the adapter set
        // below and friendsAcv starting false.
        worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
        worldButton.setShadowLayer(30, 0, 0, Color.BLACK);
        friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        friendsButton.setShadowLayer(30, 0, 0, Color.BLACK);

        worldRanking = new ArrayList<HashMap<String, String>>();
        friendsRanking = new ArrayList<HashMap<String, String>>();

        //temp data for view so it doesn't look empty before loading the real data
        for (int i = 0; i < 1; i++) {
            // The loop runs once, and the same loading row goes into both lists; each list drops
            // it when its first real data clears the list.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("posKey", " ");
            map.put("nameKey", "Please wait loading data");
            map.put("scoreKey"," ");
            worldRanking.add(map);
            friendsRanking.add(map);
        }

        ranking = (ListView)findViewById(R.id.rankingPosListView); //here the listView


        customListViewWorld = new CustomListView(worldRanking, getApplicationContext());
        customListViewFriends = new CustomListView(friendsRanking, getApplicationContext());

        ranking.setAdapter(customListViewWorld);

        //call method to get ranking

        try {
            // The two fetches sit in separate try blocks, so a failure starting one does not stop
            // the other; an error only shows a toast.
            if(loggedIn) getWorldRanking(); //refreshes list
        } catch (Exception e){
            e.printStackTrace();
            if(loggedIn) Toast.makeText(getApplicationContext(),"Could not connect to database.\n" +
                    "Please check internet connection and\n" +
                    "internet permission.",Toast.LENGTH_LONG).show();
        }

        try {
            // Must run after getWorldRanking, because both assign the shared valueEventListener
            // field and onDestroy removes whatever it holds from the friends path.
            if(loggedIn) getFriendsRanking();
        } catch (Exception e){
            e.printStackTrace();
            if(loggedIn) Toast.makeText(getApplicationContext(),"Could not connect to database.\n" +
                    "Please check internet connection and\n" +
                    "internet permission.",Toast.LENGTH_LONG).show();
        }

        notLoggedIn = (TextView)findViewById(R.id.logInForRanking);
        // Logged-out users see only the sign-in hint; the list stays hidden and no data was
        // requested.
        if(loggedIn) {
            notLoggedIn.setVisibility(View.INVISIBLE);
            ranking.setVisibility(View.VISIBLE);
        } else {
            notLoggedIn.setVisibility(View.VISIBLE);
            ranking.setVisibility(View.INVISIBLE);
        }

        // The banner is created for every user, logged in or not, and is destroyed in onDestroy.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Switches the shared ListView to the world adapter and swaps the tab text sizes back; it does
     * nothing if world is already active.
     */
    public void showWorldRanking(View view) {
        if(friendsAcv) {
            worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
            friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            ranking.setAdapter(customListViewWorld);
            customListViewWorld.notifyDataSetChanged();

            friendsAcv = false;
        }
    }

    /**
     * Mirror of showWorldRanking: attaches the friends adapter and enlarges the friends tab text,
     * once per switch.
     */
    public void showFriendsRanking(View view) {
        if(!friendsAcv) {
            worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
            ranking.setAdapter(customListViewFriends);
            customListViewFriends.notifyDataSetChanged();

            friendsAcv=true;
        }
    }

    /**
     * Attaches a persistent listener to friends/<uid>, so it fires with the current list and again
     * on every change. Each firing resets keys, rows and the accumulated names and scores, then
     * requests each friend's record. Only the child keys, the friends' user ids, are used; the
     * child values are not read.
     */
    public void getFriendsRanking() {

        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //get the user IDs of all friends and load each user's data

                friendsRankingKeys.clear(); //remove old data from former added dataset
                friendsRanking.clear();
                frNames.clear();
                frScores.clear();

                // Starts at 1, so the first friend key is passed position 1.
                posCounterFr = 1; //reset pos counter

                for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                    friendsRankingKeys.add(snapshot.getKey());
                    // Starts an asynchronous read, and replies can arrive in any order, which is
                    // why assignInfoFR re-sorts all rows rather than use this position.
                    assignInfoFR(snapshot.getKey(),posCounterFr);
                    posCounterFr++;
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        };

        // addValueEventListener keeps this listener attached until onDestroy removes it from the
        // same path.
        database.child("friends").child(mAuth.getUid()).addValueEventListener(valueEventListener);
    }

    /**
     * Reads users/<userKey> once. On reply it appends the friend to frNames and frScores, then
     * rebuilds friendsRanking from every reply received so far, so the list grows and reorders as
     * friends arrive. A missing record adds nothing, so the two parallel lists stay the same
     * length.
     */
    public void assignInfoFR(String userKey, int position) {

        valueEventListener2 = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    if(dataSnapshot.getValue()!=null) {
                        UserRankingObject rankingValues = dataSnapshot.getValue(UserRankingObject.class); //map variables into a UserRankingObject
                        frNames.add(rankingValues.nickname);
                        // Stored scores are negative, so negating gives the shown score: a stored
                        // -120 becomes 120, and a stored 0 or positive value is shown as 0.
                        if((rankingValues.tzfescore*-1) > 0) {
                            frScores.add((int) (rankingValues.tzfescore*-1)); //add the score to temporary score array for later ordering
                        } else {
                            frScores.add(0); //if score is sub zero set 0
                        }




                        // New copies are made because the sort below removes entries, and the
                        // originals must keep every reply for the next rebuild.
                        frScores2 = new ArrayList<Integer>();
                        frNames2 = new ArrayList<String>();
                        for(int i = 0; i < frScores.size(); i++){
                            frScores2.add(frScores.get(i) );
                        }
                        for(int i = 0; i < frNames.size(); i++){
                            frNames2.add(frNames.get(i) );
                        }
                        friendsRanking.clear();


                        for(int i = 0; i < frScores.size(); i++) { //add all entries, sorted by score descending


                            // Selection sort: each pass takes the largest remaining score, and
                            // indexOf returns the first match, so equal scores keep arrival order.
                            // Example: scores [50, 120, 80] for A, B, C give rows 1 B 120, 2 C 80,
                            // 3 A 50.
                            Integer maxVal = Collections.max(frScores2);
                            Integer index =  frScores2.indexOf(maxVal);

                            mHashMap = new HashMap<String, String>();
                            // The rank is the sorted row index plus one, not the position passed in.
                            mHashMap.put("posKey",Integer.toString(i+1));
                            mHashMap.put("nameKey", frNames2.get(index));
                            mHashMap.put("scoreKey",String.valueOf(frScores2.get(index)));

                            friendsRanking.add(mHashMap);

                            // intValue() selects remove(int), removing by index instead of by
                            // object; the name is removed at the same index so both lists stay
                            // aligned.
                            frScores2.remove(index.intValue());
                            frNames2.remove(index.intValue());



                        }

                        customListViewFriends.notifyDataSetChanged(); //sorted listview accordingly

                    }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        };


        // A single-value read detaches itself after one reply, so it needs no removal in
        // onDestroy.
        database.child("users").child(userKey).addListenerForSingleValueEvent(valueEventListener2);
    }

    /**
     * Runs one query for at most 20 users ordered by tzfescore and requests each user's full
     * record through assignInfoWR. Only keys and rows are reset here; wrNames and wrScores are not
     * cleared by this method.
     */
    public void getWorldRanking() {

        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //get the user IDs of the ranked users and load each user's data

                worldRankingKeys.clear(); //remove old data from former added dataset
                worldRanking.clear();

                posCounter = 1; //reset pos counter

                for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                    worldRankingKeys.add(snapshot.getKey());
                    // The query gives children in tzfescore order, but the per-user reads answer
                    // independently, so assignInfoWR sorts again by the un-negated score.
                    assignInfoWR(snapshot.getKey(),posCounter);
                    posCounter++;
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        };


        //scores are stored negated, so ascending order yields the highest scores first
        database.child("users").orderByChild("tzfescore").limitToFirst(20).addListenerForSingleValueEvent(valueEventListener);
    }

    /**
     * World counterpart of assignInfoFR: each reply appends to wrNames and wrScores and rebuilds
     * worldRanking from every world reply received so far.
     */
    public void assignInfoWR(String userKey, int position) {

        valueEventListener2 = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if(dataSnapshot.getValue()!=null) {
                    UserRankingObject rankingValues = dataSnapshot.getValue(UserRankingObject.class); //map variables into a UserRankingObject
                    wrNames.add(rankingValues.nickname);
                    // A stored 0 or positive value negates to 0 or less and is shown as 0, so such
                    // users sort to the bottom.
                    if((rankingValues.tzfescore*-1) > 0) {
                        wrScores.add((int) (rankingValues.tzfescore*-1)); //add the score to temporary score array for later ordering
                    } else {
                        wrScores.add(0); //if score is sub zero set 0
                    }




                    wrScores2 = new ArrayList<Integer>();
                    wrNames2 = new ArrayList<String>();
                    for(int i = 0; i < wrScores.size(); i++){
                        wrScores2.add(wrScores.get(i) );
                    }
                    for(int i = 0; i < wrNames.size(); i++){
                        wrNames2.add(wrNames.get(i) );
                    }
                    // Cleared only after the copies are made; the rows are then rebuilt in one
                    // pass for this reply.
                    worldRanking.clear();


                    for(int i = 0; i < wrScores.size(); i++) { //add all entries, sorted by score descending


                        // Same first-maximum selection as the friends list, so users with equal
                        // scores are listed in the order their replies arrived.
                        Integer maxVal = Collections.max(wrScores2);
                        Integer index =  wrScores2.indexOf(maxVal);

                        mHashMap = new HashMap<String, String>();
                        mHashMap.put("posKey",Integer.toString(i+1));
                        mHashMap.put("nameKey", wrNames2.get(index));
                        mHashMap.put("scoreKey",String.valueOf(wrScores2.get(index)));

                        worldRanking.add(mHashMap);

                        wrScores2.remove(index.intValue());
                        wrNames2.remove(index.intValue());


                    }

                    customListViewWorld.notifyDataSetChanged(); //sorted listview accordingly

                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        };


        database.child("users").child(userKey).addListenerForSingleValueEvent(valueEventListener2);
    }

    @Override
    protected void onDestroy() {
        // The friends listener is the only one that stays attached; the users are read once.
        if (loggedIn) {
            // Guarded by loggedIn because the friends listener is attached only in that case.
            database.child("friends").child(mAuth.getUid()).removeEventListener(valueEventListener);
        }
        // adView is created for every user in onCreate, so it is destroyed for logged-out users
        // too.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }


}

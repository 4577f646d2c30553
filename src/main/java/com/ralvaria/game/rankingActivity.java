/*
 * Shows a leaderboard screen with two lists, a world top twenty and the signed-in user's friends,
 * which share one ListView and are switched by two buttons. When the stored login flag is true,
 * onCreate starts getWorldRanking and getFriendsRanking. Each lists user keys, then calls
 * assignInfoWR or assignInfoFR once per key to read that user's node. Every reply appends a name
 * and score to parallel lists, rebuilds the whole row list in descending score order and notifies
 * its adapter. The shared valueEventListener field ends up holding the friends listener, which
 * onDestroy detaches.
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

public class rankingActivity extends AppCompatActivity {



    private AdView adView;
    CustomListView customListViewWorld, customListViewFriends;
    ListView ranking;
    Button worldButton, friendsButton;
    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    boolean loggedIn = false;
    DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    boolean friendsAcv = false; /* Variable which is used to determine which ArrayList updates the ListView*/
    ArrayList<String> worldRankingKeys = new ArrayList<String>();
    ArrayList<String> friendsRankingKeys = new ArrayList<String>();

    private ArrayList<HashMap<String, String>> worldRanking;
    private ArrayList<HashMap<String, String>> friendsRanking;

    /**
     * Names and scores are parallel lists: index i of one belongs with index i of the other, in
     * the order the user reads returned.
     */
    ArrayList<String> wrNames = new ArrayList<String>();
    ArrayList<Integer> wrScores = new ArrayList<Integer>();

    /**
     * Working copies that the sorting loop empties, so the arrival-order lists above stay intact
     * between replies.
     */
    ArrayList<String> wrNames2 = new ArrayList<String>();
    ArrayList<Integer> wrScores2 = new ArrayList<Integer>();

    int posCounter = 0;
    int posCounterFr = 0;

    ArrayList<String> frNames = new ArrayList<String>();
    ArrayList<Integer> frScores = new ArrayList<Integer>();

    ArrayList<String> frNames2 = new ArrayList<String>();
    ArrayList<Integer> frScores2 = new ArrayList<Integer>();

    /**
     * Reassigned to a new map for each row, so rows already added to a list are not overwritten.
     */
    HashMap<String, String> mHashMap;
    HashMap<String, String> mHashMapF = new HashMap<>();
    HashMap<Integer, String> mHashMapFTemp = new HashMap<>();

    TextView notLoggedIn;
    SharedPreferences sharedPreferences;

    ValueEventListener valueEventListener, valueEventListener2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
/*___________________________________________________Check whether the user is logged in_________________________________________________________*/
        sharedPreferences = getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
        // A missing key falls back to "FALSE". parseBoolean returns true only for "true" in any
        // letter case, so any other stored text counts as logged out.
        String logCheck = sharedPreferences.getString("LoggedIn", "FALSE");
        loggedIn = Boolean.parseBoolean(logCheck);
/*____________________________________________________________________________________Defining some ui elements________________________________________________________*/
        worldButton = (Button) findViewById(R.id.worldButton);
        worldButton.setShadowLayer(30,0,0, Color.BLACK);
        friendsButton = (Button) findViewById(R.id.friendsButton);
        friendsButton.setShadowLayer(30,0,0, Color.BLACK);
        worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
        friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        worldRanking = new ArrayList<>();
        friendsRanking = new ArrayList<>();

        // Placeholder row shown until the data has loaded
        for(int i = 0; i<1; i++){
            // The same map object goes into both lists; each copy is dropped when that list's
            // first reply clears it.
            HashMap<String,String> map = new HashMap<String, String>();
            map.put("posKey", " ");
            map.put("nameKey", "Please wait loading data");
            map.put("scoreKey", " ");
            worldRanking.add(map);
            friendsRanking.add(map);
        }

/*____________Define ListView which shows world ranking and assign the custom adapter to the list________________*/

        ranking = (ListView) findViewById(R.id.rankingPosListView);
        customListViewWorld = new CustomListView(worldRanking, getApplicationContext());
        customListViewFriends = new CustomListView(friendsRanking, getApplicationContext());
        ranking.setAdapter(customListViewWorld);

        // These try blocks only catch exceptions thrown while the queries are being set up.
        // Failures Firebase reports later go to the empty onCancelled handlers, so no toast
        // appears for them.
        try{
            if(loggedIn){
                getWorldRanking();}
        }catch (Exception e){
            e.printStackTrace();
            if(loggedIn){
                Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.",
                        Toast.LENGTH_LONG).show();}
        }
        // This must run after getWorldRanking, because both store their listener in
        // valueEventListener and onDestroy removes whatever that field holds from the friends
        // node.
        try{
            if(loggedIn) {
                getFriendsRanking();
            }
        }catch (Exception e){
            e.printStackTrace();
            if(loggedIn){
                Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.",
                        Toast.LENGTH_LONG).show();}
        }

        notLoggedIn = (TextView) findViewById(R.id.logInForRanking);
        // Logged out, only the sign-in message shows and no query was started, so the lists keep
        // their placeholder row.
        if(loggedIn){notLoggedIn.setVisibility(View.INVISIBLE); ranking.setVisibility(View.VISIBLE);}
        else{notLoggedIn.setVisibility(View.VISIBLE); ranking.setVisibility(View.INVISIBLE);}
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void showWorldRanking(View view){
        // Showing world ranking list
        if(friendsAcv){
            worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
            friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            ranking.setAdapter(customListViewWorld);
            customListViewWorld.notifyDataSetChanged();
            friendsAcv = false;
        }
    }


    public void showFriendsRanking(View view){
        // Showing friends ranking list
        if(!friendsAcv){
            worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
            ranking.setAdapter(customListViewFriends);
            customListViewFriends.notifyDataSetChanged();
            friendsAcv = true;
        }
    }

    public void getFriendsRanking(){
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This listener stays attached, so the list is rebuilt each time the friends node
                // changes. Clearing the names and scores here keeps earlier friends from being
                // counted twice.
                friendsRankingKeys.clear();
                friendsRanking.clear();
                frNames.clear();
                frScores.clear();
                posCounterFr = 1;
                for (DataSnapshot dns: dataSnapshot.getChildren()) {
                    friendsRankingKeys.add(dns.getKey());
                    assignInfoFR(dns.getKey(), posCounterFr);
                    posCounterFr++;
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) { }
        };
        // Each child key under friends/<uid> is treated as a user key and looked up under users by
        // assignInfoFR.
        database.child("friends").child(mAuth.getUid()).addValueEventListener(valueEventListener);

    }
    /**
     * Reads one friend's user node once. The reply appends that user and rebuilds the whole
     * friends list in score order.
     */
    public void assignInfoFR(String userKey, int position){
        valueEventListener2 = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A key with no user node reads as null and is skipped, so that friend adds no
                // row.
                if(dataSnapshot.getValue()!=null){
                    UserRankingObject userRankingObject = dataSnapshot.getValue(UserRankingObject.class);
                    frNames.add(userRankingObject.nickname);
                    // Scores are stored negated; flip the sign back
                    if(userRankingObject.score * -1 > 0){frScores.add((int) (userRankingObject.score*-1));}
                    else {frScores.add(0);}
                    // Fresh copies each reply, because the loop below removes entries as it picks
                    // them.
                    frScores2 = new ArrayList<>();
                    frNames2 = new ArrayList<>();

                    for(int i=0; i<frScores.size(); i++){ frScores2.add(frScores.get(i));}
                    for(int i=0; i<frNames.size(); i++){ frNames2.add(frNames.get(i));}

                    // Rebuild the list ordered by score, highest first
                    friendsRanking.clear();
                    // Selection by repeated maximum: each pass takes the highest remaining score,
                    // and indexOf picks its first occurrence, so ties keep arrival order. Example:
                    // scores [50, 80, 50] for A, B, C give rows 1 B 80, 2 A 50, 3 C 50.
                    for (int i=0; i<frScores.size(); i++){
                        Integer temp = Collections.max(frScores2);
                        Integer tempIndex = frScores2.indexOf(temp);
                        mHashMap = new HashMap<>();
                        mHashMap.put("posKey", Integer.toString(i+1));
                        mHashMap.put("nameKey", frNames2.get(tempIndex));
                        mHashMap.put("scoreKey", String.valueOf(frScores2.get(tempIndex)));
                        friendsRanking.add(mHashMap);
                        // The int cast selects remove-by-index; passing the Integer would call
                        // remove-by-value and could delete a different equal score.
                        frScores2.remove((int) tempIndex);
                        frNames2.remove((int) tempIndex);
                    }
                    // Redraws the list only if this adapter is bound to the ListView; otherwise
                    // the new rows show when the tab is switched.
                    customListViewFriends.notifyDataSetChanged();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        database.child("users").child(userKey).addListenerForSingleValueEvent(valueEventListener2);
    }

    public void getWorldRanking(){
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Runs once, because the query below uses a single-value listener; the placeholder
                // row is cleared here before any user reply arrives.
                worldRankingKeys.clear();
                worldRanking.clear();
                posCounter = 1;

                for (DataSnapshot dns: dataSnapshot.getChildren()) {
                    worldRankingKeys.add(dns.getKey());
                    assignInfoWR(dns.getKey(), posCounter);
                    posCounter++;
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) { }
        };
        // Firebase sorts score ascending, so limitToFirst(20) takes the 20 smallest stored values.
        // After the sign flip in assignInfoWR these are the 20 largest shown scores, e.g. stored
        // -300 shows 300 and beats stored -120.
        database.child("users").orderByChild("score").limitToFirst(20).addListenerForSingleValueEvent(valueEventListener);

    }
    /**
     * Reads one user's node from the world query once. The reply appends that user and rebuilds
     * the whole world list in score order.
     */
    public void assignInfoWR(String userKey, int position){
        valueEventListener2 = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Same steps as assignInfoFR, applied to the world lists.
                if(dataSnapshot.getValue()!=null){
                    UserRankingObject userRankingObject = dataSnapshot.getValue(UserRankingObject.class);
                    wrNames.add(userRankingObject.nickname);
                    // Scores are stored negated; flip the sign back
                    if(userRankingObject.score * -1 > 0){wrScores.add((int) (userRankingObject.score*-1));}
                    else {wrScores.add(0);}
                    // Copies made on every reply; with twenty users the last reply sorts all
                    // twenty entries again.
                    wrScores2 = new ArrayList<>();
                    wrNames2 = new ArrayList<>();

                    for(int i=0; i<wrScores.size(); i++){ wrScores2.add(wrScores.get(i));}
                    for(int i=0; i<wrNames.size(); i++){ wrNames2.add(wrNames.get(i));}


                    // Rebuild the list ordered by score, highest first
                    worldRanking.clear();
                    // Ties go to whichever user's read returned first, since indexOf finds the
                    // earliest matching score. The position argument is not used; ranks come from
                    // this loop's counter, i+1.
                    for (int i=0; i<wrScores.size(); i++){
                        Integer temp = Collections.max(wrScores2);
                        Integer tempIndex = wrScores2.indexOf(temp);
                        mHashMap = new HashMap<>();
                        mHashMap.put("posKey", Integer.toString(i+1));
                        mHashMap.put("nameKey", wrNames2.get(tempIndex));
                        mHashMap.put("scoreKey", String.valueOf(wrScores2.get(tempIndex)));
                        worldRanking.add(mHashMap);
                        wrScores2.remove((int) tempIndex);
                        wrNames2.remove((int) tempIndex);
                    }
                    // Each of the up to twenty replies triggers a full redraw, so rows may reorder
                    // on screen while loading.
                    customListViewWorld.notifyDataSetChanged();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        database.child("users").child(userKey).addListenerForSingleValueEvent(valueEventListener2);
    }
    @Override
    protected void onDestroy() {
        // The friends listener is the only one that stays attached; the users are read once.
        if (loggedIn) {
            // Only needed when logged in, because the friends listener is attached only then; the
            // user reads are single-value and detach themselves.
            database.child("friends").child(mAuth.getUid()).removeEventListener(valueEventListener);
        }
        // Releases the banner created in onCreate before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling has run.
        finish();
    }
}

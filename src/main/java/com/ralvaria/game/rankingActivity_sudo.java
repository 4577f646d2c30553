/*
 * Shows a sudoku leaderboard with two tabs, the world's top 20 players and the signed-in user's
 * friends, both read from a Firebase Realtime Database. onCreate fills each tab with a placeholder
 * row and, only when the saved login flag is set, starts both loads. Each loader fetches a list of
 * user keys and then reads each user on its own; every arriving user is added to raw name and
 * score lists, and the whole tab is rebuilt by score. The two buttons swap which adapter the
 * shared ListView shows, and onDestroy detaches the friends listener, which is the only one that
 * stays attached.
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

public class rankingActivity_sudo extends AppCompatActivity {

    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    boolean loggedIn = false;
    SharedPreferences sharedPreferences;
    DatabaseReference database = FirebaseDatabase.getInstance().getReference();

    /**
     * True while the friends adapter is on the list; the two show methods use it so a repeated tap
     * on the active tab does nothing.
     */
    boolean friendsAcv = false;
    Button worldButton, friendsButton;
    ListView ranking;
    TextView notLoggedIn;

    ArrayList<String> worldRankingKeys = new ArrayList<String>();
    ArrayList<String> friendsRankingKeys = new ArrayList<String>();
    HashMap<String, String> mHashMap;
    CustomListView customListViewWorld;
    CustomListView customListViewFriends;
    /**
     * Backing lists of the two adapters; they are cleared and refilled in place, never replaced,
     * so notifyDataSetChanged on the adapter shows the new rows.
     */
    private ArrayList<HashMap<String, String>> worldRanking;
    private ArrayList<HashMap<String, String>> friendsRanking;
    int posCounter = 0;
    int posCounterFr = 0;
    /**
     * Both loaders assign valueEventListener, so it holds whichever was created last; onDestroy
     * relies on that being the friends listener.
     */
    ValueEventListener valueEventListener, valueEventListener2;
    /**
     * Raw lists grow by one entry per user read; the lists ending in 2 are throwaway copies that
     * the sort empties.
     */
    ArrayList<String> wrNames = new ArrayList<String>();
    ArrayList<Integer> wrScores = new ArrayList<Integer>();
    ArrayList<String> wrNames2 = new ArrayList<String>();
    ArrayList<Integer> wrScores2 = new ArrayList<Integer>();
    ArrayList<String> frNames = new ArrayList<String>();
    ArrayList<Integer> frScores = new ArrayList<Integer>();
    ArrayList<String> frNames2 = new ArrayList<String>();
    ArrayList<Integer> frScores2 = new ArrayList<Integer>();
    HashMap<String, String> mHashMapF = new HashMap<>();
    HashMap<Integer, String> mHashMapFTemp = new HashMap<>();

    // banner ad
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_sudo);


        sharedPreferences = this.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);

        // The preference is stored as a string; Boolean.parseBoolean gives true only for "true" in
        // any case, so the "FALSE" default and any other text mean logged out.
        loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn", "FALSE"));

        worldButton = findViewById(R.id.worldButton);
        friendsButton = findViewById(R.id.friendsButton);
        // The active tab is marked by a 24sp label against 16sp for the other, starting with the
        // world tab.
        worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        worldButton.setShadowLayer(30,0,0, Color.BLACK);
        friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        friendsButton.setShadowLayer(30,0,0, Color.BLACK);

        worldRanking = new ArrayList<HashMap<String, String>>();
        friendsRanking = new ArrayList<HashMap<String, String>>();
        // Runs once; the same map object goes into both lists, so each tab shows one loading row
        // until its first result clears it.
        for (int i = 0; i < 1; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("posKey", " ");
            map.put("nameKey", "Please wait loading data");
            map.put("scoreKey", " ");
            worldRanking.add(map);
            friendsRanking.add(map);
        }
        ranking = findViewById(R.id.rankingPosListView);

        // Each adapter keeps a reference to its list, which is what lets the callbacks update the
        // rows later.
        customListViewWorld = new CustomListView(worldRanking, getApplicationContext());
        customListViewFriends = new CustomListView(friendsRanking, getApplicationContext());
        ranking.setAdapter(customListViewWorld);


        // World must load before friends: getFriendsRanking makes the last assignment to
        // valueEventListener, and that is the listener onDestroy removes. Only exceptions thrown
        // while attaching are caught here; later database errors go to the empty onCancelled
        // handlers.
        try {
            if (loggedIn) {
                getWorldRanking();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (loggedIn) {
                Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();
            }
        }
        try {
            if (loggedIn) {
                getFriendsRanking();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (loggedIn) {
                Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();
            }
        }

        // Logged-out users see only the sign-in message; the list stays in the layout but
        // invisible.
        notLoggedIn = findViewById(R.id.logInForRanking);
        if (loggedIn) {
            notLoggedIn.setVisibility(View.INVISIBLE);
            ranking.setVisibility(View.VISIBLE);
        } else {
            notLoggedIn.setVisibility(View.VISIBLE);
            ranking.setVisibility(View.INVISIBLE);
        }

        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.loadAd();


    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);


    }

    /**
     * Switches the list back to the world adapter and resizes both labels to match.
     */
    public void showWorldRanking(View view){
        if (friendsAcv) {
            worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            ranking.setAdapter(customListViewWorld);
            customListViewWorld.notifyDataSetChanged();
            friendsAcv = false;
        }
    }

    /**
     * Mirror of showWorldRanking for the friends adapter.
     */
    public void showFriendsRanking(View view){
        if (!friendsAcv) {
            worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            ranking.setAdapter(customListViewFriends);
            customListViewFriends.notifyDataSetChanged();
            friendsAcv = true;
        }
    }

    /**
     * Each change to this user's friends node resets the friends data and starts one user read per
     * friend key.
     */
    public void getFriendsRanking() {
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing here means a removed friend drops out on the next run instead of
                // lingering in the raw lists.
                friendsRankingKeys.clear();
                friendsRanking.clear();
                frNames.clear();
                frScores.clear();
                posCounterFr = 1;
                for (DataSnapshot data: snapshot.getChildren()){
                    friendsRankingKeys.add(data.getKey());
                    assignInfoFR(data.getKey(), posCounterFr);
                    posCounterFr++;
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // This listener stays attached and reruns whenever this user's friends node changes. Each
        // run reads every friend once more.
        database.child("friends").child(mAuth.getUid()).addValueEventListener(valueEventListener);
    }

    /**
     * Reads one friend's user node, adds it to the raw lists and rebuilds the friends tab from all
     * friends read so far.
     */
    public void assignInfoFR(String userKey, int position){
        valueEventListener2 = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A key with no user node adds nothing, so that friend is left out of the tab.
                if (snapshot.getValue() != null) {
                    final UserRankingObject ro = snapshot.getValue(UserRankingObject.class);
                    frNames.add(ro.nickname);
                    // Scores are stored negated; flipping the sign gives the shown value, and a
                    // result that isn't positive is shown as 0. Example: -350 shows 350, while 12
                    // gives -12 and shows 0.
                    if ((ro.sudoscore * -1L) > 0) {
                        frScores.add((int)(ro.sudoscore * -1L));
                    } else {
                        frScores.add(0);
                    }

                    // Fresh copies are sorted so the raw lists keep every friend for the next
                    // arrival's rebuild.
                    frScores2 = new ArrayList<>();
                    frNames2 = new ArrayList<>();
                    for (int i = 0; i < frScores.size(); i++) {
                        frScores2.add(frScores.get(i));
                    }
                    for (int i = 0; i < frNames.size(); i++) {
                        frNames2.add(frNames.get(i));
                    }
                    // The tab is rebuilt in full each time a friend arrives, so with three friends
                    // it is rebuilt three times, each time longer.
                    friendsRanking.clear();
                    int c = 0;
                    // repeatedly take the highest remaining score to build the sorted list
                    while (c < frScores.size()) {
                        // A selection sort: each pass takes the highest remaining score, and
                        // indexOf picks the first one on ties, so equal scores keep arrival order.
                        // Example: scores [40, 90, 40] give rows 90, then the first 40, then the
                        // second 40.
                        Integer max = Collections.max(frScores2);
                        Integer maxPos = frScores2.indexOf(max);
                        mHashMap = new HashMap<>();
                        mHashMap.put("posKey", Integer.toString(c+1));
                        mHashMap.put("nameKey", frNames2.get(maxPos));
                        mHashMap.put("scoreKey", String.valueOf(frScores2.get(maxPos)));
                        friendsRanking.add(mHashMap);
                        // intValue selects the remove-by-index overload; passing the Integer would
                        // call remove(Object) and delete a score equal to the index instead.
                        frScores2.remove(maxPos.intValue());
                        frNames2.remove(maxPos.intValue());
                        c++;
                    }

                    customListViewFriends.notifyDataSetChanged();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // Read once; the friends listener reads it again when the friends node changes.
        database.child("users").child(userKey).addListenerForSingleValueEvent(valueEventListener2);
    }

    /**
     * Reads the top user keys once and starts one user read for each, in query order.
     */
    public void getWorldRanking () {
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                worldRankingKeys.clear();
                worldRanking.clear();
                posCounter = 1;
                for (DataSnapshot data: snapshot.getChildren()){
                    worldRankingKeys.add(data.getKey());
                    assignInfoWR(data.getKey(), posCounter);
                    posCounter++;
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Ascending order of the negated score puts the highest real scores first, so
        // limitToFirst(20) gives the 20 best players.
        database.child("users").orderByChild("sudoscore").limitToFirst(20).addListenerForSingleValueEvent(valueEventListener);
    }

    /**
     * Same as assignInfoFR but for the world tab; the raw world lists are never cleared, which
     * holds because the world query runs only once per activity.
     */
    public void assignInfoWR(String userKey, int position) {
        valueEventListener2 = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    final UserRankingObject ro = snapshot.getValue(UserRankingObject.class);
                    wrNames.add(ro.nickname);
                    if ((ro.sudoscore * -1L) > 0) {
                        wrScores.add((int) (ro.sudoscore * -1L));
                    } else {
                        wrScores.add(0);
                    }

                    wrScores2 = new ArrayList<>();
                    wrNames2 = new ArrayList<>();
                    for (int i = 0; i < wrScores.size(); i++) {
                        wrScores2.add(wrScores.get(i));
                    }
                    for (int i = 0; i < wrNames.size(); i++) {
                        wrNames2.add(wrNames.get(i));
                    }
                    // The placeholder row is already gone, having been cleared when the key list
                    // arrived.
                    worldRanking.clear();
                    int c = 0;
                    // repeatedly take the highest remaining score to build the sorted list
                    while (c < wrScores.size()) {
                        Integer max = Collections.max(wrScores2);
                        Integer maxPos = wrScores2.indexOf(max);
                        mHashMap = new HashMap<>();
                        mHashMap.put("posKey", Integer.toString(c+1));
                        mHashMap.put("nameKey", wrNames2.get(maxPos));
                        mHashMap.put("scoreKey", String.valueOf(wrScores2.get(maxPos)));
                        worldRanking.add(mHashMap);
                        wrScores2.remove(maxPos.intValue());
                        wrNames2.remove(maxPos.intValue());
                        c++;
                    }
                    customListViewWorld.notifyDataSetChanged();

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // Each of the up to 20 users is read once.
        database.child("users").child(userKey).addListenerForSingleValueEvent(valueEventListener2);
    }

    /**
     * The loggedIn check matches the condition under which the friends listener was attached.
     */
    @Override
    protected void onDestroy() {
        // The friends listener is the only one that stays attached; the users are read once.
        if (loggedIn) {
            database.child("friends").child(mAuth.getUid()).removeEventListener(valueEventListener);
        }
        // Frees the banner ad created in onCreate before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}

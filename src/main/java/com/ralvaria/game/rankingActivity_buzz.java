/*
 * Shows a score ranking screen with two tabs, a world list and a friends list, both filled from a
 * Firebase Realtime Database and switched by swapping the ListView's adapter. onCreate reads a
 * login flag from shared preferences and, only when logged in, calls getWorldRanking and then
 * getFriendsRanking. Each of these reads a set of user keys and calls assignInfoWR or assignInfoFR
 * once per key. Each per-user callback appends a name and score to parallel lists, rebuilds the
 * whole shown list in descending score order and notifies the adapter. The friends key listener
 * stays attached until onDestroy removes it; the other reads fire once.
 */
package com.ralvaria.game;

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
import androidx.annotation.Nullable;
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

public class rankingActivity_buzz extends AppCompatActivity {

    private AdView adView;

    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    boolean loggedIn = false;
    DatabaseReference database = FirebaseDatabase.getInstance().getReference();

    /**
     * Each field holds only the listener created last: valueEventListener is set by both
     * getWorldRanking and getFriendsRanking, and valueEventListener2 is replaced on every per-user
     * lookup.
     */
    ValueEventListener valueEventListener,valueEventListener2;

    SharedPreferences sharedPreferences;
    Button worldButton, friendsButton;
    TextView notLoggedIn;
    ListView ranking;
    CustomListView customListViewWorld,customListViewFriends;

    boolean friendsAcv = false;

    ArrayList<String> worldRankingKeys = new ArrayList<String>();
    ArrayList<String> friendsRankingKeys = new ArrayList<String>();

    /**
     * Names and scores are appended in arrival order and kept index-aligned; the "2" lists are
     * working copies that the sort empties while building rows.
     */
    ArrayList<String> wrNames = new ArrayList<String>();
    ArrayList<Integer> wrScores = new ArrayList<Integer>();
    ArrayList<String> wrNames2 = new ArrayList<String>();
    ArrayList<Integer> wrScores2 = new ArrayList<Integer>();

    int posCounter = 0;
    int posCounterFr = 0;

    ArrayList<String> frNames = new ArrayList<String>();
    ArrayList<Integer> frScores = new ArrayList<Integer>();
    ArrayList<String> frNames2 = new ArrayList<String>();
    ArrayList<Integer> frScores2 = new ArrayList<Integer>();

    HashMap<String, String> mHashMap, mHashMapF = new HashMap<String, String>();
    HashMap<Integer, String> mHashMapFTemp = new HashMap<Integer, String>();

    /**
     * These lists back the two adapters and are changed in place, so the adapters keep seeing them
     * across rebuilds.
     */
    private ArrayList<HashMap<String, String>> worldRanking, friendsRanking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ranking_buzz);

        sharedPreferences = getSharedPreferences("com.ralvaria.game", MODE_PRIVATE);
        // The flag is stored as a string; parseBoolean gives true only for "true" in any letter
        // case, so the "FALSE" default or any other text leaves the screen logged out.
        loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn", "FALSE"));

        worldButton = (Button) this.findViewById(R.id.worldButton);
        friendsButton = (Button) this.findViewById(R.id.friendsButton);

        worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        worldButton.setShadowLayer(30, 0,0, Color.BLACK);
        friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        friendsButton.setShadowLayer(30, 0,0, Color.BLACK);

        worldRanking = new ArrayList<HashMap<String, String>>();
        friendsRanking = new ArrayList<HashMap<String, String>>();

        // Runs once: the same placeholder map goes into both lists, so each tab shows a wait
        // message until its first user record arrives and the list is cleared and rebuilt.
        for(int i=0; i<1;i++) {
            HashMap<String, String> mapTest = new HashMap<String, String>();
            mapTest.put("posKey", " ");
            mapTest.put("nameKey", "Please wait loading data");
            mapTest.put("scoreKey", " ");
            worldRanking.add(mapTest);
            friendsRanking.add(mapTest);
        }

        this.ranking = (ListView) this.findViewById(R.id.rankingPosListView);
        customListViewWorld = new CustomListView(worldRanking,getApplicationContext());
        customListViewFriends = new CustomListView(friendsRanking,getApplicationContext());
        // The world tab is shown first, matching friendsAcv being false and the world button's
        // larger 24sp text.
        ranking.setAdapter(customListViewWorld);

        // Only exceptions thrown while the query is built and attached are caught here; results
        // and database errors arrive later on the listeners' callbacks.
        try {
            if (loggedIn) getWorldRanking();
        }
        catch (Exception e) {
            e.printStackTrace();
            if (loggedIn) Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();
        }

        // This call must come after getWorldRanking: both assign valueEventListener, and onDestroy
        // removes that field's listener from the friends path, so the field has to end up holding
        // the friends listener.
        try {
            if (loggedIn) getFriendsRanking();
        }
        catch (Exception e) {
            e.printStackTrace();
            if (loggedIn) Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();
        }

        notLoggedIn = (TextView) findViewById(R.id.logInForRanking);

        if(loggedIn) {
            notLoggedIn.setVisibility(View.INVISIBLE);
            ranking.setVisibility(View.VISIBLE);
        }
        else {
            notLoggedIn.setVisibility(View.VISIBLE);
            ranking.setVisibility(View.INVISIBLE);
        }

        // ADS
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void showWorldRanking(View view) {
        // Does nothing if the world tab is already shown; otherwise it enlarges the world button,
        // restores the world adapter and refreshes it, since the list may have been rebuilt while
        // hidden.
        if (friendsAcv) {
            worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            ranking.setAdapter(customListViewWorld);
            customListViewWorld.notifyDataSetChanged();
            friendsAcv = false;
        }
    }

    public void showFriendsRanking(View view) {
        // Mirror of showWorldRanking. The View parameter matches the click-handler signature and
        // is not read.
        if (!friendsAcv) {
            worldButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            friendsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            ranking.setAdapter(customListViewFriends);
            customListViewFriends.notifyDataSetChanged();
            friendsAcv = true;
        }
    }

    public void getFriendsRanking() {

        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                friendsRankingKeys.clear();
                friendsRanking.clear();
                frNames.clear();
                frScores.clear();

                // The counter follows key order in the snapshot, but the rank that is shown is
                // recomputed by the sort in assignInfoFR.
                posCounterFr = 1;

                for (DataSnapshot snap : snapshot.getChildren()) {
                    friendsRankingKeys.add(snap.getKey());
                    assignInfoFR(snap.getKey(),posCounterFr);
                    posCounterFr++;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        // addValueEventListener stays attached, so any change under friends/<uid> clears
        // everything and fetches every friend again. Each child key is looked up as a user key
        // under users.
        database.child("friends").child(mAuth.getUid()).addValueEventListener(valueEventListener);
    }

    public void assignInfoFR(String userKey, int position) {
        valueEventListener2 = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // A key with no user record is skipped, so the list can have fewer rows than there
                // are friend keys.
                if (snapshot.getValue() != null) {

                    UserRankingObject user = snapshot.getValue(UserRankingObject.class);

                    frNames.add(user.nickname);

                    // scores are stored negated so that ascending order gives the best first
                    if (user.buzzscore * -1 > 0) {
                        // Example: a stored buzzscore of -340 is shown as 340, while a stored 0 or
                        // any positive value is shown as 0.
                        frScores.add((int) (user.buzzscore * -1));
                    }
                    else {
                        frScores.add(0);
                    }

                    // Fresh copies are needed because the sort below removes entries from them;
                    // sorting frScores and frNames directly would lose data that the next arriving
                    // user's rebuild needs.
                    frScores2 = new ArrayList<Integer>();
                    frNames2 = new ArrayList<String>();

                    for (int i=0;i<frScores.size();i++) {
                        frScores2.add(frScores.get(i));
                    }

                    for (int i=0;i<frNames.size();i++) {
                        frNames2.add(frNames.get(i));
                    }

                    friendsRanking.clear();

                    // Selection sort by repeated maximum. Example: scores [5, 12, 7] give rows 1
                    // with 12, 2 with 7 and 3 with 5, whatever order the user records arrived in.
                    for (int i=0;i<frScores.size();i++) {

                        Integer mx = Collections.max(frScores2);

                        Integer index = frScores2.indexOf(mx);

                        mHashMap = new HashMap<String, String>();
                        mHashMap.put("posKey", Integer.toString((i + 1)));
                        mHashMap.put("nameKey", frNames2.get(index));
                        mHashMap.put("scoreKey", String.valueOf(frScores2.get(index)));
                        friendsRanking.add(mHashMap);

                        // Removing at the same index from both copies keeps names and scores
                        // aligned for the next pass; the (int) cast selects remove(int index)
                        // instead of remove(Object).
                        frScores2.remove((int)index);
                        frNames2.remove((int)index);
                    }

                    // The adapter is refreshed after each arriving user, so the list grows and
                    // re-sorts as the reads complete.
                    customListViewFriends.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        // A one-shot read per friend; these reads can complete in any order, which is why each
        // callback re-sorts everything.
        database.child("users").child(userKey).addListenerForSingleValueEvent(valueEventListener2);
    }


    public void getWorldRanking() {

        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                worldRankingKeys.clear();
                worldRanking.clear();

                // Positions count keys in query order; as with friends, the shown rank comes from
                // the sort in assignInfoWR.
                posCounter = 1;

                for (DataSnapshot snap : snapshot.getChildren()) {
                    worldRankingKeys.add(snap.getKey());
                    assignInfoWR(snap.getKey(),posCounter);
                    posCounter++;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        // Because scores are stored negated, ascending order on buzzscore with limitToFirst(20)
        // returns the 20 users with the highest real scores. This listener fires once, so the
        // world list does not refresh later.
        database.child("users").orderByChild("buzzscore").limitToFirst(20).addListenerForSingleValueEvent(valueEventListener);
    }

    public void assignInfoWR(String userKey, int position) {
        valueEventListener2 = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.getValue() != null) {

                    UserRankingObject user = snapshot.getValue(UserRankingObject.class);

                    // Same accumulation, clamping and descending rebuild as assignInfoFR, applied
                    // to the world lists.
                    wrNames.add(user.nickname);
                    if (user.buzzscore * -1 > 0) {
                        wrScores.add((int) (user.buzzscore * -1));
                    }
                    else{
                        wrScores.add(0);
                    }

                    wrScores2 = new ArrayList<Integer>();
                    wrNames2 = new ArrayList<String>();

                    for (int i=0;i<wrScores.size();i++) {
                        wrScores2.add(wrScores.get(i));
                    }

                    for (int i=0;i<wrNames.size();i++) {
                        wrNames2.add(wrNames.get(i));
                    }

                    worldRanking.clear();

                    for (int i=0;i<wrScores.size();i++) {

                        Integer mx = Collections.max(wrScores2);

                        // indexOf returns the first match, so users with equal scores keep the
                        // order in which their records arrived.
                        Integer index = wrScores2.indexOf(mx);

                        mHashMap = new HashMap<String, String>();
                        mHashMap.put("posKey", Integer.toString((i + 1)));
                        mHashMap.put("nameKey", wrNames2.get(index));
                        mHashMap.put("scoreKey", String.valueOf(wrScores2.get(index)));
                        worldRanking.add(mHashMap);

                        wrScores2.remove((int)index);
                        wrNames2.remove((int)index);
                    }
                    customListViewWorld.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        database.child("users").child(userKey).addListenerForSingleValueEvent(valueEventListener2);
    }

    @Override
    protected void onDestroy() {
        // The friends listener is the only one that stays attached; the users are read once.
        if (loggedIn) {
            // Guarded by the same flag that decided whether the listener was attached; it is
            // removed from the same friends/<uid> path it was added to.
            database.child("friends").child(mAuth.getUid()).removeEventListener(valueEventListener);
        }
        // adView is created in onCreate whether or not the user is logged in, so it is destroyed
        // here in every case.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

}

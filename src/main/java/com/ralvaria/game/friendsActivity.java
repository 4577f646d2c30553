/*
 * Shows the player's friends and incoming friend requests from the Firebase Realtime Database, and
 * lets the player remove friends, answer requests and send new ones. onCreate reads uid and name
 * from the launching intent and binds each list to its own adapter. It then attaches three
 * listeners, on friends/uid, requests/uid and users. The listeners fill the lists that the
 * adapters draw, and the click dialogs write to those same paths, so server changes come back
 * through the listeners. Each listener is kept in a field so onDestroy can detach that exact
 * instance.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public class friendsActivity extends AppCompatActivity {

    FirebaseAuth mAuth=FirebaseAuth.getInstance();
    /**
     * Root of the database. The paths built from it are friends/{uid}/{otherKey} holding a name,
     * requests/{receiver}/{sender} holding the sender's name, and users/{key}/nickname.
     */
    DatabaseReference database = FirebaseDatabase.getInstance().getReference();

    /**
     * Rows for the friends list. Each map has posKey (the other user's key), nameKey (their name)
     * and scoreKey, which is set to an empty string wherever rows are built here.
     */
    private ArrayList<HashMap<String,String>> friendsList;
    private ArrayList<HashMap<String,String>> requestList;
    /**
     * Holds every user found under users except those whose nickname equals this player's name.
     * onAddFriend searches it, but no list view shows it.
     */
    private ArrayList<HashMap<String,String>> userNames;

    ListView friendsListView;
    ListView requestListView;

    CustomListView2 customListViewFriends;
    CustomListView2 customListViewReq;

    /**
     * Both come from the intent extras. uid keys every path this screen reads or writes, and name
     * is what other players receive as this player's name.
     */
    String uid;
    String name;

    /**
     * The listeners are kept so that onDestroy can pass the same instances back to
     * removeEventListener.
     */
    ChildEventListener childEventListener;

    ChildEventListener childEventListener2;

    ValueEventListener valueEventListener2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friends);

        Intent i=getIntent();

        uid=i.getStringExtra("uid");

        name=i.getStringExtra("name");

        // The lists are created before the adapters, which hold references to these same objects.
        // Later add, remove and clear calls appear on screen once notifyDataSetChanged runs.
        friendsList=new ArrayList<>();

        requestList=new ArrayList<>();

        userNames=new ArrayList<>();

        friendsListView=(ListView)findViewById(R.id.friendsListView);

        requestListView=(ListView)findViewById(R.id.reqListView);

        customListViewFriends=new CustomListView2(friendsList,getApplicationContext());

        customListViewReq=new CustomListView2(requestList,getApplicationContext());

        friendsListView.setAdapter(customListViewFriends);

        requestListView.setAdapter(customListViewReq);

        // Each listener is attached in its own try, so a failure on one path still lets the others
        // attach. The toast is the only feedback the player gets.
        try{

            getFriends();

        }

        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();
        }

        try {

            getRequests();
        }

        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();

        }

        try{

            getUsernames();

        }

        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();

        }


        // Tapping a friend asks for confirmation, then deletes the friendship in both directions.
        friendsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                AlertDialog.Builder adb= new AlertDialog.Builder(friendsActivity.this,R.style.AlertDialogStyle);

                adb.setIcon(android.R.drawable.ic_dialog_alert).setTitle("Remove Friend").setMessage("Do you really want to remove this friend?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int j) {
                        try{

                            // Two entries are removed: the friend's entry under this player's uid,
                            // and this player's entry under the friend's uid. The index i is the
                            // position of the tapped row.
                            database.child("friends").child(uid).child(friendsList.get(i).get("posKey")).removeValue();

                            database.child("friends").child(friendsList.get(i).get("posKey")).child(uid).removeValue();

                            // The row is dropped locally at once; the friends listener's
                            // onChildRemoved then finds it gone.
                            friendsList.remove(i);

                            customListViewFriends.notifyDataSetChanged();

                        }

                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();
                        }

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
            }
        });


        // Tapping a request offers three choices: accept (Yes), decline (No), or keep it pending
        // (Later).
        requestListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                AlertDialog.Builder adb= new AlertDialog.Builder(friendsActivity.this,R.style.AlertDialogStyle);

                adb.setIcon(android.R.drawable.ic_dialog_alert).setTitle("Accept Friend").setMessage("Do you want to accept this friend request?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int j) {

                        try{

                            // Accepting writes the friendship both ways. The requester's name is
                            // stored under this player, and this player's name under the
                            // requester. The friends listener then adds the new row through
                            // onChildAdded.
                            database.child("friends").child(uid).child(requestList.get(i).get("posKey")).setValue(requestList.get(i).get("nameKey"));

                            database.child("friends").child(requestList.get(i).get("posKey")).child(uid).setValue(name);

                            // The request is deleted last. Because this write changes
                            // requests/uid, the value listener also runs and rebuilds requestList
                            // from what remains.
                            database.child("requests").child(uid).child(requestList.get(i).get("posKey")).removeValue();

                            requestList.remove(i);

                            customListViewReq.notifyDataSetChanged();

                        }

                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();
                        }

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int j) {

                        try {

                            // Declining only deletes the request. No friends entry is written on
                            // either side.
                            database.child("requests").child(uid).child(requestList.get(i).get("posKey")).removeValue();

                            requestList.remove(i);

                            customListViewReq.notifyDataSetChanged();
                        }

                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();
                        }

                    }
                }).setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
            }
        });

    }



    /**
     * Adds a row for each child of friends/uid as it arrives. Firebase first delivers every
     * existing child through onChildAdded, then reports later additions the same way.
     */
    public void getFriends()
    {
        childEventListener=new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                // An entry keyed by the player's own uid is skipped, so the player never appears
                // in their own friends list.
                if(!(dataSnapshot.getKey().equals(uid))) {
                    HashMap<String, String> m1 = new HashMap<>();
                    m1.put("posKey",dataSnapshot.getKey());
                    // The cast expects the stored value to be a string, which matches what the
                    // setValue calls in this class write.
                    m1.put("nameKey",(String)dataSnapshot.getValue());
                    m1.put("scoreKey","");

                    friendsList.add(m1);
                    customListViewFriends.notifyDataSetChanged();
                }

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                // A changed name is not copied into the row; the list is only redrawn with the
                // values it already holds.
                customListViewFriends.notifyDataSetChanged();
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

                // A friendship ended elsewhere takes its row with it.
                for (int j = 0; j < friendsList.size(); j++) {
                    if (friendsList.get(j).get("posKey").equals(dataSnapshot.getKey())) {
                        friendsList.remove(j);
                    }
                }
                customListViewFriends.notifyDataSetChanged();
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        database.child("friends").child(uid).addChildEventListener(childEventListener);
    }

    /**
     * Unlike the friends listener, this one receives the whole requests/uid node on every change,
     * which is why it clears the list and rebuilds it.
     */
    public void getRequests()
    {
        valueEventListener2=new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // the snapshot holds all pending requests, so rebuild the list
                requestList.clear();

                for(DataSnapshot dataSnapshot1:dataSnapshot.getChildren()){
                    HashMap<String, String> m1 = new HashMap<>();
                    m1.put("posKey",dataSnapshot1.getKey());
                    m1.put("nameKey",(String)dataSnapshot1.getValue());
                    m1.put("scoreKey","");

                    requestList.add(m1);

                    customListViewReq.notifyDataSetChanged();

                }

                customListViewReq.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        database.child("requests").child(uid).addValueEventListener(valueEventListener2);
    }

    /**
     * Shows a text field. If the typed text exactly matches a nickname in userNames, a request is
     * written under the matching user's key.
     */
    public void onAddFriend(View view)  {

        EditText et = new EditText(getApplicationContext());
        et.setTextColor(Color.WHITE);

        AlertDialog.Builder adb= new AlertDialog.Builder(this,R.style.AlertDialogStyle);

        adb.setIcon(android.R.drawable.ic_dialog_info).setTitle("Add Friend").setMessage("Please enter the Username of your friend.\nCaution it is case sensitive.").setView(et).setPositiveButton("Add", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try
                {
                    boolean exists = false;

                    int pos = 0;

                    // This is a linear search with a case-sensitive comparison. When two users
                    // share a nickname, the first match in userNames wins.
                    for(pos = 0;pos<userNames.size();pos++)
                    {

                        if(userNames.get(pos).get("nameKey").equals(et.getText().toString()))
                        {
                            exists=true;

                            break;
                        }

                    }

                    // pos is read only after a break, when it indexes the match. With no match it
                    // ends equal to the list size and is not used.
                    if(exists==true)
                    {

                        // The request is stored under the other user's uid and keyed by this
                        // player's uid, which is the layout getRequests reads on their side.
                        // Sending twice overwrites the same entry.
                        database.child("requests").child(userNames.get(pos).get("posKey")).child(uid).setValue(name);

                        Toast.makeText(getApplicationContext(), "Your friend request was sent to " + et.getText().toString(), Toast.LENGTH_SHORT).show();

                    }

                    else
                    {

                        Toast.makeText(getApplicationContext(), "Sorry, we cannot find this user.\nPlease try again and check the spelling.", Toast.LENGTH_SHORT).show();
                    }

                }

                catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not connect to database.\nPlease check internet connection and\ninternet permission.", Toast.LENGTH_LONG).show();

                }

            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();

    }

    /**
     * Collects every other user's key and nickname from users. The node is delivered child by
     * child, so a search typed before loading finishes may miss users.
     */
    public void getUsernames()
    {


        childEventListener2=new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                // Children with no value are ignored.
                if(!(dataSnapshot.getValue()==null)) {

                    try{

                        String nickname=(String)dataSnapshot.child("nickname").getValue();

                        // Users whose nickname equals this player's name are left out, so
                        // searching for one's own nickname reports the user as not found.
                        if(!(nickname.equals(name)))
                        {

                            HashMap<String,String> m1 = new HashMap<>();

                            m1.put("posKey",dataSnapshot.getKey());
                            m1.put("nameKey",nickname);
                            m1.put("scoreKey","");

                            userNames.add(m1);


                        }


                    }

                    catch (Exception e)
                    {
                        e.printStackTrace();

                        // nickname is not stored as a string, fall back to its text form
                        try
                        {
                            // A missing nickname also ends up in this branch, because calling
                            // equals on null throws. String.valueOf then turns the missing value
                            // into the text null.
                            String nickname=String.valueOf(dataSnapshot.child("nickname").getValue());

                            if(!(nickname.equals(name)))
                            {

                                HashMap<String,String> m1 = new HashMap<>();

                                m1.put("posKey",dataSnapshot.getKey());
                                m1.put("nameKey",nickname);
                                m1.put("scoreKey","");

                                userNames.add(m1);


                            }

                        }

                        catch (Exception e2)
                        {
                            e2.printStackTrace();
                        }


                    }
                }
            }

            // Renamed or deleted users are not reflected in userNames while the screen is open.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        database.child("users").addChildEventListener(childEventListener2);


    }

    /**
     * The listeners are detached here, however the screen is closed. While attached, they keep
     * writing into this activity's lists.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        try {

            // Each removal uses the same path and listener instance that was attached, because the
            // database matches listeners by that pair.
            database.child("friends").child(uid).removeEventListener(childEventListener);

            database.child("requests").child(uid).removeEventListener(valueEventListener2);

            database.child("users").removeEventListener(childEventListener2);
        }

        catch (Exception e)
        {
            e.printStackTrace();

            // If the first block threw before reaching them, the remaining two listeners are
            // detached here.
            try
            {
                database.child("requests").child(uid).removeEventListener(valueEventListener2);

                database.child("users").removeEventListener(childEventListener2);

            }

            catch (Exception e2)
            {

                e2.printStackTrace();
            }

        }
    }

    /**
     * Adapter that draws rows from a list it shares with the activity. It never changes that list
     * itself.
     */
    class CustomListView2 extends BaseAdapter {

        private ArrayList<HashMap<String,String>> list;
        private Context mContext;

        private LayoutInflater mLayoutInflater;

        public CustomListView2(ArrayList<HashMap<String,String>> list, Context context) {
            this.list = list;
            mContext = context;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position rather than the row map; the click handlers here index the
            // activity's lists directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        private class Holder {
            TextView pos;
            TextView name;

            TextView score;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new row is inflated on every call and the recycled view argument is not reused.
            // Holder only groups the three view lookups.
            View v = mLayoutInflater.inflate(R.layout.custom_list_view2, viewGroup,false);

            Holder holder = new Holder();
            holder.pos = (TextView) v.findViewById(R.id.pos);
            holder.name = (TextView) v.findViewById(R.id.name);

            holder.score = (TextView) v.findViewById(R.id.score);

            HashMap<String,String> m1 = new HashMap<>();

            m1=list.get(i);

            // The row shows the other user's key, their name and the score text, which stays empty
            // here.
            holder.pos.setText(m1.get("posKey"));
            holder.name.setText(m1.get("nameKey"));

            holder.score.setText(m1.get("scoreKey"));


            return v;
        }
    }



}

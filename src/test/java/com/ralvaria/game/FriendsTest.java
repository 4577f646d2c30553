/*
 * Tests the friends screen against the test database: listing friends and requests, sending a
 * request by nickname, answering requests, removing a friend, and that listeners stop once the
 * screen is destroyed. setUp writes the accounts and links; since Flow.account signs each new
 * account in, the last one created is the signed-in user. Screens are opened through Flow so each
 * starts as the app starts it, and each database write is followed by an idle so listeners have
 * run before the assertions.
 */
package com.ralvaria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendsTest {
    private String bob;
    private String carl;
    private String ann;

    /** Bob and Carl have accounts; Ann is friends with Bob, and Carl asked Ann. Ann is signed in. */
    @Before
    public void setUp() {
        Flow.reset();
        bob = Flow.account("bob@example.com", "Bob");
        carl = Flow.account("carl@example.com", "Carl");
        ann = Flow.account("ann@example.com", "Ann");
        // Each user's friend list also holds their own entry; the screen leaves it out, so only
        // the other friend is listed.
        Flow.put("friends/" + ann + "/" + ann, "Ann");
        Flow.put("friends/" + ann + "/" + bob, "Bob");
        Flow.put("friends/" + bob + "/" + ann, "Ann");
        Flow.put("requests/" + ann + "/" + carl, "Carl");
    }

    /** The friends screen, opened from the main lobby's menu. */
    private static friendsActivity openFriends() {
        LobbyActivity lobby = Flow.start();
        shadowOf(lobby).clickMenuItem(R.id.friendsMenu);
        return Flow.next(friendsActivity.class);
    }

    /** The names in a list's rows, each row laid out at the list's width with its name readable in full. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built fresh from the adapter rather than taken from the list, measured at
            // exactly the list's width with free height and laid out, so the name view's width can
            // be compared with its text.
            View row = list.getAdapter().getView(i, null, list);
            row.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
            row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
            TextView name = row.findViewById(R.id.name);
            assertEquals(View.VISIBLE, name.getVisibility());
            assertTrue(name.getWidth() >= name.getPaint().measureText(name.getText().toString()));
            names.add(name.getText().toString());
        }
        return names;
    }

    private static void addFriend(friendsActivity screen, String nickname) {
        screen.onAddFriend(null);
        // The dialog's first EditText is the nickname field.
        Flow.views(Flow.dialog("Add Friend").getWindow().getDecorView(), EditText.class).get(0).setText(nickname);
        Flow.answer("Add Friend", DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void listsFriendsAndRequests() {
        friendsActivity screen = openFriends();

        assertEquals(List.of("Bob"), names(screen.findViewById(R.id.friendsListView)));
        assertEquals(List.of("Carl"), names(screen.findViewById(R.id.reqListView)));
    }

    @Test
    public void sendRequestByNickname() {
        friendsActivity screen = openFriends();

        addFriend(screen, "Carl");
        assertEquals("Your friend request was sent to Carl", ShadowToast.getTextOfLatestToast());
        // The request is stored under the receiver, keyed by the sender's uid, with the sender's
        // nickname as its value.
        assertEquals("Ann", Flow.value("requests/" + carl + "/" + ann));

        addFriend(screen, "Nobody");
        assertEquals("Sorry, we cannot find this user.\nPlease try again and check the spelling.", ShadowToast.getTextOfLatestToast());
        // An unknown nickname writes no request, checked here under the account that was not
        // asked.
        assertNull(Flow.value("requests/" + bob));
    }

    @Test
    public void acceptDeclineOrPostponeRequests() {
        String dan = Flow.account("dan@example.com", "Dan");
        // Creating an account signs it in, so the intended user is signed back in before the
        // screen opens.
        FirebaseAuth.getInstance().signIn("ann@example.com");
        friendsActivity screen = openFriends();
        ListView requests = screen.findViewById(R.id.reqListView);

        requests.performItemClick(null, 0, 0);
        // The neutral button postpones: the request stays stored.
        Flow.answer("Accept Friend", DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Carl", Flow.value("requests/" + ann + "/" + carl));

        requests.performItemClick(null, 0, 0);
        // The negative button declines: the request is deleted, no friendship is written, and the
        // request list empties.
        Flow.answer("Accept Friend", DialogInterface.BUTTON_NEGATIVE);
        assertNull(Flow.value("requests/" + ann));
        assertNull(Flow.value("friends/" + ann + "/" + carl));
        assertEquals(List.of(), names(requests));

        // A request written while the screen is open shows up as its first row.
        Flow.put("requests/" + ann + "/" + dan, "Dan");
        requests.performItemClick(null, 0, 0);
        // Accepting writes the friendship both ways, each side named by the other's nickname, and
        // removes the request.
        Flow.answer("Accept Friend", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Dan", Flow.value("friends/" + ann + "/" + dan));
        assertEquals("Ann", Flow.value("friends/" + dan + "/" + ann));
        assertNull(Flow.value("requests/" + ann));
        assertEquals(List.of(), names(requests));
        assertEquals(List.of("Bob", "Dan"), names(screen.findViewById(R.id.friendsListView)));
    }

    @Test
    public void removeFriend() {
        friendsActivity screen = openFriends();
        ListView friends = screen.findViewById(R.id.friendsListView);

        friends.performItemClick(null, 0, 0);
        Flow.answer("Remove Friend", DialogInterface.BUTTON_POSITIVE);

        assertNull(Flow.value("friends/" + ann + "/" + bob));
        // The removed friend's whole list goes, as it held only this entry.
        assertNull(Flow.value("friends/" + bob));
        assertEquals(List.of(), names(friends));
    }

    @Test
    public void closedScreenStopsListening() {
        shadowOf(Flow.start()).clickMenuItem(R.id.friendsMenu);
        ActivityController<friendsActivity> screen = Flow.launch(friendsActivity.class);
        ListView friends = screen.get().findViewById(R.id.friendsListView);
        screen.pause().stop().destroy(); // closed by the system, not by back

        // A friend written after the destroy must not reach the old list.
        Flow.put("friends/" + ann + "/" + carl, "Carl");
        assertEquals(List.of("Bob"), names(friends));
    }

    @Test
    public void gameLobbyMenusHandOnTheNickname() {
        Flow.start();
        for (Class<? extends Activity> game : List.of(LobbyActivityZR.class, LobbyActivity2048.class,
                LobbyActivityBuzz.class, LobbyActivitySnake.class, LobbyActivitySudo.class)) {
            // The receiver's requests are cleared each round so each check sees only the request
            // just sent.
            Flow.put("requests/" + carl, null);
            shadowOf(Robolectric.buildActivity(game).setup().get()).clickMenuItem(R.id.friendsMenu);
            addFriend(Flow.next(friendsActivity.class), "Carl");
            // The request carries the sender's nickname, so each game lobby hands it on to the
            // friends screen.
            assertEquals("Ann", Flow.value("requests/" + carl + "/" + ann));
        }
    }
}

/*
 * Tests signing in and out: the start through MainActivity's splash and SignActivity, FirebaseUI's
 * email sign-in screen answered by hand, choosing a nickname, and what the lobbies show
 * afterwards. openSignIn and signIn carry out the for-result round trip themselves, since
 * activities started here do not run on their own: the request SignActivity made is built as a
 * real activity and its result handed back. State is checked in shared preferences (LoggedIn,
 * LogInRequest, the nickname cached under the uid) and in the database.
 */
package com.ralvaria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.firebase.ui.auth.EmailSignInActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void setUp() {
        Flow.reset();
    }

    private static String hi(LobbyActivity lobby) {
        return Screens.text(lobby, R.id.hiTextView);
    }

    private static void assertMenu(Activity lobby, boolean signedIn) {
        Menu menu = shadowOf(lobby).getOptionsMenu();
        // The login item shows only for guests; logout and friends only when signed in.
        assertEquals(!signedIn, menu.findItem(R.id.loginMenu).isVisible());
        assertEquals(signedIn, menu.findItem(R.id.logoutMenu).isVisible());
        assertEquals(signedIn, menu.findItem(R.id.friendsMenu).isVisible());
    }

    /** Log in from the guest lobby's menu, up to the sign-in screen of the stand-in. */
    private static SignActivity openSignIn() {
        LobbyActivity lobby = Flow.start();
        assertMenu(lobby, false);
        shadowOf(lobby).clickMenuItem(R.id.loginMenu);
        // Log in marks the request in the prefs and restarts the app's start, whose 3 s splash
        // leads on to SignActivity.
        assertEquals("TRUE", Flow.prefs().getString("LogInRequest", ""));
        Flow.next(MainActivity.class);
        Flow.idle(3000);
        return Flow.next(SignActivity.class);
    }

    /** Enters email on the sign-in screen SignActivity opened and hands its result back. */
    private static void signIn(SignActivity sign, String email) {
        // SignActivity's pending for-result request, which must resolve to the library's email
        // sign-in screen.
        ShadowActivity.IntentForResult request = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(952, request.requestCode);
        assertEquals(EmailSignInActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(request.intent, 0).activityInfo.name);
        // The screen is built from a copy of the request's intent, then filled in through its
        // first text field and first button.
        EmailSignInActivity screen = Robolectric.buildActivity(EmailSignInActivity.class, new Intent(request.intent)).setup().get();
        View content = screen.findViewById(android.R.id.content);
        Flow.views(content, EditText.class).get(0).setText(email);
        Flow.views(content, Button.class).get(0).performClick();
        assertTrue(screen.isFinishing());
        // Hands the screen's result code and data back to SignActivity as the system would.
        shadowOf(sign).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void guestStartReachesTheLobby() {
        LobbyActivity lobby = Flow.start();

        assertEquals("Hi dear friend", hi(lobby));
        assertEquals("FALSE", Flow.prefs().getString("LoggedIn", ""));
    }

    @Test
    public void signInWithoutNicknameThenChooseOne() {
        // Another account takes the nickname first, then is signed out so the sign-in starts from
        // a guest.
        Flow.account("bob@example.com", "Bob");
        FirebaseAuth.getInstance().signOut();

        SignActivity sign = openSignIn();
        signIn(sign, "ann@example.com");
        assertEquals("TRUE", Flow.prefs().getString("LoggedIn", ""));
        String uid = FirebaseAuth.getInstance().getUid();
        Flow.idle(1000);
        // After sign-in the lobby opens first and, with no nickname stored for the user, starts
        // the nickname screen.
        Flow.next(LobbyActivity.class);
        setNicknameActivity choose = Flow.next(setNicknameActivity.class);

        EditText name = choose.findViewById(R.id.editText);
        Button submit = Flow.views(choose.findViewById(android.R.id.content), Button.class).get(0);
        // Checks run in order: empty, then a space, then a nickname already in use; the screen
        // stays open after each refusal.
        submit.performClick();
        assertEquals("The username cannot be empty.", ShadowToast.getTextOfLatestToast());
        name.setText("Ann Lee");
        submit.performClick();
        assertEquals("The username cannot contain a space character.", ShadowToast.getTextOfLatestToast());
        name.setText("Bob");
        submit.performClick();
        assertEquals("The username already exists. Please choose another one.", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());

        name.setText("Ann");
        submit.performClick();
        Flow.idle(0);
        assertTrue(choose.isFinishing());
        // A valid nickname is cached in the prefs under the uid, written to the user's record and
        // stored as the user's own friend entry.
        assertEquals("Ann", Flow.prefs().getString(uid, ""));
        assertEquals("Ann", Flow.value("users/" + uid + "/nickname"));
        assertEquals("Ann", Flow.value("friends/" + uid + "/" + uid));
        // Each pair is a game's prefs tag and database field; every game's best starts at 1,
        // locally and in the database.
        for (String[] game : new String[][] {{"", "score"}, {"TZFE", "tzfescore"}, {"BUZZ", "buzzscore"}, {"SNAKE", "snakescore"}, {"SUDO", "sudoscore"}}) {
            assertEquals("1", Flow.prefs().getString("highscore" + game[0] + uid, ""));
            assertEquals(1L, Flow.value("users/" + uid + "/" + game[1]));
        }
        assertEquals("Hi Ann", hi(Flow.next(LobbyActivity.class)));
    }

    @Test
    public void signInWithNicknameGreetsByNameAndCachesIt() {
        String uid = Flow.account("ann@example.com", "Ann");
        FirebaseAuth.getInstance().signOut();

        signIn(openSignIn(), "ann@example.com");
        Flow.idle(1000);
        LobbyActivity lobby = Flow.next(LobbyActivity.class);

        assertEquals("Hi Ann", hi(lobby));
        assertMenu(lobby, true);
        // The nickname read at sign-in is cached under the uid.
        assertEquals("Ann", Flow.prefs().getString(uid, ""));
    }

    @Test
    public void backingOutOfSignInShowsTheToast() {
        SignActivity sign = openSignIn();
        ShadowActivity.IntentForResult request = shadowOf(sign).getNextStartedActivityForResult();
        EmailSignInActivity screen = Robolectric.buildActivity(EmailSignInActivity.class, new Intent(request.intent)).setup().get();
        // Backing out of the sign-in screen returns a cancelled result.
        screen.onBackPressed();

        shadowOf(sign).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals("Something went wrong, please try again or choose different log in method", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.isFinishing()); // back to the lobby, no blank screen
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("FALSE", Flow.prefs().getString("LoggedIn", ""));
    }

    @Test
    public void restartWhileSignedInFindsTheNickname() {
        String uid = Flow.account("ann@example.com", "Ann");

        LobbyActivity lobby = Flow.start(); // not cached yet: read from users/<uid>
        assertEquals("Hi Ann", hi(lobby));
        assertEquals("TRUE", Flow.prefs().getString("LoggedIn", ""));
        assertEquals("Ann", Flow.prefs().getString(uid, ""));
        assertMenu(lobby, true);
        // Every game lobby shows the same signed-in menu.
        for (Class<? extends Activity> game : Arrays.asList(LobbyActivityZR.class, LobbyActivity2048.class,
                LobbyActivityBuzz.class, LobbyActivitySnake.class, LobbyActivitySudo.class)) {
            assertMenu(Robolectric.buildActivity(game).setup().get(), true);
        }

        // Once cached, a later rename in the database does not change the greeting.
        Flow.put("users/" + uid + "/nickname", "Renamed");
        assertEquals("Hi Ann", hi(Flow.start())); // cached under the uid
    }

    @Test
    public void logOutComesBackAsGuest() {
        LobbyActivity lobby = Flow.startSignedIn("ann@example.com", "Ann");

        // Log out signs out at once, clears the log-in request and restarts through the splash to
        // a guest lobby.
        shadowOf(lobby).clickMenuItem(R.id.logoutMenu);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("FALSE", Flow.prefs().getString("LogInRequest", ""));
        Flow.next(MainActivity.class);
        Flow.idle(3000);
        Flow.next(SignActivity.class);
        lobby = Flow.next(LobbyActivity.class);

        assertEquals("Hi dear friend", hi(lobby));
        assertEquals("FALSE", Flow.prefs().getString("LoggedIn", ""));
        assertMenu(lobby, false);
    }

    @Test
    public void requestIconFollowsPendingRequests() {
        String uid = Flow.account("ann@example.com", "Ann");
        // Started by hand so the lobby's controller is kept for pausing and destroying it later.
        Robolectric.buildActivity(MainActivity.class).setup();
        Flow.idle(3000);
        Flow.next(SignActivity.class);
        ActivityController<LobbyActivity> lobby = Flow.launch(LobbyActivity.class);
        View icon = lobby.get().findViewById(R.id.frequest);
        assertEquals(View.INVISIBLE, icon.getVisibility());

        // A request written while the lobby is live shows the icon straight away.
        Flow.put("requests/" + uid + "/bobUid", "Bob");
        assertEquals(View.VISIBLE, icon.getVisibility());

        Flow.put("requests/" + uid + "/bobUid", null);
        // After the request is removed, a pause and resume followed by an idle leaves the icon
        // hidden.
        lobby.pause().resume();
        Flow.idle(0);
        assertEquals(View.INVISIBLE, icon.getVisibility());

        Flow.put("requests/" + uid + "/bobUid", "Bob");
        lobby.pause().stop().destroy();
        Flow.put("requests/" + uid + "/bobUid", null);
        assertEquals(View.VISIBLE, icon.getVisibility()); // a closed lobby no longer listens
    }
}

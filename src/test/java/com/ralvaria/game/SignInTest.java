package com.ralvaria.game;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        Flow.reset();
    }

    @Test
    public void guestStartReachesTheLobby() {
        LobbyActivity lobby = Flow.start();

        assertEquals("Hi dear friend", ((TextView) lobby.findViewById(R.id.hiTextView)).getText().toString());
        assertEquals("FALSE", Flow.prefs().getString("LoggedIn", ""));
    }
}

/*
 * Plays the Buzz game end to end under Robolectric, moving the main-looper clock by hand through
 * the Flow helpers. play and playTwoLevels build the shared path: lobby, a 6 s countdown, level 1
 * with four buttons, then level 2 with eight, ending at the bonus-level offer. Each test branches
 * from there or checks a shared screen, after Flow.reset has cleared sign-in, database and earlier
 * started activities.
 */
package com.ralvaria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BuzzTest {
    /**
     * Both arrays are indexed by level minus one; GRIDS holds each level's button grid and
     * QUESTIONS the view showing the value to tap.
     */
    private static final int[] GRIDS = {R.id.levelOneLayout, R.id.levelTwoLayout, R.id.levelThreeLayout};
    private static final int[] QUESTIONS = {R.id.Q1, R.id.Q2, R.id.Q3};

    @Before
    public void setUp() {
        Flow.reset();
    }

    private static LobbyActivityBuzz openLobby() {
        Flow.start().playBuzz(null);
        return Flow.next(LobbyActivityBuzz.class);
    }

    /** Start Game, and the countdown of level 1. */
    private static game_buzz play() {
        openLobby().startGame(null);
        game_buzz game = Flow.next(game_buzz.class);
        // One second in, the countdown shows 5; five seconds later it is hidden, so the level is
        // live when this returns.
        Flow.idle(1000);
        assertEquals("5", Screens.text(game, R.id.startCountdown));
        Flow.idle(5000);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.startCountdown).getVisibility());
        return game;
    }

    /** Taps the button holding the asked value of the level (1 to 3), or another one. */
    private static void tap(game_buzz game, int level, boolean right) {
        // Buttons come in layout order and the first fitting one is tapped; if none fits, nothing
        // is tapped and the test goes on.
        List<Button> buttons = Flow.views(game.findViewById(GRIDS[level - 1]), Button.class);
        String asked = Screens.text(game, QUESTIONS[level - 1]);
        for (Button button : buttons) {
            assertTrue(button.isEnabled());
            if (button.getText().toString().equals(asked) == right) {
                button.performClick();
                return;
            }
        }
    }

    /** The values the level's buttons hold, sorted: each from 1 to their number once. */
    private static void assertGrid(game_buzz game, int level, int buttons) {
        ViewGroup grid = game.findViewById(GRIDS[level - 1]);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The count of distinct labels within 1..buttons must equal buttons, so four buttons must
        // show 1, 2, 3 and 4; a non-numeric label makes parseInt throw.
        assertEquals(buttons, Flow.views(grid, Button.class).stream().map(b -> b.getText().toString()).distinct()
                .filter(v -> Integer.parseInt(v) >= 1 && Integer.parseInt(v) <= buttons).count());
    }

    /** Plays level 1 (tapping right, wrong, right, right) and level 2 (one right tap) to their end. */
    private static game_buzz playTwoLevels() {
        game_buzz game = play();
        assertEquals("LEVEL 1", Screens.text(game, R.id.levelLabel));
        assertGrid(game, 1, 4);
        tap(game, 1, true);
        // Score trace: a right tap adds one (1), a wrong tap takes one (0), two more right taps
        // give 2, and the level-2 tap below makes 3.
        assertEquals("Score: 1", Screens.text(game, R.id.scoreLabel));
        tap(game, 1, false);
        assertEquals("Score: 0", Screens.text(game, R.id.scoreLabel));
        tap(game, 1, true);
        tap(game, 1, true);
        Flow.idle(30000);
        // Thirty seconds in, thirty remain, so level 1 lasts 60 s.
        assertEquals("Remaining Time: 30", Screens.text(game, R.id.remLevelTime));
        Flow.idle(30000);
        assertEquals("LEVEL 2", Screens.text(game, R.id.levelLabel));
        Flow.idle(6000);
        assertGrid(game, 2, 8);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.levelOneLayout).getVisibility());
        tap(game, 2, true);
        assertEquals("Score: 3", Screens.text(game, R.id.scoreLabel));
        // Runs out level 2's clock, which brings up the bonus-level offer the tests answer.
        Flow.idle(60000);
        return game;
    }

    @Test
    public void playTwoLevelsToTheScoreScreen() {
        game_buzz game = playTwoLevels();

        Flow.dialog("Bonus Level").onBackPressed(); // the offer waits for Yes or No
        assertTrue(Flow.dialog("Bonus Level").isShowing());
        // Declining shows the result; 200 ms later the guest's scores are saved under keys ending
        // in Guest, the best negated so a score of 3 is stored as "-3".
        Flow.answer("Bonus Level", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, game.findViewById(R.id.resultTV).getVisibility());
        Flow.idle(200);
        assertEquals("3", Flow.prefs().getString("lastscoreBUZZGuest", ""));
        assertEquals("-3", Flow.prefs().getString("highscoreBUZZGuest", ""));
        assertEquals("TRUE", Flow.prefs().getString("justhighscoreBUZZGuest", ""));
        // At 3 s in all the game starts the lobby and then the score screen, which shows the score
        // after its own 3 s.
        Flow.idle(2800);
        Flow.next(LobbyActivityBuzz.class);
        scoreActivity_buzz score = Flow.next(scoreActivity_buzz.class);
        Flow.idle(3000);
        assertEquals("3", Screens.text(score, R.id.scoreTextView));
    }

    @Test
    public void bonusLevelForAVideoThenBackLeavesAtOnce() {
        game_buzz game = playTwoLevels();

        Flow.answer("Bonus Level", DialogInterface.BUTTON_POSITIVE);
        assertEquals("BONUS LEVEL", Screens.text(game, R.id.levelLabel));
        assertEquals(View.VISIBLE, game.findViewById(R.id.Q3).getVisibility());
        // After its own 6 s countdown the bonus level shows twelve buttons, and one right tap
        // lifts the score from 3 to 4.
        Flow.idle(6000);
        assertGrid(game, 3, 12);
        tap(game, 3, true);
        assertEquals("Score: 4", Screens.text(game, R.id.scoreLabel));
        Flow.idle(20000);
        assertEquals(View.VISIBLE, game.findViewById(R.id.resultTV).getVisibility());

        // Back on the result saves the score at once and finishes the game; the lobby and score
        // screen still follow after 3 s, and nothing else is started.
        game.onBackPressed();
        assertEquals("4", Flow.prefs().getString("lastscoreBUZZGuest", ""));
        assertTrue(game.isFinishing());
        Flow.idle(3000);
        Flow.next(LobbyActivityBuzz.class);
        Flow.next(scoreActivity_buzz.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no second lobby
    }

    @Test
    public void boostSwitchOffEndsAfterLevelTwo() {
        openLobby().boostGame(null);
        Screens.turnBoostOff(boostGameActivity_buzz.class, "rewVidAdBUZZ");

        game_buzz game = playTwoLevels();
        // With the boost off, no bonus offer appears and the result shows straight after level 2.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(View.VISIBLE, game.findViewById(R.id.resultTV).getVisibility());
    }

    @Test
    public void scoreScreenPublishesTheBest() throws ReflectiveOperationException {
        Screens.scoreScreenPublishesTheBest(scoreActivity_buzz.class, "BUZZ", "buzzscore", "");
    }

    @Test
    public void ranking() {
        // The callback walks from the main lobby into the Buzz lobby and presses Ranking there.
        Screens.ranking(rankingActivity_buzz.class, "buzzscore", lobby -> {
            lobby.playBuzz(null);
            Flow.next(LobbyActivityBuzz.class).ranking(null);
        });
    }

    @Test
    public void instructions() {
        openLobby().instruction(null);
        Screens.assertInstructions(instructionActivity_buzz.class, "After the countdown");
    }
}

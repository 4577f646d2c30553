/*
 * Robolectric tests that play Zombie Rush from the guest lobby through the game lobby into
 * AndroidLauncher, and on to the score, ranking, instruction and boost screens. Frames takes the
 * GL thread's place: it gives the launcher's AndroidGraphics one fake GL object, sizes the
 * surface, then calls onDrawFrame and dispatches touches on the graphics view, calling Flow.idle
 * after each batch. The tests read and set the game's public fields (gameState, hbCount, score,
 * gameTime and the coordinate lists) to force hits and coin pickups. They then check shared
 * preferences, toasts, dialogs and the following activities. Flow.reset runs before each test.
 */
package com.ralvaria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZombieRushTest {

    /** Plays the GL thread's part: the surface once (create and resize), then frames and touches. */
    static final class Frames {
        final AndroidLauncher launcher;
        final RalvaRia game;
        final AndroidGraphics graphics;
        final GL10 gl10;

        Frames(AndroidLauncher launcher) {
            this.launcher = launcher;
            game = (RalvaRia) launcher.getApplicationListener();
            graphics = (AndroidGraphics) launcher.getGraphics();
            // The one object from FakeGl.create is cast to both GL20 and GL10, so setGL20 and the
            // GL10 argument of onSurfaceChanged and onDrawFrame share it; both casts throw
            // ClassCastException unless it implements both interfaces.
            Object gl = FakeGl.create();
            graphics.setGL20((GL20) gl);
            gl10 = (GL10) gl;
            // An 800 by 480 surface, whose centre (400, 240) is where tap touches.
            graphics.onSurfaceChanged(gl10, 800, 480);
            Flow.idle(0);
        }

        void frames(int n) {
            for (int i = 0; i < n; i++) {
                graphics.onDrawFrame(gl10);
            }
            Flow.idle(0);
        }

        /** A touch, seen by the game in the next frame. */
        void tap() {
            View view = graphics.getView();
            long t = SystemClock.uptimeMillis();
            // Down and up share a down time, with the up event 10 ms later, both at the same
            // point.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 240, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 400, 240, 0));
            frames(1);
        }

        /** Frames until the game is over (state 2 with no life left), at most n. */
        void playUntilOver(int n) {
            // elife is a String, so the end test compares it with "0"; the loop also stops after n
            // frames when the game never ends.
            for (int i = 0; i < n && !(game.gameState == 2 && "0".equals(game.elife)); i++) {
                frames(1);
            }
            // Runs one more frame whether the loop ended on game over or on the n limit.
            frames(1);
        }
    }

    @Before
    public void setUp() {
        Flow.reset();
    }

    /** Zombie Rush opened from the guest lobby; the game lobby's controller. */
    private static ActivityController<LobbyActivityZR> openLobby() {
        // Flow.start gives the guest lobby; the click handler is called with a null View.
        Flow.start().playzombierush(null);
        return Flow.launch(LobbyActivityZR.class);
    }

    @Test
    public void playToTheScoreScreen() {
        ActivityController<LobbyActivityZR> lobby = openLobby();
        lobby.get().startGame(null);
        // The game lobby is paused while the launcher runs and resumed at the end, before the
        // score screen is fetched.
        lobby.pause();
        ActivityController<AndroidLauncher> launcher = Flow.launch(AndroidLauncher.class);
        Frames frames = new Frames(launcher.get());
        assertEquals("Touch the screen to start the game", ShadowToast.getTextOfLatestToast());

        frames.frames(5);
        assertEquals(0, frames.game.gameState);
        frames.tap();
        assertEquals(1, frames.game.gameState);
        int health = frames.game.hbCount;
        frames.frames(10);
        // Health drops by one per frame while playing: if hbCount is 3000 after the tap, ten
        // frames leave 2990.
        assertEquals(health - 10, frames.game.hbCount);

        int score = frames.game.score;
        // Puts an entry at the man's row, 20 left of startManPosX; one frame later the score rises
        // by one.
        frames.game.virXs.add(frames.game.startManPosX - 20);
        frames.game.virYs.add(frames.game.manY);
        frames.frames(1);
        assertEquals(score + 1, frames.game.score);

        frames.playUntilOver(4000);
        String finalScore = String.valueOf(frames.game.score);
        assertEquals(finalScore, Flow.prefs().getString("lastscoreGuest", ""));
        // The high score is stored with a leading minus: a final score of 57 is expected as "-57".
        assertEquals("-" + finalScore, Flow.prefs().getString("highscoreGuest", ""));
        assertEquals("TRUE", Flow.prefs().getString("justhighscoreGuest", ""));

        frames.tap();
        // A tap after game over finishes the launcher, and the score screen is then the next
        // activity started.
        assertTrue(launcher.get().isFinishing());
        lobby.resume();
        scoreActivity scoreScreen = Flow.next(scoreActivity.class);
        Flow.idle(3000);
        assertEquals(finalScore, Screens.text(scoreScreen, R.id.scoreTextView));
        assertTrue(Screens.text(scoreScreen, R.id.virusesTextView)
                .startsWith("ghosts. This is your new highscore!\nIf you sign up"));
    }

    /** Start Game in the game lobby, and a first touch: the game is live. */
    private static Frames play(ActivityController<LobbyActivityZR> lobby) {
        lobby.get().startGame(null);
        Frames frames = new Frames(Flow.next(AndroidLauncher.class));
        frames.tap();
        return frames;
    }

    /** A life coin reaches the man at the given frame of the game. */
    private static void collectCoin(Frames frames, int gameTime) {
        // gameTime decides how a coin is handled: at 6000 the tests expect a pause (state 4) and a
        // dialog, at 15000 neither.
        frames.game.gameTime = gameTime;
        frames.game.lifeXs.add(frames.game.startManPosX - 20);
        // The coin sits 20 below the man's row and 20 left of startManPosX, and is collected on
        // the next frame.
        frames.game.lifeYs.add(frames.game.manY + 20);
        frames.frames(1);
    }

    @Test
    public void earlyCoinOffersAVideoForALifeAndALifeIsUsedWhenHealthRunsOut() {
        Frames frames = play(openLobby());

        collectCoin(frames, 6000);
        assertEquals(4, frames.game.gameState);
        assertEquals("1", frames.launcher.getLifes());
        Flow.answer("Additional Life", DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", frames.launcher.getLifes());
        assertEquals("Touch the screen to resume the game", ShadowToast.getTextOfLatestToast());
        frames.tap();
        // A tap straight after answering leaves the game paused; only a tap after the 100 further
        // frames sets state 1.
        assertEquals(4, frames.game.gameState); // the dialog's own touch does not resume
        frames.frames(100);
        frames.tap();
        assertEquals(1, frames.game.gameState);

        // With hbCount at 150, two frames bring state 3 and use one life, taking the count from
        // "2" to "1".
        frames.game.hbCount = 150;
        frames.frames(2);
        assertEquals(3, frames.game.gameState);
        assertEquals("1", frames.launcher.getLifes());
        frames.frames(100);
        frames.tap();
        // A tap 100 frames into state 3 is ignored; one after 50 more frames resumes play.
        assertEquals(3, frames.game.gameState); // still blinking
        frames.frames(50);
        frames.tap();
        assertEquals(1, frames.game.gameState);
        assertEquals(3149, frames.game.hbCount); // refilled
    }

    @Test
    public void declinedVideoOrLateCoinStillGiveTheCoinsLife() {
        Frames frames = play(openLobby());

        collectCoin(frames, 6000);
        Flow.answer("Additional Life", DialogInterface.BUTTON_NEGATIVE);
        // Declining gives a toast ending in a period, unlike the accepting case, and leaves the
        // count at "1".
        assertEquals("Touch the screen to resume the game.", ShadowToast.getTextOfLatestToast());
        assertEquals("1", frames.launcher.getLifes());
        frames.frames(101);
        frames.tap();

        // The dialog count taken here lets the check after the late coin prove that it showed no
        // new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        collectCoin(frames, 15000);
        assertEquals(1, frames.game.gameState);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals("2", frames.launcher.getLifes());
    }

    @Test
    public void boostSwitchTurnsTheOfferOff() {
        ActivityController<LobbyActivityZR> lobby = openLobby();
        lobby.get().boostGame(null);
        // With this switch off, a coin at 6000 keeps state 1, shows no dialog and leaves the count
        // at "1".
        Screens.turnBoostOff(boostGameActivity.class, "rewVidAd");

        Frames frames = play(lobby);
        collectCoin(frames, 6000);
        assertEquals(1, frames.game.gameState);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals("1", frames.launcher.getLifes());
    }

    @Test
    public void scoreScreenPublishesTheBest() throws ReflectiveOperationException {
        Screens.scoreScreenPublishesTheBest(scoreActivity.class, "", "score", "ghosts. ");
    }

    @Test
    public void ranking() {
        Screens.ranking(rankingActivity.class, "score", lobby -> {
            lobby.playzombierush(null);
            Flow.next(LobbyActivityZR.class).ranking(null);
        });
    }

    @Test
    public void instructions() {
        openLobby().get().instruction(null);
        Screens.assertInstructions(instructionActivity.class, "Touch the screen to start.");
    }

    @Test
    public void signedInBoostIsKeptUnderTheUid() {
        String uid = Flow.account("ann@example.com", "Ann");
        Flow.start().playzombierush(null);
        ActivityController<LobbyActivityZR> lobby = Flow.launch(LobbyActivityZR.class);
        lobby.get().boostGame(null);
        // Signed in, the switch is stored under "rewVidAd" followed by the uid, and the plain key
        // stays empty.
        Screens.turnBoostOff(boostGameActivity.class, "rewVidAd" + uid);
        assertEquals("", Flow.prefs().getString("rewVidAd", ""));

        Frames frames = play(lobby);
        collectCoin(frames, 6000);
        assertEquals(1, frames.game.gameState);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}

/*
 * Plays the tile-merging game under Robolectric. Each test writes a chosen layout into the tiles,
 * sends a swipe through the activity's touch handling and reads the layout back. tileArrayU is
 * indexed column first, so setBoard and board() swap the indices to let tests write rows from the
 * top; game.board lists the same 16 values and feeds currentSetup. Tests cover moves and merges
 * with their score, the one-time win message, the undo budget and its video offer, game over with
 * the stored score, back during game over, and the boost switch.
 */
package com.ralvaria.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TzfeTest {

    @Before
    public void setUp() {
        Flow.reset();
    }

    private static LobbyActivity2048 openLobby() {
        Flow.start().play2048(null);
        return Flow.next(LobbyActivity2048.class);
    }

    private static game_tzfe play() {
        openLobby().startGame(null);
        return Flow.next(game_tzfe.class);
    }

    /** A swipe on the activity: a touch moved by dx, dy pixels. */
    private static void swipe(Activity game, float dx, float dy) {
        // Sends only a down and an up event, 50 ms apart and both starting from (500,500); a dx of
        // -300 is a left swipe and a dy of -300 an up swipe.
        long t = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500 + dx, 500 + dy, 0));
    }

    /** Lays out the tiles, rows from the top, as the board after a move and its new tile. */
    private static void setBoard(game_tzfe game, int[][] rows) {
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                // tileArrayU takes the column first, so rows[0][3] lands in tileArrayU[3][0].
                game.tileArrayU[c][r].setText(String.valueOf(rows[r][c]));
            }
        }
        // currentSetup is refilled from board after the tiles change, so the game's record of the
        // present layout matches them; undo in the tests returns to this layout.
        for (int i = 0; i < 16; i++) {
            game.currentSetup[i] = game.board[i].getText().toString();
        }
    }

    private static int[][] board(game_tzfe game) {
        int[][] rows = new int[4][4];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                // Reads the tiles back in the same rows-from-the-top order, parsing each tile's
                // text.
                rows[r][c] = Integer.parseInt(game.tileArrayU[c][r].getText().toString());
            }
        }
        return rows;
    }

    private static int tiles(game_tzfe game) {
        int n = 0;
        for (TextView cell : game.board) {
            // Empty tiles show 0.
            n += cell.getText().toString().equals("0") ? 0 : 1;
        }
        return n;
    }

    @Test
    public void swipesMoveMergeScoreAndWinOnce() {
        game_tzfe game = play();
        // A new game starts with two tiles.
        assertEquals(2, tiles(game));

        setBoard(game, new int[][] {{2, 2, 4, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 8}});
        // A left swipe on the row 2,2,4,0 merges the pair into a 4 and slides to 4,4,0,0, scoring
        // 4; the lone 8 slides from column 3 to column 0.
        swipe(game, -300, 0);
        assertEquals(4, board(game)[0][0]);
        assertEquals(4, board(game)[0][1]);
        assertEquals(8, board(game)[3][0]);
        assertEquals(4, tiles(game)); // 4, 4, 8 and the new tile
        assertEquals("Score: 4", Screens.text(game, R.id.score));

        setBoard(game, new int[][] {{1024, 0, 0, 0}, {1024, 0, 0, 0}, {2, 0, 0, 0}, {0, 0, 0, 0}});
        // An up swipe merges the two 1024s into 2048 at the top, adding 2048 to the earlier 4.
        swipe(game, 0, -300);
        assertEquals(2048, board(game)[0][0]);
        assertEquals("Score: 2052", Screens.text(game, R.id.score));
        TextView result = game.findViewById(R.id.resultTV);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertTrue(result.getText().toString().startsWith("YOU WON!!"));

        // The next swipe hides the message, and a second 2048 made later does not show it again.
        swipe(game, 300, 0);
        assertEquals(View.INVISIBLE, result.getVisibility());
        setBoard(game, new int[][] {{1024, 1024, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        swipe(game, -300, 0);
        assertEquals(View.INVISIBLE, result.getVisibility());
    }

    @Test
    public void threeUndosThenAVideoForFiveMore() {
        game_tzfe game = play();
        int[][] start = {{2, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 4}};
        // The game starts with three undos: each round swipes, undoes back to start and leaves 2,
        // 1 and then 0.
        for (int undos = 2; undos >= 0; undos--) {
            setBoard(game, start);
            swipe(game, -300, 0);
            game.undoMove(null);
            assertArrayEquals(start, board(game));
            assertEquals("(" + undos + "x)", Screens.text(game, R.id.undoCnt));
            game.undoMove(null); // one step only
            assertEquals("(" + undos + "x)", Screens.text(game, R.id.undoCnt));
        }
        // Using the last undo brings up the Additional UNDOs offer, and accepting sets the count
        // to 5.
        Flow.answer("Additional UNDOs", DialogInterface.BUTTON_POSITIVE);
        assertEquals("(5x)", Screens.text(game, R.id.undoCnt));
    }

    /** Left swipe merges the 2s, then no tile can move or merge, whatever new tile comes. */
    private static final int[][] LAST_MOVE = {{2, 2, 16, 32}, {8, 64, 128, 256}, {16, 32, 64, 128}, {8, 64, 128, 256}};

    @Test
    public void gameOverStoresTheScoreAndTheLobbyOpensTheScoreScreen() {
        game_tzfe game = playToGameOver();
        // Game over does not close the screen at once; it finishes after 3 s.
        assertFalse(game.isFinishing());

        Flow.idle(3000);
        assertTrue(game.isFinishing());
        // The score of 4 from the 2+2 merge is stored as highscore -4. Once the lobby opens,
        // lastscore reads empty, with the default x telling an empty value from a missing one. The
        // score screen then shows 4 as a new highscore.
        assertEquals("-4", Flow.prefs().getString("highscoreTZFEGuest", ""));
        Flow.next(LobbyActivity2048.class);
        assertEquals("", Flow.prefs().getString("lastscoreTZFEGuest", "x"));
        scoreActivity_tzfe score = Flow.next(scoreActivity_tzfe.class);
        Flow.idle(3000);
        assertEquals("4", Screens.text(score, R.id.scoreTextView));
        assertTrue(Screens.text(score, R.id.virusesTextView).startsWith("This is your new highscore!\nIf you sign up"));
    }

    /** No undos left, and the last move on a board that then has none. */
    private static game_tzfe playToGameOver() {
        game_tzfe game = play();
        // With no undos left, the stuck board ends the game instead of leaving undo open.
        game.undoCnt = 0;
        setBoard(game, LAST_MOVE);
        // A left swipe turns the top row 2,2,16,32 into 4,16,32 plus one free cell for the new
        // tile, after which no row or column has equal neighbours.
        swipe(game, -300, 0);
        assertEquals("Game Over", Screens.text(game, R.id.resultTV));
        return game;
    }

    @Test
    public void backDuringGameOverLeavesOnce() {
        game_tzfe game = playToGameOver();
        // Back during game over finishes at once and starts the lobby. After the 3 s delay nothing
        // else is started, so the screen is left only once.
        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertEquals("-4", Flow.prefs().getString("highscoreTZFEGuest", ""));
        Flow.started(LobbyActivity2048.class);

        Flow.idle(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void stuckBoardWithUndosLeftGoesOn() {
        game_tzfe game = play();
        setBoard(game, LAST_MOVE);
        swipe(game, -300, 0);
        // With undos still available, the stuck board shows no Game Over, and undo restores
        // LAST_MOVE.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.resultTV).getVisibility());
        game.undoMove(null);
        assertArrayEquals(LAST_MOVE, board(game));
    }

    @Test
    public void boostSwitchTurnsTheUndoOfferOff() {
        openLobby().boostGame(null);
        Screens.turnBoostOff(boostGameActivity_tzfe.class, "rewVidAdTZFE");

        game_tzfe game = play();
        // With the boost off, spending the last undo leaves (0x) and shows no offer dialog.
        game.undoCnt = 1;
        setBoard(game, new int[][] {{2, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        swipe(game, -300, 0);
        game.undoMove(null);
        assertEquals("(0x)", Screens.text(game, R.id.undoCnt));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void scoreScreenPublishesTheBest() throws ReflectiveOperationException {
        // Runs the shared score-screen check with this game's score activity, its TZFE key part
        // and the tzfescore name.
        Screens.scoreScreenPublishesTheBest(scoreActivity_tzfe.class, "TZFE", "tzfescore", "");
    }

    @Test
    public void ranking() {
        // The lambda is the path from the start screen to this game's ranking: the lobby's entry,
        // then its ranking button.
        Screens.ranking(rankingActivity_tzfe.class, "tzfescore", lobby -> {
            lobby.play2048(null);
            Flow.next(LobbyActivity2048.class).ranking(null);
        });
    }

    @Test
    public void instructions() {
        // Opens the instructions from the lobby and passes 'Swipe up, down, left or right' to the
        // shared instructions check.
        openLobby().instruction(null);
        Screens.assertInstructions(instructionActivity_tzfe.class, "Swipe up, down, left or right");
    }
}

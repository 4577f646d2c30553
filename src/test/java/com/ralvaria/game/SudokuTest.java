/*
 * Plays the sudoku game through its screens under Robolectric, reading the puzzle straight from
 * the game's arrays. sudoku_acv holds the givens with 0 for empty cells, solution_acv holds the
 * full grid, and board holds the cell views whose text mirrors the grid. Helpers find the first
 * empty cell, enter a digit by tapping the cell and then a pad button s1 to s9, and check which
 * per-cell drawable a cell shows. Tests choose a level from the intro layout and then check entry,
 * undo, hints with their time cost, the win with its stored score, and the boost switch.
 */
package com.ralvaria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SudokuTest {

    @Before
    public void setUp() {
        Flow.reset();
    }

    private static LobbyActivitySudo openLobby() {
        // Taps the sudoku entry on the start screen and expects the sudoku lobby to open next.
        Flow.start().playSudo(null);
        return Flow.next(LobbyActivitySudo.class);
    }

    private static game_sudo play() {
        openLobby().startGame(null);
        game_sudo game = Flow.next(game_sudo.class);
        // A new game first shows the intro layout with the level buttons.
        assertEquals(View.VISIBLE, game.findViewById(R.id.introLayout).getVisibility());
        return game;
    }

    /** The drawable a cell shows: name is bg, acv, blo or same. */
    private static boolean shows(game_sudo game, int row, int column, String name) {
        // Each cell has its own drawables, named by state plus its 1-based row and column, so row
        // 0, column 4 in the acv state is acv15.
        int id = game.getResources().getIdentifier(name + (row + 1) + (column + 1), "drawable", game.getPackageName());
        return shadowOf(game.board[row][column].getBackground()).getCreatedFromResId() == id;
    }

    /** The first empty cell, as {row, column}. */
    private static int[] empty(game_sudo game) {
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                // A cell shows 0 while empty. Null is returned once every cell is filled, which
                // ends the fill loop in the win test.
                if (game.board[r][c].getText().toString().equals("0")) {
                    return new int[] {r, c};
                }
            }
        }
        return null;
    }

    /** Taps a cell, then the number pad's digit. */
    private static void enter(game_sudo game, int[] cell, int digit) {
        game.board[cell[0]][cell[1]].performClick();
        // The pad buttons are looked up by the ids s1 to s9, so digit 7 taps s7.
        game.findViewById(game.getResources().getIdentifier("s" + digit, "id", game.getPackageName())).performClick();
    }

    private static int solution(game_sudo game, int[] cell) {
        return game.solution_acv[cell[0]][cell[1]];
    }

    @Test
    public void everyLevelLoadsOneOfItsPuzzles() {
        // The number of givens expected at levels 1 to 4, falling as the level rises.
        int[] givens = {40, 34, 29, 25};
        for (int level = 1; level <= 4; level++) {
            Flow.reset();
            game_sudo game = play();
            // The intro layout's buttons are taken in order, the first one for level 1.
            View button = Flow.views(game.findViewById(R.id.introLayout), Button.class).get(level - 1);
            button.performClick();
            assertEquals(level, game.gameLevel);
            assertEquals(View.VISIBLE, game.findViewById(R.id.gameLayout).getVisibility());
            int shown = 0;
            for (int r = 0; r < 9; r++) {
                Set<Integer> row = new HashSet<>();
                Set<Integer> column = new HashSet<>();
                Set<Integer> block = new HashSet<>();
                // One pass over i checks row r, column r and block r together. Block r starts at
                // row r/3*3 and column r%3*3, so r = 5 and i = 4 read cell (4, 7).
                for (int i = 0; i < 9; i++) {
                    row.add(game.solution_acv[r][i]);
                    column.add(game.solution_acv[i][r]);
                    block.add(game.solution_acv[r / 3 * 3 + i / 3][r % 3 * 3 + i % 3]);
                    int given = game.sudoku_acv[r][i];
                    assertEquals(String.valueOf(given), game.board[r][i].getText().toString());
                    // A given is either 0 or the solution's digit for that cell.
                    assertTrue(given == 0 || given == game.solution_acv[r][i]);
                    shown += given == 0 ? 0 : 1;
                }
                assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9), row);
                assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9), column);
                assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9), block);
            }
            assertEquals(givens[level - 1], shown);
        }
    }

    @Test
    public void selectEnterWrongDigitAndUndo() {
        game_sudo game = play();
        game.selectLevelEasy(null);
        // One second after a level is chosen, the clock reads 00:01.
        Flow.idle(1000);
        assertEquals("TIME\n00:01", Screens.text(game, R.id.timeTextView));

        int[] cell = empty(game);
        game.board[cell[0]][cell[1]].performClick();
        assertTrue(shows(game, cell[0], cell[1], "acv"));
        // Column (c+5)%9 is always in another 3x3 block of the same row; for example, column 2
        // maps to 7. That cell shows the blo picture, and the same holds for the row in the next
        // check.
        assertTrue(shows(game, cell[0], (cell[1] + 5) % 9, "blo"));
        assertTrue(shows(game, (cell[0] + 5) % 9, cell[1], "blo"));

        // Maps each solution digit to the next one, with 9 going to 1, so the entered digit is
        // never correct.
        int wrong = solution(game, cell) % 9 + 1;
        enter(game, cell, wrong);
        TextView entered = game.board[cell[0]][cell[1]];
        assertEquals(String.valueOf(wrong), entered.getText().toString());
        // A wrong digit is shown in the error colour and adds a minute to the clock. It also
        // disables pad button s1 and the cell itself, and enables undo.
        assertEquals(0xFFFF0000, entered.getCurrentTextColor());
        assertEquals(1, game.gameTimeMin);
        assertFalse(game.findViewById(R.id.s1).isEnabled());
        assertFalse(entered.isClickable());
        assertTrue(game.findViewById(R.id.undo).isEnabled());

        // Undo empties the cell again and switches the enabled states back.
        game.undoCall(null);
        assertEquals("0", entered.getText().toString());
        assertTrue(game.findViewById(R.id.s1).isEnabled());
        assertFalse(game.findViewById(R.id.undo).isEnabled());

        // The right digit gets the other text colour, and its cell shows the same-digit picture.
        enter(game, cell, solution(game, cell));
        assertEquals(String.valueOf(solution(game, cell)), entered.getText().toString());
        assertEquals(0xFF4169E1, entered.getCurrentTextColor());
        assertTrue(shows(game, cell[0], cell[1], "same"));

        int[] given = {0, 0};
        // Scans row 0 for its first given cell.
        while (game.sudoku_acv[given[0]][given[1]] == 0) {
            given[1]++;
        }
        game.board[given[0]][given[1]].performClick();
        String digit = game.board[given[0]][given[1]].getText().toString();
        // Selecting a given highlights exactly the cells holding its digit: every match shows
        // same, and no other cell does.
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                assertEquals(game.board[r][c].getText().toString().equals(digit), shows(game, r, c, "same"));
            }
        }
    }

    @Test
    public void hintsThenAVideoForTwoMore() {
        game_sudo game = play();
        game.selectLevelMed(null);
        // helpCells holds the cells a hint can still fill; each hint removes one.
        int free = game.helpCells.size();

        // The hint costs a minute on the clock and uses the only free hint, leaving (0x).
        game.help(null);
        assertEquals(free - 1, game.helpCells.size());
        assertEquals(1, game.gameTimeMin);
        assertEquals("(0x)", Screens.text(game, R.id.helpCnt));
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                String shown = game.board[r][c].getText().toString();
                // After the hint, every cell is either empty or shows its solution digit.
                assertTrue(shown.equals("0") || shown.equals(String.valueOf(game.solution_acv[r][c])));
            }
        }

        // While the offer is open, the clock stands still for 5 s, and back does not dismiss the
        // dialog.
        String time = Screens.text(game, R.id.timeTextView);
        Flow.idle(5000);
        assertEquals(time, Screens.text(game, R.id.timeTextView)); // the clock waits for the answer
        Flow.dialog("Additional Help Options").onBackPressed(); // which back cannot skip
        assertTrue(Flow.dialog("Additional Help Options").isShowing());
        Flow.answer("Additional Help Options", DialogInterface.BUTTON_POSITIVE);
        // Accepting grants two hints. The clock resumes from 01:00, the minute the hint cost, and
        // reads 01:01 a second later.
        assertEquals("(2x)", Screens.text(game, R.id.helpCnt));
        Flow.idle(1000);
        assertEquals("TIME\n01:01", Screens.text(game, R.id.timeTextView));
        game.help(null);
        // The next hint comes out of the two new ones.
        assertEquals(free - 2, game.helpCells.size());
    }

    @Test
    public void winStoresTheScoreAndTheLobbyOpensTheScoreScreen() {
        game_sudo game = play();
        game.selectLevelHard(null);
        Flow.idle(10000);
        // Fills the first empty cell with its solution digit until no empty cell is left.
        for (int[] cell = empty(game); cell != null; cell = empty(game)) {
            enter(game, cell, solution(game, cell));
        }
        assertEquals(View.VISIBLE, game.findViewById(R.id.wonTextView).getVisibility());
        // The fill took 9 to 10 s, which allows for timing; at 10 s the expected score is 100000 -
        // 10 * 25 = 99750.
        int seconds = game.gameTimeMin * 60 + game.gameTimeSec;
        assertTrue(seconds >= 9 && seconds <= 10);
        int score = 100000 - seconds * 25; // the hard level's factor
        assertEquals(score, game.score);
        assertEquals(String.valueOf(score), Flow.prefs().getString("lastscoreSUDOGuest", ""));
        // The highscore is stored with a leading minus, for example -99750, while lastscore holds
        // the plain score.
        assertEquals("-" + score, Flow.prefs().getString("highscoreSUDOGuest", ""));
        assertEquals("TRUE", Flow.prefs().getString("justhighscoreSUDOGuest", ""));

        // 3 s after the win the game finishes and the lobby opens, then the score screen showing
        // the same score.
        Flow.idle(3000);
        assertTrue(game.isFinishing());
        Flow.next(LobbyActivitySudo.class);
        scoreActivity_sudo screen = Flow.next(scoreActivity_sudo.class);
        Flow.idle(3000);
        assertEquals(String.valueOf(score), Screens.text(screen, R.id.scoreTextView));
    }

    @Test
    public void boostSwitchTurnsTheHelpOfferOff() {
        openLobby().boostGame(null);
        Screens.turnBoostOff(boostGameActivity_sudo.class, "rewVidAdSUDO");

        game_sudo game = play();
        game.selectLevelVhard(null);
        // With the boost off, the last hint is used and no offer dialog appears.
        game.help(null);
        assertEquals("(0x)", Screens.text(game, R.id.helpCnt));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void scoreScreenPublishesTheBest() throws ReflectiveOperationException {
        // Runs the shared score-screen check with the sudoku's score activity, its SUDO key part
        // and the sudoscore name.
        Screens.scoreScreenPublishesTheBest(scoreActivity_sudo.class, "SUDO", "sudoscore", "");
    }

    @Test
    public void ranking() {
        // The lambda is the path from the start screen to the sudoku ranking: the lobby's entry,
        // then its ranking button.
        Screens.ranking(rankingActivity_sudo.class, "sudoscore", lobby -> {
            lobby.playSudo(null);
            Flow.next(LobbyActivitySudo.class).ranking(null);
        });
    }

    @Test
    public void instructions() {
        // Opens the instructions from the lobby and passes 'Choose a level.' to the shared
        // instructions check.
        openLobby().instruction(null);
        Screens.assertInstructions(instructionActivity_sudo.class, "Choose a level.");
    }
}

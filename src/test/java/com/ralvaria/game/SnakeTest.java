/*
 * Drives the snake game through its screens under Robolectric, idling for the game's own runDelay
 * so that each tick() moves the head one cell. Helpers put food or bonus food in the head's path
 * by writing the game's fields between ticks. Tests then read back the board cells' drawables, the
 * frame colour and the game's counters. Each test starts from Flow.reset() and reaches the game
 * through the start screen and the lobby; the boost tests turn the lobby's boost switch off before
 * play() opens the game.
 */
package com.ralvaria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;

import com.facebook.ads.RewardedVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SnakeTest {

    @Before
    public void setUp() {
        // Called before every test; the asserts below on stored scores and shown dialogs assume
        // each test starts from here.
        Flow.reset();
    }

    private static LobbyActivitySnake openLobby() {
        // Taps the snake entry on the start screen and expects the snake lobby to open next.
        Flow.start().playSnake(null);
        return Flow.next(LobbyActivitySnake.class);
    }

    /** Start Game and its countdown, up to the first tick of the snake. */
    private static game_snake play() {
        openLobby().startGame(null);
        game_snake game = Flow.next(game_snake.class);
        // One second into the countdown the label reads 5; five seconds later it is hidden and the
        // snake is about to make its first tick.
        Flow.idle(1000);
        assertEquals("5", Screens.text(game, R.id.cntdwn));
        Flow.idle(5000);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.cntdwn).getVisibility());
        return game;
    }

    /** The boost switch turned off in the lobby, then play() as above. */
    private static game_snake playWithBoostOff() {
        openLobby().boostGame(null);
        // Turns the boost off on the boost screen under the rewVidAdSNAKE key before play(), so
        // the game that follows makes no video offer.
        Screens.turnBoostOff(boostGameActivity_snake.class, "rewVidAdSNAKE");
        return play();
    }

    /** One tick of the snake at the current speed. */
    private static void tick(game_snake game) {
        // runDelay is read at call time, so after a level-up (290 at level 2) one call still
        // covers exactly one move.
        Flow.idle(game.runDelay);
    }

    private static int drawable(View cell) {
        // Identifies a cell's picture by the resource id its background drawable was created from,
        // which Robolectric's shadow records.
        return shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    private static int frameColor(game_snake game) {
        return ((ColorDrawable) game.findViewById(R.id.framelayout).getBackground()).getColor();
    }

    /** Food on the cell the head moves to next. */
    private static void foodAhead(game_snake game, int dx, int dy) {
        // dx and dy are offsets from the head: with the head at (13,15) moving up, foodAhead(game,
        // 0, -1) puts food at (13,14), which the next tick eats.
        game.foodX = game.headX + dx;
        game.foodY = game.headY + dy;
    }

    /** The bonus food on the cell the head moves to next, eaten in the next tick. */
    private static void eatBonusFood(game_snake game) {
        game.foodX = 0; // out of the way
        // One cell right of the head, so the next tick eats it only while the snake moves right,
        // as it does from the start.
        game.bonusFoodX = game.headX + 1;
        game.bonusFoodY = game.headY;
        tick(game);
    }

    @Test
    public void moveTurnEatAndLevelUp() {
        game_snake game = play();
        // The starting food must already be drawn at (foodX, foodY) before it is moved aside.
        assertEquals(R.drawable.food, drawable(game.board[game.foodY][game.foodX]));
        game.foodX = 0; // out of the way

        // The head starts at (12,16) moving right: one tick puts it at column 13 with a
        // right-facing head there and a straight body piece on the cell it left.
        tick(game);
        assertEquals(13, game.headX);
        assertEquals(R.drawable.snakehorizontalheadright, drawable(game.board[16][13]));
        assertEquals(R.drawable.snakehorizontal, drawable(game.board[16][12]));

        // After goUp the next tick moves the head to row 15, and the cell where it turned gets the
        // right-to-up corner picture.
        game.goUp(null);
        tick(game);
        assertEquals(15, game.headY);
        assertEquals(R.drawable.snakeverticalheadup, drawable(game.board[15][13]));
        assertEquals(R.drawable.snakerighttoup, drawable(game.board[16][13]));

        // Eating adds one score point and one segment, and a new food is drawn somewhere on the
        // board.
        int length = game.snake.size();
        foodAhead(game, 0, -1);
        tick(game);
        assertEquals("Score: 1", Screens.text(game, R.id.score));
        assertEquals(length + 1, game.snake.size());
        assertEquals(R.drawable.food, drawable(game.board[game.foodY][game.foodX]));

        game.foodX = 0;
        // Setting levelstep to levelstepmax makes the next tick cross the level threshold, so the
        // level becomes 2 and runDelay drops to 290.
        game.levelstep = game.levelstepmax;
        tick(game);
        assertEquals("Level: 2", Screens.text(game, R.id.level));
        assertEquals(290, game.runDelay);
    }

    @Test
    public void bonusFoodOffersLongerDoubleTimeForAVideo() {
        game_snake game = play();
        // With the boost switch on, eating the bonus food pauses the game and shows the Extra
        // Double-Time offer.
        eatBonusFood(game);
        assertTrue(game.pauseBool);

        // Accepting shows the resume toast. A second later the frame has the double-time colour,
        // while the countdown stays at 90 and ticks leave the head where it was.
        Flow.answer("Extra Double-Time", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Touch the control frame to resume the game.", ShadowToast.getTextOfLatestToast());
        Flow.idle(1000);
        assertEquals(0xFF550000, frameColor(game));
        assertEquals(90, game.mltplycntdown); // paused: the countdown waits
        int headX = game.headX;
        tick(game);
        assertEquals(headX, game.headX);

        game.goUp(null); // resumes only, no turn
        assertFalse(game.pauseBool);
        // Direction 0 is the rightward heading the snake started with, which the resuming goUp
        // leaves unchanged.
        assertEquals(0, game.direction);
        // Food one cell right of the head is eaten on the next tick, and the test expects Score: 2
        // at that point.
        foodAhead(game, 1, 0);
        tick(game);
        assertEquals("Score: 2", Screens.text(game, R.id.score));
    }

    @Test
    public void acceptedOfferWithoutAnAdStillStartsDoubleTime() throws ReflectiveOperationException {
        game_snake game = play();
        ((RewardedVideoAd) Screens.field(game, "rewardedVideoAd")).destroy(); // no ad loaded
        eatBonusFood(game);

        // With no ad loaded, the positive answer shows the sorry toast, yet double time still
        // starts with scoreMltply 2 and a countdown of 60, where the accepted offer with an ad
        // showed 90.
        Flow.answer("Extra Double-Time", DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry, we cannot load the video ad"));
        Flow.idle(1000);
        assertEquals(0xFF550000, frameColor(game));
        assertEquals(2, game.scoreMltply);
        assertEquals(60, game.mltplycntdown);
    }

    @Test
    public void boostSwitchOffStartsDoubleTimeWithoutOffer() {
        // With the boost off, the bonus food neither pauses the game nor shows a dialog, and
        // double time runs at once, so one second later the countdown is already below 60.
        game_snake game = playWithBoostOff();
        eatBonusFood(game);
        assertFalse(game.pauseBool);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        Flow.idle(1000);
        assertEquals(0xFF550000, frameColor(game));
        assertEquals(2, game.scoreMltply);
        assertTrue(game.mltplycntdown < 60);
    }

    @Test
    public void crossingTheEatenBonusCellKeepsDoubleTimeItsFullLength() {
        game_snake game = playWithBoostOff();
        eatBonusFood(game);
        // The time of eating, on the same clock the ticks advance; the loop below measures double
        // time against it.
        long eaten = SystemClock.uptimeMillis();

        // Circles the 4x4 square's border from the eaten cell, crossing it again every 12 steps.
        long doubled = 0;
        // One tick per step until 62 s have passed since eating, which is 2 s beyond the 60 s of
        // double time.
        for (int step = 0; SystemClock.uptimeMillis() - eaten < 62000; step++) {
            // Turns at steps 0, 3, 6 and 9 give three moves per side, so every 12 ticks the head
            // is back on the eaten bonus cell.
            switch (step % 12) {
                case 0: game.goUp(null); break;
                case 3: game.goLeft(null); break;
                case 6: game.goDown(null); break;
                case 9: game.goRight(null); break;
                default: break;
            }
            tick(game);
            // Keeps the latest elapsed time at which scoreMltply was still 2. Returning to the
            // eaten cell must neither end double time early nor restart it, so that time is at
            // least 60000 and the multiplier is back to 1 at the end.
            doubled = game.scoreMltply == 2 ? SystemClock.uptimeMillis() - eaten : doubled;
        }
        assertFalse(game.gameOver);
        assertTrue(doubled >= 60000);
        assertEquals(1, game.scoreMltply);
    }

    @Test
    public void wallEndsTheGameAndTheLobbyOpensTheScoreScreen() {
        game_snake game = play();
        // From column 12, seventeen ticks reach column 29; the test expects the eighteenth not to
        // move the head further but to end the game at the wall.
        game.foodX = 0;
        for (int i = 0; i < 18; i++) {
            tick(game);
        }
        assertEquals(29, game.headX);
        // 100 ms later the Game Over label is shown.
        Flow.idle(100);
        assertEquals("Game Over", Screens.text(game, R.id.resultTV));
        assertEquals(View.VISIBLE, game.findViewById(R.id.resultTV).getVisibility());

        // After 3 s the score 0 is stored as the guest's highscore with the just-highscore flag
        // set, and the lobby and then the score screen open, the latter showing 0.
        Flow.idle(3000);
        assertEquals("0", Flow.prefs().getString("highscoreSNAKEGuest", ""));
        assertEquals("TRUE", Flow.prefs().getString("justhighscoreSNAKEGuest", ""));
        Flow.next(LobbyActivitySnake.class);
        scoreActivity_snake score = Flow.next(scoreActivity_snake.class);
        Flow.idle(3000);
        assertEquals("0", Screens.text(score, R.id.scoreTextView));
    }

    @Test
    public void hittingItselfEndsTheGame() {
        game_snake game = play();
        game.foodX = 0;
        // Right, up, left and down trace a square: the head goes to (13,16), then (13,15), then
        // (12,15). The down move would land on (12,16), which is still body, so the game ends with
        // the head at (12,15).
        tick(game);
        game.goUp(null);
        tick(game);
        game.goLeft(null);
        tick(game);
        game.goDown(null);
        tick(game);
        Flow.idle(100);
        assertTrue(game.gameOver);
        assertEquals(12, game.headX);
        assertEquals(15, game.headY);
    }

    @Test
    public void scoreScreenPublishesTheBest() throws ReflectiveOperationException {
        // Runs the shared score-screen check with the snake's score activity, its SNAKE key part
        // and the snakescore name.
        Screens.scoreScreenPublishesTheBest(scoreActivity_snake.class, "SNAKE", "snakescore", "");
    }

    @Test
    public void ranking() {
        // The lambda is the path from the start screen to the snake ranking: the lobby's entry,
        // then its ranking button.
        Screens.ranking(rankingActivity_snake.class, "snakescore", lobby -> {
            lobby.playSnake(null);
            Flow.next(LobbyActivitySnake.class).ranking(null);
        });
    }

    @Test
    public void instructions() {
        // Opens the instructions from the lobby and passes 'Steer the snake' to the shared
        // instructions check.
        openLobby().instruction(null);
        Screens.assertInstructions(instructionActivity_snake.class, "Steer the snake");
    }
}

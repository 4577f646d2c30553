/*
 * Runs one Sudoku game inside an Android activity. The player picks a difficulty, and a random
 * puzzle and its matching solution are copied into two 9x9 int arrays, while 81 TextViews show the
 * digits with "0" for blank cells. Tapping a blank cell makes it the active cell and lights its
 * row, column and 3x3 block through changeBrick; a digit button then checks the entry against the
 * solution, either keeping it or locking the board until undo. A help button fills a random blank
 * cell, limited by a counter that a completed rewarded video ad sets to two. A one-second Handler
 * loop keeps the clock, wrong picks and help each add a minute, and a full board ends the game
 * with a time-based score saved to SharedPreferences before the lobby activity opens three seconds
 * later.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;
import java.util.ArrayList;
import java.util.Random;

/**
 * All game state lives in fields, so the methods talk through them: sudoku_acv marks the given
 * clues, solution_acv holds the answers, the text of the board views is the live grid, and
 * activeBrick is the blank cell the next digit goes into.
 */
public class game_sudo extends AppCompatActivity {
    /**
     * Opened in onCreate on a private preferences file; it holds the login flag, the ad-offer
     * switch and the last and high scores, all stored as strings.
     */
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate from the "LoggedIn" preference. When true, the score and ad-offer keys
     * get the FirebaseAuth user id appended; otherwise guest or bare keys are used.
     */
    boolean loggedIn = false;
    /**
     * Used only for getUid, to build per-user preference keys.
     */
    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    /**
     * Set before the ad offer dialog appears, so the offer is made at most once in the life of
     * this activity, whatever the player answers.
     */
    boolean videoPlayed = false;
    /**
     * Becomes true on the first back press and is never cleared, so from then on every back press
     * leaves the game.
     */
    boolean checkBack = false;

    /**
     * Alias of the activity for places where an inner class needs a Context, such as the dialog
     * builder and the toast in alertRewVid, and for opening the preferences in onCreate.
     */
    final game_sudo context=this;
    /**
     * s1 to s9 are the digit buttons that wrongAnswerDis disables and undoCall re-enables; undo
     * and helpButton switch between a white shadowed look when usable and plain black text when
     * not.
     */
    AppCompatButton s1, s2, s3 ,s4 ,s5 ,s6, s7, s8, s9, undo, helpButton;
    /**
     * introLayout holds the level choice and gameLayout the board. getSudoku swaps their
     * visibility, so the board stays invisible until sudoku_acv has been filled.
     */
    LinearLayout introLayout , gameLayout;
    /**
     * wonTextView is made visible by checkIfWon; helpCnt shows the remaining help count in the
     * form "(Nx)".
     */
    TextView wonTextView, helpCnt;
    /**
     * sudoku_acv keeps the puzzle as dealt, where a nonzero entry marks a given clue and 0 a cell
     * the player must fill; solution_acv keeps the full answer grid. Both are indexed
     * [row][column] from 0 and allocated fresh by getSudoku.
     */
    int[][] sudoku_acv, solution_acv;
    /**
     * board[row][column] is the cell view for that position. Its text is always a single integer,
     * "0" for blank, because every colour reset parses it with Integer.parseInt.
     */
    TextView[][] board;
    /**
     * Each blockN lists the nine cells of one 3x3 box in reading order; blocks 1 to 3 cover rows 1
     * to 3 from left to right, blocks 4 to 6 rows 4 to 6, and blocks 7 to 9 rows 7 to 9.
     */
    TextView[] block1, block2, block3, block4, block5, block6, block7, block8, block9;

    /**
     * Cells still blank that help may fill. getSudoku adds each cell dealt as 0, and a correct
     * pick or a help fill removes it; a wrong pick followed by undo leaves it in place.
     */
    ArrayList<TextView> helpCells = new ArrayList<>();
    /**
     * The blank cell that the next digit goes into, or null when none is selected, in which case
     * the digit buttons do nothing. After a wrong pick it keeps pointing at the wrong cell so
     * undoCall can clear it.
     */
    TextView activeBrick = null;

    /**
     * gameWon suppresses evalPick's same-digit highlight after the winning pick; gameOver makes a
     * back press re-run the end-of-game save.
     */
    Boolean gameWon = false;
    Boolean gameOver = false;
    /**
     * Clock shown as MM:SS. gameTime advances it every second, and each wrong pick or help use
     * adds one to the minutes.
     */
    int gameTimeSec = 0;
    int gameTimeMin = 0;

    /**
     * Target of the clock text written on every tick.
     */
    TextView timeTextView;
    /**
     * Created with no Looper argument while the activity is constructed on the main thread, so the
     * clock runnable runs there and may update timeTextView directly.
     */
    Handler timeHandler = new Handler();
    /**
     * The most recent clock runnable. gameTime replaces it on each call, so
     * removeCallbacks(timeRunnable) cancels only the latest loop, which is why callers remove it
     * before starting another.
     */
    Runnable timeRunnable;
    /**
     * Milliseconds between clock ticks, used both for the first post and for each repost.
     */
    int timeDelay = 1000;
    /**
     * Help uses left. It starts at 1, drops by one in help and is set to 2 by giveReward after a
     * completed ad.
     */
    int helpCntInt = 1;
    /**
     * Chosen difficulty, 1 easy to 4 very hard, set by the selectLevel handlers and 0 until then;
     * calcScore picks the per-second cost from it.
     */
    int gameLevel = 0;

    //Points
    int score = 0;
    /**
     * Score before time costs; calcScore subtracts elapsed seconds times the level's multiplier
     * and floors the result at 0.
     */
    int baseScore = 100000;
    /**
     * Points lost per elapsed second on levels 1 to 4. Example: a 10:30 finish is 630 seconds,
     * costing 34650 points on level 1 but only 6300 on level 4.
     */
    int l1Mul = 55; int l2Mul = 40; int l3Mul = 25; int l4Mul = 10;
    /**
     * Created and loaded in onCreate, shown by playRewVid, and destroyed and set to null in
     * onDestroy.
     */
    private RewardedVideoAd rewardedVideoAd;


    /**
     * The 81 cell views, named B followed by row and column from 1 to 9; B47 is row 4, column 7,
     * which is board[3][6] and lies in block6.
     */
    TextView B11,B12,B13,B14,B15,B16,B17,B18,B19, B21, B22, B23, B24, B25, B26, B27, B28, B29,
            B31, B32, B33, B34, B35, B36, B37, B38, B39, B41, B42, B43, B44, B45, B46, B47, B48, B49,
            B51, B52, B53, B54, B55, B56, B57, B58, B59, B61, B62, B63, B64, B65, B66, B67, B68, B69,
            B71, B72, B73, B74, B75, B76, B77, B78, B79, B81, B82, B83, B84, B85, B86, B87, B88, B89,
            B91, B92, B93, B94, B95, B96, B97, B98, B99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before any findViewById below, or every lookup would return
        // null.
        super.onCreate(savedInstanceState);
        // Inflates the screen holding the level picker, the board, the digit buttons, the clock
        // and the help and undo controls.
        setContentView(R.layout.activity_game_sudo);

        //-----------------------Load Pref-----------------------------
        sharedPreferences = this.context.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
        // parseBoolean accepts "true" in any letter case, so a missing key, which yields the
        // default "FALSE", and any other text both read as not logged in.
        loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn", "FALSE"));
        //-:-------------------------------------------------------:-

        s1 = (AppCompatButton) findViewById(R.id.s1);
        // The digit buttons are looked up by id and cast to the widget type the fields use.
        s2 = (AppCompatButton) findViewById(R.id.s2);
        s3 = (AppCompatButton) findViewById(R.id.s3);
        s4 = (AppCompatButton) findViewById(R.id.s4);
        s5 = (AppCompatButton) findViewById(R.id.s5);
        s6 = (AppCompatButton) findViewById(R.id.s6);
        s7 = (AppCompatButton) findViewById(R.id.s7);
        s8 = (AppCompatButton) findViewById(R.id.s8);
        s9 = (AppCompatButton) findViewById(R.id.s9);
        // Undo, the win message, the clock text, both layouts and the help controls are looked up
        // the same way.
        undo = (AppCompatButton) findViewById(R.id.undo);
        wonTextView = (TextView) findViewById(R.id.wonTextView);
        timeTextView = (TextView) findViewById(R.id.timeTextView);
        introLayout = (LinearLayout) findViewById(R.id.introLayout);
        gameLayout = (LinearLayout) findViewById(R.id.gameLayout);
        helpButton = (AppCompatButton) findViewById(R.id.helpButton);
        helpCnt = (TextView) findViewById(R.id.helpCnt);

        // Row 1 cells, B11 to B19. The row and column digits in each id match the position used in
        // board and the suffix of the drawables picked in changeBrick.
        B11 = (TextView) findViewById(R.id.B11);
        B12 = (TextView) findViewById(R.id.B12);
        B13 = (TextView) findViewById(R.id.B13);
        B14 = (TextView) findViewById(R.id.B14);
        B15 = (TextView) findViewById(R.id.B15);
        B16 = (TextView) findViewById(R.id.B16);
        B17 = (TextView) findViewById(R.id.B17);
        B18 = (TextView) findViewById(R.id.B18);
        B19 = (TextView) findViewById(R.id.B19);

        // Row 2 cells, B21 to B29, still inside blocks 1 to 3.
        B21 = (TextView) findViewById(R.id.B21);
        B22 = (TextView) findViewById(R.id.B22);
        B23 = (TextView) findViewById(R.id.B23);
        B24 = (TextView) findViewById(R.id.B24);
        B25 = (TextView) findViewById(R.id.B25);
        B26 = (TextView) findViewById(R.id.B26);
        B27 = (TextView) findViewById(R.id.B27);
        B28 = (TextView) findViewById(R.id.B28);
        B29 = (TextView) findViewById(R.id.B29);

        B31 = (TextView) findViewById(R.id.B31);
        B32 = (TextView) findViewById(R.id.B32);
        B33 = (TextView) findViewById(R.id.B33);
        B34 = (TextView) findViewById(R.id.B34);
        B35 = (TextView) findViewById(R.id.B35);
        B36 = (TextView) findViewById(R.id.B36);
        B37 = (TextView) findViewById(R.id.B37);
        B38 = (TextView) findViewById(R.id.B38);
        B39 = (TextView) findViewById(R.id.B39);

        B41 = (TextView) findViewById(R.id.B41);
        B42 = (TextView) findViewById(R.id.B42);
        B43 = (TextView) findViewById(R.id.B43);
        B44 = (TextView) findViewById(R.id.B44);
        B45 = (TextView) findViewById(R.id.B45);
        B46 = (TextView) findViewById(R.id.B46);
        B47 = (TextView) findViewById(R.id.B47);
        B48 = (TextView) findViewById(R.id.B48);
        B49 = (TextView) findViewById(R.id.B49);

        // Row 5 cells, B51 to B59; B55 among them is the centre of the grid and of block5.
        B51 = (TextView) findViewById(R.id.B51);
        B52 = (TextView) findViewById(R.id.B52);
        B53 = (TextView) findViewById(R.id.B53);
        B54 = (TextView) findViewById(R.id.B54);
        B55 = (TextView) findViewById(R.id.B55);
        B56 = (TextView) findViewById(R.id.B56);
        B57 = (TextView) findViewById(R.id.B57);
        B58 = (TextView) findViewById(R.id.B58);
        B59 = (TextView) findViewById(R.id.B59);

        B61 = (TextView) findViewById(R.id.B61);
        B62 = (TextView) findViewById(R.id.B62);
        B63 = (TextView) findViewById(R.id.B63);
        B64 = (TextView) findViewById(R.id.B64);
        B65 = (TextView) findViewById(R.id.B65);
        B66 = (TextView) findViewById(R.id.B66);
        B67 = (TextView) findViewById(R.id.B67);
        B68 = (TextView) findViewById(R.id.B68);
        B69 = (TextView) findViewById(R.id.B69);

        B71 = (TextView) findViewById(R.id.B71);
        B72 = (TextView) findViewById(R.id.B72);
        B73 = (TextView) findViewById(R.id.B73);
        B74 = (TextView) findViewById(R.id.B74);
        B75 = (TextView) findViewById(R.id.B75);
        B76 = (TextView) findViewById(R.id.B76);
        B77 = (TextView) findViewById(R.id.B77);
        B78 = (TextView) findViewById(R.id.B78);
        B79 = (TextView) findViewById(R.id.B79);

        B81 = (TextView) findViewById(R.id.B81);
        B82 = (TextView) findViewById(R.id.B82);
        B83 = (TextView) findViewById(R.id.B83);
        B84 = (TextView) findViewById(R.id.B84);
        B85 = (TextView) findViewById(R.id.B85);
        B86 = (TextView) findViewById(R.id.B86);
        B87 = (TextView) findViewById(R.id.B87);
        B88 = (TextView) findViewById(R.id.B88);
        B89 = (TextView) findViewById(R.id.B89);

        // Row 9 cells, B91 to B99, the bottom row of blocks 7 to 9.
        B91 = (TextView) findViewById(R.id.B91);
        B92 = (TextView) findViewById(R.id.B92);
        B93 = (TextView) findViewById(R.id.B93);
        B94 = (TextView) findViewById(R.id.B94);
        B95 = (TextView) findViewById(R.id.B95);
        B96 = (TextView) findViewById(R.id.B96);
        B97 = (TextView) findViewById(R.id.B97);
        B98 = (TextView) findViewById(R.id.B98);
        B99 = (TextView) findViewById(R.id.B99);

        // Each inner array is one board row, so board[j][k] is the view named B followed by j+1
        // and k+1; every grid loop and every lookup in sudoku_acv and solution_acv relies on this
        // order.
        board = new TextView[][] {
                {B11,B12,B13,B14,B15,B16,B17,B18,B19},
                {B21, B22, B23, B24, B25, B26, B27, B28, B29},
                {B31, B32, B33, B34, B35, B36, B37, B38, B39},
                {B41, B42, B43, B44, B45, B46, B47, B48, B49},
                {B51, B52, B53, B54, B55, B56, B57, B58, B59},
                {B61, B62, B63, B64, B65, B66, B67, B68, B69},
                {B71, B72, B73, B74, B75, B76, B77, B78, B79},
                {B81, B82, B83, B84, B85, B86, B87, B88, B89},
                {B91, B92, B93, B94, B95, B96, B97, B98, B99},
        };

        // Block membership is spelled out cell by cell; the click handler chooses one of these
        // arrays from the tapped cell's row and column ranges rather than computing the box.
        block1 = new TextView[] {B11,B12,B13,B21,B22,B23,B31,B32,B33};
        block2 = new TextView[] {B14,B15,B16,B24,B25,B26,B34,B35,B36};
        block3 = new TextView[] {B17,B18,B19,B27,B28,B29,B37,B38,B39};

        // The middle band of blocks covers rows 4 to 6.
        block4 = new TextView[] {B41,B42,B43,B51,B52,B53,B61,B62,B63};
        block5 = new TextView[] {B44,B45,B46,B54,B55,B56,B64,B65,B66};
        block6 = new TextView[] {B47,B48,B49,B57,B58,B59,B67,B68,B69};

        // The bottom band of blocks covers rows 7 to 9.
        block7 = new TextView[] {B71,B72,B73,B81,B82,B83,B91,B92,B93};
        block8 = new TextView[] {B74,B75,B76,B84,B85,B86,B94,B95,B96};
        block9 = new TextView[] {B77,B78,B79,B87,B88,B89,B97,B98,B99};

        // One click listener is attached per cell, so all 81 cells share the same selection logic.
        for(int j=0; j<9; j++) {
            for (int k = 0; k < 9; k++) {
                final TextView currentTextView = board[j][k];
                // Copies of the loop indexes that the lambda can capture, recording the tapped
                // cell's row and column from 0 to 8.
                final int j_f = j, k_f = k;
                // A tap runs in three steps: every cell is repainted to its resting look, then
                // either a blank cell is selected with its row, column and block lit, or, for a
                // filled cell, every cell holding the same digit is lit.
                currentTextView.setOnClickListener(view -> {
                    //Reset all cells to unselected.
                    //-------------------------:Start:-----------------------------------
                    for (int l = 0; l < 9; l++) {
                        // Resting look: a given clue gets code 1 with its digit, a blank cell code
                        // 1 with 0, and a digit the player or help placed gets code 5. The same
                        // three-way split is repeated in evalPick, undoCall and help.
                        for (int m = 0; m < 9; m++) {
                            // A nonzero entry in sudoku_acv marks a cell dealt by the puzzle,
                            // whatever its current text.
                            if (sudoku_acv[l][m] != 0) {
                                changeBrick(board[l][m], Integer.parseInt(board[l][m].getText().toString()), 1);
                            } else if (board[l][m].getText().toString().equals("0")) {
                                // A dealt-blank cell still showing "0" keeps white text through
                                // code 1 with 0.
                                changeBrick(board[l][m], Integer.parseInt(board[l][m].getText().toString()), 1);
                            } else {
                                // Reaching here means the cell was dealt blank but now shows a
                                // digit placed by the player or by help.
                                changeBrick(board[l][m], Integer.parseInt(board[l][m].getText().toString()), 5);
                            }
                        }
                    }
                    //-:------------------------END:----------------------------------
                    activeBrick = null;

                    //Check if the cell contains an answer or is empty.
                    //If it's empty.
                    //--------------:START:------------------------------
                    if(currentTextView.getText().equals("0")){
                        //Highlight the appropriate block.
                        //----:Start:--------
                        for (int i = 0; i < block1.length; i++) {
                            // Each row and column range 0 to 2, 3 to 5 or 6 to 8 picks one band,
                            // so exactly one branch matches any cell, and i walks the nine cells
                            // of that block. Example: tapping B57 gives j_f 4 and k_f 6, which
                            // lands in rows 3 to 5 and columns above 5, so block6 is lit.
                            if(j_f<3 && k_f<3) {
                                changeBrick(block1[i], Integer.parseInt(block1[i].getText().toString()), 3);
                            }else if(j_f<3 && k_f>2 && k_f<6){
                                // Top band, middle columns: block2.
                                changeBrick(block2[i], Integer.parseInt(block2[i].getText().toString()), 3);
                            }else if(j_f<3 && k_f>5){
                                changeBrick(block3[i], Integer.parseInt(block3[i].getText().toString()), 3);
                            }else if(j_f>2 && j_f<6 && k_f<3){
                                changeBrick(block4[i], Integer.parseInt(block4[i].getText().toString()), 3);
                            }else if(j_f>2 && j_f<6 && k_f>2 && k_f<6){
                                // Centre band and centre columns: block5.
                                changeBrick(block5[i], Integer.parseInt(block5[i].getText().toString()), 3);
                            }else if(j_f>2 && j_f<6 && k_f>5){
                                changeBrick(block6[i], Integer.parseInt(block6[i].getText().toString()), 3);
                            }else if(j_f>5 && k_f<3){
                                changeBrick(block7[i], Integer.parseInt(block7[i].getText().toString()), 3);
                            }else if(j_f>5 && k_f>2 && k_f<6){
                                changeBrick(block8[i], Integer.parseInt(block8[i].getText().toString()), 3);
                            }else if(j_f>5 && k_f>5){
                                // Bottom right corner box: block9.
                                changeBrick(block9[i], Integer.parseInt(block9[i].getText().toString()), 3);
                            }
                        }
                        //-----:END:--------------------------------------

                        //highlight on horizontal and vertical bricks
                        //---:Start:----------------------
                        int hor = 0, vert = 0;
                        //Look for a position with the selected brick to begin
                        outerloop:
                        for (int j1 = 0; j1 < 9; j1++) {
                            // Finds the tapped cell by identity comparison over board; the
                            // labelled break stops at the first match, and the result equals j_f
                            // and k_f.
                            for (int k1 = 0; k1 < 9; k1++) {
                                if (board[j1][k1] == currentTextView) {
                                    hor = j1;
                                    vert = k1;
                                    break outerloop;
                                }
                            }
                        }
                        //Highlight cells in sight
                        for (int l = 0; l < 9; l++){
                            // Row hor and column vert get code 3. The tapped cell is in both, so
                            // it is painted here too and then repainted with code 2 right after
                            // these loops, which is why the selection is applied last.
                            for (int m = 0; m < 9; m++) {
                                if(l==hor){
                                    changeBrick(board[l][m], Integer.parseInt(board[l][m].getText().toString()), 3);
                                }else if(m==vert){
                                    changeBrick(board[l][m], Integer.parseInt(board[l][m].getText().toString()), 3);
                                }
                            }
                        }
                        //-----:END:-------------------------

                        changeBrick(currentTextView, 0, 2); //set selected cell, selected
                        // Only a blank cell becomes activeBrick, so the digit buttons can only
                        // write into cells whose text is "0".
                        activeBrick = currentTextView; //Save the current button
                    }

                    //If it's not empty.
                    //---------------------------------:Start:---------------------------------
                    else{
                        // A filled cell is never selected; instead every cell whose text equals
                        // the tapped digit gets code 4, including the tapped cell itself.
                        for(int m=0; m<9;m++){
                            for(int n=0; n<9; n++){
                                //Select all cells with the same selected cell value
                                if (board[m][n].getText().toString().equals(currentTextView.getText().toString())) {
                                    // The text is parsed only to pass the digit along; code 4
                                    // changes just the background.
                                    int val = Integer.parseInt(board[m][n].getText().toString());
                                    changeBrick(board[m][n], val, 4); //Set status of cell to selected
                                }
                            }
                        }
                    }
                    //-----------------------------------:END:-----------------------------------------------
                });
            }
        }
        // The activity opens on the level picker, with the board and the win message hidden until
        // getSudoku runs.
        introLayout.setVisibility(View.VISIBLE);
        gameLayout.setVisibility(View.INVISIBLE);
        wonTextView.setVisibility(View.INVISIBLE);
        // Help is drawn in its usable style from the start, and undo in its unusable style;
        // undo.setEnabled(true) is called only in wrongAnswerDis.
        helpButton.setTextColor(Color.WHITE);
        helpButton.setShadowLayer(30,0,0,Color.BLACK);
        helpCnt.setTextColor(Color.WHITE);
        undo.setTextColor(Color.BLACK);
        undo.setShadowLayer(0,0,0,Color.BLACK);

        // The ad is built with this activity as its Context and a placement id string; the
        // listener decides what a completed or closed video does to help and the clock.
        rewardedVideoAd = new RewardedVideoAd(this, "YOUR_PLACEMENT_ID");
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            // Load, error, click and impression events take no action here; playRewVid checks
            // isAdLoaded itself before showing.
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
            @Override
            public void onRewardedVideoCompleted() {
                giveReward();
            }
            @Override
            public void onRewardedVideoClosed() {
                // offerAddHelp stopped the clock before the dialog; removing any pending tick
                // before gameTime keeps a single clock loop running.
                timeHandler.removeCallbacks(timeRunnable);
                gameTime();
            }
        });
        // Loading starts as soon as the activity is created; playRewVid later shows the ad only if
        // this load has completed.
        rewardedVideoAd.loadAd();
    }

    /**
     * Returns true only when show was called. A null or unloaded ad returns false, and the
     * dialog's Yes handler then restarts the clock itself, since no ad will be closed to trigger
     * onRewardedVideoClosed.
     */
    public boolean playRewVid(){
        if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
            return false;
        }else {
            rewardedVideoAd.show();
            return true;
        }
    }

    /**
     * The count is set to 2, not added to. offerAddHelp is reached only after help drops the count
     * to 0, so the result is always two uses; the button and counter then regain their usable
     * colours.
     */
    public void giveReward(){
        helpCntInt=2; helpCnt.setText("("+helpCntInt+"x)");
        helpCnt.setTextColor(Color.WHITE);
        helpButton.setTextColor(Color.WHITE);
        helpButton.setShadowLayer(30,0,0,Color.BLACK);
    }

    /**
     * Shows a modal offer while the clock is stopped. Every way out restarts it: No directly, Yes
     * without a loaded ad directly, and Yes with an ad through onRewardedVideoClosed.
     */
    public void alertRewVid(){
        // Holds the dialog returned by show, so setCancelable below applies to the dialog already
        // on screen.
        AlertDialog builder = null;
            builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle("Additional Help Options")
                    .setMessage("Do you want to get 2 additional\nhelp options for watching an ad video?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        // Yes tries to play the ad; a shown ad leaves the clock stopped until the
                        // video is closed.
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // On failure the player is told and the clock resumes, and with
                            // videoPlayed already true no further offer follows.
                            if(!playRewVid()){
                                Toast.makeText(context, "Sorry, we cannot load the video ad,\nplease check your internet connection.", Toast.LENGTH_LONG).show();
                                timeHandler.removeCallbacks(timeRunnable);
                                gameTime();
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        // No resumes the clock without any reward; the offer will not return
                        // because videoPlayed stays true.
                        public void onClick(DialogInterface dialog, int which) {
                            timeHandler.removeCallbacks(timeRunnable);
                            gameTime();
                        }
                    })
                    .show();
            // Neither back nor taps outside the dialog can dismiss it. The Yes and No handlers are
            // where the stopped timer gets restarted.
            builder.setCancelable(false);
        }

    /**
     * Reads a switch that turns the ad offer on or off. A missing key defaults to "TRUE", so the
     * offer is enabled unless a false value is stored under that key.
     */
    public boolean checkRewVid(){
        Boolean result;
        if(loggedIn){
            // Logged-in players read the key with their user id appended, so the switch is kept
            // per account; guests share the bare key.
            result = Boolean.parseBoolean(sharedPreferences.getString("rewVidAdSUDO"+mAuth.getUid(), "TRUE"));
        }else {
            result = Boolean.parseBoolean(sharedPreferences.getString("rewVidAdSUDO", "TRUE"));
        }
        return result;
    }

    /**
     * Offers the ad only when the switch allows it and no offer has been made yet; the clock is
     * stopped before the dialog so time spent deciding is not counted.
     */
    public void offerAddHelp(){
        if(checkRewVid()){
            if(!videoPlayed) {
                // Set before the dialog opens, so a second call cannot open another one.
                videoPlayed=true;
                // Removing the pending tick stops the clock; alertRewVid and the ad listener start
                // it again with gameTime.
                timeHandler.removeCallbacks(timeRunnable);
                alertRewVid();
            }
        }
    }


    /**
     * This activity passes itself as the Context for every drawable lookup. changeBrick therefore only
     * works while the activity exists, and like any View change it has to run on the UI thread.
     */
    // Sets the text colour and background of a board cell for the state code in Change (1 to 5);
    // Initial picks the variant used for codes 1 and 3.
    private void changeBrick(TextView temp, int Initial, int Change) {
        // Each cell id has its own case so it can use the drawables carrying its row and column
        // digits. An id with no case, or a code outside 1 to 5, leaves the view unchanged.
        switch (temp.getId()) {
            // board[0][0], the top-left corner and first cell of block1. Every case below repeats
            // this five-branch pattern exactly; only the drawable suffix, the cell's row and
            // column, changes.
            case R.id.B11:
                // Code 1 is the resting look used by every board reset and by getSudoku. The
                // drawable is the same for both variants; only the text colour depends on Initial.
                if (Change == 1) {
                    // Initial 0 means a blank cell showing "0", which gets white text; a clue
                    // digit gets dark grey text.
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg11));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg11));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv11));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo11));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo11));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same11));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg11));
                }
                break;

            // board[0][1], row 1 column 2, in block1; its looks come from the bg12, acv12, blo12
            // and same12 drawables.
            case R.id.B12:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg12));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg12));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv12));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo12));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo12));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same12));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg12));
                }
                break;

            // board[0][2], the last cell of row 1 inside block1; drawables end in 13.
            case R.id.B13:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg13));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg13));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv13));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo13));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo13));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same13));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg13));
                }
                break;

            // board[0][3], the first column of block2; drawables end in 14.
            case R.id.B14:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg14));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg14));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv14));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo14));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo14));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same14));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg14));
                }
                break;

            // board[0][4], top-centre cell of block2; drawables end in 15.
            case R.id.B15:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg15));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg15));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv15));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo15));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo15));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same15));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg15));
                }
                break;


            // board[0][5], the right edge of block2; drawables end in 16.
            case R.id.B16:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg16));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg16));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv16));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo16));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo16));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same16));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg16));
                }
                break;

            // board[0][6], the first column of block3; drawables end in 17.
            case R.id.B17:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg17));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg17));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv17));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo17));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo17));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same17));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg17));
                }
                break;

            // board[0][7], top-centre cell of block3; drawables end in 18.
            case R.id.B18:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg18));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg18));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv18));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo18));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo18));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same18));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg18));
                }
                break;

            // board[0][8], the top-right corner of the grid in block3; drawables end in 19.
            case R.id.B19:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg19));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg19));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv19));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo19));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo19));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same19));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg19));
                }
                break;


            // board[1][0], row 2 column 1, in block1; drawables end in 21.
            case R.id.B21:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg21));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg21));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv21));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo21));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo21));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same21));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg21));
                }
                break;

            // board[1][1], the centre of block1; drawables end in 22.
            case R.id.B22:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg22));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg22));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv22));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo22));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo22));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same22));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg22));
                }
                break;

            // board[1][2], row 2 column 3, in block1; drawables end in 23.
            case R.id.B23:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg23));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg23));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv23));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo23));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo23));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same23));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg23));
                }
                break;

            // board[1][3], row 2 column 4, in block2; drawables end in 24.
            case R.id.B24:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg24));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg24));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv24));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo24));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo24));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same24));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg24));

                }
                break;

            // board[1][4], the centre of block2; drawables end in 25.
            case R.id.B25:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg25));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg25));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv25));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo25));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo25));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same25));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg25));
                }
                break;

            // board[1][5], row 2 column 6, in block2; drawables end in 26.
            case R.id.B26:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg26));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg26));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv26));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo26));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo26));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same26));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg26));
                }
                break;

            // board[1][6], row 2 column 7, in block3; drawables end in 27.
            case R.id.B27:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg27));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg27));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv27));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo27));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo27));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same27));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg27));
                }
                break;

            // board[1][7], the centre of block3; drawables end in 28.
            case R.id.B28:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg28));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg28));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv28));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo28));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo28));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same28));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg28));
                }
                break;

            // board[1][8], row 2 column 9, in block3; drawables end in 29.
            case R.id.B29:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg29));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg29));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv29));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo29));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo29));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same29));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg29));
                }
                break;

            // board[2][0], the bottom-left cell of block1; drawables end in 31.
            case R.id.B31:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg31));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg31));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv31));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo31));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo31));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same31));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg31));
                }
                break;

            // board[2][1], row 3 column 2, in block1; drawables end in 32.
            case R.id.B32:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg32));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg32));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv32));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo32));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo32));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same32));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg32));
                }
                break;

            // board[2][2], the bottom-right cell of block1; drawables end in 33.
            case R.id.B33:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg33));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg33));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv33));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo33));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo33));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same33));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg33));
                }
                break;

            // board[2][3], the bottom-left cell of block2; drawables end in 34.
            case R.id.B34:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg34));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg34));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv34));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo34));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo34));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same34));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg34));
                }
                break;

            // board[2][4], row 3 column 5, in block2; drawables end in 35.
            case R.id.B35:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg35));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg35));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv35));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo35));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo35));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same35));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg35));
                }
                break;

            // board[2][5], the bottom-right cell of block2; drawables end in 36.
            case R.id.B36:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg36));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg36));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv36));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo36));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo36));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same36));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg36));
                }
                break;

            // board[2][6], the bottom-left cell of block3; drawables end in 37.
            case R.id.B37:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg37));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg37));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv37));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo37));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo37));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same37));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg37));
                }
                break;

            // board[2][7], row 3 column 8, in block3; drawables end in 38.
            case R.id.B38:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg38));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg38));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv38));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo38));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo38));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same38));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg38));
                }
                break;

            // board[2][8], the bottom-right cell of block3, ending the top band; drawables end in
            // 39.
            case R.id.B39:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg39));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg39));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv39));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo39));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo39));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same39));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg39));
                }
                break;


            // board[3][0], the top-left cell of block4; drawables end in 41.
            case R.id.B41:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg41));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg41));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv41));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo41));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo41));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same41));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg41));
                }
                break;


            // board[3][1], row 4 column 2, in block4; drawables end in 42.
            case R.id.B42:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg42));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg42));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv42));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo42));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo42));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same42));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg42));
                }
                break;


            // board[3][2], the top-right cell of block4; drawables end in 43.
            case R.id.B43:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg43));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg43));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv43));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo43));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo43));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same43));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg43));
                }
                break;


            // board[3][3], the top-left cell of block5; drawables end in 44.
            case R.id.B44:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg44));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg44));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv44));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo44));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo44));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same44));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg44));
                }
                break;


            // board[3][4], row 4 column 5, in block5; drawables end in 45.
            case R.id.B45:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg45));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg45));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv45));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo45));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo45));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same45));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg45));
                }
                break;


            // board[3][5], the top-right cell of block5; drawables end in 46.
            case R.id.B46:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg46));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg46));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv46));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo46));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo46));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same46));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg46));
                }
                break;


            // board[3][6], the top-left cell of block6; drawables end in 47.
            case R.id.B47:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg47));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg47));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv47));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo47));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo47));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same47));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg47));
                }
                break;


            // board[3][7], row 4 column 8, in block6; drawables end in 48.
            case R.id.B48:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg48));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg48));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv48));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo48));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo48));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same48));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg48));
                }
                break;


            // board[3][8], the top-right cell of block6; drawables end in 49.
            case R.id.B49:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg49));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg49));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv49));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo49));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo49));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same49));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg49));
                }
                break;


            // board[4][0], row 5 column 1, in block4; drawables end in 51.
            case R.id.B51:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg51));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg51));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv51));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo51));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo51));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same51));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg51));
                }
                break;

            // board[4][1], the centre of block4; drawables end in 52.
            case R.id.B52:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg52));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg52));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv52));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo52));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo52));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same52));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg52));
                }
                break;


            // board[4][2], row 5 column 3, in block4; drawables end in 53.
            case R.id.B53:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg53));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg53));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv53));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo53));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo53));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same53));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg53));
                }
                break;


            // board[4][3], row 5 column 4, in block5; drawables end in 54.
            case R.id.B54:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg54));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg54));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv54));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo54));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo54));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same54));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg54));
                }
                break;


            // board[4][4], the centre of the whole grid and of block5; drawables end in 55.
            case R.id.B55:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg55));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg55));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv55));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo55));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo55));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same55));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg55));
                }
                break;


            // board[4][5], row 5 column 6, in block5; drawables end in 56.
            case R.id.B56:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg56));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg56));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv56));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo56));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo56));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same56));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg56));
                }
                break;


            // board[4][6], row 5 column 7, in block6; drawables end in 57.
            case R.id.B57:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg57));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg57));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv57));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo57));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo57));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same57));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg57));
                }
                break;


            // board[4][7], the centre of block6; drawables end in 58.
            case R.id.B58:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg58));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg58));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv58));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo58));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo58));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same58));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg58));
                }
                break;


            // board[4][8], row 5 column 9, in block6; drawables end in 59.
            case R.id.B59:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg59));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg59));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv59));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo59));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo59));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same59));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg59));
                }
                break;


            // board[5][0], the bottom-left cell of block4; drawables end in 61.
            case R.id.B61:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg61));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg61));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv61));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo61));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo61));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same61));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg61));
                }
                break;


            // board[5][1], row 6 column 2, in block4; drawables end in 62.
            case R.id.B62:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg62));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg62));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv62));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo62));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo62));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same62));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg62));
                }
                break;


            // board[5][2], the bottom-right cell of block4; drawables end in 63.
            case R.id.B63:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg63));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg63));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv63));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo63));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo63));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same63));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg63));
                }
                break;


            // board[5][3], the bottom-left cell of block5; drawables end in 64.
            case R.id.B64:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg64));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg64));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv64));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo64));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo64));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same64));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg64));
                }
                break;


            // board[5][4], row 6 column 5, in block5; drawables end in 65.
            case R.id.B65:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg65));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg65));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv65));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo65));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo65));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same65));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg65));
                }
                break;


            // board[5][5], the bottom-right cell of block5; drawables end in 66.
            case R.id.B66:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg66));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg66));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv66));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo66));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo66));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same66));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg66));
                }
                break;


            // board[5][6], the bottom-left cell of block6; drawables end in 67.
            case R.id.B67:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg67));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg67));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv67));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo67));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo67));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same67));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg67));
                }
                break;


            // board[5][7], row 6 column 8, in block6; drawables end in 68.
            case R.id.B68:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg68));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg68));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv68));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo68));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo68));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same68));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg68));
                }
                break;


            // board[5][8], the bottom-right cell of block6, ending the middle band; drawables end
            // in 69.
            case R.id.B69:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg69));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg69));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv69));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo69));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo69));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same69));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg69));
                }
                break;


            // board[6][0], the top-left cell of block7; drawables end in 71.
            case R.id.B71:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg71));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg71));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv71));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo71));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo71));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same71));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg71));
                }
                break;


            // board[6][1], row 7 column 2, in block7; drawables end in 72.
            case R.id.B72:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg72));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg72));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv72));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo72));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo72));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same72));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg72));
                }
                break;


            // board[6][2], the top-right cell of block7; drawables end in 73.
            case R.id.B73:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg73));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg73));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv73));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo73));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo73));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same73));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg73));
                }
                break;


            // board[6][3], the top-left cell of block8; drawables end in 74.
            case R.id.B74:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg74));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg74));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv74));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo74));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo74));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same74));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg74));
                }
                break;


            // board[6][4], row 7 column 5, in block8; drawables end in 75.
            case R.id.B75:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg75));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg75));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv75));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo75));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo75));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same75));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg75));
                }
                break;


            // board[6][5], the top-right cell of block8; drawables end in 76.
            case R.id.B76:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg76));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg76));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv76));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo76));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo76));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same76));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg76));
                }
                break;


            // board[6][6], the top-left cell of block9; drawables end in 77.
            case R.id.B77:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg77));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg77));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv77));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo77));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo77));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same77));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg77));
                }
                break;


            // board[6][7], row 7 column 8, in block9; drawables end in 78.
            case R.id.B78:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg78));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg78));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv78));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo78));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo78));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same78));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg78));
                }
                break;


            // board[6][8], the top-right cell of block9; drawables end in 79.
            case R.id.B79:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg79));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg79));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv79));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo79));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo79));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same79));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg79));
                }
                break;


            // board[7][0], row 8 column 1, in block7; drawables end in 81.
            case R.id.B81:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg81));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg81));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv81));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo81));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo81));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same81));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg81));
                }
                break;


            // board[7][1], the centre of block7; drawables end in 82.
            case R.id.B82:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg82));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg82));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv82));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo82));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo82));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same82));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg82));
                }
                break;


            // board[7][2], row 8 column 3, in block7; drawables end in 83.
            case R.id.B83:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg83));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg83));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv83));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo83));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo83));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same83));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg83));
                }
                break;


            // board[7][3], row 8 column 4, in block8; drawables end in 84.
            case R.id.B84:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg84));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg84));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv84));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo84));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo84));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same84));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg84));
                }
                break;


            // board[7][4], the centre of block8; drawables end in 85.
            case R.id.B85:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg85));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg85));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv85));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo85));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo85));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same85));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg85));
                }
                break;


            // board[7][5], row 8 column 6, in block8; drawables end in 86.
            case R.id.B86:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg86));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg86));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv86));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo86));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo86));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same86));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg86));
                }
                break;


            // board[7][6], row 8 column 7, in block9; drawables end in 87.
            case R.id.B87:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg87));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg87));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv87));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo87));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo87));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same87));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg87));
                }
                break;


            // board[7][7], the centre of block9; drawables end in 88.
            case R.id.B88:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg88));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg88));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv88));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo88));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo88));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same88));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg88));
                }
                break;


            // board[7][8], row 8 column 9, in block9; drawables end in 89.
            case R.id.B89:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg89));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg89));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv89));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo89));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo89));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same89));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg89));
                }
                break;


            // board[8][0], the bottom-left corner of the grid in block7; drawables end in 91.
            case R.id.B91:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg91));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg91));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv91));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo91));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo91));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same91));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg91));
                }
                break;


            // board[8][1], row 9 column 2, in block7; drawables end in 92.
            case R.id.B92:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg92));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg92));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv92));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo92));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo92));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same92));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg92));
                }
                break;


            // board[8][2], the bottom-right cell of block7; drawables end in 93.
            case R.id.B93:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg93));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg93));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv93));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo93));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo93));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same93));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg93));
                }
                break;


            // board[8][3], the bottom-left cell of block8; drawables end in 94.
            case R.id.B94:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg94));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg94));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv94));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo94));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo94));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same94));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg94));
                }
                break;


            // board[8][4], row 9 column 5, in block8; drawables end in 95.
            case R.id.B95:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg95));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg95));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv95));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo95));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo95));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same95));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg95));
                }
                break;


            // board[8][5], the bottom-right cell of block8; drawables end in 96.
            case R.id.B96:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg96));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg96));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv96));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo96));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo96));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same96));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg96));
                }
                break;


            // board[8][6], the bottom-left cell of block9; drawables end in 97.
            case R.id.B97:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg97));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg97));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv97));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo97));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo97));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same97));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg97));
                }
                break;


            // board[8][7], row 9 column 8, in block9; drawables end in 98.
            case R.id.B98:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg98));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg98));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv98));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo98));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo98));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same98));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg98));
                }
                break;

            // board[8][8], the bottom-right corner of the grid and the last cell of block9;
            // drawables end in 99.
            case R.id.B99:
                if (Change == 1) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg99));
                    } else {
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg99));
                    }
                } else if (Change == 2) {
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv99));
                } else if (Change == 3) {
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo99));
                    } else {
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo99));
                    }
                } else if (Change == 4) {
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same99));
                } else if (Change == 5) {
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg99));
                }
                break;
        }
    }

    /**
     * The four level handlers share the public void name(View) shape that android:onClick layout
     * attributes require; nothing in this class calls them. getSudoku runs first and gameLevel is
     * set right after, before any score can be computed.
     */
    public void selectLevelEasy(View v){
        getSudoku(1);
        gameLevel=1;
    }
    /**
     * Medium deals from the second puzzle set and costs 40 points per second.
     */
    public void selectLevelMed(View v){
        getSudoku(2);
        gameLevel=2;
    }
    /**
     * Hard deals from the third puzzle set and costs 25 points per second.
     */
    public void selectLevelHard(View v){
        getSudoku(3);
        gameLevel=3;
    }
    /**
     * Very hard deals from the fourth puzzle set and costs only 10 points per second.
     */
    public void selectLevelVhard(View v){
        getSudoku(4);
        gameLevel=4;
    }

    /**
     * Deals one random puzzle of the chosen level: for each cell it copies the clue and the answer
     * into fresh arrays, writes the clue digit as the cell text, paints it with code 1 and records
     * blank cells in helpCells. A levelSel outside 1 to 4 matches no case, leaving both arrays all
     * zero, but still shows the board and starts the clock.
     */
    public void getSudoku(int levelSel) {
        // New arrays on each call, so nothing from an earlier deal survives in them; helpCells, by
        // contrast, is only appended to here.
        sudoku_acv = new int[9][9];
        solution_acv = new int[9][9];
        switch (levelSel){
            case 1:
                sudoEasy easy = new sudoEasy();
                soluEasy soluEasy = new soluEasy();
                Random random1 = new Random();

                // nextInt(length) gives an index from 0 to length minus 1, each equally likely.
                // The same index is then used for the puzzle and its solution, so both collections
                // must list matching entries in the same order.
                int  rEasy = random1.nextInt(easy.sudokus_easy.length);
                for( int row =0;row<9;row++){
                    for( int column =0;column<9;column++){
                        // sudokuEasy(rEasy) is called afresh for every read; each call has to
                        // return the same grid for the text, the clue array and helpCells to
                        // agree.
                        sudoku_acv[row][column]=easy.sudokuEasy(rEasy)[row][column];
                        solution_acv[row][column]=soluEasy.solutionEasy(rEasy)[row][column];

                        // The digit, or "0" for a blank, becomes the cell text; all later code
                        // tells blanks apart by that "0".
                        board[row][column].setText(String.valueOf(easy.sudokuEasy(rEasy)[row][column]));
                        // Code 1 with the clue value gives clues dark grey text and blanks white
                        // text.
                        changeBrick(board[row][column],easy.sudokuEasy(rEasy)[row][column],1);

                        // Only blank cells can be filled by help, so only they join helpCells.
                        if(easy.sudokuEasy(rEasy)[row][column]==0){
                            helpCells.add(board[row][column]);
                        }
                    }
                }
                break;

            // Same steps as the easy case, drawing from the medium puzzle and solution sets.
            case 2:
                sudoMed med = new sudoMed();
                soluMed soluMed = new soluMed();
                Random random2 = new Random();

                int  rMed = random2.nextInt(med.sudokus_med.length);
                for( int row =0;row<9;row++){
                    for( int column =0;column<9;column++){
                        sudoku_acv[row][column]=med.sudokuMed(rMed)[row][column];
                        solution_acv[row][column]=soluMed.solutionMed(rMed)[row][column];

                        board[row][column].setText(String.valueOf(med.sudokuMed(rMed)[row][column]));
                        changeBrick(board[row][column],med.sudokuMed(rMed)[row][column],1);

                        if(med.sudokuMed(rMed)[row][column]==0){
                            helpCells.add(board[row][column]);
                        }
                    }
                }
                break;

            // Same steps again with the hard puzzle and solution sets.
            case 3:
                sudoHard hard = new sudoHard();
                soluHard soluHard = new soluHard();
                Random random3 = new Random();

                int  rHard = random3.nextInt(hard.sudokus_hard.length);
                for( int row =0;row<9;row++){
                    for( int column =0;column<9;column++){
                        sudoku_acv[row][column]=hard.sudokuHard(rHard)[row][column];
                        solution_acv[row][column]=soluHard.solutionHard(rHard)[row][column];

                        board[row][column].setText(String.valueOf(hard.sudokuHard(rHard)[row][column]));
                        changeBrick(board[row][column],hard.sudokuHard(rHard)[row][column],1);

                        if(hard.sudokuHard(rHard)[row][column]==0){
                            helpCells.add(board[row][column]);
                        }
                    }
                }
                break;

            // Same steps again with the very hard puzzle and solution sets.
            case 4:
                sudoVhard vhard = new sudoVhard();
                soluVhard soluVhard = new soluVhard();
                Random random4 = new Random();

                int  rVhard = random4.nextInt(vhard.sudokus_vhard.length);
                for( int row =0;row<9;row++){
                    for( int column =0;column<9;column++){
                        sudoku_acv[row][column]=vhard.sudokuVhard(rVhard)[row][column];
                        solution_acv[row][column]=soluVhard.solutionVhard(rVhard)[row][column];

                        board[row][column].setText(String.valueOf(vhard.sudokuVhard(rVhard)[row][column]));
                        changeBrick(board[row][column],vhard.sudokuVhard(rVhard)[row][column],1);

                        if(vhard.sudokuVhard(rVhard)[row][column]==0){
                            helpCells.add(board[row][column]);
                        }
                    }
                }
                break;
        }
        // The board is shown only after every cell is filled, then the clock starts. This first
        // gameTime call needs no removeCallbacks, since no tick can be pending yet.
        introLayout.setVisibility(View.INVISIBLE);
        gameLayout.setVisibility(View.VISIBLE);
        gameTime();
    }
    /**
     * Digit buttons 1 to 9 all forward to evalPick, but only while a blank cell is selected; with
     * activeBrick null a press is ignored.
     */
    public void set1(View v){
        if(activeBrick!=null){
            evalPick(1);
        }

    }
    /**
     * Same guard as set1, passing 2.
     */
    public void set2(View v){
        if(activeBrick!=null)
        {
            evalPick(2);
        }
    }
    public void set3(View v){
        if(activeBrick!=null)
        {
            evalPick(3);
        }
    }
    public void set4(View v){
        if(activeBrick!=null)
        {
            evalPick(4);
        }
    }
    public void set5(View v){
        if(activeBrick!=null)
        {
            evalPick(5);
        }
    }
    public void set6(View v){
        if(activeBrick!=null)
        {
            evalPick(6);
        }
    }
    public void set7(View v){
        if(activeBrick!=null)
        {
            evalPick(7);
        }
    }
    public void set8(View v){
        if(activeBrick!=null)
        {
            evalPick(8);
        }
    }
    /**
     * Same guard, passing 9, the last digit.
     */
    public void set9(View v){
        if(activeBrick!=null)
        {
            evalPick(9);
        }
    }

    /**
     * Writes the digit into the selected cell, finds that cell's position by scanning board and
     * compares the digit with solution_acv there. A match keeps the digit and returns the board to
     * normal play; a mismatch leaves the wrong digit in red, costs a minute and locks the board
     * until undoCall. activeBrick must be a board cell; the digit buttons ensure it is not null.
     */
    public void evalPick(int s) {
        // Debug log lines tagged for tracing which cell a pick was applied to.
        Log.i("Eval Pick", "accessed");
        Log.i("acv cell", String.valueOf(activeBrick));
        // Set before the check so the resets below classify the cell as player-entered and so a
        // wrong digit stays visible in the red cell.
        activeBrick.setText(String.valueOf(s));

        // Lets the outer loop stop once the inner loop has handled the selected cell.
        Boolean exitVal = false;

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (activeBrick == board[i][j]) {
                    // Example: with solution_acv[2][5] equal to 7, pressing 7 on B36 takes this
                    // branch and pressing 4 takes the else branch.
                    if (s == solution_acv[i][j]) {
                        // The reset below gives this cell code 5, which sets the same blue text
                        // again.
                        activeBrick.setTextColor(Color.parseColor("#4169E1"));

                        // Repaints the board; the new entry now counts as player-entered and gets
                        // code 5.
                        for (int m = 0; m < 9; m++) {
                            for (int n = 0; n < 9; n++) {
                                if (sudoku_acv[m][n] != 0) {
                                    changeBrick(board[m][n],Integer.parseInt(board[m][n].getText().toString()),1);
                                } else{  //check if the entry is user entered
                                    if (board[m][n].getText().toString().equals("0")) {
                                        changeBrick(board[m][n],Integer.parseInt(board[m][n].getText().toString()),1);
                                    } else {
                                        changeBrick(board[m][n],Integer.parseInt(board[m][n].getText().toString()),5);
                                    }
                                }
                            }
                        }
                        // The selected cell was dealt blank, so getSudoku put it in helpCells, and
                        // removing it keeps help from refilling it. The cell must still be in the
                        // list, since indexOf returns -1 for a missing one and remove(-1) throws.
                        helpCells.remove(helpCells.indexOf(activeBrick));
                        // Clearing the selection before checkIfWon means no further digit can go
                        // into a cell while the game ends.
                        activeBrick = null;
                        checkIfWon();
                        // After a winning pick the same-digit highlight is skipped and the board
                        // keeps its reset look.
                        if(gameWon==false) {
                            for (int m = 0; m < 9; m++) {
                                for (int n = 0; n < 9; n++) {
                                    // Cells already holding the same digit, including the new one,
                                    // get code 4, showing where that digit now sits.
                                    if (board[m][n].getText().toString().equals(String.valueOf(s))) {
                                        changeBrick(board[m][n], Integer.parseInt(board[m][n].getText().toString()), 4);
                                    }
                                }
                            }
                        }
                        // Marks the work done so the outer loop also exits.
                        exitVal = true;
                        break;

                    } else{
                        // a wrong attempt adds to the played time
                        gameTimeMin++;

                        // The reset runs before the red marking, so the wrong cell ends up with
                        // code 2 and red text rather than a resting look.
                        for (int m = 0; m < 9; m++) {
                            for (int n = 0; n < 9; n++) {
                                if (sudoku_acv[m][n] != 0) {
                                    changeBrick(board[m][n],Integer.parseInt(board[m][n].getText().toString()),1);
                                } else{  //check if the entry is user entered
                                    if (board[m][n].getText().toString().equals("0")) {
                                        changeBrick(board[m][n],Integer.parseInt(board[m][n].getText().toString()),1);
                                    } else {
                                        changeBrick(board[m][n],Integer.parseInt(board[m][n].getText().toString()),5);
                                    }
                                }
                            }
                        }
                        //Highlight the bricks holding the same number

                        for (int m = 0; m < 9; m++) {
                            // Cells holding the wrong digit are lit, showing where it already
                            // sits; the wrong cell itself matches and is repainted just below.
                            for (int n = 0; n < 9; n++) {
                                if (board[m][n].getText().toString().equals(String.valueOf(s))) {
                                    changeBrick(board[m][n], Integer.parseInt(board[m][n].getText().toString()), 4);
                                }
                            }
                        }
                        //Set the active brick as wrong brick and in RED
                        changeBrick(activeBrick,Integer.parseInt(activeBrick.getText().toString()),2);
                        // Red replaces the text colour that code 2 set.
                        activeBrick.setTextColor(Color.parseColor("#FF0000"));
                        // Locks everything but undo, so the wrong digit stays until undoCall
                        // clears it.
                        wrongAnswerDis();
                        // Same exit as the correct branch; activeBrick is deliberately left set
                        // for undoCall.
                        exitVal = true;
                        break;
                    }
                }

            }
            // Stops scanning rows once the selected cell has been handled in the inner loop.
            if(exitVal==true){
                break;
            }
        }
    }
    /**
     * Locks play after a wrong pick: digit buttons are disabled and greyed, all 81 cells stop
     * responding to taps, help is disabled, and undo becomes the only usable control. undoCall
     * reverses each of these steps.
     */
    public void wrongAnswerDis(){

        // Disabled digit buttons get grey text so the lock is visible.
        s1.setEnabled(false);
        s1.setTextColor(Color.parseColor("#808080"));
        s2.setEnabled(false);
        s2.setTextColor(Color.parseColor("#808080"));
        s3.setEnabled(false);
        s3.setTextColor(Color.parseColor("#808080"));
        s4.setEnabled(false);
        s4.setTextColor(Color.parseColor("#808080"));
        s5.setEnabled(false);
        s5.setTextColor(Color.parseColor("#808080"));
        s6.setEnabled(false);
        s6.setTextColor(Color.parseColor("#808080"));
        s7.setEnabled(false);
        s7.setTextColor(Color.parseColor("#808080"));
        s8.setEnabled(false);
        s8.setTextColor(Color.parseColor("#808080"));
        s9.setEnabled(false);
        s9.setTextColor(Color.parseColor("#808080"));

        // setClickable(false) keeps the listeners attached but stops taps from reaching them, so
        // another cell cannot be selected while the wrong digit is on the board.
        B11.setClickable(false);
        B12.setClickable(false);
        B13.setClickable(false);
        B14.setClickable(false);
        B15.setClickable(false);
        B16.setClickable(false);
        B17.setClickable(false);
        B18.setClickable(false);
        B19.setClickable(false);

        B21.setClickable(false);
        B22.setClickable(false);
        B23.setClickable(false);
        B24.setClickable(false);
        B25.setClickable(false);
        B26.setClickable(false);
        B27.setClickable(false);
        B28.setClickable(false);
        B29.setClickable(false);

        B31.setClickable(false);
        B32.setClickable(false);
        B33.setClickable(false);
        B34.setClickable(false);
        B35.setClickable(false);
        B36.setClickable(false);
        B37.setClickable(false);
        B38.setClickable(false);
        B39.setClickable(false);

        B41.setClickable(false);
        B42.setClickable(false);
        B43.setClickable(false);
        B44.setClickable(false);
        B45.setClickable(false);
        B46.setClickable(false);
        B47.setClickable(false);
        B48.setClickable(false);
        B49.setClickable(false);

        B51.setClickable(false);
        B52.setClickable(false);
        B53.setClickable(false);
        B54.setClickable(false);
        B55.setClickable(false);
        B56.setClickable(false);
        B57.setClickable(false);
        B58.setClickable(false);
        B59.setClickable(false);

        B61.setClickable(false);
        B62.setClickable(false);
        B63.setClickable(false);
        B64.setClickable(false);
        B65.setClickable(false);
        B66.setClickable(false);
        B67.setClickable(false);
        B68.setClickable(false);
        B69.setClickable(false);

        B71.setClickable(false);
        B72.setClickable(false);
        B73.setClickable(false);
        B74.setClickable(false);
        B75.setClickable(false);
        B76.setClickable(false);
        B77.setClickable(false);
        B78.setClickable(false);
        B79.setClickable(false);

        B81.setClickable(false);
        B82.setClickable(false);
        B83.setClickable(false);
        B84.setClickable(false);
        B85.setClickable(false);
        B86.setClickable(false);
        B87.setClickable(false);
        B88.setClickable(false);
        B89.setClickable(false);

        B91.setClickable(false);
        B92.setClickable(false);
        B93.setClickable(false);
        B94.setClickable(false);
        B95.setClickable(false);
        B96.setClickable(false);
        B97.setClickable(false);
        B98.setClickable(false);
        B99.setClickable(false);

        //Undo button is enabled and in white color
        undo.setEnabled(true);
        undo.setTextColor(Color.WHITE);
        undo.setShadowLayer(30,0,0, Color.BLACK);

        // Help stays disabled while the wrong digit is on the board; undoCall enables it again
        // only if uses remain.
        helpButton.setTextColor(Color.BLACK);
        helpButton.setShadowLayer(0,0,0, Color.BLACK);
        helpButton.setEnabled(false);

    }

    /**
     * Clears the wrong digit from the cell that evalPick left in activeBrick, drops the selection,
     * repaints the board and re-enables every control wrongAnswerDis locked. It depends on
     * activeBrick still pointing at that cell, which holds after a wrong pick.
     */
    public void undoCall(View v){
        // Back to "0" makes the cell blank again; it is still in helpCells because a wrong pick
        // never removes it.
        activeBrick.setText("0");
        activeBrick = null;
        // The cleared cell now reads "0", so this pass gives it code 1 with white text.
        for (int m = 0; m < 9; m++) {
            for (int n = 0; n < 9; n++) {
                if (sudoku_acv[m][n] != 0) {
                    changeBrick(board[m][n],Integer.parseInt(board[m][n].getText().toString()),1);
                } else{  //check if the entry is user entered
                    if (board[m][n].getText().toString().equals("0")) {
                        changeBrick(board[m][n],Integer.parseInt(board[m][n].getText().toString()),1);
                    } else {
                        changeBrick(board[m][n],Integer.parseInt(board[m][n].getText().toString()),5);
                    }
                }
            }
        }

        // Digit buttons return to enabled with white text.
        s1.setEnabled(true);
        s1.setTextColor(Color.parseColor("#FFFFFF"));
        s2.setEnabled(true);
        s2.setTextColor(Color.parseColor("#FFFFFF"));
        s3.setEnabled(true);
        s3.setTextColor(Color.parseColor("#FFFFFF"));
        s4.setEnabled(true);
        s4.setTextColor(Color.parseColor("#FFFFFF"));
        s5.setEnabled(true);
        s5.setTextColor(Color.parseColor("#FFFFFF"));
        s6.setEnabled(true);
        s6.setTextColor(Color.parseColor("#FFFFFF"));
        s7.setEnabled(true);
        s7.setTextColor(Color.parseColor("#FFFFFF"));
        s8.setEnabled(true);
        s8.setTextColor(Color.parseColor("#FFFFFF"));
        s9.setEnabled(true);
        s9.setTextColor(Color.parseColor("#FFFFFF"));

        // Every cell can be tapped again, so a new selection is possible.
        B11.setClickable(true);
        B12.setClickable(true);
        B13.setClickable(true);
        B14.setClickable(true);
        B15.setClickable(true);
        B16.setClickable(true);
        B17.setClickable(true);
        B18.setClickable(true);
        B19.setClickable(true);

        B21.setClickable(true);
        B22.setClickable(true);
        B23.setClickable(true);
        B24.setClickable(true);
        B25.setClickable(true);
        B26.setClickable(true);
        B27.setClickable(true);
        B28.setClickable(true);
        B29.setClickable(true);

        B31.setClickable(true);
        B32.setClickable(true);
        B33.setClickable(true);
        B34.setClickable(true);
        B35.setClickable(true);
        B36.setClickable(true);
        B37.setClickable(true);
        B38.setClickable(true);
        B39.setClickable(true);

        B41.setClickable(true);
        B42.setClickable(true);
        B43.setClickable(true);
        B44.setClickable(true);
        B45.setClickable(true);
        B46.setClickable(true);
        B47.setClickable(true);
        B48.setClickable(true);
        B49.setClickable(true);

        B51.setClickable(true);
        B52.setClickable(true);
        B53.setClickable(true);
        B54.setClickable(true);
        B55.setClickable(true);
        B56.setClickable(true);
        B57.setClickable(true);
        B58.setClickable(true);
        B59.setClickable(true);

        B61.setClickable(true);
        B62.setClickable(true);
        B63.setClickable(true);
        B64.setClickable(true);
        B65.setClickable(true);
        B66.setClickable(true);
        B67.setClickable(true);
        B68.setClickable(true);
        B69.setClickable(true);

        B71.setClickable(true);
        B72.setClickable(true);
        B73.setClickable(true);
        B74.setClickable(true);
        B75.setClickable(true);
        B76.setClickable(true);
        B77.setClickable(true);
        B78.setClickable(true);
        B79.setClickable(true);

        B81.setClickable(true);
        B82.setClickable(true);
        B83.setClickable(true);
        B84.setClickable(true);
        B85.setClickable(true);
        B86.setClickable(true);
        B87.setClickable(true);
        B88.setClickable(true);
        B89.setClickable(true);

        B91.setClickable(true);
        B92.setClickable(true);
        B93.setClickable(true);
        B94.setClickable(true);
        B95.setClickable(true);
        B96.setClickable(true);
        B97.setClickable(true);
        B98.setClickable(true);
        B99.setClickable(true);

        // Undo returns to its unusable state until the next wrong pick.
        undo.setEnabled(false);
        undo.setTextColor(Color.BLACK);
        undo.setShadowLayer(0,0,0, Color.BLACK);

        // Help comes back only with uses left; at 0 it keeps the unusable style that help set.
        if(helpCntInt>0){
            helpButton.setTextColor(Color.WHITE);
            helpButton.setShadowLayer(30,0,0, Color.BLACK);
            helpButton.setEnabled(true);
        }

    }


    /**
     * Fills one random blank cell with its answer at the cost of one minute. The pick comes from
     * helpCells, the position from a scan of board and the value from solution_acv; the board is
     * then repainted, the filled cell turned green and the win check run. When uses reach 0 the
     * button greys out and the ad may be offered.
     */
    public void help(View view){
     // The count check is what blocks use at 0, since help only changes the button's colours.
     if (helpCntInt>0){
         // Each use adds one minute, which at the end costs 60 times the level's multiplier, for
         // example 3300 points on easy.
         gameTimeMin++;
         Random rand = new Random();
         // nextInt needs a positive bound, so this expects helpCells to hold at least one cell.
         TextView tmpTxtView = helpCells.get(rand.nextInt(helpCells.size()));
         boolean found = false;
         for (int i=0;i<9;i++) {
             for (int j=0;j<9;j++)
                 if (tmpTxtView == board[i][j]){
                     // The answer from solution_acv replaces the "0" in the chosen cell.
                     tmpTxtView.setText(String.valueOf(solution_acv[i][j]));
                     // Repaint of the whole board; this cell is now a filled dealt-blank, so it
                     // gets code 5 here.
                     for (int k=0;k<9;k++)
                         for (int p=0;p<9;p++)
                             if (sudoku_acv[k][p]!=0)
                                 changeBrick(board[k][p],Integer.parseInt(board[k][p].getText().toString()),1);
                             else if (board[k][p].getText().toString().equals("0"))
                                 changeBrick(board[k][p],Integer.parseInt(board[k][p].getText().toString()),1);
                             else
                                 changeBrick(board[k][p],Integer.parseInt(board[k][p].getText().toString()),5);
                     // Green overrides the blue from code 5, marking the cell as filled by help.
                     tmpTxtView.setTextColor(Color.parseColor("#00FF00"));
                     // Removed by object, so the cell cannot be chosen again.
                     helpCells.remove(tmpTxtView);
                     // Any selection is dropped, including one on the cell just filled, since its
                     // text is no longer "0".
                     activeBrick = null;
                     // A help fill can complete the board just as a correct pick can.
                     checkIfWon();
                     found = true;
                     break;
                 }
             if (found) break;
         }
         // The counter text is refreshed after each use, for example "(0x)" after the first use.
         helpCntInt--;
         helpCnt.setText("("+ helpCntInt +"x)");
         // True exactly when the count has reached 0.
         if (String.valueOf(helpCntInt).equals("0")){
             helpButton.setTextColor(Color.BLACK);
             helpButton.setShadowLayer(0,0,0,Color.BLACK);
             helpCnt.setTextColor(Color.BLACK);
             // The ad offer comes only after the last use; videoPlayed is checked here and again
             // inside offerAddHelp.
             if (!videoPlayed) offerAddHelp();
         }
     }
    }

    /**
     * Ends the game once no cell shows "0". It is called only after a correct pick or a help fill,
     * and a wrong digit is cleared by undo before play can go on, so a full board here holds only
     * accepted digits.
     */
    public void checkIfWon(){
        Boolean allFull = true;
        for (int i=0;i<9;i++)
            for (int j=0;j<9;j++)
                if (board[i][j].getText().toString().equals("0")) allFull = false;
        // A single "0" anywhere keeps the game running.
        if (allFull){
            gameWon = true;
            gameOver = true;
            // calcScore reads gameTimeMin and gameTimeSec as they stand when the board fills.
            calcScore();
            // Stops the clock so the displayed time matches the scored time.
            timeHandler.removeCallbacks(timeRunnable);
            wonTextView.setVisibility(View.VISIBLE);
            // Saves the score and schedules the move to the lobby.
            gameOver();
        }
    }

    /**
     * Starts a self-repeating tick: each run advances the clock by one second, writes "TIME" and
     * MM:SS to timeTextView and posts itself again after timeDelay. Calling it without
     * removeCallbacks first would leave two loops running and the clock would count twice as fast.
     */
    public void gameTime(){
        // The runnable is stored in timeRunnable as it is posted, so the repost inside run and
        // later removeCallbacks calls refer to this loop.
        timeHandler.postDelayed(timeRunnable = new Runnable() {


            @Override
            public void run() {

                // Rebuilt on every tick from the current minutes and seconds.
                String convertTime ="";
                //change time
                if (gameTimeSec < 59) {
                    // Seconds run from 0 to 59; at 59 the next tick wraps to 0 and adds a minute.
                    // Example: 04:59 becomes 05:00.
                    gameTimeSec++;
                } else {
                    gameTimeSec = 0;
                    gameTimeMin++;
                }

                // %02d pads to two digits, so 3 minutes 7 seconds shows as 03:07; minutes above 99
                // print more digits.
                convertTime = String.format("TIME\n%02d:%02d",gameTimeMin,gameTimeSec);
                timeTextView.setText(convertTime);
                //run after all timeDelay
                timeHandler.postDelayed(timeRunnable,timeDelay);
            }
        },timeDelay);
    }

    /**
     * Score is baseScore minus elapsed seconds times the level's per-second cost, floored at 0.
     * Example: medium finished at 25:00 is 1500 seconds, and 1500 times 40 is 60000, so the score
     * is 40000; on very hard the same time gives 85000.
     */
    public void calcScore(){

        int tmpPerSec;

        // gameLevel picks the multiplier set by the selectLevel handler that started the game.
        switch (gameLevel){
            case 1: tmpPerSec = l1Mul;
                break;
            case 2: tmpPerSec = l2Mul;
                break;
            case 3: tmpPerSec = l3Mul;
                break;
            case 4: tmpPerSec = l4Mul;
                break;
                // A gameLevel outside 1 to 4 costs 100000 per second, so any finish of a second or
                // more scores 0.
                default: tmpPerSec = 100000;
        }

        score = baseScore;
        // Wrong picks and help uses have already added whole minutes to gameTimeMin, so they are
        // counted here with the rest of the time.
        int gameTotalSec = gameTimeMin*60+gameTimeSec;
        score = score-(gameTotalSec*tmpPerSec);

        // A long game cannot go below 0; for example 2000 seconds on easy would be 100000 minus
        // 110000, which becomes 0.
        if (score<0) score = 0;
    }

    /**
     * Saves the score as the last score for the current player or guest, updates the stored high
     * score when it is beaten, and after three seconds opens the sudoku lobby and closes this
     * activity.
     */
    public void gameOver(){
        int localhigh;

        if (loggedIn){
            // Scores are stored as strings under keys ending in the user id, or in Guest when not
            // logged in.
            sharedPreferences.edit().putString("lastscoreSUDO"+mAuth.getUid(),String.valueOf(score)).apply();
            // The high score is stored negated. The default "1" gives a threshold of -1 below,
            // which any score of 0 or more beats, so the first finished game always sets it.
            localhigh = Integer.parseInt(sharedPreferences.getString("highscoreSUDO"+mAuth.getUid(),"1"));
        } else {
            sharedPreferences.edit().putString("lastscoreSUDOGuest",String.valueOf(score)).apply();
            localhigh = Integer.parseInt(sharedPreferences.getString("highscoreSUDOGuest","1"));
        }

        // Example: a stored "-40000" gives a threshold of 40000; a new score of 52000 passes and
        // "-52000" is written, while an equal score does not replace it.
        if (score>localhigh*-1){
            if (loggedIn){
                // The negated score is written together with a "TRUE" marker under the matching
                // just-high-score key.
                sharedPreferences.edit().putString("highscoreSUDO"+mAuth.getUid(),String.valueOf(score*-1)).apply();
                sharedPreferences.edit().putString("justhighscoreSUDO"+mAuth.getUid(),"TRUE").apply();
            }else {
                sharedPreferences.edit().putString("highscoreSUDOGuest",String.valueOf(score*-1)).apply();
                sharedPreferences.edit().putString("justhighscoreSUDOGuest","TRUE").apply();
            }
        }

        // The lobby opens 3 seconds later, leaving the result visible in the meantime. A back
        // press in that time runs gameOver again; only the first delayed start opens the lobby.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // isFinishing is true once finish has run, whether from an earlier delayed start
                // or from onBackPressed, so a later start does nothing.
                if (isFinishing()) return;
                Intent intent = new Intent(getApplicationContext(),LobbyActivitySudo.class);
                startActivity(intent);
                // finish closes the game after the lobby starts, so back from the lobby does not
                // return to the finished board.
                finish();
            }
        }, 3000);
    }

    /**
     * The first back press only warns; a later press leaves and clears LobbyActivitySudo.gameAcv.
     * When the game is already over, each press also re-runs gameOver first.
     */
    @Override
    public void onBackPressed() {
        // Re-saves the same score and schedules another delayed lobby start.
        if (gameOver) gameOver();

        // The warning is shown once; checkBack is never reset, so the second and every later press
        // exits.
        if (!checkBack) {
            checkBack = true;
            Toast.makeText(this, "Do you really want to leave the game?\nYour game will not be saved.\nPlease press back again if you really want to leave.", Toast.LENGTH_LONG).show();
        } else {
            // The default back handling finishes the activity, finish is called as well, and then
            // the lobby's static gameAcv flag is cleared.
            super.onBackPressed();
            finish();
            LobbyActivitySudo.gameAcv = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the clock so the Handler holds no runnable that would keep updating this
        // activity's views, then releases the ad.
        timeHandler.removeCallbacks(timeRunnable);
        // The null check covers any path where the ad has already been released; setting it to
        // null afterwards keeps later code from reusing a destroyed ad.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        super.onDestroy();
    }
}

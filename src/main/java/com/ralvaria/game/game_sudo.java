package com.ralvaria.game;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;
import java.util.ArrayList;

/**
 * Sudoku screen. Each cell is a TextView in board[row][col] whose text holds its digit, with "0"
 * for an empty cell. Every cell's text must parse as an integer, because the click handler runs
 * Integer.parseInt on all 81 cells.
 */
public class game_sudo extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    boolean loggedIn = false;
    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    boolean videoPlayed = false;
    boolean checkBack = false;

    final game_sudo context=this;
    AppCompatButton s1, s2, s3 ,s4 ,s5 ,s6, s7, s8, s9, undo, helpButton;
    LinearLayout introLayout , gameLayout;
    TextView wonTextView, helpCnt;
    int[][] sudoku_acv, solution_acv;
    TextView[][] board;
    TextView[] block1, block2, block3, block4, block5, block6, block7, block8, block9;

    ArrayList<TextView> helpCells = new ArrayList<>();
    TextView activeBrick = null;

    Boolean gameWon = false;
    Boolean gameOver = false;
    int gameTimeSec = 0;
    int gameTimeMin = 0;

    TextView timeTextView;
    Handler timeHandler = new Handler();
    Runnable timeRunnable;
    int timeDelay = 1000;
    int helpCntInt = 1;
    int gameLevel = 0;

    //Points
    int score = 0;
    int baseScore = 100000;
    int l1Mul = 55; int l2Mul = 40; int l3Mul = 25; int l4Mul = 10;
    private RewardedVideoAd rewardedVideoAd;


    TextView B11,B12,B13,B14,B15,B16,B17,B18,B19, B21, B22, B23, B24, B25, B26, B27, B28, B29,
            B31, B32, B33, B34, B35, B36, B37, B38, B39, B41, B42, B43, B44, B45, B46, B47, B48, B49,
            B51, B52, B53, B54, B55, B56, B57, B58, B59, B61, B62, B63, B64, B65, B66, B67, B68, B69,
            B71, B72, B73, B74, B75, B76, B77, B78, B79, B81, B82, B83, B84, B85, B86, B87, B88, B89,
            B91, B92, B93, B94, B95, B96, B97, B98, B99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_sudo);

        //-----------------------Load Pref-----------------------------
        sharedPreferences = this.context.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
        // The login flag is stored as a string. Only a case-insensitive "true" counts as logged
        // in, and a missing key reads as "FALSE".
        loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn", "FALSE"));
        //-:-------------------------------------------------------:-

        s1 = (AppCompatButton) findViewById(R.id.s1);
        s2 = (AppCompatButton) findViewById(R.id.s2);
        s3 = (AppCompatButton) findViewById(R.id.s3);
        s4 = (AppCompatButton) findViewById(R.id.s4);
        s5 = (AppCompatButton) findViewById(R.id.s5);
        s6 = (AppCompatButton) findViewById(R.id.s6);
        s7 = (AppCompatButton) findViewById(R.id.s7);
        s8 = (AppCompatButton) findViewById(R.id.s8);
        s9 = (AppCompatButton) findViewById(R.id.s9);
        undo = (AppCompatButton) findViewById(R.id.undo);
        wonTextView = (TextView) findViewById(R.id.wonTextView);
        timeTextView = (TextView) findViewById(R.id.timeTextView);
        introLayout = (LinearLayout) findViewById(R.id.introLayout);
        gameLayout = (LinearLayout) findViewById(R.id.gameLayout);
        helpButton = (AppCompatButton) findViewById(R.id.helpButton);
        helpCnt = (TextView) findViewById(R.id.helpCnt);

        B11 = (TextView) findViewById(R.id.B11);
        B12 = (TextView) findViewById(R.id.B12);
        B13 = (TextView) findViewById(R.id.B13);
        B14 = (TextView) findViewById(R.id.B14);
        B15 = (TextView) findViewById(R.id.B15);
        B16 = (TextView) findViewById(R.id.B16);
        B17 = (TextView) findViewById(R.id.B17);
        B18 = (TextView) findViewById(R.id.B18);
        B19 = (TextView) findViewById(R.id.B19);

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

        B91 = (TextView) findViewById(R.id.B91);
        B92 = (TextView) findViewById(R.id.B92);
        B93 = (TextView) findViewById(R.id.B93);
        B94 = (TextView) findViewById(R.id.B94);
        B95 = (TextView) findViewById(R.id.B95);
        B96 = (TextView) findViewById(R.id.B96);
        B97 = (TextView) findViewById(R.id.B97);
        B98 = (TextView) findViewById(R.id.B98);
        B99 = (TextView) findViewById(R.id.B99);

        // Rows and columns are 0-based here, while the view names are 1-based, so B47 is
        // board[3][6].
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

        // Each block lists its nine cells row by row, three cells from each of three rows.
        block1 = new TextView[] {B11,B12,B13,B21,B22,B23,B31,B32,B33};
        block2 = new TextView[] {B14,B15,B16,B24,B25,B26,B34,B35,B36};
        block3 = new TextView[] {B17,B18,B19,B27,B28,B29,B37,B38,B39};

        block4 = new TextView[] {B41,B42,B43,B51,B52,B53,B61,B62,B63};
        block5 = new TextView[] {B44,B45,B46,B54,B55,B56,B64,B65,B66};
        block6 = new TextView[] {B47,B48,B49,B57,B58,B59,B67,B68,B69};

        block7 = new TextView[] {B71,B72,B73,B81,B82,B83,B91,B92,B93};
        block8 = new TextView[] {B74,B75,B76,B84,B85,B86,B94,B95,B96};
        block9 = new TextView[] {B77,B78,B79,B87,B88,B89,B97,B98,B99};

        for(int j=0; j<9; j++) {
            for (int k = 0; k < 9; k++) {
                final TextView currentTextView = board[j][k];
                final int j_f = j, k_f = k;
                currentTextView.setOnClickListener(view -> {
                    //Reset all cells to unselected.
                    //-------------------------:Start:-----------------------------------
                    for (int l = 0; l < 9; l++) {
                        for (int m = 0; m < 9; m++) {
                            // sudoku_acv must be filled before any cell can be clicked. A non-zero
                            // entry there marks a given cell, which is reset to state 1 like an
                            // empty one. Only cells the player filled in get state 5.
                            if (sudoku_acv[l][m] != 0) {
                                changeBrick(board[l][m], Integer.parseInt(board[l][m].getText().toString()), 1);
                            } else if (board[l][m].getText().toString().equals("0")) {
                                changeBrick(board[l][m], Integer.parseInt(board[l][m].getText().toString()), 1);
                            } else {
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
                            // Rows and columns 0-2, 3-5 and 6-8 pick the block. For example, j_f=4
                            // and k_f=7 gives block6. The same test runs for every i, so only that
                            // block's nine cells change.
                            if(j_f<3 && k_f<3) {
                                changeBrick(block1[i], Integer.parseInt(block1[i].getText().toString()), 3);
                            }else if(j_f<3 && k_f>2 && k_f<6){
                                changeBrick(block2[i], Integer.parseInt(block2[i].getText().toString()), 3);
                            }else if(j_f<3 && k_f>5){
                                changeBrick(block3[i], Integer.parseInt(block3[i].getText().toString()), 3);
                            }else if(j_f>2 && j_f<6 && k_f<3){
                                changeBrick(block4[i], Integer.parseInt(block4[i].getText().toString()), 3);
                            }else if(j_f>2 && j_f<6 && k_f>2 && k_f<6){
                                changeBrick(block5[i], Integer.parseInt(block5[i].getText().toString()), 3);
                            }else if(j_f>2 && j_f<6 && k_f>5){
                                changeBrick(block6[i], Integer.parseInt(block6[i].getText().toString()), 3);
                            }else if(j_f>5 && k_f<3){
                                changeBrick(block7[i], Integer.parseInt(block7[i].getText().toString()), 3);
                            }else if(j_f>5 && k_f>2 && k_f<6){
                                changeBrick(block8[i], Integer.parseInt(block8[i].getText().toString()), 3);
                            }else if(j_f>5 && k_f>5){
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
                            // Cells are matched by reference, so this finds the same row and
                            // column as j_f and k_f.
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
                            // The row and column get state 3, and then the clicked cell is set to
                            // state 2. That order keeps the clicked cell marked as selected
                            // instead of leaving it with the highlight state.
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
                        // Only an empty cell becomes active. Clicking a filled cell leaves
                        // activeBrick null after the reset above.
                        activeBrick = currentTextView; //Save the current button
                    }

                    //If it's not empty.
                    //---------------------------------:Start:---------------------------------
                    else{
                        // Every cell with the same digit gets state 4, the clicked cell included,
                        // whether it is a given or an entry.
                        for(int m=0; m<9;m++){
                            for(int n=0; n<9; n++){
                                //Select all cells with the same selected cell value
                                if (board[m][n].getText().toString().equals(currentTextView.getText().toString())) {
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
        // The game starts on the intro layout. The board stays invisible and the win text hidden
        // until play begins.
        introLayout.setVisibility(View.VISIBLE);
        gameLayout.setVisibility(View.INVISIBLE);
        wonTextView.setVisibility(View.INVISIBLE);
        helpButton.setTextColor(Color.WHITE);
        helpButton.setShadowLayer(30,0,0,Color.BLACK);
        helpCnt.setTextColor(Color.WHITE);
        // Undo is styled black with no shadow, while help uses white text with a shadow.
        // giveReward reapplies that help styling.
        undo.setTextColor(Color.BLACK);
        undo.setShadowLayer(0,0,0,Color.BLACK);

        rewardedVideoAd = new RewardedVideoAd(this, "YOUR_PLACEMENT_ID");
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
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
                // The reward is given only when the video plays to completion. Closing it early
                // gives nothing.
                giveReward();
            }
            @Override
            public void onRewardedVideoClosed() {
                // The timer resumes whenever the video closes. Any pending timeRunnable is removed
                // first, so calling gameTime() again does not leave an earlier tick queued
                // alongside it.
                timeHandler.removeCallbacks(timeRunnable);
                gameTime();
            }
        });
        rewardedVideoAd.loadAd();
    }

    public boolean playRewVid(){
        // This returns false without showing anything when the ad is missing or not yet loaded.
        // The caller then resumes the timer itself.
        if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
            return false;
        }else {
            rewardedVideoAd.show();
            return true;
        }
    }

    public void giveReward(){
        // The count is set to 2, not increased, so the label always reads "(2x)" after a reward.
        helpCntInt=2; helpCnt.setText("("+helpCntInt+"x)");
        helpCnt.setTextColor(Color.WHITE);
        helpButton.setTextColor(Color.WHITE);
        helpButton.setShadowLayer(30,0,0,Color.BLACK);
    }

    public void alertRewVid(){
        AlertDialog builder = null;
            builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle("Additional Help Options")
                    .setMessage("Do you want to get 2 additional\nhelp options for watching an ad video?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // If the ad shows, the timer restarts in onRewardedVideoClosed. If it
                            // cannot show, the timer restarts here.
                            if(!playRewVid()){
                                Toast.makeText(context, "Sorry, we cannot load the video ad,\nplease check your internet connection.", Toast.LENGTH_LONG).show();
                                timeHandler.removeCallbacks(timeRunnable);
                                gameTime();
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            timeHandler.removeCallbacks(timeRunnable);
                            gameTime();
                        }
                    })
                    .show();
            // Taps outside the dialog cannot dismiss it. The Yes and No handlers are where the
            // stopped timer gets restarted.
            builder.setCanceledOnTouchOutside(false);
        }

    /**
     * Logged-in players use a flag keyed by their user id, and everyone else shares one key. A
     * missing value reads as "TRUE", so the offer is allowed until something stores another value.
     */
    public boolean checkRewVid(){
        Boolean result;
        if(loggedIn){
            result = Boolean.parseBoolean(sharedPreferences.getString("rewVidAdSUDO"+mAuth.getUid(), "TRUE"));
        }else {
            result = Boolean.parseBoolean(sharedPreferences.getString("rewVidAdSUDO", "TRUE"));
        }
        return result;
    }

    /**
     * videoPlayed is set before the dialog appears, so the offer is shown at most once per
     * activity instance and repeated calls cannot stack dialogs. The timer is stopped while the
     * dialog is open.
     */
    public void offerAddHelp(){
        if(checkRewVid()){
            if(!videoPlayed) {
                videoPlayed=true;
                timeHandler.removeCallbacks(timeRunnable);
                alertRewVid();
            }
        }
    }

}

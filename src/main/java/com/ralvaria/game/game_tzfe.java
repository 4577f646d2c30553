/*
 * Runs a sliding-tile number game on a 4x4 grid of TextViews, where each tile's text is its value
 * and "0" means empty. onTouchEvent turns a swipe into one of four direction arrays. move() slides
 * and merges tiles along that array, snapshots the board for a single-step undo, spawns a new tile
 * and asks gameOverCheck() whether any direction can still move. Each tile has a TextWatcher, so
 * every setText recolours that tile through changeTileColor(). When no move and no undo remain,
 * gameOver() stores the last and best score in SharedPreferences and opens LobbyActivity2048. A
 * rewarded video ad can refill the undos, offered at most once per activity instance.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Random;

public class game_tzfe extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    boolean loggedIn = false;
    /**
     * Used only for getUid(), which is appended to preference keys when loggedIn is true so each
     * signed-in user keeps separate scores and flags.
     */
    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set the first time offerAddUndo() shows the ad dialog, so the offer appears at most once for
     * this activity instance even if undos run out again.
     */
    boolean videoPlayed = false;
    /**
     * x1 and y1 hold the ACTION_DOWN position until the matching ACTION_UP reads them; x2 and y2
     * are only used inside that ACTION_UP.
     */
    float x1,x2;
    float y1, y2;
    /**
     * Compared against MotionEvent coordinates, so it is in pixels; a gesture that moves 200 or
     * less on both axes is ignored.
     */
    float MIN_DISTANCE = 200;
    int scoreCnt = 0;
    /**
     * won is true only from the move that first produces a 2048 tile until the next finger lift
     * hides the banner; wonOnce stays true so the banner is shown a single time per game.
     */
    boolean won = false;
    boolean wonOnce = false;
    boolean gameOver = false;
    /**
     * Despite the name, true means at least one move is still possible; move() resets it to false
     * before the four gameOverCheck() calls, which can only set it to true.
     */
    boolean gameOverCheck = false;
    /**
     * Armed by the first back press and cleared on every finger lift, so leaving needs two back
     * presses with no touch in between.
     */
    boolean checkBack = false;
    /**
     * True after a successful move and false after an undo, which limits undo to one step back; a
     * second undo in a row does nothing.
     */
    boolean undoAcv = false;
    /**
     * Remaining undos, shown as "(3x)" in undoCntTV; giveReward() sets it to 5 rather than adding.
     */
    int undoCnt = 3;
    Button undo;
    TextView score,resultTV;
    TextView undoCntTV;

    TextView F11;
    TextView F12;
    TextView F13;
    TextView F14;
    TextView F21;
    TextView F22;
    TextView F23;
    TextView F24;
    TextView F31;
    TextView F32;
    TextView F33;
    TextView F34;
    TextView F41;
    TextView F42;
    TextView F43;
    TextView F44;
    /**
     * Fixed tile order used to index currentSetup and prevSetup; it is the four lines of
     * tileArrayL laid end to end.
     */
    TextView [] board;
    /**
     * Holds the board text after the latest move or undo, and move() copies it into prevSetup
     * before changing anything, so prevSetup is always the board one move earlier.
     */
    String [] currentSetup;
    String [] prevSetup;

    final game_tzfe context = this;
    /**
     * Each direction array is the same sixteen tiles grouped into four lines of four, ordered so
     * that index 0 is the edge the tiles travel toward for that swipe.
     */
    TextView tileArrayL[][];
    TextView tileArrayR[][];
    TextView tileArrayU[][];
    TextView tileArrayD[][];



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_tzfe);

        sharedPreferences = this.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
        // The flag is stored as a string, and parseBoolean gives true only for "true" in any case,
        // so the default "FALSE" or any other text means a guest.
        loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn", "FALSE"));
        undoCntTV = (TextView) findViewById(R.id.undoCnt);
        undoCntTV.setText("("+undoCnt+"x)");


        F11 = (TextView) findViewById(R.id.F11);
        // Every watcher is attached before the tiles are set to "0" below, so that first setText
        // already applies the empty-tile style through changeTileColor().
        F11.addTextChangedListener(textWatcher11);
        F12 = (TextView) findViewById(R.id.F12);
        F12.addTextChangedListener(textWatcher12);
        F13 = (TextView) findViewById(R.id.F13);
        F13.addTextChangedListener(textWatcher13);
        F14 = (TextView) findViewById(R.id.F14);
        F14.addTextChangedListener(textWatcher14);
        F21 = (TextView) findViewById(R.id.F21);
        F21.addTextChangedListener(textWatcher21);
        F22 = (TextView) findViewById(R.id.F22);
        F22.addTextChangedListener(textWatcher22);
        F23 = (TextView) findViewById(R.id.F23);
        F23.addTextChangedListener(textWatcher23);
        F24 = (TextView) findViewById(R.id.F24);
        F24.addTextChangedListener(textWatcher24);
        F31 = (TextView) findViewById(R.id.F31);
        F31.addTextChangedListener(textWatcher31);
        F32 = (TextView) findViewById(R.id.F32);
        F32.addTextChangedListener(textWatcher32);
        F33 = (TextView) findViewById(R.id.F33);
        F33.addTextChangedListener(textWatcher33);
        F34 = (TextView) findViewById(R.id.F34);
        F34.addTextChangedListener(textWatcher34);
        F41 = (TextView) findViewById(R.id.F41);
        F41.addTextChangedListener(textWatcher41);
        F42 = (TextView) findViewById(R.id.F42);
        F42.addTextChangedListener(textWatcher42);
        F43 = (TextView) findViewById(R.id.F43);
        F43.addTextChangedListener(textWatcher43);
        F44 = (TextView) findViewById(R.id.F44);
        F44.addTextChangedListener(textWatcher44);

        score = (TextView) findViewById(R.id.score);
        resultTV = (TextView) findViewById(R.id.resultTV);


        undo = (Button) findViewById(R.id.buttonUndo);
        undo.setTextColor(Color.BLACK);
        undo.setShadowLayer(0, 0, 0, Color.BLACK);



        // R is L with each line reversed, and D is U with each line reversed, so move() only ever
        // slides toward index 0 and the array picks the direction.
        tileArrayL = new TextView[][]{{F11,F21,F31,F41},{F12,F22,F32,F42},{F13,F23,F33,F43},{F14,F24,F34,F44}};
        tileArrayR = new TextView[][]{{F41,F31,F21,F11},{F42,F32,F22,F12},{F43,F33,F23,F13},{F44,F34,F24,F14}};
        tileArrayU = new TextView[][]{{F11,F12,F13,F14},{F21,F22,F23,F24},{F31,F32,F33,F34},{F41,F42,F43,F44}};
        tileArrayD = new TextView[][]{{F14,F13,F12,F11},{F24,F23,F22,F21},{F34,F33,F32,F31},{F44,F43,F42,F41}};

        board = new TextView[]{F11,F21,F31,F41,F12,F22,F32,F42,F13,F23,F33,F43,F14,F24,F34,F44};
        currentSetup = new String[]{"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
        prevSetup = new String[]{"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};

        // Besides clearing the board, each setText fires that tile's watcher and paints it with
        // the "0" style.
        F11.setText("0");
        F12.setText("0");
        F13.setText("0");
        F14.setText("0");
        F21.setText("0");
        F22.setText("0");
        F23.setText("0");
        F24.setText("0");
        F31.setText("0");
        F32.setText("0");
        F33.setText("0");
        F34.setText("0");
        F41.setText("0");
        F42.setText("0");
        F43.setText("0");
        F44.setText("0");

        // Two starting tiles, each a "2" with probability 9/10 or a "4" with 1/10, placed on
        // distinct empty cells because createTile() only writes to a "0" tile.
        createTile();
        createTile();

        // currentSetup must match the board before the first swipe, because move() copies it into
        // prevSetup, and an undo after the first move restores exactly this starting layout.
        for(int i = 0; i <16; i++){
            currentSetup[i] = board[i].getText().toString();
        }

        rewardedVideoAd = new RewardedVideoAd(this, "YOUR_PLACEMENT_ID");
        // Only the completion callback has an effect: it calls giveReward(). The other callbacks
        // are empty, so a video closed without completing grants nothing.
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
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
            }
        };
        rewardedVideoAd.setAdListener(rewardedVideoAdListener);
        // Loading runs in the background; playRewVid() checks isAdLoaded() before showing, so a
        // tap on Yes before loading finishes only shows the toast.
        rewardedVideoAd.loadAd();
    }

    /**
     * Returns true only when an ad was loaded and show() was called; the reward itself arrives
     * later through onRewardedVideoCompleted.
     */
    public boolean playRewVid(){
        if(rewardedVideoAd!=null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
            return true;
        }
        return false;
    }

    /**
     * Sets the count to 5 instead of adding, and does not relight the undo button; the next
     * successful move lights it because undoCnt is above zero.
     */
    public void giveReward(){
        undoCnt = 5;
        undoCntTV.setText("("+undoCnt+"x)");
    }

    /**
     * Asks whether to watch an ad for more undos. Yes tries playRewVid() and shows a toast if no
     * ad is ready; No just closes the dialog.
     */
    public void alertRewVid(){
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle).setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("Additional UNDOs")
                .setMessage("Do you want to get 5 additional\nundos for watching an ad video?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(!playRewVid()){
                            Toast.makeText(context, "Sorry, we cannot load the video ad,\nplease check your internet connection.\nTouch the screen to resume the game.", Toast.LENGTH_LONG).show();
                        }
                    }

                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
        // Stops a tap outside the dialog from dismissing it, so the player has to choose Yes or
        // No.
        alertDialog.setCanceledOnTouchOutside(false);
        return;
    }

    /**
     * Reads a per-user or guest string flag whose default "TRUE" enables the offer; any stored
     * text other than "true" in some case disables it.
     */
    public boolean checkRewVid(){
        boolean rewVidAd = true;

        if(loggedIn) {
            rewVidAd = Boolean.parseBoolean(sharedPreferences.getString("rewVidAdTZFE"+mAuth.getUid(),"TRUE"));
        }else{
            rewVidAd = Boolean.parseBoolean(sharedPreferences.getString("rewVidAdTZFE","TRUE"));
        }
        if(rewVidAd){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Styles a tile from its text alone. Each value from "0" to "2048" has its own text colour and
     * rounded_corners drawable, and it is called from every tile's watcher after each text change.
     */
    public void changeTileColor(TextView iv) {
        switch (iv.getText().toString()) {
            case "0":
                iv.setTextColor(Color.parseColor("#CDC1B4"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_0));
                break;
            case "2":
                iv.setTextColor(Color.parseColor("#776E65"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_2));
                break;
            case "4":
                iv.setTextColor(Color.parseColor("#776E65"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_4));
                break;
            case "8":
                iv.setTextColor(Color.parseColor("#776E65"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_8));
                break;
            case "16":
                iv.setTextColor(Color.parseColor("#F9F6F2"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_16));
                break;
            case "32":
                iv.setTextColor(Color.parseColor("#F9F6F2"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_32));
                break;
            case "64":
                iv.setTextColor(Color.parseColor("#F9F6F2"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_64));
                break;
            case "128":
                iv.setTextColor(Color.parseColor("#F9F6F2"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_128));
                break;
            case "256":
                iv.setTextColor(Color.parseColor("#F9F6F2"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_256));
                break;
            case "512":
                iv.setTextColor(Color.parseColor("#F9F6F2"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_512));
                break;
            case "1024":
                iv.setTextColor(Color.parseColor("#F9F6F2"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_1024));
                break;
            case "2048":
                iv.setTextColor(Color.parseColor("#F9F6F2"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_2048));
                break;
            // Covers every value above 2048 and any text not listed, all of which share one
            // drawable.
            default:
                iv.setTextColor(Color.parseColor("#F9F6F2"));
                iv.setBackground(getDrawable(R.drawable.rounded_corners_default));
                break;
        }
    }

    /**
     * Detects swipes from the DOWN and UP positions only, so intermediate ACTION_MOVE events are
     * ignored and one lift triggers at most one move().
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
                switch (event.getAction()) {
                    case (MotionEvent.ACTION_DOWN):
                        x1 = event.getX();
                        y1 = event.getY();
                    break;
                    case (MotionEvent.ACTION_UP):
                        x2 = event.getX();
                        y2 = event.getY();
                        float dx = x2 - x1;
                        float dy = y2 - y1;
                        // Any touch, even one too short to count as a swipe, cancels a pending
                        // back-press confirmation.
                        checkBack = false;
                        // Hides the win banner on the next finger lift, before that gesture's move
                        // runs, so the banner stays up for exactly one gesture.
                        if(won) {
                            resultTV.setVisibility(TextView.INVISIBLE);
                            won = false;
                        }
                        // Use dx and dy to determine the direction...
                        if (Math.abs(dx) > MIN_DISTANCE) {
                            // Horizontal is tested first, so a diagonal passing both thresholds
                            // counts as horizontal; for example, dx = -250 and dy = 300 moves
                            // left. x2 > x1 is the same test as dx > 0.
                            if(x2>x1) {
                                move(tileArrayR);
                            }else{
                                move(tileArrayL);
                            }
                        } else if (Math.abs(dy) > MIN_DISTANCE){
                            if(y2>y1) {
                                move(tileArrayD);
                            }else{
                                move(tileArrayU);
                            }
                        }
                        break;
                }
        // The base implementation still receives every event, and its result is returned
        // unchanged.
        return super.onTouchEvent(event);
    }

    /**
     * Places one new tile on a random empty cell. The caller must leave at least one "0" tile,
     * because the loop only ends after it lands on one.
     */
    public void createTile() {
        // nextInt(10) + 1 gives 1 to 10; only 10 yields "4", so a new tile is "2" nine times in
        // ten.
        int newTileNumber = new Random().nextInt(10) + 1;
        String newTile;
        if (newTileNumber < 10) {
            newTile = "2";
        } else {
            newTile = "4";
        }

        boolean tileDone = false;

        int tile = 0;
        while (tile == 0) {
            newTileNumber = new Random().nextInt(16) + 1;
            // Case k picks tile F(a)(b) with k = (a - 1) * 4 + b, e.g. 5 is F21 and 16 is F44; an
            // occupied pick leaves tileDone false, and another cell is drawn.
            switch (newTileNumber) {
                case 1:
                    if (F11.getText().toString().equals("0")) {
                        F11.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 2:
                    if (F12.getText().toString().equals("0")) {
                        F12.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 3:
                    if (F13.getText().toString().equals("0")) {
                        F13.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 4:
                    if (F14.getText().toString().equals("0")) {
                        F14.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 5:
                    if (F21.getText().toString().equals("0")) {
                        F21.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 6:
                    if (F22.getText().toString().equals("0")) {
                        F22.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 7:
                    if (F23.getText().toString().equals("0")) {
                        F23.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 8:
                    if (F24.getText().toString().equals("0")) {
                        F24.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 9:
                    if (F31.getText().toString().equals("0")) {
                        F31.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 10:
                    if (F32.getText().toString().equals("0")) {
                        F32.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 11:
                    if (F33.getText().toString().equals("0")) {
                        F33.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 12:
                    if (F34.getText().toString().equals("0")) {
                        F34.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 13:
                    if (F41.getText().toString().equals("0")) {
                        F41.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 14:
                    if (F42.getText().toString().equals("0")) {
                        F42.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 15:
                    if (F43.getText().toString().equals("0")) {
                        F43.setText(newTile);
                        tileDone = true;
                    }
                    break;
                case 16:
                    if (F44.getText().toString().equals("0")) {
                        F44.setText(newTile);
                        tileDone = true;
                    }
                    break;
            }
            // The tile and tileDone pair ends the loop after the first successful placement.
            if(tileDone){
                tile = 1;
                tileDone = false;
            }
        }
    }

    /**
     * Restores the board from before the last successful move, including removing the tile spawned
     * after it. It acts only once per move and only while undos remain; v is not read.
     */
    public void undoMove(View v) {
        if (undoAcv && undoCnt > 0) {
            for (int i = 0; i < 16; i++) {
                // Each setText fires the tile's watcher, so colours follow the restored values.
                board[i].setText(prevSetup[i]);
            }
            // currentSetup must match the restored board, otherwise the next move would copy the
            // undone layout into prevSetup.
            for (int i = 0; i < 16; i++) {
                currentSetup[i] = board[i].getText().toString();
            }
            undoAcv = false;
            undoCnt--;
            undoCntTV.setText("("+undoCnt+"x)");

            undo.setTextColor(Color.BLACK);
            undo.setShadowLayer(0, 0, 0, Color.BLACK);
            // At zero undos, the player is offered the reward dialog, subject to checkRewVid() and
            // the one-offer limit.
            if(undoCnt==0){
                offerAddUndo();
            }
        }
    }

    /**
     * Shows the ad dialog only when the stored flag allows it and the dialog has not been shown
     * yet for this activity instance.
     */
    public void offerAddUndo(){
        if (checkRewVid()) {
            if (!videoPlayed) {
                videoPlayed = true;
                alertRewVid();
            }
        }
    }

    /**
     * For each of the four lines, walks tiles from index 1 to 3 and moves each one toward index 0.
     * The tile stops behind the nearest occupied cell or merges with it when the values match,
     * adding the merged value to the score. A successful move then handles the win banner, undo
     * snapshot, new tile and game-over test, in that order.
     */
    public void move(TextView[][] tileArray) {
        boolean moveMade = false;

        for (int n = 0; n < 4; n++) {
            // Index in this line that already received a merge during this move, so a merged tile
            // cannot merge again in the same swipe.
            int repeatColumn = -1;
            // Index 0 is already at the edge and never moves, so the scan starts at 1; going
            // upward means tiles nearer the edge settle before the ones behind them.
            for (int i = 1; i < 4; i++) {
                if (!tileArray[n][i].getText().toString().equals("0")) {
                    // Looks back one cell at a time from the tile toward index 0 until it finds an
                    // occupied cell or reaches index 0.
                    for (int i1 = 1; i1 <= i; i1++) {
                        // Reaching i1 = 2 means the cell right in front was empty, so the tile
                        // will travel at least one step.
                        if(i1>1){
                            moveMade = true;
                        }
                        if (!tileArray[n][i - i1].getText().toString().equals("0")) {
                            if (tileArray[n][i - i1].getText().toString().equals(tileArray[n][i].getText().toString())) {
                                // The matching tile was formed by a merge in this swipe, so this
                                // tile stops right behind it. For example, [4,0,4,4] after merging
                                // 2+2 into index 0 moves the index-2 4 to index 1 instead of
                                // merging again.
                                if ((i - i1) == repeatColumn)  {
                                   String tempString =  tileArray[n][i].getText().toString();
                                   tileArray[n][i].setText("0");
                                   tileArray[n][(i-i1)+1].setText(tempString);
                                } else {
                                    // Worked example: the line [2,2,4,4] gives a merge at index 0,
                                    // a stop at index 1, then a merge at index 1. The result is
                                    // [4,8,0,0], and the score rises by 4 + 8 = 12.
                                    repeatColumn = i - i1;
                                    String str = String.valueOf(Integer.parseInt(tileArray[n][i - i1].getText().toString()) + Integer.parseInt(tileArray[n][i].getText().toString()));
                                    scoreCnt = scoreCnt + Integer.parseInt(tileArray[n][i - i1].getText().toString())+Integer.parseInt(tileArray[n][i].getText().toString());
                                    score.setText("Score: " + String.valueOf(scoreCnt));
                                    tileArray[n][i].setText("0");
                                    tileArray[n][i - i1].setText(str);
                                    moveMade = true;
                                }
                            } else {
                                // A different value blocks the tile, so it lands just after the
                                // blocker; when i1 is 1 that target is its own cell, so the net
                                // effect is no change and moveMade stays false.
                                String tempstring = tileArray[n][i].getText().toString();
                                tileArray[n][i].setText("0");
                                tileArray[n][(i - i1) + 1].setText(tempstring);
                            }
                            break;
                        } else if (i1 == i) {
                            tileArray[n][i - i1].setText(tileArray[n][i].getText().toString());
                            tileArray[n][i].setText("0");
                            moveMade = true;
                        }

                    }
                }
            }
        }

        // Nothing further happens for a swipe that changed no tile: no new tile, no snapshot and
        // no game-over test.
        if (moveMade) {
            for (int i = 0; i < 16; i++) {
                // wonOnce stops a later board that still holds 2048, or a second 2048 tile, from
                // raising the banner again.
                if (board[i].getText().toString().equals("2048") && !wonOnce) {
                    won = true;
                    wonOnce = true;
                }
            }
            if (won) {
                resultTV.setBackgroundColor(Color.parseColor("#BCEDC22E"));
                resultTV.setText("YOU WON!!\n\nYou still can continue\nfor your score.");
                resultTV.setVisibility(TextView.VISIBLE);
            }

            // Lights the undo button only while undos remain; undoAcv is still set, but undoMove()
            // checks undoCnt as well.
            if (undoCnt > 0) {
                undo.setTextColor(Color.WHITE);
                undo.setShadowLayer(30, 0, 0, Color.BLACK);
            }
            undoAcv = true;
            // The snapshot is taken before createTile(), so an undo also removes the tile spawned
            // by this move.
            for (int i = 0; i < 16; i++) {
                prevSetup[i] = currentSetup[i];
            }
            createTile();
            for (int i = 0; i < 16; i++) {
                currentSetup[i] = board[i].getText().toString();
            }

            gameOverCheck = false;
            gameOverCheck(tileArrayU);
            gameOverCheck(tileArrayD);
            gameOverCheck(tileArrayL);
            gameOverCheck(tileArrayR);

            // With undos left and no move possible, the board simply stays until the player
            // undoes; only at zero undos does the game end.
            if (!gameOverCheck && undoCnt == 0) {
                gameOver = true;
                resultTV.setBackgroundColor(Color.parseColor("#BCF64C4C"));
                resultTV.setText("Game Over");
                resultTV.setVisibility(TextView.VISIBLE);
                // Leaves "Game Over" on screen for 3 s before the scores are saved and the lobby
                // opens. A back press in that time runs gameOver() at once, and this one is skipped.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!isFinishing()) gameOver();
                    }
                }, 3000);
            }
        }
    }

    /**
     * Saves the last score and, if it beats the stored best, the new best and a justhighscore
     * flag. Keys use the Firebase user id when logged in and the suffix "Guest" otherwise. It then
     * opens the lobby and finishes this activity.
     */
    public void gameOver(){
        String highscore;

        if(loggedIn) {
            sharedPreferences.edit().putString("lastscoreTZFE" + mAuth.getUid(), String.valueOf(scoreCnt)).apply();
            // The default "1" reads as a best of -1, so any first finished game, even one scoring
            // 0, is recorded as the high score.
            highscore = sharedPreferences.getString("highscoreTZFE" + mAuth.getUid(), "1");
        }else{
            sharedPreferences.edit().putString("lastscoreTZFEGuest", String.valueOf(scoreCnt)).apply();
            highscore = sharedPreferences.getString("highscoreTZFEGuest", "1");
        }

        // High scores are stored negated
        if(scoreCnt > Integer.parseInt(highscore)*-1){
            // Example: a stored "-500" compares as 500, so a score of 620 stores "-620" and sets
            // the justhighscore flag to "TRUE"; a score of 500 changes nothing.
            if(loggedIn) {
                sharedPreferences.edit().putString("highscoreTZFE" + mAuth.getUid(), String.valueOf(scoreCnt * -1)).apply();
                sharedPreferences.edit().putString("justhighscoreTZFE" + mAuth.getUid(), "TRUE").apply();
            }else{
                sharedPreferences.edit().putString("highscoreTZFEGuest", String.valueOf(scoreCnt * -1)).apply();
                sharedPreferences.edit().putString("justhighscoreTZFEGuest", "TRUE").apply();
            }
        }

        // finish() removes this activity, so back from the lobby does not return to the finished
        // board.
        startActivity(new Intent(getApplicationContext(), LobbyActivity2048.class));
        finish();

    }

    /**
     * Sets the gameOverCheck field to true if a swipe along this direction array would change the
     * board. That is the case when a tile has an empty cell somewhere in front of it or an equal
     * neighbour directly in front of it. It mirrors move()'s scan without changing any tile.
     */
    public void gameOverCheck(TextView[][] tileArray) {
        for (int n = 0; n < 4; n++) {
            for (int i = 1; i < 4; i++) {
                if (!tileArray[n][i].getText().toString().equals("0")) {
                    for (int i1 = 1; i1 <= i; i1++) {
                        if(i1>1){
                            gameOverCheck = true;
                        }
                        if (!tileArray[n][i - i1].getText().toString().equals("0")) {
                            if (tileArray[n][i - i1].getText().toString().equals(tileArray[n][i].getText().toString())) {
                                if ((i - i1) == -1)  {
                                    //do nothing
                                } else {
                                    gameOverCheck = true;
                                }
                            }
                            break;
                        } else if (i1 == i) {
                            // Every cell in front of the tile is empty, so it could slide to the
                            // edge.
                            gameOverCheck = true;
                            break;
                        }
                    }
                }
            }
        }
    }



    /**
     * Recolours F11 after any text change. The fifteen watchers below do the same for their own
     * tile, which is why move(), createTile() and undoMove() never call changeTileColor()
     * directly.
     */
    TextWatcher textWatcher11 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F11);
        }
    };

    TextWatcher textWatcher12 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F12);
        }
    };

    TextWatcher textWatcher13 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F13);
        }
    };

    TextWatcher textWatcher14 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F14);
        }
    };

    TextWatcher textWatcher21 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F21);
        }
    };

    TextWatcher textWatcher22 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F22);
        }
    };

    TextWatcher textWatcher23 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F23);

        }
    };

    TextWatcher textWatcher24 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F24);
        }
    };

    TextWatcher textWatcher31 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F31);
        }
    };

    TextWatcher textWatcher32 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F32);
        }
    };

    TextWatcher textWatcher33 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F33);
        }
    };

    TextWatcher textWatcher34 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F34);
        }
    };

    TextWatcher textWatcher41 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F41);
        }
    };

    TextWatcher textWatcher42 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F42);
        }
    };

    TextWatcher textWatcher43 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F43);

        }
    };

    /**
     * Last of the sixteen per-tile watchers, each bound to its tile by name rather than by the
     * Editable it receives.
     */
    TextWatcher textWatcher44 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeTileColor(F44);

        }
    };

    /**
     * Needs two presses to leave, with a warning toast in between. During the three-second
     * game-over display, a press saves scores and opens the lobby at once through gameOver().
     */
    @Override
    public void onBackPressed() {
        // gameOver() finishes the activity but does not return here, so the confirmation logic
        // below still runs on the same press.
        if(gameOver){
            gameOver();
        }
        if (!checkBack) {
            checkBack = true;
            Toast.makeText(this, "Do you really want to leave the game?\nYour score will be lost if you do so.\nPlease press back again if you really want to leave.", Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
            finish();
            // Clears a static flag on LobbyActivity2048 only when the player leaves by back press;
            // the game-over path does not touch it.
            LobbyActivity2048.gameAcv = false;
        }
    }

    /**
     * Releases the ad and nulls the field, so a later playRewVid() call fails its null check
     * instead of using a destroyed ad.
     */
    @Override
    protected void onDestroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        super.onDestroy();
    }
}

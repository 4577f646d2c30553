package com.ralvaria.game;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import com.facebook.ads.RewardedVideoAd;
import com.google.firebase.auth.FirebaseAuth;
import java.util.ArrayList;
import java.util.Random;

public class game_sudo extends AppCompatActivity {

    TextView timeTextView; TextView wonTextView;
    Runnable timeRunnable; Handler timeHandler; int timeDelay;
    TextView activeBrick; Boolean gameWon = false; Boolean gameOver = false;
    int gameTimeSec;
    int gameTimeMin;

    SharedPreferences sharedPreferences;
    int baseScore; int score;
    int gameLevel = 0; int l1Mul; int l2Mul; int l3Mul; int l4Mul;
    boolean loggedIn; FirebaseAuth mAuth;

    int[][] sudoku_acv; int[][] solution_acv;
    TextView[][] board;

    AppCompatButton helpButton; TextView helpCnt; int helpCntInt;
    ArrayList<TextView> helpCells;

    private RewardedVideoAd rewardedVideoAd; boolean videoPlayed;

    public void help(View view){
     if (helpCntInt>0){
         // Each hint adds one minute to the clock, which lowers the score in calcScore.
         gameTimeMin++;
         Random rand = new Random();
         TextView tmpTxtView = helpCells.get(rand.nextInt(helpCells.size()));
         boolean found = false;
         for (int i=0;i<9;i++) {
             for (int j=0;j<9;j++)
                 if (tmpTxtView == board[i][j]){
                     tmpTxtView.setText(String.valueOf(solution_acv[i][j]));
                     // Given cells and cells still "0" are repainted with 1, and cells the player
                     // filled with 5.
                     for (int k=0;k<9;k++)
                         for (int p=0;p<9;p++)
                             if (sudoku_acv[k][p]!=0)
                                 changeBrick(board[k][p],Integer.parseInt(board[k][p].getText().toString()),1);
                             else if (board[k][p].getText().toString().equals("0"))
                                 changeBrick(board[k][p],Integer.parseInt(board[k][p].getText().toString()),1);
                             else
                                 changeBrick(board[k][p],Integer.parseInt(board[k][p].getText().toString()),5);
                     tmpTxtView.setTextColor(Color.parseColor("#00FF00"));
                     // The revealed cell is removed so it cannot be picked again.
                     helpCells.remove(tmpTxtView);
                     activeBrick = null;
                     checkIfWon();
                     found = true;
                     break;
                 }
             if (found) break;
         }
         helpCntInt--;
         helpCnt.setText("("+ helpCntInt +"x)");
         // This is the point where the last hint has just been used.
         if (String.valueOf(helpCntInt).equals("0")){
             helpButton.setTextColor(Color.BLACK);
             helpButton.setShadowLayer(0,0,0,Color.BLACK);
             helpCnt.setTextColor(Color.BLACK);
             if (!videoPlayed) offerAddHelp();
         }
     }
    }

    public void checkIfWon(){
        Boolean allFull = true;
        for (int i=0;i<9;i++)
            for (int j=0;j<9;j++)
                if (board[i][j].getText().toString().equals("0")) allFull = false;
        if (allFull){
            gameWon = true;
            gameOver = true;
            calcScore();
            timeHandler.removeCallbacks(timeRunnable);
            wonTextView.setVisibility(View.VISIBLE);
            gameOver();
        }
    }

    public void gameTime(){
        timeHandler.postDelayed(timeRunnable = new Runnable() {


            @Override
            public void run() {

                String convertTime ="";
                //change time
                if (gameTimeSec < 59) {
                    gameTimeSec++;
                } else {
                    gameTimeSec = 0;
                    gameTimeMin++;
                }

                convertTime = String.format("TIME\n%02d:%02d",gameTimeMin,gameTimeSec);
                timeTextView.setText(convertTime);
                //run after all timeDelay
                timeHandler.postDelayed(timeRunnable,timeDelay);
            }
        },timeDelay);
    }

    public void calcScore(){

        int tmpPerSec;

        switch (gameLevel){
            case 1: tmpPerSec = l1Mul;
                break;
            case 2: tmpPerSec = l2Mul;
                break;
            case 3: tmpPerSec = l3Mul;
                break;
            case 4: tmpPerSec = l4Mul;
                break;
                // An unknown level charges 100000 per second, so the score drops to 0 within
                // seconds unless baseScore is very large.
                default: tmpPerSec = 100000;
        }

        score = baseScore;
        int gameTotalSec = gameTimeMin*60+gameTimeSec;
        // The score falls by tmpPerSec for each elapsed second and is clamped at zero. For
        // example, 10000 base at 2:30 (150 s) and 20 per second gives 10000-3000 = 7000.
        score = score-(gameTotalSec*tmpPerSec);

        if (score<0) score = 0;
    }

    public void gameOver(){
        int localhigh;

        if (loggedIn){
            sharedPreferences.edit().putString("lastscoreSUDO"+mAuth.getUid(),String.valueOf(score)).apply();
            localhigh = Integer.parseInt(sharedPreferences.getString("highscoreSUDO"+mAuth.getUid(),"1"));
        } else {
            sharedPreferences.edit().putString("lastscoreSUDOGuest",String.valueOf(score)).apply();
            localhigh = Integer.parseInt(sharedPreferences.getString("highscoreSUDOGuest","1"));
        }

        // High scores are stored negated, so the best score is localhigh*-1. With no entry, the
        // default "1" gives -1, which any score of 0 or more beats. A stored "-500" is beaten by
        // 600, which is then saved as "-600".
        if (score>localhigh*-1){
            if (loggedIn){
                sharedPreferences.edit().putString("highscoreSUDO"+mAuth.getUid(),String.valueOf(score*-1)).apply();
                sharedPreferences.edit().putString("justhighscoreSUDO"+mAuth.getUid(),"TRUE").apply();
            }else {
                sharedPreferences.edit().putString("highscoreSUDOGuest",String.valueOf(score*-1)).apply();
                sharedPreferences.edit().putString("justhighscoreSUDOGuest","TRUE").apply();
            }
        }

        // The lobby opens 3 seconds later, leaving the result visible in the meantime.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(getApplicationContext(),LobbyActivitySudo.class);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }

    boolean checkBack;
    @Override
    public void onBackPressed() {
        if (gameOver) gameOver();

        // The first back press only warns, and the second one leaves.
        if (!checkBack) {
            checkBack = true;
            Toast.makeText(this, "Do you really want to leave the game?\nYour game will not be saved.\nPlease press back again if you really want to leave.", Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
            finish();
            LobbyActivitySudo.gameAcv = false;
        }
    }

    @Override
    protected void onDestroy() {
        // This stops the clock so it does not keep updating views after the activity is destroyed.
        timeHandler.removeCallbacks(timeRunnable);
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        super.onDestroy();
    }
}

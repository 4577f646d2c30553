package com.ralvaria.game;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;
import java.util.Random;

/**
 * Activity for one sudoku game. The puzzle and solution are held as 9x9 int arrays, 0 marks an
 * empty cell, and the TextViews in board mirror those arrays.
 */
public class game_sudo extends AppCompatActivity {
    TextView[][] board;
    AppCompatButton undo;

    int[][] sudoku_acv;
    int[][] solution_acv;

    ArrayList<TextView> helpCells;
    TextView activeBrick;

    LinearLayout introLayout,gameLayout;

    int gameLevel;

    int helpCntInt;
    int gameTimeMin;

    Boolean gameWon;

    TextView B11,B12,B13,B14,B15,B16,B17,B18,B19,
            B21,B22,B23,B24,B25,B26,B27,B28,B29,
            B31,B32,B33,B34,B35,B36,B37,B38,B39,
            B41,B42,B43,B44,B45,B46,B47,B48,B49,
            B51,B52,B53,B54,B55,B56,B57,B58,B59,
            B61,B62,B63,B64,B65,B66,B67,B68,B69,
            B71,B72,B73,B74,B75,B76,B77,B78,B79,
            B81,B82,B83,B84,B85,B86,B87,B88,B89,
            B91,B92,B93,B94,B95,B96,B97,B98,B99;

    AppCompatButton helpButton,s1,s2,s3,s4,s5,s6,s7,s8,s9;

    /**
     * gameLevel is assigned after getSudoku() returns. Anything that reads it during getSudoku(),
     * including gameTime(), still sees the previous level.
     */
    public void selectLevelEasy(View v){
        getSudoku(1);
        gameLevel=1;
    }
    public void selectLevelMed(View v){
        getSudoku(2);
        gameLevel=2;
    }
    public void selectLevelHard(View v){
        getSudoku(3);
        gameLevel=3;
    }
    public void selectLevelVhard(View v){
        getSudoku(4);
        gameLevel=4;
    }

    /**
     * Loads a random puzzle of the chosen level into sudoku_acv and its solution into
     * solution_acv. Both are indexed with the same random number, so each solution array must
     * follow the same order as its puzzle array and be at least as long. Any levelSel outside 1 to
     * 4 loads nothing, but the game layout is still shown with all zeros in both arrays.
     */
    public void getSudoku(int levelSel) {
        sudoku_acv = new int[9][9];
        solution_acv = new int[9][9];
        switch (levelSel){
            case 1:
                sudoEasy easy = new sudoEasy();
                soluEasy soluEasy = new soluEasy();
                Random random1 = new Random();

                // nextInt(n) gives a value from 0 to n-1. For example, with 20 puzzles the index
                // is 0 to 19. It throws if the array is empty.
                int  rEasy = random1.nextInt(easy.sudokus_easy.length);
                for( int row =0;row<9;row++){
                    for( int column =0;column<9;column++){
                        sudoku_acv[row][column]=easy.sudokuEasy(rEasy)[row][column];
                        solution_acv[row][column]=soluEasy.solutionEasy(rEasy)[row][column];

                        // Empty cells are written as the text "0", not left blank. evalPick() and
                        // undoCall() parse every cell with Integer.parseInt, so each cell must
                        // always hold a single digit.
                        board[row][column].setText(String.valueOf(easy.sudokuEasy(rEasy)[row][column]));
                        changeBrick(board[row][column],easy.sudokuEasy(rEasy)[row][column],1);

                        // Only cells that start at 0 go into helpCells. The list is appended to
                        // and not cleared here, so it must be empty before a new puzzle is loaded.
                        if(easy.sudokuEasy(rEasy)[row][column]==0){
                            helpCells.add(board[row][column]);
                        }
                    }
                }
                break;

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
        introLayout.setVisibility(View.INVISIBLE);
        gameLayout.setVisibility(View.VISIBLE);
        gameTime();
    }
    public void set1(View v){
        // evalPick() dereferences activeBrick straight away, so a number pressed with no cell
        // selected does nothing.
        if(activeBrick!=null){
            evalPick(1);
        }

    }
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
    public void set9(View v){
        if(activeBrick!=null)
        {
            evalPick(9);
        }
    }

    /**
     * Writes s into the selected cell, finds that cell in board by reference and compares s with
     * solution_acv. A correct digit turns blue and highlights every cell showing the same digit,
     * unless the game was just won. A wrong digit turns red, adds a minute and locks the board
     * until undo.
     */
    public void evalPick(int s) {
        Log.i("Eval Pick", "accessed");
        Log.i("acv cell", String.valueOf(activeBrick));
        // The digit is written before the check, so a wrong digit stays visible in red until
        // undoCall() resets it.
        activeBrick.setText(String.valueOf(s));

        Boolean exitVal = false;

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                // Cells are matched by reference, so activeBrick must be one of the TextViews held
                // in board. Otherwise nothing is checked, but the digit written above remains.
                if (activeBrick == board[i][j]) {
                    if (s == solution_acv[i][j]) {
                        activeBrick.setTextColor(Color.parseColor("#4169E1"));

                        // The same three-way restyle runs after a wrong pick and in undoCall().
                        // Empty cells are told apart from entered ones only by the text "0", so an
                        // empty cell must never show any other text.
                        for (int m = 0; m < 9; m++) {
                            for (int n = 0; n < 9; n++) {
                                // Cells given in the puzzle are non-zero in sudoku_acv. They
                                // always get style 1 whatever they show.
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
                        // The selected cell must still be listed in helpCells here. indexOf
                        // returns -1 for a cell that is not listed, and remove(-1) throws
                        // IndexOutOfBoundsException.
                        helpCells.remove(helpCells.indexOf(activeBrick));
                        // The selection is cleared before checkIfWon(), so a stale cell is never
                        // carried into the win check or the next pick.
                        activeBrick = null;
                        checkIfWon();
                        // gameWon is a Boolean and is unboxed here, so it must already hold a
                        // value once checkIfWon() returns. A null would throw
                        // NullPointerException.
                        if(gameWon==false) {
                            // Every cell now showing s gets style 4, including the cell just
                            // filled.
                            for (int m = 0; m < 9; m++) {
                                for (int n = 0; n < 9; n++) {
                                    if (board[m][n].getText().toString().equals(String.valueOf(s))) {
                                        changeBrick(board[m][n], Integer.parseInt(board[m][n].getText().toString()), 4);
                                    }
                                }
                            }
                        }
                        exitVal = true;
                        break;

                    } else{
                        // a wrong attempt adds to the played time
                        gameTimeMin++;

                        // The whole board is reset before highlighting, so marks left from an
                        // earlier pick are cleared. Given cells and cells still showing "0" get
                        // style 1, and digits the player entered get style 5.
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
                            for (int n = 0; n < 9; n++) {
                                if (board[m][n].getText().toString().equals(String.valueOf(s))) {
                                    changeBrick(board[m][n], Integer.parseInt(board[m][n].getText().toString()), 4);
                                }
                            }
                        }
                        //Set the active brick as wrong brick and in RED
                        changeBrick(activeBrick,Integer.parseInt(activeBrick.getText().toString()),2);
                        activeBrick.setTextColor(Color.parseColor("#FF0000"));
                        wrongAnswerDis();
                        exitVal = true;
                        break;
                    }
                }

            }
            // exitVal carries the break out of the inner loop, so scanning stops at the first
            // matching cell.
            if(exitVal==true){
                break;
            }
        }
    }
    /**
     * This locks the board after a wrong pick. All number buttons are disabled and greyed, every
     * cell stops taking clicks and help is disabled. Undo is the only control left enabled, and
     * undoCall() reverses each of these steps.
     */
    public void wrongAnswerDis(){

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

        helpButton.setTextColor(Color.BLACK);
        helpButton.setShadowLayer(0,0,0, Color.BLACK);
        // Help stays off while a wrong digit is on the board. undoCall() turns it back on only if
        // helpCntInt is above 0.
        helpButton.setEnabled(false);

    }

    public void undoCall(View v){
        // This relies on activeBrick still pointing at the wrongly filled cell. The wrong branch
        // of evalPick() does not clear it, and undo is enabled only by wrongAnswerDis(). Writing
        // "0" turns the cell back into an empty cell, so the restyle below gives it style 1.
        activeBrick.setText("0");
        activeBrick = null;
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

        undo.setEnabled(false);
        undo.setTextColor(Color.BLACK);
        undo.setShadowLayer(0,0,0, Color.BLACK);

        // Help comes back only while helpCntInt is above 0. With 0 the button stays disabled as
        // wrongAnswerDis() left it.
        if(helpCntInt>0){
            helpButton.setTextColor(Color.WHITE);
            helpButton.setShadowLayer(30,0,0, Color.BLACK);
            helpButton.setEnabled(true);
        }

    }

}

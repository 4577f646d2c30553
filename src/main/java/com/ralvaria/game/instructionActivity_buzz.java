/*
 * Displays the buzz instructions screen by inflating activity_instruction_buzz; the activity does
 * nothing beyond setting that layout.
 */
package com.ralvaria.game;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class instructionActivity_buzz extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction_buzz);

    }
}

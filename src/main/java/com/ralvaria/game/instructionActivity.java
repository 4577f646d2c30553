/*
 * Displays the instructions screen by inflating the activity_instruction layout; nothing else
 * happens in this activity's lifecycle.
 */
package com.ralvaria.game;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class instructionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);

    }
}

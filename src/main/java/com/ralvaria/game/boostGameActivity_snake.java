/*
 * Screen with one switch that keeps a yes/no setting per user under "rewVidAdSNAKE" plus the uid.
 * The initial switch state is read from that key, and every later toggle writes it back, so
 * accounts and guests keep separate values.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

public class boostGameActivity_snake extends AppCompatActivity {

    Switch rewVidSwitch;
    SharedPreferences sharedPreferences;
    String uid = "";
    boolean rewVidAdOk = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boostgame_snake);
        Intent intent = getIntent();
        // The uid only varies the key; an empty uid gives the bare key "rewVidAdSNAKE".
        uid = intent.getStringExtra("uid");
        sharedPreferences = this.getSharedPreferences(
                "com.ralvaria.game", Context.MODE_PRIVATE);
        this.rewVidSwitch = findViewById(R.id.rewVidSwitch);
        // A missing key defaults to "TRUE", so the switch starts on. parseBoolean ignores case,
        // and any other text reads as off.
        rewVidAdOk = Boolean.parseBoolean(sharedPreferences.getString("rewVidAdSNAKE" + uid,"TRUE"));
        rewVidSwitch.setChecked(rewVidAdOk);



        if (rewVidSwitch != null) {
            rewVidSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Writes "TRUE" or "FALSE" with apply() on every change, so the next visit
                    // restores the last position.
                    if(b) {
                        sharedPreferences.edit().putString("rewVidAdSNAKE" + uid, "TRUE").apply();
                    }
                    else {
                        sharedPreferences.edit().putString("rewVidAdSNAKE" + uid, "FALSE").apply();
                    }
                }
            });
        }
    }
}

package com.ralvaria.game;

import android.graphics.Color;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * This activity passes itself as the Context for every drawable lookup. changeBrick therefore only
 * works while the activity exists, and like any View change it has to run on the UI thread.
 */
public class game_sudo extends AppCompatActivity {

    // Sets the text colour and background of a board cell for the state code in Change (1 to 5);
    // Initial picks the variant used for codes 1 and 3.
    private void changeBrick(TextView temp, int Initial, int Change) {
        // A TextView whose id is not one of the 81 case ids falls out of the switch untouched.
        // That includes any id with a 0 digit, such as B10 or B20. The case labels need R.id
        // values that are compile-time constants, which holds in an application module but not in
        // an Android library module.
        switch (temp.getId()) {
            // Every case follows one pattern: the two digits after B reappear as the suffix of bg,
            // acv, blo and same. A new state code has to be added to all 81 cases, or some cells
            // will ignore it.
            case R.id.B11:
                // A Change value outside 1 to 5 matches no branch, so the cell keeps both its text
                // colour and its background. The same holds in every case below.
                if (Change == 1) {
                    // Any non-zero Initial takes the else branch. Values 1, 2 or -1 all behave the
                    // same.
                    if (Initial == 0) {
                        // Code 1 with Initial 0 and code 1 with any other Initial share the same
                        // bg background. Only this text colour tells them apart, so the two
                        // colours must stay distinct.
                        temp.setTextColor(Color.parseColor("#ffffff"));
                        // Each call loads a new Drawable from resources with the activity's theme.
                        // Nothing is cached between calls.
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg11));
                    } else {
                        // This is the Initial != 0 variant of code 1. Same bg drawable, different
                        // text colour.
                        temp.setTextColor(Color.parseColor("#4A4A4A"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg11));
                    }
                } else if (Change == 2) {
                    // Code 2 does not look at Initial, so every cell gets the same text colour and
                    // its acv background.
                    temp.setTextColor(Color.parseColor("#e5c95e"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.acv11));
                } else if (Change == 3) {
                    // Code 3 with a non-zero Initial sets no text colour. The cell keeps whatever
                    // colour the last earlier call gave it.
                    if (Initial == 0) {
                        temp.setTextColor(Color.parseColor("#94d7e8"));
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo11));
                    } else {
                        // Only the background changes here. If the first call on a cell is code 3
                        // with non-zero Initial, the text keeps the colour from the layout.
                        temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.blo11));
                    }
                } else if (Change == 4) {
                    // Code 4 changes the background only, for either Initial. After code 4 the
                    // text shows the colour from the cell's previous state, so the result depends
                    // on call order.
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.same11));
                } else if (Change == 5) {
                    // Code 5 uses the same bg background as code 1 but a third text colour. Codes
                    // 1 and 5 differ only in text colour.
                    temp.setTextColor(Color.parseColor("#4169E1"));
                    temp.setBackground(ContextCompat.getDrawable(game_sudo.this, R.drawable.bg11));
                }
                // Every case ends in break. Without it, control would fall into the next case and
                // repaint this view with the neighbouring id's drawables.
                break;

            // B12 loads only bg12, acv12, blo12 and same12. Copying a case without renaming its
            // suffixes would paint another cell's look here.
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

            // B13 takes its four drawables with suffix 13. The branch layout is identical to B11.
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

            // B14 uses the drawables ending in 14 for all five codes.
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

            // B15 maps to bg15, acv15, blo15 and same15. Each of these must exist as a drawable
            // resource or the build fails.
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


            // B16 uses suffix 16 throughout. Codes 1 and 5 both fall back to bg16.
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

            // B17 uses the drawables ending in 17.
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

            // B18 takes its backgrounds from the suffix 18 set.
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

            // B19 is the last id with first digit 1. The next case jumps to B21 because there is
            // no B20.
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
                // The same break rule applies in every case. Dropping any break lets the following
                // case overwrite this cell's background.
                break;


            // B21 uses suffix 21. Ids from B21 to B29 cover the second digit 1 through 9 with
            // first digit 2.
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

            // B22 uses bg22, acv22, blo22 and same22.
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

            // B23 uses the drawables ending in 23 for all codes.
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

            // B24 uses suffix 24. Its code 5 branch has a blank line but does the same two calls
            // as the others.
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

            // B25 uses the suffix 25 drawables.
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

            // B26 maps to bg26, acv26, blo26 and same26.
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

            // B27 uses suffix 27 throughout.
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

            // B28 takes its four backgrounds with suffix 28.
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

            // B29 uses suffix 29 and closes the ids starting with 2.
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

            // B31 opens the ids with first digit 3, using suffix 31.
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

            // B32 uses the drawables ending in 32.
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

            // B33 uses bg33, acv33, blo33 and same33.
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

            // B34 uses suffix 34.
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

            // B35 maps all five codes to the suffix 35 set.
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

            // B36 uses the drawables ending in 36.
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

            // B37 uses suffix 37 throughout.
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

            // B38 takes bg38, acv38, blo38 and same38.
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

            // B39 uses suffix 39 and is the last id starting with 3.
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


            // B41 opens the ids with first digit 4, using suffix 41.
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


            // B42 uses the drawables ending in 42.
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


            // B43 uses suffix 43.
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


            // B44 maps to bg44, acv44, blo44 and same44.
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


            // B45 uses the suffix 45 set.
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


            // B46 uses suffix 46 throughout.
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


            // B47 uses the drawables ending in 47.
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


            // B48 takes its backgrounds from suffix 48.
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


            // B49 uses suffix 49 and closes the ids starting with 4.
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


            // B51 opens the ids with first digit 5, using suffix 51.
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

            // B52 uses bg52, acv52, blo52 and same52.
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


            // B53 uses the drawables ending in 53.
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


            // B54 uses suffix 54.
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


            // B55 maps all five codes to the suffix 55 set.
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


            // B56 uses the drawables ending in 56.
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


            // B57 uses suffix 57 throughout.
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


            // B58 takes bg58, acv58, blo58 and same58.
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


            // B59 uses suffix 59 and is the last id starting with 5.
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


            // B61 opens the ids with first digit 6, using suffix 61.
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


            // B62 uses the drawables ending in 62.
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


            // B63 uses suffix 63.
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


            // B64 maps to bg64, acv64, blo64 and same64.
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


            // B65 uses the suffix 65 set.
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


            // B66 uses suffix 66 throughout.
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


            // B67 uses the drawables ending in 67.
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


            // B68 takes its backgrounds from suffix 68.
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


            // B69 uses suffix 69 and closes the ids starting with 6.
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


            // B71 opens the ids with first digit 7, using suffix 71.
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


            // B72 uses bg72, acv72, blo72 and same72.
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


            // B73 uses the drawables ending in 73.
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


            // B74 uses suffix 74.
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


            // B75 maps all five codes to the suffix 75 set.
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


            // B76 uses the drawables ending in 76.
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


            // B77 uses suffix 77 throughout.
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


            // B78 takes bg78, acv78, blo78 and same78.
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


            // B79 uses suffix 79 and is the last id starting with 7.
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


            // B81 opens the ids with first digit 8, using suffix 81.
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


            // B82 uses the drawables ending in 82.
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


            // B83 uses suffix 83.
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


            // B84 maps to bg84, acv84, blo84 and same84.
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


            // B85 uses the suffix 85 set.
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


            // B86 uses suffix 86 throughout.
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


            // B87 uses the drawables ending in 87.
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


            // B88 takes its backgrounds from suffix 88.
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


            // B89 uses suffix 89 and closes the ids starting with 8.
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


            // B91 opens the ids with first digit 9, using suffix 91.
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


            // B92 uses bg92, acv92, blo92 and same92.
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


            // B93 uses the drawables ending in 93.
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


            // B94 uses suffix 94.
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


            // B95 maps all five codes to the suffix 95 set.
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


            // B96 uses the drawables ending in 96.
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


            // B97 uses suffix 97 throughout.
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


            // B98 takes bg98, acv98, blo98 and same98.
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

            // B99 is the last case. The ids run B11 to B99 with no 0 digit, giving 9 × 9 = 81
            // cases.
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
                // Nothing follows this case, so this break changes nothing now. It keeps the
                // no-fall-through rule intact if a case is appended below.
                break;
        }
    }
}

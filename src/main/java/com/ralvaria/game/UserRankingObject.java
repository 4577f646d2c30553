/*
 * Ranking record that the Realtime Database fills by field name: a nickname and five long score
 * fields, with stored properties this class lacks ignored.
 */
package com.ralvaria.game;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class UserRankingObject {
    public long buzzscore;
    public String nickname;
    public long score;
    public long snakescore;
    public long sudoscore;
    public long tzfescore;

    public UserRankingObject() {
        // Default constructor required for calls to DataSnapshot.getValue(UserRankingObject.class)
    }

    /**
     * Each Long is unboxed into a primitive field, so none may be null.
     */
    public UserRankingObject(Long buzzscore, String nickname, Long score, Long snakescore, Long sudoscore, Long tzfescore) {
        this.buzzscore = buzzscore;
        this.nickname = nickname;
        this.score = score;
        this.snakescore = snakescore;
        this.sudoscore = sudoscore;
        this.tzfescore = tzfescore;
    }


}

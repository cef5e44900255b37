/*
 * Holds one comment String and an int score; an unset score reads as 0 and an unset comment as
 * null.
 */
package com.syneren.librarybase.net.entity.mine;

public class EvaluateDetailEntity {

    private String comment;
    private int score;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}

/*
 * A parsed FAQ entry holding a category, a question and an answer, read only through getters.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * One question of the FAQ list (also stored as JSON under the FAQ preference).
 */
public class FaqModel {
    private String category;

    private String question;

    private String answer;

    public String getCategory() {
        return category;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}

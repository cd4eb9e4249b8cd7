package com.dornerel.mobilefuel2.activities.model;

import android.util.Pair;

import java.io.Serializable;
import java.util.List;

/**
 * Declared Serializable, but serializing an instance needs the list and each Pair in it to be
 * serializable too.
 */
public class QuestionsAnswer implements Serializable {

    private String category;
    /**
     * Each pair holds two strings; the list itself may be null until setQa is called.
     */
    private List<Pair<String, String>> qa;

    public String getCategory() {
        return category;
    }

    public List<Pair<String, String>> getQa() {
        return qa;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Stores the given list reference itself, so later changes by the caller show through getQa.
     */
    public void setQa(List<Pair<String, String>> qa) {
        this.qa = qa;
    }

    @Override
    public String toString() {
        return "QuestionsAnswer{" +
                "category='" + category + '\'' +
                ", qa=" + qa +
                '}';
    }
}

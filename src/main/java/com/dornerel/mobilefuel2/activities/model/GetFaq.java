/*
 * Wraps an ArrayList of FaqModel in one object; the list can be set but is never read back in this
 * class.
 */
package com.dornerel.mobilefuel2.activities.model;

import java.util.ArrayList;

/**
 * The FAQ list as one object.
 */
public class GetFaq {
    private ArrayList<FaqModel> faqModelArrayList;

    public void setFaqModelArrayList(ArrayList<FaqModel> faqModelArrayList) {
        this.faqModelArrayList = faqModelArrayList;
    }
}

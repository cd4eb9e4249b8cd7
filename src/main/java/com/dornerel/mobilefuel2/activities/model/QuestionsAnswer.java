/*
 * Holds a category string and an ordered list of string pairs, exposed through plain accessors.
 * The custom writeObject and readObject must stay symmetric: both use the stream field names
 * category and qa and the same list-of-arrays shape, so a change to one needs the matching change
 * in the other.
 */
package com.dornerel.mobilefuel2.activities.model;

import android.util.Pair;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared Serializable; since Pair is not serializable, each pair in the list is written as a
 * string array and rebuilt when read.
 */
public class QuestionsAnswer implements Serializable {

    private String category;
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

    public void setQa(List<Pair<String, String>> qa) {
        this.qa = qa;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("category", category);
        // A null list stays null in the stream and a null pair becomes a null array, so both come
        // back as null; for example, [("Q1","A1"), null] is written as [{"Q1","A1"}, null].
        ArrayList<String[]> plain = null;
        if (qa != null) {
            plain = new ArrayList<>(qa.size());
            for (Pair<String, String> pair : qa) {
                plain.add(pair == null ? null : new String[]{pair.first, pair.second});
            }
        }
        fields.put("qa", plain);
        // writeFields must come after every put, since it sends all the collected values in one
        // step.
        out.writeFields();
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        category = (String) fields.get("category", null);
        // get returns the supplied default null when the stream has no qa field, which leaves qa
        // null after the check below.
        List<String[]> plain = (List<String[]>) fields.get("qa", null);
        qa = null;
        if (plain != null) {
            qa = new ArrayList<>(plain.size());
            for (String[] item : plain) {
                // Each array is assumed to hold at least two entries: index 0 becomes first and
                // index 1 becomes second, so {"Q1","A1"} reads back as a new Pair equal in value
                // to the one written, at the same position.
                qa.add(item == null ? null : new Pair<>(item[0], item[1]));
            }
        }
    }

    @Override
    public String toString() {
        return "QuestionsAnswer{" +
                "category='" + category + '\'' +
                ", qa=" + qa +
                '}';
    }
}

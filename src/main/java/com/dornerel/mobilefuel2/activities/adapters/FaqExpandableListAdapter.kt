/*
 * Drives an expandable list where each group is one question and its only child is the matching
 * answer. Both come from the questions list of pairs, where first is the question and second the
 * answer. Group and child views are inflated fresh on each call, and ids are plain positions
 * reported as stable.
 */
package com.dornerel.mobilefuel2.activities.adapters

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import com.vons.mobilefuel2.R

/**
 * Expandable list adapter showing FAQ questions with their answers.
 */
class FaqExpandableListAdapter (private val context: Context, private var questions: List<Pair<String, String>>) : BaseExpandableListAdapter() {

    /**
     * Returns the child position rather than the answer text, and getChildView reads the answer
     * from questions directly.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childPosition
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * The answer comes from the group's pair, and childPosition is not used because every group
     * has exactly one child.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val answer = questions[groupPosition].second


        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        convertView = inflater.inflate(R.layout.faq_expandable_list_sub_row, null)
        val txtListChild = convertView
                .findViewById<View>(R.id.rowChildText) as TextView

        txtListChild.text = answer
        return convertView
    }

    /**
     * Fixed at one, so each question expands to a single answer row.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroup(groupPosition: Int): Any {
        return groupPosition
    }

    override fun getGroupCount(): Int {
        return questions.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val question = questions[groupPosition].first

        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        convertView = inflater.inflate(R.layout.faq_expandable_list_row, null)

        val txtListChild = convertView
                .findViewById<View>(R.id.rowParentText) as TextView

        txtListChild.text = question
        return convertView
    }

    /**
     * Ids are the group and child positions themselves.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}

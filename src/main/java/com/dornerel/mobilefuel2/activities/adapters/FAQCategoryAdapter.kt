/*
 * Lists FAQ category names and opens a fragment with that category's questions and answers when a
 * name is tapped. getView binds each name and attaches a click listener. openCategoryQuestions
 * then filters the faqs list by a case-insensitive category match, collects question–answer pairs
 * into a QuestionsAnswer, and replaces the fragment_container content with an FAQMenuFragment
 * built from it. The host context must be an AppCompatActivity whose layout has that container.
 */
package com.dornerel.mobilefuel2.activities.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dornerel.mobilefuel2.activities.fragment.FAQMenuFragment
import com.dornerel.mobilefuel2.activities.model.FaqModel
import com.dornerel.mobilefuel2.activities.model.QuestionsAnswer
import com.vons.mobilefuel2.R

/**
 * Custom adapter to populate the FAQ Menu with categories.
 */
class FAQCategoryAdapter(context: Context, list: ArrayList<String>?, private var faqs: ArrayList<FaqModel>?) : ArrayAdapter<String>(context, R.layout.faq_category_item, list as List<String?>) {
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The category is read again from the adapter rather than passed in, and with a null faqs list
     * the loop is skipped so nothing opens. For example, faqs holding categories "Fuel", "fuel"
     * and "Pay" gives two pairs for a tap on "Fuel".
     */
    private fun openCategoryQuestions(position: Int, adapter: FAQCategoryAdapter, view: View) {
        val category = adapter.getItem(position)
        StringBuilder().append(position).append(" FAQ  category ").append(category)
        // The loop gathers every matching pair into this list; one fragment then shows them all.
        val list = ArrayList<Pair<String,String>>()
        val questionsAnswer = QuestionsAnswer()

        adapter.faqs?.let { faqList ->
            (0 until faqList.size).filter { faqList[it].category.equals(adapter.getItem(position), ignoreCase = true) }
                    .forEach {
                        val question = faqList[it].question
                        val answer = faqList[it].answer
                        StringBuilder().append(" category ").append(it).append("  ").append(question)
                                .append("  ").append(answer)

                        // The category and the same list reference are reassigned on each match,
                        // and the final values are what the fragment receives.
                        questionsAnswer.category = adapter.getItem(position)
                        list.add(Pair(faqList[it].question, faqList[it].answer))
                        questionsAnswer.qa = list
                    }
        }
        // This runs once per tap: the commit replaces the container and adds one back-stack
        // entry. No match means no transaction. The context must be an AppCompatActivity or the
        // cast throws.
        if (list.isNotEmpty()) {
                        val fragment = FAQMenuFragment.newInstance(questionsAnswer) as FAQMenuFragment
                        (adapter.context as AppCompatActivity).supportFragmentManager
                                .beginTransaction()
                                .addToBackStack("faq_menu_fragment")
                                .replace(R.id.fragment_container, fragment, "faq_menu_fragment")
                                .commit()
        }
    }

    internal class ViewHolder {
        var categoryNameView: TextView? = null
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder
        var convertView = convertView

        if(convertView == null){
            convertView = inflater.inflate(R.layout.faq_category_item, null)
            holder = ViewHolder()
            holder.categoryNameView = convertView.findViewById<TextView>(R.id.category_name)
            // The holder is stored under the viewStoreHolder key so recycled rows skip the
            // findViewById lookups.
            convertView.setTag(R.id.viewStoreHolder, holder )
        } else {
            holder = convertView.getTag(R.id.viewStoreHolder) as ViewHolder
        }
        val item = getItem(position)
        item?.let { holder.categoryNameView?.text = it }

        // The listener is set on every bind, so a recycled row opens the category for its current
        // position, not the one it was first inflated for.
        holder.categoryNameView?.setOnClickListener {
            openCategoryQuestions(position, this, it)
        }

        return convertView
    }
}

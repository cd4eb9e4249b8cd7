/*
 * Helpers for carousel views. One starts an animator resource on every leaf view under a view. The
 * other turns a list change into fine-grained DiffUtil updates on a RecyclerView adapter.
 */
package com.dornerel.coreui.customviews.carousel.utils

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

fun View.animateChildren(animatorRes: Int) {
    val viewsToAnimate = flattenViews()
    // The cast requires the resource to define an ObjectAnimator; any other animator type throws
    // ClassCastException.
    val animator = AnimatorInflater.loadAnimator(context, animatorRes) as ObjectAnimator
    // Each view gets its own clone, because an ObjectAnimator drives only one target at a time.
    val animatorList = ArrayList<ObjectAnimator>().apply {
        repeat(viewsToAnimate.size) {
            add(animator.clone())
        }
    }
    repeat(viewsToAnimate.size) {
        animatorList[it].apply {
            target = viewsToAnimate[it]
            start()
        }
    }
}

fun <T> RecyclerView.Adapter<*>.dispatchDiffUpdates(
    oldList: List<T>,
    newList: List<T>,
    compare: (T, T) -> Boolean
) {
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {

        // compare decides whether two items are the same entry, while equals decides whether that
        // entry's contents changed.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            compare(oldList[oldItemPosition], newList[newItemPosition])


        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]


        override fun getNewListSize(): Int = newList.size

        override fun getOldListSize(): Int = oldList.size
    }).dispatchUpdatesTo(this)
}

private fun View.flattenViews(): List<View> {
    // A ViewGroup is never returned itself, only its non-group descendants, so an empty group
    // yields an empty list.
    return if (this !is ViewGroup) {
        listOf(this)
    } else {
        mutableListOf<View>().apply {
            repeat(childCount) {
                addAll(getChildAt(it).flattenViews())
            }
        }
    }
}

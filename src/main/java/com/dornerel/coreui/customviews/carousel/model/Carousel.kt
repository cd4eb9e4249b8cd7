/*
 * Describes one carousel row: its id, header, view-all link, list contents and padding, how those
 * contents are rendered, a loading status and placeholder resources. Contents are rendered either
 * through a RecyclerView adapter fed by a list-setter function or through a layout resource handed
 * to a binder. The class writes out by hand the value semantics a data class would give, comparing
 * and hashing every constructor property.
 */
package com.dornerel.coreui.customviews.carousel.model

import android.view.View
import androidx.annotation.AnimatorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Only id and status are required; every other property defaults to an empty title, a visible
 * view-all link, or null.
 */
class Carousel @JvmOverloads constructor(
    val id: String,
    val title: String = "",
    val viewAllVisible: Boolean = true,
    val viewAllAction: (() -> Unit)? = null,
    val list: List<*>? = null,
    @DimenRes val listPadding: Int? = null,
    val adapterSettings: AdapterSettings? = null,
    val customViewSettings: CustomViewSettings? = null,
    val status: Status,
    val loadingSettings: LoadingSettings? = null
) {
    /**
     * listSetter receives the adapter together with the new list, so an adapter of any concrete
     * type can be given data; refresher is optional.
     */
    data class AdapterSettings(
        val adapter: RecyclerView.Adapter<*>,
        val listSetter: (RecyclerView.Adapter<*>, List<*>) -> Unit,
        val refresher: ((RecyclerView.Adapter<*>) -> Unit)? = null
    )

    /**
     * Pairs a layout resource with a binder function that takes a View.
     */
    data class CustomViewSettings(
        @LayoutRes val viewLayout: Int,
        val binder: (View) -> Unit
    )

    enum class Status {
        LOADING, DONE
    }

    data class LoadingSettings(
        @AnimatorRes val placeHolderAnimationRes: Int? = null,
        @LayoutRes val placeHolderListRes: Int? = null
    )


    /**
     * Fields are checked in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Carousel) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (viewAllVisible != other.viewAllVisible) return false
        /**
         * Kotlin lambdas compare by identity, so two carousels built with separately created
         * lambdas are unequal even when everything else matches; the nested settings classes hold
         * lambdas too.
         */
        if (viewAllAction != other.viewAllAction) return false
        if (list != other.list) return false
        if (listPadding != other.listPadding) return false
        if (adapterSettings != other.adapterSettings) return false
        if (customViewSettings != other.customViewSettings) return false
        if (status != other.status) return false
        if (loadingSettings != other.loadingSettings) return false

        return true
    }

    /**
     * Mixes each property with the usual 31 multiplier, in the same order as equals; a null
     * property adds 0, and viewAllVisible adds 1 when true and 0 when false.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (viewAllVisible) 1 else 0)
        result = 31 * result + (viewAllAction?.hashCode() ?: 0)
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + (listPadding?.hashCode() ?: 0)
        result = 31 * result + (adapterSettings?.hashCode() ?: 0)
        result = 31 * result + (customViewSettings?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (loadingSettings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Carousel(id=$id, title=$title, viewAllVisible=$viewAllVisible, viewAllAction=$viewAllAction, list=$list, listPadding=$listPadding, adapterSettings=$adapterSettings, customViewSettings=$customViewSettings, status=$status, loadingSettings=$loadingSettings)"
    }


}

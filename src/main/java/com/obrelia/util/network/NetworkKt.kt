@file:JvmName("NetworkKt")

package com.obrelia.util.network

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.dismissDialog
import com.obrelia.util.utils.showDialog
import com.obrelia.util.utils.showErrorDialog
import com.google.gson.Gson
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.io.IOException

/**
 * Extension function to observe network resource and display dialogs if specified.
 *
 * @param lifecycleOwner         e.g. activity/fragment instance
 * @param mutableLiveData        LiveData with NetworkResource<T> as value
 * @param errorHandler           if this lambda returned true then error message dialog would
 *                               not be displayed (in case you want to display custom error message)
 * @param success                invoked with the response when the resource holds one
 */
fun <T> Context.observeNetworkResource(
    lifecycleOwner: LifecycleOwner,
    showLoadingDialog: MaterialDialog?,
    showDetailsForDebugging: Boolean,
    mutableLiveData: MutableLiveData<NetworkResource<T>>,
    errorHandler: ((NetworkException) -> Boolean)? = null,
    success: ((T) -> Unit)
) {
    // The dialog is shown before observing and closed on the first value the observer receives.
    showDialog(showLoadingDialog)

    mutableLiveData.observe(lifecycleOwner,
        Observer<NetworkResource<T>> { resource ->
            dismissDialog(showLoadingDialog)
            handleResource(this, resource, showDetailsForDebugging, errorHandler, success)
        }
    )
}

/**
 * Writes the body to a buffer for logging; on IOException the exception message is returned
 * instead.
 */
internal fun bodyToString(request: Request): String {
    return try {
        val copy = request.newBuilder().build()
        val buffer = Buffer()
        copy.body?.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        // A null exception message falls back to the empty-body placeholder.
        e.message
    } ?: "<body is empty>"
}

fun <T> handleResource(
    context: Context,
    resource: NetworkResource<T>?,
    showDetailsForDebugging: Boolean,
    errorHandler: ((NetworkException) -> Boolean)?,
    success: (T) -> Unit
) {
    // logDebug runs only when resource is null, and return leaves the function; a non-null
    // resource goes on.
    resource ?: FDLogger.logDebug("NETWORK","Network resource is null")
        .run { return }

    // Success wins: a response is passed on even when an exception is also set.
    resource?.response?.apply { success(this) }
        ?: resource?.exception?.let {
        // The default dialog is skipped only when the handler exists and returns true.
        errorHandler
            ?.let { handler -> handler(it) }
            ?.takeIf { it == true }
            ?.run { return }

        showErrorDialog(context, it.toUserMessage(showDetailsForDebugging, context))
    }
}

/**
 * A helper extension method to transform [Any] to okhttp RequestBody with Gson.
 */
fun Any.toJsonRequestBody(gson: Gson): RequestBody {
    // The object is serialized with the given Gson instance and sent as UTF-8 JSON.
    return gson.toJson(this).toRequestBody(MediaTypes.JSON)
}

/*
 * Test helpers that build SDK dependencies from fixed inputs and dump a view tree as text. A
 * ConfigurationManager is loaded from a named resource, while the stub EventHandler and
 * WidgetProvider stand in for real behaviour. setupTestKoin puts these stubs into the global Koin
 * application and turns off the action bar, so it must run before an SDKActivity is created.
 * getViewHierarchy walks a view tree depth first and writes one indented line per view.
 */
@file:JvmName("TestHarnessActivityKt")

package com.obrelia.sdk.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.obrelia.sdk.DISABLE_ACTION_BAR
import com.obrelia.sdk.di.KoinContext
import com.obrelia.sdk.di.androidModule
import com.obrelia.sdk.di.sdkModule
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.singleton.WidgetProvider
import com.obrelia.sdk.singleton.buildGson
import com.obrelia.sdk.singleton.loadResource
import com.obrelia.util.dagger.EventHandler
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Create a configuration manager from a file.
 */
fun createTestConfigurationManager(context: Context, filename: String): ConfigurationManager {
    // The locale is always Locale.US, whose string form is "en_US", so the loaded configuration
    // does not depend on the device locale.
    val configurationManager = ConfigurationManager(Locale.US.toString(), buildGson())
    configurationManager.loadConfiguration(loadResource(context, filename))
    return configurationManager
}

/**
 * Create a test EventHandler that does nothing when you tap on a view.
 */
fun createTestEventHandler(): EventHandler {
    return object : EventHandler {
        override fun handleEvent(activity: AppCompatActivity, eventName: String, data: Bundle?): Boolean {
            // Every event name gets true, and nothing else happens.
            return true
        }
    }
}

/**
 * Create a test WidgetProvider
 */
fun createTestWidgetProvider(): WidgetProvider {
    return object : WidgetProvider {
        override fun getWidget(type: String, sdkActivity: SDKActivity): View {
            // Any widget type gets a plain BaseWidgetView tied to the given activity.
            return BaseWidgetView(sdkActivity)
        }
    }
}

/**
 * Get the view hierarchy for debugging or testing a view
 */
fun getViewHierarchy(v: View): String {
    val desc = StringBuilder()
    getViewHierarchy(v, desc, 0)
    return desc.toString()
}

/**
 * Each view is written before its children, and each child is written one level deeper than its
 * parent.
 */
private fun getViewHierarchy(view: View, buffer: StringBuilder, level: Int) {
    buffer.append(getViewMessage(view, level))
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            getViewHierarchy(view.getChildAt(i), buffer, level + 1)
        }
    }
}

private fun getViewMessage(v: View, level: Int): String {
    // Makes level NUL characters and swaps each one for two spaces, so level 2 gives four spaces
    // of indent. Views with an id of zero or less print no_id, and a missing resource name prints
    // name_not_found.
    return String(CharArray(level))
        .replace("\u0000", "  ") +
        try {
            "[${v.javaClass.simpleName}] ${
                if (v.resources != null) {
                    if (v.id > 0) {
                        v.resources.getResourceName(v.id)
                    } else {
                        "no_id"
                    }
                } else {
                    "no_resources"
                }
            }\n"
        } catch (e: Resources.NotFoundException) {
            "[${v.javaClass.simpleName}] name_not_found\n"
        }
}

/**
 * Set up a test Koin instance.
 */
fun setupTestKoin(context: Context, widgetProvider: WidgetProvider) {
    // SDKActivity.onCreate reads this flag, so test activities do not set the toolbar as the
    // action bar.
    DISABLE_ACTION_BAR = true
    KoinContext.koinApplication = koinApplication {
        androidLogger(Level.DEBUG)
        androidContext(context)
        modules(
            listOf(
                androidModule,
                sdkModule,
                module {
                    single<EventHandler> { createTestEventHandler() }
                    single<WidgetProvider> { widgetProvider }
                }
            )
        )
    }
}

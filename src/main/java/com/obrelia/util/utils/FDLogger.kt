/*
 * Wraps Logger behind a one-time setup: initLogger must run first, since every logging and
 * reporting method returns immediately until enabled is set. Console output is gated by the debug
 * flag inside the adapter, while reportMessage and reportThrowable also forward to the Reporter
 * given at setup.
 */
package com.obrelia.util.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object FDLogger {

	private var isConsoleLoggingEnabled = false
	private var enabled = false
	private var reporter: Reporter? = null

	/**
	 * Its stack trace is one synthetic frame using the message as class and method name, so
	 * reported text carries no real call stack.
	 */
	class CrashlyticsThrowable internal constructor(message: String) : Throwable(message) {

		override fun getStackTrace(): Array<StackTraceElement> {
			return arrayOf(StackTraceElement(message, message, null, 0))
		}
	}

	interface Reporter {
		fun report(throwable: Throwable)
	}

	fun initLogger(tag: String, enableDebugLogs: Boolean, r: Reporter) {
		synchronized(this) {
			// Repeated calls return here, so the first tag, flag and reporter win and only one
			// adapter is ever added.
			if (enabled) {
				return
			}
			enabled = true
			reporter = r
			isConsoleLoggingEnabled = enableDebugLogs
			Logger.addLogAdapter(object : AndroidLogAdapter(
					PrettyFormatStrategy.newBuilder()
							.tag(tag)
							.methodCount(0)
							.showThreadInfo(false)
							.methodOffset(2)
							.build()) {
				override fun isLoggable(priority: Int, tag: String?): Boolean {
					return isConsoleLoggingEnabled
				}
			})
		}
	}

	fun logMap(tag: String, map: Map<*, *>?) {
		if (enabled.not()) return
		Logger.t(tag).i(joinMap(map))
	}

	fun logMessage(tag: String, message: String?) {
		if (enabled.not()) return
		Logger.t(tag).i(message ?: "null")
		Logger.t(tag).e(message ?: "null")
	}

	fun logInfo(tag: String, message: String?, vararg args: Any?) {
		if (enabled.not()) return
		Logger.t(tag).i(message ?: "null", *args)
	}

	fun logDebug(tag: String, message: String?, vararg args: Any?) {
		if (enabled.not()) return
		Logger.t(tag).d(message ?: "null", *args)
	}

	fun reportMessage(tag: String, message: String?) {
		if (enabled.not()) return
		message?.apply { reporter?.report(CrashlyticsThrowable(this)) }
		if (isConsoleLoggingEnabled) Logger.t(tag).d(message)
	}

	fun reportThrowable(throwable: Throwable, message: String?) {
		if (enabled.not()) return
		reporter?.report(throwable)
		if (isConsoleLoggingEnabled) Logger.e(throwable, message ?: "null")
	}
}

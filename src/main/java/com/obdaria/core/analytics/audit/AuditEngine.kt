package com.obdaria.core.analytics.audit

import android.app.Application
import com.obdaria.core.analytics.AnalyticsModule
import com.appdynamics.eumagent.runtime.Instrumentation

/**
 * Logging and instrumentation both start off, and application starts null, so until they are set
 * every log call is a no-op and timers are never reported.
 */
internal class AuditEngine {
    private var loggingEnabled = false

    var application: Application? = null
        private set

    private var instrumentationEnabled = false

    enum class LogType(val value: String) {
        ERROR("Error"),
        DEBUG("Debug"),
        VERBOSE("Verbose"),
        WARNING("Warning"),
        INFO("Info")
    }

    private fun logToInstrumentation(type: LogType, tag: String, msg: String) {
        if (instrumentationEnabled)
            Instrumentation.leaveBreadcrumb("$tag: ${type.value} - $msg", 1)
    }

    /**
     * Debug: Dispatches a debug message to the log
     */
    fun debug(tag: String, msg: String, reportToAppD: Boolean = false) {
        if (reportToAppD) {
            logToInstrumentation(LogType.DEBUG, tag, msg)
        }

        if (loggingEnabled) {
            // The logger passed here discards every chunk, so with logging enabled the message is
            // split and then dropped.
            dispatchLog(tag, msg) { _, _ -> }
        }
    }

    /**
     * Hands the message to the logger in chunks of at most 4000 characters
     */
    fun dispatchLog(tag: String, msg: String, logger: (String, String) -> Unit) {
        if (msg.length > 4000) {
            logger.invoke(tag, msg.substring(0, 4000))
            dispatchLog(tag, msg.substring(4000), logger)
        } else {
            logger(tag, msg)
        }
    }

    /**
     * Log: Dispatches an error message to the log
     */
    fun error(tag: String, msg: String, reportToAppD: Boolean = false) {
        if (reportToAppD) {
            // Errors reach instrumentation through logThrowable rather than logToInstrumentation.
            // That path calls error again without the report flag, so it does not loop.
            logThrowable(Throwable("$tag: ${LogType.ERROR.value} - $msg"))
        }

        if (loggingEnabled) {
            dispatchLog(tag, msg) { _, _ -> }
        }
    }

    /**
     * Info: Dispatches an info message to the log
     */
    fun info(tag: String, msg: String, reportToAppD: Boolean = false) {
        if (reportToAppD) {
            logToInstrumentation(LogType.INFO, tag, msg)
        }

        if (loggingEnabled) {
            dispatchLog(tag, msg) { _, _ -> }
        }
    }

    /**
     * Verbose: Dispatches a verbose message to the log
     */
    fun verbose(tag: String, msg: String, reportToAppD: Boolean = false) {
        if (reportToAppD) {
            logToInstrumentation(LogType.VERBOSE, tag, msg)
        }

        if (loggingEnabled) {
            dispatchLog(tag, msg) { _, _ -> }
        }
    }

    /**
     * Log: Logs a throwable object
     */
    fun logThrowable(throwable: Throwable) {
        // The error call here never passes reportToAppD, so a throwable is recorded once, through
        // Instrumentation.reportError.
        error("AModule.Audit", throwable.message ?: throwable.toString())
        if (instrumentationEnabled) Instrumentation.reportError(throwable, 2)
    }

    /**
     * Report timer: Reports A timer
     *
     * @param timerName: string for timer name
     * @param type: type of timer (contains the template string resource)
     * @param reportToLogs: whether to also report the timer name as info
     */
    fun reportTimer(timerName: String?, type: TimerType?, reportToLogs: Boolean) {
        // A null or blank name is ignored before any instrumentation or log step.
        if (timerName.isNullOrBlank())
            return

        if (instrumentationEnabled) {
            var compositeName: String? = timerName

            type?.let {
                // With no application set, getString is skipped and the plain timer name is used.
                compositeName = application?.getString(it.stringRes, timerName) ?: timerName
            }

            Instrumentation.startTimer(compositeName)
        }

        if (reportToLogs) {
            // The log entry uses the raw timer name, not the templated composite name.
            logToInstrumentation(LogType.INFO, "", timerName)
        }
    }

    /**
     * Report timer value: Reports A timer with value
     *
     * @param timerName: string for timer name
     * @param type: type of timer (contains the template string resource)
     */
    fun reportTimerValue(timerName: String?, type: TimerType?) {
        // Unlike reportTimer, this method has no option to also write the name to the logs.
        if (timerName.isNullOrBlank())
            return

        if (instrumentationEnabled) {
            var compositeName: String? = timerName

            type?.let {
                compositeName = application?.getString(it.stringRes, timerName) ?: timerName
            }

            Instrumentation.stopTimer(compositeName)
        }
    }
}

/**
 * These top-level helpers all forward to the single AuditEngine held by AnalyticsModule.
 */
fun logDebug(tag: String, msg: String, reportToAppD: Boolean = false) {
    AnalyticsModule.auditEngine.debug(tag, msg, reportToAppD)
}

fun logError(tag: String, msg: String, reportToAppD: Boolean = false) {
    AnalyticsModule.auditEngine.error(tag, msg, reportToAppD)
}

fun logInfo(tag: String, msg: String, reportToAppD: Boolean = false) {
    AnalyticsModule.auditEngine.info(tag, msg, reportToAppD)
}

fun logVerbose(tag: String, msg: String, reportToAppD: Boolean) {
    AnalyticsModule.auditEngine.verbose(tag, msg, reportToAppD)
}

fun logThrowable(throwable: Throwable) {
    AnalyticsModule.auditEngine.logThrowable(throwable)
}

/**
 * The type defaults to TIME_SPENT. Passing null skips templating and reports the raw name.
 */
fun reportTimer(timerName: String?, type: TimerType? = TimerType.TIME_SPENT, reportToLogs: Boolean = false) {
    AnalyticsModule.auditEngine.reportTimer(timerName, type, reportToLogs)
}

fun reportTimerValue(timerName: String?, type: TimerType? = TimerType.TIME_SPENT) {
    AnalyticsModule.auditEngine.reportTimerValue(timerName, type)
}

/**
 * The short forms other modules call. A message flagged [showSpi] may carry personal data: it
 * reaches the log only, never an instrumentation breadcrumb.
 */
fun debug(tag: String, message: String, addToCrumb: Boolean = false, showSpi: Boolean = false) {
    AnalyticsModule.auditEngine.debug(tag, message, addToCrumb && !showSpi)
}

fun error(tag: String, message: String, addToCrumb: Boolean = false, showSpi: Boolean = false) {
    AnalyticsModule.auditEngine.error(tag, message, addToCrumb && !showSpi)
}

fun info(tag: String, message: String, addToCrumb: Boolean = false) {
    AnalyticsModule.auditEngine.info(tag, message, addToCrumb)
}

fun verbose(tag: String, message: String, addToCrumb: Boolean = false) {
    AnalyticsModule.auditEngine.verbose(tag, message, addToCrumb)
}

/** Starts the named timer; [stopTimer] or [trackTimer] reports its value. */
fun startTimer(name: String) = reportTimer(name)

fun stopTimer(name: String) = reportTimerValue(name)

fun trackTimer(name: String) = reportTimerValue(name)

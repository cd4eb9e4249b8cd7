/*
 * Ties each timer kind to a string resource used as its name template.
 */
package com.obdaria.core.analytics.audit

import com.obdaria.core.analytics.R

enum class TimerType(val stringRes: Int) {
    TIME_SPENT(R.string.time_spent),
    LOADING_TIME(R.string.loading_time),
    APPDYNAMICS_NAME_ONLY(R.string.appdynamics_name_only)
}

/*
 * PWMB enrollment workflow that starts SDKActivity for a result, code 1080.
 */
package com.obrelia.cpsdk.external

import com.obrelia.sdk.ui.SDKActivity

class PWMBEnrollment : Workflow (1080, SDKActivity::class.java)

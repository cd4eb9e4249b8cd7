/*
 * Manual enrollment workflow; starts SDKActivity for a result with code 1080.
 */
package com.obrelia.cpsdk.external

import com.obrelia.sdk.ui.SDKActivity

class ManualEnrollment : Workflow(1080, SDKActivity::class.java)

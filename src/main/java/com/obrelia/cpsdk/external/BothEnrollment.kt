package com.obrelia.cpsdk.external

import com.obrelia.sdk.ui.SDKActivity

/**
 * The workflow type identifying the combined enrollment form,
 * shown in SDKActivity.
 */
class BothEnrollment: Workflow(1080, SDKActivity::class.java)

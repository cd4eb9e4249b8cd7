package com.obrelia.cpsdk.external

import com.obrelia.sdk.ui.SDKActivity

/**
 * The workflow type identifying the card validation form,
 * shown in SDKActivity.
 */
class AccountValidationCard: Workflow(1080, SDKActivity::class.java)

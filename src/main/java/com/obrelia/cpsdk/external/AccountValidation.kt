package com.obrelia.cpsdk.external

import com.obrelia.sdk.ui.SDKActivity

/**
 * The workflow type identifying the account validation form,
 * shown in SDKActivity.
 */
class AccountValidation: Workflow(1080, SDKActivity::class.java)

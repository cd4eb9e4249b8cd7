/*
 * A workflow that starts SDKActivity for a result with request code 1080.
 */
package com.obrelia.cpsdk.external

import com.obrelia.sdk.ui.SDKActivity

class ManualDeposit : Workflow (1080, SDKActivity::class.java)

/*
 * Declares the close-account workflow, launched in SDKActivity with request code 1080.
 */
package com.obrelia.cpsdk.external

import com.obrelia.sdk.ui.SDKActivity

class CloseAccount : Workflow(
    requestCode = 1080,
    activityClass = SDKActivity::class.java
)

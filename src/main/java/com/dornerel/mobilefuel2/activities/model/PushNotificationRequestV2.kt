/*
 * Bundles a device id, an Address and a uuid, none of them nullable.
 */
package com.dornerel.mobilefuel2.activities.model

data class PushNotificationRequestV2(
    val deviceId: String,
    val address: Address,
    val uuid: String
)

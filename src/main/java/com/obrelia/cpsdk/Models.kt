/*
 * A single top-level ApiMetadata built with its no-argument constructor.
 */
package com.obrelia.cpsdk

import com.obrelia.sdk.model.ApiMetadata

val DEFAULT_API_META_DATA: ApiMetadata = ApiMetadata()

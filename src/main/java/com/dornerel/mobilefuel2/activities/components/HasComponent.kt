/*
 * Lets a class expose a Dagger component of type C; out makes it covariant.
 */
package com.dornerel.mobilefuel2.activities.components

interface HasComponent<out C> {
    fun getComponent(): C
}

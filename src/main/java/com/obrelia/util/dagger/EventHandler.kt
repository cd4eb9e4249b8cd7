package com.obrelia.util.dagger

/**
 * Tag interface for event receiver objects.
 */
interface EventHandler

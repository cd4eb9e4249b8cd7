/*
 * Declares a class with no constructor parameters, members or body.
 */
package com.obdaria.core.analytics.review

class ReviewEngine

package com.welrorel.protection.android;

/**
 * Final with no members, so it carries no state or behaviour and cannot be subclassed.
 */
public final class Protection {}

package com.dornerel.mobilefuel2.activities.model;

/**
 * A station of the receipt history list; no field of it is read.
 */
public class Station {
}

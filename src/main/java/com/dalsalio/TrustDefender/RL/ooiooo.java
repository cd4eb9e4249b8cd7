package com.dalsalio.TrustDefender.RL;

/** Result type of iiiooo (no members are read in this tree). */
public class ooiooo {
}

/*
 * Carries a seconds count, a hoist value and an up flag, set together by the constructor and read
 * back through one getter each.
 */
package com.syralix.tsscstartsequence;

public class SequenceModel {

    int intSeconds, intHoist;
    boolean blnUp;

    public SequenceModel(int intSeconds, int intHoist, boolean blnUp) {
        this.intSeconds = intSeconds;
        this.intHoist = intHoist;
        this.blnUp = blnUp;
    }

    public int getSeconds() {
        return intSeconds;
    }

    public int getHoist() {
        return intHoist;
    }

    public boolean getUp() {
        return blnUp;
    }
}

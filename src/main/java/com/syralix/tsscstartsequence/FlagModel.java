/*
 * Stores the three values given to the constructor and exposes them through getters; there are no
 * setters, though the package-private fields stay writable from the same package.
 */
package com.syralix.tsscstartsequence;

/**
 * Plain holder of a fleet, hoist number and code.
 */
public class FlagModel
{
    int intHoist;
    String strFleet;
    String strCode;

    public FlagModel(String fleet, int hoist, String code)
    {
        this.strFleet = fleet;
        this.intHoist = hoist;
        this.strCode = code;
    }

    public String getFleet()
    {
        return strFleet;
    }

    public int getHoist()
    {
        return intHoist;
    }

    public String getCode()
    {
        return strCode;
    }
}

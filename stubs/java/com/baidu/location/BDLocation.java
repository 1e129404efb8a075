/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one location fix.
 */
package com.baidu.location;

public class BDLocation {
    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    /** Null when the fix has no city. */
    public String getCity() {
        return city;
    }
}

package com.selmedor.wosh.model.bean;

/**
 * A location fix as LocationModel posts it; city is null when the fix has none.
 */
public class Location {
    String city;

    public Location(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}

/*
 * Mutable place record with id, name and coordinates; MediaDataStore stores it only when the id is
 * set.
 */
package com.calvelia.android.instaG.data;

public final class Location {
    public String locationId;
    public double latitude;
    public double longitude;
    public String name;


    public Location() {
    }

}

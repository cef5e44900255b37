/*
 * Wraps one Baidu location result and judges whether it holds a usable fix. Every getter reads
 * straight from the wrapped BDLocation.
 */
package com.syneren.library_baidumap;

import com.baidu.location.BDLocation;

/**
 * A location answer posted by LocationHelper: a GPS or network fix with its address, or a failure.
 */
public class LocationEvent {
    /**
     * May be null, for example when the permission is refused; isSuccess then returns false, and
     * each getter would throw NullPointerException.
     */
    private final BDLocation location;

    LocationEvent(BDLocation location) {
        this.location = location;
    }

    /**
     * Only GPS and network fix types count as success; any other location type reads as failure.
     */
    public boolean isSuccess() {
        return location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                || location.getLocType() == BDLocation.TypeNetWorkLocation);
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public String getCountry() {
        return location.getCountry();
    }

    public String getProvince() {
        return location.getProvince();
    }

    public String getCity() {
        return location.getCity();
    }

    public String getDistrict() {
        return location.getDistrict();
    }

    public String getStreet() {
        return location.getStreet();
    }

    public String getStreetNum() {
        return location.getStreetNumber();
    }
}

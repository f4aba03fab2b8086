// Stand-in for AMap's AMapLocation: a located position (latitude, longitude), its place names (province, city, district) and an error code (0 = located).
package com.amap.api.location;

/**
 * The SDK's class extends android.location.Location; this one does not, so it can't be passed
 * where a Location is expected.
 */
public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final int errorCode;
    private String province = "";
    private String city = "";
    private String district = "";

    public AMapLocation(double latitude, double longitude, int errorCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = errorCode;
    }

    AMapLocation(double latitude, double longitude, String province, String city, String district) {
        this(latitude, longitude, 0);
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorCode == 0 ? "success" : "no location set";
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return province + (city.equals(province) ? "" : city) + (district.equals(city) ? "" : district);
    }
}

/*
 * Collects a province, city, street and coordinates to hand to a web page as JSON. It has only
 * setters, so its fields are read by serialising the whole object.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * Location handed to the web page as JSON.
 */
public class WebLocDataBean {

    private String province;
    private String city;
    private String street;
    /**
     * Latitude and longitude stay 0.0 until set, which looks like a real position rather than a
     * missing one.
     */
    private double latitude;
    private double longitude;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

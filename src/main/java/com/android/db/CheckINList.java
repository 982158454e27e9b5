/*
 * Holds four String values, a beat-store id, latitude, longitude and a date kept as text, with
 * getters and setters and no checks. The one-argument constructor sets only the id and leaves the
 * other three null, so readers must handle missing coordinates and date.
 */
package com.android.db;

public class CheckINList {

    private String beat_stores_id;
    /**
     * Coordinates and date stay unparsed text; any numeric or date use must convert them first.
     */
    private String latitude;
    private String longitude;
    private String strDate;

    public CheckINList() {
    }

    public CheckINList(String beat_stores_id) {
        this.beat_stores_id = beat_stores_id;
    }

    public CheckINList(String beat_stores_id, String latitude, String longitude, String strDate) {
        this.beat_stores_id = beat_stores_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.strDate = strDate;
    }

    public String getBeat_stores_id() {
        return beat_stores_id;
    }

    public void setBeat_stores_id(String beat_stores_id) {
        this.beat_stores_id = beat_stores_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

}

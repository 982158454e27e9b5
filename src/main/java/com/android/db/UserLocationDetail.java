/*
 * Holds one location fix as three strings (latitude, longitude and a date) for a table row. The
 * three-argument constructor fills them in that order, and each setter replaces one of them.
 */
package com.android.db;

/**
 * Entity mapped to table "USER_LOCATION_DETAIL".
 */
public class UserLocationDetail {

    /**
     * Coordinates and date are kept as text, in the order UserLocationDetailDao binds them.
     */
    private String user_latitude;
    private String user_longitude;
    private String user_strDate;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public UserLocationDetail() {
    }

    public UserLocationDetail(String user_latitude, String user_longitude, String user_strDate) {
        this.user_latitude = user_latitude;
        this.user_longitude = user_longitude;
        this.user_strDate = user_strDate;
    }

    public String getUser_latitude() {
        return user_latitude;
    }

    public void setUser_latitude(String user_latitude) {
        this.user_latitude = user_latitude;
    }

    public String getUser_longitude() {
        return user_longitude;
    }

    public void setUser_longitude(String user_longitude) {
        this.user_longitude = user_longitude;
    }

    public String getUser_strDate() {
        return user_strDate;
    }

    public void setUser_strDate(String user_strDate) {
        this.user_strDate = user_strDate;
    }

}

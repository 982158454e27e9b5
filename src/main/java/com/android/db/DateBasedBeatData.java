/*
 * Holds one string value that DateBasedBeatDataDao stores as the TEXT primary key of
 * DATE_BASED_BEAT_DATA, so the value is also the row's identity.
 */
package com.android.db;

/**
 * Entity mapped to table DATE_BASED_BEAT_DATA.
 */
public class DateBasedBeatData {

    private String datebasebeatdata;

    public DateBasedBeatData() {
    }

    public DateBasedBeatData(String datebasebeatdata) {
        this.datebasebeatdata = datebasebeatdata;
    }

    public String getDatebasebeatdata() {
        return datebasebeatdata;
    }

    public void setDatebasebeatdata(String datebasebeatdata) {
        this.datebasebeatdata = datebasebeatdata;
    }

}

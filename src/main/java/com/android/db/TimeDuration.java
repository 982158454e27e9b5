package com.android.db;

/**
 * Entity mapped to table "TIME_DURATION".
 */
public class TimeDuration {

    /**
     * Nothing reads these fields yet; duration is kept as text.
     */
    private Integer id;
    private String duration;

    public TimeDuration() {
    }

    public TimeDuration(Integer id, String duration) {
        this.id = id;
        this.duration = duration;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

}

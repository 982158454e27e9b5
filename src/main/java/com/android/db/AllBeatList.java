/*
 * Mutable holder for one record of twenty-two values, an Integer id and twenty-one Strings, each
 * reached through its own getter and setter. Nothing is checked, converted or derived. Setters
 * store exactly what they are given, including null, and getters hand the same reference back. An
 * instance is filled either through the no-argument constructor followed by setters, or all at
 * once through the full constructor.
 */
package com.android.db;

public class AllBeatList {

    /**
     * A boxed Integer rather than int, so it can be null. It stays null after the no-argument
     * constructor until setId or the full constructor supplies a value.
     */
    private Integer id;
    /**
     * The beat, beat-store and store identifiers are all kept as text, so matching them against
     * each other or against numbers goes through String comparison or parsing.
     */
    private String beat_id;
    private String beat_name;
    private String beat_stores_id;
    private String employee_name;
    private String store_name;
    private String store_email;
    private String store_contact;
    private String store_address;
    private String store_state;
    private String store_district;
    private String store_zipcode;
    /**
     * Coordinates are text, not numbers. Any distance or map use must parse them, and a null or
     * non-numeric value reaches that caller unchanged.
     */
    private String latitude;
    private String longitude;
    private String image;
    private String store_city;
    private String store_id;
    /**
     * The amounts from here down to achieved are also Strings, so sums or comparisons need parsing
     * first. Compared as text, "100" sorts before "20" because '1' is less than '2'.
     */
    private String total_pay;
    private String total_due;
    private String avg_sale;
    private String target;
    private String achieved;

    /**
     * Leaves every field null, id included. Values then arrive only through the setters.
     */
    public AllBeatList() {
    }

    /**
     * Twenty-one of the twenty-two arguments are Strings, so two swapped arguments still compile and
     * silently store values in the wrong fields. The argument order must follow the parameter list
     * exactly.
     */
    public AllBeatList(Integer id, String beat_id, String beat_name, String beat_stores_id, String employee_name, String store_name, String store_email, String store_contact, String store_address, String store_state, String store_district, String store_zipcode, String latitude, String longitude, String image, String store_city, String store_id, String total_pay, String total_due, String avg_sale,String target,String achieved) {
        this.id = id;
        this.beat_id = beat_id;
        this.beat_name = beat_name;
        this.beat_stores_id = beat_stores_id;
        this.employee_name = employee_name;
        this.store_name = store_name;
        this.store_email = store_email;
        this.store_contact = store_contact;
        this.store_address = store_address;
        this.store_state = store_state;
        this.store_district = store_district;
        this.store_zipcode = store_zipcode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.image = image;
        this.store_city = store_city;
        this.store_id = store_id;
        this.total_pay = total_pay;
        this.total_due = total_due;
        this.avg_sale = avg_sale;
        this.target = target;
        this.achieved = achieved;
    }

    /**
     * Returns null when no id was set. Assigning the result to an int unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Accepts null, which clears the id again.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getBeat_id() {
        return beat_id;
    }

    public void setBeat_id(String beat_id) {
        this.beat_id = beat_id;
    }

    public String getBeat_name() {
        return beat_name;
    }

    public void setBeat_name(String beat_name) {
        this.beat_name = beat_name;
    }

    public String getBeat_stores_id() {
        return beat_stores_id;
    }

    public void setBeat_stores_id(String beat_stores_id) {
        this.beat_stores_id = beat_stores_id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_email() {
        return store_email;
    }

    public void setStore_email(String store_email) {
        this.store_email = store_email;
    }

    public String getStore_contact() {
        return store_contact;
    }

    public void setStore_contact(String store_contact) {
        this.store_contact = store_contact;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getStore_state() {
        return store_state;
    }

    public void setStore_state(String store_state) {
        this.store_state = store_state;
    }

    public String getStore_district() {
        return store_district;
    }

    public void setStore_district(String store_district) {
        this.store_district = store_district;
    }

    public String getStore_zipcode() {
        return store_zipcode;
    }

    public void setStore_zipcode(String store_zipcode) {
        this.store_zipcode = store_zipcode;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStore_city() {
        return store_city;
    }

    public void setStore_city(String store_city) {
        this.store_city = store_city;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public String getTotal_due() {
        return total_due;
    }

    public void setTotal_due(String total_due) {
        this.total_due = total_due;
    }

    public String getAvg_sale() {
        return avg_sale;
    }

    public void setAvg_sale(String avg_sale) {
        this.avg_sale = avg_sale;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Returns the stored text as is; nothing here relates it to target.
     */
    public String getAchieved() {
        return achieved;
    }

    public void setAchieved(String achieved) {
        this.achieved = achieved;
    }

}

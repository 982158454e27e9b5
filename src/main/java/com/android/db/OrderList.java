/*
 * Holds one row of the ORDER_LIST table as a plain mutable object. OrderListDao builds it from
 * cursor rows through the full constructor and reads it back through the getters when binding
 * statements. Every field may be null, and dates and the order value are kept as strings with no
 * parsing or checking.
 */
package com.android.db;

/**
 * Entity mapped to table "ORDER_LIST".
 */
public class OrderList {

    /**
     * Boxed, so a NULL ID column stays null rather than becoming 0.
     */
    private Integer id;
    private String distributor_order_id;
    /**
     * Kept as free text; nothing here restricts it to a fixed set of values.
     */
    private String is_default;
    private String order_status;
    private String store_id;
    private String store_name;
    private String store_address;
    private String order_date;
    private String order_value;
    private String emp_name;

    public OrderList() {
    }

    /**
     * Parameter order follows the column order used by OrderListDao.readEntity. Nine of the
     * parameters are Strings, so a swap would still compile and put values in the wrong fields.
     */
    public OrderList(Integer id, String distributor_order_id, String is_default, String order_status, String store_id, String store_name, String store_address, String order_date, String order_value, String emp_name) {
        this.id = id;
        this.distributor_order_id = distributor_order_id;
        this.is_default = is_default;
        this.order_status = order_status;
        this.store_id = store_id;
        this.store_name = store_name;
        this.store_address = store_address;
        this.order_date = order_date;
        this.order_value = order_value;
        this.emp_name = emp_name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDistributor_order_id() {
        return distributor_order_id;
    }

    public void setDistributor_order_id(String distributor_order_id) {
        this.distributor_order_id = distributor_order_id;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_value() {
        return order_value;
    }

    /**
     * Stored exactly as given, with no numeric format enforced, so callers that do arithmetic must
     * parse it themselves.
     */
    public void setOrder_value(String order_value) {
        this.order_value = order_value;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

}

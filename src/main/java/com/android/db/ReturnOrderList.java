/*
 * Plain entity holding one row of RETURN_ORDER_LIST: nine nullable fields, an Integer id and eight
 * Strings, each with a getter and setter and no logic beyond assignment. ReturnOrderListDao builds
 * it through the nine-argument constructor when reading rows and reads it through the getters when
 * binding statements.
 */
package com.android.db;

/**
 * Entity mapped to table "RETURN_ORDER_LIST": the header row of a return order.
 */
public class ReturnOrderList {

    /**
     * Its items are ReturnOrderDetailList rows with the same damage_order_id.
     */
    private Integer id;
    /**
     * Every field may be null; the DAO writes a null field as a NULL column and reads a NULL
     * column back as null.
     */
    private String damage_order_id;
    private String store_id;
    private String store_name;
    private String store_address;
    private String damage_order_date;
    /**
     * order_value is kept as text, so any sum or numeric comparison must parse it first.
     */
    private String order_value;
    private String emp_name;
    private String is_default;

    /**
     * Leaves every field null until setters are called.
     */
    public ReturnOrderList() {
    }

    /**
     * Arguments are positional; swapping two String arguments still compiles.
     */
    public ReturnOrderList(Integer id, String damage_order_id, String store_id, String store_name, String store_address, String damage_order_date, String order_value, String emp_name, String is_default) {
        // The argument order must match the column order that ReturnOrderListDao.readEntity
        // passes, from id at 0 through is_default at 8.
        this.id = id;
        this.damage_order_id = damage_order_id;
        this.store_id = store_id;
        this.store_name = store_name;
        this.store_address = store_address;
        this.damage_order_date = damage_order_date;
        this.order_value = order_value;
        this.emp_name = emp_name;
        this.is_default = is_default;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDamage_order_id() {
        return damage_order_id;
    }

    public void setDamage_order_id(String damage_order_id) {
        this.damage_order_id = damage_order_id;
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

    public String getDamage_order_date() {
        return damage_order_date;
    }

    public void setDamage_order_date(String damage_order_date) {
        this.damage_order_date = damage_order_date;
    }

    public String getOrder_value() {
        return order_value;
    }

    public void setOrder_value(String order_value) {
        this.order_value = order_value;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

}

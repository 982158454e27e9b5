/*
 * Holds a product line keyed by damage_order_id, with product and packaging IDs and names,
 * quantity and rate, as a plain mutable object with getters and setters. Its fields match
 * OrderDetailList except that damage_order_id takes the place of distributor_order_id. Every field
 * may be null, and quantity and rate stay strings.
 */
package com.android.db;

public class ReturnOrderDetailList {

    /**
     * Boxed Integer, so an absent ID is null rather than 0.
     */
    private Integer id;
    /**
     * Takes the place of distributor_order_id in OrderDetailList; every other field matches that
     * class.
     */
    private String damage_order_id;
    private String product_id;
    private String product_packaging_id;
    private String qty;
    private String rate;
    private String product_name;
    private String packaging_name;

    public ReturnOrderDetailList() {
    }

    /**
     * Arguments run in the same order as the fields. Seven of the eight parameters are Strings, so
     * a swap between them still compiles.
     */
    public ReturnOrderDetailList(Integer id, String damage_order_id, String product_id, String product_packaging_id, String qty, String rate, String product_name, String packaging_name) {
        this.id = id;
        this.damage_order_id = damage_order_id;
        this.product_id = product_id;
        this.product_packaging_id = product_packaging_id;
        this.qty = qty;
        this.rate = rate;
        this.product_name = product_name;
        this.packaging_name = packaging_name;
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

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_packaging_id() {
        return product_packaging_id;
    }

    public void setProduct_packaging_id(String product_packaging_id) {
        this.product_packaging_id = product_packaging_id;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPackaging_name() {
        return packaging_name;
    }

    public void setPackaging_name(String packaging_name) {
        this.packaging_name = packaging_name;
    }

}

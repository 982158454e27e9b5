/*
 * Holds one row of the ORDER_DETAIL_LIST table as a plain mutable object, which OrderDetailListDao
 * fills from cursors and reads back when binding statements. The full constructor takes values in
 * column order, which is the order the DAO passes them. Every field may be null, and quantities
 * and rates are kept as strings.
 */
package com.android.db;

/**
 * Entity mapped to table "ORDER_DETAIL_LIST".
 */
public class OrderDetailList {

    /**
     * Boxed Integer, so a NULL ID column can be held as null.
     */
    private Integer id;
    /**
     * OrderList carries a field of the same name, so detail rows can be matched to an order on
     * this value.
     */
    private String distributor_order_id;
    private String product_id;
    private String product_packaging_id;
    private String qty;
    private String rate;
    private String product_name;
    private String packaging_name;

    public OrderDetailList() {
    }

    /**
     * Argument order must stay in step with the column order in OrderDetailListDao.readEntity.
     * Swapping two String parameters would still compile and would put values in the wrong fields.
     */
    public OrderDetailList(Integer id, String distributor_order_id, String product_id, String product_packaging_id, String qty, String rate, String product_name, String packaging_name) {
        this.id = id;
        this.distributor_order_id = distributor_order_id;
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

    public String getDistributor_order_id() {
        return distributor_order_id;
    }

    public void setDistributor_order_id(String distributor_order_id) {
        this.distributor_order_id = distributor_order_id;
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

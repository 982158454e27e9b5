/*
 * Four String values with plain getters and setters. AllProductPackageDao builds instances through
 * the four-argument constructor when reading a cursor row, and reads them back through the getters
 * when binding a statement.
 */
package com.android.db;

/**
 * Entity mapped to table "ALL_PRODUCT_PACKAGE".
 */
public class AllProductPackage {

    private String product_id;
    private String product_packaging_id;
    private String packaging_name;
    /**
     * Price is text, so any arithmetic on it needs parsing first. When price is null, the DAO
     * binds nothing for it and the column is stored as NULL.
     */
    private String price;

    public AllProductPackage() {
    }

    public AllProductPackage(String product_id, String product_packaging_id, String packaging_name, String price) {
        this.product_id = product_id;
        this.product_packaging_id = product_packaging_id;
        this.packaging_name = packaging_name;
        this.price = price;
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

    public String getPackaging_name() {
        return packaging_name;
    }

    public void setPackaging_name(String packaging_name) {
        this.packaging_name = packaging_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}

/*
 * Holds one ALL_STORE_CATEGORIES row as six String fields, each reached only through its getter
 * and setter. AllStoreCategoriesDao builds it with the six-argument constructor or fills it
 * through the setters.
 */
package com.android.db;

/**
 * Entity mapped to table "ALL_STORE_CATEGORIES".
 */
public class AllStoreCategories {

    /**
     * Every field is text as sent by the server. Rows have no key of their own.
     */
    private String store_category_id;
    private String category_name;
    private String description;
    private String store_grad;
    private String status;
    private String created_by;

    /**
     * Leaves all six fields null; any field still null when the object is stored is written as SQL
     * NULL.
     */
    public AllStoreCategories() {
    }

    /**
     * Arguments are positional and all Strings, so the order must follow the column order.
     */
    public AllStoreCategories(String store_category_id, String category_name, String description, String store_grad, String status, String created_by) {
        // Stores each argument exactly as given, null included, with no trimming or checks.
        this.store_category_id = store_category_id;
        this.category_name = category_name;
        this.description = description;
        this.store_grad = store_grad;
        this.status = status;
        this.created_by = created_by;
    }

    /**
     * May return null, since no field has a default value.
     */
    public String getStore_category_id() {
        return store_category_id;
    }

    public void setStore_category_id(String store_category_id) {
        this.store_category_id = store_category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns store_grad exactly as stored, or null when its column was NULL.
     */
    public String getStore_grad() {
        return store_grad;
    }

    public void setStore_grad(String store_grad) {
        this.store_grad = store_grad;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

}

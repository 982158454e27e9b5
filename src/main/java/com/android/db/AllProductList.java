/*
 * Holds one row of the ALL_PRODUCT_LIST table as a mutable bean: an Integer id and fifteen String
 * fields. The full constructor takes its arguments in the same order as the table columns, and
 * AllProductListDao.readEntity depends on that order, so adding or moving a field means changing
 * both. The getters and setters store and return values as given, with no validation or
 * conversion, and accept null.
 */
package com.android.db;

/**
 * Entity mapped to table "ALL_PRODUCT_LIST".
 */
public class AllProductList {

    /**
     * id holds the index in the reply. Prices are text; packages of a product are kept in
     * AllProductPackage under the same product_id.
     */
    private Integer id;
    /**
     * product_id is the product's own identifier and is separate from id. It is kept as text, so
     * ids compare as strings.
     */
    private String product_id;
    private String product_type_id;
    private String product_category_id;
    private String name;
    private String product_image;
    private String description;
    /**
     * offer_price, like price below, is a String holding whatever text arrived. Comparing or
     * adding prices needs parsing by the caller, and a value that is not a number is only found
     * out then.
     */
    private String offer_price;
    private String status;
    private String created_by;
    private String created_date;
    private String updated_date;
    private String price;
    private String product_image_url;
    private String product_type_name;
    /**
     * is_default is text, not a boolean, so any string is accepted here.
     */
    private String is_default;

    /**
     * Leaves every field null. The DAO's in-place readEntity can then fill it through the setters.
     */
    public AllProductList() {
    }

    /**
     * Fifteen adjacent String parameters: a swap compiles without complaint.
     */
    public AllProductList(Integer id, String product_id, String product_type_id, String product_category_id, String name, String product_image, String description, String offer_price, String status, String created_by, String created_date, String updated_date, String price, String product_image_url, String product_type_name, String is_default) {
        // Each argument is assigned as passed, with no copying and no null check.
        this.id = id;
        this.product_id = product_id;
        this.product_type_id = product_type_id;
        this.product_category_id = product_category_id;
        this.name = name;
        this.product_image = product_image;
        this.description = description;
        this.offer_price = offer_price;
        this.status = status;
        this.created_by = created_by;
        this.created_date = created_date;
        this.updated_date = updated_date;
        this.price = price;
        this.product_image_url = product_image_url;
        this.product_type_name = product_type_name;
        this.is_default = is_default;
    }

    /**
     * Returns the boxed Integer, which may be null when the ID column is NULL. Unboxing it into an
     * int would then throw a NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(String product_type_id) {
        this.product_type_id = product_type_id;
    }

    public String getProduct_category_id() {
        return product_category_id;
    }

    public void setProduct_category_id(String product_category_id) {
        this.product_category_id = product_category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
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

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct_image_url() {
        return product_image_url;
    }

    public void setProduct_image_url(String product_image_url) {
        this.product_image_url = product_image_url;
    }

    public String getProduct_type_name() {
        return product_type_name;
    }

    public void setProduct_type_name(String product_type_name) {
        this.product_type_name = product_type_name;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

}

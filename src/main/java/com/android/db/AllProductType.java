/*
 * Holds one row of the ALL_PRODUCT_TYPE table as a mutable bean: an Integer id and ten String
 * fields, set either through the full constructor or one at a time through setters. The
 * constructor's parameter order is the column order a reader must pass values in. The accessors
 * store and return values unchanged, with no checks, and accept null.
 */
package com.android.db;

/**
 * Entity mapped to table "ALL_PRODUCT_TYPE".
 */
public class AllProductType {

    /**
     * id holds the index in the reply. product_attriubte_type keeps the spelling of the
     * server's key.
     */
    private Integer id;
    /**
     * product_type_id is the type's own identifier, held as text, and is separate from id.
     */
    private String product_type_id;
    private String name;
    private String description;
    private String status;
    private String created_by;
    private String created_date;
    private String updated_date;
    /**
     * company_id is plain text, with no reference to any other entity in this class.
     */
    private String company_id;
    private String product_attribute_name;
    private String product_attriubte_type;

    /**
     * Creates an object with every field null, to be filled through the setters.
     */
    public AllProductType() {
    }

    /**
     * Arguments are positional; swapping two String arguments still compiles.
     */
    public AllProductType(Integer id, String product_type_id, String name, String description, String status, String created_by, String created_date, String updated_date, String company_id, String product_attribute_name, String product_attriubte_type) {
        // Stores every argument exactly as passed. A null argument leaves its field null.
        this.id = id;
        this.product_type_id = product_type_id;
        this.name = name;
        this.description = description;
        this.status = status;
        this.created_by = created_by;
        this.created_date = created_date;
        this.updated_date = updated_date;
        this.company_id = company_id;
        this.product_attribute_name = product_attribute_name;
        this.product_attriubte_type = product_attriubte_type;
    }

    /**
     * May return null, so callers that unbox it must check for null first.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(String product_type_id) {
        this.product_type_id = product_type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getProduct_attribute_name() {
        return product_attribute_name;
    }

    public void setProduct_attribute_name(String product_attribute_name) {
        this.product_attribute_name = product_attribute_name;
    }

    /**
     * The accessor names keep the field's spelling, so callers must write
     * getProduct_attriubte_type and setProduct_attriubte_type exactly as spelled here.
     */
    public String getProduct_attriubte_type() {
        return product_attriubte_type;
    }

    public void setProduct_attriubte_type(String product_attriubte_type) {
        this.product_attriubte_type = product_attriubte_type;
    }

}

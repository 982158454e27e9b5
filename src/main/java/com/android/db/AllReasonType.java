/*
 * Holds one ALL_REASON_TYPE row as a plain object with an Integer id and six String fields, each
 * reached only through its getter and setter. AllReasonTypeDao builds it with the seven-argument
 * constructor and refreshes it through the setters.
 */
package com.android.db;

/**
 * Entity mapped to table "ALL_REASON_TYPE".
 */
public class AllReasonType {

    /**
     * id holds the index in the reply; every other field is text as sent by the server.
     */
    private Integer id;
    private String product_return_reason_id;
    private String reason_title;
    private String description;
    private String status;
    private String company_id;
    private String created_by;

    /**
     * Leaves every field null, so a caller fills the object through setters; the DAO binds any
     * field that is still null as SQL NULL.
     */
    public AllReasonType() {
    }

    /**
     * Arguments are positional; swapping two String arguments still compiles.
     */
    public AllReasonType(Integer id, String product_return_reason_id, String reason_title, String description, String status, String company_id, String created_by) {
        this.id = id;
        this.product_return_reason_id = product_return_reason_id;
        this.reason_title = reason_title;
        this.description = description;
        this.status = status;
        this.company_id = company_id;
        this.created_by = created_by;
    }

    /**
     * Returns null when no id was set or the ID column was NULL, and unboxing that null to int
     * throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Accepts null, which the DAO then writes as SQL NULL.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getProduct_return_reason_id() {
        return product_return_reason_id;
    }

    public void setProduct_return_reason_id(String product_return_reason_id) {
        this.product_return_reason_id = product_return_reason_id;
    }

    public String getReason_title() {
        return reason_title;
    }

    public void setReason_title(String reason_title) {
        this.reason_title = reason_title;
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

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

}

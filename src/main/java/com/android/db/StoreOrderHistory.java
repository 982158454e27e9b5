package com.android.db;

/**
 * Entity mapped to table "STORE_ORDER_HISTORY": one past order of a beat store.
 */
public class StoreOrderHistory {

    /**
     * id holds the index of the store entry in the reply, so all orders of one store share it.
     * store_id ties a row to its AllBeatList store.
     */
    private Integer id;
    private String beat_id;
    private String beat_name;
    private String store_id;
    private String distributor_order_id;
    private String order_date;
    private String total_order_amount;

    public StoreOrderHistory() {
    }

    /**
     * Arguments are positional; swapping two String arguments still compiles.
     */
    public StoreOrderHistory(Integer id, String beat_id, String beat_name, String store_id, String distributor_order_id, String order_date, String total_order_amount) {
        this.id = id;
        this.beat_id = beat_id;
        this.beat_name = beat_name;
        this.store_id = store_id;
        this.distributor_order_id = distributor_order_id;
        this.order_date = order_date;
        this.total_order_amount = total_order_amount;
    }

    public Integer getId() {
        return id;
    }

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

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getDistributor_order_id() {
        return distributor_order_id;
    }

    public void setDistributor_order_id(String distributor_order_id) {
        this.distributor_order_id = distributor_order_id;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getTotal_order_amount() {
        return total_order_amount;
    }

    public void setTotal_order_amount(String total_order_amount) {
        this.total_order_amount = total_order_amount;
    }

}

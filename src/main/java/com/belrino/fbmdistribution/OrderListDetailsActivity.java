/*
 * Reuses MyOrderListDetailsActivity for the order list. The instance initializer runs before
 * onCreate and points the inherited list fields at the shared Constant *_Order lists, so the base
 * screen reads them. detailsAdapter then builds AddListDetailsOrderAdapter over those lists and
 * the base's views.
 */
package com.belrino.fbmdistribution;

import android.widget.BaseAdapter;

import com.Adapter.AddListDetailsOrderAdapter;

import utils.Constant;

/**
 * MyOrderListDetailsActivity for an order opened from OrderListActivity: the Constant *_Order
 * lists, AddListDetailsOrderAdapter, and back to OrderListActivity.
 */
public class OrderListDetailsActivity extends MyOrderListDetailsActivity {

    {
        // Fields are assigned the same list objects held in Constant, so changes made through
        // either one show in both.
        ListElementsProductType_Order = Constant.ListElementsProductType_Order;
        ListElementsProductID_Order = Constant.ListElementsProductID_Order;
        ListElementsProduct_Order = Constant.ListElementsProduct_Order;
        ListElementsProductPackageID_Order = Constant.ListElementsProductPackageID_Order;
        ListElementsProductPackageName_Order = Constant.ListElementsProductPackageName_Order;
        ListElementsProductQuantity_Order = Constant.ListElementsProductQuantity_Order;
        ListElementsProductPackagePrice_Order = Constant.ListElementsProductPackagePrice_Order;
        ListElementsTotal_Order = Constant.ListElementsTotal_Order;
        listActivity = OrderListActivity.class;
    }

    @Override
    BaseAdapter detailsAdapter() {
        // Arguments follow the adapter constructor's order, so swapping two lists of the same type
        // would still compile but show the wrong columns.
        return new AddListDetailsOrderAdapter(mContext, ListElementsProduct_Order, ListElementsProductType_Order,
                ListElementsProductPackageName_Order, ListElementsProductQuantity_Order,
                ListElementsProductPackagePrice_Order, ListElementsProductID_Order, ListElementsProductPackageID_Order, ListElementsTotal_Order,
                listview, txt_total_sel_products,
                txt_totalprice_sel_prod, info_ll, no_item_added_ll, Addbutton, txt_product_qty, view_div, delivery_status_data);
    }
}

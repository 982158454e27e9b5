/*
 * Shows return orders as rows of store name, address, date, amount and emp name, and turns a tap
 * on a row into a detail screen for that order. getView reuses recycled rows through a ViewHolder
 * kept in the row's tag and binds fields from the order at the given position. A tap gathers every
 * detail line whose order id matches and appends each as one entry to the shared order-return
 * lists in Constant. It then starts the detail activity with the order and store ids and finishes
 * the hosting list activity. The context must be that activity, because it is cast to Activity to
 * inflate rows and to ReturnOrderListActivity to finish.
 */
package com.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.db.ReturnOrderDetailList;
import com.android.db.ReturnOrderList;
import com.belrino.fbmdistribution.R;
import com.belrino.fbmdistribution.ReturnOrderListActivity;
import com.belrino.fbmdistribution.ReturnOrderListDetailsActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import utils.Constant;

public class ReturnOrderListAdapterSearch extends ArrayAdapter {

    /**
     * Reassigned on every getView call, so it holds only the row being bound at that moment.
     */
    ViewHolder holder = null;

    int layoutResourceId;
    Context context;
    List<ReturnOrderList> orderLists;
    List<ReturnOrderDetailList> orderDetailLists;


    /**
     * The order list also backs the ArrayAdapter, so the base class's count and items come from
     * it; the detail list is searched only on taps.
     */
    public ReturnOrderListAdapterSearch(Context context, int layoutResourceId, List<ReturnOrderList> orderLists, List<ReturnOrderDetailList> orderDetailLists) {
        super(context, layoutResourceId, orderLists);

        try {

            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.orderLists = orderLists;
            this.orderDetailLists = orderDetailLists;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        try {

            // A null convertView means there is no row to recycle: inflate one and cache its child
            // views in a holder on the tag, so later calls skip findViewById.
            if (convertView == null) {

                holder = new ViewHolder();
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.return_order_list_form, parent, false);

                holder.txt_store_name = (TextView) convertView.findViewById(R.id.txt_store_name);
                holder.txt_store_address = (TextView) convertView.findViewById(R.id.txt_store_address);
                holder.txt_order_date = (TextView) convertView.findViewById(R.id.txt_order_date);
                holder.txt_order_amount = (TextView) convertView.findViewById(R.id.txt_order_amount);
                holder.txt_emp_name = (TextView) convertView.findViewById(R.id.txt_emp_name);
                holder.ll_final = (LinearLayout) convertView.findViewById(R.id.ll_final);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The amount is rendered as HTML so the currency sign takes the font colour in this
            // snippet, followed by a space and the order value.
            String textsymbol = "<font color=#212121>\u20b9</font>";

            holder.txt_store_name.setText(orderLists.get(position).getStore_name().toUpperCase());
            holder.txt_store_address.setText(orderLists.get(position).getStore_address());
            holder.txt_order_date.setText(orderLists.get(position).getDamage_order_date());
            holder.txt_order_amount.setText(Html.fromHtml(textsymbol + " " + orderLists.get(position).getOrder_value()));
            holder.txt_emp_name.setText(orderLists.get(position).getEmp_name());


            holder.ll_final.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String damage_order_id = orderLists.get(position).getDamage_order_id();
                    String storeid = orderLists.get(position).getStore_id();
                    String is_default = orderLists.get(position).getIs_default();

                    for (int x = 0; x < orderDetailLists.size(); x++) {

                        // Order ids are compared ignoring case; lines belonging to other orders
                        // are skipped.
                        if (damage_order_id.equalsIgnoreCase(orderDetailLists.get(x).getDamage_order_id())) {

                            String product_type = "type";
                            String product_package_name = orderDetailLists.get(x).getPackaging_name();
                            String product = orderDetailLists.get(x).getProduct_name();
                            String product_qty = orderDetailLists.get(x).getQty();
                            String product_price_val = orderDetailLists.get(x).getRate();

                            // Quantity and rate must be numeric strings. The product is rounded to
                            // at most two decimals by the "#.##" pattern with US symbols, which
                            // makes the decimal mark a dot that Double.valueOf can read back: qty
                            // "3" and rate "2.333" give 6.999, formatted as "7" and stored as
                            // "7.0".
                            Double total = Double.parseDouble(product_qty) * Double.parseDouble(product_price_val);
                            DecimalFormat decimalFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
                            double twoDigitsF = Double.valueOf(decimalFormat.format(total));
                            String total_value = Double.toString(twoDigitsF);


                            String product_id_val = orderDetailLists.get(x).getProduct_id();
                            String product_package_id_val = orderDetailLists.get(x).getProduct_packaging_id();

                            // Each matched line appends one entry at the same index in all eight
                            // lists, with the product type fixed to "type"; the lists are not
                            // cleared first.
                            Constant.ListElementsProductType_Order_return.add(product_type);
                            Constant.ListElementsProductID_Order_return.add(product_id_val);
                            Constant.ListElementsProduct_Order_return.add(product);
                            Constant.ListElementsProductPackageID_Order_return.add(product_package_id_val);
                            Constant.ListElementsProductPackageName_Order_return.add(product_package_name);
                            Constant.ListElementsProductQuantity_Order_return.add(product_qty);
                            Constant.ListElementsProductPackagePrice_Order_return.add(product_price_val);
                            Constant.ListElementsTotal_Order_return.add(total_value);
                        }
                    }

                    String val = "2";

                    Intent intent = new Intent(context, ReturnOrderListDetailsActivity.class);
                    intent.putExtra("id", val);
                    intent.putExtra("damage_order_id", damage_order_id);
                    intent.putExtra("storeidval", storeid);
                    // The detail screen receives id "2" plus the order and store ids, and the list
                    // activity is finished so it leaves the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ((ReturnOrderListActivity) context).finish();

                }
            });

        }catch (Exception e){
            // Any exception while binding is printed, and the row is returned as far as binding
            // got.
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are dropped instead of reaching the base class.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    static class ViewHolder {

        TextView txt_store_name, txt_store_address, txt_order_date, txt_order_amount, txt_emp_name;
        LinearLayout ll_final;
    }
}

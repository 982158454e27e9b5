/*
 * Binds a caller-supplied list of orders to order_list_form rows that show store, address, date,
 * amount, employee and a coloured delivery status, recycling views through a ViewHolder tag.
 * Tapping a row collects the matching detail lines into eight parallel static lists in Constant
 * whose names end in _Order. It then opens OrderListDetailsActivity with the order's ids and type
 * and finishes the host. The context must be an OrderListActivity, because it is cast to Activity
 * to inflate rows and to that class to finish.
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

import com.android.db.OrderDetailList;
import com.android.db.OrderList;
import com.belrino.fbmdistribution.OrderListActivity;
import com.belrino.fbmdistribution.OrderListDetailsActivity;
import com.belrino.fbmdistribution.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import utils.Constant;

public class OrderListAdapterSearch extends ArrayAdapter {
    Context context;
    int layoutResourceId;
    List<OrderList> orderLists;
    /**
     * Detail lines across all orders; a tap filters them by distributor order id.
     */
    List<OrderDetailList> orderDetailLists;

    /**
     * One holder field reused across calls; it refers only to the row currently being bound.
     */
    ViewHolder holder = null;

    public OrderListAdapterSearch(Context context, int layoutResourceId,
                                  List<OrderList> orderLists, List<OrderDetailList> orderDetailLists) {

        // The list is handed to ArrayAdapter too, so count and item lookups use the same list that
        // getView reads.
        super(context, layoutResourceId, orderLists);
        try {
            this.layoutResourceId = layoutResourceId;
            this.context = context;

            this.orderLists = orderLists;
            this.orderDetailLists = orderDetailLists;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {
            // Without a recycled row, one is inflated and its seven views are cached in the tag.
            // Otherwise the cached holder is read back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = ((Activity) context).getLayoutInflater()
                        .inflate(R.layout.order_list_form, parent, false);
                holder.txt_store_name = (TextView) convertView.findViewById(R.id.txt_store_name);
                holder.txt_store_address = (TextView) convertView.findViewById(R.id.txt_store_address);
                holder.txt_order_date = (TextView) convertView.findViewById(R.id.txt_order_date);
                holder.txt_order_amount = (TextView) convertView.findViewById(R.id.txt_order_amount);
                holder.txt_emp_name = (TextView) convertView.findViewById(R.id.txt_emp_name);
                holder.txt_delivery_status = (TextView) convertView.findViewById(R.id.txt_delivery_status);
                holder.ll_final = (LinearLayout) convertView.findViewById(R.id.ll_final);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // An HTML prefix for the amount, which Html.fromHtml renders as a coloured span.
            String textsymbol="<font color=#212121>&#8377;</font>";

            holder.txt_store_name.setText(orderLists.get(position).getStore_name().toUpperCase());
            holder.txt_store_address.setText(orderLists.get(position).getStore_address());
            holder.txt_order_date.setText(orderLists.get(position).getOrder_date());
            holder.txt_order_amount.setText(Html.fromHtml(textsymbol + " " + orderLists.get(position).getOrder_value()));
            holder.txt_emp_name.setText(orderLists.get(position).getEmp_name());
            // "1", ignoring case, shows green Delivered, and anything else shows red Pending. A
            // null status throws, and the catch returns the row half-filled.
            if(orderLists.get(position).getOrder_status().equalsIgnoreCase("1"))
            {
                String text = "<font color=#006600>Delivered</font>";
                holder.txt_delivery_status.setText(Html.fromHtml(text));
            }
            else
            {
                String text = "<font color=#FF0000>Pending</font>";
                holder.txt_delivery_status.setText(Html.fromHtml(text));
            }

            // The listener is replaced on each bind, so it reads the position the recycled row now
            // holds.
            holder.ll_final.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    String distributor_order_id=orderLists.get(position).getDistributor_order_id();
                    String storeid=orderLists.get(position).getStore_id();

                    String ordertype_check=orderLists.get(position).getIs_default();
                    String delivery_status=orderLists.get(position).getOrder_status();

                    String ordertype;
                    // is_default "1" becomes "Automatic", and any other value becomes "Manual".
                    if(ordertype_check.equalsIgnoreCase("1"))
                    {
                        ordertype="Automatic";
                    }
                    else
                    {
                        ordertype="Manual";
                    }
                    // Each matching line fills the same index in all eight lists, in detail-list
                    // order. The lists are only appended to here, so lines from previous taps
                    // remain.
                    for(int x=0;x<orderDetailLists.size();x++)
                    {
                        if(distributor_order_id.equalsIgnoreCase(orderDetailLists.get(x).getDistributor_order_id()))
                        {
                            String product_type="type";
                            String product_package_name=orderDetailLists.get(x).getPackaging_name();
                            String product=orderDetailLists.get(x).getProduct_name();
                            String product_qty=orderDetailLists.get(x).getQty();
                            String product_price_val =orderDetailLists.get(x).getRate();
                            // A non-numeric quantity or rate throws at click time; the try in
                            // getView has already returned, so it does not catch this.
                            Double total= Double.parseDouble(product_qty) * Double.parseDouble(product_price_val);

                            // The US symbols make '.' the separator so the text parses back. For
                            // example, qty "4" and rate "2.5" give 10.0, which formats as "10" and
                            // is stored as "10.0".
                            DecimalFormat decimalFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
                            double twoDigitsF = Double.valueOf(decimalFormat.format(total));
                            String total_value=Double.toString(twoDigitsF);

                            String product_id_val=orderDetailLists.get(x).getProduct_id();
                            String product_package_id_val=orderDetailLists.get(x).getProduct_packaging_id();


                            Constant.ListElementsProductType_Order.add(product_type);
                            Constant.ListElementsProductID_Order.add(product_id_val);
                            Constant.ListElementsProduct_Order.add(product);
                            Constant.ListElementsProductPackageID_Order.add(product_package_id_val);
                            Constant.ListElementsProductPackageName_Order.add(product_package_name);
                            Constant.ListElementsProductQuantity_Order.add(product_qty);
                            Constant.ListElementsProductPackagePrice_Order.add(product_price_val);
                            Constant.ListElementsTotal_Order.add(total_value);
                        }
                    }

                    String val = "2";
                    Intent intent = new Intent(context,OrderListDetailsActivity.class);
                    intent.putExtra("id", val);
                    intent.putExtra("delivery_status", delivery_status);
                    intent.putExtra("distributor_order_id", distributor_order_id);
                    intent.putExtra("storeidval", storeid);
                    intent.putExtra("order_type", ordertype);
                    // The details screen opens in a new task, and the list screen is then finished
                    // so Back does not return to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ((OrderListActivity)context).finish();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is skipped, because DataSetObservable rejects null with an exception.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * Row views found once at inflation and reused on every later bind of that row.
     */
    static class ViewHolder {

        TextView txt_store_name;
        TextView txt_store_address;
        TextView txt_order_date;
        TextView txt_order_amount;
        TextView txt_emp_name;
        TextView txt_delivery_status;
        LinearLayout ll_final;
    }
}

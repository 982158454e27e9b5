/*
 * Shows every order that AllPackageManager.getOrderLists returns, loaded once in the constructor.
 * Each row holds the upper-cased store name, date, amount, employee and a coloured delivery
 * status. Rows are inflated anew for each position, and there is no filtering or click handling.
 */
package com.Adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.db.OrderList;
import com.manager.AllPackageManager;
import com.belrino.fbmdistribution.R;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
 Context mcontext;

    List<OrderList> allOrderLists;

    public OrderListAdapter (Context context) {
        mcontext = context;

        // The list is fetched only once, and this adapter has no way to reload it.
        allOrderLists=new AllPackageManager(mcontext).getOrderLists();
        Log.i("size",""+allOrderLists.size());
    }


    @Override
    public int getCount() {
        return allOrderLists.size();
    }

    @Override
    public Object getItem(int i) {
        return allOrderLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final int pos = i;
        LayoutInflater inflater = (LayoutInflater) this.mcontext
                .getSystemService(this.mcontext.LAYOUT_INFLATER_SERVICE);
        // The passed view is ignored, and a new row is inflated on every call.
        view = inflater.inflate(R.layout.order_list_form, null);

        TextView txt_store_name = (TextView) view.findViewById(R.id.txt_store_name);
        TextView txt_order_date = (TextView) view.findViewById(R.id.txt_order_date);
        TextView txt_order_amount = (TextView) view.findViewById(R.id.txt_order_amount);
        TextView txt_emp_name = (TextView) view.findViewById(R.id.txt_emp_name);
        TextView txt_delivery_status = (TextView) view.findViewById(R.id.txt_delivery_status);

        ImageView mImageView= (ImageView)  view. findViewById(R.id.image_view);
        // A null or empty order field throws here, because nothing in getView catches errors.
        txt_store_name.setText(allOrderLists.get(pos).getStore_name().toUpperCase());
       txt_order_date.setText(allOrderLists.get(pos).getOrder_date());
       // The amount is shown as returned, without the coloured prefix the search adapters add.
       txt_order_amount.setText(allOrderLists.get(pos).getOrder_value());
        txt_emp_name.setText(allOrderLists.get(pos).getEmp_name());
        // A status of "1", ignoring case, shows green Delivered, and every other value shows red
        // Pending.
        if(allOrderLists.get(pos).getOrder_status().equalsIgnoreCase("1"))
        {
            String text = "<font color=#006600>Delivered</font>";
            txt_delivery_status.setText(Html.fromHtml(text));
        }
        else
        {
            String text = "<font color=#FF0000>Pending</font>";
            txt_delivery_status.setText(Html.fromHtml(text));
        }
        return view;
    }
}

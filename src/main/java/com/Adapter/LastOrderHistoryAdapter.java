/*
 * Shows the past orders of one store as rows of order date and total amount. The constructor
 * fetches every order-history row once from AllPackageManager. It copies into its own list the
 * rows whose store id matches the given id, ignoring case. The row methods then read only that
 * filtered list, by position.
 */
package com.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.db.StoreOrderHistory;
import com.manager.AllPackageManager;
import com.belrino.fbmdistribution.R;

import java.util.ArrayList;
import java.util.List;

public class LastOrderHistoryAdapter extends BaseAdapter{
    List<StoreOrderHistory>allOrderHistory;

    List<StoreOrderHistory> storeOrderHistories;

    int y=0;
    String background_check="";
    String ripple_background_check="";
    String StoreID;
    String colorcode="";
    Intent intent;
    Context mcontext;

    public LastOrderHistoryAdapter(Context context,String storeidval) {
        mcontext = context;
        StoreID=storeidval;
        allOrderHistory=new AllPackageManager(mcontext).getStoreOrderHistories();
        Log.i("size ",""+allOrderHistory.size());

        storeOrderHistories = new ArrayList<StoreOrderHistory>();


        // If the history is empty or no store id matches, the list stays empty, getCount returns 0
        // and no rows are drawn. Matching rows keep their fetched order.
        for (int x=0;x<allOrderHistory.size();x++)
        {

            if(allOrderHistory.get(x).getStore_id().equalsIgnoreCase(StoreID))
            {
                storeOrderHistories.add(allOrderHistory.get(x));

            }
        }

    }
    @Override
    public int getCount() {
        return storeOrderHistories.size();
    }

    @Override
    public Object getItem(int i) {
        return storeOrderHistories.get(i);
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
        // Each call inflates a new row, and the passed view is not reused.
        view = inflater.inflate(R.layout.lastorderhistory, null);
        TextView txt_order_date = (TextView) view.findViewById(R.id.txt_order_date);
        TextView txt_order_amount = (TextView) view.findViewById(R.id.txt_order_amount);


        LinearLayout home_background_adapter = (LinearLayout) view.findViewById(R.id.home_background_adapter);

        txt_order_date.setText(storeOrderHistories.get(pos).getOrder_date());
        // The amount goes to the TextView exactly as the getter returns it, with no formatting or
        // prefix added here.
        txt_order_amount.setText(storeOrderHistories.get(pos).getTotal_order_amount());
        return view;
    }
}

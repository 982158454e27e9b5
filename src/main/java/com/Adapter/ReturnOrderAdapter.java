/*
 * Lists the lines of a return order from parallel string lists and lets the user delete a line,
 * keeping the shared return lists in Constant, the adapter, the count label and the total label in
 * step. Rows are drawn in the same way as the other detail adapter: a new row per call, filled
 * from index i of the name, package, quantity, price and total lists. A delete removes index pos
 * from all nine Constant return lists and installs a new adapter over those lists. It then
 * recomputes the count and the Rs. total from them, and when nothing is left it hides the info
 * layout and sets the empty-state background.
 */
package com.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrino.fbmdistribution.R;

import java.util.List;

import utils.Constant;

public class ReturnOrderAdapter  extends BaseAdapter {


    /**
     * Nine parallel lists with one entry per returned product line at the same index; the reason
     * list is stored but not read by any method here.
     */
    List<String> ElementsArrayListProduct_return, ElementsArrayListProductID_return, ElementsArrayListProductType_return,
            ElementsArrayListProductPackage_return, ElementsArrayListProductPackageID_return, ElementsArrayListProductQty_return,
            ElementsArrayListProductPrice_return, ElementsArrayListTotal_return, ElementsArrayListReasonType_return;
    Context mcontext;


    TextView txt_total_sel_products, txt_total_price_sel_prod;
    LinearLayout info_layout, no_item_added_layout;
    ListView listview;


    /**
     * The label and layout views are kept so that a delete, which runs after getView has returned,
     * can update them and pass them on to the replacement adapter.
     */
    public ReturnOrderAdapter(Context context, List<String> ListElementsProduct, List<String> ListElementsProductType, List<String> ListElementsProductPackage, List<String> ListElementsProductQuantity,
                              List<String> ListElementsProductPrice, List<String> ListElementsProductId, List<String> ListElementsProductPackageID, List<String> ListElementsTotalval, List<String> ListElementsReason,
                              ListView listView, TextView total_sel_products, TextView txt_totalprice_sel_prod, LinearLayout info_ll, LinearLayout no_item_added_ll) {

        this.mcontext = context;
        this.listview = listView;
        this.ElementsArrayListProduct_return = ListElementsProduct;
        this.ElementsArrayListProductID_return = ListElementsProductId;
        this.ElementsArrayListProductType_return = ListElementsProductType;
        this.ElementsArrayListProductPackage_return = ListElementsProductPackage;
        this.ElementsArrayListProductPackageID_return = ListElementsProductPackageID;
        this.ElementsArrayListProductQty_return = ListElementsProductQuantity;
        this.ElementsArrayListProductPrice_return = ListElementsProductPrice;
        this.ElementsArrayListTotal_return = ListElementsTotalval;
        this.ElementsArrayListReasonType_return = ListElementsReason;
        this.txt_total_sel_products = total_sel_products;
        this.txt_total_price_sel_prod = txt_totalprice_sel_prod;
        this.info_layout = info_ll;
        this.no_item_added_layout = no_item_added_ll;

        Log.i("size", "" + ElementsArrayListProduct_return.size());
    }

    @Override
    public int getCount() {
        return ElementsArrayListProduct_return.size();
    }

    @Override
    public Object getItem(int i) {
        return ElementsArrayListProduct_return.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        // pos is the row index that the delete listener removes; it is fixed when the row is
        // drawn.
        final int pos = i;
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(mcontext.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.return_order_list, null);
        TextView product_name = (TextView) view.findViewById(R.id.product_name);
        TextView product_qty = (TextView) view.findViewById(R.id.product_qty);
        TextView product_rate = (TextView) view.findViewById(R.id.product_rate);
        TextView product_total = (TextView) view.findViewById(R.id.product_total);
        ImageView img_delete = (ImageView) view.findViewById(R.id.img_delete);

        product_name.setText(ElementsArrayListProduct_return.get(i) + "\n(" + ElementsArrayListProductPackage_return.get(i) + ")");
        product_qty.setText(ElementsArrayListProductQty_return.get(i));
        product_rate.setText(ElementsArrayListProductPrice_return.get(i));
        product_total.setText(ElementsArrayListTotal_return.get(i));


        LinearLayout info_ll = (LinearLayout) view.findViewById(R.id.info_ll);

        info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // The delete acts on the Constant return lists rather than on this adapter's fields, so it
        // removes the shown row only when this adapter was built from those same lists, as every
        // replacement adapter is.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The entry at pos goes from every list, so the lists stay in step by index.
                Constant.ListElementsProduct_return.remove(pos);
                Constant.ListElementsProductID_return.remove(pos);
                Constant.ListElementsProductType_return.remove(pos);
                Constant.ListElementsProductPackageName_return.remove(pos);
                Constant.ListElementsProductPackageID_return.remove(pos);
                Constant.ListElementsProductQuantity_return.remove(pos);
                Constant.ListElementsProductPackagePrice_return.remove(pos);
                Constant.ListElementsTotal_return.remove(pos);
                Constant.ListElementsProduct_ReasonType_return.remove(pos);

                // A new adapter over the shortened lists makes the ListView redraw every row, so
                // each row's captured pos matches the new indexes; a row kept from before the
                // delete would carry a shifted index.
                listview.setAdapter(new ReturnOrderAdapter(mcontext, Constant.ListElementsProduct_return, Constant.ListElementsProductType_return,
                        Constant.ListElementsProductPackageName_return, Constant.ListElementsProductQuantity_return, Constant.ListElementsProductPackagePrice_return, Constant.ListElementsProductID_return,
                        Constant.ListElementsProductPackageID_return, Constant.ListElementsTotal_return, Constant.ListElementsProduct_ReasonType_return, listview, txt_total_sel_products, txt_total_price_sel_prod, info_layout, no_item_added_layout));

                txt_total_sel_products.setText("Products Selected:- " + Constant.ListElementsProduct_return.size());

                // The total is re-summed from every remaining total string, and each must parse as
                // a double or parseDouble throws NumberFormatException out of the click handler.
                // Totals "10.5" and "4" give 14.5, shown as Rs. 14.5; an empty list gives Rs. 0.0.
                Double totalsum = 0.0;
                for (int i = 0; i < Constant.ListElementsTotal_return.size(); i++) {
                    Double x = Double.parseDouble(Constant.ListElementsTotal_return.get(i));
                    totalsum = totalsum + x;

                }

                txt_total_price_sel_prod.setText("Rs. " + totalsum);

                // With the last line gone, the details layout is hidden and the empty-state
                // drawable becomes the placeholder layout's background.
                if (Constant.ListElementsProduct_return.size() == 0) {
                    info_layout.setVisibility(View.GONE);
                    no_item_added_layout.setBackgroundResource(R.drawable.no_item_added_new1);
                }

            }
        });
        return view;
    }
}

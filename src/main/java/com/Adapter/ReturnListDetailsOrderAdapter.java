/*
 * Feeds a ListView with read-only rows built from parallel string lists, where index i in every
 * list describes the same product line. The product-name list sets the row count, so each of the
 * package, quantity, price and total lists must hold at least that many entries or getView fails
 * on a missing index. getView inflates a new row for each call and fills four text views from
 * position i. The lists are kept by reference, so rows show whatever the caller's lists hold when
 * the list view next asks for them.
 */
package com.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrino.fbmdistribution.R;

import java.util.List;

public class ReturnListDetailsOrderAdapter extends BaseAdapter {


    /**
     * Parallel lists kept by reference, not copied; only the product, package, quantity, price and
     * total lists are read when rows are drawn.
     */
    List<String> ElementsArrayListProduct, ElementsArrayListProductID, ElementsArrayListProductPackageID, ElementsArrayListProductType,
            ElementsArrayListProductPackage, ElementsArrayListProductQty, ElementsArrayListProductPrice, ElementsArrayListTotal;
    Context mcontext;

    TextView txt_total_sel_products, txt_total_price_sel_prod;
    LinearLayout info_layout, no_item_added_layout;
    ListView listview;
    Button Addbutton;
    EditText txt_product_qty;
    View view_div;


    /**
     * Takes every list and view as given; the list parameters come in a different order from the
     * fields, with the id and package-id lists after price here.
     */
    public ReturnListDetailsOrderAdapter(Context context, List<String> ListElementsProduct, List<String> ListElementsProductType, List<String> ListElementsProductPackage,
                                         List<String> ListElementsProductQuantity, List<String> ListElementsProductPrice, List<String> ListElementsProductId, List<String> ListElementsProductPackageID, List<String> ListElementsTotalval,
                                         ListView listView, TextView total_sel_products, TextView txt_totalprice_sel_prod, LinearLayout info_ll, LinearLayout no_item_added_ll, Button Addbutton, EditText txt_product_qty, View view_div) {

        this.mcontext = context;
        this.listview = listView;
        this.ElementsArrayListProduct = ListElementsProduct;
        this.ElementsArrayListProductID = ListElementsProductId;
        this.ElementsArrayListProductPackageID = ListElementsProductPackageID;
        this.ElementsArrayListProductType = ListElementsProductType;
        this.ElementsArrayListProductPackage = ListElementsProductPackage;
        this.ElementsArrayListProductQty = ListElementsProductQuantity;
        this.ElementsArrayListProductPrice = ListElementsProductPrice;
        this.ElementsArrayListTotal = ListElementsTotalval;
        this.txt_total_sel_products = total_sel_products;
        this.txt_total_price_sel_prod = txt_totalprice_sel_prod;
        this.info_layout = info_ll;
        this.no_item_added_layout = no_item_added_ll;
        this.Addbutton = Addbutton;
        this.txt_product_qty = txt_product_qty;
        this.view_div = view_div;

        Log.i("size 134234", "" + ElementsArrayListProduct.size());
    }

    @Override
    public int getCount() {
        // The product list alone decides how many rows exist.
        return ElementsArrayListProduct.size();
    }

    @Override
    public Object getItem(int i) {
        return ElementsArrayListProduct.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain positions, so they change whenever the lists shift.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(mcontext.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call and convertView is not reused, so no view state
        // carries over between rows.
        View view = inflater.inflate(R.layout.returnlistdeatilsorder, null);

        TextView product_name = (TextView) view.findViewById(R.id.product_name);
        TextView product_qty = (TextView) view.findViewById(R.id.product_qty);
        TextView product_rate = (TextView) view.findViewById(R.id.product_rate);
        TextView product_total = (TextView) view.findViewById(R.id.product_total);
        ImageView img_delete = (ImageView) view.findViewById(R.id.img_delete);

        // Name and package share one text view, with the package on a second line in parentheses:
        // product "Soap" with package "1 kg" shows as Soap, a line break, then (1 kg).
        product_name.setText(ElementsArrayListProduct.get(i) + "\n(" + ElementsArrayListProductPackage.get(i) + ")");
        product_qty.setText(ElementsArrayListProductQty.get(i));
        product_rate.setText(ElementsArrayListProductPrice.get(i));
        // Quantity, price and total are shown as the stored strings, with no parsing or
        // formatting.
        product_total.setText(ElementsArrayListTotal.get(i));


        final LinearLayout info_ll = (LinearLayout) view.findViewById(R.id.info_ll);

        info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        return view;
    }
}

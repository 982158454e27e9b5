/*
 * Shows the products picked for an order, each row built from the same index of parallel string
 * lists as name with package, quantity, rate and line total. Every row's delete icon removes that
 * index from the unsuffixed static order lists in Constant. It then gives the ListView a new
 * adapter over those lists. After that it updates the caller's count and price labels, shows the
 * add controls, and switches to the empty-state background when nothing is left. Unlike the other
 * two adapters, it takes no delivery status and never changes the icon's visibility, so the
 * add_order_list layout decides whether the icon shows.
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

import utils.Constant;

public class AddOrderAdapter extends BaseAdapter {
    Context mcontext;
    ListView listview;
    /**
     * Parallel lists read at the row index. getCount uses only the product-name list, so the rest
     * need at least as many entries.
     */
    List<String> ElementsArrayListProduct,ElementsArrayListProductID,ElementsArrayListProductPackageID;
    List<String> ElementsArrayListProductType,ElementsArrayListProductPackage,ElementsArrayListProductQty,ElementsArrayListProductPrice,
            ElementsArrayListTotal;
    TextView txt_total_sel_products,txt_total_price_sel_prod;
    LinearLayout info_layout,no_item_added_layout;
    /**
     * Shown again by the delete handler, together with the quantity field and the divider.
     */
    Button Addbutton;
    EditText txt_product_qty;
    View view_div;
    /**
     * Keeps references to the passed lists and views, and no copies are made.
     */
    public AddOrderAdapter(Context context, List<String> ListElementsProduct, List<String> ListElementsProductType, List<String> ListElementsProductPackage, List<String> ListElementsProductQuantity, List<String> ListElementsProductPrice, List<String> ListElementsProductId,List<String> ListElementsProductPackageID,
                           List<String> ListElementsTotalval,ListView listView,TextView total_sel_products,TextView txt_totalprice_sel_prod,LinearLayout info_ll,LinearLayout no_item_added_ll,Button Addbutton,EditText txt_product_qty,View view_div){
        /************* Take passed values **************/
        mcontext = context;
        listview=listView;
        ElementsArrayListProduct=ListElementsProduct;
        ElementsArrayListProductID=ListElementsProductId;
        ElementsArrayListProductPackageID=ListElementsProductPackageID;
        ElementsArrayListProductType=ListElementsProductType;
        ElementsArrayListProductPackage=ListElementsProductPackage;
        ElementsArrayListProductQty=ListElementsProductQuantity;
        ElementsArrayListProductPrice=ListElementsProductPrice;
        ElementsArrayListTotal=ListElementsTotalval;
        txt_total_sel_products=total_sel_products;
        txt_total_price_sel_prod=txt_totalprice_sel_prod;
        info_layout=info_ll;
        no_item_added_layout=no_item_added_ll;
        this.Addbutton=Addbutton;
        this.txt_product_qty=txt_product_qty;
        this.view_div=view_div;
        Log.i("size 134234",""+ElementsArrayListProduct.size());
    }

    @Override
    public int getCount() {
        // The row count is the size of the product-name list.
        return ElementsArrayListProduct.size();
    }

    @Override
    public Object getItem(int position) {
        return ElementsArrayListProduct.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move after a delete.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View view;
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row from add_order_list on every call, without reusing convertView.
        view=inflater.inflate(R.layout.add_order_list,null);
        TextView product_name = (TextView) view.findViewById(R.id.product_name);
        TextView product_qty = (TextView) view.findViewById(R.id.product_qty);
        TextView product_rate = (TextView) view.findViewById(R.id.product_rate);
        TextView product_total = (TextView) view.findViewById(R.id.product_total);
        ImageView img_delete=(ImageView)view.findViewById(R.id.img_delete);

        // For "Sugar" with package "2 kg", this gives "Sugar", a line break, then "(2 kg)".
        product_name.setText(ElementsArrayListProduct.get(position)+"\n"+"("+ElementsArrayListProductPackage.get(position)+")");
        product_qty.setText(ElementsArrayListProductQty.get(position));
        product_rate.setText(ElementsArrayListProductPrice.get(position));
        product_total.setText(ElementsArrayListTotal.get(position));

        LinearLayout info_ll= (LinearLayout) view.findViewById(R.id.info_ll);
        info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The position is captured at bind time. Removing index 0 of two entries moves the old
        // index 1 to 0. The new adapter rebinds the rows so each delete icon holds the right
        // index.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry at position goes from every list, so the lists stay in step by index.
                Constant.ListElementsProduct.remove(position);
                Constant.ListElementsProductID.remove(position);
                Constant.ListElementsProductPackageID.remove(position);

                Constant.ListElementsProductType.remove(position);
                Constant.ListElementsProductPackageName.remove(position);
                Constant.ListElementsProductQuantity.remove(position);
                Constant.ListElementsProductPackagePrice.remove(position);
                Constant.ListElementsTotal.remove(position);
                listview.setAdapter(new AddOrderAdapter(mcontext, Constant.ListElementsProduct,
                        Constant.ListElementsProductType,
                        Constant.ListElementsProductPackageName,
                        Constant.ListElementsProductQuantity,
                        Constant.ListElementsProductPackagePrice,
                        Constant.ListElementsProductID,
                        Constant.ListElementsProductPackageID,
                        Constant.ListElementsTotal,listview,txt_total_sel_products,txt_total_price_sel_prod,info_layout,no_item_added_layout,Addbutton,txt_product_qty,view_div));
                // Counted after the removal, so 2 items become "Products Selected:- 1".
                txt_total_sel_products.setText("Products Selected:- "+Constant.ListElementsProduct.size());
                // An exception from any of these three calls is printed and skipped, so the total
                // and the empty check still run.
                try{
                    Addbutton.setVisibility(View.VISIBLE);
                    txt_product_qty.setVisibility(View.VISIBLE);
                    view_div.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Re-sums every remaining total, and each must parse as a double. For example,
                // "40" and "60.5" give "Rs. 100.5".
                Double totalsum=0.0;
                for(int i=0;i<Constant.ListElementsTotal.size();i++)
                {
                    Double x= Double.parseDouble(Constant.ListElementsTotal.get(i));
                    totalsum=totalsum+x;
                }

                txt_total_price_sel_prod.setText("Rs. "+totalsum);

                // Changes the layout only when the product list is empty, and leaves it alone
                // otherwise.
                if(Constant.ListElementsProduct.size()==0)
                {
                    info_layout.setVisibility(View.GONE);
                    no_item_added_layout.setBackgroundResource(R.drawable.no_item_added_new1);
                }


            }
        });

        return view;
    }
}

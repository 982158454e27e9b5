/*
 * Lists the lines of an order, one row per index of parallel string lists: the product name with
 * its package on a second line, then the quantity, the rate and the line total. When the delivery
 * status is "1", each row's delete icon is hidden. A delete works on the static Constant lists
 * whose names end in _Order_My. It removes the tapped index from all of them and sets a new
 * adapter built over those same lists on the ListView. It then recounts the products, re-sums the
 * totals into the price label, makes the add controls visible, and swaps in the empty-state
 * background when the product list becomes empty.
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

public class AddMyListDetailsOrderAdapter extends BaseAdapter {
    Context mcontext;
    ListView listview;
    /**
     * Parallel lists indexed by row. Only the product-name list sets getCount, so the package,
     * quantity, price and total lists must be at least as long.
     */
    List<String> ElementsArrayListProduct,ElementsArrayListProductID,ElementsArrayListProductPackageID;
    List<String> ElementsArrayListProductType,ElementsArrayListProductPackage,ElementsArrayListProductQty,ElementsArrayListProductPrice,
            ElementsArrayListTotal;
    /**
     * The caller's labels for the number of selected products and the total price. They change
     * only when a row is deleted.
     */
    TextView txt_total_sel_products,txt_total_price_sel_prod;
    LinearLayout info_layout,no_item_added_layout;
    /**
     * The add button, quantity field and divider are made visible after every delete.
     */
    Button Addbutton;
    EditText txt_product_qty;
    View view_div;
    /**
     * Compared against "1" ignoring case to decide whether rows offer a delete icon. It must be
     * non-null, because getView calls a method on it.
     */
    String delivery_status_data;

    /**
     * Stores the arguments as they are passed, so the adapter and its caller share the same list
     * objects.
     */
    public AddMyListDetailsOrderAdapter(Context context,
                                        List<String> ListElementsProduct,
                                        List<String> ListElementsProductType,
                                        List<String> ListElementsProductPackage,
                                        List<String> ListElementsProductQuantity,
                                        List<String> ListElementsProductPrice, List<String> ListElementsProductId,
                                        List<String> ListElementsProductPackageID, List<String> ListElementsTotalval,
                                        ListView listView,
                                        TextView total_sel_products,
                                        TextView txt_totalprice_sel_prod,
                                        LinearLayout info_ll,
                                        LinearLayout no_item_added_ll,
                                        Button Addbutton,EditText txt_product_qty, View view_div,String delivery_status_data){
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
        this.delivery_status_data=delivery_status_data;
        Log.i("size",""+ElementsArrayListProduct.size());
    }

    @Override
    public int getCount() {
        // The number of rows equals the size of the product-name list.
        return ElementsArrayListProduct.size();
    }

    @Override
    public Object getItem(int position) {
        return ElementsArrayListProduct.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so a row's id changes when an earlier row is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View view;
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call, and convertView is ignored.
        view=inflater.inflate(R.layout.addlistdeatilsorder,null);
        TextView product_name = (TextView) view.findViewById(R.id.product_name);
        TextView product_qty = (TextView) view.findViewById(R.id.product_qty);
        TextView product_rate = (TextView) view.findViewById(R.id.product_rate);
        TextView product_total = (TextView) view.findViewById(R.id.product_total);
        ImageView img_delete=(ImageView)view.findViewById(R.id.img_delete);

        // The package name goes on its own line in parentheses, for example "Oil" and "1 L" give
        // "Oil", a line break, then "(1 L)".
        product_name.setText(ElementsArrayListProduct.get(position)+"\n"+"("+ElementsArrayListProductPackage.get(position)+")");
        product_qty.setText(ElementsArrayListProductQty.get(position));
        product_rate.setText(ElementsArrayListProductPrice.get(position));
        product_total.setText(ElementsArrayListTotal.get(position));
        // equalsIgnoreCase means "1" hides the icon, and any other string, including an empty one,
        // shows it.
        if(delivery_status_data.equalsIgnoreCase("1")){
            img_delete.setVisibility(View.GONE);
        }else{
            img_delete.setVisibility(View.VISIBLE);
        }
        LinearLayout info_ll= (LinearLayout) view.findViewById(R.id.info_ll);
        info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The position is fixed when this row is bound. After a removal, later entries move down
        // one index, for example the old index 3 becomes 2. Setting a new adapter rebinds every
        // row, so the captured positions match the lists again.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry at position goes from every list, so the lists stay in step by index.
                Constant.ListElementsProduct_Order_My.remove(position);
                Constant.ListElementsProductID_Order_My.remove(position);
                Constant.ListElementsProductPackageID_Order_My.remove(position);

                Constant.ListElementsProductType_Order_My.remove(position);
                Constant.ListElementsProductPackageName_Order_My.remove(position);
                Constant.ListElementsProductQuantity_Order_My.remove(position);
                Constant.ListElementsProductPackagePrice_Order_My.remove(position);
                Constant.ListElementsTotal_Order_My.remove(position);
                // The list is rebound to a new adapter of this kind over the same global lists
                // rather than refreshing this one.
                listview.setAdapter(new AddMyListDetailsOrderAdapter(mcontext, Constant.ListElementsProduct_Order_My,
                        Constant.ListElementsProductType_Order_My,
                        Constant.ListElementsProductPackageName_Order_My,
                        Constant.ListElementsProductQuantity_Order_My,
                        Constant.ListElementsProductPackagePrice_Order_My,
                        Constant.ListElementsProductID_Order_My,
                        Constant.ListElementsProductPackageID_Order_My,
                        Constant.ListElementsTotal_Order_My,listview,txt_total_sel_products,txt_total_price_sel_prod,info_layout,no_item_added_layout,Addbutton,txt_product_qty,view_div,delivery_status_data));
                // The size is read after the removal, so it reflects what is left.
                txt_total_sel_products.setText("Products Selected:- "+Constant.ListElementsProduct_Order_My.size());
                // A failure in any of these calls is printed and ignored, so the price sum and the
                // empty check that follow still happen.
                try{
                    Addbutton.setVisibility(View.VISIBLE);
                    txt_product_qty.setVisibility(View.VISIBLE);
                    view_div.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The total is recomputed over all remaining entries rather than by subtracting
                // the deleted one. Each entry must parse with Double.parseDouble, or the handler
                // stops before setting the price text. For example, totals "50" and "25.25" give
                // "Rs. 75.25".
                Double totalsum=0.0;
                for(int i=0;i<Constant.ListElementsTotal_Order_My.size();i++)
                {
                    Double x= Double.parseDouble(Constant.ListElementsTotal_Order_My.get(i));
                    totalsum=totalsum+x;
                }

                txt_total_price_sel_prod.setText("Rs. "+totalsum);

                // The empty state applies only at zero. Otherwise the info layout and the
                // background are left unchanged.
                if(Constant.ListElementsProduct_Order_My.size()==0)
                {
                    info_layout.setVisibility(View.GONE);
                    no_item_added_layout.setBackgroundResource(R.drawable.no_item_added_new1);
                }


            }
        });

        return view;
    }
}

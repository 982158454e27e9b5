/*
 * Shows the line items of a return order that are held in the shared
 * Constant.ListElements..._Order_return lists, and lets the user pick a store, product type,
 * product and package through chained pick-list dialogs. onCreate loads beats, product types,
 * products and packages from AllPackageManager. When the shared product list is not empty, it
 * fills the item list and shows the summed total. Each choice in the chain rebuilds the next
 * dialog from the rows that match the chosen id. Leaving by the back arrow or the Back key empties
 * all eight shared lists and opens ReturnOrderListActivity.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.Adapter.ReturnListDetailsOrderAdapter;
import com.android.db.AllBeatList;
import com.android.db.AllProductList;
import com.android.db.AllProductPackage;
import com.android.db.AllProductType;
import com.manager.AllPackageManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import utils.Constant;

public class ReturnOrderListDetailsActivity extends Activity implements View.OnClickListener {
    Context mContext;
    EditText ed_retailer_name, ed_select_product_type, ed_select_product,
            ed_select_product_packaging;
    TextView txt_total_sel_products, txt_totalprice_sel_prod, submit_data, deliver_order_data;
    /**
     * checkval and storeidvaldata come from the intent extras "id" and "storeidval" in onCreate;
     * getStringExtra gives null when an extra is absent.
     */
    String checkval,storeidvaldata,beat_date;
    /**
     * These are the pick-lists for store, product type, product and package. myDialog3 stays null
     * until a product type is picked, and myDialog5 until a product is picked, because each is
     * built inside the previous dialog's selection handler.
     */
    private AlertDialog myDialog1, myDialog2, myDialog3, myDialog5;
    List<AllBeatList> allBeatLists;
    /**
     * Index-aligned with storeIds: entry n here is the store name whose id is entry n there.
     */
    List<String> storeNames = new ArrayList<String>();
    List<String> storeIds = new ArrayList<String>();
    List<AllProductType> allProductTypes;
    /**
     * Index-aligned with productTypeIds, pairing type names with type ids.
     */
    List<String> productTypeNames = new ArrayList<String>();
    List<String> productTypeIds = new ArrayList<String>();
    List<AllProductList> allProductLists;
    /**
     * These are the current selection's ids and prices, all empty strings until a dialog choice
     * sets them. The product and package filters check for an empty id first, so an unset id
     * matches no rows.
     */
    String product_type_id = "", product_id = "", product_price = "", product_package_id = "", product_package_price = "", product_package_name = "", store_id = "", damage_order_id = "";
    List<AllProductPackage> allProductPackages;
    Intent intent;
    ListView listview;
    Button Addbutton;
    LinearLayout info_ll, no_item_added_ll, order_deliver_submit_ll, product_add_ll, ll_fill;
    private LinearLayout linear;
    EditText txt_product_qty;
    View view_div;
    ImageView back_createorder;
    ArrayAdapter<String> adapter;
    ImageView img_product_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.returnorderlistdetails);
        mContext = this;
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the quantity and picker
        // fields stay reachable by scrolling instead of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ScrollView layout = (ScrollView) findViewById(R.id.regScroll);
        // With FOCUS_BEFORE_DESCENDANTS and a focusable scroll view, a touch on the scroll area
        // pulls focus away from any EditText. Returning false from onTouch leaves the event to
        // normal scrolling.
        layout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

        linear=(LinearLayout)findViewById(R.id.linear);
        view_div=findViewById(R.id.view_div);
        // The divider, the deliver/submit bar and the add-product row all start hidden here.
        view_div.setVisibility(View.GONE);
        txt_product_qty = (EditText) findViewById(R.id.txt_product_qty);
        order_deliver_submit_ll = (LinearLayout) findViewById(R.id.order_deliver_submit_ll);
        order_deliver_submit_ll.setVisibility(View.GONE);
        product_add_ll = (LinearLayout) findViewById(R.id.product_add_ll);
        product_add_ll.setVisibility(View.GONE);
        txt_total_sel_products = (TextView) findViewById(R.id.txt_total_sel_products);
        txt_totalprice_sel_prod = (TextView) findViewById(R.id.txt_totalprice_sel_prod);
        img_product_view = (ImageView) findViewById(R.id.img_product_view);

        submit_data = (TextView) findViewById(R.id.submit_data);
        submit_data.setOnClickListener(this);

        deliver_order_data = (TextView) findViewById(R.id.deliver_order_data);
        deliver_order_data.setOnClickListener(this);

        // Each call makes its own AllPackageManager. The four lists are read once, and every later
        // filter works on these lists, so data changed elsewhere while the screen is open is not
        // seen.
        allBeatLists = new AllPackageManager(mContext).getAllBeatLists();
        allProductTypes = new AllPackageManager(mContext).getAllProductTypes();
        allProductLists = new AllPackageManager(mContext).getAllProductLists();
        allProductPackages = new AllPackageManager(mContext).getAllProductPackages();

        intent = getIntent();
        // damage_order_id replaces its empty-string default with the extra's value, which may be
        // null.
        checkval=intent.getStringExtra("id");
        damage_order_id=intent.getStringExtra("damage_order_id");
        storeidvaldata=intent.getStringExtra("storeidval");

        ll_fill = (LinearLayout) findViewById(R.id.ll_fill);
        no_item_added_ll = (LinearLayout) findViewById(R.id.no_item_added_ll);
        info_ll = (LinearLayout) findViewById(R.id.info_ll);
        info_ll.setVisibility(View.GONE);
        listview = (ListView) findViewById(R.id.listView1);

        Addbutton = (Button) findViewById(R.id.Addbutton);
        Addbutton.setOnClickListener(this);

        try {
            // Added items live in static lists on Constant, so they outlive this activity. The
            // adapter and totals are set up only when the product-name list is non-empty.
            // Otherwise info_ll stays hidden and no_item_added_ll keeps its background.
            if (Constant.ListElementsProduct_Order_return.size() != 0) {
                no_item_added_ll.setBackgroundResource(0);
                info_ll.setVisibility(View.VISIBLE);
                // The adapter gets the eight parallel Constant lists plus the summary views, the
                // list, the add button, the quantity field and the divider.
                listview.setAdapter(new ReturnListDetailsOrderAdapter(mContext, Constant.ListElementsProduct_Order_return, Constant.ListElementsProductType_Order_return, Constant.ListElementsProductPackageName_Order_return, Constant.ListElementsProductQuantity_Order_return, Constant.ListElementsProductPackagePrice_Order_return, Constant.ListElementsProductID_Order_return, Constant.ListElementsProductPackageID_Order_return, Constant.ListElementsTotal_Order_return, listview, txt_total_sel_products, txt_totalprice_sel_prod, info_ll, no_item_added_ll, Addbutton, txt_product_qty, view_div));
                txt_total_sel_products.setText("Products Selected:- " + Constant.ListElementsProduct_Order_return.size());
                // Sum of all line totals
                Double totalsum = 0.0;
                for (int l = 0; l < Constant.ListElementsTotal_Order_return.size(); l++) {
                    // Line totals are stored as text. For example, "120.5" and "79.5" sum to
                    // 200.0, shown as "Rs. 200.0". A non-numeric entry throws here after the
                    // adapter and count are already set, so the price text is left unchanged.
                    Double x = Double.parseDouble(Constant.ListElementsTotal_Order_return.get(l));
                    totalsum += x;
                }
                txt_totalprice_sel_prod.setText("Rs. " + totalsum);
            }
        } catch (Exception e) {
            // Failures are only printed. The screen still finishes setting up its pickers below.
            e.printStackTrace();
        }

        ed_select_product_type = (EditText) findViewById(R.id.ed_select_product_type);
        ed_select_product = (EditText) findViewById(R.id.ed_select_product);
        ed_select_product_packaging = (EditText) findViewById(R.id.ed_select_product_packaging);

        // This listener only applies until a product type is picked. The type dialog's handler
        // then replaces it with one that can open the product dialog.
        ed_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ed_select_product_type.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Product Type", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This is also a placeholder, replaced once a product is chosen in the product dialog.
        ed_select_product_packaging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ed_select_product.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Product", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Every beat row becomes a store entry, with no filtering. A store that appears in several
        // beats is listed once per row.
        for (int x = 0; x < allBeatLists.size(); x++) {
            storeNames.add(allBeatLists.get(x).getStore_name());
            storeIds.add(allBeatLists.get(x).getStore_id());
        }
        final ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, storeNames);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ed_retailer_name = (EditText) findViewById(R.id.ed_retailer_name);
        ed_retailer_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // myDialog1 is assigned further down in onCreate, which finishes before any click
                // can be delivered.
                myDialog1.show();
            }
        });
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("Select Store:-");
        builder1.setAdapter(dataAdapter1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // i indexes both storeNames and storeIds, which were filled in the same
                // loop.
                ed_retailer_name.setText(storeNames.get(i));
                store_id = storeIds.get(i);
            }
        });
        // A cancelled dialog leaves the shown text and store_id as they were.
        builder1.setCancelable(true);
        myDialog1 = builder1.create();

        for (int x = 0; x < allProductTypes.size(); x++) {
            productTypeNames.add(allProductTypes.get(x).getName());
            productTypeIds.add(allProductTypes.get(x).getProduct_type_id());
        }
        final ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, productTypeNames);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ed_select_product_type = (EditText) findViewById(R.id.ed_select_product_type);
        ed_select_product_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog2.show();
            }
        });
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setTitle("Select Product Type:-");
        builder2.setAdapter(dataAdapter2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ed_select_product_type.setText(productTypeNames.get(i));
                product_type_id = productTypeIds.get(i);
                // Only the product text is cleared here. product_id, the package fields and the
                // packaging text keep their values until the product dialog is used again.
                ed_select_product.setText("");

                final List<String> productNames = new ArrayList<String>();
                final List<String> productIds = new ArrayList<String>();
                final List<String> productPrices = new ArrayList<String>();
                final List<String> productImage = new ArrayList<String>();
                // Only products whose is_default equals "0" are offered. For example, with type id
                // "3", a product of type "3" with is_default "1" is left out. Ids are compared
                // ignoring case.
                final String order_type_check = "0";

                for (int l = 0; l < allProductLists.size(); l++) {
                    if (!product_type_id.equalsIgnoreCase("") && product_type_id.equalsIgnoreCase(allProductLists.get(l).getProduct_type_id()) && order_type_check.equalsIgnoreCase(allProductLists.get(l).getIs_default())) {
                        productNames.add(allProductLists.get(l).getName());
                        productIds.add(allProductLists.get(l).getProduct_id());
                        productImage.add(allProductLists.get(l).getProduct_image_url());
                        productPrices.add(allProductLists.get(l).getPrice());
                    }
                }
                final ArrayAdapter<String> dataAdapter31 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, productNames);
                dataAdapter31.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // A new listener is set on every type choice, and each captures that choice's
                // productNames. An empty list gives a toast instead of an empty dialog.
                ed_select_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ed_select_product_type.getText().toString().trim().isEmpty()) {
                            Toast.makeText(getApplicationContext(), "Please Select Product Type", Toast.LENGTH_LONG).show();
                        } else if (productNames.size() != 0) {
                            // myDialog3 is created at the end of this same handler, before this
                            // listener can fire.
                            myDialog3.show();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Product available!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // The builder needs the activity as its context. Inside the anonymous listener, a
                // bare this would be the listener.
                AlertDialog.Builder builder3 = new AlertDialog.Builder(ReturnOrderListDetailsActivity.this);
                builder3.setTitle("Select Product:-");
                // productNames, productIds, productPrices and productImage share one index
                // per product.
                builder3.setAdapter(dataAdapter31, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ed_select_product.setText(productNames.get(i));
                        product_id = productIds.get(i);
                        product_price = productPrices.get(i);
                        ed_select_product_packaging.setText("");

                        final List<String> packageNames = new ArrayList<String>();
                        final List<String> packageIds = new ArrayList<String>();
                        final List<String> packagePrices = new ArrayList<String>();

                        // Packages are matched only by product id, with no type or default filter.
                        for (int l = 0; l < allProductPackages.size(); l++) {
                            if (!product_id.equalsIgnoreCase("") && product_id.equalsIgnoreCase(allProductPackages.get(l).getProduct_id())) {
                                packageNames.add(allProductPackages.get(l).getPackaging_name());
                                packageIds.add(allProductPackages.get(l).getProduct_packaging_id());
                                packagePrices.add(allProductPackages.get(l).getPrice());
                            }
                        }
                        final ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, packageNames);
                        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // As with the product picker, this replaces the earlier listener and
                        // captures this product's package lists.
                        ed_select_product_packaging.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ed_select_product.getText().toString().trim().isEmpty()) {
                                    Toast.makeText(getApplicationContext(), "Please Select Product", Toast.LENGTH_LONG).show();
                                } else if (packageNames.size() != 0) {
                                    myDialog5.show();
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Package available!", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        AlertDialog.Builder builder5 = new AlertDialog.Builder(ReturnOrderListDetailsActivity.this);
                        builder5.setTitle("Select Product Package:-");

                        builder5.setAdapter(dataAdapter3, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ed_select_product_packaging.setText(packageNames.get(i));
                                // The name, id and price of the chosen package are kept together
                                // from the same index i of the three parallel lists.
                                product_package_name = packageNames.get(i);
                                product_package_id = packageIds.get(i);
                                product_package_price = packagePrices.get(i);
                            }
                        });
                        builder5.setCancelable(true);
                        myDialog5 = builder5.create();

                        // The default package image is loaded first, so a product with no image
                        // never keeps the previous product's picture.
                        img_product_view.setBackgroundResource(0);
                        Picasso.with(getApplicationContext()).load(R.drawable.pkg_img).into(img_product_view);

                        // i is still the product dialog's index here. An empty URL or the literal
                        // text "null" keeps the default image. Otherwise the image is fetched,
                        // resized to 200x200 with centerInside, and shows the placeholder while
                        // loading.
                        if (!productImage.get(i).equalsIgnoreCase("") && !productImage.get(i).equalsIgnoreCase("null")) {
                            img_product_view.setBackgroundResource(0);
                            Picasso.with(getApplicationContext()).load(productImage.get(i)).centerInside().placeholder(R.drawable.pkg_img).resize(200, 200).into(img_product_view);
                        }
                    }
                });

                // The product dialog is rebuilt each time a type is picked, so it always lists the
                // current type's products.
                builder3.setCancelable(true);
                myDialog3 = builder3.create();
            }
        });
        builder2.setCancelable(true);
        myDialog2 = builder2.create();

        back_createorder = (ImageView) findViewById(R.id.back_createorder);
        back_createorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All eight shared lists are cleared together so the next opening starts with no
                // items. onBackPressed repeats these steps.
                Constant.ListElementsProductType_Order_return.clear();
                Constant.ListElementsProductID_Order_return.clear();
                Constant.ListElementsProduct_Order_return.clear();
                Constant.ListElementsProductPackageID_Order_return.clear();
                Constant.ListElementsProductPackageName_Order_return.clear();
                Constant.ListElementsProductQuantity_Order_return.clear();
                Constant.ListElementsProductPackagePrice_Order_return.clear();
                Constant.ListElementsTotal_Order_return.clear();
                intent = new Intent(getApplicationContext(), ReturnOrderListActivity.class);
                startActivity(intent);
                // finish removes this screen, so going back from ReturnOrderListActivity does not
                // return here.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Addbutton:

                break;
            case R.id.submit_data:


                break;
        }
    }

    /**
     * The system Back key is overridden to act like the back arrow. It empties the shared return
     * lists and starts ReturnOrderListActivity instead of only popping this screen.
     */
    @Override
    public void onBackPressed() {
        Constant.ListElementsProductType_Order_return.clear();
        Constant.ListElementsProductID_Order_return.clear();
        Constant.ListElementsProduct_Order_return.clear();
        Constant.ListElementsProductPackageID_Order_return.clear();
        Constant.ListElementsProductPackageName_Order_return.clear();
        Constant.ListElementsProductQuantity_Order_return.clear();
        Constant.ListElementsProductPackagePrice_Order_return.clear();
        Constant.ListElementsTotal_Order_return.clear();
        intent = new Intent(getApplicationContext(), ReturnOrderListActivity.class);
        startActivity(intent);
        finish();
    }
}

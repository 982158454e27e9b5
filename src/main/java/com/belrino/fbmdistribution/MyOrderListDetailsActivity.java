/*
 * Shows one existing order, whose lines sit in shared static lists, and lets the user add lines
 * through chained pick dialogs for store, product type, product and package plus a quantity, then
 * submit the order, mark it delivered or delete it. Submit and deliver turn the lines into a JSON
 * string in order_detail and start TaskSubmitOrderData, which chains beat, order-list and
 * my-order-list refreshes. Delete starts deletePendingOrder and then the same three refreshes in
 * another order. The first task of each chain shows progressDialog, and the last task or any
 * failing step dismisses it. A chain that finishes clears the lists and opens HomeActivity.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.Adapter.AddMyListDetailsOrderAdapter;
import com.android.db.AllBeatList;
import com.android.db.AllProductList;
import com.android.db.AllProductPackage;
import com.android.db.AllProductType;
import com.manager.AllPackageManager;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.ConnectionDetector;
import utils.Constant;

/**
 * Shows one existing order and lets the user add lines, submit it, mark it delivered or delete it.
 * The order lines live in the eight ListElements*_Order fields, which are parallel:
 * index i in every list describes the same line. Every add and every clear must therefore touch
 * all eight lists together.
 */
public class MyOrderListDetailsActivity extends Activity implements View.OnClickListener {
    /**
     * Shows the order lines through detailsAdapter; after every add it gets a new adapter instead
     * of a notify call.
     */
    ListView listview;
    ArrayAdapter<String> adapter, adapternew;
    /**
     * Pick dialogs: myDialog1 for stores, myDialog2 for product types, myDialog3 for products of
     * the chosen type and myDialog5 for packages of the chosen product. The last two stay null
     * until a type or product has been picked, and each pick builds them again.
     */
    private AlertDialog myDialog1, myDialog2, myDialog3, myDialog5;
    /**
     * The pick fields are clicked rather than typed into. The validate methods check their text,
     * and serviceCall copies that text into a new line.
     */
    EditText ed_retailer_name, ed_select_product_type, ed_select_product, ed_select_product_packaging, txt_product_qty;
    Button Addbutton, delete_order_btn;
    String beat_date = "";
    Intent intent;
    /**
     * Loaded once in onCreate; every later pick filters these four lists in memory.
     */
    List<AllBeatList> allBeatLists;
    List<AllProductList> allProductLists;
    List<String> storeNames = new ArrayList<>();
    List<String> storeIds = new ArrayList<>();
    Context mContext;
    List<AllProductType> allProductTypes;
    List<AllProductPackage> allProductPackages;
    /**
     * Filled together from allProductTypes, so one position in the type dialog selects both the
     * name and its id.
     */
    List<String> productTypeNames = new ArrayList<>();
    List<String> productTypeIds = new ArrayList<>();
    ArrayList<String> listnew = new ArrayList<>();
    /**
     * The current selection, set by the pick dialogs or by AutomaticOrder and read by serviceCall
     * when a line is added.
     */
    String product_type_id = "";
    String product_id = "";
    String product_price = "";
    String product_package_id = "";
    String product_package_price = "";
    String product_package_name = "";
    /**
     * Comes from the store dialog, or from the storeidval extra when the store picker is hidden;
     * TaskSubmitOrderData sends it with the order.
     */
    String store_id = "";
    /**
     * checkval "1" shows the store picker; order_type_data "Automatic" switches to the
     * default-product mode; storeidvaldata is the store id passed in the intent.
     */
    String checkval, storeidvaldata,order_type_data;
    /**
     * Read from the intent. It names the order both for addOrder and for deletePendingOrder.
     */
    String distributor_order_id = "";
    String remark = "";
    /**
     * Built on the UI thread just before TaskSubmitOrderData starts, and read by that task's
     * background thread.
     */
    String order_detail = "";
    /**
     * Shared by each chain of tasks: the first task stores a new dialog here, and a later task
     * dismisses it.
     */
    ProgressDialog progressDialog = null;
    ImageView back_createorder;
    TextView submit_data,deliver_order_data;
    /**
     * "1" hides every editing control in onCreate; it is also passed to the details adapter.
     */
    String delivery_status_data;

    /**
     * Count of lines and sum of their totals, rewritten in onCreate and after each add.
     */
    TextView txt_total_sel_products, txt_totalprice_sel_prod;
    /**
     * info_ll stays hidden until at least one line exists; product_add_ll and
     * order_deliver_submit_ll hold the controls hidden for a delivered order.
     */
    LinearLayout info_ll, no_item_added_ll, ll_fill, order_deliver_submit_ll,product_add_ll;
    private LinearLayout linear;
    ImageView img_product_view;
    View view_div;
    // The Constant *_Order_My lists, the details adapter and the list screen of "my orders";
    // OrderListDetailsActivity swaps in those of the order list.
    List<String> ListElementsProductType_Order = Constant.ListElementsProductType_Order_My;
    List<String> ListElementsProductID_Order = Constant.ListElementsProductID_Order_My;
    List<String> ListElementsProduct_Order = Constant.ListElementsProduct_Order_My;
    List<String> ListElementsProductPackageID_Order = Constant.ListElementsProductPackageID_Order_My;
    List<String> ListElementsProductPackageName_Order = Constant.ListElementsProductPackageName_Order_My;
    List<String> ListElementsProductQuantity_Order = Constant.ListElementsProductQuantity_Order_My;
    List<String> ListElementsProductPackagePrice_Order = Constant.ListElementsProductPackagePrice_Order_My;
    List<String> ListElementsTotal_Order = Constant.ListElementsTotal_Order_My;
    Class<?> listActivity = MyOrderListActivity.class;

    /**
     * Each call makes a new adapter over the current eight lists. It also passes the summary
     * texts, both layouts, the Add button, the quantity field, the divider and the delivery
     * status.
     */
    BaseAdapter detailsAdapter() {
        return new AddMyListDetailsOrderAdapter(mContext, ListElementsProduct_Order, ListElementsProductType_Order,
                ListElementsProductPackageName_Order, ListElementsProductQuantity_Order,
                ListElementsProductPackagePrice_Order, ListElementsProductID_Order, ListElementsProductPackageID_Order, ListElementsTotal_Order,
                listview, txt_total_sel_products,
                txt_totalprice_sel_prod, info_ll, no_item_added_ll, Addbutton, txt_product_qty,view_div,delivery_status_data);
    }

    /**
     * Order of work: find the views, load the cached lists, read the intent extras, show any lines
     * already present, build the store, type, product and package dialogs, apply the visibility
     * for order type and delivery status, and only then run AutomaticOrder, which fills the pick
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myorderlistdetails);
        mContext = MyOrderListDetailsActivity.this;
        // The window resizes when the keyboard opens, so the scroll view can still reach the
        // quantity field and buttons.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ScrollView scrollView = (ScrollView) findViewById(R.id.regScroll);
        // A focusable scroll view that takes focus before its children can pull focus off an
        // EditText when the user touches empty space.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
                v.requestFocusFromTouch();
                return false;
            }
        });

        linear = (LinearLayout) findViewById(R.id.linear);
        view_div = (View) findViewById(R.id.view_div);
        txt_product_qty = (EditText) findViewById(R.id.txt_product_qty);
        order_deliver_submit_ll = (LinearLayout) findViewById(R.id.order_deliver_submit_ll);
        delete_order_btn = (Button) findViewById(R.id.delete_order_btn);
        delete_order_btn.setOnClickListener(this);
        product_add_ll = (LinearLayout) findViewById(R.id.product_add_ll);
        txt_total_sel_products = (TextView) findViewById(R.id.txt_total_sel_products);
        txt_totalprice_sel_prod = (TextView) findViewById(R.id.txt_totalprice_sel_prod);
        img_product_view = (ImageView) findViewById(R.id.img_product_view);
        submit_data = (TextView) findViewById(R.id.submit_data);
        submit_data.setOnClickListener(this);

        deliver_order_data = (TextView) findViewById(R.id.deliver_order_data);
        deliver_order_data.setOnClickListener(this);
        allBeatLists = new AllPackageManager(mContext).getAllBeatLists();
        allProductTypes = new AllPackageManager(mContext).getAllProductTypes();

        allProductLists = new AllPackageManager(mContext).getAllProductLists();
        allProductPackages = new AllPackageManager(mContext).getAllProductPackages();

        intent = getIntent();

        // getStringExtra returns null for a missing key. order_type, id and delivery_status are
        // later used with equals or equalsIgnoreCase, so the intent must carry all three.
        order_type_data = intent.getStringExtra("order_type");
        checkval = intent.getStringExtra("id");
        storeidvaldata = intent.getStringExtra("storeidval");
        delivery_status_data = intent.getStringExtra("delivery_status");
        distributor_order_id = intent.getStringExtra("distributor_order_id");

        ll_fill = (LinearLayout) findViewById(R.id.ll_fill);

        no_item_added_ll = (LinearLayout) findViewById(R.id.no_item_added_ll);
        info_ll = (LinearLayout) findViewById(R.id.info_ll);
        // Hidden by default and shown only once lines exist, here or in serviceCall.
        info_ll.setVisibility(View.GONE);
        listview = (ListView) findViewById(R.id.listView1); // get list view
        Addbutton = (Button) findViewById(R.id.Addbutton); // get button
        Addbutton.setOnClickListener(this); // add click listener

        try {
            // Shows lines that are already in the shared lists when the screen opens. Because the
            // adapter and count text are set before the sum, a total that fails to parse still
            // leaves the list on screen but skips the price text.
            if ((ListElementsProduct_Order.size() != 0)) {

                // Removes the background of the empty-state layout once there is something to
                // show.
                no_item_added_ll.setBackgroundResource(0);
                info_ll.setVisibility(View.VISIBLE);

                listview.setAdapter(detailsAdapter());

                txt_total_sel_products.setText("Products Selected:- " + "" + ListElementsProduct_Order.size());

                // Adds every total as a double; for totals "37.5" and "12" it gets 49.5 and shows
                // "Rs. 49.5".
                Double totalsum = 0.0;
                for (int i = 0; i < ListElementsTotal_Order.size(); i++) {
                    Double x = Double.parseDouble(ListElementsTotal_Order.get(i));
                    totalsum = totalsum + x;
                }
                txt_totalprice_sel_prod.setText("Rs. " + totalsum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ed_select_product_type = (EditText) findViewById(R.id.ed_select_product_type);
        ed_select_product = (EditText) findViewById(R.id.ed_select_product);
        ed_select_product_packaging = (EditText) findViewById(R.id.ed_select_product_packaging);


        // Temporary listener: it only warns while no type has been chosen. Picking a type replaces
        // it with one that opens myDialog3.
        ed_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ed_select_product_type.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Product Type", Toast.LENGTH_SHORT).show();
                } else {

                }
            }
        });
        // Temporary listener, replaced once a product is picked by one that opens myDialog5.
        ed_select_product_packaging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ed_select_product.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Product", Toast.LENGTH_SHORT).show();
                } else {

                }
            }
        });

        // storeNames and storeIds are parallel, so the dialog position selects both the
        // shown store name and its id.
        for (int i = 0; i < allBeatLists.size(); i++) {
            storeNames.add(allBeatLists.get(i).getStore_name());
            storeIds.add(allBeatLists.get(i).getStore_id());
        }

        // Feeds the store dialog; the dialog position also indexes storeIds.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(
                getApplicationContext(), R.layout.list_v, storeNames
        );
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ed_retailer_name = (EditText) findViewById(R.id.ed_retailer_name);
        ed_retailer_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built further down; the click can only happen after onCreate has finished, so
                // myDialog1 already exists.
                myDialog1.show();
            }
        });
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("Select Store:-");
        builder1.setAdapter(dataAdapter1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ed_retailer_name.setText(storeNames.get(which));
                store_id = storeIds.get(which);

            }
        });
        builder1.setCancelable(true);
        myDialog1 = builder1.create();
        for (int i = 0; i < allProductTypes.size(); i++) {
            productTypeNames.add(allProductTypes.get(i).getName());
            productTypeIds.add(allProductTypes.get(i).getProduct_type_id());
        }
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(
                getApplicationContext(), R.layout.list_v, productTypeNames
        );
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Looks up the same view as before and gives it the listener that opens the type dialog.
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
            public void onClick(DialogInterface dialog, int which) {

                // Puts the type name in the field and its id in product_type_id, which the product
                // filter below reads.
                ed_select_product_type.setText(productTypeNames.get(which));
                product_type_id = productTypeIds.get(which);

                // product list
                ed_select_product.setText("");

                // These four lists are filled in step, so the one index the product dialog returns
                // addresses all of them.
                List<String> productNames = new ArrayList<>();
                List<String> productIds = new ArrayList<>();
                List<String> productPrices = new ArrayList<>();
                List<String> productImage = new ArrayList<>();


                // Keeps only products whose is_default is "0"; AutomaticOrder uses the ones marked
                // "1".
                String order_type_check = "0";
                for (int i = 0; i < allProductLists.size(); i++) {
                    // A product passes only if a type was chosen, its type id matches ignoring
                    // case and its is_default equals "0".
                    if (!product_type_id.equalsIgnoreCase("") && (product_type_id.equalsIgnoreCase(allProductLists.get(i).getProduct_type_id()) && (order_type_check.equalsIgnoreCase(allProductLists.get(i).getIs_default())))) {
                        productNames.add(allProductLists.get(i).getName());
                        productIds.add(allProductLists.get(i).getProduct_id());
                        productImage.add(allProductLists.get(i).getProduct_image_url());
                        productPrices.add(allProductLists.get(i).getPrice());
                    }
                }


                ArrayAdapter<String> dataAdapter31 = new ArrayAdapter<String>(
                        getApplicationContext(), R.layout.list_v, productNames
                );

                dataAdapter31.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // Replaces the product-field listener so it opens the dialog built from this
                // type's products, and warns when that type has none.
                ed_select_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ed_select_product_type.getText().toString().trim().isEmpty()) {
                            Toast.makeText(getApplicationContext(), "Please Select Product Type", Toast.LENGTH_LONG).show();
                        } else if (productNames.size() != 0) {
                            myDialog3.show();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Product available!", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                // A new builder and dialog for each type pick, so myDialog3 always lists the
                // products of the latest type.
                AlertDialog.Builder builder3 = new AlertDialog.Builder(MyOrderListDetailsActivity.this);
                builder3.setTitle("Select Product:-");
                builder3.setAdapter(dataAdapter31, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // which is the position in productNames and also indexes productIds and
                        // productPrices.
                        ed_select_product.setText(productNames.get(which));
                        product_id = productIds.get(which);
                        // product_price is stored, but serviceCall prices a line with
                        // product_package_price.
                        product_price = productPrices.get(which);

                        // package list
                        ed_select_product_packaging.setText("");

                        List<String> packageNames = new ArrayList<>();
                        List<String> packageIds = new ArrayList<>();
                        List<String> packagePrices = new ArrayList<>();

                        // Collects the packages of the chosen product; the names, ids and prices
                        // are added in step.
                        for (int i = 0; i < allProductPackages.size(); i++) {
                            if (!product_id.equalsIgnoreCase("") && (product_id.equalsIgnoreCase(allProductPackages.get(i).getProduct_id()))) {
                                packageNames.add(allProductPackages.get(i).getPackaging_name());
                                packageIds.add(allProductPackages.get(i).getProduct_packaging_id());
                                packagePrices.add(allProductPackages.get(i).getPrice());
                            }
                        }


                        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(
                                getApplicationContext(), R.layout.list_v, packageNames
                        );

                        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        // Replaces the package-field listener so it opens this product's package
                        // dialog, and warns when there are no packages.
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

                        AlertDialog.Builder builder5 = new AlertDialog.Builder(MyOrderListDetailsActivity.this);
                        builder5.setTitle("Select Product Package:-");
                        builder5.setAdapter(dataAdapter3, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // One position fills the field and sets the package name, id and
                                // price that serviceCall copies into a line.
                                ed_select_product_packaging.setText(packageNames.get(which));

                                product_package_name = packageNames.get(which);

                                product_package_id = packageIds.get(which);
                                product_package_price = packagePrices.get(which);
                            }
                        });
                        builder5.setCancelable(true);
                        // Rebuilt on each product pick, so myDialog5 always lists the packages of
                        // the latest product.
                        myDialog5 = builder5.create();

                        // Clears any earlier background and loads the default package image before
                        // a product image may replace it.
                        img_product_view.setBackgroundResource(0);
                        Picasso.with(getApplicationContext())
                                .load(R.drawable.pkg_img)
                                .into(img_product_view);


                        // which is the product position here. It is valid for productImage because
                        // that list was filled in step with productNames. Both "" and the literal
                        // text "null" mean no image, so the default package image set above stays.
                        if (productImage.get(which).equalsIgnoreCase("") || productImage.get(which).equalsIgnoreCase("null")) {
                            // no image URL: keep the default package image
                        } else {
                            img_product_view.setBackgroundResource(0);
                            // The product image URL is loaded at 200 by 200, centred inside, with
                            // the package image as placeholder while it loads.
                            Picasso.with(getApplicationContext())
                                    .load(productImage.get(which))
                                    .centerInside()
                                    .placeholder(R.drawable.pkg_img)
                                    .resize(200, 200)
                                    .into(img_product_view);
                        }


                    }

                });
                builder3.setCancelable(true);
                myDialog3 = builder3.create();

            }

        });
        builder2.setCancelable(true);
        myDialog2 = builder2.create();

        // "1" lets the user pick the store; any other value takes the store from the intent.
        if (checkval.equals("1")) {
            ed_retailer_name.setVisibility(View.VISIBLE);

        } else {
            // The hidden field still gets text so that validateRetailer passes for this store.
            ed_retailer_name.setText(storeidvaldata);
            ed_retailer_name.setVisibility(View.GONE);
            store_id = storeidvaldata;
        }
        // order_type visibility
        if (order_type_data.equalsIgnoreCase("Automatic")) {
            Addbutton.setVisibility(View.GONE);
            txt_product_qty.setVisibility(View.GONE);
            view_div.setVisibility(View.GONE);
        } else {
            Addbutton.setVisibility(View.VISIBLE);
            txt_product_qty.setVisibility(View.VISIBLE);
            view_div.setVisibility(View.VISIBLE);
        }

        // delivery_status
        if (delivery_status_data.equalsIgnoreCase("1")) {
            view_div.setVisibility(View.GONE);
            product_add_ll.setVisibility(View.GONE);
            order_deliver_submit_ll.setVisibility(View.GONE);
            delete_order_btn.setVisibility(View.GONE);
        } else {
            product_add_ll.setVisibility(View.VISIBLE);
            order_deliver_submit_ll.setVisibility(View.VISIBLE);
            delete_order_btn.setVisibility(View.VISIBLE);
        }
        // Must run after the lists are loaded and the fields found, because it reads
        // allProductLists and writes the pick fields.
        AutomaticOrder();

        back_createorder = (ImageView) findViewById(R.id.back_createorder);
        back_createorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all eight lists so that the next screen starts without these lines.
                ListElementsProductType_Order.clear();
                ListElementsProductID_Order.clear();
                ListElementsProduct_Order.clear();
                ListElementsProductPackageID_Order.clear();
                ListElementsProductPackageName_Order.clear();
                ListElementsProductQuantity_Order.clear();
                ListElementsProductPackagePrice_Order.clear();
                ListElementsTotal_Order.clear();

                // Starts listActivity and finishes this one, so back from there does not return
                // here.
                intent = new Intent(getApplicationContext(), listActivity);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * In Automatic mode, hides the pickers and fills the selection with the product marked
     * is_default "1" and one package of it. Each loop overwrites its result, so the last match
     * wins: with two default products, only the second one's id and name remain. The type field
     * gets the text "isdefault" so validateProductType passes with no type chosen.
     */
    private void AutomaticOrder() {
        if (order_type_data.equalsIgnoreCase("Automatic")) {
            ed_select_product_type.setVisibility(View.GONE);
            ed_select_product.setVisibility(View.GONE);
            ed_select_product_packaging.setVisibility(View.GONE);
            img_product_view.setVisibility(View.GONE);

            // Makes the fill area match its parent in both directions once the pickers are gone.
            ll_fill.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // product
            String order_type_check = "1";
            String product_id_automatic = "";
            for (int i = 0; i < allProductLists.size(); i++) {
                if ((order_type_check.equalsIgnoreCase(allProductLists.get(i).getIs_default()))) {
                    product_id_automatic = allProductLists.get(i).getProduct_id();
                    String product_name_automatic = allProductLists.get(i).getName();
                    ed_select_product_type.setText("isdefault");
                    ed_select_product.setText(product_name_automatic);
                }
            }

            String package_id_automatic = "";
            String package_price_automatic = "";
            // package
            for (int i = 0; i < allProductPackages.size(); i++) {
                // Packages of the default product; as with the product, the last matching package
                // sets the id, name and price.
                if (product_id_automatic.equalsIgnoreCase(allProductPackages.get(i).getProduct_id())) {
                    package_id_automatic = allProductPackages.get(i).getProduct_packaging_id();
                    String package_name_automatic = allProductPackages.get(i).getPackaging_name();
                    package_price_automatic = allProductPackages.get(i).getPrice();
                    ed_select_product_packaging.setText(package_name_automatic);
                }
            }
            // assigning data
            product_id = product_id_automatic;
            product_package_id = package_id_automatic;
            product_package_price = package_price_automatic;
        } else {
            // Manual mode shows the pickers and the product image.
            ed_select_product_type.setVisibility(View.VISIBLE);
            ed_select_product.setVisibility(View.VISIBLE);
            ed_select_product_packaging.setVisibility(View.VISIBLE);
            img_product_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fails and shows a toast when the store field is empty or only whitespace; the other validate
     * methods do the same for their own field.
     */
    private boolean validateRetailer() {

        boolean valid = true;
        if (ed_retailer_name.getText().toString().trim().isEmpty()) {
            valid = false;

            Toast.makeText(getApplicationContext(), "Please Select Store", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    private boolean validateProductType() {

        boolean valid = true;
        if (ed_select_product_type.getText().toString().trim().isEmpty()) {
            valid = false;

            Toast.makeText(getApplicationContext(), "Please Select Product Type", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    private boolean validateProduct() {

        boolean valid = true;
        if (ed_select_product.getText().toString().trim().isEmpty()) {
            valid = false;

            Toast.makeText(getApplicationContext(), "Please Select Product", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    private boolean validateProductPackage() {

        boolean valid = true;
        if (ed_select_product_packaging.getText().toString().trim().isEmpty()) {
            valid = false;

            Toast.makeText(getApplicationContext(), "Please Select Product Package", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    private boolean validateQuantity() {

        boolean valid = true;
        if (txt_product_qty.getText().toString().trim().isEmpty()) {
            valid = false;

            Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    /**
     * Makes a new dialog each call: the message is 1.3 times larger and black, the background is
     * transparent, the window fills the screen, and it cannot be cancelled, so the user waits
     * while a chain runs.
     */
    public ProgressDialog initProgressDialog() {
        String s = "Please wait...";
        SpannableString ss2 = new SpannableString(s);
        ss2.setSpan(new RelativeSizeSpan(1.3f), 0, ss2.length(), 0);
        ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, ss2.length(), 0);
        ProgressDialog progressDialog = new ProgressDialog(mContext, android.R.style.Theme_DeviceDefault_Light_Dialog);
        Window window = progressDialog.getWindow();
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setMessage(ss2);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return progressDialog;
    }

    /**
     * Submits the order with delivery status "0". If there is no connection or no line, it only
     * shows a toast.
     */
    private boolean serviceCallSubmitOrderData() {
        ConnectionDetector connectionDetector = new ConnectionDetector(this);
        if (connectionDetector.isConnectingToInternet()) {
            try {
                if ((ListElementsProduct_Order.size() != 0)) {

                    JSONArray jsonArray = new JSONArray();
                    // Builds one object per line from the id lists at the same index. Two lines
                    // give an array such as
                    // [{"product_id":…,"product_packaging_id":…,"qty":"3"},{…}], with qty kept as
                    // the text that was entered.
                    for (int i = 0; i < ListElementsProduct_Order.size(); i++) {

                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("product_id", ListElementsProductID_Order.get(i));
                        jsonObject.put("product_packaging_id", ListElementsProductPackageID_Order.get(i));
                        jsonObject.put("qty", ListElementsProductQuantity_Order.get(i));

                        jsonArray.put(jsonObject);
                    }
                    Log.i("json string", "" + jsonArray.toString());
                    // Stored in the field, because doInBackground reads it there instead of
                    // receiving it as a parameter.
                    order_detail = jsonArray.toString();


                    // Passed as params[0]; serviceCallDeliverOrderData sends "1" through the same
                    // task.
                    String delivery_status = "0";
                    new TaskSubmitOrderData().execute(delivery_status);
                } else {
                    Toast.makeText(this, "Please add Order!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please check your Internet Connection",
                    Toast.LENGTH_LONG).show();
        }
        return true;
    }

    /**
     * The same as serviceCallSubmitOrderData, except that it sends delivery status "1" to mark the
     * order delivered.
     */
    private boolean serviceCallDeliverOrderData() {
        ConnectionDetector connectionDetector = new ConnectionDetector(this);
        if (connectionDetector.isConnectingToInternet()) {
            try {
                if ((ListElementsProduct_Order.size() != 0)) {

                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < ListElementsProduct_Order.size(); i++) {

                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("product_id", ListElementsProductID_Order.get(i));
                        jsonObject.put("product_packaging_id", ListElementsProductPackageID_Order.get(i));
                        jsonObject.put("qty", ListElementsProductQuantity_Order.get(i));

                        jsonArray.put(jsonObject);
                    }
                    Log.i("json string", "" + jsonArray.toString());
                    order_detail = jsonArray.toString();

                    String delivery_status = "1";
                    new TaskSubmitOrderData().execute(delivery_status);
                } else {
                    Toast.makeText(this, "Please add Order!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please check your Internet Connection",
                    Toast.LENGTH_LONG).show();
        }
        return true;
    }

    /**
     * Handles the four buttons registered with this activity; the pick fields and back arrow have
     * their own listeners.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.Addbutton:
                // Checks run in order and stop at the first one that fails, so the user sees one
                // toast at a time; serviceCall runs only when all five pass.
                if (!validateRetailer()) {

                } else if (!validateProductType()) {

                } else if (!validateProduct()) {

                } else if (!validateProductPackage()) {

                } else if (!validateQuantity()) {

                } else if (!serviceCall()) {

                }
                break;

            // Only the store is checked here; the line count is checked inside the service call.
            case R.id.submit_data:
                if (!validateRetailer()) {

                } else if (!serviceCallSubmitOrderData()) {

                }
                break;

            case R.id.deliver_order_data:
                if (!validateRetailer()) {

                } else if (!serviceCallDeliverOrderData()) {

                }
                break;

            // Delete runs no field checks; serviceCalldelete asks for confirmation first.
            case R.id.delete_order_btn:
                if (!serviceCalldelete()) {

                }
                break;
        }


    }

    /**
     * When online, asks for a non-cancellable confirmation, and only "Yes" starts the delete
     * chain. When offline, shows a snackbar instead.
     */
    private boolean serviceCalldelete() {

        ConnectionDetector connectionDetector = new ConnectionDetector(this);
        if (connectionDetector.isConnectingToInternet()) {
            // Uses the framework AlertDialog, while the pick dialogs use the support AlertDialog.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("Are you sure you want to Delete Order?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Starts serviceCallDeletePendingOrder, which then runs TaskgetOrderListFinal,
                    // TaskgetMyOrderListFinal and TaskgetEmployeeBeatDataFinal in turn.
                    new serviceCallDeletePendingOrder().execute();
                }

            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    dialog.cancel();
                }
            });

            android.app.AlertDialog alert = builder.create();
            alert.show();
        } else {
            // Anchored on the root linear layout, with a red action text.
            Snackbar snackbar = Snackbar.make(linear, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // Finds the snackbar's message view by the support library id and colours its text
            // yellow.
            TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
        return true;
    }

    /**
     * Appends one line built from the current selection and quantity, rebuilds the list, and
     * updates the count and sum. The quantity text and package price must parse as numbers,
     * because parseDouble throws otherwise.
     */
    private boolean serviceCall() {

        String product = ed_select_product.getText().toString();
        String product_type = ed_select_product_type.getText().toString();
        String product_qty = txt_product_qty.getText().toString();
        // Captures the selection before the manual-mode reset below clears the fields.
        final String product_id_val = product_id;
        final String product_price_val = product_package_price;
        final String product_package_name = ed_select_product_packaging.getText().toString();
        final String product_package_id_val = product_package_id;

        // Quantity times package price; for example, "3" times "12.5" gives 37.5.
        Double total = Double.parseDouble(product_qty) * Double.parseDouble(product_price_val);
        // Locale.US forces "." as the decimal separator, so Double.valueOf can read the formatted
        // text back.
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        // "#.##" rounds to at most two decimals, and the round trip through Double gives the
        // stored text: 37.5 becomes "37.5", and 3 times 0.333, which is 0.999, becomes "1" and
        // then "1.0".
        String total_value = Double.toString(Double.valueOf(df.format(total)));


        info_ll.setVisibility(View.VISIBLE);
        no_item_added_ll.setBackgroundResource(0);

        // Puts the default package image back in the preview.
        Picasso.with(getApplicationContext())
                .load(R.drawable.pkg_img)
                .into(img_product_view);

        // All eight lists grow by one here, so index i still means the same line in each of them.
        ListElementsProductType_Order.add(product_type);
        ListElementsProductPackageName_Order.add(product_package_name);
        ListElementsProduct_Order.add(product);
        ListElementsProductQuantity_Order.add(product_qty);
        ListElementsProductPackagePrice_Order.add(product_price_val);
        ListElementsTotal_Order.add(total_value);

        ListElementsProductID_Order.add(product_id_val);
        ListElementsProductPackageID_Order.add(product_package_id_val);

        // Automatic mode keeps its fixed product and package and clears only the quantity. Manual
        // mode clears product, package and quantity, while the type and product_package_id keep
        // their values.
        if (order_type_data.equalsIgnoreCase("Automatic")) {
            txt_product_qty.setText("");
        } else {
            txt_product_qty.setText("");
            ed_select_product.setText("");
            ed_select_product_packaging.setText("");
            product_id = "";
            product_price = "";
            product_package_price = "";
            total = 0.0;
        }

        // A new adapter over the grown lists replaces the old one.
        listview.setAdapter(detailsAdapter());

        // Applies the order-type visibility again, as onCreate did.
        if (order_type_data.equalsIgnoreCase("Automatic")) {
            Addbutton.setVisibility(View.GONE);
            txt_product_qty.setVisibility(View.GONE);
            view_div.setVisibility(View.GONE);
        } else {
            Addbutton.setVisibility(View.VISIBLE);
            txt_product_qty.setVisibility(View.VISIBLE);
            view_div.setVisibility(View.VISIBLE);
        }

        txt_total_sel_products.setText("Products Selected:- " + "" + ListElementsProduct_Order.size());

        // The same summation as in onCreate, now including the new line.
        Double totalsum = 0.0;
        for (int i = 0; i < ListElementsTotal_Order.size(); i++) {
            Double x = Double.parseDouble(ListElementsTotal_Order.get(i));
            totalsum = totalsum + x;
        }
        txt_totalprice_sel_prod.setText("Rs. " + totalsum);


        // Hides the keyboard when a view has focus; without a focused view there is no window
        // token to pass.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return true;
    }


    /**
     * Same as the back arrow: clears all order lists and returns to listActivity.
     */
    @Override
    public void onBackPressed() {
        ListElementsProductType_Order.clear();
        ListElementsProductID_Order.clear();
        ListElementsProduct_Order.clear();
        ListElementsProductPackageID_Order.clear();
        ListElementsProductPackageName_Order.clear();
        ListElementsProductQuantity_Order.clear();
        ListElementsProductPackagePrice_Order.clear();
        ListElementsTotal_Order.clear();

        intent = new Intent(getApplicationContext(), listActivity);
        startActivity(intent);
        finish();
    }

    /**
     * Last step of the delete chain: it refreshes beat data, then on "100" clears the lines and
     * opens HomeActivity.
     */
    public class TaskgetEmployeeBeatDataFinal extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @SuppressWarnings("deprecation")
        @Override
        protected Void doInBackground(String... params) {
            // An exception leaves responseString at its initial value, which is not "100", so
            // onPostExecute takes the failure branch.
            try {
                responseString = new AllPackageManager(MyOrderListDetailsActivity.this).getEmployeeBeat("getEmployeeBeat", beat_date);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Dismissed before the result is checked, because this task ends the chain on
                // every path.
                progressDialog.dismiss();
                // The code treats "100" as success; it checks the connection again before
                // reporting success.
                if (responseString.equals("100")) {
                    ConnectionDetector connectionDetector = new ConnectionDetector(MyOrderListDetailsActivity.this);
                    if (connectionDetector.isConnectingToInternet()) {

                        Toast.makeText(getApplicationContext(), "Order has been deleted successfully!", Toast.LENGTH_LONG).show();

                        ListElementsProduct_Order.clear();
                        ListElementsProductID_Order.clear();
                        ListElementsProductPackageID_Order.clear();
                        ListElementsProductType_Order.clear();
                        ListElementsProductPackageName_Order.clear();
                        ListElementsProductQuantity_Order.clear();
                        ListElementsProductPackagePrice_Order.clear();
                        ListElementsTotal_Order.clear();

                        // Goes to HomeActivity, not listActivity, once the order has been deleted.
                        intent = new Intent(getApplicationContext(), HomeActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please check your Internet Connection",
                                Toast.LENGTH_LONG).show();
                    }

                } else {

                    // Shows the server's text as the error.
                    Snackbar snackbar = Snackbar.make(linear, "" + responseString, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Middle step of the delete chain: refreshes the my-order list and on "100" starts
     * TaskgetEmployeeBeatDataFinal. The dialog stays up on success and is dismissed on failure.
     */
    public class TaskgetMyOrderListFinal extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @SuppressWarnings("deprecation")
        @Override
        protected Void doInBackground(String... params) {
            try {
                responseString = new AllPackageManager(MyOrderListDetailsActivity.this).getAllMyOrderList("myOrderList");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {

                if (responseString.equals("100")) {
                    ConnectionDetector connectionDetector = new ConnectionDetector(MyOrderListDetailsActivity.this);
                    if (connectionDetector.isConnectingToInternet()) {


                        new TaskgetEmployeeBeatDataFinal().execute();


                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),
                                "Please check your Internet Connection",
                                Toast.LENGTH_LONG).show();
                    }

                } else {
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(linear, "" + responseString, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * First refresh after a delete: it loads the order list and on "100" starts
     * TaskgetMyOrderListFinal.
     */
    public class TaskgetOrderListFinal extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @SuppressWarnings("deprecation")
        @Override
        protected Void doInBackground(String... params) {
            try {
                responseString = new AllPackageManager(MyOrderListDetailsActivity.this).getAllOrderList("orderList");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (responseString.equals("100")) {
                    ConnectionDetector connectionDetector = new ConnectionDetector(MyOrderListDetailsActivity.this);
                    if (connectionDetector.isConnectingToInternet()) {


                        new TaskgetMyOrderListFinal().execute();


                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),
                                "Please check your Internet Connection",
                                Toast.LENGTH_LONG).show();
                    }

                } else {
                    progressDialog.dismiss();

                    Snackbar snackbar = Snackbar.make(linear, "" + responseString, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes this order by distributor_order_id and on "100" starts the refresh chain.
     */
    public class serviceCallDeletePendingOrder extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Shown here and kept up through the whole chain; only a failure or the final task
                // dismisses it.
                progressDialog = initProgressDialog();
                progressDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        protected Void doInBackground(String... params) {
            try {

                responseString = new AllPackageManager(MyOrderListDetailsActivity.this).deletePendingOrder("deleteorder", distributor_order_id);


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {

                if (responseString.equals("100")) {

                    new TaskgetOrderListFinal().execute();
                } else {
                    progressDialog.dismiss();

                    // The server text is shown as a toast here, while the refresh tasks use a
                    // snackbar.
                    Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_LONG).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last step of the submit and deliver chain: it dismisses the dialog, then on "100" confirms,
     * clears the lines and opens HomeActivity.
     */
    public class TaskgetMyOrderList extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @SuppressWarnings("deprecation")
        @Override
        protected Void doInBackground(String... params) {
            try {
                responseString = new AllPackageManager(MyOrderListDetailsActivity.this).getAllMyOrderList("myOrderList");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                progressDialog.dismiss();
                if (responseString.equals("100")) {
                    ConnectionDetector connectionDetector = new ConnectionDetector(MyOrderListDetailsActivity.this);
                    if (connectionDetector.isConnectingToInternet()) {

                        // The same message is shown whether the order was submitted or marked
                        // delivered.
                        Toast.makeText(getApplicationContext(), "Order has been added successfully!", Toast.LENGTH_LONG).show();

                        ListElementsProduct_Order.clear();
                        ListElementsProductID_Order.clear();
                        ListElementsProductPackageID_Order.clear();
                        ListElementsProductType_Order.clear();
                        ListElementsProductPackageName_Order.clear();
                        ListElementsProductQuantity_Order.clear();
                        ListElementsProductPackagePrice_Order.clear();
                        ListElementsTotal_Order.clear();

                        intent = new Intent(getApplicationContext(), HomeActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please check your Internet Connection",
                                Toast.LENGTH_LONG).show();
                    }

                } else {

                    Snackbar snackbar = Snackbar.make(linear, "" + responseString, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Third step of the submit chain: it refreshes the order list and on "100" starts
     * TaskgetMyOrderList.
     */
    public class TaskgetOrderList extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @SuppressWarnings("deprecation")
        @Override
        protected Void doInBackground(String... params) {
            try {
                responseString = new AllPackageManager(MyOrderListDetailsActivity.this).getAllOrderList("orderList");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (responseString.equals("100")) {
                    ConnectionDetector connectionDetector = new ConnectionDetector(MyOrderListDetailsActivity.this);
                    if (connectionDetector.isConnectingToInternet()) {


                        new TaskgetMyOrderList().execute();


                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),
                                "Please check your Internet Connection",
                                Toast.LENGTH_LONG).show();
                    }

                } else {
                    progressDialog.dismiss();

                    Snackbar snackbar = Snackbar.make(linear, "" + responseString, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Second step of the submit chain: it refreshes beat data and on "100" starts
     * TaskgetOrderList.
     */
    public class TaskgetEmployeeBeatData extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @SuppressWarnings("deprecation")
        @Override
        protected Void doInBackground(String... params) {
            try {
                responseString = new AllPackageManager(MyOrderListDetailsActivity.this).getEmployeeBeat("getEmployeeBeat", beat_date);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (responseString.equals("100")) {
                    ConnectionDetector connectionDetector = new ConnectionDetector(MyOrderListDetailsActivity.this);
                    if (connectionDetector.isConnectingToInternet()) {


                        new TaskgetOrderList().execute();


                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),
                                "Please check your Internet Connection",
                                Toast.LENGTH_LONG).show();
                    }

                } else {
                    progressDialog.dismiss();

                    Snackbar snackbar = Snackbar.make(linear, "" + responseString, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the order and starts the refresh chain; params[0] holds the delivery status.
     */
    public class TaskSubmitOrderData extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The dialog is created here and stays up through the whole chain.
                progressDialog = initProgressDialog();
                progressDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        protected Void doInBackground(String... params) {
            try {
                String delivery_status = params[0];

                // store_id, distributor_order_id, remark and order_detail are fields set on the UI
                // thread before execute and read here on the background thread.
                responseString = new AllPackageManager(MyOrderListDetailsActivity.this).addOrder("addOrder", store_id, distributor_order_id, delivery_status, remark, order_detail);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // On success the dialog stays up for TaskgetEmployeeBeatData; it is dismissed only on
            // failure.
            if (responseString.equals("100")) {

                new TaskgetEmployeeBeatData().execute();
            } else {
                progressDialog.dismiss();

                Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_LONG).show();
            }
        }
    }

}

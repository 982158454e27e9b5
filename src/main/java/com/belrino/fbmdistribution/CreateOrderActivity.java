/*
 * Builds an order screen where the user picks a store, a product type, a product and a package,
 * enters a quantity, and adds each line to eight parallel static lists in Constant, which an
 * AddOrderAdapter shows with a running count and total. Store, type, product and package data come
 * from AllPackageManager's local lists. Picking a type builds the product dialog, and picking a
 * product builds the package dialog, so the dialogs must be used in that order. In Automatic mode
 * the default product and its package are preset and only an amount is entered. Submit and deliver
 * turn the lists into JSON and send them with delivery status "0" or "1", then chain four
 * AsyncTasks that share one progress dialog; each goes on only when the previous server call
 * returned "100", and the last one returns to the home or retail dashboard screen.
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

import com.Adapter.AddOrderAdapter;
import com.android.db.AllBeatList;
import com.android.db.AllProductList;
import com.android.db.AllProductPackage;
import com.android.db.AllProductType;
import com.android.db.DateBasedBeatData;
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
 * Handles clicks for the add button and the submit and deliver views through the single onClick
 * below; the other views get their own anonymous listeners in onCreate.
 */
public class CreateOrderActivity extends Activity implements View.OnClickListener {

    TextView deliver_order_data, txt_totalprice_sel_prod, txt_total_sel_products, submit_data;
    ImageView img_product_view;
    EditText ed_select_product_type, ed_select_product, ed_select_product_packaging, ed_retailer_name, txt_product_qty;
    /**
     * myDialog1 and myDialog2 are built once in onCreate. myDialog3 is rebuilt on each
     * product-type pick and myDialog5 on each product pick, so both stay null until the first such
     * pick.
     */
    private AlertDialog myDialog1, myDialog2, myDialog3, myDialog5;
    List<String> storeNames = new ArrayList<String>();
    List<String> storeIds = new ArrayList<String>();
    /**
     * Kept parallel to productTypeIds, so index i in one list matches index i in the other, as
     * with the store lists.
     */
    List<String> productTypeNames = new ArrayList<String>();
    List<String> productTypeIds = new ArrayList<String>();
    /**
     * Selection state written by the type, product and package dialogs, or by AutomaticOrder, and
     * read by serviceCall. The unit price serviceCall uses is product_package_price, not
     * product_price.
     */
    String product_type_id = "", product_id = "", product_price = "", product_package_id = "", product_package_price = "", product_package_name = "";
    List<AllBeatList> allBeatLists;
    List<AllProductType> allProductTypes;
    List<AllProductList> allProductLists;
    List<AllProductPackage> allProductPackages;
    ArrayAdapter<String> adapter;
    /**
     * store_id comes from the store dialog or from the storeidval extra. distributor_order_id and
     * remark keep their empty start values in this class and go with each addOrder call.
     * order_detail holds the JSON built just before TaskSubmitOrderData runs. checkval is the "id"
     * extra; "1" means the store is picked on this screen.
     */
    String store_id = "", distributor_order_id = "", remark = "", order_detail = "", checkval;
    ImageView back_createorder;
    /**
     * beat_date is the value passed to getEmployeeBeat after a successful submit; it is derived in
     * onCreate from the stored date-based beat setting.
     */
    String beatID = "", datebasebeatdata = "", beat_date = "";
    Intent intent;
    Context mContext;
    List<DateBasedBeatData> dateBasedBeatDatas;
    ListView listview;
    LinearLayout no_item_added_ll, info_ll, ll_fill;
    Button Addbutton;
    View view_div;
    /**
     * order_type is compared with "Automatic" ignoring case; any other value, including a manual
     * order, shows the full product pickers.
     */
    String order_type, storeidvaldata;
    private LinearLayout linear;
    /**
     * listid and beatID are handed back to RetailDashboardActivity when this screen closes in
     * store-given mode; listid defaults to 1 when the extra is missing.
     */
    int listid;
    /**
     * Shared by the chained tasks: TaskSubmitOrderData shows it, and whichever task ends the
     * chain, by failure or success, dismisses it.
     */
    ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_order);
        mContext = this;
        // Resizing the window for the keyboard keeps the quantity field and buttons reachable
        // while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ScrollView scrollView = (ScrollView) findViewById(R.id.regScroll);
        // With FOCUS_BEFORE_DESCENDANTS and touch focus enabled, a touch on the scroll view moves
        // focus there and away from any EditText.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                // Returning false leaves the touch unconsumed, so normal scrolling still happens.
                return false;
            }
        });

        // Only the first stored record is read. If its value is "1" the beat date is sent empty;
        // any other value is sent as the beat date; with no records the date is empty as well.
        dateBasedBeatDatas = new AllPackageManager(mContext).getDateBasedBeatDatas();
        if (dateBasedBeatDatas.size() != 0) {
            datebasebeatdata = dateBasedBeatDatas.get(0).getDatebasebeatdata();
        }
        if (datebasebeatdata.equalsIgnoreCase("1")) {
            beat_date = "";
        } else {
            beat_date = datebasebeatdata;
        }
        if (dateBasedBeatDatas.size() == 0) {
            beat_date = "";
        }
        linear = (LinearLayout) findViewById(R.id.linear);
        view_div = (View) findViewById(R.id.view_div);
        txt_total_sel_products = (TextView) findViewById(R.id.txt_total_sel_products);
        txt_totalprice_sel_prod = (TextView) findViewById(R.id.txt_totalprice_sel_prod);
        img_product_view = (ImageView) findViewById(R.id.img_product_view);
        submit_data = (TextView) findViewById(R.id.submit_data);
        submit_data.setOnClickListener(this);
        deliver_order_data = (TextView) findViewById(R.id.deliver_order_data);
        deliver_order_data.setOnClickListener(this);

        // Each list is loaded once here; every dialog and the automatic preset filter these
        // snapshots, so data changed later in storage is not seen until the screen is opened
        // again.
        allBeatLists = new AllPackageManager(mContext).getAllBeatLists();
        allProductTypes = new AllPackageManager(mContext).getAllProductTypes();
        allProductLists = new AllPackageManager(mContext).getAllProductLists();
        allProductPackages = new AllPackageManager(mContext).getAllProductPackages();


        intent = getIntent();
        order_type = intent.getStringExtra("order_type");
        checkval = intent.getStringExtra("id");
        storeidvaldata = intent.getStringExtra("storeidval");
        beatID = intent.getStringExtra("beatIdval");
        // The second argument is the default, so a missing extra gives listid 1.
        listid = intent.getIntExtra("listid_new", 1);
        ll_fill = (LinearLayout) findViewById(R.id.ll_fill);
        no_item_added_ll = (LinearLayout) findViewById(R.id.no_item_added_ll);
        info_ll = (LinearLayout) findViewById(R.id.info_ll);
        info_ll.setVisibility(View.GONE);
        listview = (ListView) findViewById(R.id.listView1);
        Addbutton = (Button) findViewById(R.id.Addbutton);
        Addbutton.setOnClickListener(this);

        try {
            // The Constant lists are static, so rows added earlier are still there when this
            // screen opens again; this block rebuilds the list view and both summary texts from
            // them.
            if (Constant.ListElementsProduct.size() != 0) {

                no_item_added_ll.setBackgroundResource(0);
                info_ll.setVisibility(View.VISIBLE);
                listview.setAdapter(new AddOrderAdapter(mContext, Constant.ListElementsProduct, Constant.ListElementsProductType, Constant.ListElementsProductPackageName, Constant.ListElementsProductQuantity, Constant.ListElementsProductPackagePrice, Constant.ListElementsProductID, Constant.ListElementsProductPackageID, Constant.ListElementsTotal, listview, txt_total_sel_products, txt_totalprice_sel_prod, info_ll, no_item_added_ll, Addbutton, txt_product_qty, view_div));
                txt_total_sel_products.setText("Products Selected:- " + Constant.ListElementsProduct.size());
                // Sums every row total, for example "21.0" and "10.0" give "Rs. 31.0"; a parse
                // failure falls to the catch below and leaves the texts unset.
                Double totalsum = 0.00;
                for (int i = 0; i < Constant.ListElementsTotal.size(); i++) {
                    Double x = Double.parseDouble(Constant.ListElementsTotal.get(i));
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

        // This listener only covers the case where no type is chosen yet. It is replaced in the
        // product-type dialog once a type has been picked.
        ed_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_select_product_type.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Product Type", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This listener only covers the case where no product is chosen yet. It is replaced in the
        // product dialog once a product has been picked.
        ed_select_product_packaging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_select_product.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Product", Toast.LENGTH_SHORT).show();
                }
            }
        });


        /*
         * retailer name*/
        for (int x = 0; x < allBeatLists.size(); x++) {
            // storeNames holds store names and storeIds holds store ids at the same
            // index. The dialog's "which" indexes both.
            storeNames.add(allBeatLists.get(x).getStore_name());
            storeIds.add(allBeatLists.get(x).getStore_id());
        }
        // The adapter wraps storeNames itself, so the store dialog shows exactly the names added
        // in the loop above.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, storeNames);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ed_retailer_name = (EditText) findViewById(R.id.ed_retailer_name);
        ed_retailer_name.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // myDialog1 is created later in onCreate, but clicks can only arrive after
                // onCreate returns, so it exists by then.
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


        /*
         * product type
         * */
        for (int x = 0; x < allProductTypes.size(); x++) {
            productTypeNames.add(allProductTypes.get(x).getName());
            productTypeIds.add(allProductTypes.get(x).getProduct_type_id());
        }

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, productTypeNames);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ed_select_product_type = (EditText) findViewById(R.id.ed_select_product_type);
        ed_select_product_type.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog2.show();
            }
        });

        AlertDialog.Builder builder21 = new AlertDialog.Builder(this);
        builder21.setTitle("Select Product Type:-");
        builder21.setAdapter(dataAdapter2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ed_select_product_type.setText(productTypeNames.get(which));
                // A new type resets the product choice and rebuilds the product list, the product
                // field's listener and myDialog3 for that type.
                product_type_id = productTypeIds.get(which);


                /*
                 * product*/
                ed_select_product.setText("");
                // New lists are made on every type pick; the listeners created below capture these
                // particular lists, so an older dialog never mixes rows with a newer one.
                final List<String> productNames = new ArrayList<String>();
                final List<String> productIds = new ArrayList<String>();
                final List<String> productPrices = new ArrayList<String>();
                final List<String> productImage = new ArrayList<String>();
                // Only products whose type id equals the picked one and whose is_default is "0"
                // are offered.
                String order_type_check = "0";
                for (int x = 0; x < allProductLists.size(); x++) {
                    if (!product_type_id.equalsIgnoreCase("")) {
                        if (product_type_id.equalsIgnoreCase(allProductLists.get(x).getProduct_type_id()) && order_type_check.equalsIgnoreCase(allProductLists.get(x).getIs_default())) {
                            productNames.add(allProductLists.get(x).getName());
                            productIds.add(allProductLists.get(x).getProduct_id());
                            productImage.add(allProductLists.get(x).getProduct_image_url());
                            productPrices.add(allProductLists.get(x).getPrice());
                        }
                    }
                }
                ArrayAdapter<String> dataAdapter31 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, productNames);
                dataAdapter31.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // Replaces the placeholder listener set earlier; from now on a tap opens
                // myDialog3, or shows a toast when this type has no products.
                ed_select_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ed_select_product_type.getText().toString().trim().isEmpty()) {
                            Toast.makeText(getApplicationContext(), "Please Select Product Type", Toast.LENGTH_LONG).show();
                        } else {
                            if (productNames.size() != 0) {
                                myDialog3.show();
                            } else {
                                Toast.makeText(getApplicationContext(), "No Product available!", Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                });
                // Built fresh for each type pick, replacing whatever myDialog3 held before.
                AlertDialog.Builder builder3 = new AlertDialog.Builder(CreateOrderActivity.this);
                builder3.setTitle("Select Product:-");
                builder3.setAdapter(dataAdapter31, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ed_select_product.setText(productNames.get(which));
                        product_id = productIds.get(which);
                        // product_price is the product-level price; the line total in serviceCall
                        // uses the package price chosen next instead.
                        product_price = productPrices.get(which);

                    /*
                     * product package*/
                        ed_select_product_packaging.setText("");
                        // Package lists for the picked product, again parallel by index and
                        // captured by the listener and dialog built below.
                        final List<String> packageNames = new ArrayList<String>();
                        final List<String> packageIds = new ArrayList<String>();
                        final List<String> packagePrices = new ArrayList<String>();

                        for (int x = 0; x < allProductPackages.size(); x++) {
                            if (!product_id.equalsIgnoreCase("")) {
                                if (product_id.equalsIgnoreCase(allProductPackages.get(x).getProduct_id())) {
                                    packageNames.add(allProductPackages.get(x).getPackaging_name());
                                    packageIds.add(allProductPackages.get(x).getProduct_packaging_id());
                                    packagePrices.add(allProductPackages.get(x).getPrice());
                                }
                            }
                        }
                        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, packageNames);
                        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                        // Replaces the placeholder package listener; a tap now opens myDialog5, or
                        // shows a toast when the product has no packages.
                        ed_select_product_packaging.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ed_select_product.getText().toString().trim().isEmpty()) {
                                    Toast.makeText(getApplicationContext(), "Please Select Product", Toast.LENGTH_LONG).show();
                                } else {
                                    if (packageNames.size() != 0) {
                                        myDialog5.show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "No Package available!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });
                        AlertDialog.Builder builder5 = new AlertDialog.Builder(CreateOrderActivity.this);
                        builder5.setTitle("Select Product Package:-");
                        builder5.setAdapter(dataAdapter3, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ed_select_product_packaging.setText(packageNames.get(which));
                                // serviceCall reads the package name from the text field into a
                                // local of the same name, not from this field.
                                product_package_name = packageNames.get(which);
                                product_package_id = packageIds.get(which);
                                product_package_price = packagePrices.get(which);
                            }
                        });

                        builder5.setCancelable(true);
                        myDialog5 = builder5.create();

                           /*
                          * product image*/

                        img_product_view.setBackgroundResource(0);
                        // The default image is shown first so a previous product's picture does
                        // not stay visible when the new product has none.
                        Picasso.with(getApplicationContext()).load(R.drawable.pkg_img).into(img_product_view);
                        // Both an empty URL and the literal text "null" count as no image.
                        if (!productImage.get(which).equalsIgnoreCase("") && !productImage.get(which).equalsIgnoreCase("null")) {
                            img_product_view.setBackgroundResource(0);
                            // The remote image is scaled into a 200 by 200 box keeping its aspect
                            // ratio, with the default image shown while it loads.
                            Picasso.with(getApplicationContext()).load(productImage.get(which)).centerInside().placeholder(R.drawable.pkg_img).resize(200, 200).into(img_product_view);
                        }

                    }
                });

                builder3.setCancelable(true);
                myDialog3 = builder3.create();
            }
        });

        builder21.setCancelable(true);
        myDialog2 = builder21.create();

        // In store-given mode the storeidval extra fills both the hidden store field and store_id,
        // so validateRetailer passes whenever that extra is non-empty.
        if (checkval.equals("1")) {
            ed_retailer_name.setVisibility(View.VISIBLE);
        } else {
            ed_retailer_name.setText(storeidvaldata);
            ed_retailer_name.setVisibility(View.GONE);
            store_id = storeidvaldata;
        }
        txt_product_qty = (EditText) findViewById(R.id.txt_product_qty);


        // Must run after txt_product_qty and the three selector fields are found, because it
        // changes their hints, text and visibility.
        AutomaticOrder();
        back_createorder = (ImageView) findViewById(R.id.back_createorder);
        back_createorder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same navigation as onBackPressed and the successful end of TaskgetMyOrderList:
                // back to HomeActivity when the store was picked here, otherwise to
                // RetailDashboardActivity with the list id and beat id.
                if (checkval.equals("1")) {
                    intent = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    intent = new Intent(getApplicationContext(), RetailDashboardActivity.class);
                    intent.putExtra("listid", listid);
                    intent.putExtra("beatidval", beatID);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * In Automatic mode presets the default product and its package and hides the pickers, so the
     * user only types an amount; in any other mode it just makes the pickers visible.
     */
    private void AutomaticOrder() {
        if (order_type.equalsIgnoreCase("Automatic")) {
            txt_product_qty.setHint("");
            txt_product_qty.setHint(getResources().getString(R.string.Amount));
            ed_select_product_type.setVisibility(View.GONE);
            ed_select_product.setVisibility(View.GONE);
            ed_select_product_packaging.setVisibility(View.GONE);
            img_product_view.setVisibility(View.GONE);
            // With the pickers and image hidden, the fill area is stretched to take the freed
            // space.
            ll_fill.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // "1" picks the default product here. The manual product list in the type dialog uses
            // "0", so the two modes never offer the same products.
            String order_type_check = "1";
            String product_id_automatic = "";
            // Every product with is_default "1" overwrites the previous one, so the last match in
            // the list wins. The hidden type field gets the text "isdefault" so
            // validateProductType passes without a visible choice.
            for (int x = 0; x < allProductLists.size(); x++) {
                if (order_type_check.equalsIgnoreCase(allProductLists.get(x).getIs_default())) {
                    product_id_automatic = allProductLists.get(x).getProduct_id();
                    String product_name_automatic = allProductLists.get(x).getName();
                    ed_select_product_type.setText("isdefault");
                    ed_select_product.setText(product_name_automatic);
                }
            }

            String package_id_automatic = "";
            String package_price_automatic = "";
            // Every package of the chosen product overwrites the previous one, so the last match
            // supplies the id, name and price. If no default product was found, the product field
            // stays empty and validateProduct stops the add.
            for (int x = 0; x < allProductPackages.size(); x++) {
                if (product_id_automatic.equalsIgnoreCase(allProductPackages.get(x).getProduct_id())) {
                    package_id_automatic = allProductPackages.get(x).getProduct_packaging_id();
                    String package_name_automatic = allProductPackages.get(x).getPackaging_name();
                    package_price_automatic = allProductPackages.get(x).getPrice();
                    ed_select_product_packaging.setText(package_name_automatic);
                }

            }
            // Copied into the fields serviceCall reads; product_price is not set on this path.
            product_id = product_id_automatic;
            product_package_id = package_id_automatic;
            product_package_price = package_price_automatic;
        } else {
            ed_select_product_type.setVisibility(View.VISIBLE);
            ed_select_product.setVisibility(View.VISIBLE);
            ed_select_product_packaging.setVisibility(View.VISIBLE);
            img_product_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each validator below checks only that its text field is not blank after trimming, shows its
     * own toast and returns false, so onClick's chain stops at the first one that fails.
     */
    private boolean validateRetailer() {
        if (ed_retailer_name.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Select Store", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean validateProductType() {
        if (ed_select_product_type.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Select Product Type", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean validateProduct() {
        if (ed_select_product.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Select Product", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean validateProductPackage() {
        if (ed_select_product_packaging.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Select Product Package", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Empty text, "." and any zero, such as "0", "0.0" or "00", are rejected.
     */
    private boolean validateQuantity() {
        if (txt_product_qty.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txt_product_qty.getText().toString().equalsIgnoreCase(".")) {
            Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Double.parseDouble(txt_product_qty.getText().toString()) == 0) {
            Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds a new progress dialog on each call; the caller keeps the reference in progressDialog
     * so the chained tasks can dismiss it.
     */
    public ProgressDialog initProgressDialog() {
        String s = "Please wait...";
        SpannableString ss2 = new SpannableString(s);
        // The message is drawn 1.3 times the normal size and in black over the whole text.
        ss2.setSpan(new RelativeSizeSpan(1.3f), 0, ss2.length(), 0);
        ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, ss2.length(), 0);
        ProgressDialog progress = new ProgressDialog(mContext, android.R.style.Theme_DeviceDefault_Light_Dialog);
        Window window = progress.getWindow();
        // Not cancelable, so the user cannot dismiss it while the chained server calls are still
        // running.
        progress.setCancelable(false);
        progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progress.setMessage(ss2);
        // The window fills the screen; with the transparent background set above, only the message
        // is drawn over the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return progress;
    }
    /*
* submit order data*/

    private boolean serviceCallSubmitOrderData() {
        // Connectivity is checked before anything is built; when offline only a toast is shown and
        // no task starts.
        ConnectionDetector cd = new ConnectionDetector(CreateOrderActivity.this);
        Boolean myInternetStatus = cd.isConnectingToInternet();
        if (myInternetStatus) {
            try {
                // With no rows added, nothing is sent and the user is asked to add an order.
                if (Constant.ListElementsProduct.size() != 0) {

                    JSONArray myarray = new JSONArray();
                    // Builds one object per row from the same index of three parallel lists, for
                    // example a single row gives
                    // [{"product_id":...,"product_packaging_id":...,"qty":...}] with each value
                    // the string stored at that index.
                    for (int i = 0; i < Constant.ListElementsProduct.size(); i++) {
                        JSONObject myJsonObject = new JSONObject();
                        myJsonObject.put("product_id", Constant.ListElementsProductID.get(i));
                        myJsonObject.put("product_packaging_id", Constant.ListElementsProductPackageID.get(i));
                        myJsonObject.put("qty", Constant.ListElementsProductQuantity.get(i));
                        myarray.put(myJsonObject);
                    }
                    Log.i("json string", "" + myarray.toString());
                    order_detail = myarray.toString();
                    // "0" marks a plain submit; serviceCallDeliverOrderData sends "1" through the
                    // same task.
                    String delivery_status = "0";
                    new TaskSubmitOrderData().execute(delivery_status);
                } else {
                    Toast.makeText(this, "Please add Order!", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();
        }
        // Returns true in every case, so onClick's chain does not use the result to decide
        // anything.
        return true;
    }

    /**
     * Sends the prepared order_detail with store_id and the delivery status through
     * AllPackageManager.addOrder, then starts the follow-up chain or shows the server's reply.
     */
    public class TaskSubmitOrderData extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {               /*
               * progress dailog*/
                progressDialog = initProgressDialog();
                progressDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // params[0] is the delivery status passed by serviceCallSubmitOrderData or
                // serviceCallDeliverOrderData.
                String status = params[0];

                // "100" in the reply means success; if this call throws, responseString stays
                // empty and onPostExecute treats it as a failure.
                responseString = new AllPackageManager(CreateOrderActivity.this).addOrder("addOrder", store_id, distributor_order_id, status, remark, order_detail);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (responseString.equals("100")) {
                // The order is on the server now, so its rows go at once: a later step that fails
                // must not leave them to be sent again. All eight lists are cleared together so
                // their indexes stay aligned.
                Constant.ListElementsProduct.clear();
                Constant.ListElementsProductID.clear();
                Constant.ListElementsProductPackageID.clear();
                Constant.ListElementsProductType.clear();
                Constant.ListElementsProductPackageName.clear();
                Constant.ListElementsProductQuantity.clear();
                Constant.ListElementsProductPackagePrice.clear();
                Constant.ListElementsTotal.clear();
                ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
                // The progress dialog is left open here; the next tasks in the chain dismiss it.
                new TaskgetEmployeeBeatData().execute();
            } else {
                progressDialog.dismiss();
                // Shows the raw server reply, or an empty message when the call threw.
                Snackbar snackbar = Snackbar.make(linear, "" + responseString, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        }

    }

    /**
     * Third step of the chain after a submit: refreshes the order list through getAllOrderList
     * and, on "100" with a connection, starts TaskgetMyOrderList.
     */
    public class TaskgetOrderList extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                responseString = new AllPackageManager(CreateOrderActivity.this).getAllOrderList("orderList");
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
                    // Connectivity is checked again before the next call; when offline the chain
                    // stops here and the dialog is dismissed.
                    ConnectionDetector cd = new ConnectionDetector(CreateOrderActivity.this);
                    Boolean myInternetStatus = cd.isConnectingToInternet();
                    if (myInternetStatus) {
                        new TaskgetMyOrderList().execute();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();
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
     * Last step of the chain: refreshes the user's own order list, dismisses the shared dialog
     * whatever the outcome and, on "100" with a connection, confirms the order and leaves the
     * screen.
     */
    public class TaskgetMyOrderList extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                responseString = new AllPackageManager(CreateOrderActivity.this).getAllMyOrderList("myOrderList");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Dismissed before the result is checked, so every outcome of this last step
                // closes the dialog.
                progressDialog.dismiss();

                if (responseString.equals("100")) {
                    ConnectionDetector cd = new ConnectionDetector(CreateOrderActivity.this);
                    Boolean myInternetStatus = cd.isConnectingToInternet();
                    if (myInternetStatus) {


                        Toast.makeText(getApplicationContext(), "Order has been added successfully!", Toast.LENGTH_LONG).show();

                        // Same navigation as the back arrow and onBackPressed.
                        if (checkval.equals("1")) {
                            intent = new Intent(getApplicationContext(), HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            intent = new Intent(getApplicationContext(), RetailDashboardActivity.class);
                            intent.putExtra("listid", listid);
                            intent.putExtra("beatidval", beatID);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();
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

    /*
     * beat*/
    public class TaskgetEmployeeBeatData extends AsyncTask<String, Void, Void> {
        String responseString = "";
        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                responseString = new AllPackageManager(CreateOrderActivity.this).getEmployeeBeat("getEmployeeBeat", beat_date);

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

                    ConnectionDetector cd = new ConnectionDetector(CreateOrderActivity.this);
                    Boolean myInternetStatus = cd.isConnectingToInternet();
                    if (myInternetStatus) {
                        new TaskgetOrderList().execute();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();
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

    /*
    * deliver order data*/
    private boolean serviceCallDeliverOrderData() {
        // Same as serviceCallSubmitOrderData except that the delivery status sent is "1".
        ConnectionDetector cd = new ConnectionDetector(CreateOrderActivity.this);
        Boolean myInternetStatus = cd.isConnectingToInternet();
        if (myInternetStatus) {
            try {
                if (Constant.ListElementsProduct.size() != 0) {
                    JSONArray myarray = new JSONArray();
                    for (int i = 0; i < Constant.ListElementsProduct.size(); i++) {
                        JSONObject myJsonObject = new JSONObject();
                        myJsonObject.put("product_id", Constant.ListElementsProductID.get(i));
                        myJsonObject.put("product_packaging_id", Constant.ListElementsProductPackageID.get(i));
                        myJsonObject.put("qty", Constant.ListElementsProductQuantity.get(i));
                        myarray.put(myJsonObject);
                    }
                    Log.i("json string", "" + myarray.toString());
                    order_detail = myarray.toString();
                    String delivery_status = "1";
                    new TaskSubmitOrderData().execute(delivery_status);
                } else {
                    Toast.makeText(this, "Please add Order!", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each else-if chain has empty bodies, so evaluation stops at the first check that returns
        // false. Add needs all five validations; submit and deliver only need a store, and the row
        // check happens inside their service methods.
        int id = v.getId();
        switch (id) {
            case R.id.Addbutton:
                if (!validateRetailer()) {
                } else if (!validateProductType()) {
                } else if (!validateProduct()) {
                } else if (!validateProductPackage()) {
                } else if (!validateQuantity()) {
                } else if (!serviceCall()) {
                }
                break;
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
            default:
                break;
        }
    }

    /**
     * Appends one row built from the current selections and quantity to the Constant lists,
     * rebinds the list view and recomputes the count and total.
     */
    private boolean serviceCall() {
        String product = ed_select_product.getText().toString();
        String product_type = ed_select_product_type.getText().toString();
        String product_qty = txt_product_qty.getText().toString();
        String product_id_val = product_id;
        String product_price_val = product_package_price;
        String product_package_name = ed_select_product_packaging.getText().toString();
        String product_package_id_val = product_package_id;
        // Quantity times package price, for example "2" and "10.5" give 21.0, and "3" and "3.333"
        // give about 9.999.
        Double total = Double.parseDouble(product_qty) * Double.parseDouble(product_price_val);
        // Rounds to at most two decimals with "." as separator, so 9.999 formats as "10", which
        // Double.valueOf reads back and stores as "10.0"; Locale.US keeps the separator parseable
        // on any device locale.
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        String total_value = Double.toString(Double.valueOf(df.format(total)));

        info_ll.setVisibility(View.VISIBLE);
        no_item_added_ll.setBackgroundResource(0);
        Picasso.with(getApplicationContext()).load(R.drawable.pkg_img).into(img_product_view);
        // Each row is appended to all eight lists in one go, so index i means the same row
        // everywhere. Any new list has to be appended here and cleared in
        // TaskSubmitOrderData too.
        Constant.ListElementsProductType.add(product_type);
        Constant.ListElementsProductPackageName.add(product_package_name);
        Constant.ListElementsProduct.add(product);
        Constant.ListElementsProductQuantity.add(product_qty);
        Constant.ListElementsProductPackagePrice.add(product_price_val);
        Constant.ListElementsTotal.add(total_value);
        Constant.ListElementsProductID.add(product_id_val);
        Constant.ListElementsProductPackageID.add(product_package_id_val);

        // Automatic mode keeps the preset product and package, so only the amount is cleared.
        // Manual mode clears product and package but keeps the type, so the current product dialog
        // stays valid for the next row. The package id is left, but the cleared package text makes
        // validateProductPackage stop the next add until a package is picked again.
        if (order_type.equalsIgnoreCase("Automatic")) {
            txt_product_qty.setText("");
        } else {
            txt_product_qty.setText("");
            ed_select_product.setText("");
            ed_select_product_packaging.setText("");
            product_id = "";
            product_price = "";
            product_package_price = "";
            total = 0.00;
        }
        // A new adapter over the same static lists, which now include the row just added.
        listview.setAdapter(new AddOrderAdapter(mContext, Constant.ListElementsProduct, Constant.ListElementsProductType, Constant.ListElementsProductPackageName, Constant.ListElementsProductQuantity, Constant.ListElementsProductPackagePrice, Constant.ListElementsProductID, Constant.ListElementsProductPackageID, Constant.ListElementsTotal, listview, txt_total_sel_products, txt_totalprice_sel_prod, info_ll, no_item_added_ll, Addbutton, txt_product_qty, view_div));
        // In Automatic mode one row is the whole order, so the add button, amount field and
        // divider are hidden after the first add.
        if (order_type.equalsIgnoreCase("Automatic")) {
            Addbutton.setVisibility(View.GONE);
            txt_product_qty.setVisibility(View.GONE);
            view_div.setVisibility(View.GONE);
        } else {
            Addbutton.setVisibility(View.VISIBLE);
            txt_product_qty.setVisibility(View.VISIBLE);
            view_div.setVisibility(View.VISIBLE);
        }
        txt_total_sel_products.setText("Products Selected:- " + Constant.ListElementsProduct.size());
        // Same summing as in onCreate, over all rows including the new one.
        Double totalsum = 0.00;
        for (int i = 0; i < Constant.ListElementsTotal.size(); i++) {
            Double x = Double.parseDouble(Constant.ListElementsTotal.get(i));
            totalsum = totalsum + x;
        }
        txt_totalprice_sel_prod.setText("Rs. " + totalsum);
        // Hides the keyboard only when a view has focus, since the window token comes from that
        // view.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (checkval.equals("1")) {
            intent = new Intent(getApplicationContext(), HomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            intent = new Intent(getApplicationContext(), RetailDashboardActivity.class);
            intent.putExtra("listid", listid);
            intent.putExtra("beatidval", beatID);
            startActivity(intent);
            finish();
        }
    }
}

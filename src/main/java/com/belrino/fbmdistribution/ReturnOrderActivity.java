/*
 * Builds a return order one line at a time and sends it to the server. Stores, product types,
 * products, packages and reasons are loaded through AllPackageManager in onCreate and feed chained
 * pick dialogs: picking a type rebuilds the product dialog, and picking a product rebuilds the
 * package dialog. Add validates the fields, then serviceCall appends one entry to each of nine
 * parallel lists in Constant, which outlive this screen and are shown again on the next onCreate.
 * Submit turns those lists into JSON and runs three AsyncTasks in sequence (submit, beat refresh,
 * return-list refresh), which share one progressDialog.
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

import com.Adapter.ReturnOrderAdapter;
import com.android.db.AllBeatList;
import com.android.db.AllProductList;
import com.android.db.AllProductPackage;
import com.android.db.AllProductType;
import com.android.db.AllReasonType;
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
 * Only Addbutton and submit_data route to onClick below. Every other tappable view gets its own
 * anonymous listener in onCreate or inside the dialog callbacks.
 */
public class ReturnOrderActivity extends Activity implements View.OnClickListener{

    ListView listview;
    Context mContext;
    ImageView back_createorder,img_product_view;
    Button Addbutton;
    /**
     * Catalogue lists read once in onCreate. The product and package dialogs filter these in
     * memory, so they never change while the screen is open.
     */
    List<AllProductList> allProductLists;
    List<AllProductType> allProductTypes;
    List<AllProductPackage> allProductPackages;
    List<AllBeatList> allBeatLists;
    /**
     * The picker EditTexts both show the choice and act as the state the validators test. Only
     * empty versus non-empty text is checked, while the matching ids are kept in the String fields
     * below.
     */
    EditText ed_select_product,txt_product_qty,ed_select_product_type,ed_select_product_packaging,ed_retailer_name,ed_reason;
    /**
     * myDialog1 lists stores, myDialog2 product types and myDialog1_new reasons, and all three are
     * built once. myDialog3 (products) is rebuilt on every type pick, and myDialog5 (packages) on
     * every product pick.
     */
    private AlertDialog myDialog1,myDialog2,myDialog3,myDialog5,myDialog1_new;
    TextView submit_data,txt_total_sel_products,txt_totalprice_sel_prod;
    /**
     * Names and ids are kept as pairs of lists filled in the same loop, so the dialog index
     * `which` selects matching entries from both.
     */
    List<String> storeNames = new ArrayList<String>();
    List<String> storeIds = new ArrayList<String>();
    List<String> reasonTitles = new ArrayList<String>();
    List<String> reasonIds = new ArrayList<String>();
    List<String> productTypeNames = new ArrayList<String>();
    List<String> productTypeIds = new ArrayList<String>();
    ArrayAdapter<String> adapter,adapternew;
    private LinearLayout linear;
    ProgressDialog progressDialog;
    Intent intent;
    /**
     * Ids and prices of the current pick. product_package_price, not product_price, is the unit
     * price serviceCall multiplies by the quantity.
     */
    String checkval,product_package_id = "",product_package_price = "",product_package_name = "",
            product_type_id="",product_id="",reason_id="",product_price="";
    LinearLayout no_item_added_ll,info_ll;
    /**
     * store_id comes either from the store dialog or from the storeidval extra. remark is never
     * assigned after this and is sent as "". order_detail is filled just before the submit task
     * runs, and beat_date is passed to getEmployeeBeat.
     */
    String storeidvaldata,store_id="",remark="",order_detail="",beatID="",
            datebasebeatdata="",beat_date="";
    /**
     * Forwarded unchanged as the "listid" extra when going back to RetailDashboardActivity. It is
     * 1 when the launching intent has no listid_new extra.
     */
    int listid;
    List<DateBasedBeatData> dateBasedBeatDatas;

    ArrayList<String> listnew = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.return_order);
        // Stays null until TaskSubmitOrderData.onPreExecute creates it. The later tasks in the
        // chain dismiss that same instance.
        progressDialog=null;

        mContext = this;

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the ScrollView can still
        // bring the lower fields into view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ScrollView view = (ScrollView) findViewById(R.id.regScroll);
        // With FOCUS_BEFORE_DESCENDANTS and a focusable ScrollView, the scroll view takes focus
        // ahead of its EditTexts. The listener below keeps pulling focus back to it on touch, and
        // returning false lets the ScrollView scroll normally.
        view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // Setting on Touch Listener for handling the touch inside ScrollView
                v.requestFocusFromTouch();
                return false;
            }
        });

        // Only the first stored record counts. If there is no record, or its value is "1",
        // beat_date is "". Any other value is used as beat_date unchanged.
        dateBasedBeatDatas = new AllPackageManager(mContext).getDateBasedBeatDatas();

        if(dateBasedBeatDatas.size() != 0){
            datebasebeatdata = dateBasedBeatDatas.get(0).getDatebasebeatdata();
        }

        if(datebasebeatdata.equalsIgnoreCase("1")){
            beat_date = "";
        }else {
            beat_date = datebasebeatdata;
        }
        if(dateBasedBeatDatas.size() == 0){
            beat_date = "";
        }

        linear= (LinearLayout) findViewById(R.id.linear);
        txt_total_sel_products = (TextView) findViewById(R.id.txt_total_sel_products);
        txt_totalprice_sel_prod = (TextView) findViewById(R.id.txt_totalprice_sel_prod);
        img_product_view = (ImageView) findViewById(R.id.img_product_view);

        submit_data = (TextView)findViewById(R.id.submit_data);
        submit_data.setOnClickListener(this);

        // Each list is loaded once through its own AllPackageManager instance. The dialog lists
        // built from them below are never refreshed while the activity lives.
        allBeatLists = new AllPackageManager(mContext).getAllBeatLists();
        allProductTypes = new AllPackageManager(mContext).getAllProductTypes();
        allProductLists = new AllPackageManager(mContext).getAllProductLists();
        allProductPackages = new AllPackageManager(mContext).getAllProductPackages();
        allReasonTypes = new AllPackageManager(mContext).getAllReasonTypes();

        intent=getIntent();
        // checkval decides the mode. "1" means the store is picked in a dialog and back leads to
        // HomeActivity. Any other value fixes the store from storeidval and leads back to
        // RetailDashboardActivity.
        checkval=intent.getStringExtra("id");
        beatID = intent.getStringExtra("beatIdval");
        storeidvaldata=intent.getStringExtra("storeidval");
        listid=intent.getIntExtra("listid_new", 1);

        no_item_added_ll = (LinearLayout) findViewById(R.id.no_item_added_ll);
        info_ll = (LinearLayout) findViewById(R.id.info_ll);
        info_ll.setVisibility(View.GONE);
        listview = (ListView) findViewById(R.id.listView1);
        Addbutton = (Button)findViewById(R.id.Addbutton);
        Addbutton.setOnClickListener(this);


        // Lines left in Constant from an earlier visit are shown again, with the count and total
        // rebuilt from the stored strings. If a stored total fails to parse, the exception is
        // printed and onCreate carries on with the remaining setup.
        try {
            if(Constant.ListElementsProduct_return.size() != 0){
                no_item_added_ll.setBackgroundResource(0);
                info_ll.setVisibility(View.VISIBLE);
                // The adapter is given the shared Constant lists together with the count and total
                // views and both containers, the same arguments serviceCall passes after each add.
                listview.setAdapter(new ReturnOrderAdapter(mContext,Constant.ListElementsProduct_return,Constant.ListElementsProductType_return,
                        Constant.ListElementsProductPackageName_return,Constant.ListElementsProductQuantity_return,
                        Constant.ListElementsProductPackagePrice_return,Constant.ListElementsProductID_return,
                        Constant.ListElementsProductPackageID_return,Constant.ListElementsTotal_return,
                        Constant.ListElementsProduct_ReasonType_return,listview,txt_total_sel_products,
                        txt_totalprice_sel_prod,info_ll,no_item_added_ll));

                txt_total_sel_products.setText("Products Selected:- "+Constant.ListElementsProduct_return.size());
                Double totalsum = 0.0;
                // Sums the stored per-line totals. For example, "25.0" and "10.0" give totalsum
                // 35.0, shown as "Rs. 35.0".
                for(int i = 0 ; i < Constant.ListElementsTotal_return.size() ; i++){
                    Double x;
                    x = Double.parseDouble(Constant.ListElementsTotal_return.get(i));

                    totalsum = totalsum+x;
                }

                txt_totalprice_sel_prod.setText("Rs. "+totalsum);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        ed_select_product_type = (EditText)findViewById(R.id.ed_select_product_type);
        ed_select_product = (EditText)findViewById(R.id.ed_select_product);
        ed_select_product_packaging = (EditText)findViewById(R.id.ed_select_product_packaging);
        // Temporary product listener. It only warns while the type text is empty and does nothing
        // otherwise, until a type pick installs the real one.
        ed_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ed_select_product_type.getText().toString().trim().isEmpty()){
                    Toast.makeText(getApplicationContext(),"Please Select Product Type",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Temporary package listener with the same pattern. It is replaced once a product is
        // picked in myDialog3.
        ed_select_product_packaging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ed_select_product.getText().toString().trim().isEmpty()){
                    Toast.makeText(getApplicationContext(),"Please Select Product",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Titles and ids are added in the order of allReasonTypes, which keeps both lists aligned
        // with the dialog rows.
        for (int x = 0; x < allReasonTypes.size(); x++) {
            reasonTitles.add(allReasonTypes.get(x).getReason_title());
            reasonIds.add(allReasonTypes.get(x).getProduct_return_reason_id());
        }

        ArrayAdapter<String> dataAdapter1_new = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, reasonTitles);
        dataAdapter1_new.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ed_reason = (EditText)findViewById(R.id.ed_reason);

        // myDialog1_new is assigned a few lines below. That is before any click can arrive,
        // because taps are only delivered after onCreate returns.
        ed_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog1_new.show();
            }
        });

        AlertDialog.Builder builder1_new = new AlertDialog.Builder(this);
        builder1_new.setTitle("Select Reason:-");
        builder1_new.setAdapter(dataAdapter1_new, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // `which` indexes the adapter's backing list reasonTitles, so the same index is
                // valid in reasonIds.
                ed_reason.setText(reasonTitles.get(which));
                reason_id = reasonIds.get(which);
            }
        });
        builder1_new.setCancelable(true);
        myDialog1_new = builder1_new.create();


        for (int x = 0; x < allBeatLists.size(); x++) {
            storeNames.add(allBeatLists.get(x).getStore_name());
            storeIds.add(allBeatLists.get(x).getStore_id());
        }

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, storeNames);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ed_retailer_name = (EditText)findViewById(R.id.ed_retailer_name);

        // Shows the store dialog. The field is only visible in store-pick mode, see the checkval
        // branch further down.
        ed_retailer_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog1.show();
            }
        });

        AlertDialog.Builder builder11 = new AlertDialog.Builder(this);
        builder11.setTitle("Select Store:-");
        builder11.setAdapter(dataAdapter1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The store name goes to the field and its id to store_id, which
                // TaskSubmitOrderData sends.
                ed_retailer_name.setText(storeNames.get(which));
                store_id = storeIds.get(which);
            }
        });
        builder11.setCancelable(true);
        myDialog1 = builder11.create();



        // Product type names and ids are filled in catalogue order and stay aligned for the type
        // dialog.
        for (int x = 0; x < allProductTypes.size(); x++) {
            productTypeNames.add(allProductTypes.get(x).getName());
            productTypeIds.add(allProductTypes.get(x).getProduct_type_id());
        }

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, productTypeNames);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ed_select_product_type = (EditText)findViewById(R.id.ed_select_product_type);

        ed_select_product_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog2.show();
            }
        });

        AlertDialog.Builder builder21 = new AlertDialog.Builder(this);
        builder21.setTitle("Select Product Type:-");
        builder21.setAdapter(dataAdapter2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a type clears the product text, so validateProduct fails until a product
                // of the new type is picked.
                ed_select_product_type.setText(productTypeNames.get(which));
                product_type_id = productTypeIds.get(which);

                ed_select_product.setText("");

                final List<String> productNames = new ArrayList<String>();
                final List<String> productIds = new ArrayList<String>();
                final List<String> productPrices = new ArrayList<String>();
                final List<String> productImage = new ArrayList<String>();

                // Keeps only products whose type id equals the chosen one, ignoring case, in
                // catalogue order. For a type id "3", each product reporting "3" adds one aligned
                // entry to all four lists. An empty id selects nothing.
                for (int x = 0; x < allProductLists.size(); x++) {
                    if(!product_type_id.equalsIgnoreCase("") && product_type_id.equalsIgnoreCase(allProductLists.get(x).getProduct_type_id())){
                        productNames.add(allProductLists.get(x).getName());
                        productIds.add(allProductLists.get(x).getProduct_id());
                        productImage.add(allProductLists.get(x).getProduct_image_url());
                        productPrices.add(allProductLists.get(x).getPrice());
                    }
                }

                // Adapter over the filtered names only. Its positions match productIds,
                // productPrices and productImage.
                ArrayAdapter<String> dataAdapter31 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, productNames);
                dataAdapter31.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // This replaces the placeholder listener set in onCreate. It captures
                // productNames for the type just chosen, so the product dialog always lists that
                // type's products. Choosing another type replaces both the listener and myDialog3.
                ed_select_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ed_select_product_type.getText().toString().trim().isEmpty()){
                            Toast.makeText(getApplicationContext(),"Please Select Product Type",Toast.LENGTH_LONG).show();
                        }else {
                            if(productNames.size() != 0){
                                myDialog3.show();
                            }else {
                                Toast.makeText(getApplicationContext(),"No Product available!",Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                });

                AlertDialog.Builder builder3 = new AlertDialog.Builder(ReturnOrderActivity.this);
                builder3.setTitle("Select Product:-");
                // Picking a product records its id and price, clears the package text, then
                // rebuilds the package list, listener and dialog for this product.
                builder3.setAdapter(dataAdapter31, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ed_select_product.setText(productNames.get(which));
                        product_id = productIds.get(which);

                        product_price = productPrices.get(which);

                        ed_select_product_packaging.setText("");

                        final List<String> packageNames = new ArrayList<String>();
                        final List<String> packageIds = new ArrayList<String>();
                        final List<String> packagePrices = new ArrayList<String>();

                        // Same filtering for packages, matched on product id and ignoring case. A
                        // product with no package rows leaves packageNames empty, and the new
                        // listener then shows "No Package available!".
                        for (int x = 0; x < allProductPackages.size(); x++) {
                            if(!product_id.equalsIgnoreCase("") && product_id.equalsIgnoreCase(allProductPackages.get(x).getProduct_id())){
                                packageNames.add(allProductPackages.get(x).getPackaging_name());
                                packageIds.add(allProductPackages.get(x).getProduct_packaging_id());
                                packagePrices.add(allProductPackages.get(x).getPrice());
                            }
                        }

                        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_v, packageNames);
                        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        // Replaces the package listener again on every product pick. It captures
                        // this product's packageNames, so myDialog5 and the list it checks always
                        // match.
                        ed_select_product_packaging.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(ed_select_product.getText().toString().trim().isEmpty()){
                                    Toast.makeText(getApplicationContext(),"Please Select Product",Toast.LENGTH_LONG).show();
                                }else {

                                    if(packageNames.size() != 0){
                                        myDialog5.show();
                                    }else {
                                        Toast.makeText(getApplicationContext(),"No Package available!",Toast.LENGTH_LONG).show();
                                    }


                                }

                            }
                        });

                        AlertDialog.Builder builder5 = new AlertDialog.Builder(ReturnOrderActivity.this);
                        builder5.setTitle("Select Product Package:-");
                        builder5.setAdapter(dataAdapter3, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The package id and price saved here are what serviceCall stores
                                // for the line, and that price becomes the unit price.
                                ed_select_product_packaging.setText(packageNames.get(which));
                                product_package_name = packageNames.get(which);
                                product_package_id = packageIds.get(which);
                                product_package_price = packagePrices.get(which);


                            }
                        });
                        builder5.setCancelable(true);
                        myDialog5 = builder5.create();

                        // Shows the default package image first. It is replaced only when the
                        // product URL is neither empty nor the literal text "null", in which case
                        // the image is loaded at 200x200, centered inside, with the default image
                        // as placeholder.
                        img_product_view.setBackgroundResource(0);
                        Picasso.with(getApplicationContext()).load(R.drawable.pkg_img)
                                .into(img_product_view);


                        if(!productImage.get(which).equalsIgnoreCase("") && !productImage.get(which).equalsIgnoreCase("null")){

                            img_product_view.setBackgroundResource(0);
                            Picasso.with(getApplicationContext()).load(productImage.get(which)).centerInside()
                                    .placeholder(R.drawable.pkg_img).resize(200,200).into(img_product_view);
                        }
                    }
                });
                builder3.setCancelable(true);
                myDialog3 = builder3.create();

            }
        });
        builder21.setCancelable(true);
        myDialog2 = builder21.create();


        // In store-pick mode the field is shown. Otherwise storeidval fills both the hidden field
        // and store_id, so validateRetailer passes without a pick.
        if(checkval.equals("1"))
        {
            ed_retailer_name.setVisibility(View.VISIBLE);
        }
        else
        {
            ed_retailer_name.setText(storeidvaldata);
            ed_retailer_name.setVisibility(View.GONE);
            store_id = storeidvaldata;
        }

        txt_product_qty = (EditText)findViewById(R.id.txt_product_qty);

        back_createorder = (ImageView)findViewById(R.id.back_createorder);
        // Uses the same routing as onBackPressed and the final success step: HomeActivity in
        // store-pick mode, otherwise RetailDashboardActivity with listid and beatidval.
        back_createorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(checkval.equals("1"))
                {
                    intent = new Intent(getApplicationContext(),HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    intent = new Intent(getApplicationContext(),RetailDashboardActivity.class);
                    intent.putExtra("listid", listid);
                    intent.putExtra("beatidval", beatID);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    /**
     * Each of these validators toasts and returns false when its field, trimmed, is empty. onClick
     * chains them with ||, so only the first failure is reported.
     */
    private boolean validateRetailer() {

        boolean valid = true;

        if (ed_retailer_name.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(),"Please Select Store",Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;

    }

    private boolean validateProductType() {

        boolean valid = true;

        if (ed_select_product_type.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(),"Please Select Product Type",Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;

    }

    private boolean validateProduct() {

        boolean valid = true;

        if (ed_select_product.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(),"Please Select Product",Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;

    }

    private boolean validateProductPackage() {

        boolean valid = true;

        if (ed_select_product_packaging.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(),"Please Select Product Package",Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;

    }

    private boolean validateReasonType() {

        boolean valid = true;

        if (ed_reason.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(),"Please Select Reason",Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;

    }

    /**
     * The text is rejected when it is empty, exactly "." or any zero, such as "0", "0.0" or "00".
     * Any other text reaches Double.parseDouble in serviceCall.
     */
    private boolean validateQuantity() {

        // valid starts false and only the non-zero branch sets it. For example, "0.00" parses to 0
        // and is rejected, while "2.5" passes.
        boolean valid = false;

        if (txt_product_qty.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(),"Please Enter Quantity",Toast.LENGTH_LONG).show();
        }else {
            if (txt_product_qty.getText().toString().equalsIgnoreCase(".")){
                Toast.makeText(getApplicationContext(),"Please Enter Quantity",Toast.LENGTH_SHORT).show();

            }else {
                if (Double.parseDouble(txt_product_qty.getText().toString()) == 0){
                    Toast.makeText(getApplicationContext(),"Please Enter Quantity",Toast.LENGTH_SHORT).show();

                }else {
                    valid = true;
                }
            }
        }
        return valid;

    }

    /**
     * Builds a new, non-cancelable dialog on each call, so Back cannot dismiss it while the task
     * chain runs. It has a transparent window stretched to full size, and the message is drawn 1.3
     * times larger in black.
     */
    public ProgressDialog initProgressDialog() {
        String s = "Please wait...";

        SpannableString ss2 = new SpannableString(s);
        ss2.setSpan(new RelativeSizeSpan(1.3f), 0, ss2.length(), 0);
        ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, ss2.length(), 0);

        ProgressDialog progressDialog = null;
        progressDialog = new ProgressDialog(mContext,android.R.style.Theme_DeviceDefault_Light_Dialog);
        Window window = progressDialog.getWindow();
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ));
        progressDialog.setMessage(ss2);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return progressDialog;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.Addbutton:

                // Checked in order: store, type, product, package, reason, quantity. serviceCall
                // runs only when all pass, and its result is not used.
                if (!validateRetailer() || !validateProductType() || !validateProduct() || !validateProductPackage() || !validateReasonType() || !validateQuantity()) {

                } else {

                    if (serviceCall()) {

                    }
                }
                break;

            case R.id.submit_data:

                // Submit checks only the store. An empty set of lines is caught inside
                // serviceCallSubmitOrderData.
                if (!validateRetailer()) {

                } else {

                    if (serviceCallSubmitOrderData()) {

                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns true on every path. Offline, or with no lines, nothing is sent and the Constant
     * lists stay as they are.
     */
    private boolean  serviceCallSubmitOrderData() {
        if (new ConnectionDetector(this).isConnectingToInternet()) {

            try {


                if(Constant.ListElementsProduct_return.size() != 0)
                {
                    // One object per line, read at the same index i from four of the parallel
                    // lists, so those lists must stay aligned. For example, one line gives
                    // [{"product_id":"12","product_packaging_id":"4","qty":"2","product_return_reason":"7"}],
                    // with every value kept as a string.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < Constant.ListElementsProduct_return.size() ; i++){
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("product_id", Constant.ListElementsProductID_return.get(i));
                        jsonObject.put("product_packaging_id", Constant.ListElementsProductPackageID_return.get(i));
                        jsonObject.put("qty", Constant.ListElementsProductQuantity_return.get(i));
                        jsonObject.put("product_return_reason", Constant.ListElementsProduct_ReasonType_return.get(i));

                        jsonArray.put(jsonObject);
                    }

                    order_detail = jsonArray.toString();
                    Log.i("json string",""+order_detail);

                    // Starts the chain. Each later step is started from the previous task's
                    // onPostExecute.
                    new TaskSubmitOrderData().execute();

                }
                else
                {
                    Toast.makeText(this,"Please add Order!",Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // Offline branch: the snackbar shows red action text and a yellow message, and nothing
            // is queued.
            Snackbar snackbar = Snackbar.make(linear, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
        return true;
    }


    /**
     * First step of the submit chain. It posts store_id, remark and order_detail, then on success
     * clears the local lines and hands off to TaskgetEmployeeBeatData.
     */
    public class TaskSubmitOrderData extends AsyncTask<String, Void, Void>{
        String responseString = "";

        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Stored in the activity field, not a local, so TaskgetEmployeeBeatData and
                // TaskgetReturnOrderList can dismiss it later.
                progressDialog = initProgressDialog();
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(String... params) {

            try {

                // If the call throws, responseString stays "", and onPostExecute takes the else
                // branch.
                responseString = new AllPackageManager(ReturnOrderActivity.this).addReturnOrder("addReturnOrder", store_id, remark, order_detail);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // "100" is the value this task and the next two treat as success. Anything else is
            // shown to the user as the message.
            if (responseString.equals("100")) {
                // The return is on the server now, so its items go at once: a later step that
                // fails must not leave them to be sent again.
                Constant.ListElementsProduct_return.clear();
                Constant.ListElementsProductID_return.clear();
                Constant.ListElementsProductPackageName_return.clear();
                Constant.ListElementsProductPackageID_return.clear();
                Constant.ListElementsProductType_return.clear();
                Constant.ListElementsProductQuantity_return.clear();
                Constant.ListElementsProductPackagePrice_return.clear();
                Constant.ListElementsTotal_return.clear();
                Constant.ListElementsProduct_ReasonType_return.clear();
                ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
                new TaskgetEmployeeBeatData().execute();

            } else {
                // On failure the dialog is dismissed and the Constant lines are kept, so Submit
                // can send them again.
                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(linear, ""+responseString, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        }
    }

    /**
     * Filled in onCreate. The reason dialog keeps titles and ids in matching order in
     * reasonTitles and reasonIds.
     */
    List<AllReasonType> allReasonTypes;
    /**
     * Second step. It refreshes the beat for beat_date while progressDialog is still showing, and
     * moves on only on "100" with a connection.
     */
    public class TaskgetEmployeeBeatData extends AsyncTask<String, Void, Void>{
        String responseString = "";

        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... params) {

            try {

                responseString = new AllPackageManager(ReturnOrderActivity.this).getEmployeeBeat("getEmployeeBeat", beat_date);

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
                    // Connectivity is checked again before the last request. If it is gone, the
                    // chain stops here and the dialog is dismissed.
                    if (new ConnectionDetector(ReturnOrderActivity.this).isConnectingToInternet()) {
                        new TaskgetReturnOrderList().execute();
                    }
                    else
                    {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();

                    }

                } else {
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(linear, ""+responseString, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last step. It reloads the return order list, ends the wait and leaves the screen on success.
     */
    public class TaskgetReturnOrderList extends AsyncTask<String, Void, Void>{
        String responseString = "";

        String s = "Please wait...";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... params) {

            try {

                responseString = new AllPackageManager(ReturnOrderActivity.this).getAllReturnOrderList("returnOrderList");

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Dismissed before branching, so both outcomes of this last step end the wait.
                progressDialog.dismiss();
                if (responseString.equals("100")) {
                    if (new ConnectionDetector(ReturnOrderActivity.this).isConnectingToInternet()) {
                        Toast.makeText(getApplicationContext(),"Return Order has been submitted successfully!",Toast.LENGTH_LONG).show();

                        // Same routing as the back button. finish() removes this screen after the
                        // next one starts.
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
                    else
                    {
                        Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();

                    }

                } else {

                    Snackbar snackbar = Snackbar.make(linear, ""+responseString, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the current pick as one line and redraws the list. The total is quantity times
     * package price, formatted with "#.##" and US symbols so the decimal point is always "." when
     * re-parsed. For example, "3" times "3.333" gives 9.999, which formats to "10" and is stored
     * as "10.0".
     */
    private boolean serviceCall(){

        // reason_id holds the reason id chosen in the reason dialog; it is stored per line item
        // and sent as product_return_reason on submit.
        String reason_id_val = reason_id;

        String retailername = ed_retailer_name .getText().toString();
        String product = ed_select_product.getText().toString();
        String product_type = ed_select_product_type.getText().toString();
        String product_qty = txt_product_qty.getText().toString();
        String product_id_val = product_id;
        String product_price_val = product_package_price;
        String product_package_name = ed_select_product_packaging.getText().toString();
        String product_package_id_val = product_package_id;

        Double total = Double.parseDouble(product_qty) * Double.parseDouble(product_price_val);
        DecimalFormat decimalFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        String total_value = Double.toString(Double.valueOf(decimalFormat.format(total)));

        info_ll.setVisibility(View.VISIBLE);
        no_item_added_ll.setBackgroundResource(0);

        Picasso.with(getApplicationContext()).load(R.drawable.pkg_img).into(img_product_view);


        // Every Add appends to all nine lists, which keeps them index-aligned for the adapter and
        // the JSON built on submit.
        Constant.ListElementsProductType_return.add(product_type);
        Constant.ListElementsProduct_return.add(product);
        Constant.ListElementsProductPackageName_return.add(product_package_name);
        Constant.ListElementsProductPackageID_return.add(product_package_id_val);
        Constant.ListElementsProductQuantity_return.add(product_qty);
        Constant.ListElementsProductPackagePrice_return.add(product_price_val);
        Constant.ListElementsTotal_return.add(total_value);
        Constant.ListElementsProductID_return.add(product_id_val);
        Constant.ListElementsProduct_ReasonType_return.add(reason_id_val);

        // The store and type are kept, so the next line can reuse them and the product dialog
        // still lists this type. The product, package, reason and quantity text must be entered
        // again before validation passes.
        ed_reason.setText("");
        txt_product_qty.setText("");
        ed_select_product.setText("");
        ed_select_product_packaging.setText("");
        product_id = "";
        product_price = "";

        Double totalsum = 0.0;


        // A new adapter is set on each add instead of notifying the old one. It receives the same
        // shared lists.
        listview.setAdapter(new ReturnOrderAdapter(mContext,Constant.ListElementsProduct_return,Constant.ListElementsProductType_return,
                Constant.ListElementsProductPackageName_return,Constant.ListElementsProductQuantity_return,
                Constant.ListElementsProductPackagePrice_return,Constant.ListElementsProductID_return,
                Constant.ListElementsProductPackageID_return,Constant.ListElementsTotal_return,
                Constant.ListElementsProduct_ReasonType_return,listview,txt_total_sel_products,
                txt_totalprice_sel_prod,info_ll,no_item_added_ll));


        txt_total_sel_products.setText("Products Selected:- "+Constant.ListElementsProduct_return.size());

        // Rebuilt from all stored totals, not by adding the new line to the shown sum, so the
        // figure always matches the lists.
        for(int i = 0 ; i < Constant.ListElementsTotal_return.size() ; i++){
            Double x;
            x = Double.parseDouble(Constant.ListElementsTotal_return.get(i));

            totalsum = totalsum+x;
        }

        txt_totalprice_sel_prod.setText("Rs. "+totalsum);

        // Hides the keyboard only when a view has focus, since the window token is read from that
        // view.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return true;
    }
    /**
     * Routes the same way as the back image. The Constant lines are not cleared, so they reappear
     * on the next visit.
     */
    @Override
    public void onBackPressed() {

        if(checkval.equals("1"))
        {
            intent = new Intent(getApplicationContext(),HomeActivity.class);
            startActivity(intent);
            finish();
        }
        else
        {
            intent = new Intent(getApplicationContext(),RetailDashboardActivity.class);
            intent.putExtra("listid", listid);
            intent.putExtra("beatidval", beatID);
            startActivity(intent);
            finish();
        }

    }

}

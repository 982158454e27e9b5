/*
 * Sends form posts to one server address and mirrors the JSON replies into local greenDAO tables
 * for orders, return orders, products, packages, product types, reasons, store categories and beat
 * stores. Each request method takes the session token of the first stored user, packs its
 * arguments as multipart text parts, posts them to Constant.BASEURL through
 * ServerCalls.makeConnection and passes the reply to its matching parse method. A parse method
 * accepts a reply only when it is a JSON object whose responseCode is "100"; list replies then
 * empty and refill their tables. All methods share the responseString field as their result slot,
 * and the load methods read whole tables back, closing the database after each read.
 */
package com.manager;

import android.content.Context;
import android.util.Log;

import com.android.db.AllBeatList;
import com.android.db.AllBeatListDao;
import com.android.db.AllProductList;
import com.android.db.AllProductListDao;
import com.android.db.AllProductPackage;
import com.android.db.AllProductPackageDao;
import com.android.db.AllProductType;
import com.android.db.AllProductTypeDao;
import com.android.db.AllReasonType;
import com.android.db.AllReasonTypeDao;
import com.android.db.AllStoreCategories;
import com.android.db.AllStoreCategoriesDao;
import com.android.db.CheckINList;
import com.android.db.CheckINListDao;
import com.android.db.DaoSession;
import com.android.db.DateBasedBeatData;
import com.android.db.DateBasedBeatDataDao;
import com.android.db.MyOrderDetailList;
import com.android.db.MyOrderDetailListDao;
import com.android.db.MyOrderList;
import com.android.db.MyOrderListDao;
import com.android.db.OrderDetailList;
import com.android.db.OrderDetailListDao;
import com.android.db.OrderList;
import com.android.db.OrderListDao;
import com.android.db.ReturnOrderDetailList;
import com.android.db.ReturnOrderDetailListDao;
import com.android.db.ReturnOrderList;
import com.android.db.ReturnOrderListDao;
import com.android.db.StoreOrderHistory;
import com.android.db.StoreOrderHistoryDao;
import com.android.db.TimeDuration;
import com.android.db.TimeDurationDao;
import com.android.db.User;
import com.android.db.UserLocationDetail;
import com.android.db.UserLocationDetailDao;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import utils.Constant;

/**
 * Relies on BaseManager only for its static getDBSessoin; no DaoSession is held in a field, so
 * every database method opens its own session and closes its database before returning.
 */
public class AllPackageManager extends BaseManager {

    /**
     * Shared result slot for every method on this instance. A request method stores the raw reply
     * here and its parser then overwrites it with "100", a server message or a fixed text; a parse
     * that throws before any assignment returns whatever the slot already holds.
     */
    String responseString = "";
    /**
     * Used for SignUpManager lookups and for getDBSessoin; nothing is fetched when the object is
     * built.
     */
    Context context;

    /**
     * Keeps the context only; the first network call or table read uses it.
     */
    public AllPackageManager(Context context) {
        this.context = context;
    }


    /**
     * Posts one text part, param, and returns the outcome of parsegetAllReturnOrderList. Every
     * request in this class goes to the same Constant.BASEURL, so the posted parts are all that
     * tell the calls apart.
     */
    public String getAllReturnOrderList(String param) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            // Requires at least one stored user: with an empty list, get(0) throws
            // IndexOutOfBoundsException, which the UnsupportedEncodingException catch below does
            // not handle, so it reaches the caller and no request is sent.
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            // serviceUrl is only written to the log; the post below uses the bare Constant.BASEURL
            // with the multipart body, not this query string.
            serviceUrl = Constant.BASEURL + "&param=" + param;
            Log.i("responstring", "ReturnOrderList serviceUrl-->" + serviceUrl);

            // The StringBody constructor is what can throw UnsupportedEncodingException; if it
            // does, no request is made and the parser gets whatever value responseString last
            // held.
            reqEntity.addPart("param", new StringBody(param));

            // The raw reply, null included, is stored in the shared field and then passed to the
            // parser. When the parser fails before assigning a result, it returns this raw reply.
            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The parser runs even after an encoding failure, so the caller always gets a string from
        // the shared field, never an exception from this step.
        return parsegetAllReturnOrderList(responseString);
    }

    /**
     * Returns "100" after refilling ReturnOrderList and ReturnOrderDetailList from the
     * responseData array. For any other code it returns the server's responseData message. It
     * returns "Received data is not compatible." when the reply is not a JSON object or has no
     * responseCode, and "Please check your internet connection." for a null reply.
     */
    public String parsegetAllReturnOrderList(String jsonResponse) {
        JSONArray jsa1;
        ReturnOrderList returnOrderList;
        ReturnOrderDetailList returnOrderDetailList;

        // A fresh session for this call; the finally block closes the databases behind both DAOs,
        // so nothing from this session is reused.
        DaoSession daoSession = getDBSessoin(context);
        // Both tables are emptied only once the reply carries the success code, so a null or error
        // reply keeps the previous data.
        ReturnOrderListDao returnOrderListDao = daoSession.getReturnOrderListDao();
        // Both DAOs come from the same session and are used only inside this method.
        ReturnOrderDetailListDao returnOrderDetailListDao = daoSession.getReturnOrderDetailListDao();
        try {
            // Only a null reply takes the final else branch. For example, makeConnection returning
            // null produces "Please check your internet connection." without touching the tables.
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                // nextValue reads just the first JSON value to classify the reply: a top-level
                // array or a bare string takes the not-compatible branch. An empty reply makes
                // nextValue throw, and the catch then returns the field's current value, which is
                // that same empty string.
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        // getString turns a numeric value into text, so both "responseCode":100
                        // and "responseCode":"100" pass the test below.
                        String responseCode = jsonObject.getString("responseCode");
                        // Only the exact text 100 counts as success; the case-insensitive compare
                        // makes no difference for digits.
                        if (responseCode.equalsIgnoreCase("100")) {
                            daoSession.getReturnOrderListDao().deleteAll();      //delete all table data
                            daoSession.getReturnOrderDetailListDao().deleteAll();      //delete all table data
                            // The success code is stored before any rows are parsed. If the loop
                            // later throws, the method still returns "100", and the cleared tables
                            // hold only the orders written before the failure.
                            responseString = responseCode;
                            // getJSONArray throws when responseData is missing or not an array; by
                            // then both tables are already empty, so the result is "100" with no
                            // rows.
                            JSONArray jsarray1 = jsonObject.getJSONArray("responseData");
                            Log.i("responseString", "jsarray1.length()=" + jsarray1.length());

                            for (int i = 0; i < jsarray1.length(); i++) {
                                Log.i("inside loop", "" + i);
                                JSONObject jsonObject1 = jsarray1.getJSONObject(i);
                                // optString gives an empty string for a missing key, so absent
                                // order fields become blank columns instead of stopping the
                                // import.
                                String damage_order_id = jsonObject1.optString("damage_order_id");
                                String store_id = jsonObject1.optString("store_id");
                                String store_name = jsonObject1.optString("store_name");
                                String store_address = jsonObject1.optString("store_address");
                                String damage_order_date = jsonObject1.optString("damage_order_date");
                                String order_value = jsonObject1.optString("order_value");
                                String emp_name = jsonObject1.optString("emp_name");
                                String is_default = jsonObject1.optString("is_default");

                                // order_detail must be present on every order: if it is absent,
                                // getJSONArray throws, the current order gets no header row, and
                                // later orders are skipped.
                                jsa1 = jsonObject1.getJSONArray("order_detail");
                                for (int j = 0; j < jsa1.length(); j++) {
                                    JSONObject jsonObject2 = jsa1.getJSONObject(j);
                                    String product_id = jsonObject2.optString("product_id");
                                    String product_packaging_id = jsonObject2.optString("product_packaging_id");
                                    String qty = jsonObject2.optString("qty");
                                    String rate = jsonObject2.optString("rate");
                                    String product_name = jsonObject2.optString("product_name");
                                    String packaging_name = jsonObject2.optString("packaging_name");

                                    // The first argument is the outer index i, not j, so all
                                    // detail rows of one order share it. With two orders of three
                                    // and two lines, the five rows carry 0, 0, 0, 1, 1, and
                                    // damage_order_id repeats the parent's id on each.
                                    returnOrderDetailList = new ReturnOrderDetailList(i, damage_order_id, product_id, product_packaging_id,
                                            qty, rate, product_name, packaging_name);
                                    returnOrderDetailListDao.insertOrReplace(returnOrderDetailList);
                                }

                                // The header row is written after its detail rows, using the same
                                // index i and damage_order_id that those rows carry.
                                returnOrderList = new ReturnOrderList(i, damage_order_id, store_id, store_name, store_address, damage_order_date, order_value, emp_name, is_default);
                                returnOrderListDao.insertOrReplace(returnOrderList);
                            }
                        } else {
                            // For any other code, responseData is read as a message string. If it
                            // is missing, getString throws and the catch returns the raw reply
                            // still stored in the field; the tables are left unchanged.
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        // A JSON object without responseCode is rejected without clearing either
                        // table.
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
        } catch (Exception e1) {
            // Exceptions are only printed; the return after the finally block reports whatever
            // responseString holds at that point.
            e1.printStackTrace();
        } finally {
            // Runs on every path, success included, so the DAOs from this call must not be used
            // after the method returns.
            returnOrderListDao.getDatabase().close();
            returnOrderDetailListDao.getDatabase().close();
        }
        return responseString;
    }

    /**
     * Same request shape and user-token rule as getAllReturnOrderList; the reply goes to
     * parsegetAllMyOrderList.
     */
    public String getAllMyOrderList(String param) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            serviceUrl = Constant.BASEURL + "&param=" + param;
            Log.i("responstring", "MyorderList serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return parsegetAllMyOrderList(responseString);
    }

    /**
     * Same flow as parsegetAllReturnOrderList, with orders keyed by distributor_order_id and
     * written to the MyOrder tables. Tables are cleared on the success code, and a failure after
     * it still returns "100".
     */
    public String parsegetAllMyOrderList(String jsonResponse) {
        JSONArray jsa1;
        MyOrderList myOrderList;
        MyOrderDetailList myOrderDetailList;

        DaoSession daoSession = getDBSessoin(context);
        // The MyOrder tables are touched only through these two DAOs and only after the success
        // check below.
        MyOrderListDao myOrderListDao = daoSession.getMyOrderListDao();
        MyOrderDetailListDao myOrderDetailListDao = daoSession.getMyOrderDetailListDao();
        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        // Both MyOrder tables are cleared here, before responseData is confirmed
                        // to be an array; a success reply without that array leaves them empty.
                        if (responseCode.equalsIgnoreCase("100")) {
                            daoSession.getMyOrderListDao().deleteAll();      //delete all table data
                            daoSession.getMyOrderDetailListDao().deleteAll();      //delete all table data
                            responseString = responseCode;
                            JSONArray jsarray1 = jsonObject.getJSONArray("responseData");
                            Log.i("responseString", "jsarray1.length()=" + jsarray1.length());

                            for (int i = 0; i < jsarray1.length(); i++) {
                                Log.i("inside loop", "" + i);
                                JSONObject jsonObject1 = jsarray1.getJSONObject(i);
                                // distributor_order_id is the value that both the header row and
                                // every detail row of this order receive.
                                String distributor_order_id = jsonObject1.optString("distributor_order_id");
                                String is_default = jsonObject1.optString("is_default");
                                String order_status = jsonObject1.optString("order_status");
                                String store_id = jsonObject1.optString("store_id");
                                String store_name = jsonObject1.optString("store_name");
                                String store_address = jsonObject1.optString("store_address");
                                String order_date = jsonObject1.optString("order_date");
                                String order_value = jsonObject1.optString("order_value");
                                String emp_name = jsonObject1.optString("emp_name");

                                // A missing order_detail array throws at this point, so the
                                // current order and all later orders are skipped.
                                jsa1 = jsonObject1.getJSONArray("order_detail");
                                for (int j = 0; j < jsa1.length(); j++) {
                                    JSONObject jsonObject2 = jsa1.getJSONObject(j);
                                    String product_id = jsonObject2.optString("product_id");
                                    String product_packaging_id = jsonObject2.optString("product_packaging_id");
                                    String qty = jsonObject2.optString("qty");
                                    String rate = jsonObject2.optString("rate");
                                    String product_name = jsonObject2.optString("product_name");
                                    String packaging_name = jsonObject2.optString("packaging_name");

                                    // As in the return-order import, the outer index i goes first,
                                    // so every line of one order carries the same value and its
                                    // parent's distributor_order_id.
                                    myOrderDetailList = new MyOrderDetailList(i, distributor_order_id, product_id, product_packaging_id,
                                            qty, rate, product_name, packaging_name);
                                    myOrderDetailListDao.insertOrReplace(myOrderDetailList);
                                }

                                // Written after the detail loop; an order whose detail array fails
                                // to parse never gets a header row.
                                myOrderList = new MyOrderList(i, distributor_order_id, is_default, order_status, store_id, store_name, store_address, order_date, order_value, emp_name);
                                myOrderListDao.insertOrReplace(myOrderList);
                            }
                        } else {
                            // A non-success reply keeps both tables as they were and returns the
                            // server's message text.
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // Closing happens in finally, so the database is closed even after an exception
            // partway through the import.
            myOrderListDao.getDatabase().close();
            myOrderDetailListDao.getDatabase().close();
        }
        return responseString;
    }

    /**
     * Posts the same single param part as getAllMyOrderList and reads the same order layout; only
     * the parser, and therefore the target tables, differ.
     */
    public String getAllOrderList(String param) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            serviceUrl = Constant.BASEURL + "&param=" + param;
            Log.i("responstring", "orderList serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The result is whatever parsegetAllOrderList leaves in the shared field.
        return parsegetAllOrderList(responseString);
    }

    /**
     * Reads the same field layout as parsegetAllMyOrderList but fills the OrderList tables. Both
     * tables are emptied once the reply carries the success code.
     */
    public String parsegetAllOrderList(String jsonResponse) {
        JSONArray jsa1;
        OrderList orderList;
        OrderDetailList orderDetailList;

        DaoSession daoSession = getDBSessoin(context);
        // These DAOs back the OrderList and OrderDetailList tables that getOrderLists and
        // getOrderDetailLists read later.
        OrderListDao orderListDao = daoSession.getOrderListDao();
        OrderDetailListDao orderDetailListDao = daoSession.getOrderDetailListDao();
        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        // Both order tables are cleared only on the success code; error replies
                        // leave the last good import in place.
                        if (responseCode.equalsIgnoreCase("100")) {
                            daoSession.getOrderListDao().deleteAll();      //delete all table data
                            daoSession.getOrderDetailListDao().deleteAll();      //delete all table data
                            responseString = responseCode;
                            JSONArray jsarray1 = jsonObject.getJSONArray("responseData");
                            Log.i("responseString", "jsarray1.length()=" + jsarray1.length());

                            for (int i = 0; i < jsarray1.length(); i++) {
                                Log.i("inside loop", "" + i);
                                JSONObject jsonObject1 = jsarray1.getJSONObject(i);
                                String distributor_order_id = jsonObject1.optString("distributor_order_id");
                                String is_default = jsonObject1.optString("is_default");
                                String order_status = jsonObject1.optString("order_status");
                                String store_id = jsonObject1.optString("store_id");
                                String store_name = jsonObject1.optString("store_name");
                                String store_address = jsonObject1.optString("store_address");
                                String order_date = jsonObject1.optString("order_date");
                                String order_value = jsonObject1.optString("order_value");
                                String emp_name = jsonObject1.optString("emp_name");

                                // The detail array is required per order, exactly as in the other
                                // two order imports.
                                jsa1 = jsonObject1.getJSONArray("order_detail");
                                for (int j = 0; j < jsa1.length(); j++) {
                                    JSONObject jsonObject2 = jsa1.getJSONObject(j);
                                    String product_id = jsonObject2.optString("product_id");
                                    String product_packaging_id = jsonObject2.optString("product_packaging_id");
                                    String qty = jsonObject2.optString("qty");
                                    String rate = jsonObject2.optString("rate");
                                    String product_name = jsonObject2.optString("product_name");
                                    String packaging_name = jsonObject2.optString("packaging_name");

                                    // Each line takes the order's index i and
                                    // distributor_order_id, which together are what tie it to its
                                    // header row in the stored data.
                                    orderDetailList = new OrderDetailList(i, distributor_order_id, product_id, product_packaging_id,
                                            qty, rate, product_name, packaging_name);
                                    orderDetailListDao.insertOrReplace(orderDetailList);
                                }

                                // insertOrReplace writes the header after its lines; an exception
                                // in the line loop leaves this order without a header.
                                orderList = new OrderList(i, distributor_order_id, is_default, order_status, store_id, store_name, store_address, order_date, order_value, emp_name);
                                orderListDao.insertOrReplace(orderList);
                            }
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // Both closes run even when the import stopped partway.
            orderListDao.getDatabase().close();
            orderDetailListDao.getDatabase().close();
        }
        return responseString;
    }

    /**
     * Posts param and offlinecheckIn_detail as two text parts and returns a status string. Nothing
     * is written to or removed from local tables here, so any stored check-in rows stay as they
     * are whatever the outcome.
     */
    public String SubmitofflinecheckIn(String param, String offlinecheckIn_detail) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            // Both values are appended to the logged URL unencoded; only the multipart body
            // reaches the server.
            serviceUrl = Constant.BASEURL + "&param=" + param + "&offlinecheckIn_detail=" + offlinecheckIn_detail;
            Log.i("responstring", "offlinecheckIn serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));
            // The detail value is sent as one text part exactly as the caller built it; this
            // method neither parses nor checks it.
            reqEntity.addPart("offlinecheckIn_detail", new StringBody(offlinecheckIn_detail));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The result is one of the four strings produced by parseSubmitofflinecheckInData.
        return parseSubmitofflinecheckInData(responseString);
    }

    /**
     * Status-only parser with no database access: "100" on success, the server's responseData text
     * on another code, "Received data is not compatible." for a non-object or a reply without a
     * code, and the connection message for null.
     */
    public String parseSubmitofflinecheckInData(String jsonResponse) {

        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            // Success returns the code itself, so callers compare the result with
                            // "100" to tell success from a message.
                            responseString = responseCode;
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
            // Returning here or after the catch gives the same field; after an exception it is the
            // last value assigned, which is the raw reply when called from the request method.
            return responseString;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return responseString;
    }

    /**
     * Posts four text parts and returns a status string from parseaddReturnOrderData; no local
     * return-order table is updated, so those tables change only when getAllReturnOrderList runs
     * again.
     */
    public String addReturnOrder(String param, String store_id, String remark, String order_detail) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            // The logged URL labels the detail as order_detail, while the part actually posted
            // below is named damage_order_detail.
            serviceUrl = Constant.BASEURL + "&param=" + param + "&store_id=" + store_id + "&remark=" + remark + "&order_detail=" + order_detail;
            Log.i("responstring", "addReturnOrder serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));
            reqEntity.addPart("store_id", new StringBody(store_id));
            reqEntity.addPart("remark", new StringBody(remark));
            // The server receives the caller's order_detail argument under the part name
            // damage_order_detail.
            reqEntity.addPart("damage_order_detail", new StringBody(order_detail));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The parser only reports the outcome; it reads no rows from the reply.
        return parseaddReturnOrderData(responseString);
    }

    /**
     * Same four outcomes as the other status parsers: "100", the server's message, the
     * not-compatible text, or the connection message for a null reply.
     */
    public String parseaddReturnOrderData(String jsonResponse) {
        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            responseString = responseCode;
                        } else {
                            // A failure code with a missing responseData makes getString throw,
                            // and the caught exception returns the raw reply held in the field.
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
            return responseString;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return responseString;
    }

    /**
     * Posts param and distributor_order_id and returns a status string. The local order tables are
     * left as they are, so a deleted order stays in them until an order-list import replaces the
     * tables.
     */
    public String deletePendingOrder(String param, String distributor_order_id) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            // Logged only; the id travels as a multipart part.
            serviceUrl = Constant.BASEURL + "&param=" + param + "&distributor_order_id=" + distributor_order_id;
            Log.i("responstring", "deleteorder serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));
            reqEntity.addPart("distributor_order_id", new StringBody(distributor_order_id));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Returns the outcome of parsedeletePendingOrder, so "100" is the only success value.
        return parsedeletePendingOrder(responseString);
    }

    /**
     * Reads the status only; nothing in the reply beyond responseCode and, on failure,
     * responseData is used.
     */
    public String parsedeletePendingOrder(String jsonResponse) {
        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            responseString = responseCode;
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
            return responseString;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return responseString;
    }

    /**
     * Posts six text parts: param, store_id, distributor_order_id, status, remark and
     * order_detail, all as given by the caller. Only a status string comes back, and no local
     * order row is written.
     */
    public String addOrder(String param, String store_id, String distributor_order_id, String status, String remark, String order_detail) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            // The whole order_detail value is appended to the logged URL as is; the request itself
            // carries it as a text part.
            serviceUrl = Constant.BASEURL + "&param=" + param + "&store_id=" + store_id + "&distributor_order_id=" + distributor_order_id + "&status=" + status +
                    "&remark=" + remark + "&order_detail=" + order_detail;
            Log.i("responstring", "addOrder serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));
            reqEntity.addPart("store_id", new StringBody(store_id));
            reqEntity.addPart("distributor_order_id", new StringBody(distributor_order_id));
            reqEntity.addPart("status", new StringBody(status));
            reqEntity.addPart("remark", new StringBody(remark));
            // Unlike addReturnOrder, the detail part here keeps the name order_detail.
            reqEntity.addPart("order_detail", new StringBody(order_detail));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return parseaddOrderData(responseString);
    }

    /**
     * Status-only parser shared in shape with parseaddReturnOrderData; it never touches the
     * database.
     */
    public String parseaddOrderData(String jsonResponse) {
        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            responseString = responseCode;
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
            return responseString;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return responseString;
    }

    /**
     * Posts one param part; the reply refills the AllReasonType table through
     * parsegetAllReasonTypeData.
     */
    public String getAllReasonType(String param) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            serviceUrl = Constant.BASEURL + "&param=" + param;
            Log.i("responstring", "getAllReasonType serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The returned string is "100" only when the reason table was cleared and the reply
        // carried the success code.
        return parsegetAllReasonTypeData(responseString);
    }

    /**
     * Single-table import. The table is emptied on the success code, so a failed or error reply
     * keeps it.
     */
    public String parsegetAllReasonTypeData(String jsonResponse) {
        // Opened before the reply is inspected, so even a null reply causes one open and one close
        // of the database.
        DaoSession daoSession = getDBSessoin(context);
        AllReasonTypeDao allReasonTypeDao = daoSession.getAllReasonTypeDao();

        AllReasonType allReasonType;
        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            // Cleared before the loop; a malformed entry later leaves only the
                            // reasons written so far, while the method still returns "100".
                            daoSession.getAllReasonTypeDao().deleteAll();      //delete all table data
                            responseString = responseCode;
                            JSONArray jsarray1 = jsonObject.getJSONArray("responseData");
                            Log.i("responseString", "jsarray1.length()=" + jsarray1.length());
                            for (int i = 0; i < jsarray1.length(); i++) {
                                Log.i("inside loop", "" + i);
                                JSONObject jsonObject1 = jsarray1.getJSONObject(i);
                                // product_return_reason_id is stored as a plain column value; the
                                // loop index i is passed as the first constructor argument.
                                String product_return_reason_id = jsonObject1.optString("product_return_reason_id");
                                String reason_title = jsonObject1.optString("reason_title");
                                String description = jsonObject1.optString("description");
                                String status = jsonObject1.optString("status");
                                String company_id = jsonObject1.optString("company_id");
                                String created_by = jsonObject1.optString("created_by");

                                // Each reason row gets the array position i first, so the same
                                // reply always produces rows 0 to n-1 in reply order.
                                allReasonType = new AllReasonType(i, product_return_reason_id, reason_title, description, status, company_id, created_by);
                                allReasonTypeDao.insertOrReplace(allReasonType);
                            }
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // The database behind the reason DAO is closed on every outcome, including a null
            // reply.
            allReasonTypeDao.getDatabase().close();
        }
        return responseString;
    }

    /**
     * Posts the store id and both coordinates as text parts and returns a status string from
     * parseCheckINBeatData. The coordinates are sent exactly as given, with no format checks, and
     * no local CheckINList row is written here.
     */
    public String CheckINBeat(String param, String beat_stores_id, String longitude, String latitude) {

        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            // The logged URL shows longitude before latitude, the same order in which the parts
            // are added below.
            serviceUrl = Constant.BASEURL + "&param=" + param + "&beat_stores_id=" + beat_stores_id + "&longitude=" + longitude + "&latitude=" + latitude;
            Log.i("responstring", "CheckINBeat serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));
            reqEntity.addPart("beat_stores_id", new StringBody(beat_stores_id));
            reqEntity.addPart("longitude", new StringBody(longitude));
            reqEntity.addPart("latitude", new StringBody(latitude));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A server-side rejection comes back as the responseData message, so callers must compare
        // with "100" to detect success.
        return parseCheckINBeatData(responseString);
    }

    /**
     * Same status-only logic as the other submit parsers; no table is cleared or written.
     */
    public String parseCheckINBeatData(String jsonResponse) {

        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            responseString = responseCode;
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
            return responseString;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return responseString;
    }

    /**
     * Posts one param part; the reply refills both product tables through
     * parsegetAllProductsListData.
     */
    public String getAllProductsList(String param) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            serviceUrl = Constant.BASEURL + "&param=" + param;
            Log.i("responstring", "getAllProducts serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Returns "100" when the import started, even if it stopped partway through the product
        // array.
        return parsegetAllProductsListData(responseString);
    }

    /**
     * Both product tables are cleared once the reply carries the success code. Each product entry
     * must carry a packaging_detail array.
     */
    public String parsegetAllProductsListData(String jsonResponse) {
        // One DAO per product table; both belong to this call's session only.
        DaoSession daoSession = getDBSessoin(context);
        AllProductListDao allProductListDao = daoSession.getAllProductListDao();
        AllProductPackageDao allProductPackageDao = daoSession.getAllProductPackageDao();

        AllProductList allProductList;
        AllProductPackage allProductPackage;
        JSONArray jsa2;
        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            // Both product tables are emptied on the success code, before any
                            // entry is read.
                            daoSession.getAllProductListDao().deleteAll();      //delete all table data
                            daoSession.getAllProductPackageDao().deleteAll();      //delete all table data
                            responseString = responseCode;
                            JSONArray jsarray1 = jsonObject.getJSONArray("responseData");
                            Log.i("responseString", "jsarray1.length()=" + jsarray1.length());
                            for (int i = 0; i < jsarray1.length(); i++) {
                                Log.i("inside loop", "" + i);
                                JSONObject jsonObject1 = jsarray1.getJSONObject(i);
                                // product_id is read first because it is also the link written
                                // into every package row of this product.
                                String product_id = jsonObject1.optString("product_id");
                                String product_type_id = jsonObject1.optString("product_type_id");
                                String product_category_id = jsonObject1.optString("product_category_id");
                                String name = jsonObject1.optString("name");
                                String product_image = jsonObject1.optString("product_image");
                                String description = jsonObject1.optString("description");
                                String offer_price = jsonObject1.optString("offer_price");
                                String status = jsonObject1.optString("status");
                                String created_by = jsonObject1.optString("created_by");
                                String created_date = jsonObject1.optString("created_date");
                                String updated_date = jsonObject1.optString("updated_date");
                                String price = jsonObject1.optString("price");
                                String product_image_url = jsonObject1.optString("product_image_url");
                                String product_type_name = jsonObject1.optString("product_type_name");
                                String is_default = jsonObject1.optString("is_default");

                                // packaging_detail is required on each product: if it is missing,
                                // getJSONArray throws, this product gets no row, and later
                                // products are skipped.
                                jsa2 = jsonObject1.getJSONArray("packaging_detail");
                                for (int j = 0; j < jsa2.length(); j++) {
                                    JSONObject jsonObject2 = jsa2.getJSONObject(j);
                                    String product_packaging_id = jsonObject2.optString("product_packaging_id");
                                    String packaging_name = jsonObject2.optString("packaging_name");
                                    // The package price comes from the package entry's own price
                                    // key and is stored apart from the product-level price read
                                    // above.
                                    String price1 = jsonObject2.optString("price");

                                    // Package rows carry product_id instead of a loop index, and
                                    // that value ties each package to its product. A product with
                                    // packages of two sizes gives two package rows with the same
                                    // product_id.
                                    allProductPackage = new AllProductPackage(product_id, product_packaging_id, packaging_name, price1);
                                    allProductPackageDao.insertOrReplace(allProductPackage);
                                }

                                // The product row is written after its packages and takes the
                                // index i first, followed by fifteen text columns in reply order.
                                allProductList = new AllProductList(i, product_id, product_type_id, product_category_id, name, product_image, description, offer_price, status,
                                        created_by, created_date, updated_date, price, product_image_url, product_type_name, is_default);
                                allProductListDao.insertOrReplace(allProductList);
                            }
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            allProductListDao.getDatabase().close();
            allProductPackageDao.getDatabase().close();
        }
        return responseString;
    }

    /**
     * Posts one param part; the reply refills AllProductType through parsegetAllProductTypeData.
     */
    public String getAllProductType(String param) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            serviceUrl = Constant.BASEURL + "&param=" + param;
            Log.i("responstring", "getAllProductType serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The returned text follows the same success and message rules as the other imports.
        return parsegetAllProductTypeData(responseString);
    }

    /**
     * Single-table import. The table is cleared on the success code, and the index i is passed
     * with each row.
     */
    public String parsegetAllProductTypeData(String jsonResponse) {
        // Session and DAO are opened before the reply is checked and closed in the finally block
        // below.
        DaoSession daoSession = getDBSessoin(context);
        AllProductTypeDao allProductTypeDao = daoSession.getAllProductTypeDao();

        AllProductType allProductType;
        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            daoSession.getAllProductTypeDao().deleteAll();      //delete all table data
                            responseString = responseCode;
                            JSONArray jsarray1 = jsonObject.getJSONArray("responseData");
                            Log.i("responseString", "jsarray1.length()=" + jsarray1.length());
                            for (int i = 0; i < jsarray1.length(); i++) {
                                Log.i("inside loop", "" + i);
                                JSONObject jsonObject1 = jsarray1.getJSONObject(i);
                                String product_type_id = jsonObject1.optString("product_type_id");
                                String name = jsonObject1.optString("name");
                                String description = jsonObject1.optString("description");
                                String status = jsonObject1.optString("status");
                                String created_by = jsonObject1.optString("created_by");
                                String created_date = jsonObject1.optString("created_date");
                                String updated_date = jsonObject1.optString("updated_date");
                                String company_id = jsonObject1.optString("company_id");
                                String product_attribute_name = jsonObject1.optString("product_attribute_name");
                                // The key is read with the spelling product_attriubte_type, so a
                                // reply that spells it differently leaves this column empty
                                // through optString.
                                String product_attriubte_type = jsonObject1.optString("product_attriubte_type");

                                // Every product type row gets the array index i first; other
                                // values are stored in reply order.
                                allProductType = new AllProductType(i, product_type_id, name, description, status, created_by, created_date, updated_date,
                                        company_id, product_attribute_name, product_attriubte_type);
                                allProductTypeDao.insertOrReplace(allProductType);
                            }
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            allProductTypeDao.getDatabase().close();
        }
        return responseString;
    }

    /**
     * Posts thirteen fixed text parts plus one part per map entry and returns a status string from
     * parseSubmitAddRetailData. Unlike the other requests, the body is assembled before the user
     * token is read, so an empty user list fails only after the parts are built. Nothing is stored
     * locally.
     */
    public String SubmitAddRetailData(String param, String beat_id, String store_category, String store_name, String contact, String store_value,
                                      String address, String state, String district, String city, String zipcode, String longitude, String latitude,
                                      Map<String, String> mymap) {

        MultipartEntity reqEntity;
        String token;
        // Holds the last map value read; with an empty map it is still the empty string when
        // store_picture is added.
        String value = "";
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            // The fixed parts go first and in this order; any map entries follow.
            reqEntity.addPart("param", new StringBody(param));
            reqEntity.addPart("beat_id", new StringBody(beat_id));
            reqEntity.addPart("store_category", new StringBody(store_category));
            reqEntity.addPart("store_name", new StringBody(store_name));
            reqEntity.addPart("contact", new StringBody(contact));
            reqEntity.addPart("store_value", new StringBody(store_value));
            reqEntity.addPart("address", new StringBody(address));
            reqEntity.addPart("state", new StringBody(state));
            reqEntity.addPart("district", new StringBody(district));
            reqEntity.addPart("city", new StringBody(city));
            reqEntity.addPart("zipcode", new StringBody(zipcode));
            reqEntity.addPart("longitude", new StringBody(longitude));
            reqEntity.addPart("latitude", new StringBody(latitude));
            // With a null map no extra part is added, and serviceUrl is neither built nor logged.
            if (mymap != null) {
                Set<Map.Entry<String, String>> mapSet = mymap.entrySet();

                Iterator<Map.Entry<String, String>> mapIterator = mapSet.iterator();
                Log.i("respo sdgfd1", "" + mymap.size());
                // An empty map takes the else branch and still sends a store_picture part.
                if (mymap.size() != 0) {
                    // every map entry is sent as an extra form part
                    while (mapIterator.hasNext()) {
                        Log.i("respo sdgfd2", "" + mymap.size());
                        Map.Entry<String, String> mapEntry = mapIterator.next();

                        String keyValue = mapEntry.getKey();
                        Log.i("respo keyValue", "" + keyValue);

                        value = mapEntry.getValue();

                        Log.i("respo value", "" + value);

                        Log.i("map values", "" + keyValue);
                        // Each entry becomes a text part named by its key; for example
                        // {store_picture=abc} posts a part store_picture with value abc, in the
                        // map's own iteration order.
                        reqEntity.addPart(keyValue, new StringBody(value));
                        // The logged URL is rebuilt for each entry and carries only that entry;
                        // with two entries two URLs are logged, each lacking the other's key.
                        serviceUrl = Constant.BASEURL + "&param=" + param + "&beat_id=" + beat_id + "&store_category=" + store_category + "&store_name=" + store_name +
                                "&contact=" + contact + "&store_value=" + store_value + "&address=" + address + "&state=" + state + "&district=" + district +
                                "&city=" + city + "&zipcode=" + zipcode + "&longitude=" + longitude + "&latitude=" + latitude + "&" + keyValue + "=" + value;
                        Log.i("responstring", "SubmitAddRetailData serviceUrl-->" + serviceUrl);

                    }
                } else {
                    // value is still the empty string here, so the part is sent with empty
                    // content.
                    reqEntity.addPart("store_picture", new StringBody(value));
                    serviceUrl = Constant.BASEURL + "&param=" + param + "&beat_id=" + beat_id + "&store_category=" + store_category + "&store_name=" + store_name +
                            "&contact=" + contact + "&store_value=" + store_value + "&address=" + address + "&state=" + state + "&district=" + district +
                            "&city=" + city + "&zipcode=" + zipcode + "&longitude=" + longitude + "&latitude=" + latitude + "&store_picture=" + value;
                    Log.i("responstring", "SubmitAddRetailData serviceUrl-->" + serviceUrl);
                }
            }
            // Same precondition as the other requests: without a stored user, get(0) throws and
            // the post is never made.
            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            // Stores the raw reply in the shared field before parsing, as the other requests do.
            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("GetAllPackageType ", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Returns "100" only when the server accepted the new store.
        return parseSubmitAddRetailData(responseString);
    }

    /**
     * Reports the status of the store submission only; nothing from responseData is stored on
     * success.
     */
    public String parseSubmitAddRetailData(String jsonResponse) {

        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            responseString = responseCode;
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
            return responseString;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return responseString;
    }

    /**
     * Posts param and tracker_detail as two text parts and returns a status string; no local
     * location table is read or cleared here, so the caller supplies and keeps the tracker data.
     */
    public String sendlocationserver(String param, String tracker_detail) {

        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            // The tracker detail is appended to the logged URL unencoded; the request carries it
            // as a text part.
            serviceUrl = Constant.BASEURL + "&param=" + param + "&tracker_detail=" + tracker_detail;
            Log.i("responstring", "employeeTracker serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));
            reqEntity.addPart("tracker_detail", new StringBody(tracker_detail));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A null reply becomes "Please check your internet connection." through the parser.
        return parsesendlocationserverData(responseString);
    }

    /**
     * Status-only parser; the same four outcomes as the other submit calls.
     */
    public String parsesendlocationserverData(String jsonResponse) {

        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            responseString = responseCode;
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
            return responseString;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return responseString;
    }

    /**
     * The one-argument overload posts and imports; the no-argument getAllStoreCategories further
     * down only reads the stored table.
     */
    public String getAllStoreCategories(String param) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            serviceUrl = Constant.BASEURL + "&param=" + param;
            Log.i("responstring", "getAllStoreCategories serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The table is refilled only when this returns "100".
        return parsegetAllStoreCategoriesData(responseString);
    }

    /**
     * The table is emptied on the success code. Unlike the other imports, rows here carry
     * no array index.
     */
    public String parsegetAllStoreCategoriesData(String jsonResponse) {
        // This import uses a single DAO and so closes only one database handle in its finally
        // block.
        DaoSession daoSession = getDBSessoin(context);
        AllStoreCategoriesDao allStoreCategoriesDao = daoSession.getAllStoreCategoriesDao();

        AllStoreCategories allStoreCategories;
        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            // Cleared before the array is read, so a success reply without
                            // responseData leaves the table empty.
                            daoSession.getAllStoreCategoriesDao().deleteAll();      //delete all table data
                            responseString = responseCode;
                            JSONArray jsarray1 = jsonObject.getJSONArray("responseData");
                            Log.i("responseString", "jsarray1.length()=" + jsarray1.length());
                            for (int i = 0; i < jsarray1.length(); i++) {
                                Log.i("inside loop", "" + i);
                                JSONObject jsonObject1 = jsarray1.getJSONObject(i);
                                String store_category_id = jsonObject1.optString("store_category_id");
                                String category_name = jsonObject1.optString("category_name");
                                String description = jsonObject1.optString("description");
                                String store_grad = jsonObject1.optString("store_grad");
                                String status = jsonObject1.optString("status");
                                String created_by = jsonObject1.optString("created_by");

                                // store_category_id is the first constructor argument here, so row
                                // identity comes from the reply's own id rather than from the
                                // position i.
                                allStoreCategories = new AllStoreCategories(store_category_id, category_name, description, store_grad, status, created_by);
                                allStoreCategoriesDao.insertOrReplace(allStoreCategories);
                            }
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            allStoreCategoriesDao.getDatabase().close();
        }
        return responseString;
    }

    /**
     * Posts param and beat_date as text parts. On success the beat and order-history tables are
     * replaced by this reply's rows, so rows from any earlier import, whatever its date, are
     * dropped.
     */
    public String getEmployeeBeat(String param, String beat_date) {
        MultipartEntity reqEntity;
        String token;
        String serviceUrl;
        reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            SignUpManager manager = new SignUpManager(context);
            User user_object = manager.getUser().get(0);
            token = user_object.getSession_token();
            serviceUrl = Constant.BASEURL + "&param=" + param + "&beat_date=" + beat_date;
            Log.i("responstring", "getEmployeeBeat serviceUrl-->" + serviceUrl);

            reqEntity.addPart("param", new StringBody(param));
            reqEntity.addPart("beat_date", new StringBody(beat_date));

            responseString = ServerCalls.makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null) {
                Log.i("responseString", "responseString=" + responseString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Returns "100" once both beat tables were cleared, even if the import then stopped
        // partway.
        return parsegetEmployeeBeatData(responseString);
    }

    /**
     * On the success code, clears AllBeatList and StoreOrderHistory and refills both from the
     * reply. Each store entry must carry a store_order_history array.
     */
    public String parsegetEmployeeBeatData(String jsonResponse) {

        // Two DAOs from one session, both closed in the finally block after the import.
        DaoSession daoSession = getDBSessoin(context);
        AllBeatListDao employeeBeatListsDao = daoSession.getAllBeatListDao();
        StoreOrderHistoryDao storeOrderHistoryDao = daoSession.getStoreOrderHistoryDao();

        StoreOrderHistory storeOrderHistory;
        JSONArray jsa1;
        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {
                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");
                        if (responseCode.equalsIgnoreCase("100")) {
                            // Both tables are cleared together so that history rows never outlive
                            // the beat rows they came with.
                            daoSession.getAllBeatListDao().deleteAll();      //delete all table data
                            daoSession.getStoreOrderHistoryDao().deleteAll();      //delete all table data
                            responseString = responseCode;
                            JSONArray jsarray1 = jsonObject.getJSONArray("responseData");
                            Log.i("responseString", "jsarray1.length()=" + jsarray1.length());

                            for (int i = 0; i < jsarray1.length(); i++) {
                                Log.i("inside loop", "" + i);
                                JSONObject jsonObject1 = jsarray1.getJSONObject(i);
                                // These per-store fields are all read with optString, so missing
                                // ones become empty text.
                                String beat_id = jsonObject1.optString("beat_id");
                                String beat_name = jsonObject1.optString("beat_name");
                                String beat_stores_id = jsonObject1.optString("beat_stores_id");
                                String employee_name = jsonObject1.optString("employee_name");
                                String store_name = jsonObject1.optString("store_name");
                                String store_email = jsonObject1.optString("store_email");
                                String store_contact = jsonObject1.optString("store_contact");
                                String store_address = jsonObject1.optString("store_address");
                                String store_state = jsonObject1.optString("store_state");
                                String store_district = jsonObject1.optString("store_district");
                                String store_zipcode = jsonObject1.optString("store_zipcode");
                                String latitude = jsonObject1.optString("latitude");
                                String longitude = jsonObject1.optString("longitude");
                                String image = jsonObject1.optString("image");
                                String store_city = jsonObject1.optString("store_city");
                                String store_id = jsonObject1.optString("store_id");
                                String total_pay = jsonObject1.optString("total_pay");
                                String total_due = jsonObject1.optString("total_due");
                                String avg_sale = jsonObject1.optString("avg_sale");
                                String target = jsonObject1.optString("target");
                                String achieved = jsonObject1.optString("achieved");

                                // store_order_history must be present on each store entry; if it
                                // is missing, getJSONArray throws and that store and all later
                                // ones are skipped.
                                jsa1 = jsonObject1.getJSONArray("store_order_history");
                                for (int j = 0; j < jsa1.length(); j++) {
                                    JSONObject jsonObject2 = jsa1.getJSONObject(j);

                                    String distributor_order_id = jsonObject2.optString("distributor_order_id");
                                    String order_date = jsonObject2.optString("order_date");
                                    String total_order_amount = jsonObject2.optString("total_order_amount");

                                    // Each history row repeats beat_id, beat_name and store_id
                                    // from the enclosing entry and takes its index i. A store with
                                    // three past orders gives three rows sharing i and store_id,
                                    // differing in order id, date and amount.
                                    storeOrderHistory = new StoreOrderHistory(i, beat_id, beat_name, store_id, distributor_order_id,
                                            order_date, total_order_amount);
                                    storeOrderHistoryDao.insertOrReplace(storeOrderHistory);

                                }
                                // Written after the history loop, so a store whose history array
                                // fails never gets a beat row.
                                AllBeatList employeeBeatLists = new AllBeatList(i, beat_id, beat_name, beat_stores_id, employee_name, store_name, store_email,
                                        store_contact, store_address, store_state, store_district, store_zipcode, latitude, longitude, image, store_city, store_id,
                                        total_pay, total_due, avg_sale, target, achieved);

                                employeeBeatListsDao.insertOrReplace(employeeBeatLists);

                            }
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }
                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else {
                responseString = "Please check your internet connection.";
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            employeeBeatListsDao.getDatabase().close();
            storeOrderHistoryDao.getDatabase().close();
        }
        return responseString;
    }

    /**
     * Returns every AllBeatList row from the last successful beat import. loadAll builds the whole
     * list before the finally block closes the database, so the list stays usable. A read failure
     * returns null, not an empty list, so callers must check for null.
     */
    public List<AllBeatList> getAllBeatLists() {
        DaoSession daoSession = getDBSessoin(context);

        AllBeatListDao employeeBeatListsDao = daoSession.getAllBeatListDao();
        try {
            // Everything is loaded at once; no filtering by date or beat is done here.
            return employeeBeatListsDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            employeeBeatListsDao.getDatabase().close();
        }
    }

    /**
     * Returns history rows for all stores together; matching them to a store means comparing
     * store_id or the shared index i with the beat rows.
     */
    public List<StoreOrderHistory> getStoreOrderHistories() {
        DaoSession daoSession = getDBSessoin(context);

        StoreOrderHistoryDao storeOrderHistoryDao = daoSession.getStoreOrderHistoryDao();
        try {
            return storeOrderHistoryDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            storeOrderHistoryDao.getDatabase().close();
        }
    }

    /**
     * No-argument overload that only reads the local table and never contacts the server; returns
     * null on a read failure.
     */
    public List<AllStoreCategories> getAllStoreCategories() {
        DaoSession daoSession = getDBSessoin(context);

        AllStoreCategoriesDao allStoreCategoriesDao = daoSession.getAllStoreCategoriesDao();
        try {
            return allStoreCategoriesDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            allStoreCategoriesDao.getDatabase().close();
        }
    }

    /**
     * Products from the last successful import; packages are kept in a separate table and fetched
     * by getAllProductPackages.
     */
    public List<AllProductList> getAllProductLists() {
        DaoSession daoSession = getDBSessoin(context);

        AllProductListDao allProductListDao = daoSession.getAllProductListDao();
        try {
            return allProductListDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            allProductListDao.getDatabase().close();
        }
    }

    /**
     * Packages for all products together, each carrying the product_id of the product it came
     * with.
     */
    public List<AllProductPackage> getAllProductPackages() {
        DaoSession daoSession = getDBSessoin(context);

        AllProductPackageDao allProductPackageDao = daoSession.getAllProductPackageDao();
        try {
            return allProductPackageDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            allProductPackageDao.getDatabase().close();
        }
    }

    /**
     * Reads the table filled by parsegetAllProductTypeData; returns null on a read failure.
     */
    public List<AllProductType> getAllProductTypes() {
        DaoSession daoSession = getDBSessoin(context);

        AllProductTypeDao allProductTypeDao = daoSession.getAllProductTypeDao();
        try {
            return allProductTypeDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            allProductTypeDao.getDatabase().close();
        }
    }

    /**
     * Reads the table filled by parsegetAllReasonTypeData; returns null on a read failure.
     */
    public List<AllReasonType> getAllReasonTypes() {
        DaoSession daoSession = getDBSessoin(context);

        AllReasonTypeDao allReasonTypeDao = daoSession.getAllReasonTypeDao();
        try {
            return allReasonTypeDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            allReasonTypeDao.getDatabase().close();
        }
    }

    /**
     * No method in this class writes CheckINList; CheckINBeat and SubmitofflinecheckIn only report
     * to the server.
     */
    public List<CheckINList> getCheckINLists() {
        // Calling getDBSessoin through BaseManager reaches the same static method the earlier
        // loaders call unqualified.
        DaoSession daoSession = BaseManager.getDBSessoin(context);
        CheckINListDao checkINListDao = daoSession.getCheckINListDao();
        try {
            return checkINListDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            checkINListDao.getDatabase().close();
        }
    }

    /**
     * UserLocationDetail rows are written by GPSTracker. Returns null on a read failure.
     */
    public List<UserLocationDetail> getUserLocationDetails() {
        DaoSession daoSession = BaseManager.getDBSessoin(context);
        UserLocationDetailDao userLocationDetailDao = daoSession.getUserLocationDetailDao();
        try {
            // The list is fully built before the finally block closes the database.
            return userLocationDetailDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            userLocationDetailDao.getDatabase().close();
        }
    }

    /**
     * Reads the table refilled by parsegetAllOrderList; returns null on a read failure.
     */
    public List<OrderList> getOrderLists() {
        DaoSession daoSession = BaseManager.getDBSessoin(context);
        OrderListDao orderListDao = daoSession.getOrderListDao();
        try {
            return orderListDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            orderListDao.getDatabase().close();
        }
    }

    /**
     * Lines for every order together; they match their headers through distributor_order_id and
     * the shared index.
     */
    public List<OrderDetailList> getOrderDetailLists() {
        DaoSession daoSession = BaseManager.getDBSessoin(context);
        OrderDetailListDao orderDetailListDao = daoSession.getOrderDetailListDao();
        try {
            return orderDetailListDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            orderDetailListDao.getDatabase().close();
        }
    }

    /**
     * Reads the headers written by parsegetAllReturnOrderList.
     */
    public List<ReturnOrderList> getReturnOrderLists() {
        DaoSession daoSession = BaseManager.getDBSessoin(context);
        ReturnOrderListDao returnOrderListDao = daoSession.getReturnOrderListDao();
        try {
            return returnOrderListDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            returnOrderListDao.getDatabase().close();
        }
    }

    /**
     * Return-order lines for all orders, each carrying its parent's damage_order_id.
     */
    public List<ReturnOrderDetailList> getReturnOrderDetailLists() {
        DaoSession daoSession = BaseManager.getDBSessoin(context);
        ReturnOrderDetailListDao returnOrderDetailListDao = daoSession.getReturnOrderDetailListDao();
        try {
            return returnOrderDetailListDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            returnOrderDetailListDao.getDatabase().close();
        }
    }

    /**
     * No method in this class writes TimeDuration; this only reads whatever the table holds.
     */
    public List<TimeDuration> getTimeDurations() {
        DaoSession daoSession = BaseManager.getDBSessoin(context);
        TimeDurationDao timeDurationDao = daoSession.getTimeDurationDao();
        try {
            return timeDurationDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            timeDurationDao.getDatabase().close();
        }
    }

    /**
     * No method in this class writes DateBasedBeatData; the beat import fills AllBeatList instead.
     */
    public List<DateBasedBeatData> getDateBasedBeatDatas() {
        DaoSession daoSession = BaseManager.getDBSessoin(context);
        DateBasedBeatDataDao dateBasedBeatDataDao = daoSession.getDateBasedBeatDataDao();
        try {
            return dateBasedBeatDataDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            dateBasedBeatDataDao.getDatabase().close();
        }
    }

    /**
     * Reads the headers written by parsegetAllMyOrderList.
     */
    public List<MyOrderList> getMyOrderLists() {
        DaoSession daoSession = BaseManager.getDBSessoin(context);
        MyOrderListDao myOrderListDao = daoSession.getMyOrderListDao();
        try {
            return myOrderListDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            myOrderListDao.getDatabase().close();
        }
    }

    /**
     * Lines for all my-orders together, each carrying its parent's distributor_order_id; returns
     * null on a read failure.
     */
    public List<MyOrderDetailList> getMyOrderDetailLists() {
        DaoSession daoSession = BaseManager.getDBSessoin(context);
        MyOrderDetailListDao myOrderDetailListDao = daoSession.getMyOrderDetailListDao();
        try {
            return myOrderDetailListDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            myOrderDetailListDao.getDatabase().close();
        }
    }
}

/*
 * Exercises ordering end to end through the screens: building orders and returns line by line,
 * sending them as pending or delivered, and opening them again from the order, my-order and return
 * lists. Each check compares what the screens show with the orders and returns in the test
 * server's JSON state, written by lines() as product:packaging x qty. The server starts with two
 * orders and one return, so a new order gets id 3. Helpers pick dialog entries by their text, read
 * rows and labels, and tap a button while the connection drops.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.db.AllBeatList;
import com.manager.AllPackageManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import utils.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Create and return an order, and the order, my-order and return lists with their details. */
public class OrdersTest extends AppTest {

    /**
     * Reflection clears every public List field declared on Constant, whatever its name;
     * f.get(null) reads each one as a static field.
     */
    @Before
    public void clearOrderLines() throws Exception {
        // The lines of the order being built live in Constant's static lists, which outlive a test.
        for (Field f : Constant.class.getFields())
            if (List.class.isAssignableFrom(f.getType()))
                ((List<?>) f.get(null)).clear();
    }

    /** Taps a picker field and chooses the entry shown as {@code entry} in its dialog. */
    private void pick(Activity activity, int field, String entry) {
        click(activity, field);
        // The latest dialog is the one the field just opened.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Entries are compared with equals to the adapter items, so entry must be the exact label;
        // the first match is clicked.
        for (int i = 0; i < list.getCount(); i++)
            if (entry.equals(list.getItemAtPosition(i))) {
                // The click passes the matched index as both position and id.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        // A missing entry fails here, naming it, rather than clicking nothing and failing later on
        // an unrelated check.
        throw new AssertionError(entry + " is not offered");
    }

    /**
     * Picks product, then packaging, then types the quantity and taps Add; an empty quantity makes
     * Add refuse the line with a toast.
     */
    private void addLine(Activity activity, String product, String packaging, String qty) {
        pick(activity, R.id.ed_select_product, product);
        pick(activity, R.id.ed_select_product_packaging, packaging);
        ((EditText) activity.findViewById(R.id.txt_product_qty)).setText(qty);
        click(activity, R.id.Addbutton);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view finds labels anywhere in the window, not only in the
        // content layout.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static int rows(Activity activity, int list) {
        return ((ListView) activity.findViewById(list)).getAdapter().getCount();
    }

    private static View row(Activity activity, int list, int position) {
        ListView view = (ListView) activity.findViewById(list);
        // Rows are built straight from the adapter, so any row can be read and its buttons clicked
        // even when it is not on screen.
        return view.getAdapter().getView(position, null, view);
    }

    /**
     * Setting the text is all it takes to filter the list; no search button is tapped.
     */
    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_et_beat)).setText(text);
    }

    /** The lines the server keeps for an order, as product:packaging x qty (reason). */
    private static String lines(JSONObject order) throws Exception {
        // For example a line with product 1, packaging 12 and qty 2 reads 1:12x2, and a return
        // line with reason 1 reads 2:21x3(1).
        StringBuilder s = new StringBuilder();
        JSONArray lines = order.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            s.append(i == 0 ? "" : " ").append(l.getString("product_id")).append(':').append(l.getString("product_packaging_id"))
                    .append('x').append(l.getString("qty")).append(l.has("product_return_reason") ? "(" + l.getString("product_return_reason") + ")" : "");
        }
        return s.toString();
    }

    private JSONObject order(String id) throws Exception {
        // Returns null when no order has that id, which the delete tests use to prove an order was
        // removed.
        JSONArray orders = server.state.getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++)
            if (orders.getJSONObject(i).getString("distributor_order_id").equals(id))
                return orders.getJSONObject(i);
        return null;
    }

    @Test
    public void manualOrderFromHomeIsSubmittedPendingAndListedWithTheServersValue() throws Exception {
        HomeActivity home = signIn("ravi", "ravi123");
        click(home, R.id.btn_create_order);
        CreateOrderActivity create = next(home, CreateOrderActivity.class);
        pick(create, R.id.ed_retailer_name, "Gupta Kirana");
        pick(create, R.id.ed_select_product_type, "Biscuits");
        // The third line's price is the drop in total once it is deleted: 660 minus 610 leaves 50
        // for 2 packs of 200 g, 25 each.
        addLine(create, "Milk Rusk", "Box of 12", "2");
        addLine(create, "Cream Biscuit", "100 g Pack", "5");
        addLine(create, "Milk Rusk", "200 g Pack", "2");
        assertEquals("Products Selected:- 3", text(create, R.id.txt_total_sel_products));
        assertEquals("Rs. 660.0", text(create, R.id.txt_totalprice_sel_prod));

        // Deleting row 2 removes the last line added; the count and total fall to 2 and Rs. 610.0,
        // and row 1 shows its product with the packaging on a second line.
        row(create, R.id.listView1, 2).findViewById(R.id.img_delete).performClick();
        assertEquals("Products Selected:- 2", text(create, R.id.txt_total_sel_products));
        assertEquals("Rs. 610.0", text(create, R.id.txt_totalprice_sel_prod));
        assertEquals("Cream Biscuit\n(100 g Pack)", text(row(create, R.id.listView1, 1), R.id.product_name));

        click(create, R.id.submit_data);
        // Ids 1 and 2 belong to the server's starting orders, so this order is 3.
        JSONObject order = order("3");
        assertEquals("2", order.getString("store_id"));
        // Status "0" is a pending order, which the list later shows as Pending.
        assertEquals("0", order.getString("status"));
        // Only the two remaining lines are sent.
        assertEquals("1:12x2 2:21x5", lines(order));
        assertEquals("Order has been added successfully!", ShadowToast.getTextOfLatestToast());

        // After submit the app goes back to home.
        home = next(create, HomeActivity.class);
        click(home, R.id.btn_order_list);
        OrderListActivity list = next(home, OrderListActivity.class);
        View newest = row(list, R.id.order_list_item, 0);
        assertEquals("GUPTA KIRANA", text(newest, R.id.txt_store_name));
        // The list shows the same 610 total with a rupee sign and two decimals.
        assertEquals("\u20b9 610.00", text(newest, R.id.txt_order_amount));
        assertEquals("Pending", text(newest, R.id.txt_delivery_status));
    }

    @Test
    public void automaticOrderFromTheStoreDashboardIsDelivered() throws Exception {
        signIn("sunita", "sunita123");
        // listid stays 0 when no stored store has this name.
        int listid = 0;
        for (AllBeatList store : new AllPackageManager(app).getAllBeatLists())
            if (store.getStore_name().equals("City Medicals"))
                listid = store.getId().intValue();
        RetailDashboardActivity dashboard = Robolectric.buildActivity(RetailDashboardActivity.class,
                new Intent(app, RetailDashboardActivity.class).putExtra("listid", listid).putExtra("beatidval", "1")).setup().get();
        click(dashboard, R.id.create_order_btn);
        CreateOrderActivity create = next(dashboard, CreateOrderActivity.class);
        // Opened from a store's dashboard, both the store and the product are already set, so
        // their pickers are hidden and only an amount is asked for.
        assertEquals(View.GONE, create.findViewById(R.id.ed_retailer_name).getVisibility());
        assertEquals(View.GONE, create.findViewById(R.id.ed_select_product).getVisibility());
        assertEquals("Amount", ((EditText) create.findViewById(R.id.txt_product_qty)).getHint().toString());

        ((EditText) create.findViewById(R.id.txt_product_qty)).setText("3");
        click(create, R.id.Addbutton);
        // Add alone makes a line with a preset product and packaging; 3 at 40 each gives Rs.
        // 120.0.
        assertEquals("Fresh Bread\n(Loaf 400 g)", text(row(create, R.id.listView1, 0), R.id.product_name));
        assertEquals("Rs. 120.0", text(create, R.id.txt_totalprice_sel_prod));
        // Add hides after this single line, so only one line can be added here.
        assertEquals(View.GONE, create.findViewById(R.id.Addbutton).getVisibility());

        click(create, R.id.deliver_order_data);
        JSONObject order = order("3");
        assertEquals("3", order.getString("store_id"));
        assertEquals("1", order.getString("status"));
        assertEquals("3:31x3", lines(order));

        dashboard = next(create, RetailDashboardActivity.class);
        assertEquals("CITY MEDICALS", text(dashboard, R.id.txt_store_name));
        assertEquals("Total Pay: Rs. 120.00", text(dashboard, R.id.txt_total_pay));
    }

    @Test
    public void createOrderChecksStoreQuantityAndEmptyOrder() throws Exception {
        HomeActivity home = signIn("ravi", "ravi123");
        click(home, R.id.btn_create_order);
        CreateOrderActivity create = next(home, CreateOrderActivity.class);
        // Submitting before a store is chosen is refused with a toast.
        click(create, R.id.submit_data);
        assertEquals("Please Select Store", ShadowToast.getTextOfLatestToast());

        pick(create, R.id.ed_retailer_name, "Sharma General Store");
        pick(create, R.id.ed_select_product_type, "Biscuits");
        // An empty quantity is refused when the line is added, so the order is left with no lines.
        addLine(create, "Milk Rusk", "200 g Pack", "");
        assertEquals("Please Enter Quantity", ShadowToast.getTextOfLatestToast());

        // Delivering with no lines is refused too; the server still holds only its 2 starting
        // orders.
        click(create, R.id.deliver_order_data);
        assertEquals("Please add Order!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.state.getJSONArray("orders").length());
    }

    @Test
    public void returnOrderWithAReasonPerLineReachesTheReturnList() throws Exception {
        HomeActivity home = signIn("ravi", "ravi123");
        click(home, R.id.btn_return_order);
        ReturnOrderActivity ret = next(home, ReturnOrderActivity.class);
        pick(ret, R.id.ed_retailer_name, "City Medicals");
        pick(ret, R.id.ed_select_product_type, "Biscuits");
        // Each line takes the reason picked just before it is added, so reason picks are
        // interleaved with addLine.
        pick(ret, R.id.ed_reason, "Damaged");
        addLine(ret, "Cream Biscuit", "100 g Pack", "3");
        pick(ret, R.id.ed_reason, "Expired");
        addLine(ret, "Milk Rusk", "200 g Pack", "2");
        pick(ret, R.id.ed_reason, "Damaged");
        addLine(ret, "Cream Biscuit", "Carton of 48", "3");
        // 30 plus 50 plus 3 cartons makes 1430, so one carton costs 450; deleting row 2 leaves 80.
        assertEquals("Rs. 1430.0", text(ret, R.id.txt_totalprice_sel_prod));
        row(ret, R.id.listView1, 2).findViewById(R.id.img_delete).performClick();
        assertEquals("Products Selected:- 2", text(ret, R.id.txt_total_sel_products));
        assertEquals("Rs. 80.0", text(ret, R.id.txt_totalprice_sel_prod));
        assertEquals("Cream Biscuit\n(100 g Pack)", text(row(ret, R.id.listView1, 0), R.id.product_name));

        click(ret, R.id.submit_data);
        JSONArray returns = server.state.getJSONArray("returns");
        JSONObject saved = returns.getJSONObject(returns.length() - 1);
        assertEquals("3", saved.getString("store_id"));
        // Reasons travel as ids in brackets: Damaged was sent as 1 and Expired as 2.
        assertEquals("2:21x3(1) 1:11x2(2)", lines(saved));

        home = next(ret, HomeActivity.class);
        click(home, R.id.btn_return_orders);
        ReturnOrderListActivity list = next(home, ReturnOrderListActivity.class);
        // The list holds the server's starting return plus this one, newest first, showing its
        // 80.00 total.
        assertEquals(2, rows(list, R.id.order_list_item));
        assertEquals("CITY MEDICALS", text(row(list, R.id.order_list_item, 0), R.id.txt_store_name));
        assertEquals("\u20b9 80.00", text(row(list, R.id.order_list_item, 0), R.id.txt_order_amount));
    }

    @Test
    public void pendingOrderFromTheOrderListGetsALineAndIsDeliveredThenReadOnly() throws Exception {
        // The order is put on the server before sign-in, so it is among the orders the list
        // fetches.
        server.state.getJSONArray("orders").put(new JSONObject("{distributor_order_id: '3', distributor_id: '1', user_id: '1',"
                + " store_id: '3', status: '0', remark: '', order_date: '2024-05-05 09:00:00',"
                + " lines: [{product_id: '1', product_packaging_id: '11', qty: '4'}]}"));
        HomeActivity home = signIn("ravi", "ravi123");
        click(home, R.id.btn_order_list);
        OrderListActivity list = next(home, OrderListActivity.class);
        assertEquals(3, rows(list, R.id.order_list_item));
        // Lower-case search text still finds the store whose name is shown in capitals, leaving
        // one of the three rows.
        search(list, "medical");
        assertEquals(1, rows(list, R.id.order_list_item));
        row(list, R.id.order_list_item, 0).findViewById(R.id.ll_final).performClick();
        OrderListDetailsActivity details = next(list, OrderListDetailsActivity.class);
        assertEquals("Milk Rusk\n(200 g Pack)", text(row(details, R.id.listView1, 0), R.id.product_name));
        // A quantity of 4 at 25 gives the Rs. 100.0 shown.
        assertEquals("Rs. 100.0", text(details, R.id.txt_totalprice_sel_prod));

        pick(details, R.id.ed_select_product_type, "Biscuits");
        // One carton at 450 brings the total to 550.
        addLine(details, "Cream Biscuit", "Carton of 48", "1");
        assertEquals("Products Selected:- 2", text(details, R.id.txt_total_sel_products));
        assertEquals("Rs. 550.0", text(details, R.id.txt_totalprice_sel_prod));
        click(details, R.id.deliver_order_data);
        // Delivering keeps the first line, adds the new one as 2:22x1, and leaves the order id
        // unchanged.
        assertEquals("1", order("3").getString("status"));
        assertEquals("1:11x4 2:22x1", lines(order("3")));

        home = next(details, HomeActivity.class);
        click(home, R.id.btn_order_list);
        list = next(home, OrderListActivity.class);
        // The list is reloaded, so this order now shows Delivered with the 550 total.
        View delivered = row(list, R.id.order_list_item, 0);
        assertEquals("Delivered", text(delivered, R.id.txt_delivery_status));
        assertEquals("\u20b9 550.00", text(delivered, R.id.txt_order_amount));
        delivered.findViewById(R.id.ll_final).performClick();
        details = next(list, OrderListDetailsActivity.class);
        assertEquals(2, rows(details, R.id.listView1));
        // A delivered order opens read-only: the add area, the submit area, the delete button and
        // each row's delete icon are all hidden.
        assertEquals(View.GONE, details.findViewById(R.id.product_add_ll).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.order_deliver_submit_ll).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.delete_order_btn).getVisibility());
        assertEquals(View.GONE, row(details, R.id.listView1, 0).findViewById(R.id.img_delete).getVisibility());
        // Going back from these details returns to the order list, not to home.
        details.onBackPressed();
        next(details, OrderListActivity.class);
    }

    @Test
    public void myPendingOrderIsOpenedFromMyOrdersAndDeleted() throws Exception {
        HomeActivity home = signIn("sunita", "sunita123");
        click(home, R.id.btn_my_orders);
        MyOrderListActivity list = next(home, MyOrderListActivity.class);
        // This user has one order; the search filters by store name and is applied again on each
        // new text.
        assertEquals(1, rows(list, R.id.order_list_item));
        search(list, "sharma");
        assertEquals(0, rows(list, R.id.order_list_item));
        search(list, "gupta");
        assertEquals(1, rows(list, R.id.order_list_item));
        row(list, R.id.order_list_item, 0).findViewById(R.id.ll_final).performClick();
        MyOrderListDetailsActivity details = next(list, MyOrderListDetailsActivity.class);
        // The product picker starts hidden on these details, and the line shows the order's
        // product with its packaging.
        assertEquals(View.GONE, details.findViewById(R.id.ed_select_product).getVisibility());
        assertEquals("Fresh Bread\n(Loaf 400 g)", text(row(details, R.id.listView1, 0), R.id.product_name));
        assertEquals("Rs. 400.0", text(details, R.id.txt_totalprice_sel_prod));

        click(details, R.id.delete_order_btn);
        // Delete asks for confirmation first, and only the positive button sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Order 2 is gone from the server, and the app returns to home with an empty my-order
        // list.
        assertEquals(null, order("2"));
        assertEquals("Order has been deleted successfully!", ShadowToast.getTextOfLatestToast());
        home = next(details, HomeActivity.class);
        click(home, R.id.btn_my_orders);
        list = next(home, MyOrderListActivity.class);
        assertEquals(0, rows(list, R.id.order_list_item));
    }

    @Test
    public void fractionalLineTotalsWorkWhereTheDecimalSeparatorIsAComma() throws Exception {
        // The default locale is switched to one that writes decimals with a comma and is restored
        // in finally, so later tests run in the usual locale.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Quantities 2.5 and 2.25 are set straight in the server's data, so the app has to
            // parse them from text.
            server.state.getJSONArray("orders").put(new JSONObject("{distributor_order_id: '3', distributor_id: '1', user_id: '1',"
                    + " store_id: '3', status: '0', remark: '', order_date: '2024-05-05 09:00:00',"
                    + " lines: [{product_id: '1', product_packaging_id: '11', qty: '2.5'}]}"));
            server.state.getJSONArray("returns").getJSONObject(0).getJSONArray("lines").getJSONObject(0).put("qty", "2.25");
            HomeActivity home = signIn("ravi", "ravi123");
            click(home, R.id.btn_order_list);
            OrderListActivity orders = next(home, OrderListActivity.class);
            search(orders, "medical");
            row(orders, R.id.order_list_item, 0).findViewById(R.id.ll_final).performClick();
            // 2.5 at 25 gives 62.5, shown with a dot even in this locale.
            assertEquals("Rs. 62.5", text(next(orders, OrderListDetailsActivity.class), R.id.txt_totalprice_sel_prod));

            // The details just opened filled Constant's lists, and they are cleared by hand
            // because no new test starts here.
            clearOrderLines();
            click(home, R.id.btn_my_orders);
            MyOrderListActivity mine = next(home, MyOrderListActivity.class);
            search(mine, "medical");
            row(mine, R.id.order_list_item, 0).findViewById(R.id.ll_final).performClick();
            MyOrderListDetailsActivity details = next(mine, MyOrderListDetailsActivity.class);
            pick(details, R.id.ed_select_product_type, "Biscuits");
            // The order already holds 62.5, and 1.5 more at 25 adds 37.5, giving Rs. 100.0.
            addLine(details, "Milk Rusk", "200 g Pack", "1.5");
            assertEquals("Rs. 100.0", text(details, R.id.txt_totalprice_sel_prod));

            click(home, R.id.btn_return_orders);
            ReturnOrderListActivity returns = next(home, ReturnOrderListActivity.class);
            search(returns, "sharma");
            row(returns, R.id.order_list_item, 0).findViewById(R.id.ll_final).performClick();
            // The stored return's 2.25 at 10 gives 22.5.
            assertEquals("Rs. 22.5", text(next(returns, ReturnOrderListDetailsActivity.class), R.id.txt_totalprice_sel_prod));

            click(home, R.id.btn_create_order);
            CreateOrderActivity create = next(home, CreateOrderActivity.class);
            pick(create, R.id.ed_retailer_name, "Gupta Kirana");
            pick(create, R.id.ed_select_product_type, "Biscuits");
            // A quantity typed as 1.5 is read with its dot on both the create and return screens,
            // giving 37.5 at 25 each.
            addLine(create, "Milk Rusk", "200 g Pack", "1.5");
            assertEquals("Rs. 37.5", text(create, R.id.txt_totalprice_sel_prod));

            click(home, R.id.btn_return_order);
            ReturnOrderActivity ret = next(home, ReturnOrderActivity.class);
            pick(ret, R.id.ed_retailer_name, "City Medicals");
            pick(ret, R.id.ed_select_product_type, "Biscuits");
            pick(ret, R.id.ed_reason, "Damaged");
            addLine(ret, "Milk Rusk", "200 g Pack", "1.5");
            assertEquals("Rs. 37.5", text(ret, R.id.txt_totalprice_sel_prod));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void anOrderTheServerTookIsNotSentAgainWhenTheConnectionDropsAfterward() throws Exception {
        HomeActivity home = signIn("ravi", "ravi123");
        click(home, R.id.btn_create_order);
        CreateOrderActivity create = next(home, CreateOrderActivity.class);
        pick(create, R.id.ed_retailer_name, "Gupta Kirana");
        pick(create, R.id.ed_select_product_type, "Biscuits");
        addLine(create, "Milk Rusk", "200 g Pack", "2");
        // The first send reaches the server before the drop, and the wait dialog must still close.
        dropTheConnectionAfter(create.findViewById(R.id.submit_data));
        online();
        // Submitting again after reconnecting finds no lines left, so the accepted order is not
        // sent twice: the 2 starting orders plus one.
        click(create, R.id.submit_data);
        assertEquals("Please add Order!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.state.getJSONArray("orders").length());

        click(home, R.id.btn_return_order);
        ReturnOrderActivity ret = next(home, ReturnOrderActivity.class);
        pick(ret, R.id.ed_retailer_name, "City Medicals");
        pick(ret, R.id.ed_select_product_type, "Biscuits");
        pick(ret, R.id.ed_reason, "Damaged");
        addLine(ret, "Milk Rusk", "200 g Pack", "1");
        dropTheConnectionAfter(ret.findViewById(R.id.submit_data));
        online();
        click(ret, R.id.submit_data);
        // Returns behave the same: the starting return plus this one, sent once.
        assertEquals(2, server.state.getJSONArray("returns").length());
    }

    @Test
    public void myOrderDetailsCloseTheDialogWhenTheConnectionDropsMidway() throws Exception {
        HomeActivity home = signIn("sunita", "sunita123");
        click(home, R.id.btn_my_orders);
        MyOrderListActivity list = next(home, MyOrderListActivity.class);
        row(list, R.id.order_list_item, 0).findViewById(R.id.ll_final).performClick();
        MyOrderListDetailsActivity details = next(list, MyOrderListDetailsActivity.class);
        // Submitting with no lines while the connection drops must not leave the dialog open.
        dropTheConnectionAfter(details.findViewById(R.id.submit_data));

        online();
        click(details, R.id.delete_order_btn);
        // The delete reached the server before the drop, so order 2 is gone even though the dialog
        // closed offline.
        dropTheConnectionAfter(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(null, order("2"));
    }

    /** Taps {@code trigger}, loses the connection while its requests run, and checks the wait dialog closed. */
    private void dropTheConnectionAfter(View trigger) {
        // The tap starts the work, and going offline before idle means whatever the main looper
        // runs next sees no network.
        trigger.performClick();
        offline();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void returnOrderIsFoundInTheReturnListAndShownWithItsLines() throws Exception {
        HomeActivity home = signIn("ravi", "ravi123");
        click(home, R.id.btn_return_orders);
        ReturnOrderListActivity list = next(home, ReturnOrderListActivity.class);
        // Text matching no store empties the list.
        search(list, "station");
        assertEquals(0, rows(list, R.id.order_list_item));
        search(list, "sharma");
        View found = row(list, R.id.order_list_item, 0);
        // The starting return holds 3 at 10 each, shown as 30.00 in the list and Rs. 30.0 in its
        // details.
        assertEquals("\u20b9 30.00", text(found, R.id.txt_order_amount));
        found.findViewById(R.id.ll_final).performClick();
        ReturnOrderListDetailsActivity details = next(list, ReturnOrderListDetailsActivity.class);
        View line = row(details, R.id.listView1, 0);
        assertEquals("Cream Biscuit\n(100 g Pack)", text(line, R.id.product_name));
        assertEquals("3", text(line, R.id.product_qty));
        assertEquals("Rs. 30.0", text(details, R.id.txt_totalprice_sel_prod));
        // Stored returns open read-only, with the add area hidden.
        assertEquals(View.GONE, details.findViewById(R.id.product_add_ll).getVisibility());
        // Going back from these details returns to the return list.
        details.onBackPressed();
        next(details, ReturnOrderListActivity.class);
    }
}

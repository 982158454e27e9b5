/*
 * Runs SignUpManager and AllPackageManager against a BackendStandIn started on a local port for
 * each test. Setup signs in as a seed user so later calls carry a session token. Each test then
 * checks reply codes, the rows the managers keep, and the messages given for malformed data,
 * refused credentials and an unreachable server. Constant.BASEURL is static, and every setup
 * points it at that test's server, so the closed port set in parseBranches does not reach the next
 * test.
 */
package com.manager;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.android.db.MyOrderList;
import com.android.db.OrderList;
import com.android.db.ReturnOrderList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import standin.BackendStandIn;
import utils.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The two managers against the backend stand-in: what they send, store and parse. */
@RunWith(RobolectricTestRunner.class)
public class ManagersTest {

    BackendStandIn server;
    Application app;
    AllPackageManager manager;

    @Before
    public void signIn() throws Exception {
        // Each start reads the seed again, so orders and returns added in one test never show up
        // in another.
        server = BackendStandIn.start();
        Constant.BASEURL = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        assertEquals("100", new SignUpManager(app).LoginUser("login", "ravi", "ravi123", ""));
        manager = new AllPackageManager(app);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signingInStoresTheUserAndFetchesFillTheTables() {
        assertEquals("Manual", new SignUpManager(app).getUser().get(0).getUser_order_type());
        String token = new SignUpManager(app).getUser().get(0).getSession_token();
        // Scans every log line Robolectric captured during this test, including the setup login,
        // for the token string.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            assertFalse("the session token is not logged", item.msg.contains(token));
        assertEquals("100", manager.getAllProductsList("getAllProducts"));
        assertEquals(3, manager.getAllProductLists().size());
        assertEquals(5, manager.getAllProductPackages().size());
        assertEquals("100", manager.getEmployeeBeat("getEmployeeBeat", "2024-05-06"));
        assertEquals(5, manager.getAllBeatLists().size());
        assertEquals("100", manager.getEmployeeBeat("getEmployeeBeat", "2024-05-07"));
        assertEquals(3, manager.getAllBeatLists().size());
    }

    @Test
    public void anOrderSentShowsInTheListsWithItsValueAndAPendingOneCanBeDeleted() {
        assertEquals("100", manager.addOrder("addOrder", "3", "", "0", "",
                "[{\"product_id\":\"1\",\"product_packaging_id\":\"12\",\"qty\":\"2\"},"
                        + "{\"product_id\":\"2\",\"product_packaging_id\":\"21\",\"qty\":\"5\"}]"));
        assertEquals("100", manager.getAllOrderList("orderList"));
        List<OrderList> orders = manager.getOrderLists();
        assertEquals(3, orders.size());
        OrderList added = find(orders, "3");
        assertEquals("610.00", added.getOrder_value());
        assertEquals("0", added.getOrder_status());
        assertEquals("100", manager.getAllMyOrderList("myOrderList"));
        List<MyOrderList> mine = manager.getMyOrderLists();
        // orderList counts the distributor's orders and myOrderList only this user's, so one of
        // the three was placed by another user.
        assertEquals(2, mine.size());

        assertEquals("100", manager.deletePendingOrder("deleteorder", "3"));
        manager.getAllOrderList("orderList");
        assertEquals(2, manager.getOrderLists().size());
        assertFalse("a delivered order stays", "100".equals(manager.deletePendingOrder("deleteorder", "1")));
    }

    @Test
    public void aReturnSentShowsInTheReturnList() {
        assertEquals("100", manager.addReturnOrder("addReturnOrder", "2", "torn packs",
                "[{\"product_id\":\"3\",\"product_packaging_id\":\"31\",\"qty\":\"2\",\"product_return_reason\":\"2\"}]"));
        assertEquals("100", manager.getAllReturnOrderList("returnOrderList"));
        List<ReturnOrderList> returns = manager.getReturnOrderLists();
        assertEquals(2, returns.size());
        boolean found = false;
        for (ReturnOrderList r : returns)
            found |= r.getStore_id().equals("2") && r.getOrder_value().equals("80.00");
        assertTrue(found);
    }

    @Test
    public void parseBranches() {
        SignUpManager signUp = new SignUpManager(app);
        assertEquals("100", manager.getAllOrderList("orderList"));
        // A JSON array where an object is expected must give the compatibility message and must
        // not clear the two orders stored by the fetch above.
        assertEquals("Received data is not compatible.", manager.parsegetAllOrderList("[1,2]"));
        assertEquals("a failed refresh keeps the stored orders", 2, manager.getOrderLists().size());
        assertEquals("Invalid user name or password.", signUp.LoginUser("login", "ravi", "nope", ""));
        assertTrue(signUp.getUser().isEmpty());
        assertEquals("Invalid or missing session token. Please log in again.", signUp.LogOutUser("logout"));
        assertEquals("Received data is not compatible.", signUp.parseLogOutUserData("{\"status\":\"ok\"}"));
        // Port 1 on loopback normally has no listener, so the call fails to connect. signUp was
        // built before this line, so the URL is read per call.
        Constant.BASEURL = "http://127.0.0.1:1/Services/";
        assertEquals("Please check your internet connection.", signUp.ForgotUserAndPassword("forgotPassword", "password", "ravi@example.com"));
    }

    /**
     * Throwing instead of returning null makes a missing order fail with its id rather than with a
     * NullPointerException.
     */
    static OrderList find(List<OrderList> orders, String id) {
        for (OrderList order : orders)
            if (order.getDistributor_order_id().equals(id))
                return order;
        throw new AssertionError("no order " + id);
    }
}

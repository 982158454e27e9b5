/*
 * Shows the stored user's name and target and routes each menu button to its screen. When started
 * with "sync" true and a connection available, it first runs TaskgetAllData. Each screen button
 * starts its activity and finishes this one; btn_logout is the only registered button that falls
 * to the default case and runs TaskLogOut. Both tasks share the progressDialog field, which each
 * sets in onPreExecute and dismisses in onPostExecute.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.db.DaoSession;
import com.android.db.User;
import com.android.db.UserDao;
import com.manager.AllPackageManager;
import com.manager.BaseManager;
import com.manager.SignUpManager;

import utils.ConnectionDetector;

/**
 * Hub the lists and order screens return to. Started from LoginActivity (extra "sync"), it first
 * fetches the tables those screens read.
 */
public class HomeActivity extends Activity implements View.OnClickListener {
    Intent intent;
    User user;
    ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        // Needs at least one stored user row; the first one supplies the name, target and order
        // type used below.
        user = new SignUpManager(this).getUser().get(0);
        ((TextView) findViewById(R.id.tv_user_name)).setText(user.getUser_name());
        ((TextView) findViewById(R.id.tv_target)).setText("Target: " + user.getTarget() + "   Achieved: " + user.getAchieved());
        // Every button handled by onClick; an id missing here would never reach the switch.
        int[] buttons = {R.id.btn_view_beats, R.id.btn_create_order, R.id.btn_return_order, R.id.btn_order_list,
                R.id.btn_my_orders, R.id.btn_return_orders, R.id.btn_logout};
        for (int id : buttons)
            findViewById(id).setOnClickListener(this);
        // Every fetch empties its table first, so nothing is fetched offline.
        if (getIntent().getBooleanExtra("sync", false) && new ConnectionDetector(this).isConnectingToInternet())
            new TaskgetAllData().execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_view_beats:
                intent = new Intent(getApplicationContext(), ViewBeatsActivity.class);
                break;
            case R.id.btn_create_order:
                intent = new Intent(getApplicationContext(), CreateOrderActivity.class);
                // "1" marks the start from home; RetailDashboardActivity sends "2" together with
                // the store and beat extras.
                intent.putExtra("id", "1");
                intent.putExtra("order_type", user.getUser_order_type());
                break;
            case R.id.btn_return_order:
                intent = new Intent(getApplicationContext(), ReturnOrderActivity.class);
                intent.putExtra("id", "1");
                break;
            case R.id.btn_order_list:
                intent = new Intent(getApplicationContext(), OrderListActivity.class);
                break;
            case R.id.btn_my_orders:
                intent = new Intent(getApplicationContext(), MyOrderListActivity.class);
                break;
            case R.id.btn_return_orders:
                intent = new Intent(getApplicationContext(), ReturnOrderListActivity.class);
                break;
            // Reached by btn_logout, which returns before the shared startActivity below, since
            // logout opens its screen only after the server answers.
            default:
                new TaskLogOut().execute();
                return;
        }
        // Those screens start HomeActivity again when they close.
        startActivity(intent);
        // Finishing here keeps one HomeActivity at a time, as each screen starts a new one on
        // closing.
        finish();
    }

    /**
     * Fetches product types, products, reason types, store categories, today's beats and the
     * order, my-order and return lists into the local tables; stops at the first reply other
     * than "100" and shows it.
     */
    public class TaskgetAllData extends AsyncTask<String, Void, Void> {
        /**
         * Starts empty, so if the first call throws, onPostExecute shows an empty message.
         */
        String responseString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(HomeActivity.this, "", "Please wait...");
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                AllPackageManager manager = new AllPackageManager(HomeActivity.this);
                // Each later fetch runs only while the previous reply was "100". If
                // getAllReasonType returns an error text, store categories and every later fetch
                // are skipped, and that text is shown.
                responseString = manager.getAllProductType("getAllProductType");
                if (responseString.equals("100"))
                    responseString = manager.getAllProductsList("getAllProducts");
                if (responseString.equals("100"))
                    responseString = manager.getAllReasonType("getAllReasonType");
                if (responseString.equals("100"))
                    responseString = manager.getAllStoreCategories("getAllStoreCategories");
                if (responseString.equals("100")) {
                    // Today's beats replace a chosen date's, so ViewBeatsActivity goes back to today.
                    DaoSession daoSession = BaseManager.getDBSessoin(HomeActivity.this);
                    // The table is emptied and the database closed before getEmployeeBeat refills
                    // it.
                    daoSession.getDateBasedBeatDataDao().deleteAll();
                    daoSession.getDatabase().close();
                    responseString = manager.getEmployeeBeat("getEmployeeBeat", "");
                }
                if (responseString.equals("100"))
                    responseString = manager.getAllOrderList("orderList");
                if (responseString.equals("100"))
                    responseString = manager.getAllMyOrderList("myOrderList");
                if (responseString.equals("100"))
                    responseString = manager.getAllReturnOrderList("returnOrderList");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            if (!responseString.equals("100"))
                Toast.makeText(HomeActivity.this, "" + responseString, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Tells the server the user logged out; only on "100" does it clear the local user and open
     * LoginActivity.
     */
    public class TaskLogOut extends AsyncTask<String, Void, Void> {
        String responseString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(HomeActivity.this, "", "Please wait...");
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                responseString = new SignUpManager(HomeActivity.this).LogOutUser("logout");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            if (responseString.equals("100")) {
                UserDao userDao = BaseManager.getDBSessoin(HomeActivity.this).getUserDao();
                // With no user row left, LoginActivity shows its form instead of jumping straight
                // back here.
                userDao.deleteAll();
                userDao.getDatabase().close();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
            } else {
                // On any other reply the user row stays, so the user remains signed in on this
                // device.
                Toast.makeText(HomeActivity.this, "" + responseString, Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Skips the form when a user row exists. Otherwise each click reads the four fields, checks those
 * the button needs and runs TaskLogin with the action name. The task reads the fields stored by
 * onClick from the outer activity, so values at click time are sent. On "100", sign in and sign up
 * open HomeActivity with sync on, while forgot password only shows a notice.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.manager.SignUpManager;

/**
 * Launcher screen: sign in, sign up and forgot password on one form. A stored user goes straight
 * to HomeActivity.
 */
public class LoginActivity extends Activity implements View.OnClickListener {
    EditText ed_user_name, ed_password, ed_email, ed_mobile;
    String user_name = "", password = "", email = "", mobile = "";
    ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return after openHome skips setContentView, since openHome has already finished this
        // activity.
        if (new SignUpManager(this).getUser().size() != 0) {
            openHome();
            return;
        }
        setContentView(R.layout.login);
        ed_user_name = (EditText) findViewById(R.id.ed_user_name);
        ed_password = (EditText) findViewById(R.id.ed_password);
        ed_email = (EditText) findViewById(R.id.ed_email);
        ed_mobile = (EditText) findViewById(R.id.ed_mobile);
        findViewById(R.id.btn_sign_in).setOnClickListener(this);
        findViewById(R.id.btn_sign_up).setOnClickListener(this);
        findViewById(R.id.btn_forgot_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        user_name = ed_user_name.getText().toString().trim();
        // Unlike the other fields, the password is not trimmed, so leading or trailing spaces are
        // sent as typed.
        password = ed_password.getText().toString();
        email = ed_email.getText().toString().trim();
        mobile = ed_mobile.getText().toString().trim();
        // Forgot password needs only the email; sign in and sign up need a user name and password.
        if (v.getId() == R.id.btn_forgot_password) {
            if (email.isEmpty())
                Toast.makeText(this, "Please enter email!", Toast.LENGTH_SHORT).show();
            else
                new TaskLogin().execute("forgotPassword");
        } else if (user_name.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please enter user name and password!", Toast.LENGTH_SHORT).show();
        } else {
            // Any click other than forgot password and sign up counts as sign in.
            new TaskLogin().execute(v.getId() == R.id.btn_sign_up ? "signUp" : "login");
        }
    }

    /**
     * Home fetches the lists its screens read when it is started from here.
     */
    private void openHome() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.putExtra("sync", true);
        startActivity(intent);
        finish();
    }

    /**
     * Runs the action passed to execute(): "login", "signUp" or "forgotPassword". No push
     * service exists, so apnstoken is sent empty.
     */
    public class TaskLogin extends AsyncTask<String, Void, Void> {
        /**
         * Stays empty if the call throws, and the empty text is then shown as the message.
         */
        String responseString = "";
        String action = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(LoginActivity.this, "", "Please wait...");
        }

        @Override
        protected Void doInBackground(String... params) {
            // execute always passes exactly one action, so params[0] is that action.
            action = params[0];
            try {
                if (action.equals("login"))
                    responseString = new SignUpManager(LoginActivity.this).LoginUser("login", user_name, password, "");
                else if (action.equals("signUp"))
                    responseString = new SignUpManager(LoginActivity.this).SignUpUser("signUp", user_name, password, email, mobile, "");
                else
                    responseString = new SignUpManager(LoginActivity.this).ForgotUserAndPassword("forgotPassword", "password", email);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Any reply other than "100" is the server's message.
            if (!responseString.equals("100"))
                Toast.makeText(LoginActivity.this, "" + responseString, Toast.LENGTH_LONG).show();
            else if (action.equals("forgotPassword"))
                Toast.makeText(LoginActivity.this, "Password reminder sent to your email!", Toast.LENGTH_LONG).show();
            else
                openHome();
        }
    }
}

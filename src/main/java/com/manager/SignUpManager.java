/*
 * Sends the forgot-password, logout, login and sign-up requests as multipart form posts to
 * Constant.BASEURL and turns each JSON reply into one status string. Each request method builds
 * its parts, passes them to ServerCalls.makeConnection, stores the raw reply in responseString and
 * hands it to a matching parse method, which overwrites that same field with the result. A parse
 * returns "100" on success, the server's responseData text on a failure code, or a fixed message
 * when the reply is missing or not a JSON object. Login and sign-up also replace the stored User
 * rows, and logout reads the session token back from them through getUser.
 */
package com.manager;

import android.content.Context;
import android.util.Log;

import com.android.db.DaoSession;
import com.android.db.User;
import com.android.db.UserDao;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;
import org.json.JSONTokener;

import utils.Constant;

public class SignUpManager extends BaseManager {

    /**
     * Used to open the database session in the parse methods and getUser.
     */
    Context context;
    /**
     * Shared by every method: a request stores the raw reply here, and the parse step then
     * replaces it with the result; the instance therefore isn't suited to concurrent requests.
     */
    String responseString = "";

    public SignUpManager(Context context) {
        this.context = context;
    }

    /**
     * Sends no session token (empty string), since the user isn't signed in for this request.
     */
    public String ForgotUserAndPassword(String param, String type, String email) {
        MultipartEntity reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);

        try {
            Log.i("responstring", "ForgotUserAndPassword serviceUrl-->" + Constant.BASEURL + "&param=" + param +
                    "&type=" + type + "&email=" + email);
            // If a StringBody throws UnsupportedEncodingException, responseString keeps whatever
            // it held before and that value is parsed instead.
            reqEntity.addPart("param", new StringBody(param));
            reqEntity.addPart("type", new StringBody(type));
            reqEntity.addPart("email", new StringBody(email));

            responseString = ServerCalls
                    .makeConnection(Constant.BASEURL, reqEntity , "");
            if (responseString != null)
                Log.i("responseString", "responseString=" + responseString);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // For example, a reply of {"responseCode":"101","responseData":"Email not found"} yields
        // "Email not found".
        return parseForgotUserAndPasswordData(responseString);
    }

    /**
     * When parsing throws, for example on malformed JSON or a failure reply with no responseData
     * key, the catch leaves responseString unchanged, which after ForgotUserAndPassword is the raw
     * reply itself.
     */
    public String parseForgotUserAndPasswordData(String jsonResponse) {
        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {

                // nextValue reveals whether the top-level value is an object, so arrays or bare
                // strings get the incompatibility message instead of a parse exception.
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
            } else
                responseString = "Please check your internet connection.";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseString;
    }

    public String LogOutUser(String param) {
        MultipartEntity reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);

        try {
            // With no stored user the request goes without a token, and the server's refusal is
            // returned.
            List<User> users = new SignUpManager(context).getUser();
            // Only the first stored row is used; if it has no token, the log below prints "null".
            String token = users == null || users.isEmpty() ? "" : users.get(0).getSession_token();
            Log.i("token_id", token != null ? "****" : "null");

            Log.i("responstring", "LogOutUser serviceUrl-->" + Constant.BASEURL + "&param=" + param +
                    "&token=****");
            // Only the param part is posted; the token travels as makeConnection's third argument
            // rather than as a form field.
            reqEntity.addPart("param", new StringBody(param));
            responseString = ServerCalls
                    .makeConnection(Constant.BASEURL, reqEntity, token);
            if (responseString != null)
                Log.i("responseString", "responseString=" + responseString);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Interprets the reply with the same rules as parseForgotUserAndPasswordData.
        return parseLogOutUserData(responseString);
    }

    public String parseLogOutUserData(String jsonResponse) {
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
            } else
                responseString = "Please check your internet connection.";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseString;
    }

    /**
     * The apnstoken is sent as an ordinary form field alongside the credentials, while
     * makeConnection gets an empty token.
     */
    public String LoginUser(String param, String user_name, String password,String apnstoken) {
        MultipartEntity reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);

        try {
            // The password is masked here, but the user name and apnstoken are logged as sent.
            Log.i("responstring", "LoginUser serviceUrl-->" + Constant.BASEURL + "&param=" + param +
                    "&user_name=" + user_name + "&password=****" + "&apnstoken=" + apnstoken);
            reqEntity.addPart("param", new StringBody(param));
            reqEntity.addPart("user_name", new StringBody(user_name));
            reqEntity.addPart("password", new StringBody(password));
            reqEntity.addPart("apnstoken", new StringBody(apnstoken));
            responseString = ServerCalls
                    .makeConnection(Constant.BASEURL, reqEntity,"");
            // The reply holds the session token and the user's details, so only its size is logged.
            if (responseString != null)
                Log.i("responseString", "responseString length=" + responseString.length());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return parseLoginUserData(responseString);
    }

    /**
     * On success saves the profile from responseData as the only User row, then returns "100"; the
     * other outcomes match parseForgotUserAndPasswordData.
     */
    public String parseLoginUserData(String jsonResponse) {
        DaoSession mDaoSession = getDBSessoin(context);
        // Runs before the reply is checked, so a failed login or a network error also leaves the
        // User table empty, and a later getUser returns an empty list.
        mDaoSession.getUserDao().deleteAll();//delete old data

        UserDao mUserDao = mDaoSession.getUserDao();

        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {

                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);

                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");

                        if (responseCode.equalsIgnoreCase("100")) {

                            responseString = responseCode;

                            JSONObject mObjectData = jsonObject.getJSONObject("responseData");

                            // optString returns an empty string for a missing key, so an
                            // incomplete profile is still saved instead of throwing.
                            String user_id = mObjectData.optString("user_id");
                            String user_name = mObjectData.optString("user_name");
                            String email = mObjectData.optString("email");
                            String mobile = mObjectData.optString("mobile");
                            String employee_id = mObjectData.optString("employee_id");
                            String session_token = mObjectData.optString("session_token");
                            String is_super_admin = mObjectData.optString("is_super_admin");
                            String company_id = mObjectData.optString("company_id");
                            String distributor_id = mObjectData.optString("distributor_id");
                            String target = mObjectData.optString("target");
                            String achieved = mObjectData.optString("achieved");
                            String incentive = mObjectData.optString("incentive");
                            String user_order_type = mObjectData.optString("user_order_type");
                            String employee_image_url = mObjectData.optString("employee_image_url");

                            // Arguments are positional and all Strings; this order must match the
                            // User constructor exactly.
                            User mUser = new User(user_id, user_name, email, mobile,
                                    employee_id, session_token, is_super_admin, company_id, distributor_id, target, achieved,
                                    incentive,user_order_type,employee_image_url);

                            // The table was just emptied, so this leaves exactly one row.
                            mUserDao.insertOrReplace(mUser);
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }

                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else
                responseString = "Please check your internet connection.";

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Runs on every outcome, including exceptions, so each call reopens the database
            // through getDBSessoin.
            mUserDao.getDatabase().close();
        }
        return responseString;
    }

    /**
     * Posts email and mobile in addition to the login fields and stores the returned profile the
     * same way as LoginUser.
     */
    public String SignUpUser(String param, String user_name, String password,String email,String mobile,String apnstoken) {
        MultipartEntity reqEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);

        try {
            Log.i("responstring", "SignUpUser serviceUrl-->" + Constant.BASEURL + "&param=" + param +
                    "&user_name=" + user_name + "&password=****"+"&email="+email+"&mobile="+mobile+ "&apnstoken=" + apnstoken);
            reqEntity.addPart("param", new StringBody(param));
            reqEntity.addPart("user_name", new StringBody(user_name));
            reqEntity.addPart("password", new StringBody(password));
            reqEntity.addPart("email", new StringBody(email));
            reqEntity.addPart("mobile", new StringBody(mobile));
            reqEntity.addPart("apnstoken", new StringBody(apnstoken));

            responseString = ServerCalls
                    .makeConnection(Constant.BASEURL, reqEntity,"");
            // The reply holds the session token and the user's details, so only its size is logged.
            if (responseString != null)
                Log.i("responseString", "responseString length=" + responseString.length());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return parseSignUpUserData(responseString);
    }

    public String parseSignUpUserData(String jsonResponse) {
        DaoSession mDaoSession = getDBSessoin(context);
        // As in login, stored users are removed before the reply is examined, so a rejected
        // sign-up also signs out the previous user locally.
        mDaoSession.getUserDao().deleteAll();//delete old data

        UserDao mUserDao = mDaoSession.getUserDao();

        try {
            if (jsonResponse != null && !jsonResponse.equals(null)) {

                Object json = new JSONTokener(jsonResponse).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject(jsonResponse);

                    if (jsonObject.has("responseCode")) {
                        String responseCode = jsonObject.getString("responseCode");

                        if (responseCode.equalsIgnoreCase("100")) {

                            responseString = responseCode;

                            JSONObject mObjectData = jsonObject.getJSONObject("responseData");

                            String user_id = mObjectData.optString("user_id");
                            String user_name = mObjectData.optString("user_name");
                            String email = mObjectData.optString("email");
                            String mobile = mObjectData.optString("mobile");
                            String employee_id = mObjectData.optString("employee_id");
                            String session_token = mObjectData.optString("session_token");
                            String is_super_admin = mObjectData.optString("is_super_admin");
                            String company_id = mObjectData.optString("company_id");
                            String distributor_id = mObjectData.optString("distributor_id");
                            String target = mObjectData.optString("target");
                            String achieved = mObjectData.optString("achieved");
                            String incentive = mObjectData.optString("incentive");
                            String user_order_type = mObjectData.optString("user_order_type");
                            String employee_image_url = mObjectData.optString("employee_image_url");

                            User mUser = new User(user_id, user_name, email, mobile,
                                    employee_id, session_token, is_super_admin, company_id, distributor_id, target, achieved,
                                    incentive,user_order_type,employee_image_url);

                            // The table was just emptied, so this leaves exactly one row.
                            mUserDao.insertOrReplace(mUser);
                        } else {
                            responseString = jsonObject.getString("responseData");
                        }

                    } else {
                        responseString = "Received data is not compatible.";
                    }
                } else {
                    responseString = "Received data is not compatible.";
                }
            } else
                responseString = "Please check your internet connection.";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseString;
    }

    /**
     * Returns every stored row, normally at most one because login and sign-up clear the table
     * before inserting; returns null if loading throws.
     */
    public List<User> getUser()
    {
        DaoSession mDSession = getDBSessoin(context);
        UserDao mUserDao = mDSession.getUserDao();

        try {
            // The list is loaded before the finally block closes the database, so the caller still
            // gets the loaded rows.
            return mUserDao.loadAll();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        finally {
            mUserDao.getDatabase().close();
        }
    }
}

/*
 * Plain holder for the signed-in user's profile, filled by SignUpManager from the login or sign-up
 * reply and read back for the stored session token. Every field is a String, so flags, identifiers
 * and figures are kept exactly as the server sent them, with no parsing or checks.
 */
package com.android.db;

public class User {

    /**
     * SignUpManager fills this and every other field with optString, so a key missing from the
     * reply arrives as an empty string rather than null.
     */
    private String user_id;
    private String user_name;
    private String email;
    private String mobile;
    private String employee_id;
    /**
     * LogOutUser sends this value from the first stored User as the token for the logout request.
     */
    private String session_token;
    /**
     * Kept as text; nothing in this class turns it into a boolean, so a caller must compare the
     * string itself.
     */
    private String is_super_admin;
    private String company_id;
    private String distributor_id;
    /**
     * Target, achieved and incentive stay strings, so any arithmetic on them needs parsing by the
     * caller, which fails on the empty string a missing key produces.
     */
    private String target;
    private String achieved;
    private String incentive;
    private String user_order_type;
    private String employee_image_url;

    /**
     * Leaves every field null until the setters run.
     */
    public User() {
    }

    /**
     * Sets only user_id; all other fields stay null.
     */
    public User(String user_id) {
        this.user_id = user_id;
    }

    /**
     * All fourteen parameters are Strings passed by position, so SignUpManager's call must keep
     * exactly this order; swapping two arguments still compiles and silently stores values in the
     * wrong fields.
     */
    public User(String user_id, String user_name, String email, String mobile, String employee_id, String session_token, String is_super_admin, String company_id, String distributor_id, String target, String achieved, String incentive, String user_order_type, String employee_image_url) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.email = email;
        this.mobile = mobile;
        this.employee_id = employee_id;
        this.session_token = session_token;
        this.is_super_admin = is_super_admin;
        this.company_id = company_id;
        this.distributor_id = distributor_id;
        this.target = target;
        this.achieved = achieved;
        this.incentive = incentive;
        this.user_order_type = user_order_type;
        this.employee_image_url = employee_image_url;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getSession_token() {
        return session_token;
    }

    public void setSession_token(String session_token) {
        this.session_token = session_token;
    }

    public String getIs_super_admin() {
        return is_super_admin;
    }

    public void setIs_super_admin(String is_super_admin) {
        this.is_super_admin = is_super_admin;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDistributor_id() {
        return distributor_id;
    }

    public void setDistributor_id(String distributor_id) {
        this.distributor_id = distributor_id;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getAchieved() {
        return achieved;
    }

    public void setAchieved(String achieved) {
        this.achieved = achieved;
    }

    public String getIncentive() {
        return incentive;
    }

    public void setIncentive(String incentive) {
        this.incentive = incentive;
    }

    public String getUser_order_type() {
        return user_order_type;
    }

    public void setUser_order_type(String user_order_type) {
        this.user_order_type = user_order_type;
    }

    public String getEmployee_image_url() {
        return employee_image_url;
    }

    public void setEmployee_image_url(String employee_image_url) {
        this.employee_image_url = employee_image_url;
    }
}

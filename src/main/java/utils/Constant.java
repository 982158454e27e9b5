/*
 * Holds process-wide settings and shared mutable state for the app's screens: two compile-time
 * mode flags, service base addresses, a messaging sender id and many static string lists. The
 * lists come in groups with matching field names, one group per order or return flow, and each
 * group reads as a table split column by column. Every field is static, so values stay for the
 * life of the process and this class never resets them.
 */
package utils;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    /**
     * This configuration will be config for your application.Use true for
     * Development state and false for Production State
     */
    public static final boolean DEV_MODE = true;
    /**
     * Because both flags are static final booleans, code that branches on them is fixed when
     * compiled, and changing a flag needs a rebuild.
     */
    public static final boolean QA_MODE = false;


    /**
     * Shared Intent slot that starts as null, so readers must check for null before using it.
     */
    public static Intent intent = null;

    /**
     * Not final, so any code may reassign this address at runtime, and later readers see the new
     * value.
     */
    public static String BASEURL = "http://api.example/Services/";

    /**
     * Base address of the reverse geocoder that AddRetailActivity asks for an address.
     */
    public static String GEOCODEURL = "http://maps.google.com/maps/api/geocode/json";

    public static String GCMSenderId="YOUR_GCM_SENDER_ID";

    /**
     * Four lists that store coordinates and times as strings rather than numbers, so callers must
     * parse them before doing any arithmetic.
     */
    public static List<String> BeatStoreID = new ArrayList<String>();
    public static List<String> Latitude = new ArrayList<String>();
    public static List<String> Longitude= new ArrayList<String>();
    public static List<String> DateTime= new ArrayList<String>();


    

    
    /**
     * The group with the _Order suffix has eight lists. Nothing here keeps their sizes equal, so
     * code that reads them by a shared index depends on the code that fills them.
     */
    public static List<String> ListElementsProductType_Order = new ArrayList<String>();
    public static List<String> ListElementsProductID_Order = new ArrayList<String>();
    public static List<String> ListElementsProduct_Order = new ArrayList<String>();
    public static List<String> ListElementsProductPackageID_Order  =  new ArrayList<String>();
    public static List<String> ListElementsProductPackageName_Order  =  new ArrayList<String>();
    public static List<String> ListElementsProductQuantity_Order  =  new ArrayList<String>();
    public static List<String> ListElementsProductPackagePrice_Order  =  new ArrayList<String>();
    public static List<String> ListElementsTotal_Order  =  new ArrayList<String>();
    
    
    
    /**
     * A second group of eight lists with the same shape, told apart only by the _My suffix.
     */
    public static List<String> ListElementsProductType_Order_My = new ArrayList<String>();
    public static List<String> ListElementsProductID_Order_My = new ArrayList<String>();
    public static List<String> ListElementsProduct_Order_My = new ArrayList<String>();
    public static List<String> ListElementsProductPackageID_Order_My  =  new ArrayList<String>();
    public static List<String> ListElementsProductPackageName_Order_My  =  new ArrayList<String>();
    public static List<String> ListElementsProductQuantity_Order_My  =  new ArrayList<String>();
    public static List<String> ListElementsProductPackagePrice_Order_My  =  new ArrayList<String>();
    public static List<String> ListElementsTotal_Order_My  =  new ArrayList<String>();
    
    

    /**
     * The third group of eight lists, with the _Order_return suffix.
     */
    public static List<String> ListElementsProductType_Order_return = new ArrayList<String>();
    public static List<String> ListElementsProductID_Order_return = new ArrayList<String>();
    public static List<String> ListElementsProduct_Order_return = new ArrayList<String>();
    public static List<String> ListElementsProductPackageID_Order_return  =  new ArrayList<String>();
    public static List<String> ListElementsProductPackageName_Order_return  =  new ArrayList<String>();
    public static List<String> ListElementsProductQuantity_Order_return  =  new ArrayList<String>();
    public static List<String> ListElementsProductPackagePrice_Order_return  =  new ArrayList<String>();
    public static List<String> ListElementsTotal_Order_return  =  new ArrayList<String>();
    
    

    
    /**
     * The group without a suffix also has eight lists, in the same column order as the groups
     * above.
     */
    public static List<String> ListElementsProductType = new ArrayList<String>();
    public static List<String> ListElementsProductID = new ArrayList<String>();
    public static List<String> ListElementsProduct = new ArrayList<String>();
    public static List<String> ListElementsProductPackageID  =  new ArrayList<String>();
    public static List<String> ListElementsProductPackageName  =  new ArrayList<String>();
    public static List<String> ListElementsProductQuantity  =  new ArrayList<String>();
    public static List<String> ListElementsProductPackagePrice  =  new ArrayList<String>();
    public static List<String> ListElementsTotal  =  new ArrayList<String>();
    
    
    /**
     * A plain String that stays null until some caller assigns it.
     */
    public static String timeduration1;
    
    /**
     * The _return group is declared in a different order from the other groups, so match its lists
     * by name and not by position.
     */
    public static List<String> ListElementsProduct_return = new ArrayList<String>();
    public static List<String> ListElementsProductID_return = new ArrayList<String>();
    public static List<String> ListElementsProductType_return = new ArrayList<String>();
    public static List<String> ListElementsProductPackagePrice_return  =  new ArrayList<String>();
    public static List<String> ListElementsProductPackageName_return  =  new ArrayList<String>();
    public static List<String> ListElementsProductPackageID_return  =  new ArrayList<String>();
    public static List<String> ListElementsProductQuantity_return  =  new ArrayList<String>();
    public static List<String> ListElementsTotal_return = new ArrayList<String>();
    /**
     * This ninth list appears only in the _return group, and no other group has a matching list.
     */
    public static List<String> ListElementsProduct_ReasonType_return = new ArrayList<String>();


}

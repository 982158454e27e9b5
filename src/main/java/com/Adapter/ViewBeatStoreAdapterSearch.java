/*
 * Shows the stores of one beat as rows with a round initial-letter icon and a joined address, and
 * opens the retail dashboard for a store when it is tapped. getView recycles rows through a
 * ViewHolder kept in the row's tag. A tap goes on only when the GPS provider is enabled and
 * UtilityMarshmallow.checkPermission returns true. It then starts the dashboard with the store's
 * id and the beat id and finishes the hosting ViewBeatAllStoresActivity. With GPS off, a dialog
 * offers to open the location settings instead.
 */
package com.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.android.db.AllBeatList;
import com.belrino.fbmdistribution.R;
import com.belrino.fbmdistribution.RetailDashboardActivity;
import com.belrino.fbmdistribution.UtilityMarshmallow;
import com.belrino.fbmdistribution.ViewBeatAllStoresActivity;

import java.util.List;

public class ViewBeatStoreAdapterSearch extends ArrayAdapter {

    ViewHolder holder = null;
    List<AllBeatList> beatStoreLists;
    int layoutResourceId;
    Context context;
    /**
     * Beat id given by the caller and passed on unchanged to the dashboard.
     */
    String beatID;


    public ViewBeatStoreAdapterSearch(Context context, int layoutResourceId, List<AllBeatList> beatStoreLists, String beatID) {
        super(context, layoutResourceId, beatStoreLists);

        try {

            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.beatStoreLists = beatStoreLists;
            this.beatID = beatID;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        try {

            // Recycled rows bring their holder in the tag; new rows are inflated and their four
            // child views are cached once.
            if (convertView == null) {

                holder = new ViewHolder();
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.testing, parent, false);

                holder.txt_store_name = (TextView) convertView.findViewById(R.id.textLarge);
                holder.txt_store_address = (TextView) convertView.findViewById(R.id.textSmall);
                holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
                holder.ll_final = (LinearLayout) convertView.findViewById(R.id.ll_final);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.txt_store_name.setText(beatStoreLists.get(position).getStore_name().toUpperCase());
            // Address parts are joined with single spaces in a fixed order: address, city,
            // district, state, zip code. Parts "A", "B", "C", "D", "E" give "A B C D E"; an empty
            // part still leaves its spaces.
            holder.txt_store_address.setText(beatStoreLists.get(position).getStore_address() + " " + beatStoreLists.get(position).getStore_city() + " " + beatStoreLists.get(position).getStore_district() + " " +
                    beatStoreLists.get(position).getStore_state() + " " + beatStoreLists.get(position).getStore_zipcode());


            // An empty store name gets a blank letter, so the row still gets its icon and click
            // listener.
            String firstLetter = beatStoreLists.get(position).getStore_name().isEmpty() ? " "
                    : String.valueOf(beatStoreLists.get(position).getStore_name().toUpperCase().charAt(0));
            ColorGenerator generator = ColorGenerator.MATERIAL; // or use DEFAULT
            // The colour is picked from the material palette using the store name as key, so a
            // given name gets the same colour on every redraw.
            int color = generator.getColor(beatStoreLists.get(position).getStore_name());
            // A round drawable showing the first letter on that colour becomes the row's icon.
            TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, color);
            holder.imageView.setImageDrawable(drawable);

            holder.ll_final.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The GPS check runs at tap time, not when the row is drawn, so turning GPS on
                    // later takes effect on the next tap.
                    final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

                    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
                        boolean resultnew= UtilityMarshmallow.checkPermission(context);
                        // When the permission check returns false, nothing more happens here.
                        if (resultnew) {

                            // The tapped store's getId is sent as the int extra "listid", with the
                            // beat id as "beatidval".
                            int listid = beatStoreLists.get(position).getId();
                            Intent intent = new Intent(context, RetailDashboardActivity.class);
                            intent.putExtra("listid", listid);
                            intent.putExtra("beatidval", beatID);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ((ViewBeatAllStoresActivity) context).finish();
                        }
                    }

                    else {
                        showGPSDisabledAlertToUser();
                    }
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are not passed to the base class.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    static class ViewHolder {

        TextView txt_store_name, txt_store_address ;
        ImageView imageView;
        LinearLayout ll_final;
    }



    /**
     * Builds a dialog that cannot be dismissed by tapping outside it or pressing back; Ok opens
     * the system location settings and Cancel just closes it. Both the dialog and the settings
     * screen are started from the adapter's context.
     */
    private void showGPSDisabledAlertToUser(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int id){
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                context.startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id){
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
}

/*
 * Lists the stores of one beat. The constructor loads every beat-store row once through
 * AllPackageManager and keeps only the rows whose beat id matches the given id, ignoring case.
 * Each row shows the store name upper-cased, a one-line address and a round first-letter badge
 * coloured from the name. The filtered list is fixed at construction, so newer data needs a new
 * adapter.
 */
package com.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.android.db.AllBeatList;
import com.manager.AllPackageManager;
import com.belrino.fbmdistribution.R;

import java.util.ArrayList;
import java.util.List;

public class BeatStoresAdapter extends BaseAdapter {
     List<AllBeatList> allBeatLists;
    List<AllBeatList> beatStoreLists;

    int y=0;
    String background_check="";
    String ripple_background_check="";
    String beatID;
    String colorcode="";
    Intent intent;
    Context mcontext;

    public BeatStoresAdapter(Context context, String checkval) {
        mcontext = context;
beatID=checkval;
        allBeatLists = new AllPackageManager(mcontext).getAllBeatLists();
        Log.i("size", "" + allBeatLists.size());
        beatStoreLists = new ArrayList<AllBeatList>();


        // For the id "B1" and rows with beat ids "b1", "B2" and "B1", the first and third rows are
        // kept in their original order. No match leaves the list empty and getCount returns 0.
        for (int x=0;x<allBeatLists.size();x++)
        {

           if(allBeatLists.get(x).getBeat_id().equalsIgnoreCase(beatID))
           {
               beatStoreLists.add(allBeatLists.get(x));

           }
        }

    }
    @Override
    public int getCount() {
        return beatStoreLists.size();
    }

    @Override
    public Object getItem(int i) {
        return beatStoreLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final int pos = i;
        LayoutInflater inflater = (LayoutInflater) this.mcontext
                .getSystemService(this.mcontext.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, and the recycled view is ignored.
        view = inflater.inflate(R.layout.testing, null);
        TextView txt_store_name = (TextView) view.findViewById(R.id.textLarge);
        TextView txt_store_address = (TextView) view.findViewById(R.id.textSmall);
        ImageView mImageView= (ImageView)  view. findViewById(R.id.image_view);
        LinearLayout home_background_adapter = (LinearLayout) view.findViewById(R.id.home_background_adapter);

        txt_store_name.setText(beatStoreLists.get(pos).getStore_name().toUpperCase());
        // Address, city, state and zip code are joined with single spaces. A null part appears as
        // the text "null" through Java string concatenation.
        txt_store_address.setText(beatStoreLists.get(pos).getStore_address()+" "+ beatStoreLists.get(pos).getStore_city()+" "+ beatStoreLists.get(pos).getStore_state()+" "+ beatStoreLists.get(pos).getStore_zipcode());
        // A store with an empty name would make charAt(0) throw here.
        String firstLetter = String.valueOf(beatStoreLists.get(pos).getStore_name().toUpperCase().charAt(0));
        ColorGenerator generator = ColorGenerator.MATERIAL;
        int color = generator.getColor(beatStoreLists.get(pos).getStore_name());
        TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, color);
        mImageView.setImageDrawable(drawable);

        return view;
    }
}

/*
 * Shows a list of strings as rows, each with the string upper-cased and a round badge of its first
 * letter. The list is held by reference, so changes to it show once the host refreshes the
 * adapter.
 */
package com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.belrino.fbmdistribution.R;

import java.util.List;

public class BeatListAdapter extends BaseAdapter {
    List<String>beatsname;
     Context mcontext;

    public BeatListAdapter(Context context, List<String> beatnamedata) {
        mcontext = context;
        this.beatsname = beatnamedata;
    }

    @Override
    public int getCount() {
        return beatsname.size();
    }

    @Override
    public Object getItem(int i) {
        return beatsname.get(i);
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

        // Each call inflates a new row with no parent, and the passed view is never reused.
        view = inflater.inflate(R.layout.beatslistadapter, null);
        TextView txt_beatname = (TextView) view.findViewById(R.id.txt_beatname);
        ImageView mImageView= (ImageView)  view. findViewById(R.id.image_view);
        txt_beatname.setText(beatsname.get(pos).toUpperCase());
        // An empty string makes charAt(0) throw, so every entry needs at least one character.
        String firstLetter = String.valueOf(beatsname.get(pos).toUpperCase().charAt(0));
        ColorGenerator generator = ColorGenerator.MATERIAL;
        // The colour is keyed on the string as given, not upper-cased, so "north" and "NORTH" show
        // the same letter but may get different colours.
        int color = generator.getColor(beatsname.get(pos));
        TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, color);
        mImageView.setImageDrawable(drawable);
        return view;
    }
}

package com.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.belrino.fbmdistribution.R;
import com.belrino.fbmdistribution.ViewBeatAllStoresActivity;
import com.belrino.fbmdistribution.ViewBeatsActivity;

import java.util.List;

/**
 * Lists beat names. beatNames and beatIds are parallel lists: the id at a position belongs to
 * the name at that same position, so beatIds must be at least as long as beatNames.
 */
public class ViewBeatsAdapter extends ArrayAdapter {
    Context context;
    int layoutResourceId;
    List<String> beatNames = null;
    List<String> beatIds = null;
    ViewHolder holder = null;

    /**
     * Instantiates a new custom adapter.
     *
     * @param context the hosting activity
     * @param beatNames the beat names
     * @param beatIds the beat ids, in the same order as the names
     */
    public ViewBeatsAdapter(Context context, int layoutResourceId, List<String> beatNames, List<String> beatIds) {
        super(context, layoutResourceId, beatNames);
        try {
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.beatNames = beatNames;
            this.beatIds = beatIds;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        try {

            if (row == null) {
                holder = new ViewHolder();
                // The context must be an Activity for this cast. If the cast fails, the exception
                // is only printed and a null row is returned.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                // This always inflates R.layout.beatslistadapter, whatever layoutResourceId was
                // given.
                row = inflater.inflate(R.layout.beatslistadapter, parent, false);
                holder.txt_beatname = (TextView) row.findViewById(R.id.txt_beatname);
                holder.imageView = (ImageView) row.findViewById(R.id.image_view);
                holder.ll_final = (LinearLayout) row.findViewById(R.id.ll_final);
                row.setTag(holder);

            } else {
                holder = (ViewHolder) row.getTag();
            }
            holder.txt_beatname.setText(beatNames.get(position).toUpperCase());
            // An empty name gets a blank letter, so the row still gets its icon and listener.
            String firstLetter = beatNames.get(position).isEmpty() ? " " : String.valueOf(beatNames.get(position).toUpperCase().charAt(0));
            ColorGenerator generator = ColorGenerator.MATERIAL;
            // The colour is derived from the name, so the same beat name gets the same colour in
            // every row and on every redraw.
            int color = generator.getColor(beatNames.get(position));
            TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, color);
            holder.imageView.setImageDrawable(drawable);

            // The listener is set again on every bind, so a recycled row opens the beat at its
            // current position, not the one it was first built for.
            holder.ll_final.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = beatNames.get(position);
                    String finalbeatId = beatIds.get(position);

                    Intent intent = new Intent(context, ViewBeatAllStoresActivity.class);
                    intent.putExtra("finalbeatId", finalbeatId);

                    // The context must also be a ViewBeatsActivity here, because the list screen
                    // is finished right after the next screen starts.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ((ViewBeatsActivity) context).finish();


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return row;

    }

    /**
     * ViewHolder class
     */
    static class ViewHolder {

        TextView txt_beatname;
        ImageView imageView;
        LinearLayout ll_final;

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

        // Null observers are ignored, because the base observable throws on null.
        if (observer != null) {

            super.unregisterDataSetObserver(observer);

        }

    }

}

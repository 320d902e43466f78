/*
 * Caches the text views, row layout and card of one list row, so binding does not search the view
 * tree again, and sizes the card to the screen width.
 */
package com.edu.chemicalformuladictionary;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListHolder extends RecyclerView.ViewHolder  {
    protected TextView txt_main,txt_shortname,txt_automicnumber,txt_automic_mass;
    protected LinearLayout lnr_main;
    CardView cardview;
    public ListHolder(View itemView) {
        super(itemView);
        lnr_main=itemView.findViewById(R.id.lnr_main);

        cardview= itemView.findViewById(R.id.cardview);
        // Relies on MainActivity.onCreate having stored the display width in pixels before any row
        // is created.
        cardview.getLayoutParams().width= MainActivity.width;
        txt_main=itemView.findViewById(R.id.txt_main);
        txt_shortname=itemView.findViewById(R.id.txt_shortname);
        txt_automicnumber=itemView.findViewById(R.id.txt_automicnumber);
        txt_automic_mass=itemView.findViewById(R.id.txt_automic_mass);

    }
}

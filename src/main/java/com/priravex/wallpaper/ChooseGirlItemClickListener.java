/*
 * Toggles the tapped entry's selected flag in the activity's list and shows or hides imageView2 in
 * that same cell to match, without asking the adapter to rebind.
 */
package com.priravex.wallpaper;

import android.view.View;
import android.widget.AdapterView;

class ChooseGirlItemClickListener implements AdapterView.OnItemClickListener
{
    ChooseGirlItemClickListener(ChooseGirlActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // The position indexes girls directly, which matches the adapter's use of the position as
        // both item and id.
        this.activity.girls.get(position).selected =
            !this.activity.girls.get(position).selected;

        View v = view.findViewById(R.id.imageView2);
        if (this.activity.girls.get(position).selected)
            v.setVisibility(View.VISIBLE);
        else
            v.setVisibility(View.INVISIBLE);
    }

    final ChooseGirlActivity activity;
}

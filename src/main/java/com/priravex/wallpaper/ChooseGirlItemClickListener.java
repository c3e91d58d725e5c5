package com.priravex.wallpaper;

import android.view.View;
import android.widget.AdapterView;

class ChooseGirlItemClickListener implements AdapterView.OnItemClickListener
{
    ChooseGirlItemClickListener(ChooseGirlActivity paramChooseGirlActivity)
    {
        this.activity = paramChooseGirlActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // Flips the flag in the activity's shared list, which onBackPressed reads when saving.
        this.activity.girls.get(position).selected =
            !this.activity.girls.get(position).selected;

        View v = view.findViewById(R.id.imageView2);
        if (this.activity.girls.get(position).selected)
            v.setVisibility(0);
        else
            v.setVisibility(4);
    }

    final ChooseGirlActivity activity;
}

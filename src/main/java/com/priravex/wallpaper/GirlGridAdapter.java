/*
 * Binds ChooseGirlActivity.girls to grid cells inflated from girl_item, reusing convertView when
 * one is given. Each cell decodes its image from an android.resource URI built from
 * PicSelector.getResource(position), sizes it from the activity's screenWidth, and shows
 * imageView2 when the entry is selected.
 */
package com.priravex.wallpaper;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.priravex.util.BitmapUtil;
import com.priravex.wallpaper.images.PicSelector;

class GirlGridAdapter extends BaseAdapter
{

    GirlGridAdapter(ChooseGirlActivity activity)
    {
        this.activity = activity;
    }

    final ChooseGirlActivity activity;

    @Override
    public int getCount()
    {
        return activity.girls.size();
    }

    @Override
    public Object getItem(int position)
    {
        return activity.girls.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        RelativeLayout rl;

        if (convertView == null)
            rl =
                (RelativeLayout)
                    LayoutInflater.from(activity)
                            .inflate(R.layout.girl_item, null);
        else
            rl = (RelativeLayout)convertView;

        ImageView imageView1 = rl.findViewById(R.id.imageView1);

        Uri addressUri =
            Uri.parse("android.resource://" + activity.getPackageName() + "/"
                + PicSelector.getResource(position));

        // Each cell is a square with side screenWidth / 3 - 10. On a 1080 px wide screen that is
        // 350 px.
        RelativeLayout.LayoutParams lp =
            new RelativeLayout.LayoutParams(activity.screenWidth / 3 - 10, activity.screenWidth / 3 - 10);

        imageView1.setLayoutParams(lp);

        // The decode bounds are a quarter of the screen width, 270 for 1080 px. The bitmap is
        // decoded again on every bind, recycled cells included.
        Bitmap bm =
            BitmapUtil.decodeUri(activity, addressUri, activity.screenWidth / 4, activity.screenWidth / 4);

        imageView1.setImageBitmap(bm);

        View imageView2 = rl.findViewById(R.id.imageView2);
        // Visibility is set in both branches because a recycled cell may still show the tick state
        // of another position.
        if (activity.girls.get(position).selected)
            imageView2.setVisibility(View.VISIBLE);
        else
            imageView2.setVisibility(View.INVISIBLE);

        return rl;
    }
}

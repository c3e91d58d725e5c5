/*
 * Lists the drawable images returned by PicSelector.scanDrawables in a grid, where a tap toggles
 * each ImageEntry's selected flag. On back, the indexes of the selected entries are saved under
 * "girls" in the "wallpaper" prefs. girls and screenWidth are package-visible so that the grid
 * adapter and click listener can read them.
 */
package com.priravex.wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import com.priravex.util.IntListPrefs;
import com.priravex.wallpaper.images.ImageEntry;
import com.priravex.wallpaper.images.PicSelector;

import java.util.List;

public class ChooseGirlActivity extends Activity {

	private GridView gridView;
	int screenWidth;
	/**
	 * Until back is pressed, the selected flags in this list are the only record of the choice.
	 */
	List<ImageEntry> girls;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// 此方法需要API level 11+
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// GirlGridAdapter sizes its cells from this width, so it must be set before the adapter is
		// attached.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		// Filled before the adapter is set, because getCount reads this list.
		girls = PicSelector.scanDrawables(this);

		setContentView(R.layout.activity_choose_girl);
		gridView = findViewById(R.id.gridView1);

		gridView.setAdapter(new GirlGridAdapter(this));

		gridView.setOnItemClickListener(new ChooseGirlItemClickListener(this));
	}

	@Override
	public void onBackPressed() {
		SharedPreferences sp = getSharedPreferences("wallpaper",
				Context.MODE_PRIVATE);
		List<Integer> indexes = PicSelector.selectedIndexes(girls);
		// With nothing selected, the previously saved list is left as it was and only a toast is
		// shown. The activity still closes.
		if (indexes.size() == 0) {
			
			Toast.makeText(this, R.string.err_no_pic_selected,
					Toast.LENGTH_SHORT).show();
		} else
			IntListPrefs.putIntList(sp, "girls", indexes);
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Finishing here does not go through onBackPressed, so the selection is not written to
			// prefs.
			this.finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}

/*
 * Shows the activity_googlemap layout and registers the screen with ActivityCollector; it has no
 * other behaviour.
 */
package com.evvalia.android.activity;

import android.os.Bundle;

import com.evvalia.android.R;
import com.evvalia.andriod.common.ActivityCollector;

public class GooglemapActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_googlemap);
		ActivityCollector.getInstance().addActivity(this);
	}

}

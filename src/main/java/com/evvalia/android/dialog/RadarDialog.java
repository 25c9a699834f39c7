/*
 * Offers radar on and off buttons that each send a command at once, with no separate submit. Both
 * share one toggle listener, which records the tapped button's id in selectedButtonId for
 * RadarTask to read.
 */
package com.evvalia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.evvalia.android.R;

import java.util.HashMap;
import java.util.Map;

public final class RadarDialog extends Dialog {
	private Button radarOnButton;
	private Button radarOffButton;
	private ImageView closeButton;
	
	int selectedButtonId;
	/**
	 * Values are Object because the radar flag goes in as a Boolean, not a string.
	 */
	Map<String, Object> params = new HashMap<String, Object>();
	Context context;
	
	public RadarDialog(Context context) {
		super(context, R.style.MasterDialogTheme);
		this.context = context;
	}
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.command_dialog_radar);
		radarOnButton = (Button)findViewById(R.id.radar_on);
		radarOffButton = (Button)findViewById(R.id.radar_off);
		radarOffButton.setOnClickListener(clickListener);
		radarOnButton.setOnClickListener(clickListener);
		closeButton = (ImageView)findViewById(R.id.close);
		closeButton.setOnClickListener(new RadarCloseListener(this));
	}
	
	private View.OnClickListener clickListener = new RadarToggleListener(this);
	
}

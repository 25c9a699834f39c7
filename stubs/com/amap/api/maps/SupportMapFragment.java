// Stand-in for the AMap SDK's SupportMapFragment: a support Fragment holding one AMap; its view is a plain, empty View.
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private AMap map;

	public SupportMapFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(inflater.getContext());
	}

	/** The same AMap for the fragment's whole life. */
	public AMap getMap() {
		if (map == null)
			map = new AMap(this);
		return map;
	}
}

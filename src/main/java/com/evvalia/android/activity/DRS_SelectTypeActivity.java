/*
 * Starts Baidu location updates and shows a grid of 32 point types. LocationUpdateListener
 * receives the fixes, and TypeItemClickListener handles a pick. The public static fields carry the
 * chosen type and position to DRS_SelectSpeedActivity1, which reads deviceType, latitude and
 * longitude from them. Being static, they keep their values after this activity is destroyed.
 */
package com.evvalia.android.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.evvalia.android.R;
import com.evvalia.android.adapter.IconTextAdapter;
import com.evvalia.andriod.common.ActivityCollector;

import java.util.ArrayList;

public class DRS_SelectTypeActivity extends BaseActivity{

    public static String serialNumber;
	public static int deviceType;
	/**
	 * Read by DRS_SelectSpeedActivity1, which divides it by 1E6.
	 */
	public static double latitude;
	public static double longitude;
    private GridView typeGrid;
    private LocationClient locationClient;
    public GeoPoint geoPoint;
    LocationData locationData;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_grid_type_item);    
        // The listener is registered before start, so the first fix is delivered to it.
        locationClient = new LocationClient(this);
		locationData = new LocationData();
		// locationListener is a field initializer, so it is already non-null here even though it
		// is declared below.
		locationClient.registerLocationListener(this.locationListener);
		LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);        
        // Fixes are requested as Baidu latitude/longitude (bd09ll) rather than raw GPS
        // coordinates.
        option.setCoorType("bd09ll");
        // A scan span of 5000 ms requests a new fix every 5 seconds until the client is stopped.
        option.setScanSpan(5000);        
        locationClient.setLocOption(option);
        locationClient.start();
        
        // Grid positions follow this order of adds, from menu_first through menu_32.
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_first)));        
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_second)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_third)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_fouth)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_five)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_sixth)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_seven)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_eight)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_ninth)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_tenth)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_11)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_12)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_13)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_14)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_15)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_16)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_17)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_18)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_19)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_20)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_21)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_22)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_23)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_24)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_25)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_26)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_27)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_28)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_29)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_30)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_31)));
        typeItems.add(new TypeMenuItem(this,getString(R.string.menu_32)));
        
        TextView titleText = (TextView)findViewById(R.id.monitortitle);
        titleText.setText(getString(R.string.add_alert_point));
        typeGrid = (GridView) findViewById(R.id.typeslist);        
        IconTextAdapter adapter = new IconTextAdapter(this,typeItems);               
        typeGrid.setAdapter(adapter);
        typeGrid.setOnItemClickListener(new TypeItemClickListener(this));
       
        ActivityCollector.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy()
    {
        // The fixes stop with the screen.
        locationClient.stop();
        super.onDestroy();
    }
    /**
     * Created at construction, before onCreate adds the menu entries.
     */
    ArrayList<TypeMenuItem> typeItems = new ArrayList<TypeMenuItem>();
        
    private LocationUpdateListener locationListener = new LocationUpdateListener(this);
    Boolean locating =  false;
    
	  
}

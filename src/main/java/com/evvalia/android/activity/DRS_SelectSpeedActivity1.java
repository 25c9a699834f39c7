/*
 * Shows a grid of speed values from 20 to 130 in steps of 10; picking one uploads a speed record.
 * Both onSpeedClick and submitSpeed fill the single shared speedData object: position from
 * DRS_SelectTypeActivity's static fields divided by 1E6, serial number from GlobalConfig, and the
 * type chosen there. Each then starts SaveSpeedTask on a new thread, and SpeedMessageHandler
 * receives its messages. Because speedData is reused, a second pick made before the upload thread
 * reads it overwrites the first pick's fields.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.adapter.TextListAdapter;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.entity.EDOGData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DRS_SelectSpeedActivity1 extends BaseActivity {

    EDOGData speedData = new EDOGData();
    private GridView speedGrid;
    private Map extras = new HashMap();
    private Intent launchIntent;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_grid_item);  
        // Twelve entries; their grid positions follow the order they are added.
        speedItems.add(new SpeedItem(this,20));
        speedItems.add(new SpeedItem(this,30));
        speedItems.add(new SpeedItem(this,40));
        speedItems.add(new SpeedItem(this,50));
        speedItems.add(new SpeedItem(this,60));
        speedItems.add(new SpeedItem(this,70));
        speedItems.add(new SpeedItem(this,80));
        speedItems.add(new SpeedItem(this,90));
        speedItems.add(new SpeedItem(this,100));
        speedItems.add(new SpeedItem(this,110));
        speedItems.add(new SpeedItem(this,120));
        speedItems.add(new SpeedItem(this,130));
        speedGrid = (GridView) findViewById(R.id.merchantslist);        
        TextListAdapter adapter = new TextListAdapter(this);
        adapter.setItems(speedItems);        
        speedGrid.setAdapter(adapter);
        speedGrid.setOnItemClickListener(new SpeedItemClickListener(this));        
        launchIntent = getIntent();
        ActivityCollector.getInstance().addActivity(this);
    }
    
    /**
     * Field initializers run at construction, so this list exists before onCreate fills it.
     */
    ArrayList<SpeedItem> speedItems = new ArrayList<SpeedItem>();
    

    Handler uploadHandler = new SpeedMessageHandler(this);
    Runnable uploadTask = new SaveSpeedTask(this);    
    public void onSpeedClick(final View v){
    	// The speed comes from the button text; text that is not a number makes parseDouble throw
    	// NumberFormatException.
    	String text = ((TextView)v).getText().toString();    	
    	this.speedData.setAngle(0d);
    	this.speedData.setId(UUID.randomUUID());
    	// The stored value is divided by one million: 31230000 becomes 31.23.
    	this.speedData.setLat(DRS_SelectTypeActivity.latitude/ 1E6);
    	this.speedData.setLng(DRS_SelectTypeActivity.longitude/ 1E6);
    	// GlobalConfig.deviceLocation must be set, or this throws NullPointerException.
    	this.speedData.setName(GlobalConfig.deviceLocation.getSerialnumber());    	    	
    	this.speedData.setSpeed(Double.parseDouble(text));
    	this.speedData.setType(DRS_SelectTypeActivity.deviceType);
    	this.speedData.setLoginName(GlobalConfig.account);
    	this.speedData.setCreteTime(new Date());
    	Thread thread = new Thread(this.uploadTask);
    	thread.start();
    }
    
	public final void submitSpeed(final SpeedItem item){
		this.speedData.setAngle(0d);
    	this.speedData.setType(DRS_SelectTypeActivity.deviceType);
    	this.speedData.setId(UUID.randomUUID());
    	this.speedData.setLat(DRS_SelectTypeActivity.latitude/ 1E6);
    	this.speedData.setLng(DRS_SelectTypeActivity.longitude/ 1E6);
    	this.speedData.setName(GlobalConfig.deviceLocation.getSerialnumber());    	    	
    	// The speed is the item's index value, e.g. 80 for the item built with 80.
    	this.speedData.setSpeed(item.getIndex());
    	this.speedData.setLoginName(GlobalConfig.account);
    	this.speedData.setCreteTime(new Date());
    	List<EDOGData> dataList =  new ArrayList<EDOGData>();
    	dataList.add(this.speedData);
		Thread thread = new Thread(this.uploadTask);
    	thread.start();
	}
}

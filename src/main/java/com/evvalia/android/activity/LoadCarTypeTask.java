package com.evvalia.android.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.CarData;
import com.evvalia.android.entity.Device;
import com.evvalia.android.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

/*
 * 加载设备车型
 */
final class LoadCarTypeTask extends AsyncTask
{

	final DeviceDetailCarTypeSetting owner;

	LoadCarTypeTask(DeviceDetailCarTypeSetting devicedetailcartypesetting)
	{
		super();
		owner=devicedetailcartypesetting;
	}

	/**
	 * Runs off the UI thread. The device detail is fetched first because the car data id comes
	 * from its config. With no selected device, owner.device keeps its earlier value.
	 */
	protected final Object doInBackground(Object aobj[])
	{
		if (GlobalConfig.deviceLocation != null)
		{
			Map localMap = new HashMap();
			localMap.put("SerialNumber",
					GlobalConfig.deviceLocation.getSerialnumber());
			owner.device = ApiClient.call("GetDeviceDetial", localMap,Device.class);
		}
		// Car data is requested only when the config has a non-empty id. Otherwise the earlier
		// owner.carData is returned unchanged.
		if ((owner.device != null) && (owner.device.getSHX913Device_Config() != null)
				&& (!TextUtils.isEmpty(owner.device.getSHX913Device_Config()
						.getCartTId())))
		{
			Map localMap2 = new HashMap();
			localMap2.put("_id", owner.device.getSHX913Device_Config().getCartTId());
			owner.carData = ApiClient.call("GetCarData",localMap2, CarData.class);
		}
		return owner.carData;
	}
	
	/**
	 * Runs on the UI thread, and a null result leaves every text field as it was.
	 */
	protected final void onPostExecute(Object paramObject)
	{
		CarData localCarData=(CarData)paramObject;
		if(localCarData!=null)
		{
			owner.brandNameText.setText(localCarData.getBrandName());
			owner.carTypeNameText.setText(localCarData.getCarTypeName());
			owner.a07Text.setText(localCarData.getA07());
			owner.a08Text.setText(localCarData.getA08());
			owner.a58Text.setText(localCarData.getA58());
			owner.a05Text.setText(localCarData.getA05());
			owner.t000Text.setText(localCarData.getT000());
			owner.a06Text.setText(localCarData.getA06());
			owner.a14Text.setText(localCarData.getA14());
			owner.a15Text.setText(localCarData.getA15());
			// A zero delay queues the image load on the view's thread after the text updates
			// above.
			owner.brandImageView.postDelayed(new BrandImageLoader(this), 0);
		}
	}
}

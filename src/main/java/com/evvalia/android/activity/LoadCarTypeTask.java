/*
 * Loads the selected device's car type in two requests on the AsyncTask background thread. The
 * first gets the device detail by serial number, and the second gets the car data by the config's
 * car type id. onPostExecute fills the screen's text fields and posts BrandImageLoader, which
 * reads the device stored here to build the image URL.
 */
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

	LoadCarTypeTask(DeviceDetailCarTypeSetting activity)
	{
		super();
		owner=activity;
	}

	protected final Object doInBackground(Object params[])
	{
		// With no selected device, no detail is requested, and owner.device keeps its earlier
		// value.
		if (GlobalConfig.deviceLocation != null)
		{
			Map deviceParams = new HashMap();
			deviceParams.put("SerialNumber",
					GlobalConfig.deviceLocation.getSerialnumber());
			owner.device = ApiClient.call("GetDeviceDetial", deviceParams,Device.class);
		}
		// Car data is requested only when the config has a non-empty car type id. Otherwise
		// owner.carData keeps its earlier value, and that value is returned.
		if ((owner.device != null) && (owner.device.getSHX913Device_Config() != null)
				&& (!TextUtils.isEmpty(owner.device.getSHX913Device_Config()
						.getCartTId())))
		{
			Map carParams = new HashMap();
			carParams.put("_id", owner.device.getSHX913Device_Config().getCartTId());
			owner.carData = ApiClient.call("GetCarData",carParams, CarData.class);
		}
		return owner.carData;
	}
	
	protected final void onPostExecute(Object result)
	{
		CarData carData=(CarData)result;
		// A null result leaves every field and the brand image unchanged.
		if(carData!=null)
		{
			owner.brandNameText.setText(carData.getBrandName());
			owner.carTypeNameText.setText(carData.getCarTypeName());
			owner.a07Text.setText(carData.getA07());
			owner.a08Text.setText(carData.getA08());
			owner.a58Text.setText(carData.getA58());
			owner.a05Text.setText(carData.getA05());
			owner.t000Text.setText(carData.getT000());
			owner.a06Text.setText(carData.getA06());
			owner.a14Text.setText(carData.getA14());
			owner.a15Text.setText(carData.getA15());
			// A zero-delay post on the image view queues the image load on that view's thread, to
			// run after the text fields are set.
			owner.brandImageView.postDelayed(new BrandImageLoader(this), 0);
		}
	}
}

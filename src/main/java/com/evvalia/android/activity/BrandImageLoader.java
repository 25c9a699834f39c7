/*
 * Downloads the brand image for the device that LoadCarTypeTask fetched and hands it to the
 * settings screen as a drawable. The URL is the configured base address followed by the device
 * config's brand image name.
 */
package com.evvalia.android.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.evvalia.android.config.GlobalConfig;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/*
 * 加载品牌图片
 */
final class BrandImageLoader implements Runnable
{
	final LoadCarTypeTask owner;
	
	BrandImageLoader(LoadCarTypeTask task)
	{
		super();
		owner=task;
	}
	
	public final void run()
	{
		try
		{
			// A missing device or config, a bad URL or a failed download is caught below and only
			// printed, so the brand image stays as it was.
			URL url = new URL(
					GlobalConfig.carBrandImageBaseUrl
							+ owner.owner.device.getSHX913Device_Config()
									.getBrandImg());
			URLConnection urlConn = url.openConnection();
			urlConn.connect();
			InputStream in = urlConn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			owner.owner.setBrandImage(drawable);
			in.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
}

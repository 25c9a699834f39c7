/*
 * Shows a device's car type: onCreate binds the brand image and the text views, registers with
 * ActivityCollector and then starts LoadCarTypeTask. The device, carData and view fields are
 * package-visible, and setBrandImage lets other classes of the package set the brand picture.
 */
package com.evvalia.android.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.entity.CarData;
import com.evvalia.android.entity.Device;

/**
 * 设备车型界面
 */
public class DeviceDetailCarTypeSetting extends BaseActivity {
	/**
	 * 当前设备详情
	 */
	Device device;
	/**
	 * 设备车型数据
	 */
	CarData carData;

	/**
	 * 品牌图片
	 * R.id.iv_car_brand
	 */
	ImageView brandImageView;

	/**
	 * 车型文本
	 * R.id.tv_car_brand_name/tv_car_type_name/tv_car_a05...tv_car_t000
	 */
	TextView brandNameText;
	TextView carTypeNameText;
	TextView a05Text;
	TextView a06Text;
	TextView a07Text;
	TextView a08Text;
	TextView a14Text;
	TextView a15Text;
	TextView a58Text;
	TextView t000Text;

	/**
	 * 显示品牌图片
	 */
	void setBrandImage(BitmapDrawable drawable) {
		// Passing a null drawable clears the image.
		this.brandImageView.setImageDrawable(drawable);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any view is looked up, and every view is bound before the
		// task starts, so all these fields are set by the time it is started.
		this.setContentView(R.layout.activity_devicedetailcartypesetting);
		this.brandImageView = (ImageView) findViewById(R.id.iv_car_brand);
		this.brandNameText = (TextView) findViewById(R.id.tv_car_brand_name);
		this.carTypeNameText = (TextView) findViewById(R.id.tv_car_type_name);
		this.a05Text = (TextView) findViewById(R.id.tv_car_a05);
		this.a06Text = (TextView) findViewById(R.id.tv_car_a06);
		this.a07Text = (TextView) findViewById(R.id.tv_car_a07);
		this.a08Text = (TextView) findViewById(R.id.tv_car_a08);
		this.a14Text = (TextView) findViewById(R.id.tv_car_a14);
		this.a15Text = (TextView) findViewById(R.id.tv_car_a15);
		this.a58Text = (TextView) findViewById(R.id.tv_car_a58);
		this.t000Text = (TextView) findViewById(R.id.tv_car_t000);
		// 添加Activity管理
		ActivityCollector.getInstance().addActivity(this);
		// 加载设备车型
		new LoadCarTypeTask(this).execute();
	}
}

/*
 * Picks a car in three steps, brand, series and type: CarBrandListLoader runs on a background
 * thread, the three choose buttons share CarTypeClickListener, and focus on the brand or series
 * field goes to CarTypeFocusListener. Each step uses showOptionPicker, and btn_confirm shows the
 * three texts for a last confirmation handled by CarTypeConfirmListener. carIds has the same order
 * as the type list, so a selectedOptionIndex of 2 means the third name and carIds.get(2).
 */
package com.evvalia.android.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型选择界面：先选品牌，再选车系，最后选车型
 */
public class ActivityToggleCarType extends BaseActivity {
	/**
	 * 品牌名称列表
	 */
	String[] brandNames;

	/**
	 * 品牌、车系、车型文本
	 * R.id.autoBrand/autoSeries/car_type_option
	 */
	TextView brandInput;
	TextView seriesInput;
	TextView optionInput;

	/**
	 * 车型编号，与车型列表同序
	 */
	List<String> carIds = new ArrayList<String>();

	/**
	 * 选中的车型序号
	 */
	int selectedOptionIndex;

	/**
	 * 已确认的车型
	 * R.id.car_type_selected
	 */
	TextView selectedTypeView;

	/**
	 * 确认对话框中的车型
	 */
	TextView carTypeSelector;

	/**
	 * 选择按钮点击监听器
	 */
	private View.OnClickListener clickListener = new CarTypeClickListener(this);

	/**
	 * 品牌、车系获得焦点监听器
	 */
	private View.OnFocusChangeListener focusListener = new CarTypeFocusListener(this);

	/**
	 * 品牌列表加载任务
	 */
	private Runnable loadTask = new CarBrandListLoader(this);

	/**
	 * 显示选项列表，选中项写入viewId对应的文本
	 */
	void showOptionPicker(String[] items, String title, int viewId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		// The listener gets both the items array and viewId, so the tapped index can be turned
		// back into text for the right field.
		builder.setItems(items, new CarOptionPickListener(this, viewId, items));
		builder.create().show();
	}

	/**
	 * 确认按钮：显示选中的品牌、车系、车型
	 * 
	 * @param v
	 */
	public void btn_confirm(View v) {
		// A fresh TextView is made for every confirm because a view can have only one parent; the
		// field is replaced each time.
		this.carTypeSelector = new TextView(this);
		// Padding values are in pixels, not dp.
		this.carTypeSelector.setPadding(24, 24, 24, 24);
		// Joins the parts with single spaces: brand A, series B and type C give "A B C", and empty
		// fields leave double spaces.
		this.carTypeSelector.setText(this.brandInput.getText() + " " + this.seriesInput.getText() + " "
				+ this.optionInput.getText());
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_car_type);
		builder.setView(this.carTypeSelector);
		builder.setPositiveButton(R.string.ok, new CarTypeConfirmListener(this));
		builder.setNegativeButton(R.string.cancel, new DialogNoOpListener(this));
		builder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_activitytogglecartype);
		this.brandInput = (TextView) findViewById(R.id.autoBrand);
		this.seriesInput = (TextView) findViewById(R.id.autoSeries);
		this.optionInput = (TextView) findViewById(R.id.car_type_option);
		this.selectedTypeView = (TextView) findViewById(R.id.car_type_selected);
		findViewById(R.id.planText).setOnClickListener(this.clickListener);
		findViewById(R.id.autoType).setOnClickListener(this.clickListener);
		findViewById(R.id.autoDataId).setOnClickListener(this.clickListener);
		this.brandInput.setOnFocusChangeListener(this.focusListener);
		this.seriesInput.setOnFocusChangeListener(this.focusListener);
		// 添加Activity管理
		ActivityCollector.getInstance().addActivity(this);
		// 加载品牌列表
		new Thread(this.loadTask).start();
	}
}

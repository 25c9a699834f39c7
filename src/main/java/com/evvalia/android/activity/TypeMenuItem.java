/*
 * Holds one menu entry for DRS_SelectTypeActivity: a label from the caller and an icon. The icon
 * is always the alert point drawable, since the constructor sets it and nothing changes it.
 */
package com.evvalia.android.activity;

public final class TypeMenuItem
{
	private int iconResId;
	
	private String label;
	
	final DRS_SelectTypeActivity activity;
	
	public TypeMenuItem(
			DRS_SelectTypeActivity activity, String label)
	{
		super();
		this.activity = activity;
		iconResId=R.drawable.ic_alert_point_type;
		this.label=label;
	}

	public int getIconResId()
	{
		return iconResId;
	}

	public String getLabel()
	{
		return label;
	}
	
}

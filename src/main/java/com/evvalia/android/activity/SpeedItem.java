/*
 * Holds a position in the speed list and a speed, which starts at 20. Only the position can be
 * read back.
 */
package com.evvalia.android.activity;

public final class SpeedItem
{
	private int index;
	private double speed;
	final DRS_SelectSpeedActivity1 activity;
	
	public SpeedItem(final DRS_SelectSpeedActivity1 activity,final int index)
	{
		this.activity = activity;
		this.index = index;
		this.speed = 20;
    }

	public final int getIndex()
	{
		return this.index;
	}

	
}

/*
 * Holds one point: a UUID id, name, coordinates, speed, angle, an int type, owner login and a
 * creation Date. Setters fill every field, getters read only name, position and speed, and
 * toString passes the object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

/**
 * A speed-camera (e-dog) point.
 */
public class EDOGData implements Serializable {

	/**
	 * Every field is a UUID, Date, String or primitive, all serializable, so default serialization
	 * covers the whole object; changing this id breaks older serialized forms.
	 */
	private static final long serialVersionUID = 3102228744887297882L;
	public UUID Id;
	public String Name;
	public double Lat;
	public double Lng;
	public double Speed;
	public double Angle;
	public int Type;
	public String LoginName;
	public Date CreteTime;
	public String getName() {
		return Name;
	}
	public double getLat() {
		return Lat;
	}
	public double getLng() {
		return Lng;
	}
	public double getSpeed() {
		return Speed;
	}
	public void setId(UUID id) {
		Id = id;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setLat(double lat) {
		Lat = lat;
	}
	public void setLng(double lng) {
		Lng = lng;
	}
	public void setSpeed(double speed) {
		Speed = speed;
	}
	public void setAngle(double angle) {
		Angle = angle;
	}
	public void setType(int type) {
		Type = type;
	}
	public void setLoginName(String loginName) {
		LoginName = loginName;
	}
	public void setCreteTime(Date creteTime) {
		CreteTime = creteTime;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}

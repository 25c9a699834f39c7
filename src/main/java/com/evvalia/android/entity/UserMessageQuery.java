/*
 * Serializable holder for one message entry with its device details. All fields but isFrom are
 * public; isFrom is private and reached through isFrom() and setFrom(). Getters and setters copy
 * values straight through with no checks.
 */
package com.evvalia.android.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class UserMessageQuery implements Serializable {

	private static final long serialVersionUID = -575190961585590473L;
	private boolean isFrom;
	public int DeviceType;
	/**
	 * _id stays null until set; no id is generated here.
	 */
	public UUID _id;
	/**
	 * Eight String fields declared together; each starts null.
	 */
	public String DeviceName,Path,SerialNumber,Num,Title,Context,ContextData,Desc;
	public Date LastActivityTime;
	/**
	 * UnReadMessage defaults to 0 and accepts any int, negative included.
	 */
	public int UnReadMessage;

	/**
	 * Serializing this object also serializes the referenced Lo_Location when it is non-null, so
	 * that type must implement Serializable or writeObject throws NotSerializableException.
	 */
	public Lo_Location local;

	public boolean isFrom() {
		return isFrom;
	}

	/**
	 * Named setFrom rather than setIsFrom, pairing with the isFrom() getter.
	 */
	public void setFrom(boolean isFrom) {
		this.isFrom = isFrom;
	}

	public String getContextData() {
		return ContextData;
	}

	public void setContextData(String contextData) {
		ContextData = contextData;
	}

	public Lo_Location getLocal() {
		return local;
	}

	public void setLocal(Lo_Location local) {
		this.local = local;
	}

	public UUID get_id() {
		return _id;
	}

	public void set_id(UUID _id) {
		this._id = _id;
	}

	public int getUnReadMessage() {
		return UnReadMessage;
	}

	public void setUnReadMessage(int unReadMessage) {
		UnReadMessage = unReadMessage;
	}

	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public String getNum() {
		return Num;
	}

	public void setNum(String num) {
		Num = num;
	}

	public String getContext() {
		return Context;
	}

	public void setContext(String context) {
		Context = context;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}

	public int getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(int deviceType) {
		DeviceType = deviceType;
	}

	public String getDeviceName() {
		return DeviceName;
	}

	public void setDeviceName(String deviceName) {
		DeviceName = deviceName;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

	public Date getLastActivityTime() {
		return LastActivityTime;
	}

	public void setLastActivityTime(Date lastActivityTime) {
		LastActivityTime = lastActivityTime;
	}
}

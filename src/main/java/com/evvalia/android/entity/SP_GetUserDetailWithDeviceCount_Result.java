/*
 * Holds one account's details: login and contact strings, a double Mo, creation and last-login
 * Dates, the last login IP and count, a role name and three device counts. Every field is public
 * and has a getter that returns it unchanged, and toString passes the object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.util.Date;

/**
 * Account detail of a user with the counts of its devices.
 */
public class SP_GetUserDetailWithDeviceCount_Result {
	public String LoginName;
	public String Username;
	public String ContactPerson;
	public String Phone;
	public String Address;
	public String Email;
	public double Mo;
	public Date CreateTime;
	public Date LastLoginTime;
	public String LastLoginIp;
	public int LastLoginCount;
	public String RoleName;
	/**
	 * The three counts are separate ints; nothing here ties them together or checks them against
	 * each other.
	 */
	public int AllDeviceCount;
	public int OverDateDevice;
	public int NoraDevice;
	public String getLoginName() {
		return LoginName;
	}
	public String getUsername() {
		return Username;
	}
	public String getContactPerson() {
		return ContactPerson;
	}
	public String getPhone() {
		return Phone;
	}
	public String getAddress() {
		return Address;
	}
	public String getEmail() {
		return Email;
	}
	public double getMo() {
		return Mo;
	}
	/**
	 * Date getters hand back the stored object, so a caller that changes it changes this record.
	 */
	public Date getCreateTime() {
		return CreateTime;
	}
	public Date getLastLoginTime() {
		return LastLoginTime;
	}
	public String getLastLoginIp() {
		return LastLoginIp;
	}
	public int getLastLoginCount() {
		return LastLoginCount;
	}
	public String getRoleName() {
		return RoleName;
	}
	public int getAllDeviceCount() {
		return AllDeviceCount;
	}
	public int getOverDateDevice() {
		return OverDateDevice;
	}
	public int getNoraDevice() {
		return NoraDevice;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}

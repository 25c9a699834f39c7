/*
 * Serializable data holder for one user record. Every field is public and most also have a plain
 * getter and setter that read or write the field with no checks, so nulls and any numeric value
 * pass through and callers may skip the accessors entirely. toString returns whatever
 * ObjectDump.dump yields for this instance.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable {

	/**
	 * Fixed serialization id: Java deserialization rejects a stream whose class id differs, so
	 * changing it breaks reading User objects written earlier.
	 */
	private static final long serialVersionUID = 7470350688405466953L;
	/**
	 * LoginName and ParLoginName are independent strings; nothing here links a user to another
	 * User object.
	 */
	public String LoginName;
	public boolean Publicself;
	public String ParLoginName;
	public String Username;
	public String PassWord;
	public String ContactPerson;
	/**
	 * Unset int fields such as RoleId hold 0, which cannot be told apart from an explicit 0.
	 */
	public int RoleId;
	public String Path;
	public int BlogCount;
	/**
	 * Boolean flags default to false until set.
	 */
	public boolean AcceptLowMessage;
	public String MapType;
	public int LowAlUsCou;
	public int LowDeviceCount;
	public int LowUserCount;
	public int LowAlDeviceCount;
	
	public int getRoleId() {
		return RoleId;
	}
	public void setRoleId(int roleId) {
		RoleId = roleId;
	}
	/**
	 * These fields sit between methods but are ordinary instance fields like those above;
	 * declaration order does not change behaviour.
	 */
	public String Phone;
	public String Email;
	public String Address;
	public int LastLoginCount;
	public String LastLoginIp;
	/**
	 * Date fields start null; getters return the stored Date reference itself, so changing the
	 * returned Date changes this User.
	 */
	public Date LastLoginTime;
	public Date CreateTime;
	/**
	 * Mo is the only double field and defaults to 0.0.
	 */
	public double Mo;
	public int LinesCount;
	public int PhttsCount;
	public String getPath() {
		return Path;
	}
	public void setPath(String path) {
		Path = path;
	}
	public int getBlogCount() {
		return BlogCount;
	}
	public void setBlogCount(int blogCount) {
		BlogCount = blogCount;
	}
	public boolean isAcceptLowMessage() {
		return AcceptLowMessage;
	}
	public void setAcceptLowMessage(boolean acceptLowMessage) {
		AcceptLowMessage = acceptLowMessage;
	}
	public String getMapType() {
		return MapType;
	}
	public void setMapType(String mapType) {
		MapType = mapType;
	}
	public int getLowAlUsCou() {
		return LowAlUsCou;
	}
	public void setLowAlUsCou(int lowAlUsCou) {
		LowAlUsCou = lowAlUsCou;
	}
	public int getLowDeviceCount() {
		return LowDeviceCount;
	}
	public void setLowDeviceCount(int lowDeviceCount) {
		LowDeviceCount = lowDeviceCount;
	}
	public int getLowUserCount() {
		return LowUserCount;
	}
	public void setLowUserCount(int lowUserCount) {
		LowUserCount = lowUserCount;
	}
	public int getLowAlDeviceCount() {
		return LowAlDeviceCount;
	}
	public void setLowAlDeviceCount(int lowAlDeviceCount) {
		LowAlDeviceCount = lowAlDeviceCount;
	}
	public String getLoginName() {
		return LoginName;
	}
	public void setLoginName(String loginName) {
		LoginName = loginName;
	}
	public boolean isPublicself() {
		return Publicself;
	}
	public void setPublicself(boolean publicself) {
		Publicself = publicself;
	}
	public String getParLoginName() {
		return ParLoginName;
	}
	public void setParLoginName(String parLoginName) {
		ParLoginName = parLoginName;
	}
	public String getUsername() {
		return Username;
	}
	public void setUsername(String username) {
		Username = username;
	}
	public String getPassWord() {
		return PassWord;
	}
	public void setPassWord(String passWord) {
		PassWord = passWord;
	}
	public String getContactPerson() {
		return ContactPerson;
	}
	public void setContactPerson(String contactPerson) {
		ContactPerson = contactPerson;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public int getLastLoginCount() {
		return LastLoginCount;
	}
	public void setLastLoginCount(int lastLoginCount) {
		LastLoginCount = lastLoginCount;
	}
	public String getLastLoginIp() {
		return LastLoginIp;
	}
	public void setLastLoginIp(String lastLoginIp) {
		LastLoginIp = lastLoginIp;
	}
	public Date getLastLoginTime() {
		return LastLoginTime;
	}
	public void setLastLoginTime(Date lastLoginTime) {
		LastLoginTime = lastLoginTime;
	}
	public Date getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}
	public double getMo() {
		return Mo;
	}
	public void setMo(double mo) {
		Mo = mo;
	}
	public int getLinesCount() {
		return LinesCount;
	}
	public void setLinesCount(int linesCount) {
		LinesCount = linesCount;
	}
	public int getPhttsCount() {
		return PhttsCount;
	}
	public void setPhttsCount(int phttsCount) {
		PhttsCount = phttsCount;
	}
	
	/**
	 * Delegates to ObjectDump.dump, so whatever format it produces is what logs and string
	 * concatenation see.
	 */
	public String toString() {
		return ObjectDump.dump(this);
	}
}

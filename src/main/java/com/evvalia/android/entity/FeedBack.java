/*
 * Holds one feedback entry: UUID id, contact, content, login name and date. Setters fill every
 * field, only content and date have getters, and toString passes the object to ObjectDump.dump.
 */
package com.evvalia.android.entity;

import com.evvalia.andriod.common.ObjectDump;

import java.util.Date;
import java.util.UUID;

/**
 * A feedback note of a user.
 */
public class FeedBack {
	public UUID Id;
	public String Contact;
	public String Content;
	public String LoginName;
	public Date FeedBackDate;
	public String getContent() {
		return Content;
	}
	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getFeedBackDate() {
		return FeedBackDate;
	}
	public void setId(UUID id) {
		Id = id;
	}
	public void setContact(String contact) {
		Contact = contact;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setLoginName(String loginName) {
		LoginName = loginName;
	}
	public void setFeedBackDate(Date feedBackDate) {
		FeedBackDate = feedBackDate;
	}
	public String toString() {
		return ObjectDump.dump(this);
	}
}

/*
 * Handler that copies the account details stored in the account activity's accountInfo field onto
 * the screen's text views when a message arrives. The message content is ignored: it only signals
 * that the load has finished. The handler reads the activity's shared progressDialog and
 * accountInfo fields, so the loader must store accountInfo before it sends the message. Each view
 * gets one value; a few fields (phone, dates) get special handling for missing values.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evvalia.andriod.common.TextFormatter;
import com.evvalia.android.R;

final class AccountInfoHandler extends Handler {
    final account activity;

    AccountInfoHandler(account activity) {
        this.activity = activity;
    }

    /**
     * Fills the account screen. A null accountInfo (a failed request) only closes the progress
     * dialog.
     */
    public final void handleMessage(Message message) {
        // The dialog closes before the null check below, so it goes away whichever way the load
        // ended.
        this.activity.progressDialog.dismiss();
        if (this.activity.accountInfo == null) {
            return;
        }
        // Views are looked up on every message, not cached; each id must exist in the activity's
        // current layout, or findViewById returns null and the setText call below throws.
        TextView loginNameView = (TextView) this.activity.findViewById(R.id.content_use_name);
        TextView userNameView = (TextView) this.activity.findViewById(R.id.content_user_name);
        TextView accountNumView = (TextView) this.activity.findViewById(R.id.content_accountNum);
        TextView contactNameView = (TextView) this.activity.findViewById(R.id.content_contactName);
        TextView contactMobileView = (TextView) this.activity.findViewById(R.id.content_contactMobil);
        TextView addressView = (TextView) this.activity.findViewById(R.id.content_companyAddress);
        TextView emailView = (TextView) this.activity.findViewById(R.id.content_email);
        TextView moView = (TextView) this.activity.findViewById(R.id.content_mo);
        TextView createDateView = (TextView) this.activity.findViewById(R.id.content_createDate);
        TextView loginDateView = (TextView) this.activity.findViewById(R.id.content_loginDate);
        TextView lastLoginIpView = (TextView) this.activity.findViewById(R.id.content_LastLoginIP);
        TextView lastLoginTimesView = (TextView) this.activity.findViewById(R.id.content_LastLoginTimes);
        TextView roleView = (TextView) this.activity.findViewById(R.id.content_LastLoginAuth);
        TextView boundMachinesView = (TextView) this.activity.findViewById(R.id.content_boundMachines);
        TextView arrearsMachinesView = (TextView) this.activity.findViewById(R.id.content_arrearsMachines);
        TextView normalMachinesView = (TextView) this.activity.findViewById(R.id.content_normalMachines);
        loginNameView.setText(this.activity.accountInfo.getLoginName());
        userNameView.setText(this.activity.accountInfo.getUsername());
        // The account-number view shows the login name, the same value as the first view.
        accountNumView.setText(this.activity.accountInfo.getLoginName());
        contactNameView.setText(TextFormatter.format(this.activity.accountInfo.getContactPerson()));
        // A missing phone shows a fixed placeholder text instead, passed through the same
        // formatter as a real number.
        if (this.activity.accountInfo.getPhone() != null) {
            contactMobileView.setText(TextFormatter.format(this.activity.accountInfo.getPhone()));
        } else {
            contactMobileView.setText(TextFormatter.format("无"));
        }
        addressView.setText(this.activity.accountInfo.getAddress());
        emailView.setText(this.activity.accountInfo.getEmail());
        // Numbers go through String.valueOf because TextView.setText(int) would treat an int as a
        // string resource id.
        moView.setText(String.valueOf(this.activity.accountInfo.getMo()));
        // Dates print with toLocaleString in the device's locale; a null date leaves whatever text
        // the view already had.
        if (this.activity.accountInfo.getCreateTime() != null) {
            createDateView.setText(this.activity.accountInfo.getCreateTime().toLocaleString());
        }
        if (this.activity.accountInfo.getLastLoginTime() != null) {
            loginDateView.setText(this.activity.accountInfo.getLastLoginTime().toLocaleString());
        }
        lastLoginIpView.setText(this.activity.accountInfo.getLastLoginIp());
        lastLoginTimesView.setText(String.valueOf(this.activity.accountInfo.getLastLoginCount()));
        roleView.setText(this.activity.accountInfo.getRoleName());
        // The three device counts are shown as returned, with no check that they add up.
        boundMachinesView.setText(String.valueOf(this.activity.accountInfo.getAllDeviceCount()));
        arrearsMachinesView.setText(String.valueOf(this.activity.accountInfo.getOverDateDevice()));
        normalMachinesView.setText(String.valueOf(this.activity.accountInfo.getNoraDevice()));
    }
}

package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evvalia.andriod.common.TextFormatter;
import com.evvalia.android.R;

final class AccountInfoHandler extends Handler {
    final account activity;

    AccountInfoHandler(account accountVar) {
        this.activity = accountVar;
    }

    /**
     * Fills the account screen. A null accountInfo (a failed request) only closes the progress
     * dialog.
     */
    public final void handleMessage(Message message) {
        this.activity.progressDialog.dismiss();
        if (this.activity.accountInfo == null) {
            return;
        }
        TextView textView = (TextView) this.activity.findViewById(R.id.content_use_name);
        TextView textView2 = (TextView) this.activity.findViewById(R.id.content_user_name);
        TextView textView3 = (TextView) this.activity.findViewById(R.id.content_accountNum);
        TextView textView4 = (TextView) this.activity.findViewById(R.id.content_contactName);
        TextView textView5 = (TextView) this.activity.findViewById(R.id.content_contactMobil);
        TextView textView6 = (TextView) this.activity.findViewById(R.id.content_companyAddress);
        TextView textView7 = (TextView) this.activity.findViewById(R.id.content_email);
        TextView textView8 = (TextView) this.activity.findViewById(R.id.content_mo);
        TextView textView9 = (TextView) this.activity.findViewById(R.id.content_createDate);
        TextView textView10 = (TextView) this.activity.findViewById(R.id.content_loginDate);
        TextView textView11 = (TextView) this.activity.findViewById(R.id.content_LastLoginIP);
        TextView textView12 = (TextView) this.activity.findViewById(R.id.content_LastLoginTimes);
        TextView textView13 = (TextView) this.activity.findViewById(R.id.content_LastLoginAuth);
        TextView textView14 = (TextView) this.activity.findViewById(R.id.content_boundMachines);
        TextView textView15 = (TextView) this.activity.findViewById(R.id.content_arrearsMachines);
        TextView textView16 = (TextView) this.activity.findViewById(R.id.content_normalMachines);
        // The login name fills both this field and the account number field below.
        textView.setText(this.activity.accountInfo.getLoginName());
        textView2.setText(this.activity.accountInfo.getUsername());
        textView3.setText(this.activity.accountInfo.getLoginName());
        textView4.setText(TextFormatter.format(this.activity.accountInfo.getContactPerson()));
        // A missing phone shows "无" through the same formatter as a real number.
        if (this.activity.accountInfo.getPhone() != null) {
            textView5.setText(TextFormatter.format(this.activity.accountInfo.getPhone()));
        } else {
            textView5.setText(TextFormatter.format("无"));
        }
        textView6.setText(this.activity.accountInfo.getAddress());
        textView7.setText(this.activity.accountInfo.getEmail());
        // Numeric fields go through String.valueOf; setText with an int would be read as a
        // resource id.
        textView8.setText(String.valueOf(this.activity.accountInfo.getMo()));
        // Null dates leave these fields with whatever text they already had.
        if (this.activity.accountInfo.getCreateTime() != null) {
            textView9.setText(this.activity.accountInfo.getCreateTime().toLocaleString());
        }
        if (this.activity.accountInfo.getLastLoginTime() != null) {
            textView10.setText(this.activity.accountInfo.getLastLoginTime().toLocaleString());
        }
        textView11.setText(this.activity.accountInfo.getLastLoginIp());
        textView12.setText(String.valueOf(this.activity.accountInfo.getLastLoginCount()));
        textView13.setText(this.activity.accountInfo.getRoleName());
        textView14.setText(String.valueOf(this.activity.accountInfo.getAllDeviceCount()));
        textView15.setText(String.valueOf(this.activity.accountInfo.getOverDateDevice()));
        textView16.setText(String.valueOf(this.activity.accountInfo.getNoraDevice()));
    }
}

/*
 * Handler that turns the driver records loaded into the activity's recordSet into an expandable
 * list. Each record becomes one group, titled with its formatted start and end time, whose only
 * child is that record. It first closes the progress dialog if it is still showing, then builds a
 * new DriverRecordAdapter over the activity's title and child lists.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.evvalia.andriod.common.DateFormatter;
import com.evvalia.android.adapter.DriverRecordAdapter;
import com.evvalia.android.entity.DriverRecord;

import java.util.ArrayList;
import java.util.List;

final class DriverRecordHandler extends Handler {
    final ActivityDriverRecord activity;

    DriverRecordHandler(ActivityDriverRecord activityDriverRecord) {
        this.activity = activityDriverRecord;
    }

    public final void handleMessage(Message message) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        // A missing or empty record set leaves the list without a new adapter.
        if (this.activity.recordSet != null && this.activity.recordSet.getRows() != null && this.activity.recordSet.getRows().size() > 0) {
            // Titles and children are appended as pairs, so the two lists stay index-aligned:
            // group n's title and its child list both sit at index n.
            for (DriverRecord driverRecord : this.activity.recordSet.getRows()) {
                // The title is the formatted start, a fixed separator, CRLF, then the formatted
                // end, so the two times show on two lines.
                this.activity.groupTitles.add(DateFormatter.format(driverRecord.getStartTime()) + "至\r\n" + DateFormatter.format(driverRecord.getEndTime()));
                ArrayList arrayList = new ArrayList();
                arrayList.add(driverRecord);
                this.activity.groupChildren.add(arrayList);
            }
            this.activity.adapter = new DriverRecordAdapter(this.activity, this.activity.groupTitles, this.activity.groupChildren);
            this.activity.recordList.setAdapter(this.activity.adapter);
        }
    }
}

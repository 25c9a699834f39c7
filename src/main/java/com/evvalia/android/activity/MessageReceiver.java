/*
 * A broadcast receiver that appends an incoming UserMessageQuery to the send-message screen's
 * list. The message is carried as the serializable "data" extra. The constructor taking a byte
 * only delegates to the private one and ignores the byte.
 */
package com.evvalia.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvalia.android.adapter.MessageListAdapter;
import com.evvalia.android.entity.UserMessageQuery;

final class MessageReceiver
    extends BroadcastReceiver
{

    private MessageReceiver(SendMsgActivity activity)
    {
        this.activity = activity;
    }

    MessageReceiver(SendMsgActivity activity, byte marker)
    {
        this(activity);
    }

    public final void onReceive(Context context, Intent intent)
    {
        // This line assumes the intent carries extras with a "data" entry of type
        // UserMessageQuery.
        UserMessageQuery message = (UserMessageQuery)intent.getExtras().getSerializable("data");
        activity.messages.add(message);
        // A fresh adapter on the list, as doSend does, so the new row shows.
        activity.messageList.setAdapter(new MessageListAdapter(activity.context, activity.messages));
    }

    final SendMsgActivity activity;
}

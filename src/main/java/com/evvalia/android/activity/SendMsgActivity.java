/*
 * Chat-style send screen. doSend appends the typed text to messages, redraws the list and starts
 * SendMsgTask with that text. A MessageReceiver for the com.evvalia.android.send_data action is
 * registered in onStart and removed in onStop.
 */
package com.evvalia.android.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.evvalia.android.R;
import com.evvalia.android.adapter.MessageListAdapter;
import com.evvalia.android.entity.UserMessageQuery;

import java.util.ArrayList;

public class SendMsgActivity extends BaseActivity {
    ListView messageList;
    private EditText inputField;
    private Button sendButton;

    ArrayList<UserMessageQuery> messages = new ArrayList<UserMessageQuery>();

    /**
     * Empty input only shows a toast. Text made only of spaces is not empty to TextUtils.isEmpty,
     * so it is sent.
     */
    public void doSend(View v){
        String text = inputField.getText().toString();

        if(!TextUtils.isEmpty(text)){
            UserMessageQuery m = new UserMessageQuery();
            m.setFrom(false);
            m.setContext(text);
            messages.add(m);
            // A new adapter over the whole list is set on each send, so the list is redrawn from
            // messages.
            MessageListAdapter adapter = new MessageListAdapter(getApplicationContext(),messages);
            messageList.setAdapter(adapter);
            inputField.setText("");
            // The input is cleared before the task starts; the text reaches the task as its only
            // argument.
            new SendMsgTask(this, (byte)0).execute(new String[]{text});
        }else{
            showToastRes(R.string.message_content_empty);
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send);

        messageList = (ListView)findViewById(R.id.send_list);
        inputField = (EditText)findViewById(R.id.send_content);
        sendButton = (Button)findViewById(R.id.btn_send);
    } 
    private MessageReceiver receiver;
    
    @Override
    protected void onStart() {
        // A fresh receiver is created and registered on every start. onStop unregisters that same
        // instance, so each registration is paired with one removal.
        receiver = new MessageReceiver(this, (byte)0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evvalia.android.send_data");
        registerReceiver(receiver, filter);
        super.onStart();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(receiver);
        super.onStop();
    }
    

}

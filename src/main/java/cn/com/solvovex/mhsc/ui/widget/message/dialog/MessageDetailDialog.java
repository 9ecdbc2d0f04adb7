/*
 * Pops up an alert dialog that lists reminder messages, with a button that opens
 * PersonMessageActivity. Before showing, show() copies its messages into a static field that the
 * static getter hands out. That field therefore holds the batch from the latest show() call on any
 * instance.
 */
package cn.com.solvovex.mhsc.ui.widget.message.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.com.solvovex.mhsc.ui.widget.message.adapter.NewMessageListAdapter;
import cn.com.solvovex.mhsc.view.viewmodules.weihai.activity.PersonMessageActivity;
import cn.com.solvovex.mhsc.view.viewmodules.weihai.newmessage.NewNessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人提醒消息的弹窗：列出消息，可进入消息页查看全部；消息页从 getMessageType() 取得这批消息。
 */
public class MessageDetailDialog {
    /**
     * Shared by every instance. It starts as an empty list, so the getter returns an empty list
     * rather than null before the first show.
     */
    private static List<NewNessageBean> shownMessages = new ArrayList<>();

    private Context context;
    private List<NewNessageBean> messages;

    public MessageDetailDialog(Context context, List<NewNessageBean> messages, String type) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * 最近一次弹窗显示的消息
     */
    public static List<NewNessageBean> getMessageType() {
        return shownMessages;
    }

    public void show(String title) {
        // Stored before the dialog appears, so anything that reads the getter after the button is
        // pressed gets this batch.
        shownMessages = messages;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(new NewMessageListAdapter(context, messages), null)
                .setPositiveButton("查看全部", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starting an activity from a context that is not an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK, which is not set here. The constructor's context
                        // is therefore expected to be an Activity.
                        context.startActivity(new Intent(context, PersonMessageActivity.class));
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }
}

/*
 * Paged list of messages, built on `BaseListActivity`, with adding, viewing, replying and
 * deleting. `loadData` fetches one page and hands it to `onDataLoaded`. A tap on a row opens the
 * detail screen. The toolbar icon opens the add screen, or the login screen if the user is not
 * logged in. The operator button offers actions by item type. The add and detail screens are
 * started for a result. Any `RESULT_OK` scrolls to the top and reloads the list. Deletion asks for
 * confirmation and removes the row only after the server confirms.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_gansu.leave_message.adapter.LeaveMessageAdapter;
import cn.com.solvovex.mhsc.models_gansu.leave_message.entity.LeaveMessage;
import cn.com.solvovex.mhsc.models_gansu.leave_message.entity.LeaveMessageList;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class LeaveMessageListActivity extends BaseListActivity<LeaveMessage> implements
                                                                            BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_toolbar_news)
    ImageView ivRight;

    /**
     * Labels for the current action dialog. Their indexes are the `which` values checked in the
     * click listener.
     */
    private String[] actionItems;

    @Override
    protected void initView() {
        super.initView();
        ivRight.setImageResource(R.drawable.ic_add_white_24dp);
    }

    @Override
    protected BaseQuickAdapter<LeaveMessage, BaseViewHolder> createAdapter() {
        // Registers this activity for child-view clicks so that `onItemChildClick` receives the
        // operator button taps.
        adapter = new LeaveMessageAdapter(R.layout.item_leave_message);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        final LeaveMessage message = (LeaveMessage) adapter.getItem(i);
        // A tap whose position has no item does nothing.
        if (message == null) return;
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra("message", message);
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.iv_toolbar_news)
    public void addMessage() {
        // The login screen is started without a result, so returning from it does not refresh the
        // list.
        if (!UserLoginStore.getInstance().isLogin()) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            Intent intent = new Intent(activity, AddMessageActivity.class);
            startActivityForResult(intent, 100);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so `RESULT_OK` from either the add screen or the detail
        // screen triggers the refresh.
        if (resultCode == RESULT_OK) {
            recyclerView.scrollToPosition(0);
            onRefresh();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (view.getId() == R.id.btn_operator) {
            final LeaveMessage message = (LeaveMessage) adapter.getItem(position);
            if (message == null) return;
            // Type 1 offers only delete. Type 2 offers reply (index 0) and delete (index 1). Any
            // other type opens no dialog.
            switch (message.getItemType()) {
                case 1: {
                    actionItems = new String[]{"删除"};
                    // -1 shows the items with none preselected.
                    new QMUIDialog.CheckableDialogBuilder(activity)
                            .setCheckedIndex(-1)
                            .addItems(actionItems, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteMessage(message, position);
                                    dialog.dismiss();
                                }
                            })
                            .create(R.style.QMUI_Dialog).show();
                }
                break;
                case 2: {
                    actionItems = new String[]{"回复", "删除"};
                    new QMUIDialog.CheckableDialogBuilder(activity)
                            .setCheckedIndex(-1)
                            .addItems(actionItems, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        // Reply opens the same detail screen as a row tap, with
                                        // the same request code of 100.
                                        Intent intent = new Intent(activity, MessageDetailActivity.class);
                                        intent.putExtra("message", message);
                                        startActivityForResult(intent, 100);
                                    } else if (which == 1) {
                                        deleteMessage(message, position);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .create(R.style.QMUI_Dialog).show();
                }
                break;
            }

        }
    }

    /**
     * 删除留言
     */
    private void deleteMessage(final LeaveMessage message, final int position) {
        // Asks for confirmation first. The row is removed only after the server reports success,
        // at the message's current position in the list.
        DialogUtils.showConfirmDialog(activity, "确定删除?", "确定删除此条留言",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The server call uses the message's `wtid`.
                        CommonApi.deleteLeaveMessage(activity, message.getWtid(), new SimpleDealListener() {
                            @Override
                            public void onError(String errorMsg) {
                                dialogAlert(errorMsg);
                            }

                            @Override
                            public void onSuccess(String data) {
                                int index = adapter.getData().indexOf(message);
                                if (index >= 0) adapter.remove(index);
                            }
                        });
                    }
                }, null);
    }

    @Override
    protected void loadData() {
        // `page` and `pageSize` are held by the base class. Success passes the parsed `getDs()`
        // list to `onDataLoaded`, and failure passes the error text to `onLoadFailed`.
        CommonApi.queryLeaveMessages(activity, page, pageSize, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                onLoadFailed(errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                LeaveMessageList list = JsonBean.fromJson(data, LeaveMessageList.class);
                onDataLoaded(list.getDs());
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "留言";
    }
}

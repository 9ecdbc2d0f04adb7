/*
 * Shows one leave message as a list header above its paged replies, and lets the user reply to the
 * message, delete it, or delete single replies. The message arrives as a Parcelable intent extra
 * under "message" and is read in initView. createAdapter builds the header, its image grid and its
 * buttons, whose clicks open the reply popup or the delete confirmation. Replies load through
 * ApiService.queryReplyList using the base class's page and pageSize. A posted reply calls
 * onRefresh, a deleted reply is removed from the adapter, and a deleted message finishes the
 * activity with RESULT_OK.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonUtils;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.ApiService;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_gansu.leave_message.adapter.ReplyAdapter;
import cn.com.solvovex.mhsc.models_gansu.leave_message.entity.LeaveMessage;
import cn.com.solvovex.mhsc.models_gansu.leave_message.entity.Reply;
import cn.com.solvovex.mhsc.models_gansu.leave_message.entity.ReplyList;
import cn.com.solvovex.mhsc.utils.ToastUtils;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MessageDetailActivity extends BaseListActivity<Reply> implements BaseQuickAdapter
        .OnItemChildClickListener {
    /**
     * Set in initView from the intent; createAdapter, loadData and every server call here
     * dereference it, so it must be non-null before they run.
     */
    private LeaveMessage leaveMessage;
    /**
     * Inflated on the first showReplyInput call and reused afterwards, as is popupWindow, so each
     * later call looks up the same views again and replaces their listeners.
     */
    private View popupView = null;
    private String replyContent;
    private InputMethodManager inputMethodManager;
    private PopupWindow popupWindow;
    private EditText inputEditText;
    private TextView confirmButton;
    private RelativeLayout inputContainer;
    /**
     * Filled by createAdapter from the comma-separated image URLs and handed to the header's
     * nine-grid view.
     */
    private List<ImageInfo> imageInfos = new ArrayList<>();

    /**
     * Asks for confirmation, then deletes the whole message by wtid; on success the activity
     * finishes with RESULT_OK so a caller that started it for a result can react, while a failure
     * shows an alert and leaves the screen open.
     */
    private void confirmDeleteMessage() {
        DialogUtils.showConfirmDialog(activity, "确定删除?", "确定删除此条留言", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonApi.deleteLeaveMessage(activity, leaveMessage.getWtid(), new SimpleDealListener() {
                    @Override
                    public void onError(String errorMsg) {
                        dialogAlert(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @SuppressLint("WrongConstant")
    private void showReplyInput() {
        if (popupView == null) {
            popupView = LayoutInflater.from(activity).inflate(R.layout.comment_popupwindow, null);
        }
        inputEditText = popupView.findViewById(R.id.et_discuss);
        confirmButton = (Button) popupView.findViewById(R.id.btn_confirm);
        inputContainer = popupView.findViewById(R.id.rl_input_container);
        // 让软件键盘弹起来
        inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard request runs on a Timer thread 200 ms later, after the popup below has been
        // shown; the task cancels its own timer, so the thread stops after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                inputMethodManager.showSoftInput(inputEditText, 0);
            }
        }, 200);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        popupWindow.setTouchable(true);
        //获取焦点
        popupWindow.setFocusable(true);
        //设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置点击外部取消
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_OUTSIDE dismisses; returning false lets every touch carry on to
                // normal handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        // The popup was built non-focusable; setFocusable(true) above and this input-method mode,
        // both set before showAtLocation, let the EditText take keyboard input.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 防止虚拟软键盘被弹出菜单遮住
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置窗口位置
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        //更新状态
        popupWindow.update();
        //设置输入框消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            public void onDismiss() {
                // Runs on every dismissal, including an outside touch, so the keyboard never stays
                // up after the popup is gone.
                inputMethodManager.hideSoftInputFromWindow
                        (inputEditText.getWindowToken(), 0);
            }
        });
        inputContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });
        //确定按钮的监听器
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, which shows a prompt instead
                // of sending a request.
                replyContent = inputEditText.getText().toString().trim();
                if (replyContent == null || "".equals(replyContent)) {
                    ToastUtils.show("请输入回复内容");
                } else {
                    // The request sends the message id as wtid and the reply text as hfnr; the
                    // popup is cleared and closed right away, without waiting for the server's
                    // answer.
                    final HashMap<String, String> params = new HashMap<>();
                    params.put("wtid", leaveMessage.getWtid());
                    params.put("hfnr", replyContent);
                    ApiService.submitReply(activity, params, new SimpleDealListener() {
                        @Override
                        public void onError(String errorMsg) {
                            dialogAlert(errorMsg);
                        }

                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show("回复成功");
                            onRefresh();
                        }
                    });
                    //清空数据
                    inputEditText.setText("");
                    //隐藏键盘
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    //隐藏popupWindow
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Read before super.initView and before anything touches the message, since the header and
        // the reply query both dereference it.
        leaveMessage = getIntent().getParcelableExtra("message");
        super.initView();
        //空视图高度设为包裹内容
        View emptyView = adapter.getEmptyView();
        // Because setHeaderAndEmpty shows the header together with the empty view, a wrap-content
        // height keeps the empty placeholder from stretching under the header.
        ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        emptyView.setLayoutParams(layoutParams);
    }

    @Override
    protected String getTitleText() {
        return "留言";
    }

    /**
     * Creates the reply adapter with the message shown in a header view, which
     * setHeaderAndEmpty(true) keeps visible even when there are no replies; it also wires the
     * header buttons and the per-row delete clicks.
     */
    @Override
    protected BaseQuickAdapter<Reply, BaseViewHolder> createAdapter() {
        adapter = new ReplyAdapter(R.layout.item_reply);
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_reply_list, null);
        adapter.addHeaderView(headerView);
        adapter.setHeaderAndEmpty(true);
        adapter.setHeaderViewAsFlow(false);

        NineGridView nineGridView = headerView.findViewById(R.id.ngv);
        String imgUrls = leaveMessage.getImgurl();
        //如果有图片，就显示图片九宫格
        if (!TextUtils.isEmpty(imgUrls)) {
            //如果是一张图片，就不需要逗号拆分
            if (imgUrls.contains(",")) {
                // For "u1,u2" this makes two ImageInfo entries, each using its URL as both
                // thumbnail and full image; split drops trailing empty pieces, so "u1," gives one
                // entry.
                for (String s : imgUrls.split(",")) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(s);
                    imageInfo.setBigImageUrl(s);
                    imageInfos.add(imageInfo);
                }
            } else {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(imgUrls);
                imageInfo.setBigImageUrl(imgUrls);
                imageInfos.add(imageInfo);
            }
            nineGridView.setAdapter(new NineGridViewClickAdapter(activity, imageInfos));
        }
        ((TextView) headerView.findViewById(R.id.tv_sfzhm)).setText(leaveMessage.getTwrsfzhm()
                .substring(0, 6) + "********" + leaveMessage.getTwrsfzhm().substring(14, 18));
        ((TextView) headerView.findViewById(R.id.tv_date)).setText(leaveMessage.getTjsj());
        ((TextView) headerView.findViewById(R.id.tv_title)).setText(leaveMessage.getTitle());
        ((TextView) headerView.findViewById(R.id.tv_content)).setText(leaveMessage.getWtnr());

        TextView btnDelete = headerView.findViewById(R.id.tv_delete);
        TextView btnReply = headerView.findViewById(R.id.tv_reply);
        // itemType 3 hides both header buttons, 2 shows delete and reply, and any other value
        // shows delete only; for example, itemType 1 gives delete without reply.
        if (leaveMessage.getItemType() == 3) {
            btnDelete.setVisibility(View.GONE);
            btnReply.setVisibility(View.GONE);
        } else if (leaveMessage.getItemType() == 2) {
            btnDelete.setVisibility(View.VISIBLE);
            btnReply.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
            btnReply.setVisibility(View.GONE);
        }

        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyInput();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteMessage();
            }
        });

        // Child clicks come from the btn_delete view that ReplyAdapter registers for each row, and
        // are handled in onItemChildClick below.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        // The reply is looked up by the clicked position, and after the server confirms, that same
        // position is removed from the adapter; a null item skips the dialog.
        final Reply item = (Reply) adapter.getItem(position);
        if (item != null) {
            DialogUtils.showConfirmDialog(activity, "确定删除?", "确定删除此条回复", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ApiService.deleteReply(activity, item.getHfid(), new SimpleDealListener() {
                        @Override
                        public void onError(String errorMsg) {
                            dialogAlert(errorMsg);
                        }

                        @Override
                        public void onSuccess(String data) {
                            // Removes the row locally instead of reloading; on error the list
                            // stays unchanged and the message is shown in an alert.
                            adapter.remove(position);
                        }
                    });
                }
            }, null);
        }
    }

    @Override
    protected View createEmptyView() {
        return View.inflate(activity, R.layout.layout_empty_reply, null);
    }

    @Override
    protected void loadData() {
        // Requests one page of replies for the message; the JSON is parsed into ReplyList and its
        // ds list goes to onDataLoaded, while errors go to onLoadFailed.
        ApiService.queryReplyList(activity, leaveMessage.getWtid(), page, pageSize, new
                SimpleDealListener() {
                    @Override
                    public void onError(String errorMsg) {
                        onLoadFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        ReplyList replyList = JsonUtils
                                .fromJson(data, ReplyList.class);
                        onDataLoaded(replyList.getDs());
                    }
                });
    }
}

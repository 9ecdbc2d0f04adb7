/*
 * Shows one Suggest, passed as a Parcelable extra, as a header above a list of replies loaded in a
 * single request from CommonApi.getSuggestReplies. initView reads the suggest and its anonymous
 * flag, and these control the header, the empty view and whether a reply action appears in the
 * toolbar. For a suggest that is not anonymous, that action opens a bottom popup with an input
 * field. Its confirm button sends the text through CommonApi.replySuggest and calls onRefresh on
 * success to reload the replies.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.suggest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.ReplyAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.Reply;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.ReplyDs;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.Suggest;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SuggestDetailActivity extends BaseListActivity<Reply> {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;

    /**
     * True only when suggest.getAnonymous() equals "1"; it hides the reply action and the header's
     * reply label and turns off the empty view.
     */
    private boolean anonymous;
    private Suggest suggest;

    /**
     * The popup view and the PopupWindow are created on the first call to showCommentPopup and
     * reused after that.
     */
    private View                 popupView          = null;
    private EditText             inputEdit;
    private RelativeLayout       inputContainer;
    private PopupWindow          popupWindow;
    private TextView             confirmButton;
    private String               content;
    private InputMethodManager   inputMethodManager;

    @SuppressLint("WrongConstant")
    private void showCommentPopup() {
        if (popupView == null)
            popupView = LayoutInflater.from(activity).inflate(R.layout.comment_popupwindow, null);

        inputEdit = (EditText) popupView.findViewById(R.id.et_discuss);
        confirmButton = (Button) popupView.findViewById(R.id.btn_confirm);
        inputContainer = (RelativeLayout) popupView.findViewById(R.id.rl_input_container);
        // The keyboard is requested 200 ms later on a new Timer, after the popup is shown, so the
        // input field can receive it. inputMethodManager is first assigned here, before the Timer.
        inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(inputEdit,
                        0);
                // Cancelling inside the task ends the Timer's thread after its only run.
                timer.cancel();
            }
        }, 200);

        // The window is built as not focusable, but setFocusable(true) below makes it focusable
        // before it is shown, so the edit text can take input.
        if (popupWindow == null) {
            //设置弹出窗体宽高
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the window dismisses it; returning false lets the window handle
                // every event as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        // This second call sets the mode again, so only SOFT_INPUT_ADJUST_RESIZE is in effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //在Activity底部弹出popupWindow

        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        // Hides the keyboard however the popup closes, whether by an outside touch, the container
        // or confirm.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            public void onDismiss() {
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0); //强制隐藏键盘
            }
        });

        // A tap on the container area hides the keyboard and closes the popup.
        inputContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0); //强制隐藏键盘
                popupWindow.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() { // 发表评论
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces becomes "" and gets the
                // toast, and the popup stays open.
                content = inputEdit.getText().toString().trim();
                if (content == null || "".equals(content)) {
                    ToastUtils2.showShortToast("请输入回复内容");
                    return;
                }

                HashMap<String, String> param = new HashMap<>();
                param.put("id", suggest.getId());
                param.put("content", content);
                // The request is asynchronous: the input is cleared and the popup closed right
                // away, so on failure only the alert dialog remains and the typed text is gone.
                CommonApi.replySuggest(activity, param, true, new SimpleDealListener() {
                    @Override
                    public void onError(String errMsg) {
                        dialogAlert(errMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        ToastUtils2.showShortToast("回复成功");
                        onRefresh();
                    }
                });
                inputEdit.setText("");

                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0); //强制隐藏键盘

                popupWindow.dismiss();
            }
        });
    }


    /**
     * The Suggest is stored as a Parcelable extra under "suggest", the key that initView reads.
     */
    public static void start(Context context, Suggest suggest) {
        Intent intent = new Intent(context, SuggestDetailActivity.class);
        intent.putExtra("suggest", suggest);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // suggest is dereferenced right away, so the activity must be started with the "suggest"
        // extra, as start does.
        suggest = getIntent().getParcelableExtra("suggest");
        anonymous = "1".equals(suggest.getAnonymous());
        // suggest and anonymous are set before super.initView, so any base setup that runs
        // createAdapter sees them; createAdapter reads both for the header.
        super.initView();

        if (!anonymous) {
            tv_toolbar_right.setVisibility(View.VISIBLE);
            tv_toolbar_right.setText("回复");
            tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCommentPopup();
                }
            });
        }
        // When replies are possible, the empty view's height is set to WRAP_CONTENT so it sits
        // under the header; for anonymous items the empty view is turned off, so only the header
        // shows.
        if (!anonymous) {
            View emptyView = adapter.getEmptyView();
            LayoutParams params = emptyView.getLayoutParams();
            params.height = LayoutParams.WRAP_CONTENT;
            emptyView.setLayoutParams(params);
        } else {
            adapter.isUseEmpty(false);
        }
    }

    @Override
    protected BaseQuickAdapter<Reply, BaseViewHolder> createAdapter() {
        // The adapter field is assigned here as well as returned, so the header can be attached to
        // it at once.
        adapter = new ReplyAdapter(R.layout.item_reply_zq_g);
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_suggest_detail,
                null);
        adapter.addHeaderView(view);
        // Keeps the header visible when there are no replies, together with the empty view.
        adapter.setHeaderAndEmpty(true);

        adapter.setHeaderViewAsFlow(false);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_phone   = view.findViewById(R.id.tv_phone);
        TextView tv_channel = view.findViewById(R.id.tv_channel);
        TextView tv_time    = view.findViewById(R.id.tv_time);
        TextView tv_reply   = view.findViewById(R.id.tv_reply);
        // suggest is null if this method runs before initView has assigned it; the header fields
        // are then left unfilled.
        if (suggest != null) {
            tv_content.setText(suggest.getContent());
            tv_channel.setText(suggest.getChannel());
            tv_phone.setText(suggest.getSjhm());
            tv_time.setText(suggest.getTime());
        }
        if (anonymous) {
            tv_reply.setVisibility(View.GONE);
        }
        return adapter;
    }

    @Override
    protected View createEmptyView() {
        return View.inflate(activity, R.layout.layout_empty_reply, null);
    }

    /**
     * Reply rows are not clickable.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void loadData() {
        HashMap<String, String> param = new HashMap<>();
        // Both values are sent as given by the Suggest; the anonymous flag travels as its raw
        // string.
        param.put("id", suggest.getId());
        param.put("anonymous", suggest.getAnonymous());
        CommonApi.getSuggestReplies(activity, param, true, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                onLoadFailed(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                ReplyDs replyDs = JsonBean.fromJson(result, ReplyDs.class);
                onDataLoaded(replyDs.getDs());
            }
        });
    }

    //not need loadmore
    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }
}

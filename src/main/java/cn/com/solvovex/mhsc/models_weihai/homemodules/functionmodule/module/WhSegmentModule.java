/*
 * Shows the chosen segments as equal-width tiles in a horizontal container. Tapping a tile opens
 * FunctionListActivity with the segment's name, id and banner. For the one segment id checked in
 * the click handler, a notice is first fetched through CommonApi. When notice text arrives, a
 * dialog shows it, and its confirm button stays disabled during a short countdown. Any error, or
 * an empty notice, opens the list directly instead. The countdown runs as a Timer that posts
 * messages to a Handler, and the dialog views, timer and counter are instance fields shared by
 * showDialog, createTime and the handler.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.module;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_weihai.functionlist.FunctionListActivity;
import cn.com.solvovex.mhsc.utils.DensityUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.solvovex.framework.util.DataObject;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WhSegmentModule extends BaseViewModule<WhSegmentData, WhSegmentModule.VH> {
    public WhSegmentModule(@NonNull ViewGroup parent) {
        super(parent);
    }
    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }
    @Override
    protected void bindData(VH holder, WhSegmentData data) {
        // Clears the tiles from any earlier bind so rebinding does not duplicate them.
        holder.llContainer.removeAllViews();
        List<AbsSegment> segments = data.getSegments();

        for (final AbsSegment segment : segments) {
            // Inflated with a null parent, so the tile has no layout params until addView gives it
            // the container's defaults. That is why its params are read only after addView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_seg_wh, null);
            ImageView iv_function_icon = view.findViewById(R.id.iv_function_icon);
            iv_function_icon.setImageResource(segment.segmentIcon());
            TextView tv_function_name = view.findViewById(R.id.tv_function_name);
            tv_function_name.setText(segment.getSegname());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String segid = segment.getSegid();
                    Intent intent = new Intent(context, FunctionListActivity.class);
                    intent.putExtra("title", segment.getSegname());
                    // The extra key is spelled "sedid", and it must match the key the list screen
                    // reads.
                    intent.putExtra("sedid", segment.getSegid());
                    intent.putExtra("bannerid", segment.segmentBanner());
                    // Only this segment id goes through the notice dialog. Putting the constant
                    // first keeps a null segment id from throwing.
                    if("3710NS003".equals(segid)){
                        showDialog(intent);
                    }else{
                        context.startActivity(intent);
                    }
                }
            });
            holder.llContainer.addView(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Splits the screen width evenly between tiles. For example, 1080px with 4 segments
            // gives 270px each, and integer division drops any remainder.
            params.width = DensityUtils.getScreenWidth(context) / segments.size();
            view.setLayoutParams(params);
        }
    }
    public class VH extends ModuleViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        public VH(@NonNull ViewGroup parent) {
            super(parent);
        }
        @Override
        protected int getLayoutId() {
            return R.layout.layout_segment_module_wh;
        }
    }

    /**
     * The dialog-related fields below are replaced on each showDialog call and read by the handler
     * and the countdown.
     */
    private View view;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_submit;
    private AlertDialog alertDialog;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Seconds left before the confirm button becomes clickable.
     */
    private int waitTime;

    /**
     * A final int with a constant initializer is a constant expression, which lets it serve as a
     * switch case label in the handler.
     */
    private final int waitMsg = 18;
    /**
     * Starts the 3-second countdown. It stops any earlier timer first, because a cancelled Timer
     * cannot be rescheduled. The first tick is immediate, and later ticks follow every 1000 ms.
     */
    private void createTime() {
        waitTime = 3;
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new WaitTimerTask();
        if (timerTask != null && timer != null)
            timer.schedule(timerTask, 0, 1000);
    }
    private void destroyTimer() { // 销毁定时器
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
    /**
     * Runs on the Timer's background thread, so it only posts a message, and the view changes
     * happen in the handler.
     */
    class WaitTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = waitMsg;
            handler.sendMessage(message);
        }
    }
    /**
     * The no-argument Handler is tied to the Looper of the thread that creates this module, and
     * that thread must be one allowed to touch the dialog's views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case waitMsg:
                    // Trace from waitTime 3: ticks at 0s, 1s and 2s show (3), (2) and (1) with a
                    // gray, unclickable button. The tick at 3s finds 0, re-enables the button and
                    // stops the timer.
                    if (waitTime > 0) {
                        // Setting the click listener earlier made the button clickable, so each
                        // tick has to mark it unclickable again.
                        tv_submit.setClickable(false);
                        tv_submit.setBackgroundColor(context.getResources().getColor(R.color.gray));
                        tv_submit.setText("(" + waitTime + ")确定");
                        waitTime--;
                    } else {
                        tv_submit.setClickable(true);
                        tv_submit.setBackgroundColor(context.getResources().getColor(R.color.white));
                        tv_submit.setText("确定");
                        destroyTimer();
                        waitTime = 0;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /*
    * 默认显示的弹框
    * intent：跳转页面
    * */
    private void showDialog(final Intent intent){
        // A new view and a new dialog are built on every call, replacing the fields the handler
        // updates.
        view = View.inflate(context, R.layout.view_dialog_common_only_submit_button, null);
        alertDialog = new AlertDialog.Builder(context).setView(view).create();
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_submit = view.findViewById(R.id.tv_submit);

        // Casts context to BaseActivity, so this module must be hosted by one. An error from the
        // config request skips the dialog and opens the list.
        CommonApi.queryConfig((BaseActivity) context,"sbkfw_tsxx", false, new SimpleDealListener() {
            @Override
            public void onError(String exception) {
                //未获取到弹框数据时进行跳转
                context.startActivity(intent);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    DataObject value = DataObject.parseJSON(response);
                    String tsxxValue = value.getString("tsxx");
                    // Turns the "</br>" markers in the notice into line breaks for the TextView.
                    tsxxValue = tsxxValue == null ? null : tsxxValue.replace("</br>","\n");
                    if (tsxxValue==null||tsxxValue.isEmpty()){
                        //未获取到弹框数据时进行跳转
                        context.startActivity(intent);
                        return;
                    }
                    tv_title.setText("温馨提示");
                    tv_content.setText(tsxxValue);
                    // Confirming opens the list and then closes the dialog.
                    tv_submit.setOnClickListener(v -> {
                        context.startActivity(intent);
                        alertDialog.dismiss();
                    });
                    alertDialog.show();
                    // The countdown starts only after the dialog views are set up and shown, so
                    // the first tick finds tv_submit ready.
                    createTime();
                }catch (Exception e){
                    e.printStackTrace();
                    //未获取到弹框数据时进行跳转
                    context.startActivity(intent);
                }

            }
        });
    }
}

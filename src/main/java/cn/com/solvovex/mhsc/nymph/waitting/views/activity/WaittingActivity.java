/*
 * Shows one queue entry, read from a JSON string in the launching intent's "para" extra, and marks
 * the event identified by "evid" as viewed. While the entry's difference is not "0", it asks the
 * server for fresh queue data and, after each handled reply, schedules the next fetch on a shared
 * Timer about two seconds later. Each reply is passed through updateQueueState, which switches
 * between the waiting layout and the now-serving layout. The now-serving layout has a delete
 * button that asks for confirmation, deletes the event on the server and closes the screen.
 * onDestroy cancels the timer so that no further fetch is scheduled.
 */
package cn.com.solvovex.mhsc.nymph.waitting.views.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.personevent2.PersonEventRequests;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class WaittingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_queue_number)
    TextView tvQueueNumber;
    @BindView(R.id.tv_working)
    TextView tvWorking;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.ll_waitting)
    LinearLayout llWaitting;
    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.ll_doctor)
    LinearLayout llDoctor;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.ll_working)
    LinearLayout llWorking;

    /**
     * Event id from the intent extra; the viewed mark, each queue fetch and the delete request all
     * send it.
     */
    private String evid;
    private PersonEventRequests presenter;
    /**
     * A single timer serves the whole screen; each scheduleRefresh call adds one one-shot task to
     * it, and onDestroy cancels it.
     */
    private Timer refreshTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If parsing throws before this is assigned, it stays empty, and the check after the try
        // block treats "" as not "0", so polling still starts.
        String diffrence = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line);
        ButterKnife.bind(this);

        tvHospName.setText("排 队");
        ivMenu.setVisibility(View.GONE);

        // The result is set at creation, so the caller gets code 1 with flag 1 whichever way this
        // screen is finished.
        Intent mIntent = new Intent();
        mIntent.putExtra("flag", 1);
        // 设置结果，并进行传送
        this.setResult(1, mIntent);

        presenter = new PersonEventRequests(this);
        refreshTimer = new Timer();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WaittingActivity.this.finish();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });

        // If parsing this string or reading a field from it throws, the catch below hides the
        // content and shows the parse-error text.
        String para = getIntent().getStringExtra("para");
        evid = getIntent().getStringExtra("evid");

        try {
            txtNodata.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            DataObject obj = DataObject.parseJSON(para);
            String name = obj.getString("name");

            tvMenu.setCompoundDrawables(null, null, null, null);
            tvMenu.setText(name);
            tvMenu.setVisibility(View.VISIBLE);

            // The empty-string prefix turns each value, including a null one, into text; a null
            // becomes the word null on screen.
            String queueName = "" + obj.get("queue_name");
            String docName = "" + obj.get("doc_name");
            String queueIndex = "" + obj.get("queue_index");
            String currentIndex = "" + obj.get("current_index");
            String deptName = "" + obj.get("dept_name");
             diffrence = "" + obj.get("difference");

            // The difference alone picks the layout: for "3", tvWait shows 3 and the delete button
            // is hidden; for "0", tvNow and the button are shown instead.
            updateQueueState(diffrence);

           tvName.setText(queueName);
           tvDoctor.setText(docName);
           tvDepart.setText(deptName);
           tvQueueNumber.setText(queueIndex);
           tvWorking.setText(currentIndex);

        } catch (Exception e) {
            e.printStackTrace();
            rlContent.setVisibility(View.GONE);
            tvNodata.setText("数据解析异常");
            txtNodata.setVisibility(View.VISIBLE);
        }

        // The viewed mark is sent even when parsing failed, because evid was read before the try
        // block.
        logEvent(evid);
        // Polling runs only while the entry is still waiting; at "0" the screen stays as parsed,
        // with the delete button visible.
        if (!"0".equals(diffrence)) {
            loadQueueInfo();
        }
    }

    /**
     * 最新排队信息同步
     */
    private void loadQueueInfo() {
        // Requests never overlap, because the next fetch is scheduled only after a reply is
        // handled. An error reply, an empty ds list or a reply without action_list
        // or para ends the polling.
        presenter.getLatestQueueEvid(evid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                // The error panel replaces the content; the last values shown stay in the hidden
                // views.
                rlContent.setVisibility(View.GONE);
                tvNodata.setText("服务器异常,请到医院咨询排队详情");
                txtNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response response, String message) {
                try {
                    // The message panel is hidden as soon as any reply arrives, even one that then
                    // carries no usable data.
                    rlContent.setVisibility(View.VISIBLE);
                    txtNodata.setVisibility(View.GONE);

                    DataObject dataObject = DataObject.parseJSON(message);
                    ArrayList<DataObject> result = dataObject.getDataStore("ds");
                    if (result == null || result.isEmpty()) return;
                    // Only the first element of ds, then of action_list, then of para is read; any
                    // later elements are ignored.
                    DataObject ds_items = result.get(0);
                    ArrayList<DataObject> actionList = ds_items.getDataStore("action_list");
                    if (actionList != null && actionList.size() > 0) {
                        DataObject action = actionList.get(0);
                        ArrayList<DataObject> para = action.getDataStore("para");
                        if (para != null && para.size() > 0) {
                            DataObject paraItems = para.get(0);

                            String queueName = "" + paraItems.get("queue_name");
                            String docName = "" + paraItems.get("doc_name");
                            String queueIndex = "" + paraItems.get("queue_index");
                            String currentIndex = "" + paraItems.get("current_index");
                            String deptName = "" + paraItems.get("dept_name");
                            String difference = "" + paraItems.get("difference");

                            // tvName serves as the check that the views are still bound, since the
                            // binding's unbind sets every view field to null.
                            if (tvName != null) {
                                updateQueueState(difference);

                                tvName.setText(queueName);
                                tvDoctor.setText(docName);
                                tvDepart.setText(deptName);
                                tvQueueNumber.setText(queueIndex);
                                tvWorking.setText(currentIndex);
                            }
                            // The next fetch is scheduled only after a full reply has been
                            // applied, so successive fetches are about two seconds plus the
                            // request time apart.
                            if (refreshTimer != null) {
                                scheduleRefresh();
                            }
                        }
                    }
                } catch (Exception e) {
                    rlContent.setVisibility(View.GONE);
                    tvNodata.setText("系统异常,请到医院咨询排队详情");
                    txtNodata.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }

            // Unlike onError, a cancelled request still schedules the next fetch, so polling
            // continues.
            @Override
            public void onCancel() {
                if (refreshTimer != null) {
                    scheduleRefresh();
                }
            }
        });
    }

    /**
     * Any value other than "0", including "" or "null", takes the waiting branch and is shown as
     * it stands in tvWait; for example "12" shows 12 and hides tvNow and the delete button.
     */
    private void updateQueueState(String diffrence) {
        if ("0".equals(diffrence)) {
            tvNow.setVisibility(View.VISIBLE);
            llWaitting.setVisibility(View.GONE);
            btnSure.setVisibility(View.VISIBLE);
            llWorking.setVisibility(View.GONE);
        } else {
            tvWait.setText(diffrence);
            llWaitting.setVisibility(View.VISIBLE);
            tvNow.setVisibility(View.GONE);
            btnSure.setVisibility(View.GONE);
            llWorking.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adds one one-shot task to the shared timer; it fires on the timer's own thread, so it posts
     * loadQueueInfo to the UI thread, where the callbacks can touch views.
     */
    private void scheduleRefresh() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadQueueInfo();
                    }
                });
            }
        };
        // Timer.schedule throws IllegalStateException once the timer has been cancelled, as
        // onDestroy does.
        refreshTimer.schedule(timerTask, 2000);
    }


    // 确认删除
    private void confirmDelete() {
        // Deletion starts only from the positive button. The dialog stays open until the delete
        // request answers, and only a successful reply closes the activity.
        DialogUtils.showCustomConfirmDialog(this, "", "是否删除该条信息", "删除", "取消",
                new DialogUtils.PositiveClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        presenter.deleteEvent(evid, new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onError(Response response) {
                                // On failure or cancel only the dialog closes; the screen stays,
                                // so the user can confirm again.
                                dialog.dismiss();
                            }

                            @Override
                            public void onSuccess(Response response, String message) {
                                dialog.dismiss();
                                WaittingActivity.this.finish();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                    }
                }, new DialogUtils.NegativeClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    // 记录事件被查看过了
    private void logEvent(String evid) {
        // All three callbacks are empty, so the outcome of the viewed mark has no effect on this
        // screen.
        presenter.markViewed(evid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {

            }

            @Override
            public void onSuccess(Response response, String message) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止刷新定时任务
        if (refreshTimer != null) {
            // cancel discards any scheduled refresh task and stops the timer from accepting new
            // ones; purge then removes the cancelled tasks from its queue.
            try {
                refreshTimer.cancel();
                refreshTimer.purge();
            } catch (Exception e) {
                // ignore
            }
        }
    }
}

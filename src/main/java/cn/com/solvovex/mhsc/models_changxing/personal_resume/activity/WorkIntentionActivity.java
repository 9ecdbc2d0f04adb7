/*
 * Manages a list of job intentions. It loads them through ResumeApi.fetchJobIdea into
 * intentionList, which IntentionListAdapter displays, and uses AutoStateLayout to switch between
 * loading, content, empty, error and cancel views. A delete request from the adapter passes
 * through a confirm dialog and then ResumeApi.deleteJobIdea, and the row leaves the list only when
 * the server reports success. The floating button animates away and then opens
 * AddWorkIntentionActivity with request code 1000, and a RESULT_OK for that code reloads the whole
 * list.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api.ResumeApi;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.adapter.IntentionListAdapter;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.IntentionBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkIntentionActivity extends BaseActivity implements View.OnClickListener, IntentionListAdapter.IntentionOperationListener {
    private static final String DEBUG_TAG = "Debug_" + WorkIntentionActivity.class.getSimpleName();
    /**
     * Passed to the adapter at construction. This class only mutates it in place (clear, addAll,
     * remove) and then notifies the adapter.
     */
    public List<IntentionBean> intentionList = new ArrayList<>();
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_state)
    AutoStateLayout stateLayout;
    private IntentionListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_intention);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        fab.setOnClickListener(this);
        adapter = new IntentionListAdapter(this, intentionList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The adapter reports delete taps back to onDelete through this listener.
        adapter.setOperationListener(this);
        titleTv.setText("求职意向");
        // The fab starts out hidden. showButton brings it back when a load succeeds and whenever a
        // result returns.
        ResumeApi.hideButton(fab, true);

        loadIntentions();
    }

    /**
     * Removes the row with this id only after the server accepts the delete. Errors and exceptions
     * leave the list unchanged and show a dialog instead.
     */
    public void deleteIntention(final int position, final String id) {
        ResumeApi.deleteJobIdea(this, id, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String response) {
                // The row is found by matching getYxbh() rather than by trusting position, so the
                // row removed is whichever one currently holds this id. For example, id "A" found
                // at index 2 removes index 2 and notifies only that row.
                int index = -1;
                for (int i = 0; i < intentionList.size(); i++) {
                    if (TextUtils.equals(id, intentionList.get(i).getYxbh())) {
                        index = i;
                        break;
                    }
                }
                // No match means there is nothing to remove, and the empty-state check below is
                // skipped.
                if (index < 0) {
                    return;
                }
                intentionList.remove(index);
                adapter.notifyItemRemoved(index);

                // Removing the last row swaps the content view for the empty state.
                if (intentionList.size() == 0) {
                    stateLayout.showEmpty("请添加求职意向");
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                showErrorDialog(errorCode);
            }

            @Override
            public void onException(@Nullable Exception e, String callScope, @Nullable String errorCode) {
                showErrorDialog("网络错误");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showErrorDialog(String message) {
        DialogUtil.showDialog(this, "提示", message, "确定", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }

    private void loadIntentions() {
        // Every call shows the loading state first, including retries from the error and cancel
        // views.
        stateLayout.showLoading();
        ResumeApi.fetchJobIdea(this, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String response) {
                ResumeApi.showButton(fab, false);
                IntentionBean data = JsonBean.fromJson(response, IntentionBean.class);
                // The list is cleared before the emptiness check, so a reply with null or empty
                // getDs() also wipes any rows shown earlier. Both branches notify the adapter
                // after the change.
                intentionList.clear();

                if (data.getDs() != null && !data.getDs().isEmpty()) {
                    intentionList.addAll(data.getDs());
                    adapter.notifyDataSetChanged();
                    stateLayout.showContent();
                } else {
                    adapter.notifyDataSetChanged();
                    stateLayout.showEmpty("请添加求职意向");
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                // The error, exception and cancel branches each install a retry click that calls
                // loadIntentions again, repeating this whole flow.
                stateLayout.showError(errorCode, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadIntentions();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception e, String callScope, @Nullable String errorCode) {
                stateLayout.showError("网络错误", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadIntentions();
                    }
                });
            }

            @Override
            public void onCancel() {
                stateLayout.showCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadIntentions();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fab is shown on any return, including a cancelled add, because onClick hid it before
        // starting the add screen.
        ResumeApi.showButton(fab, false);
        // Only a RESULT_OK for request 1000 reloads. Any other return leaves the current list as
        // it is.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            stateLayout.showLoading();
            loadIntentions();
        }
    }

    @Override
    public void onDelete(final int position, final IntentionBean bean) {
        // Nothing is deleted until the user confirms. The negative button only dismisses the
        // dialog.
        DialogUtil.showDialog(this, "提示", "请确认删除操作", "确定", "取消", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The server delete is keyed by getYxbh(). The row removed afterwards is the
                // one whose getYxbh() matches.
                deleteIntention(position, bean.getYxbh());
            }
        }, new DialogUtil.OnNegativeClickedListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                final Intent intent = new Intent(this, AddWorkIntentionActivity.class);
                // The add screen is started in onAnimationEnd, so it opens only after the hide
                // animation finishes. intent is final so that the anonymous listener can capture
                // it.
                ResumeApi.animateHideButton(fab, false, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        startActivityForResult(intent, 1000);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                break;
        }
    }
}

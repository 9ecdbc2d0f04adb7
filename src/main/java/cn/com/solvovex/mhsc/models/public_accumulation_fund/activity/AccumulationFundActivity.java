/*
 * Shows one year's fund detail records in a list with a year picker and a bottom bar that slides
 * away on scroll. onCreate binds the views and calls initView, which gives the adapter fundItems
 * and starts the first load. The arrow handlers change selectedYear and call reloadData, which
 * empties fundItems, shows loading and calls requestFundData. Its callback fills fundItems and
 * switches the state layout between content, empty and error. Replies for a year that is no longer
 * selected are dropped.
 */
package cn.com.solvovex.mhsc.models.public_accumulation_fund.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.public_accumulation_fund.adapter.AccumulationFundAdapter;
import cn.com.solvovex.mhsc.models.public_accumulation_fund.bean.AccumulationFundBean;
import cn.com.solvovex.mhsc.models.public_accumulation_fund.bean.AccumulationFundItemBean;
import cn.com.solvovex.mhsc.models.fund.api.AccumulationFundApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DisplayUtil;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AccumulationFundActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_state)
    MultiStateLayout stateLayout;
    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.iv_left)
    ImageView leftIv;
    @BindView(R.id.iv_right)
    ImageView rightIv;
    @BindView(R.id.tv_year)
    TextView yearTv;

    private AccumulationFundAdapter adapter;

    /**
     * Read once when the activity is created; it is the upper limit for the right arrow.
     */
    private int maxYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Starts at the current year and is changed only by the arrow handlers.
     */
    private int selectedYear = maxYear;
    /**
     * Refilled in place rather than replaced, because it is the list given to the adapter in
     * initView.
     */
    private List<AccumulationFundItemBean> fundItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accumulation_fund);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("");
        yearTv.setText(selectedYear + "");
        adapter = new AccumulationFundAdapter(fundItems);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scrolls larger than dp2px(2) move the bar, so small jitters are ignored. A
                // positive dy hides the bar unless it is already pushed down by its full height. A
                // negative dy shows it unless its translation is already 0.
                if (dy > DisplayUtil.dp2px(2) && bottomLayout.getTranslationY() < bottomLayout.getHeight()) {
                    hideBottomLayout();
                } else if (dy < -DisplayUtil.dp2px(2) && bottomLayout.getTranslationY() > 0) {
                    showBottomLayout();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        reloadData();
    }

    // 隐藏底部布局
    private void hideBottomLayout() {
        bottomLayout.animate().translationY(bottomLayout.getHeight()).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    // 显示底部布局
    private void showBottomLayout() {
        bottomLayout.animate().translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    private void requestFundData() {
        // Records which year this request is for, so the callbacks can compare it with the
        // selection at reply time.
        final int year = selectedYear;
        // The selected year is passed as both year arguments.
        AccumulationFundApi.queryFundDetails(this, selectedYear + "", selectedYear + "", new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                // 已切换到其他年度的旧应答不再显示
                if (year != selectedYear) {
                    // For example, tapping left from year N to N-1 before N's reply arrives leaves
                    // year = N and selectedYear = N-1, so N's rows are never added.
                    return;
                }
                AccumulationFundBean fundBean = JsonBean.fromJson(responseBody, AccumulationFundBean.class);
                List<AccumulationFundItemBean> items = fundBean.getDs();
                // A body without a ds list counts as a failure. The error view gets an empty
                // message, and its retry runs reloadData.
                if (items == null) {
                    stateLayout.showError("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadData();
                        }
                    });
                } else {
                    // reloadData cleared the list before this request, so addAll leaves only this
                    // year's rows.
                    fundItems.addAll(items);
                    // Checked after adding, so an empty ds array shows the empty state rather than
                    // the error.
                    if (fundItems.isEmpty()) {
                        stateLayout.showEmpty();
                    } else {
                        stateLayout.showContent();
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response) {
                // Same stale-year check as onSuccess, so an old failure cannot cover the newer
                // year's view.
                if (year != selectedYear) {
                    return;
                }
                stateLayout.showError(response.getErrortext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reloadData();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void reloadData() {
        // Clearing before the request keeps the previous year's rows from mixing with the new
        // ones.
        fundItems.clear();
        stateLayout.showLoading();
        requestFundData();
    }

    @OnClick(R.id.iv_left)
    public void leftClick() {
        selectedYear--;
        yearTv.setText(selectedYear + "");
        reloadData();
    }

    @OnClick(R.id.iv_right)
    public void rightClick() {
        // The right arrow stops at maxYear, so no year after the current one is requested.
        if (selectedYear < maxYear) {
            selectedYear++;
            yearTv.setText(selectedYear + "");
            reloadData();
        }
    }
}

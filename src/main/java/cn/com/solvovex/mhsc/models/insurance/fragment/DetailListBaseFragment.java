/*
 * Base fragment that shows one year of insurance detail records in a paged list, with arrows to
 * change the year and an optional bottom bar that hides while scrolling. Subclasses supply the
 * request, the response class and the item class. loadData asks for 24 records per page for the
 * months of the chosen year, parses the reply, converts it into list items and appends them. The
 * first lazy load, year changes and error retries go through reloadFirstPage, which resets to page
 * 1, while load-more fetches the next page. A generation counter drops replies from earlier
 * reloads, and tapping an item opens its fee details.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleAdapter;
import cn.com.solvovex.mhsc.base.adapter.SimpleRvItem;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.activity.FeeDetailActivity;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.models.insurance.item.detail.FeeDetail;
import cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement.PaySummaryItem;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public abstract class DetailListBaseFragment
        <D extends DetailResponseBean<ITEM>, ITEM extends DetailDataBase, I extends DetailItemBase<ITEM>>
        extends DetailedBaseFragment implements ItemClickListener<I> {

    @BindView(R.id.layout_state)
    MultiStateLayout stateLayout;

    @BindView(R.id.layout_elastic)
    ElasticLayout elasticLayout;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.iv_left)
    ImageView leftIv;

    @BindView(R.id.iv_right)
    ImageView rightIv;

    @BindView(R.id.tv_year)
    TextView yearTv;

    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;

    private SimpleAdapter adapter;
    /**
     * The page to request next; it starts at 1 and only advances after a reply that carries a
     * list.
     */
    private int pageIndex = 1;
    /**
     * Advanced by reloadFirstPage so replies to requests made before it are ignored.
     */
    private int loadGeneration;
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    public int year = currentYear;
    /**
     * These are the bounds for the arrows when isYearNavigable is true. maxYear defaults to the
     * current year and minYear to 1990.
     */
    private int maxYear = currentYear;
    private int minYear = 1990;
    private List<I> items = new ArrayList<>();
    protected String personalTotal;//个人支付合计，由外部传入后设置到缴费汇总条目中

    /**
     * maxYear is read in initView to pick the first year, so it affects the initial year only if
     * set before the view is built; later calls still bound rightClick.
     */
    public DetailListBaseFragment<D, ITEM, I> setMaxYear(int maxYear) {
        this.maxYear = maxYear;
        return this;
    }

    public DetailListBaseFragment<D, ITEM, I> setMinYear(int minYear) {
        this.minYear = minYear;
        return this;
    }

    /**
     * The first year of the insured period: the earliest year that can be shown.
     */
    public DetailListBaseFragment<D, ITEM, I> setStartYear(int startYear) {
        return setMinYear(startYear);
    }

    /**
     * The last year of the insured period: the year shown first.
     */
    public DetailListBaseFragment<D, ITEM, I> setEndYear(int endYear) {
        return setMaxYear(endYear);
    }

    public DetailListBaseFragment setPersonalTotal(String personalTotal) {
        this.personalTotal = personalTotal;
        return this;
    }

    @Override
    protected void onLazyLoad() {
        reloadFirstPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_insurance_detail;
    }

    @Override
    protected void initView(View contentView) {
        // For example, a maxYear of 2018 opens the list on 2018 in any later year, while a maxYear
        // beyond the current year still opens on the current year.
        year = Math.min(currentYear, maxYear);
        yearTv.setText(year + "年");


        adapter = new SimpleAdapter(items);
        adapter.setClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        // Stays in mode 0 until a reply brings a full page of 24, when loadData switches it to 2.
        elasticLayout.setRefreshMode(0);
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Loads the page after the last one received, without resetting the list.
                refresh();
            }
        });

        if (hasBottomBar()) {
            bottomLayout.setVisibility(View.VISIBLE);
            if (isScrollHideEnabled()) {
                //当前不支持下面bars的  就不支持滑动过程中隐藏它
                rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // A move of more than 2dp down hides the bar unless it is already fully
                        // off-screen, and a move of more than 2dp up shows it unless it is already
                        // in place. Smaller moves are ignored, so jitter does not toggle it.
                        if (dy > DialogUtils.dp2px(2) && bottomLayout.getTranslationY() < bottomLayout.getHeight()) {
                            hideBottomBar();
                        } else if (dy < -DialogUtils.dp2px(2) && bottomLayout.getTranslationY() > 0) {
                            showBottomBar();
                        }
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });

                elasticLayout.setOnScrollListener(new ElasticLayout.ScrollListener() {
                    @Override
                    public void onScrolled(int orientation, int distanceX, int distanceY, int ojtherDistance) {

                        // This applies the same 2dp rule to drags inside the elastic layout, also
                        // checking the sign of ojtherDistance. The last branch shows the bar when
                        // ojtherDistance is positive and distanceY plus ojtherDistance is at most
                        // zero.
                        if (distanceY > DialogUtils.dp2px(2) && ojtherDistance >= 0 && bottomLayout.getTranslationY() < bottomLayout.getHeight()) {
                            hideBottomBar();
                        } else if (distanceY < -DialogUtils.dp2px(2) && ojtherDistance <= 0 && bottomLayout.getTranslationY() > 0) {
                            showBottomBar();
                        } else if (ojtherDistance > 0 && distanceY + ojtherDistance <= 0 && bottomLayout.getTranslationY() > 0) {
                            showBottomBar();
                        }
                    }
                });
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    private void hideBottomBar() {
        // Slides the bar down by its own height so it leaves the screen; showBottomBar animates it
        // back to offset 0.
        bottomLayout.animate().translationY(bottomLayout.getHeight())
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private void showBottomBar() {
        bottomLayout.animate().translationY(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Returns false only for the zaoZhuang flavor, where the bar stays fixed while scrolling.
     */
    protected boolean isScrollHideEnabled() {
        switch (Flavor.current()) {
            case zaoZhuang:
                return false;
            default:
                return true;
        }
    }


    @OnClick(R.id.iv_left)
    public void leftClick() {
        // When isYearNavigable is false, the minYear bound is skipped and the year can keep going
        // down; otherwise it stops at minYear.
        if (!isYearNavigable() || year > minYear) {
            year--;
            yearTv.setText(year + "年");
            reloadFirstPage();
        }
    }

    @OnClick(R.id.iv_right)
    public void rightClick() {
        // Mirrors leftClick, with maxYear as the upper bound.
        if (!isYearNavigable() || year < maxYear) {
            year++;
            yearTv.setText(year + "年");
            reloadFirstPage();
        }
    }

    private void loadData() {

        // Captured so that a reply arriving after reloadFirstPage has run again is ignored, for
        // example when the user taps the arrows quickly.
        final int generation = loadGeneration;
        // Asks for 24 records between month strings built from the year; for example, 2020 gives
        // 202001 and 202012.
        requestData(pageIndex, 24, year + "01", year + "12", new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                if (generation != loadGeneration) {
                    return;
                }
                elasticLayout.stopRefreshing();
                // A failed first page replaces the list with an error view whose retry starts
                // over. A failed later page only shows a toast and keeps pageIndex, so the next
                // load-more asks for the same page again.
                if (pageIndex == 1) {
                    elasticLayout.setRefreshMode(0);
                    stateLayout.showError(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadFirstPage();
                        }
                    });
                } else {
                    ToastUtils2.showShortToastInContext(context, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (generation != loadGeneration) {
                    return;
                }
                elasticLayout.stopRefreshing();
                try {
                    D respBean = JsonBean.fromJson(result, getResponseClass());

                    List<ITEM> list = respBean.getList();
                    String tips = respBean.getTips();
                    if (list == null) {
                        if (StringUtils2.isEmptyOrNull(tips)) {
                            // These calls reach the listener's own onError, so the same first-page
                            // or later-page handling applies.
                            onError("数据有误");
                        } else {
                            onError(tips);
                        }
                    } else {
                        List<I> fromBeans = SimpleRvItem.fromBeans(list, getItemClass());
                        // The first page replaces the old items, so switching years does not mix
                        // records.
                        if (pageIndex == 1) {
                            items.clear();
                        }
                        items.addAll(fromBeans);

                        if (items.isEmpty()) {
                            if (StringUtils2.isEmptyOrNull(tips)) {
                                if (Flavor.zaoZhuang.match()) {
                                    stateLayout.showEmpty("暂无记录");
                                } else {
                                    stateLayout.showEmpty();
                                }

                            } else {
                                // An empty result that comes with tips shows the tips as an error
                                // instead of the empty view.
                                onError(tips);
                            }
                        } else {
                            stateLayout.showContent();
                        }

                        //不足一页（24条）时不再加载更多
                        if (fromBeans.size() < 24) {
                            elasticLayout.setRefreshMode(0);
                        } else {
                            elasticLayout.setRefreshMode(2);
                        }


                        // Advanced only when a list arrived, so the next load-more requests the
                        // following page.
                        pageIndex++;
                    }

                    //职工养老和职工医疗的缴费汇总条目需要设置个人合计
                    if (items != null && items.size() > 0 && (items.get(0) instanceof PaySummaryItem || items.get(0) instanceof cn.com.solvovex.mhsc.models.insurance.item.detail.employeemedical.PaySummaryItem)) {
                        for (Iterator<I> iterator = items.iterator(); iterator.hasNext(); ) {
                            DetailItemBase base = iterator.next();
                            base.setPersonalTotal(personalTotal);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any exception while parsing, converting or updating the list ends up in
                    // onError.
                    onError("数据错误");
                }
            }
        });
    }

    private void refresh() {
        loadData();
    }

    private void reloadFirstPage() {
        // Bumping the generation before loading makes every reply still in flight from earlier
        // requests be discarded.
        loadGeneration++;
        pageIndex = 1;
        stateLayout.showLoading();
        loadData();
    }

    protected boolean isYearNavigable() {
        return true;
    }

    /**
     * Subclasses override this to show the bottom bar; the default hides it and skips adding the
     * scroll listeners.
     */
    protected boolean hasBottomBar() {
        return false;
    }

    @Override
    public void onItemCLick(I item, int position) {
        DetailDataBase data = item.getData();
        ArrayList<FeeDetail> feeDetail = data.getDetail();
        // Records without fee details only get a toast. Otherwise the detail list and the first
        // entry's amount are passed to FeeDetailActivity.
        if (feeDetail == null || feeDetail.isEmpty()) {
            ToastUtils2.showShortToastInContext(context, "该条信息没有详情");
        } else {
            Intent intent = new Intent(context, FeeDetailActivity.class);
            intent.putParcelableArrayListExtra("detailList", feeDetail);
            intent.putExtra("money", feeDetail.get(0).getAmount());
            context.startActivity(intent);
        }
    }

    protected abstract Class<I> getItemClass();

    /**
     * pageIndex counts from 1, and month1 and month2 are year-month strings such as 202001 and
     * 202012. The listener must get the raw JSON reply, since onSuccess parses it with
     * getResponseClass.
     */
    protected abstract void requestData(int pageIndex, int pageSize, String month1, String month2, ResponseDealer.DealResponseListener listener);

    protected abstract Class<D> getResponseClass();
}

/*
 * Shows one year's detail records as a paged list, ten rows per request, with subclasses supplying
 * the request and the bean and row classes used to parse it. onLazyLoad and the year arrows go
 * through refreshData, which resets to page 1 and shows the loading view. Load-more goes through
 * reloadData to fetch the next page, and both end in loadData. Its callback drops stale responses,
 * replaces the rows on page 1 or appends them on later pages, and picks the empty, error or
 * content state. Tapping a row opens FeeDetailActivity with that row's fee details.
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
import cn.com.solvovex.mhsc.models.insurance.activity.FeeDetailActivity;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.models.insurance.item.detail.FeeDetail;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class DetailListBaseFragment6105<D extends DetailResponseBean<ITEM>, ITEM extends DetailDataBase, I extends DetailItemBase<ITEM>> extends DetailedBaseFragment implements ItemClickListener<I> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_elastic)
    ElasticLayout elasticLayout;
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

    /**
     * Next page to ask for: refreshData resets it to 1, and it rises by one after each accepted
     * response that carries a non-null list.
     */
    private int page = 1;
    /**
     * Numbers each request so that only the latest one's response is applied.
     */
    private int requestSerial = 0;
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int selectedYear = currentYear;

    private SimpleAdapter adapter;

    private List<I> items = new ArrayList<>();

    /**
     * Subclasses send the request for this page, page size and year text, and report back through
     * listener; loadData always asks for 10 rows.
     */
    protected abstract void requestData(int page, int rows, String year, ResponseDealer.DealResponseListener listener);

    protected abstract Class<I> getItemClass();

    protected abstract Class<D> getBeanClass();

    private void loadData() {
        final int serial = ++requestSerial;
        requestData(page, 10, selectedYear + "", new SimpleDealListener() {
            @Override
            public void onError(String message) {
                // Example: two quick taps on a year arrow put serials 1 and 2 in flight, so when
                // serial 1 answers requestSerial is already 2 and its result is ignored.
                if (serial != requestSerial) {
                    return;
                }
                elasticLayout.stopRefreshing();
                // A first-page failure turns off load-more and swaps the list area for an error
                // view whose retry starts again from page 1. A later-page failure keeps the rows
                // already shown and only shows a toast.
                if (page == 1) {
                    elasticLayout.setRefreshMode(0);
                    stateLayout.showError(message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshData();
                        }
                    });
                } else {
                    ToastUtils2.showShortToastInContext(context, message);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (serial != requestSerial) {
                    return;
                }
                elasticLayout.stopRefreshing();
                try {
                    D detailbean = JsonBean.fromJson(data, getBeanClass());
                    // This local hides the field of the same name, so the field is reached through
                    // the outer instance below.
                    List<ITEM> items = detailbean.getList();
                    String tips = detailbean.getTips();
                    if (items != null) {
                        List<I> currentRvItems = SimpleRvItem.fromBeans(items, getItemClass());
                        if (page == 1) {
                            DetailListBaseFragment6105.this.items.clear();
                        }
                        DetailListBaseFragment6105.this.items.addAll(currentRvItems);
                        // Tests the whole list rather than this page, so an empty later page
                        // leaves the earlier rows on screen.
                        if (DetailListBaseFragment6105.this.items.isEmpty()) {
                            if (StringUtils2.isEmptyOrNull(tips)) {
                                stateLayout.showEmpty();
                            } else {
                                // This goes through this callback's own onError: the serial still
                                // matches and page has not yet advanced, so a first page with no
                                // rows but with tips shows the error view instead of the empty
                                // one.
                                onError(tips);
                            }
                        } else {
                            stateLayout.showContent();
                        }
                        // a short page means there is nothing more to load
                        if (currentRvItems.size() < 10) {
                            elasticLayout.setRefreshMode(0);
                        } else {
                            elasticLayout.setRefreshMode(2);
                        }
                        // Example: a first page of 10 rows sets mode 2 and page becomes 2; a next
                        // page of 4 leaves 14 rows and sets mode 0, which stops further load-more.
                        page++;
                    } else {
                        if (StringUtils2.isEmptyOrNull(tips)) {
                            onError("数据有误");
                        } else {
                            onError(tips);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("数据错误");
                }
            }
        });
    }

    /**
     * Keeps page as it is and shows no loading view, so the next page is appended below the rows
     * already shown.
     */
    private void reloadData() {
        loadData();
    }

    private void refreshData() {
        page = 1;
        stateLayout.showLoading();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_insurance_detail;
    }

    /**
     * Replaces the base onLazyLoad without calling it, so clearViews and onLoadData never run for
     * these fragments.
     */
    @Override
    protected void onLazyLoad() {
        refreshData();
    }

    @Override
    protected void initView(View inflatedView) {
        yearTv.setText(selectedYear + "年");
        adapter = new SimpleAdapter(items);
        adapter.setClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Mode 0 is the mode set when nothing more can load, so load-more stays off until a full
        // first page sets mode 2.
        elasticLayout.setRefreshMode(0);
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                reloadData();
            }
        });
        if (isBottomBarEnabled()) {
            bottomLayout.setVisibility(View.VISIBLE);
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Scrolling down more than 2dp slides the bar off by its own height, and
                    // scrolling up more than 2dp brings it back. The translation checks skip the
                    // animation when the bar already sits at its target.
                    if (dy > DialogUtils.dp2px(2) && bottomLayout.getTranslationY() < bottomLayout.getHeight()) {
                        showBottomBarHidden();
                    } else if (dy < -DialogUtils.dp2px(2) && bottomLayout.getTranslationY() > 0) {
                        showBottomBar();
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            elasticLayout.setOnScrollListener(new ElasticLayout.ScrollListener() {
                @Override
                public void onScrolled(int l, int dy, int y, int offsetBottom) {
                    // These use the same thresholds as the list's scroll listener, with extra
                    // conditions on offsetBottom. Hiding needs it at or above 0 and showing at or
                    // below 0. The last branch shows the bar when offsetBottom is positive and dy
                    // is at least as negative as offsetBottom.
                    if (dy > DialogUtils.dp2px(2) && offsetBottom >= 0 && bottomLayout.getTranslationY() < bottomLayout.getHeight()) {
                        showBottomBarHidden();
                    } else if (dy < -DialogUtils.dp2px(2) && offsetBottom <= 0 && bottomLayout.getTranslationY() > 0) {
                        showBottomBar();
                    } else if (offsetBottom > 0 && dy + offsetBottom <= 0 && bottomLayout.getTranslationY() > 0) {
                        showBottomBar();
                    }
                }
            });
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_left)
    public void leftClick() {
        selectedYear--;
        yearTv.setText(selectedYear + "年");
        refreshData();
    }

    @OnClick(R.id.iv_right)
    public void rightClick() {
        // The right arrow does nothing once the selected year equals the year read when the
        // fragment was built.
        if (selectedYear < currentYear) {
            selectedYear++;
            yearTv.setText(selectedYear + "年");
            refreshData();
        }
    }

    private void showBottomBarHidden() {
        bottomLayout.animate().translationY(bottomLayout.getHeight()).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    private void showBottomBar() {
        bottomLayout.animate().translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public void onItemCLick(I item, int position) {
        // A row without fee details only gets a toast. Otherwise the whole list is passed on, and
        // the first entry's amount goes as the money extra.
        ArrayList<FeeDetail> detailList = item.getData().getDetail();
        if (detailList == null || detailList.isEmpty()) {
            ToastUtils2.showShortToastInContext(context, "该条信息没有详情");
        } else {
            Intent intent = new Intent(context, FeeDetailActivity.class);
            intent.putParcelableArrayListExtra("detailList", detailList);
            intent.putExtra("money", detailList.get(0).getAmount());
            context.startActivity(intent);
        }
    }

    protected boolean isBottomBarEnabled() {
        return false;
    }
}

package cn.com.solvovex.mhsc.base.view.baselistfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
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
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class BaseListFragment<
        D extends ListResponseBean<ITEM>,
        ITEM extends JsonBean,
        I extends ListItemBase<ITEM>
        > extends AbstractFragment implements ItemClickListener<I> {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_elastic)
    ElasticLayout elasticLayout;
    @BindView(R.id.layout_state)
    MultiStateLayout stateLayout;
    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.tv_year)
    TextView yearTv;

    private SimpleAdapter adapter;
    private int page = 1;
    /**
     * Incremented for every request; a callback whose id is no longer the latest is dropped, so a
     * late answer for an older page or year cannot overwrite newer results.
     */
    private int requestSeq = 0;
    private int pageSize = 10;
    /**
     * Read once when the fragment is created; rightClick never moves selectedYear past it.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int selectedYear = currentYear;
    /**
     * Passed to the adapter in initViews; loadPage changes this list and then calls
     * notifyDataSetChanged.
     */
    private List<I> items = new ArrayList<I>();

    protected int getDefaultPageSize() {
        return 10;
    }

    protected abstract Class<D> getResponseClass();

    protected abstract Class<I> getItemClass();

    protected abstract void requestPage(int page, int pageSize, int year, ResponseDealer.DealResponseListener listener);

    protected int getMinYear() {
        return 2017;
    }

    protected boolean allowsYearBeforeMin() {
        return false;
    }

    /**
     * Turns the two flags into a number for ElasticLayout: 3 when refresh and load-more are both
     * enabled, 2 for refresh only, 1 for load-more only, 0 for neither.
     */
    private int getRefreshMode() {
        return isLoadMoreEnabled() && isRefreshEnabled() ? 3 :
                (!isRefreshEnabled() && !isLoadMoreEnabled() ? 0 :
                        (isRefreshEnabled() ? 2 : 1)
                );
    }

    private void loadPage() {
        // Captured so the callbacks use the page and request that were current when this call was
        // sent, even if reload changes page in the meantime.
        final int requestedPage = page;
        final int requestId = ++requestSeq;
        requestPage(page, pageSize, selectedYear, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                if (requestId != requestSeq) {
                    return;
                }
                elasticLayout.stopRefreshing();
                // A failed first page replaces the list with an error view whose retry reloads and
                // turns pull gestures off; a failed later page keeps the rows and only shows a
                // toast.
                if (requestedPage == 1) {
                    elasticLayout.setRefreshMode(0);
                    stateLayout.showError(message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reload();
                        }
                    });
                } else {
                    ToastUtils2.showShortToastInContext(context, message);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (requestId != requestSeq) {
                    return;
                }
                elasticLayout.stopRefreshing();
                try {
                    D response = JsonBean.fromJson(result, getResponseClass());
                    List<ITEM> list = response.getList();
                    // A null list goes through this listener's own onError; requestId still equals
                    // requestSeq there, so it is handled as an error for requestedPage.
                    if (list == null) {
                        onError("数据有误");
                    } else {
                        List<I> newItems = SimpleRvItem.fromBeans(list, getItemClass());
                        if (requestedPage == 1) {
                            items.clear();
                        }
                        items.addAll(newItems);
                        if (items.isEmpty()) {
                            stateLayout.showEmpty();
                        } else {
                            stateLayout.showContent();
                        }
                        // With pageSize 10, a page of 4 rows sets mode 1 when load-more is enabled
                        // and 0 otherwise; a full page of 10 uses getRefreshMode.
                        if (newItems.size() < pageSize) {
                            elasticLayout.setRefreshMode(isLoadMoreEnabled() ? 1 : 0);
                        } else {
                            elasticLayout.setRefreshMode(getRefreshMode());
                        }
                        // Set from requestedPage rather than incremented, so the next loadNextPage
                        // asks for the page after the one just received; a null list leaves page
                        // unchanged.
                        page = requestedPage + 1;
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    onError("数据错误");
                }
            }
        });
    }

    @OnClick(R.id.iv_left)
    public void leftClick() {
        // Steps one year back and reloads. The early return applies only when
        // allowsYearBeforeMin() is true and selectedYear is already at or below getMinYear().
        if (allowsYearBeforeMin() && selectedYear <= getMinYear()) {
            return;
        }
        selectedYear--;
        yearTv.setText(selectedYear + "年");
        reload();
    }

    @OnClick(R.id.iv_right)
    public void rightClick() {
        if (selectedYear >= currentYear) {
            return;
        }
        selectedYear++;
        yearTv.setText(selectedYear + "年");
        reload();
    }

    private void loadNextPage() {
        loadPage();
    }

    /**
     * page goes back to 1 and the loading view is shown before the request is sent.
     */
    private void reload() {
        page = 1;
        stateLayout.showLoading();
        loadPage();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void loadInitialData() {
        reload();
    }

    /**
     * Moves the bar down by its full height over 300 ms, off the bottom edge; hideBottomBar moves
     * it back to 0.
     */
    private void showBottomBar() {
        bottomLayout.animate().translationY(bottomLayout.getHeight()).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    private void hideBottomBar() {
        bottomLayout.animate().translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    protected void initViews(View rootView) {
        yearTv.setText(selectedYear + "年");
        // From here on, loadPage and the short-page check use the subclass's page size.
        pageSize = getDefaultPageSize();

        adapter = new SimpleAdapter(items);
        adapter.setClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Gestures stay off until the first successful page sets a mode based on how many rows
        // came back.
        elasticLayout.setRefreshMode(0);

        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {

            @Override
            public void onRefresh() {
                reload();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        // Without the bottom bar, no scroll listeners are added.
        if (!isBottomBarShown()) {
            bottomLayout.setVisibility(View.GONE);
            return;
        }

        bottomLayout.setVisibility(View.VISIBLE);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Scrolling down by more than 2 dp moves the bar to its full-height offset, and
                // scrolling up by more than 2 dp moves it back to 0; the translation checks skip
                // an animation when the bar is already at that end.
                if (dy > DialogUtils.dp2px(2) && bottomLayout.getTranslationY() < bottomLayout.getHeight()) {
                    showBottomBar();
                } else if (dy < -DialogUtils.dp2px(2) && bottomLayout.getTranslationY() > 0) {
                    hideBottomBar();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        elasticLayout.setOnScrollListener(new ElasticLayout.ScrollListener() {
            @Override
            public void onScrolled(int x, int dy, int oldX, int scrollY) {

                // Applies the same rule to ElasticLayout scrolls, limited by the sign of scrollY.
                // The third branch also returns the bar to 0 when scrollY is positive but adding
                // dy brings it to zero or below, e.g. scrollY 5 and dy -8.
                if (dy > DialogUtils.dp2px(2) && scrollY >= 0 && bottomLayout.getTranslationY() < bottomLayout.getHeight()) {
                    showBottomBar();
                } else if (dy < -DialogUtils.dp2px(2) && scrollY <= 0 && bottomLayout.getTranslationY() > 0) {
                    hideBottomBar();
                } else if (scrollY > 0 && dy + scrollY <= 0 && bottomLayout.getTranslationY() > 0) {
                    hideBottomBar();
                }
            }
        });
    }

    /**
     * All three flags default to off, so a subclass that overrides none of them gets one page with
     * no pull gestures and no bottom bar.
     */
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    protected boolean isRefreshEnabled() {
        return false;
    }

    protected boolean isBottomBarShown() {
        return false;
    }
}

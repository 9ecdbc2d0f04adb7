/*
 * Fetches a list of identification ways from the server, shows it in a list, and reports the
 * user's pick to a WaySelectView listener as an IdentifyWay value. initData creates the adapter
 * over the fragment's own identifyWays list and then calls loadIdentifyWays. On success, that
 * method refills and sorts the same list in place and notifies the adapter, so the adapter never
 * needs a new list. The next button starts disabled and is enabled by the adapter's item-click
 * callback. onNextClick maps the selected item's getRzfsbh code to an enum value, and every
 * failure state offers a retry that calls loadIdentifyWays again.
 */
package cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.OnItemClickListener;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.identify.view.WaySelectView;
import cn.com.solvovex.mhsc.login_reg.login.adapter.IdentifyWayAdapter;
import cn.com.solvovex.mhsc.login_reg.login.bean.IdentifyWayBean;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 感知认证方式选择页
 */

public class SelectWayFragment extends AbstractFragment {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancel;
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.btn_next)
    Button nextBtn;
    @BindView(R.id.list_view) ListView listView;
    @BindView(R.id.layout_state)  MultiStateLayout stateLayout;
    /**
     * Passed to the adapter by reference, so loads must change this list's contents rather than
     * assign a new list, or the adapter would keep showing the old rows.
     */
    private ArrayList<IdentifyWayBean> identifyWays = new ArrayList<>();
    private IdentifyWayAdapter adapter;
    private WaySelectView wayListener;
    /**
     * Written only by onNextClick; it is null when nothing is selected or the code is not one of
     * the three known ones.
     */
    private IdentifyWay selectedWay;



    /**
     * Every response branch leaves stateLayout in a visible state: content on success, or an error
     * or cancel view with a retry.
     */
    private void loadIdentifyWays() {
        ApiClient.getIdentifyWays(activity, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String obj) {
                IdentifyWayBean bean = JsonBean.fromJson(obj, IdentifyWayBean.class);
                String tsxx = bean.getTsxx();
                // The layout's existing tip text stays when the server sends a null or empty
                // getTsxx.
                if (tsxx != null && !tsxx.isEmpty()) {
                    tipTv.setText(tsxx);
                }
                // When getDs is null the previous rows are kept, and they are still sorted and
                // shown below.
                if (bean.getDs() != null) {
                    identifyWays.clear();
                    identifyWays.addAll(bean.getDs());
                }
                // Sorts ascending by getXh; for example, items with values 3, 1 and 2 end up
                // ordered 1, 2, 3.
                Collections.sort(identifyWays, new Comparator<IdentifyWayBean>() {
                    @Override
                    public int compare(IdentifyWayBean o1, IdentifyWayBean o2) {
                        return o1.getXh() - o2.getXh();
                    }
                });
                adapter.notifyDataSetChanged();
                stateLayout.showContent();
            }

            @Override
            public void onError(String msg, String jsid) {
                // The retry click starts a fresh request, so a failed load can be repeated any
                // number of times.
                stateLayout.showError(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadIdentifyWays();
                    }
                });
            }

            @Override
            public void onCancel() {
                stateLayout.showCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadIdentifyWays();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception e, String msg, @Nullable String rawResult) {
                stateLayout.showError(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadIdentifyWays();
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reg_choose_identify_way;
    }

    @Override
    protected void initData() {
        // The adapter must exist before loadIdentifyWays runs, because its success callback calls
        // adapter.notifyDataSetChanged.
        adapter = new IdentifyWayAdapter(activity, identifyWays);
        listView.setAdapter(adapter);
        adapter.OnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Any item click enables the button, and nothing here disables it again.
                nextBtn.setEnabled(true);
            }
        });
        loadIdentifyWays();
    }

    @Override
    protected void initView(View view) {
        labelToolbarCenter.setText("选择认证方式");
        ivCancel.setVisibility(View.VISIBLE);
        nextBtn.setEnabled(false);
    }

    public void setWayListener(WaySelectView listener) {
        this.wayListener = listener;
    }

    /**
     * Only asks the listener to show progress; without a listener the click does nothing.
     */
    @OnClick(R.id.iv_cancle)
    public void onCancelClick() {
        if (wayListener != null) {
            wayListener.showProgress();
        }
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        // Starting from "" sends the no-selection case to the default branch. A null code is also
        // turned into "", because switching on a null String throws NullPointerException.
        String rzfsbh = "";
        if (adapter.getSelectedItem() != null) {
            rzfsbh = adapter.getSelectedItem().getRzfsbh();
        }
        switch (rzfsbh == null ? "" : rzfsbh) {
            case "wx":
                selectedWay = IdentifyWay.wechat;
                break;
            case "zmrz":
                selectedWay = IdentifyWay.alipay;
                break;
            case "yl":
                selectedWay = IdentifyWay.union;
                break;
            default:
                selectedWay = null;
                break;
        }
        // The listener can receive null, from the default branch, and has to handle it.
        if (wayListener != null) {
            wayListener.onWaySelected(selectedWay);
        }
    }

    public enum IdentifyWay {
        union, wechat, alipay
    }

}

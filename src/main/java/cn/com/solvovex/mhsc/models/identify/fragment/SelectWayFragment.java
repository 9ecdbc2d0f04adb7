/*
 * Lets the user pick a verification method from a list loaded from the server and reports the pick
 * to a WaySelectCallback. readArguments builds the adapter over the shared ways list and starts
 * loadWays. On success loadWays fills, selects and sorts the list; on cancel, error or exception
 * it shows a retry that calls loadWays again. onNextClick maps the getRzfsbh code of the selected
 * item to an IdentifyWay and passes it, with getRzfsmc, to the listener. The cancel control goes
 * to the listener's onCancel.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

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
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.login.adapter.IdentifyWayAdapter;
import cn.com.solvovex.mhsc.login_reg.login.bean.IdentifyWayBean;
import cn.com.solvovex.mhsc.models.identify.callback.BaseCallback2;
import cn.com.solvovex.mhsc.models.identify.callback.WaySelectCallback;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 选择识别方式(银联\微信\支付宝\sgyt)
 */
public class SelectWayFragment extends AbstractFragment {

    @BindView (R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView (R.id.iv_cancle)
    TextView ivCancel;
    @BindView (R.id.list_view)
    ListView listView;
    @BindView (R.id.btn_next)
    Button nextBtn;
    @BindView (R.id.tv_tip)
    TextView tipTv;
    @BindView (R.id.layout_state)
    MultiStateLayout stateLayout;
    private WaySelectCallback listener;

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced, and
     * then adapter.notifyDataSetChanged is called.
     */
    private ArrayList<IdentifyWayBean> ways = new ArrayList<>();
    private IdentifyWayAdapter adapter;
    /**
     * Sent as the rzfs parameter of the query. setWayType must be called before readArguments runs
     * for the first load to use the new value.
     */
    private String wayType = "RZFS"; //认证方式(RZFS)

    private IdentifyWay selectedWay;

    /**
     * One constant for each server code handled in onNextClick; a null selection means no code
     * matched.
     */
    public static enum IdentifyWay {
        union, wechat, alipay, sgyt, alisdk, zhy, senseid
    }

    @Override
    protected void readArguments() {
        // The adapter is built here, before loadWays starts, so the success callback has an
        // adapter to notify.
        adapter = new IdentifyWayAdapter(activity, ways);
        listView.setAdapter(adapter);
        loadWays();
    }

    /**
     * 加载认证方式
     */
    private void loadWays() {
        HashMap<String, String> map = new HashMap<>();
        map.put("rzfs", wayType);
        ApiClient.queryIdentifyWays(activity, map, new ResponseDealer.DealResponseListener() {
            @Override
            public void onCancel() {
                // Each failure path shows a retry control on the state layout that simply calls
                // loadWays again.
                stateLayout.showCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadWays();
                    }
                });
            }

            @Override
            public void onError(String msg, String code) {

                stateLayout.showError(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadWays();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception exception, String msg, @Nullable String state) {
                stateLayout.showError(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadWays();
                    }
                });
            }

            @Override
            public void onSuccess(String data) {
                IdentifyWayBean bean = JsonBean.fromJson(data, IdentifyWayBean.class);
                String tips = bean.getTsxx();
                // The tip text is replaced only when the server sends a non-empty one; otherwise
                // the layout's text stays.
                if (tips != null && !tips.isEmpty()) {
                    tipTv.setText(tips);
                }
                // A null ds leaves the previous list unchanged. An empty one disables the next
                // button, and a non-empty one marks its first item selected.
                if (bean.getDs() != null) {
                    ways.clear();
                    ways.addAll(bean.getDs());
                    if (ways.size() > 0) {
                        ways.get(0).setSelected(true);
                    } else {
                        nextBtn.setEnabled(false);
                    }
                }
                // Orders the items by ascending getXh; e.g. xh values 3, 1, 2 end up in the order
                // 1, 2, 3.
                Collections.sort(ways, new Comparator<IdentifyWayBean>() {
                    @Override
                    public int compare(IdentifyWayBean o1, IdentifyWayBean o2) {
                        return o1.getXh() - o2.getXh();
                    }
                });
                adapter.notifyDataSetChanged();
                // The content view is shown only here, after the adapter has the new data.
                stateLayout.showContent();
            }
        });
    }

    @Override
    protected void initViews(View view) {
        labelToolbarCenter.setText("选择认证方式");
        ivCancel.setVisibility(View.VISIBLE);
    }

    public void setListener(WaySelectCallback listener) {
        this.listener = listener;
    }

    public void setWayType(String wayType) {
        this.wayType = wayType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reg_choose_identify_way;
    }

    @OnClick (R.id.iv_cancle)
    public void onCancelClick() {
        BaseCallback2 listener = this.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @OnClick (R.id.btn_next)
    public void onNextClick() {
        // With no selected item, both the code and its name are empty strings, so the switch falls
        // through to the default.
        String rzfs = adapter.getSelectedItem() != null ? adapter.getSelectedItem().getRzfsbh() : "";
        String rzfsmc = adapter.getSelectedItem() != null ? adapter.getSelectedItem().getRzfsmc() : "";

        // Maps server codes to IdentifyWay. An unknown or missing code gives null.
        switch (rzfs == null ? "" : rzfs) {
            case "yl":
                selectedWay = IdentifyWay.union;
                break;
            case "wx":
                selectedWay = IdentifyWay.wechat;
                break;
            case "zmrz":
                selectedWay = IdentifyWay.alipay;
                break;
            case "sgyt":
                selectedWay = IdentifyWay.sgyt;
                break;
            case "alisdk":
                selectedWay = IdentifyWay.alisdk;
                break;
            case "zhy":
                selectedWay = IdentifyWay.zhy;
                break;
            case "senseid":
                selectedWay = IdentifyWay.senseid;
                break;
            default:
                selectedWay = null;
                break;
        }

        // selectedWay can be null here and is still passed on, so the listener must handle null.
        WaySelectCallback listener = this.listener;
        if (listener != null) {
            listener.onWaySelected(selectedWay, rzfsmc);
        }
    }
}

/*
 * Lets the user pick an identity-verification method in the password-modification flow.
 * onCreateView binds views and disables next, and onViewCreated attaches an adapter over wayList
 * and loads the methods. Default flavors load through IdentifyWayManager with a multi-state
 * layout; ziBo and jiNan load through CommonApi and show a dialog on error. Each load replaces
 * wayList with the server's ds entries sorted by xh and shows any tsxx tip. Next submits the
 * selected method's rzfsbh and, on success, proceeds to the next task for tpid and piid; cancel
 * and home close the activity.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.OnItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.login_reg.login.adapter.IdentifyWayAdapter;
import cn.com.solvovex.mhsc.login_reg.login.bean.IdentifyWayBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.identify.manager.IdentifyWayManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ChoseWayFragment extends BankBaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancel;
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.layout_state)
    MultiStateLayout stateLayout;
    @BindView(R.id.btn_next)
    Button nextBtn;

    /**
     * The adapter is built over this same list, so the load callbacks clear and refill it in place
     * and then notify the adapter.
     */
    private ArrayList<IdentifyWayBean> wayList = new ArrayList<>();
    private IdentifyWayAdapter wayAdapter;
    private IdentifyWayManager wayManager;
    private static final String logTag = "Debug_" + ChoseWayFragment.class.getSimpleName();

    /**
     * Default-flavor load; the error, exception and cancel paths each show a retry action that
     * simply calls loadWays again.
     */
    private void loadWays() {
        wayManager.queryIdentifyWays(new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String data) {
                IdentifyWayBean identifyWayBean = JsonBean.fromJson(data, IdentifyWayBean.class);
                String tips = identifyWayBean.getTsxx();
                // A missing or empty tip keeps whatever text the layout already shows.
                if (tips != null && !tips.isEmpty()) {
                    tipTv.setText(tips);
                }
                wayList.clear();
                // A null ds leaves the list empty, yet the content state is still shown.
                if (identifyWayBean.getDs() != null) {
                    wayList.addAll(identifyWayBean.getDs());
                }
                //排序
                Collections.sort(wayList, new ResponseWayComparator());
                wayAdapter.notifyDataSetChanged();
                stateLayout.showContent();
                // Next is enabled after any successful load, even before an item is selected, so
                // the submitted way can be the empty string.
                nextBtn.setEnabled(true);
            }

            @Override
            public void onError(String errorMessage, String status) {
                stateLayout.showError(errorMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadWays();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception e, String errorMessage, @Nullable String s) {
                stateLayout.showError(errorMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadWays();
                    }
                });
            }

            @Override
            public void onCancel() {
                stateLayout.showCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadWays();
                    }
                });
            }
        });
    }

    /**
     * Used for the ziBo and jiNan flavors; it parses and sorts like loadWays, but an error goes to
     * an alert dialog with no retry action.
     */
    private void loadWaysSimple() {
        CommonApi.loadIdentifyWays(activity, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                IdentifyWayBean identifyWayBean = JsonBean.fromJson(data, IdentifyWayBean.class);
                String tips = identifyWayBean.getTsxx();
                if (tips != null && !tips.isEmpty()) {
                    tipTv.setText(tips);
                }
                wayList.clear();
                if (identifyWayBean.getDs() != null) {
                    wayList.addAll(identifyWayBean.getDs());
                }
                //排序
                Collections.sort(wayList, new SimpleWayComparator());
                wayAdapter.notifyDataSetChanged();
                stateLayout.showContent();
                nextBtn.setEnabled(true);
            }

            @Override
            public void onError(String errorMessage) {
                activity.dialogAlert(errorMessage);
            }
        });
    }

    /**
     * Called from onCreateView right after binding; next stays disabled until a load succeeds or
     * an item is tapped.
     */
    private void setupViews() {
        labelToolbarCenter.setText("实名认证");
        ivHome.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        ivCancel.setVisibility(View.VISIBLE);
        nextBtn.setOnClickListener(this);
        nextBtn.setEnabled(false);
    }

    /**
     * Sorts ascending by xh: for xh values 3 and 1, 3 - 1 = 2 is positive, so the item with xh 1
     * comes first.
     */
    private class ResponseWayComparator implements Comparator<IdentifyWayBean> {
        @Override
        public int compare(IdentifyWayBean o1, IdentifyWayBean o2) {
            return o1.getXh() - o2.getXh();
        }
    }

    /**
     * Same ordering as ResponseWayComparator, used on the simple load path.
     */
    private class SimpleWayComparator implements Comparator<IdentifyWayBean> {
        @Override
        public int compare(IdentifyWayBean o1, IdentifyWayBean o2) {
            return o1.getXh() - o2.getXh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // If nothing is selected, an empty way is submitted.
                String way = "";
                if (wayAdapter.getSelectedItem() != null) {
                    way = wayAdapter.getSelectedItem().getRzfsbh();
                }
                // Under ziBo, piid needs at least six characters or substring throws; ids starting
                // with "zbzhmm" use the CommonApi submission, as does the exact jiNan id
                // "jnzhmmxzrzfs". Under other flavors the && short-circuits, so substring is not
                // evaluated.
                if (Flavor.ziBo.match() && "zbzhmm".equals(piid.substring(0, 6))) {
                    submitWayZibo(way);
                } else if (Flavor.jiNan.match() && "jnzhmmxzrzfs".equals(piid)) {
                    submitWayZibo(way);
                } else {
                    submitWay(way);
                }
                break;
            case R.id.iv_cancle:
                // The task is cancelled through the way manager before the screen closes.
                wayManager.cancel(tpid, piid);
                activity.finish();
                break;
            case R.id.iv_home:
                activity.finish();
                break;
        }
    }

    /**
     * Submits the chosen way through CommonApi and proceeds to the next task only on success; on
     * failure the error message is shown in a dialog.
     */
    private void submitWayZibo(String way) {
        CommonApi.submitIdentifyWay(activity, tpid, way, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                wayManager.proceed(tpid, piid);
            }

            @Override
            public void onError(String errorMessage) {
                activity.dialogAlert(errorMessage);
            }
        });
    }

    /**
     * Default submission through IdentifyWayManager; the flow proceeds only from the success
     * callback.
     */
    private void submitWay(String way) {
        wayManager.selectIdentifyWay(tpid, way,
                new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String json) {
                        wayManager.proceed(tpid, piid);
                    }

                    @Override
                    public void onError(Response response) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reg_choose_identify_way, container, false);
        ButterKnife.bind(this, view);
        // Created after binding; setupViews does not use it, but the loads started in
        // onViewCreated do.
        wayManager = new IdentifyWayManager(activity);
        setupViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, after onCreateView, and must exist before loading starts,
        // because every success callback notifies it.
        wayAdapter = new IdentifyWayAdapter(activity, wayList);
        listView.setAdapter(wayAdapter);
        // Tapping any item enables next, whether or not a load has finished.
        wayAdapter.OnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                nextBtn.setEnabled(true);
            }
        });
        // Default flavors use the manager-based load with retry states; ziBo and jiNan use the
        // CommonApi load.
        if (!Flavor.ziBo.match() && !Flavor.jiNan.match()) {
            //一般风格
            loadWays();
        } else {
            //淄博、济南风格
            loadWaysSimple();
        }
    }
}

/*
 * Shows a list of identity-verification ways fetched from the server for the current process, and
 * submits the one the user picks. onCreateView binds the views and disables the next button.
 * onViewCreated then attaches an adapter over wayList and starts the request; its success handler
 * fills wayList, sorts it and switches the state layout to content. Any item click enables the
 * next button. The next click sends the selected way's getRzfsbh value through one of two
 * submission paths, chosen by nodeId and build flavor, and moves on with goNext2 on success. Load
 * failures and cancels show a retry that repeats the request.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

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
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.OnItemClickListener;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.login_reg.login.adapter.IdentifyWayAdapter;
import cn.com.solvovex.mhsc.login_reg.login.bean.IdentifyWayBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.identify.manager.IdentifyWayManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegChooseIdentifyWayFragment extends LoginBaseFragment implements View.OnClickListener {

    private static final String tag = "Debug_" + RegChooseIdentifyWayFragment.class.getSimpleName();

    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancel;
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.btn_next)
    Button nextBtn;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.layout_state)
    MultiStateLayout stateLayout;

    /**
     * Backing list shared with wayAdapter. It is changed in place and the adapter is then
     * notified, so assigning a new list here would cut it off from the list view.
     */
    private ArrayList<IdentifyWayBean> wayList = new ArrayList<>();
    private IdentifyWayAdapter wayAdapter;
    private IdentifyWayManager identifyModel;


    private void loadIdentifyWays() {
        ApiClient.queryIdentifyWays(activity, processId
                , new ResponseDealer.DealResponseListener() {
                    @Override
                    public void onException(@Nullable Exception exception, String result, @Nullable String code) {
                        // Both failure branches offer a retry that calls loadIdentifyWays again
                        // with the same processId.
                        stateLayout.showError(result, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadIdentifyWays();
                            }
                        });
                    }

                    @Override
                    public void onError(String result, String errorCode) {
                        stateLayout.showError(result, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadIdentifyWays();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled request shows the cancel state instead of an error, still
                        // with a retry.
                        stateLayout.showCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadIdentifyWays();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The response is parsed into an IdentifyWayBean: getTsxx gives an
                        // optional tip and getDs gives the list of ways. A null or empty tip
                        // leaves the layout's tip text unchanged, and a null list adds nothing.
                        IdentifyWayBean wayBean = JsonBean.fromJson(result, IdentifyWayBean.class);

                        String tip =wayBean.getTsxx();
                        if (tip != null && !tip.isEmpty()) {
                            tipTv.setText(tip);
                        }
                        List<IdentifyWayBean> ways = wayBean.getDs();
                        if (ways != null) {
                            wayList.addAll(ways);
                        }
                        // order the ways by their sequence number
                        Collections.sort(wayList, (obj1, obj2) -> obj1.getXh() - obj2.getXh());
                        // The adapter is notified only after the sort, so rows appear in ascending
                        // getXh order; for example, values 3, 1, 2 display as 1, 2, 3.
                        wayAdapter.notifyDataSetChanged();
                        stateLayout.showContent();
                    }

                }
                );

    }

    private void initViews() {
        labelToolbarCenter.setText("实名认证");
        ivHome.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        ivCancel.setVisibility(View.VISIBLE);
        nextBtn.setOnClickListener(this);
        // The next button stays disabled until an item click enables it in onViewCreated.
        nextBtn.setEnabled(false);
    }

    private void submitIdentifyWay(String params){
        // Putting the constant first in equals keeps a null nodeId from throwing. Only that node
        // id, on a build where Flavor.jiNan matches, goes through IdentifyWayManager; every other
        // case goes through ApiClient.
        if ("xgmmxzrzfs".equals(nodeId)&&Flavor.jiNan.match()){
            identifyModel.saveIdentifyWay(processId, params,
                    new ResponseHandler.ResponseCallback() {
                        @Override
                        public void onSuccess(Response response, String msg) {
                            // Both paths advance with goNext2 only on success; errors and cancels
                            // leave the screen as it is.
                            goNext2();
                        }

                        @Override
                        public void onError(Response response) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }else {
            ApiClient.submitIdentifyWay(
                    activity,
                    processId,
                    params,
                    new ResponseHandler.ResponseCallback() {
                        @Override
                        public void onSuccess(Response response, String msg) {
                            goNext2();
                        }

                        @Override
                        public void onError(Response response) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }
            );
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                activity.finish();

                break;
            case R.id.iv_cancle:
                // Cancel aborts the flow with goAbort and then closes the activity, whereas home
                // only closes it.
                goAbort();
                activity.finish();
                break;

            case R.id.btn_next:
                IdentifyWayBean selectedWay = wayAdapter.getSelectedItem();
                // With no selection the empty string is submitted; the next button is normally
                // enabled only after an item click.
                String way = "";
                if (selectedWay != null) {
                    way = selectedWay.getRzfsbh();
                }
                submitIdentifyWay(way);
                break;

        }
    }

    //region Android系统方法
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_reg_choose_identify_way, container, false);
        // Views must be bound before initViews touches them, and identifyModel must exist before
        // any submit can reach the IdentifyWayManager branch.
        ButterKnife.bind(this, view);

        identifyModel = new IdentifyWayManager(activity);
        initViews();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created here, before loadIdentifyWays runs, because the success callback
        // notifies it.
        wayAdapter = new IdentifyWayAdapter(activity, wayList);
        listView.setAdapter(wayAdapter);
        wayAdapter.OnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                nextBtn.setEnabled(true);
            }
        });


        loadIdentifyWays();
    }
    //endregion Android系统方法


}

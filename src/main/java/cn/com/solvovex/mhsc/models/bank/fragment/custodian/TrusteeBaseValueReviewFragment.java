/*
 * Shows a trustee the payment base values returned by a query and lets them move the workflow on.
 * onCreate takes the host TrusteeBankActivity and its BankPresenter. onCreateView then binds the
 * views, wires the toolbar and the list, and starts the query, whose callback fills in the name,
 * ID number, tip and list. The inherited piid identifies the query, and piid with tpid go to every
 * step submission: next, reselect, and abort from the toolbar cancel.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.activity.TrusteeBankActivity;
import cn.com.solvovex.mhsc.models.bank.bean.TrusteeBaseValueBean;
import cn.com.solvovex.mhsc.models.bank.bean.TrusteeBaseValueInfo;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 托管人员查看缴费基数界面的样式，以及跳转判断
 */
public class TrusteeBaseValueReviewFragment extends BankBaseFragment  implements View.OnClickListener{
    @BindView(R.id.list_view_base_value)
    ListView listView;

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.txt_id_number)
    TextView txt_id_number;

    @BindView(R.id.txt_tip)
    TextView txt_tip;

    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    @BindView(R.id.tv_nodata)
    TextView noDataTv;

    @BindView(R.id.tv_reselect_base_value)
    TextView reselectBaseValueTv;

    private BankPresenter controller;

    /**
     * The adapter is built over this same list, so it is refreshed by clearing and refilling the
     * list in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<TrusteeBaseValueInfo> baseValues = new ArrayList<>();

    private ArrayAdapter<TrusteeBaseValueInfo> adapter;

    private TrusteeBankActivity activity;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_trustee_review_basevalue, container, false);
        ButterKnife.bind(this, contentView);
        setupToolbar(contentView);
        setupList();
        // Runs after setupList, because a successful result calls notifyDataSetChanged on the
        // adapter created there.
        loadBaseValue();
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so activity and controller are set before the query
        // or any click uses them; the cast fails if the host is another activity type.
        activity = (TrusteeBankActivity) getActivity();
        controller = activity.getBankService();
    }

    /**
     * 加载基数
     */
    private void loadBaseValue() {
        CommonApi.queryBaseValue(activity, true,piid, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                ToastUtils2.showShortToastInContext(activity, msg);
            }

            @Override
            public void onSuccess(String result) {

                TrusteeBaseValueBean data = JsonBean.fromJson(result, TrusteeBaseValueBean.class);
                txt_name.setText(data.getXm());
                txt_id_number.setText(data.getSfzhm());
                txt_tip.setText(data.getWxts());
                // A null ds shows an error toast and leaves the list as it was. A non-null ds
                // replaces the contents: for example, three entries show the list and hide the
                // no-data text, while zero entries do the reverse.
                if(data.getDs()!=null) {
                    baseValues.clear();
                    baseValues.addAll(data.getDs());
                    adapter.notifyDataSetChanged();
                    if (baseValues.isEmpty()) {
                        noDataTv.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        noDataTv.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                }else{
                    ToastUtils2.showShortToastInContext(activity,"数据错误！");
                }
            }
        });
    }

    /**
     * 列表填充
     */
    private void setupList() {
        btn_next_step.setOnClickListener(this);
        reselectBaseValueTv.setOnClickListener(this);
        // ArrayAdapter shows each TrusteeBaseValueInfo through its toString, in the tv_base_value
        // text view of each row.
        adapter = new ArrayAdapter<>(activity,
                R.layout.item_trustee_review_basevalue, R.id.tv_base_value, baseValues);
        listView.setAdapter(adapter);
    }

    /**
     * toolbar样式填充
     * @param contentView
     */
    private void setupToolbar(View contentView) {
        final TextView homeTv = (TextView) contentView.findViewById(R.id.iv_home);
        final TextView cancelTv = (TextView) contentView.findViewById(R.id.iv_cancle);
        TextView titleTv = (TextView) contentView.findViewById(R.id.label_toolbar_center);
        homeTv.setVisibility(View.VISIBLE);
        cancelTv.setVisibility(View.VISIBLE);
        titleTv.setText("查看缴费基数");
        homeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.finish();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel view stays unclickable until the abort callback answers, on success
                // or failure, so repeated taps cannot send more than one goabort at a time.
                cancelTv.setClickable(false);
                // Any loading indicator already shown is hidden first, then a new one is shown
                // while the abort is pending.
                hideLoading();
                showLoading("数据加载中....");
                controller.submitStepWithCallback(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        hideLoading();
                        cancelTv.setClickable(true);
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        cancelTv.setClickable(true);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both views handled here get this fragment as their listener in setupList; each submits a
        // different next step for the same piid and tpid.
        switch (view.getId()) {
            case R.id.btn_next_step://下一步
                controller.submitStep(piid,tpid, "gonext_ckyj");
                break;
            case R.id.tv_reselect_base_value:
                controller.submitStep(piid, tpid, "gonext_bgdc");
                break;
            default:
                break;
        }
    }
}

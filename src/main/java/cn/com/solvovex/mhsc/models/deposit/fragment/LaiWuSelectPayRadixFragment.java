/*
 * Shows a list of pay-radix entries fetched from the server and submits one chosen value per
 * entry. initViews wires the toolbar and hands the details list to the adapter, then loadRadixList
 * fetches data and appends the server's entries into that same list before notifying the adapter.
 * The selection flags live on the LWjfjsBean objects inside details, so goNext reads them back
 * from that list to build the JSON array it saves. After a successful save the BankPresenter moves
 * the flow forward; cancel aborts it and back closes the activity.
 */
package cn.com.solvovex.mhsc.models.deposit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.deposit.adapter.LaiWuRecyclerAdapter;
import cn.com.solvovex.mhsc.models.deposit.bean.LWTypeBean;
import cn.com.solvovex.mhsc.models.deposit.bean.LWTypeDetailBean;
import cn.com.solvovex.mhsc.models.deposit.bean.LWTypeItemBean;
import cn.com.solvovex.mhsc.models.deposit.bean.LWjfjsBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缴费基数
 */
public class LaiWuSelectPayRadixFragment extends BankBaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_root)
    RecyclerView rootRv;
    private LaiWuRecyclerAdapter adapter;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_cancle)
    TextView cancelTv;
    @BindView(R.id.bt_next)
    Button nextBt;

    /**
     * Shared with the adapter from initViews onward; it starts empty and is only appended to, so
     * the screen shows nothing until the fetch succeeds.
     */
    private List<LWTypeDetailBean> details = new ArrayList<LWTypeDetailBean>();
    private BankPresenter navigator;
    private String idCard;
    private String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.laiwu_fragment_select_pay_radix, container, false);
        // Binding has to happen before initViews, which uses the bound views.
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        initViews();
        return view;
    }

    /**
     * 加载缴费基数列表
     */
    private void loadRadixList() {

        CommonApi.getLaiWuPayRadix(activity, piid, false, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                activity.dialogAlert(msg);
            }

            @Override
            public void onSuccess(String json) {
                LWTypeBean bean = JsonBean.fromJson(json, LWTypeBean.class);
                // The reply is parsed twice: the outer bean's data value is itself JSON holding
                // the item bean.
                LWTypeItemBean lwTypeItemBean = JsonBean.fromJson(bean.getData(), LWTypeItemBean.class);
                idCard = lwTypeItemBean.getSfzhm();
                name = lwTypeItemBean.getXm();
                List<LWTypeDetailBean> dsjfjs = lwTypeItemBean.getDsjfjs();
                // An empty or absent dsjfjs leaves details empty, and goNext then reports that
                // nothing was loaded.
                if (dsjfjs != null && dsjfjs.size() > 0) {
                    details.addAll(dsjfjs);
                    adapter.notifyDataSetChanged();
                }


            }
        });
    }

    private void initViews() {

        navigator = BankPresenter.getInstance(activity);
        titleTv.setText("缴费基数");
        backIv.setVisibility(View.VISIBLE);
        cancelTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        // Built on the details list itself; loadRadixList later appends to that list and only
        // calls notifyDataSetChanged rather than creating a new adapter.
        adapter = new LaiWuRecyclerAdapter(details);
        rootRv.setLayoutManager(new LinearLayoutManager(activity));
        rootRv.setAdapter(adapter);

        // The fetch runs last, after the adapter exists, because its success callback notifies
        // that adapter.
        loadRadixList();


    }

    /**
     * 组装json
     */
    @OnClick(R.id.bt_next)
    public void goNext() {
        JSONArray arr = new JSONArray();
        if (details != null && details.size() > 0) {
            for (int i = 0; i < details.size(); i++) {
                List<LWjfjsBean> jfjsarr = details.get(i).getJfjsarr();
                // Scans this entry's options for the first selected one; the break below stops
                // after it, so an entry adds at most one object.
                for (int j = 0; j < jfjsarr.size(); j++) {
                    if (jfjsarr.get(j).isSelect()) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("xzbz", details.get(i).getXzbz());
                            object.put("qsny", details.get(i).getJfqsny());
                            object.put("zzny", details.get(i).getJfzzny());
                            object.put("jfjs", jfjsarr.get(j).getJfjs());
                            arr.put(object);
                            // Without this break an entry with two selected options would add two
                            // objects, and the count check below could pass while another entry
                            // has none chosen.
                            break;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } else {
            ToastUtils2.showShortToastInContext(activity, "缴费基数为空");
            return;
        }


        //每一项都选择了基数才提交
        if (arr.length() == details.size()) {
            // Disabled while the save is in flight so a second tap cannot send it again; both
            // callbacks turn it back on.
            nextBt.setClickable(false);
            CommonApi.saveLaiWuPayRadix(activity, piid, arr.toString(), false, new SimpleDealListener() {
                @Override
                public void onError(String msg) {
                    nextBt.setClickable(true);
                    activity.dialogAlert(msg);
                }

                @Override
                public void onSuccess(String json) {
                    nextBt.setClickable(true);
                    navigator.navigate(piid, tpid, "gonext");
                }
            });

        } else {
            Toast.makeText(activity, "请先选择缴费基数", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;


            case R.id.iv_cancle:
                // goabort hands the exit to the presenter, while back merely closes the activity.
                navigator.navigate(piid, tpid, "goabort");
                break;
        }
    }
}

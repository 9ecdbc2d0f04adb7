/*
 * Shows a list of hospitals that a request returns, in a RecyclerView. onCreate sets the layout
 * and binds the view fields, then initView sets up the list and its adapter around the shared
 * items list and starts loadData. On success the callback parses the JSON into a
 * TransferTreatmentBean, appends its ds entries to items and tells the adapter to redraw.
 */
package cn.com.solvovex.mhsc.models_zibo.transfer_treatment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zibo.transfer_treatment.adapter.TransferTreatmentAdapter;
import cn.com.solvovex.mhsc.models_zibo.transfer_treatment.bean.TransferTreatmentBean;
import cn.com.solvovex.mhsc.models_zibo.transfer_treatment.bean.TransferTreatmentItemBean;
import cn.com.solvovex.mhsc.net.request.treatment.TransferRequest;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 市外转诊医院
 */
public class TransferTreatmentHospitalActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv ;
    @BindView(R.id.rv_hospital)
    RecyclerView rv_hospital ;

    private TransferTreatmentAdapter adapter = null;
    /**
     * The adapter is given this same list instance, so adding to it here and then notifying the
     * adapter is what makes new rows appear.
     */
    private List<TransferTreatmentItemBean> items = new ArrayList<>() ;

    private void initView(){
        titleTv.setText("\u5e02\u5916\u8f6c\u8bca\u533b\u9662");
        rv_hospital.setLayoutManager(new LinearLayoutManager(this));
        rv_hospital.setItemAnimator(new DefaultItemAnimator());
        adapter = new TransferTreatmentAdapter(TransferTreatmentHospitalActivity.this ,items) ;
        rv_hospital.setAdapter(adapter);
        // The data is requested only after the adapter exists, because the success callback calls
        // notifyDataSetChanged on it.
        loadData();
    }

    private void loadData(){
        TransferRequest.queryHospitals(this, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseResult) {
                TransferTreatmentBean bean = JsonBean.fromJson(responseResult,TransferTreatmentBean.class) ;
                items.addAll(bean.getDs()) ;
                adapter.notifyDataSetChanged();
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_treatment);
        // Binding must run before initView, because titleTv and rv_hospital stay null until
        // ButterKnife sets them.
        ButterKnife.bind(this);
        initView();
    }
}

/*
 * Shows a vertical list of hospitals in a RecyclerView, plus a "show all" link that opens the
 * hospital detail screen. createView inflates the layout, binds the two annotated views through
 * ButterKnife and scales them with AutoUtils. initData then wires the link's click handler, builds
 * two fixed HospitalModel entries and hands them to a HospitalItemAdapter. initData reads both
 * bound fields, so it only works once binding has set them. Each model carries a type string:
 * "showAllHospital" for the link and "showHospitalInfo" for the list entries.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.home_page.views.adapter.HospitalItemAdapter;
import cn.com.solvovex.mhsc.nymph.hospital.models.HospitalModel;
import cn.com.solvovex.mhsc.hospital.HospitalNavigator;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class HospitalSegFragment extends BaseFragment {
    /**
     * Set by HospitalSegFragment_ViewBinding when ButterKnife.bind runs; null before binding and
     * after unbind.
     */
    @BindView(R.id.rv_hospital_list)
    RecyclerView rvHospitalList;
    @BindView(R.id.tv_hospital_showall)
    TextView tvHospitalShowall;

    private String debugTag = "Debug_" + HospitalSegFragment.class.getSimpleName();

    /**
     * The list handed to the adapter; initData creates a new one on each call.
     */
    private ArrayList<HospitalModel> hospitalList;
    private HospitalItemAdapter hospitalAdapter;

    @Override
    protected View createView() {
        // No parent is passed, so the layout_ attributes on the layout's root are not turned into
        // layout params here.
        View view = View.inflate(attachedActivity, R.layout.fragment_seg_hospital, null);
        // Binds before returning, so both annotated fields already point into the view that is
        // handed back.
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        return view;
    }

    @Override
    protected void initData() {
        tvHospitalShowall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new navigator is built on each click from the activity the fragment is
                // attached to.
                HospitalNavigator navigator = HospitalNavigator.create(attachedActivity);
                // Only the type is set on this model; its name, address and picture stay at their
                // defaults.
                HospitalModel model = new HospitalModel();
                model.setType("showAllHospital");
                navigator.openHospitalDetail(model);
            }
        });
        // Both entries hold the same values, so the list shows two identical rows.
        hospitalList = new ArrayList<>();
        HospitalModel hospitalModel_1 = new HospitalModel();
        hospitalModel_1.setHospitalName("省立医院");
        hospitalModel_1.setType("showHospitalInfo");
        hospitalModel_1.setAddress("英雄山路86号");
        hospitalModel_1.setPicUrl("http://www.aaa.com");
        hospitalList.add(hospitalModel_1);
        HospitalModel hospitalModel_2 = new HospitalModel();
        hospitalModel_2.setHospitalName("省立医院");
        hospitalModel_2.setType("showHospitalInfo");
        hospitalModel_2.setAddress("英雄山路86号");
        hospitalModel_2.setPicUrl("http://www.aaa.com");
        hospitalList.add(hospitalModel_2);

        hospitalAdapter = new HospitalItemAdapter(attachedActivity, hospitalList);
        // LinearLayoutManager with only a context lays rows out vertically, top to bottom.
        rvHospitalList.setLayoutManager(new LinearLayoutManager(attachedActivity));
        rvHospitalList.setAdapter(hospitalAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Takes the view from the base class and binds the annotated fields to it again, so they
        // refer to the view actually returned.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

/*
 * Shows a waiting list in a RecyclerView. initData builds two identical WaittingModel entries,
 * each with a fixed department, hospital name and the number "4", and hands them to a
 * WaittingAdapter in a vertical LinearLayoutManager. createView inflates the layout and binds
 * rvWaittingList, which initData needs before it can set the adapter. onCreateView binds the field
 * again to the view the base class returns.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.home_page.views.adapter.WaittingAdapter;
import cn.com.solvovex.mhsc.nymph.waitting.models.WaittingModel;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class WaittingSegFragment extends BaseFragment {
    @BindView(R.id.rv_waitting_list)
    RecyclerView rvWaittingList;
    private String debugTag = "Debug_" + WaittingSegFragment.class.getSimpleName();
    private WaittingAdapter waittingAdapter;

    /**
     * The adapter's data; rebuilt from scratch on each initData call.
     */
    private ArrayList<WaittingModel> waittingList;

    @Override
    protected View createView() {
        // Inflated without a parent, then bound so rvWaittingList is set on the returned view.
        View view = View.inflate(attachedActivity, R.layout.fragment_seg_watting, null);
        ButterKnife.bind(this, view);
        // AutoUtils rescales the inflated view's sizes.
        AutoUtils.auto(view);
        return view;
    }

    @Override
    protected void initData() {
        // Two entries with the same values, so the list shows two identical rows.
        waittingList = new ArrayList<>();
        WaittingModel waittingModel_1 = new WaittingModel();
        waittingModel_1.setDepartment("外科");
        waittingModel_1.setHospitalName("省立医院");
        // The number is stored as the text "4", not as an int.
        waittingModel_1.setNum("4");
        waittingList.add(waittingModel_1);

        WaittingModel waittingModel_2 = new WaittingModel();
        waittingModel_2.setDepartment("外科");
        waittingModel_2.setHospitalName("省立医院");
        waittingModel_2.setNum("4");
        waittingList.add(waittingModel_2);

        waittingAdapter = new WaittingAdapter(attachedActivity, waittingList);
        // A LinearLayoutManager built from only a context lays rows out vertically.
        rvWaittingList.setLayoutManager(new LinearLayoutManager(attachedActivity));
        rvWaittingList.setAdapter(waittingAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds rvWaittingList to the view actually returned by the base class.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}

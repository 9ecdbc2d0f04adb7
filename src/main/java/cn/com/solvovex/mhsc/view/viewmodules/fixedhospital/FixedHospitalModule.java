/*
 * Renders the hospital list block. Its holder inflates layout_hospital_module and binds
 * rv_hospital, and bindData fills that list from FixedHospitalData through a FixedHospitalAdapter.
 * A tap opens HospitalMainActivity with the entry's id, name, short name and the stored trustees
 * JSON. It does so only when MainTabController.usesHintHelper() is true and the entry's
 * bee_hosp_id is non-empty; otherwise the tap is ignored.
 */
package cn.com.solvovex.mhsc.view.viewmodules.fixedhospital;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.hospital.views.activity.HospitalMainActivity;
import cn.com.solvovex.mhsc.main.tabs.MainTabController;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

public class FixedHospitalModule extends BaseViewModule<FixedHospitalData, FixedHospitalModule.VH> {

    public FixedHospitalModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindData(VH holder, FixedHospitalData data) {

        // Every bind creates a new layout manager and adapter, so rebinding replaces the whole
        // list instead of updating it.
        holder.rv_hospital.setLayoutManager(new LinearLayoutManager(holder.getView().getContext()));
        holder.rv_hospital.setItemAnimator(new DefaultItemAnimator());
        // getYyds() never returns null, so the adapter always receives a list, possibly an empty
        // one.
        FixedHospitalAdapter adapter = new FixedHospitalAdapter(data.getYyds());
        holder.rv_hospital.setAdapter(adapter);
        adapter.setOnFixedHospitalClickListener(new FixedHospitalAdapter.OnHospitalClickListener() {
            @Override
            public void onHospitalClick(FixedHospitalBean data) {
                // TextUtils.isEmpty treats null and "" alike, so entries without a bee_hosp_id are
                // never opened.
                if (MainTabController.usesHintHelper() && !TextUtils.isEmpty(data.getBee_hosp_id())) {
                    Intent intent = new Intent();
                    intent.setClass(context, HospitalMainActivity.class);
                    intent.putExtra("bee_hosp_id", data.getBee_hosp_id());
                    intent.putExtra("bee_hosp_name", data.getYymc());
                    intent.putExtra("hosp_name_abbreviation", data.getHosp_name_abbreviation());
                    intent.putExtra("trustees", AppPreferences.getTrusteesJson());
                    intent.putExtra("current_id", "");
                    context.startActivity(intent);
                }

            }

        });

    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }


    public class VH extends ModuleViewHolder {
        @BindView(R.id.rv_hospital)
        RecyclerView rv_hospital;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
            // With nested scrolling off, the inner list moves with its outer container instead of
            // scrolling on its own.
            rv_hospital.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_hospital_module;
        }
    }
}

/*
 * Renders one MedicalAccountData as a card. createViewHolder builds a VH, which inflates
 * module_medical_account and gets its three TextViews bound. bindData then fills them. Only the
 * name text comes from the data; the money and state texts are the same literal strings on every
 * bind.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view_module;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view_data.MedicalAccountData;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

public class MedicalAccountModule extends BaseViewModule<MedicalAccountData, MedicalAccountModule.VH> {

    public MedicalAccountModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindData(VH holder, MedicalAccountData data) {

        holder.tv_name.setText(data.getXm());
        holder.tv_money.setText("3249");
        holder.tv_state.setText("正常参保");


    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }


    /**
     * A non-static inner class, so each VH keeps a reference to its module. getLayoutId supplies
     * the layout id to the ModuleViewHolder base.
     */
    public class VH extends ModuleViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_state)
        TextView tv_state;

        @BindView(R.id.tv_money)
        TextView tv_money;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.module_medical_account;
        }


    }
}

/*
 * Shows a module that holds a nested list of insurance entries. bindData builds a fresh adapter
 * over the data's list and registers the module itself as the row click listener. A row tap is
 * handed to SocialCardGuard.requireSocialCard together with a Runnable and the Context taken from
 * the parent. That Runnable opens WorkerInterestsActivity371721 for the heZe and caoXian flavors.
 * For other flavors it shows detail for the tapped entry's cbxz through MultiTypeDetailHandler.
 */
package cn.com.solvovex.mhsc.view.viewmodules.insurance;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.personal_interests.activity.WorkerInterestsActivity371721;
import cn.com.solvovex.mhsc.models.q.MultiTypeDetailHandler;
import cn.com.solvovex.mhsc.models_zaozhuang.social_card.dialog.SocialCardGuard;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

public class SocialInsuranceModule extends BaseViewModule<SocialInsuranceData, SocialInsuranceModule.VH> implements ItemClickListener<SocialInsuranceBean> {


    /**
     * Time of the previous tap in milliseconds, shared by every row of this module.
     */
    private long lastClick = 0L;
    private Context context;

    public SocialInsuranceModule(@NonNull ViewGroup parent) {
        super(parent);
        context = parent.getContext();
    }

    @Override
    protected void bindData(VH holder, SocialInsuranceData data) {
        // Every bind sets a new layout manager, animator and adapter, so rebinding replaces the
        // previous adapter.
        holder.rv_insurance.setLayoutManager(new LinearLayoutManager(holder.getView().getContext()));
        holder.rv_insurance.setItemAnimator(new DefaultItemAnimator());
        SocialInsuranceAdapter adapter;
        adapter = new SocialInsuranceAdapter(data.getCbxxds());
        holder.rv_insurance.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    @Override
    public void onItemCLick(final SocialInsuranceBean item, int position) {
		SocialCardGuard.requireSocialCard(context, new Runnable() {
			@Override
			public void run() {
				switch (Flavor.current()){
					case heZe:
					case caoXian:
						context.startActivity(new Intent(context, WorkerInterestsActivity371721.class));
						break;
					default:
						// 一秒内的重复点击不处理
						long s = System.currentTimeMillis();
						// Every tap stores its time, including one that is ignored. With taps at
						// t, t+600 and t+1200 ms, the last two are both skipped because each gap
						// is 600 ms.
						long d = s - lastClick;
						lastClick = s;
						if (d < 1000) {
							return;
						}
						if (item != null && item.getCbxz() != null) {
							MultiTypeDetailHandler multiTypeDetailHandler = new MultiTypeDetailHandler(context,item.getCbxz());
							multiTypeDetailHandler.showDetail(item.getCbxzmc());
						}
						break;
				}
			}
		});
    }


    public class VH extends ModuleViewHolder {


        @BindView(R.id.rv_insurance)
        RecyclerView rv_insurance;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
            // Nested scrolling is turned off so that the inner list does not scroll on its own
            // inside an enclosing scrolling parent.
            rv_insurance.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_insurance_module;
        }
    }



}

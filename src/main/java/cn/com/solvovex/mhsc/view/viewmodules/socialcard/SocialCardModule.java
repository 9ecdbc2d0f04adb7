/*
 * Shows social card rows in a vertical RecyclerView inside a larger view. The VH's base class
 * inflates layout_social_module. Each bindData call builds a new SiCardAdapter from the data's
 * list, the hsuModule flag and the module's context. A tap on any row goes through
 * SocialCardGuard.requireSocialCard with a runnable that opens a screen chosen by Flavor.
 */
package cn.com.solvovex.mhsc.view.viewmodules.socialcard;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.socialcardrecord.SocialCardRecordLauncher;
import cn.com.solvovex.mhsc.models_zaozhuang.social_card.dialog.SocialCardGuard;
import cn.com.solvovex.mhsc.zibo.socialcard.ZiboCardLauncher;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

public class SocialCardModule extends BaseViewModule<SocialCardData, SocialCardModule.VH> {

    /**
     * Stays false unless the two-argument constructor sets it, and is passed unchanged to every
     * adapter this module creates.
     */
    private boolean hsuModule = false;

    public SocialCardModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    public SocialCardModule(@NonNull ViewGroup parent, boolean isHsuModule) {
        super(parent);
        this.hsuModule = isHsuModule;
    }

    @Override
    protected void bindData(VH holder, SocialCardData item) {

        // The inherited context must be a BaseActivity; otherwise this cast throws
        // ClassCastException.
        SiCardAdapter adapter = new SiCardAdapter(item.getList(), hsuModule, (BaseActivity) context);
        holder.rv.setLayoutManager(new LinearLayoutManager(context));
        holder.rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new ItemClickListener<SiCardEntity>() {
            @Override
            public void onItemCLick(SiCardEntity item, int position) {

                // The tapped entity and position are not used, so every row leads to the same
                // step. Whether the runnable runs is decided by SocialCardGuard.
                SocialCardGuard.requireSocialCard(context, new Runnable() {
                    @Override
                    public void run() {

                        // ziBo and weiHai each open their own screen; any other flavor starts
                        // nothing here.
                        if (Flavor.ziBo.match()) {
                            new ZiboCardLauncher(context).start();
                        } else if (Flavor.weiHai.match()) {
                            new SocialCardRecordLauncher(context)
                                    .startWithTitle("刷卡记录");
                        } else if (Flavor.zaoZhuang.match()) {
                        }

                    }
                });
            }
        });
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    public class VH extends ModuleViewHolder {

        @BindView(R.id.rv)
        RecyclerView rv;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
            // No bind call is made here, so the base constructor must already have bound rv before
            // it is used.
            rv.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_social_module;
        }
    }
}

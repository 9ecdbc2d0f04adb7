/*
 * Renders a balance module with three fixed rows, each an icon, name and value, from the entries
 * BalanceViewDataHsu returns. bindData first decides which rows are visible from how many entries
 * there are, then fills each shown row and wires its tap to that entry's launcher. With no entries
 * it shows placeholder rows whose text and tap depend on login state and flavor. The VH
 * constructor hides all rows, so any row bindData does not reveal stays hidden.
 */
package cn.com.solvovex.mhsc.view.viewmodules.balance_hsu;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.insurance.activity.InsuranceSummaryActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 展示余额列表的模块
 */
public class BalanceViewModuleHsu extends BaseViewModule<BalanceViewDataHsu, BalanceViewModuleHsu.VH> implements View.OnClickListener {
    /* 有登录时，点击跳转到“保险详情”界面 */
    @Override
    public void onClick(View v) {
        // Only attached to the placeholder rows when there are no entries and the user is logged
        // in; both rows open the insurance summary screen, and other ids do nothing.
        switch (v.getId()) {
            case R.id.layout_0:
            case R.id.layout_1: {
                Intent i = new Intent(v.getContext(), InsuranceSummaryActivity.class);
                v.getContext().startActivity(i);
            }
            default:
        }
    }

    /**
     * Holds the module's views for the layout from getLayoutId; the companion binding class sets
     * and clears these fields.
     */
    public class VH extends ModuleViewHolder {
        @BindView(R.id.iv_0)
        ImageView iv0;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;

        @BindView(R.id.tv_name_0)
        TextView nameTv0;
        @BindView(R.id.tv_name_1)
        TextView nameTv1;
        @BindView(R.id.tv_name_2)
        TextView nameTv2;

        @BindView(R.id.tv_value_0)
        TextView valueTv0;
        @BindView(R.id.tv_value_1)
        TextView valueTv1;
        @BindView(R.id.tv_value_2)
        TextView valueTv2;

        @BindView(R.id.layout_0)
        LinearLayout layout0;
        @BindView(R.id.layout_1)
        LinearLayout layout1;
        @BindView(R.id.layout_2)
        LinearLayout layout2;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);

            // All rows start hidden; bindData reveals only as many as it needs.
            layout0.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_balance_module_hsu;
        }
    }

    public BalanceViewModuleHsu(@NonNull ViewGroup container) {
        super(container);
    }

    @Override
    protected void bindData(VH holder, BalanceViewDataHsu data) {
        List<BalanceEntityHsu> ls = data.getList();
        // Cases fall through: three entries show rows 2, 1 and 0, two show rows 1 and 0, and one
        // shows row 0. More than three cannot occur because getList caps the list.
        switch (ls.size()) {
            case 3:
                holder.layout2.setVisibility(View.VISIBLE);
            case 2:
                holder.layout1.setVisibility(View.VISIBLE);
            case 1:
                holder.layout0.setVisibility(View.VISIBLE);
                break;
            // With no entries, rows 0 and 1 act as placeholders; the deZhou and jining flavors
            // hide row 1, and the dezhouMedical flavor hides row 0.
            case 0:
                holder.layout0.setVisibility(View.VISIBLE);
                holder.layout1.setVisibility(View.VISIBLE);
                if (Flavor.deZhou.match() || Flavor.jining.match())
                    holder.layout1.setVisibility(View.GONE);
                if (Flavor.dezhouMedical.match())
                    holder.layout0.setVisibility(View.GONE);
                // Logged in, the placeholders show "--" and open the insurance summary through
                // this class's onClick; logged out, they show "未登录" and a listener on the whole
                // module view opens LoginActivity.
                if (UserLoginStore.getInstance().isLogin()) {
                    holder.valueTv0.setText("--");
                    holder.valueTv1.setText("--");
                    holder.layout0.setOnClickListener(this);
                    holder.layout1.setOnClickListener(this);
                } else {
                    holder.valueTv0.setText("未登录");
                    holder.valueTv1.setText("未登录");

                    holder.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    });
                }
                break;
        }


        // Row i shows entry i; the loop runs at most three times since getList caps the list.
        for (int i = 0; i < ls.size(); i++) {
            final BalanceEntityHsu b = ls.get(i);

            // Looked up once per entry and kept in a final local so the click listener below can
            // capture it; a null launcher turns the tap into a no-op.
            final ActivityLauncher entrance = b.getTargetEntrance(context);
            switch (i) {
                case 0:
                    holder.iv0.setImageResource(b.getIcon());
                    holder.nameTv0.setText(b.getName());
                    holder.valueTv0.setText(b.getValue());

                    holder.layout0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (entrance != null)
                                entrance.start();
                        }
                    });
                    break;

                case 1:
                    holder.iv1.setImageResource(b.getIcon());
                    holder.nameTv1.setText(b.getName());
                    holder.valueTv1.setText(b.getValue());
                    holder.layout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (entrance != null)
                                entrance.start();
                        }
                    });
                    break;

                case 2:
                    holder.iv2.setImageResource(b.getIcon());
                    holder.nameTv2.setText(b.getName());
                    holder.valueTv2.setText(b.getValue());


                    holder.layout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (entrance != null)
                                entrance.start();
                        }
                    });
                    break;
            }
        }


    }


    @Override
    protected VH createViewHolder(@NonNull ViewGroup container) {
        // Each new holder starts with all three rows hidden, as set in the VH constructor.
        return new VH(container);
    }
}

/*
 * Lists yearly payment entries, each with a year label, a check toggle and a level the user picks
 * from a popup. The PaymentLevelDataBean items act as the model. Toggling writes xzbz, and picking
 * a level writes dcid, dcmc and grjfje back into the item. Binding reads those fields again, so a
 * recycled row shows the item's saved state. One ListPopupChooser is built in the constructor and
 * shared by all rows, and each tap reconfigures it before show.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean.PaymentLevelBean;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean.PaymentLevelDataBean;
import cn.com.solvovex.mhsc.utils.ListPopupChooser;

import java.util.ArrayList;

/**
 * 缴费基础
 */
public class PaymentBaseRvAdapter extends BaseRvAdapter<PaymentLevelDataBean, PaymentBaseRvAdapter.VH> {
    /**
     * Shared by every row, so its items, anchor and listener always reflect the last row tapped.
     */
    private ListPopupChooser<PaymentLevelBean> picker;

    public PaymentBaseRvAdapter(Context context, ArrayList<PaymentLevelDataBean> items) {
        super(context, items);
        picker = new ListPopupChooser<>(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_jmyljf_rv_zz;
    }

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected void bindItem(VH holder, PaymentLevelDataBean item) {
        holder.tvJfnd.setText(item.getJfnd() + "年");
        // Clears the listener left by the row's previous item first. Otherwise setChecked below
        // would fire it and write xzbz into that other item.
        holder.tbCheck.setOnCheckedChangeListener(null);
        holder.tbCheck.setChecked(isChecked(item));
        setCheckIcon(holder.ivCheck, isChecked(item));
        holder.tbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setCheckIcon(holder.ivCheck, isChecked);
                // Only "1" reads back as checked in isChecked, so "2" written here, or any other
                // stored value, shows the row unchecked.
                if (isChecked) {
                    item.setXzbz("1");
                } else {
                    item.setXzbz("2");
                }
            }
        });
        holder.tvJfxm.setText(levelLabel(item));
        holder.tvJfxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty level list the tap does nothing and no popup opens.
                if (item.getDcds() != null && item.getDcds().size() > 0) {
                    picker.setItems(item.getDcds());
                    picker.setWidthWrapContent();
                    picker.setAnchorView(v);
                    picker.setItemListener(new ItemClickListener<PaymentLevelBean>() {
                        @Override
                        public void onItemCLick(PaymentLevelBean data, int position) {
                            holder.tvJfxm.setText(data.getValue());
                            // dcid is the key that levelLabel matches against dsid on the next
                            // bind, so the chosen text survives recycling.
                            item.setDcid(data.getDsid());
                            item.setDcmc(data.getDsmc());
                            item.setGrjfje(data.getGrjnje());
                        }
                    });
                    picker.show();
                }
            }
        });
    }

    /**
     * The name of the item's chosen level, or null (the layout's hint shows) when none matches dcid.
     */
    private String levelLabel(PaymentLevelDataBean item) {
        if (item.getDcds() != null && item.getDcid() != null) {
            for (PaymentLevelBean level : item.getDcds()) {
                // For example, dcid "b" with levels whose dsid values are "a" then "b" returns the
                // second level's value. If dsid repeats, the first match wins.
                if (item.getDcid().equals(level.getDsid())) {
                    return level.getValue();
                }
            }
        }
        return null;
    }

    private boolean isChecked(PaymentLevelDataBean item) {
        return "1".equals(item.getXzbz());
    }

    private void setCheckIcon(ImageView ivCheck, boolean isChecked) {
        if (isChecked) {
            ivCheck.setImageResource(R.mipmap.icon_jmyljf_choose_sel);
        } else {
            ivCheck.setImageResource(R.mipmap.icon_jmyljf_choose_nor);
        }
    }

    static class VH extends BaseViewHolder2 {
        @BindView(R.id.tv_jfnd)
        TextView tvJfnd;
        @BindView(R.id.tb_check)
        ToggleButton tbCheck;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_jfxm)
        TextView tvJfxm;

        public VH(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows one row per pension payment. How a row looks depends on the pension type code given to the
 * constructor, which applies to every row. A row has a date and a total, may have a list of
 * breakdown lines added at bind time, and may have a check-detail link and dividers. Row views are
 * inflated and scaled once, then reused through a holder in the tag. Breakdown lines are rebuilt
 * on each bind, because a recycled row still holds lines from its previous position.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.personal_interests.bean.DsFFXMBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.FFMBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ValidationUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.DiverView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class ResidentPensionAdapter extends BaseAdapter {
    private String logTag = "Debug_" + ResidentPensionAdapter.class.getSimpleName();
    private BaseActivity activity;
    private ArrayList<DsFFXMBean> items;
    /**
     * The same code picks the branch in `getView` for all rows, so mixed pension types cannot
     * appear in one list.
     */
    private String pensionType;

    public ResidentPensionAdapter(BaseActivity activity, String pensionType, ArrayList<DsFFXMBean> items) {
        this.activity = activity;
        this.items = items;
        this.pensionType = pensionType;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_resident_pension, parent, false);
            // Scaling runs only on inflation, so a recycled row is not scaled again.
            AutoUtils.auto(convertView);
        }
        ResidentHodler hodler = (ResidentHodler) convertView.getTag();
        if (hodler == null) {
            hodler = new ResidentHodler(convertView);
            convertView.setTag(hodler);
        }
        // A string switch on a null `pensionType` throws `NullPointerException`, so the
        // constructor must get a non-null code.
        switch (pensionType) {
            // Types 1073 and 1044 show the raw total, format the month as a year and month, add
            // one line per item with its subsidy amount and the unit, and show the detail link
            // only when `vds` is present.
            case "1073":
            case "1044":
                hodler.llCheck.setVisibility(View.VISIBLE);
                hodler.tvCost.setText(items.get(position).getZje());
                hodler.tvDate.setText(AppDateUtils.convertDate(items.get(position).getFfny(), "yyyy年MM月"));
                ArrayList<FFMBean> ffm = items.get(position).getFfmBeen();
                // Clearing the container first stops a recycled row from keeping lines from
                // another position.
                hodler.llContainer.removeAllViews();
                if (ffm != null && ffm.size() > 0) {
                    for (int i = 0; i < ffm.size(); i++) {
                        LinearLayout container = hodler.llContainer;
                        View view = View.inflate(activity, R.layout.item_resident_adapter, null);
                        AutoUtils.auto(view);
                        TextView tv_label = (TextView) view.findViewById(R.id.tv_label);
                        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
                        tv_label.setText(ffm.get(i).getFfxmmc() + ":");
                        tv_value.setText(ffm.get(i).getBtje() + "元");
                        // The container was just emptied, so inserting at index `i` places the
                        // lines in item order.
                        container.addView(view, i);
                    }
                }
                // The visibility of the divider and the detail link is decided here from `vds`, so
                // `VISIBLE` is the final state only when `vds` is not empty.
                if (!ValidationUtils.isEmptyOrNull(items.get(position).getVds())) {
                    hodler.diver.setVisibility(View.VISIBLE);
                    hodler.llCheck.setVisibility(View.VISIBLE);
                }else {
                    hodler.diver.setVisibility(View.GONE);
                    hodler.llCheck.setVisibility(View.GONE);
                }
                break;
            // Type 1014 shows only a formatted total and the year-and-month date; the detail link
            // and both dividers are hidden.
            case "1014":
                hodler.llCheck.setVisibility(View.VISIBLE);
                hodler.tvCost.setText(MoneyFormatter.formatMoneyOrZero(items.get(position).getZje()));
                hodler.tvDate.setText(AppDateUtils.convertDate(items.get(position).getFfny(), "yyyy年MM月"));
                hodler.diver.setVisibility(View.GONE);
                hodler.llCheck.setVisibility(View.GONE);
                hodler.diverView.setVisibility(View.GONE);
                break;
                // Any other type shows the old-scheme total (`oldezje`) and a normalized date. Its
                // breakdown lines show each item's `ffxmvalue` text with no unit, and these lines
                // are not scaled.
                default:
                    hodler.llCheck.setVisibility(View.GONE);
                    hodler.tvCost.setText(items.get(position).getOldezje());
                    hodler.tvDate.setText(AppDateUtils.normalizeDate(items.get(position).getFfny()));
                    ArrayList<FFMBean> ffm1 = items.get(position).getFfmBeen();
                    hodler.llContainer.removeAllViews();
                    if (ffm1 != null && ffm1.size() > 0) {
                        for (int i = 0; i < ffm1.size(); i++) {
                            LinearLayout container = hodler.llContainer;
                            View view = View.inflate(activity, R.layout.item_resident_adapter, null);
                            TextView tv_label = (TextView) view.findViewById(R.id.tv_label);
                            TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
                            tv_label.setText(ffm1.get(i).getFfxmmc() + ":");
                            tv_value.setText(ffm1.get(i).getFfxmvalue());
                            container.addView(view, i);
                        }
                    }
                    break;
        }
        return convertView;
    }

    class ResidentHodler {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.ll_check_detail)
        LinearLayout llCheck;
        @BindView(R.id.view_divider)
        View diver;
        @BindView(R.id.view_diver)
        DiverView diverView;

        /**
         * Only binding happens here; scaling is done by `getView` when the row is inflated.
         */
        public ResidentHodler(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}

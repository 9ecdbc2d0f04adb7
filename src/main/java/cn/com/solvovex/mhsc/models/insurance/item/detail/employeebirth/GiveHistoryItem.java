/*
 * Shows one row for each record in a list. The response bean supplies the records, and for each
 * one bindDataToView writes a normalized date and two formatted amounts into the VH text views.
 * createViewHolder and typeMatch tie the row to VH, GiveHistoryItem$VH_ViewBinding fills that
 * holder's fields, and itemLayoutRes names the layout the row inflates from.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeebirth;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class GiveHistoryItem extends DetailItemBase<GiveHistoryItem.GiveHisData> {

    @Override
    public SimpleViewHolder createViewHolder(View v) {
        return new VH(v);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        return viewHolder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, GiveHisData data, int position) {
        // The method returns true whether or not data is null; when it is null, nothing is written
        // to the views.
        if (data != null) {
            VH vh = (VH) viewHolder;
            vh.dateTv.setText(AppDateUtils.normalizeDate(data.ffny));
            // syylf goes to feeTv and syjt goes to allowanceTv, so keep this pairing if either the
            // fields or the views are renamed.
            vh.feeTv.setText(MoneyFormatter.formatMoneyOrZero(data.syylf));
            vh.allowanceTv.setText(MoneyFormatter.formatMoneyOrZero(data.syjt));
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_birth_give_his_detail;
    }

    @Override
    public int viewType() {
        // All four items in this package return 0 here.
        return 0;
    }

    public static class GiveHistoryBean extends DetailResponseBean<GiveHisData> {
        private List<GiveHisData> ds;

        @Override
        public List<GiveHisData> getList() {
            List<GiveHisData> result = new ArrayList<>();
            result = ds != null ? ds : result;
            return result;
        }
    }

    public static class GiveHisData extends DetailDataBase {
        /**
         * Nothing in this file sets these package-private strings, so bindDataToView must cope
         * with any of them being null.
         */
        String ffny;
        String syylf;
        String syjt;
    }

    /**
     * VH is a non-static inner class, so each holder keeps a reference to the GiveHistoryItem that
     * created it.
     */
    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_allowance)
        TextView allowanceTv;
        @BindView(R.id.tv_fee)
        TextView feeTv;

        public VH(View itemView) {
            super(itemView);
        }
    }
}

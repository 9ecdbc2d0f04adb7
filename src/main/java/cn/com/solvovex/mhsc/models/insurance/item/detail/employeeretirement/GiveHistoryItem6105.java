/*
 * A list item that shows one contribution record in six text views: two dates and four money
 * amounts. The item's hooks supply the layout, create and check the holder, and fill it from a
 * GiveHisData record. GiveHistoryBean receives the record list as a JSON array held in a string.
 * It wraps that text into an object, parses it, and returns the records, or an empty list when
 * nothing parses.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class GiveHistoryItem6105 extends DetailItemBase<GiveHistoryItem6105.GiveHisData> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public SimpleViewHolder createViewHolder(View parent) {
        return new VH(parent);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder vh) {
        return vh instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder vh, GiveHisData data, int position) {
        // With a null record, the recycled holder keeps its previous text and the method still
        // returns true.
        if (data != null) {
            VH holder = (VH) vh;

            holder.tvDate.setText(AppDateUtils.normalizeDate(data.fkssq));
            // Each money value is formatted and then suffixed with " 元". Only the two dates go
            // through normalizeDate. Note the mapping: tvAmount shows jfjs and tvGrjfe shows
            // grjfje.
            holder.tvAmount.setText(MoneyFormatter.formatMoneyOrZero(data.jfjs) + " 元");
            holder.tvDwjfrzje.setText(MoneyFormatter.formatMoneyOrZero(data.dwjfhrzhje) + " 元");
            holder.tvGrjfrzje.setText(MoneyFormatter.formatMoneyOrZero(data.grjfhrzhje) + " 元");
            holder.tvGrjfe.setText(MoneyFormatter.formatMoneyOrZero(data.grjfje) + " 元");
            holder.tvDzrq.setText(AppDateUtils.normalizeDate(data.dzrq));
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_retirement_give_his_6105;
    }

    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_grjfe)
        TextView tvGrjfe;
        @BindView(R.id.tv_grjfrzje)
        TextView tvGrjfrzje;
        @BindView(R.id.tv_dwjfrzje)
        TextView tvDwjfrzje;
        @BindView(R.id.tv_dzrq)
        TextView tvDzrq;

        public VH(View parent) {
            super(parent);
        }
    }

    public static class GiveHistoryBean extends DetailResponseBean<GiveHisData> {
        /**
         * Holds the JSON array text itself, not a parsed list, which is why getList has to parse
         * it.
         */
        private String data;

        @Override
        public List<GiveHisData> getList() {
            List<GiveHisData> list = new ArrayList<>();
            if (data != null) {
                // wrap the raw array so it parses as {"data": [...]}
                PayHisListBean bean = JsonBean.fromJson("{\"data\":" + data + "}", PayHisListBean.class);
                // If the wrapped object carries no data array, the fresh empty list is returned.
                // For example, data "[]" becomes {"data":[]} and yields an empty list.
                if (bean.data != null) {
                    list = bean.data;
                }
            }
            return list;
        }

        /**
         * Exists only to give the wrapped text a typed data field to parse into.
         */
        static class PayHisListBean extends JsonBean {
            List<GiveHisData> data;
        }
    }

    /**
     * One array element as filled by JsonBean.fromJson. bindDataToView reads fkssq, jfjs,
     * dwjfhrzhje, grjfhrzhje, grjfje and dzrq.
     */
    public static class GiveHisData extends DetailDataBase {
        String sfzhm;
        String xm;
        String fkssq;
        String jfjs;
        String jflx;
        String dzrq;
        String dwjfbl;
        String dwjfhrzhje;
        String grjfbl;
        String grjfhrzhje;
        String grjfje;
        String jflxcode;
        String ybjdwhrbfknlx;
        String ybjdwhrbfbnlx;
        String ybjdwjfhrtcknlx;
        String ybjdwjfhrtcbnlx;
        String hrzhbl;
        String ybjgrknlx;
        String ybjgrbnlx;
        String yshdlbcode;
        String yshdlb;
    }
}

/*
 * Shows one yearly payment row: PayDetailBean carries the list of PayDetailData from a response,
 * and each entry is bound into a VH whose four text views come from
 * item_department_aged_pay_his_6105. createViewHolder builds the VH, typeMatch accepts only that
 * holder type, and bindDataToView writes the fields after DetailItemBase.bindData has set the
 * margin.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.departmentaged;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase6105;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.List;

public class DepartmentAgedPayDetailItem6105 extends DetailItemBase<DepartmentAgedPayDetailItem6105.PayDetailData> {
    @Override
    public SimpleViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, PayDetailData data, int position) {
        // With null data the views are left as they were, so a reused holder keeps its previous
        // texts.
        if (data != null) {
            VH vh = (VH) holder;
            // Two money fields go through MoneyFormatter.formatMoneyOrZero and get the unit
            // suffix; dnjfys and nd are shown as received.
            vh.tvDnghzh.setText(MoneyFormatter.formatMoneyOrZero(data.dngrhzh) + " 元");
            vh.tvDnjfys.setText(data.dnjfys);
            vh.tvJfnd.setText(data.nd);
            vh.tvSjjfjs.setText(MoneyFormatter.formatMoneyOrZero(data.dnsjjfjs) + " 元");
        }
        return true;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_department_aged_pay_his_6105;
    }

    /**
     * Non-static inner class, so each VH is tied to the item instance that created it; the four
     * fields are filled by the matching ViewBinding class.
     */
    class VH extends SimpleViewHolder {

        @BindView(R.id.tv_jfnd)
        TextView tvJfnd;
        @BindView(R.id.tv_dnjfys)
        TextView tvDnjfys;
        @BindView(R.id.tv_sjjfjs)
        TextView tvSjjfjs;
        @BindView(R.id.tv_dnghzh)
        TextView tvDnghzh;

        public VH(View itemView) {
            super(itemView);

        }
    }

    /**
     * Fields are package-private with no accessors and are read directly by bindDataToView; the
     * inherited DetailDataBase6105 fields are not displayed.
     */
    public static class PayDetailData extends DetailDataBase6105 {
        String dngrhzh;

        String nd;
        String dnjfys;
        String dnsjjfjs;
    }

    /**
     * getList exposes vds and getTips exposes wkts; errorcode and errortext are only carried with
     * their accessors.
     */
    public static class PayDetailBean extends DetailResponseBean<PayDetailData> {

        private List<PayDetailData> vds;
        private String errorcode;
        private String errortext;
        private String wkts;

        public List<PayDetailData> getVds() {
            return vds;
        }

        public void setVds(List<PayDetailData> vds) {
            this.vds = vds;
        }

        public String getErrorcode() {
            return errorcode;
        }

        public void setErrorcode(String errorcode) {
            this.errorcode = errorcode;
        }

        public String getErrortext() {
            return errortext;
        }

        public void setErrortext(String errortext) {
            this.errortext = errortext;
        }

        public String getWkts() {
            return wkts;
        }

        public void setWkts(String wkts) {
            this.wkts = wkts;
        }

        @Override
        public List<PayDetailData> getList() {
            return vds;
        }

        @Override
        public String getTips() {
            return wkts;
        }
    }
}

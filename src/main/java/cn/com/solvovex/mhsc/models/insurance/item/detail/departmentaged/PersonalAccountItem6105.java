/*
 * Shows one account row: AccountBean carries the list of AccountData from a response, and each
 * entry is bound into a VH with eight text views from item_department_aged_account_6105. The date
 * field is passed through AppDateUtils.normalizeDate and all seven amounts through
 * MoneyFormatter.formatMoneyOrZero with the unit suffix appended. Margin handling runs first in
 * DetailItemBase.bindData, then bindDataToView fills the texts.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.departmentaged;

import android.support.annotation.NonNull;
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

import java.util.List;

public class PersonalAccountItem6105 extends DetailItemBase<PersonalAccountItem6105.AccountData> {

    @Override
    public SimpleViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, AccountData data, int position) {
        // Null data leaves the holder's texts unchanged, so a reused view can still show another
        // row's values.
        if (data != null) {
            VH vh = (VH) holder;
            // Each amount follows the same pattern: sfje goes through formatMoneyOrZero and " 元"
            // is appended, so the suffix is added whatever that call returns for a null or empty
            // field.
            vh.tvAmount.setText(MoneyFormatter.formatMoneyOrZero(data.sfje) + " 元");
            vh.tvBkf.setText(MoneyFormatter.formatMoneyOrZero(data.bkf)+" 元");
            vh.tvDate.setText(AppDateUtils.normalizeDate(data.fkssq));
            vh.tvCzdf.setText(MoneyFormatter.formatMoneyOrZero(data.czdfje)+" 元");
            vh.tvBtze.setText(MoneyFormatter.formatMoneyOrZero(data.btze)+" 元");
            vh.tvGgxbt.setText(MoneyFormatter.formatMoneyOrZero(data.ggxbt)+" 元");
            vh.tvJbylj.setText(MoneyFormatter.formatMoneyOrZero(data.jbylj)+" 元");
            vh.tvShbt.setText(MoneyFormatter.formatMoneyOrZero(data.shbt)+" 元");
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_department_aged_account_6105;
    }

    /**
     * Returns the whole row view as the click target; needClick still reports false, the same
     * value DetailItemBase already returns.
     */
    @NonNull
    @Override
    protected View clickTargetView(SimpleViewHolder holder) {
        return ((VH) holder).itemView;
    }

    @Override
    public boolean needClick() {
        return false;
    }

    /**
     * Returns 0, the same value DepartmentAgedPayDetailItem6105 returns, so the view type alone
     * does not distinguish the two; typeMatch, by contrast, checks the holder class.
     */
    @Override
    public int viewType() {
        return 0;
    }

    /**
     * Inner class bound to the item that created it; its eight fields are set by
     * PersonalAccountItem6105$VH_ViewBinding and cleared by its unbind.
     */
    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_jbylj)
        TextView tvJbylj;
        @BindView(R.id.tv_btze)
        TextView tvBtze;
        @BindView(R.id.tv_shbt)
        TextView tvShbt;
        @BindView(R.id.tv_ggxbt)
        TextView tvGgxbt;
        @BindView(R.id.tv_czdf)
        TextView tvCzdf;
        @BindView(R.id.tv_bkf)
        TextView tvBkf;

        public VH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Plain string holder for one row; every field is read directly by bindDataToView, and the
     * getters and setters give the same access from outside the class.
     */
    public static class AccountData extends DetailDataBase {
        private String fkssq;
        private String sfje;
        private String shbt;
        private String ggxbt;
        private String czdfje;
        private String jbylj;
        private String btze;
        private String bkf;

        public String getBkf() {
            return bkf;
        }

        public String getBtze() {
            return btze;
        }

        public String getCzdfje() {
            return czdfje;
        }

        public String getFkssq() {
            return fkssq;
        }

        public String getGgxbt() {
            return ggxbt;
        }

        public String getJbylj() {
            return jbylj;
        }

        public String getSfje() {
            return sfje;
        }

        public String getShbt() {
            return shbt;
        }

        public void setBkf(String bkf) {
            this.bkf = bkf;
        }

        public void setBtze(String btze) {
            this.btze = btze;
        }

        public void setCzdfje(String czdfje) {
            this.czdfje = czdfje;
        }

        public void setFkssq(String fkssq) {
            this.fkssq = fkssq;
        }

        public void setGgxbt(String ggxbt) {
            this.ggxbt = ggxbt;
        }

        public void setJbylj(String jbylj) {
            this.jbylj = jbylj;
        }

        public void setSfje(String sfje) {
            this.sfje = sfje;
        }

        public void setShbt(String shbt) {
            this.shbt = shbt;
        }
    }

    /**
     * getList returns ds and getTips returns wkts, so a null ds or wkts reaches callers as null
     * rather than the empty default of DetailResponseBean.
     */
    public static class AccountBean extends DetailResponseBean<AccountData> {

        private String wkts;

        public void setDs(List<AccountData> ds) {
            this.ds = ds;
        }

        private List<AccountData> ds;

        public List<AccountData> getDs() {
            return ds;
        }

        public void setWkts(String wkts) {
            this.wkts = wkts;
        }

        public String getWkts() {
            return wkts;
        }

        @Override
        public List<AccountData> getList() {
            return ds;
        }

        @Override
        public String getTips() {
            return wkts;
        }

    }
}

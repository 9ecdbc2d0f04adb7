/*
 * Shows one row of a detail list: a holder with four text views, and the response and record types
 * that feed it. The list's base class asks this item for its layout, creates a VH per row view,
 * checks holders with typeMatch, and then calls bindDataToView with one AccountData. AccountBean
 * hands that list of AccountData to the base through getList. Rows report no click, and every
 * instance returns view type 0.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.List;

/**
 * The generic argument ties bindDataToView's data parameter to AccountData, the element type that
 * AccountBean returns from getList.
 */
public class PersonalAccountItem6105 extends DetailItemBase<PersonalAccountItem6105.AccountData> {
    @NonNull
    @Override
    protected View clickTargetView(SimpleViewHolder viewHolder) {
        // The cast throws ClassCastException for any holder not built by createViewHolder here;
        // the whole row view is returned as the click target.
        return ((VH) viewHolder).itemView;
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        // Returns true only for holders of this class's own VH. The casts in clickTargetView and
        // bindDataToView depend on that.
        return viewHolder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, AccountData data, int position) {
        // With null data no view is touched, so the four text views keep whatever text they
        // already held, and the method still returns true.
        if (null != data) {
            VH vh = (VH) viewHolder;
            // Appends a space and the currency character to whatever the formatter returns for je.
            // The label names differ from the fields they show: tvBkfs shows bffs and tvDate shows
            // fkssq.
            vh.tvAmount.setText(MoneyFormatter.formatMoneyOrZero(data.je) + " 元");
            vh.tvBkfs.setText(data.bffs);
            vh.tvDate.setText(data.fkssq);
            vh.tvDyfffs.setText(data.dyfffs);
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_resident_retirement_account_6105;
    }

    @Override
    public int viewType() {
        // This fixed 0 is the view type for every instance of this item.
        return 0;
    }

    @Override
    public boolean needClick() {
        // False marks these rows as not clickable, even though clickTargetView still supplies a
        // target view.
        return false;
    }

    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_bkfs)
        TextView tvBkfs;
        @BindView(R.id.tv_dyfffs)
        TextView tvDyfffs;

        public VH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Response wrapper whose record list sits in vds. errorcode, errortext and wkts are kept but
     * not read anywhere in this file.
     */
    public static class AccountBean extends DetailResponseBean<AccountData> {
        private String errorcode;
        private String errortext;
        private String wkts;
        private List<AccountData> vds;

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

        public List<AccountData> getVds() {
            return vds;
        }

        public void setVds(List<AccountData> vds) {
            this.vds = vds;
        }

        /**
         * Returns the same list object as getVds, or null if vds was never set.
         */
        @Override
        public List<AccountData> getList() {
            return vds;
        }
    }

    /**
     * One record of the response. Only je, bffs, fkssq and dyfffs, four of its fifteen string
     * fields, are shown by bindDataToView; the rest are only carried through getters and setters.
     */
    public static class AccountData extends DetailDataBase {
        private String lqrxm;
        private String lqrzjhm;
        private String fkssq;
        private String je;
        private String sfzhm;
        private String bffs;
        private String bffscode;
        private String yzbm;
        private String dz;
        private String xm;
        private String khztbz;
        private String khztbzcode;
        private String dyfffs;
        private String dyfffscode;
        private String ksny;

        public String getLqrxm() {
            return lqrxm;
        }

        public void setLqrxm(String lqrxm) {
            this.lqrxm = lqrxm;
        }

        public String getLqrzjhm() {
            return lqrzjhm;
        }

        public void setLqrzjhm(String lqrzjhm) {
            this.lqrzjhm = lqrzjhm;
        }

        public String getFkssq() {
            return fkssq;
        }

        public void setFkssq(String fkssq) {
            this.fkssq = fkssq;
        }

        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public String getSfzhm() {
            return sfzhm;
        }

        public void setSfzhm(String sfzhm) {
            this.sfzhm = sfzhm;
        }

        public String getBffs() {
            return bffs;
        }

        public void setBffs(String bffs) {
            this.bffs = bffs;
        }

        public String getBffscode() {
            return bffscode;
        }

        public void setBffscode(String bffscode) {
            this.bffscode = bffscode;
        }

        public String getYzbm() {
            return yzbm;
        }

        public void setYzbm(String yzbm) {
            this.yzbm = yzbm;
        }

        public String getDz() {
            return dz;
        }

        public void setDz(String dz) {
            this.dz = dz;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getKhztbz() {
            return khztbz;
        }

        public void setKhztbz(String khztbz) {
            this.khztbz = khztbz;
        }

        public String getKhztbzcode() {
            return khztbzcode;
        }

        public void setKhztbzcode(String khztbzcode) {
            this.khztbzcode = khztbzcode;
        }

        public String getDyfffs() {
            return dyfffs;
        }

        public void setDyfffs(String dyfffs) {
            this.dyfffs = dyfffs;
        }

        public String getDyfffscode() {
            return dyfffscode;
        }

        public void setDyfffscode(String dyfffscode) {
            this.dyfffscode = dyfffscode;
        }

        public String getKsny() {
            return ksny;
        }

        public void setKsny(String ksny) {
            this.ksny = ksny;
        }
    }
}

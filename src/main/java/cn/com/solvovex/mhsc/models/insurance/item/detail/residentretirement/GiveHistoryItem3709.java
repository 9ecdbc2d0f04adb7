/*
 * Shows one row per record with nine fields: two normalized dates, four formatted amounts and
 * three plain text values. GiveHistoryBean supplies the records from its ds array, and
 * bindDataToView copies each record into the VH that createViewHolder makes. The VH and the
 * binding class must list the same nine views.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement;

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

public class GiveHistoryItem3709 extends DetailItemBase<GiveHistoryItem3709.GiveHistoryData> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_resident_retirement_give_3709;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, GiveHistoryData data, int position) {
        if (data != null) {
            VH vh = (VH) holder;
            // yfny and ffny both pass through normalizeDate before display.
            vh.yfnyTv.setText(AppDateUtils.normalizeDate(data.yfny));
            vh.ffnyTv.setText(AppDateUtils.normalizeDate(data.ffny));
            // These four amounts go through formatMoneyOrZero, while the bank, account and status
            // fields are shown as received; TextView treats a null string as empty text.
            vh.zjeTv.setText(MoneyFormatter.formatMoneyOrZero(data.zje));
            vh.grzhyljTv.setText(MoneyFormatter.formatMoneyOrZero(data.grzhylj));
            vh.jczhyljTv.setText(MoneyFormatter.formatMoneyOrZero(data.jcylj));
            vh.zfbtyljTv.setText(MoneyFormatter.formatMoneyOrZero(data.zfbtylj));
            vh.dfjgmcTv.setText(data.ffyh);
            vh.yhzhTv.setText(data.yhzh);
            vh.ffztTv.setText(data.ffzt);
        }
        // True is returned even for null data, leaving the holder's previous text in place.
        return true;
    }

    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_yfny)
        TextView yfnyTv;
        @BindView(R.id.tv_ffny)
        TextView ffnyTv;
        @BindView(R.id.tv_zje)
        TextView zjeTv;
        @BindView(R.id.tv_grzhylj)
        TextView grzhyljTv;
        @BindView(R.id.tv_jczhylj)
        TextView jczhyljTv;
        @BindView(R.id.tv_zfbtylj)
        TextView zfbtyljTv;
        @BindView(R.id.tv_dfjgmc)
        TextView dfjgmcTv;
        @BindView(R.id.tv_yhzh)
        TextView yhzhTv;
        @BindView(R.id.tv_ffzt)
        TextView ffztTv;

        public VH(View itemView) {
            super(itemView);
        }
    }

    public static class GiveHistoryBean extends DetailResponseBean<GiveHistoryData> {
        private List<GiveHistoryData> ds;

        @Override
        public List<GiveHistoryData> getList() {
            // A null ds is replaced once by an empty list stored in the field. Repeated calls
            // therefore return the same list object, and changes made to it by callers persist.
            if (ds == null)
                ds = new ArrayList<>();
            return ds;
        }
    }

    /**
     * Plain string fields filled by JSON parsing and read directly by bindDataToView; none is
     * converted until display.
     */
    public static class GiveHistoryData extends DetailDataBase {
        String yfny;
        String ffny;
        String zje;
        String grzhylj;
        String jczhylj;
        String jcylj;
        String zfbtylj;
        String ffyh;
        String yhzh;
        String ffzt;
    }
}

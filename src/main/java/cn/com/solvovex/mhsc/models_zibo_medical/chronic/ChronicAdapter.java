/*
 * Renders each ChronicList.Chronic entry as one list row for BaseQuickAdapter, filling six text
 * views with a fixed label followed by the item's value. The print view in each row is registered
 * as a child-click target, so taps on it reach the OnItemChildClickListener that the owning screen
 * installs.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.chronic;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zibo_medical.entity.ChronicList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChronicAdapter extends BaseQuickAdapter<ChronicList.Chronic,BaseViewHolder> {

    public ChronicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChronicList.Chronic item) {
        // A null field shows as the text "null" after its label, because string concatenation
        // converts it that way.
        helper.setText(R.id.tv_yymc, "医院名称: " + item.getYymc())
                .setText(R.id.tv_jbmc, "疾病名称: " + item.getJbmc())
                .setText(R.id.tv_jylbmc, "就医类别名称: " + item.getJylbmc())
                .setText(R.id.tv_jbjgmc, "经办机构名称: " + item.getJbjgmc())
                .setText(R.id.tv_qsrq, "起始日期: " + item.getQsrq())
                .setText(R.id.tv_zzrq, "终止日期: " + item.getZzrq());
        // Without this registration the activity's child-click listener never fires for tv_print.
        helper.addOnClickListener(R.id.tv_print);
    }
}

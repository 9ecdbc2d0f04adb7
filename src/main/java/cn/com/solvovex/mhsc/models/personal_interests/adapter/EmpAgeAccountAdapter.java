/*
 * Shows one row per age-account entry: the insurance name, the paid period, the employer and
 * personal contribution amounts and the number of paid months. Each row's views sit in a holder
 * stored in the row's tag, so a recycled row skips both inflation and the view lookup. A null list
 * is treated as empty.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBean3305;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class EmpAgeAccountAdapter extends BaseAdapter {

    private ArrayList<MypastureBean3305.Data.DsBean> items;

    public EmpAgeAccountAdapter(ArrayList<MypastureBean3305.Data.DsBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the list never calls `getView`; that is why
        // `getView` can read `items` without a null check.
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
        MypastureBean3305.Data.DsBean item = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emp_age_account, parent, false);
        }
        // The holder is looked up in the tag, not keyed on `convertView` being null. A freshly
        // inflated row has no tag yet and gets a new holder; a recycled row reuses the holder it
        // already has.
        EmpViewHolder holder = (EmpViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new EmpViewHolder(convertView);
            convertView.setTag(holder);
        }
        //给出每一项的具体数据
        holder.tvDwjfe.setText(MoneyFormatter.formatMoneyOrZero(item.getDwjfe()) + " 元");
        // Both amounts go through `formatMoneyOrZero` and get the unit appended. The months-paid
        // value below is shown as it is, with no unit.
        holder.tvGrjfe.setText(MoneyFormatter.formatMoneyOrZero(item.getGrjfe()) + " 元");
        holder.tvLjjfys.setText(item.getJfys());
        holder.tvXzbzmc.setText(item.getXzbzmc());
        // The period is shown as start and end months joined by a dash. For example, a min of
        // "201001" and a max of "201512" each pass through `normalizeDate` before being joined.
        holder.tvQzny.setText(AppDateUtils.normalizeDate(item.getMinny()) + "-" + AppDateUtils.normalizeDate(item.getMaxny()));
        return convertView;
    }

    class EmpViewHolder{
        @BindView(R.id.tv_xzbzmc)
        TextView tvXzbzmc;
        @BindView(R.id.tv_qzny)
        TextView tvQzny;
        @BindView(R.id.tv_dwjfe)
        TextView tvDwjfe;
        @BindView(R.id.tv_grjfe)
        TextView tvGrjfe;
        @BindView(R.id.tv_ljjfys)
        TextView tvLjjfys;

        /**
         * Because the holder is created only once per inflated row, the screen-size adjustment
         * from `AutoUtils.auto` runs once per row view, not on every bind.
         */
        public EmpViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
            AutoUtils.auto(convertView);
        }
    }
}

/*
 * Renders BankBase_Dsjfdc items as item_pay_level rows that show each item's dcmc text, styled by
 * the item's color flag. A flag of 0 gives black text on the txt_bg_fee background. A flag of 1
 * gives primary-colour text on the checked drawable. Any other value leaves the text colour and
 * background as the reused view last had them. The holder cached in the view tag keeps only the
 * text view.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase_Dsjfdc;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;

import java.util.List;

public class PayLevelAdapter extends BaseAdapter {
    private Context context;
    private List<BankBase_Dsjfdc> levels;

    /**
     * The list is kept by reference. getCount returns 0 when it is null, so getView, which indexes
     * it directly, is not reached in that case.
     */
    public PayLevelAdapter(Context mContext, List<BankBase_Dsjfdc> levels) {
        this.context = mContext;
        this.levels = levels;
    }

    @Override
    public int getCount() {
        return levels != null ? levels.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return levels != null ? levels.get(i) : i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_level, viewGroup, false);

        }

        PayLevelViewHolder holder = (PayLevelViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new PayLevelViewHolder();

            holder.levelText = (TextView) convertView.findViewById(R.id.txt_money);
            LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.background);
            convertView.setTag(holder);
        }

        String level = "";
        // The text is cleared before the new value is read, so a null dcmc shows blank instead of
        // the recycled row's old text.
        holder.levelText.setText("");
        level = levels.get(i).getDcmc();

        if (level != null) {
            holder.levelText.setText(level);
        }
        // getColor() is read again for each comparison. Values other than 0 and 1 match neither
        // branch.
        if (levels.get(i).getColor() == 0) {
            holder.levelText.setTextColor(context.getResources().getColor(R.color.black));
            holder.levelText.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.levelText.setBackgroundResource(R.drawable.txt_bg_fee);
        } else if (levels.get(i).getColor() == 1) {
            holder.levelText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.levelText.setBackground(DrawableUtils.getDrawable(context, R.mipmap.bg_item_checked_316));
        }
        return convertView;
    }

    class PayLevelViewHolder {
        TextView levelText;
    }
}

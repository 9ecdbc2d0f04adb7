/*
 * Renders the CompanyEntity entries of one group, and ParentCompanyAdapter uses it for each
 * group's nested list. Each row shows a category name, personal and company amounts, late fees, an
 * end month and a person count. The entry list is kept by reference, not copied, so rows reflect
 * its contents at bind time. Money values pass through MoneyFormatter.formatMoneyOrZero, and the
 * end month is reformatted from yyyyMM to yyyy.MM.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.bean.CompanyEntity;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Lists the payment entries of one company payment group.
 */
public class ShallPayAdapter extends BaseAdapter {

    private static String TAG = ShallPayAdapter.class.getSimpleName();


    private Context context;

    /**
     * This is the caller's own list, not a copy. With a null list, getCount returns 0, so getView
     * is not asked for rows.
     */
    private List<CompanyEntity> entities;


    public ShallPayAdapter(Context context,List<CompanyEntity> entities) {

        this.context = context;
        this.entities = entities;


    }

    @Override
    public int getCount() {
        return entities != null ? entities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return entities != null ? entities.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_shall_pay, parent, false);


        // The holder is cached in the view tag, so a recycled row skips the findViewById calls
        // below. A new view has no tag, so the holder is built and then attached.
        ItemViewHolder holder = (ItemViewHolder) convertView.getTag();

        if (holder == null) {

            holder = new ItemViewHolder();

            holder.categoryName = (TextView) convertView
                    .findViewById(R.id.txt_category_name);
            holder.personalAmount = (TextView) convertView
                    .findViewById(R.id.txt_personal_amount);
            holder.endMonth = (TextView) convertView
                    .findViewById(R.id.txt_end_month);
            holder.companyAmount = (TextView) convertView
                    .findViewById(R.id.txt_company_amount);
            holder.personNum = (TextView) convertView
                    .findViewById(R.id.txt_person_num);
            holder.lateFees = (TextView) convertView.findViewById(R.id.txt_late_fees);
            holder.headerLine = convertView.findViewById(R.id.item_header_line);
            convertView.setTag(holder);
            // autoSize runs once per inflated row because it sits inside the holder-creation
            // branch.
            AutoUtils.autoSize(convertView);

        }

        // The header line is hidden for the first row only.
        holder.headerLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        DebugLog.logDebug("Debug_adapter", "message" + entities.get(position));

        // A null entry returns the row with its text cleared.
        CompanyEntity userInfor = entities.get(position);

        // Every text is cleared because a recycled view would otherwise still show the previous
        // entry's values. The header line's visibility was set before this check, so it stays
        // correct for null entries too.
        if (userInfor == null) {
            holder.categoryName.setText("");
            holder.personalAmount.setText("");
            holder.endMonth.setText("");
            holder.companyAmount.setText("");
            holder.personNum.setText("");
            holder.lateFees.setText("");
            return convertView;
        }


        holder.categoryName.setText(userInfor.getXzmc());
        // formatMoneyOrZero is applied to the personal amount, the company amount and the late
        // fees.
        String personalAmount = MoneyFormatter.formatMoneyOrZero(userInfor.getGrjfe());
        holder.personalAmount.setText(personalAmount);

        // The end month is reformatted from the yyyyMM pattern to yyyy.MM, which inserts a dot
        // between the four-digit year and the two-digit month.
        String endMonth = AppDateUtils.convertDateString(userInfor.getZzny(),
                "yyyyMM", "yyyy.MM");
        holder.endMonth.setText(endMonth);

        String companyAmount = MoneyFormatter.formatMoneyOrZero(userInfor.getDwjfe());
        holder.companyAmount.setText(companyAmount);

        // Unlike the money fields, the person count is shown as read, with no formatting.
        holder.personNum.setText(userInfor.getJfrs());

        String lateFees = MoneyFormatter.formatMoneyOrZero(userInfor.getZnj());
        holder.lateFees.setText(lateFees);

        return convertView;
    }

    class ItemViewHolder {
        TextView categoryName;
        TextView personalAmount;
        TextView endMonth;
        TextView companyAmount;
        TextView personNum;
        TextView lateFees;

        View headerLine;
    }


}

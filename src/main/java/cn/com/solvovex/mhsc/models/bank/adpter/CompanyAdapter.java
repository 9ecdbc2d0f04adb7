/*
 * Shows one row per CompanyEntity in a list view, turning its amounts into formatted text and
 * passing its start and end months through a yyyyMM to yyyy.MM conversion. A single holder per row
 * view caches the seven text views. Each bind overwrites all seven, or clears them for a null
 * entry, so recycled rows keep no earlier values.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.app.Activity;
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
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 查询缴费类别，单位信息列表适配器
 */

public class CompanyAdapter extends BaseAdapter {
    private static String TAG = CompanyAdapter.class.getSimpleName();

    /**
     * Used only to inflate rows.
     */
    private Activity activity;
    /**
     * The list may be null, in which case getCount is 0. Entries inside it may also be null, and
     * getView handles that case.
     */
    private List<CompanyEntity> companies; // 某大类的缴费信息bean

    public CompanyAdapter(Activity activity, List<CompanyEntity> companies) {
        this.activity = activity;
        this.companies = companies;
    }

    @Override
    public int getCount() {
        return companies != null ? companies.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // With a null list, the position itself is returned, boxed as an Integer.
        return companies != null ? companies.get(i) : i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 费款所属期list item 的适配器
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_company_confirm, viewGroup, false);
        }
        CompanyViewHolder holder = (CompanyViewHolder) view.getTag();
        if (holder == null) {
            holder = new CompanyViewHolder();
            holder.category = (TextView) view.findViewById(R.id.txt_category_name);
            holder.total = (TextView) view.findViewById(R.id.txt_total);
            holder.startDate = (TextView) view.findViewById(R.id.txt_start_date);
            holder.endDate = (TextView) view.findViewById(R.id.txt_end_date);
            holder.personNum = (TextView) view.findViewById(R.id.txt_person_num);
            holder.money = (TextView) view.findViewById(R.id.txt_money);
            holder.lateFees = (TextView) view.findViewById(R.id.txt_late_fees);
            view.setTag(holder);
            AutoUtils.autoSize(view);
        }

        DebugLog.logDebug("Debug_adapter", "message" + String.valueOf(companies.get(i)));
        // The same entry is read twice, once for the debug log and once here.
        CompanyEntity company = companies.get(i);
        // A null entry clears the texts before returning the view, so a recycled row shows nothing
        // of the row it showed before.
        if (company == null) {
            holder.category.setText("");
            holder.total.setText("");
            holder.startDate.setText("");
            holder.endDate.setText("");
            holder.personNum.setText("");
            holder.money.setText("");
            holder.lateFees.setText("");
            return view;
        }

        String category = company.getJflb(); // 缴费类别

        // The total, amount and late fee all pass through MoneyFormatter.formatMoneyOrZero, and
        // only the total gets the label prefix. The person count is shown as given.
        String total = "合计：" + MoneyFormatter.formatMoneyOrZero(company.getHj()); // 合计
        // 日期格式转换
        String start = AppDateUtils.convertDateOrKeep(company.getQsny(), "yyyyMM", "yyyy.MM");
        String end = AppDateUtils.convertDateOrKeep(company.getZzny(), "yyyyMM", "yyyy.MM");
        String person = company.getRs(); // 人数
        String money = MoneyFormatter.formatMoneyOrZero(company.getJfe()); // 金额
        String lateFees = MoneyFormatter.formatMoneyOrZero(company.getZnj()); // 滞纳金

        // Logs the raw amounts before formatting, for comparison with the formatted texts that are
        // shown.
        Logger2.verbose(TAG, "adapter:" + company.getHj() + "|" + company.getJfe() + "|" + company.getZnj());

        holder.category.setText(category);
        holder.total.setText(total);
        holder.startDate.setText(start);
        holder.endDate.setText(end);
        holder.personNum.setText(person);
        holder.money.setText(money);
        holder.lateFees.setText(lateFees);

        return view;
    }

    class CompanyViewHolder {
        TextView category;
        TextView total;
        TextView startDate;
        TextView endDate;
        TextView personNum;
        TextView money;
        TextView lateFees;
    }
}

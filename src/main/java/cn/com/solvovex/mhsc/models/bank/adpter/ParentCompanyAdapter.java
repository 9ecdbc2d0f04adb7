/*
 * Renders a list in which each row is one group of CompanyEntity entries. Each row holds a nested
 * list backed by a new ShallPayAdapter over that group, plus a name and a total read from the
 * group's first entry. The constructor copies the caller's outer list into the adapter's own list,
 * but the inner group lists are shared. Row child views are looked up once and cached in a holder
 * stored as the view's tag.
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
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists groups of company payment entries, each shown with its own nested list and total.
 */
public class ParentCompanyAdapter extends BaseAdapter {

    private static String TAG = ParentCompanyAdapter.class.getSimpleName();


    private Context context;

    /**
     * The adapter owns this outer list. The inner lists are the caller's objects, so changes made
     * to them show on the next getView.
     */
    private List<List<CompanyEntity>> groups = new ArrayList<>();


    public ParentCompanyAdapter(Context context, List<List<CompanyEntity>> users) {

        this.context = context;

        this.groups.clear();
        // addAll copies only the outer references, so adding or removing groups in the caller's
        // list later does not change this adapter. A null users list throws NullPointerException
        // here.
        this.groups.addAll(users);

    }

    @Override
    public int getCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return groups != null ? groups.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_parent_list, parent, false);

        // A freshly inflated view has no tag, so the null check builds the holder. A recycled view
        // returns its holder and skips the findViewById lookups.
        ParentViewHolder holder = (ParentViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ParentViewHolder();
            holder.listView = (ScrollNestedListView) convertView
                    .findViewById(R.id.list_view_details_1);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.item_1_name);
            holder.totalView = (TextView) convertView
                    .findViewById(R.id.total_1);
            convertView.setTag(holder);
            // This sits inside the holder-creation branch, so autoSize runs only once per inflated
            // row and not on every rebind.
            AutoUtils.autoSize(convertView);
        }
        DebugLog.logDebug("Debug_adapter", "message" + groups.get(position));

        List<CompanyEntity> entities = groups.get(position);

        // A null or empty group gets no nested adapter, and its name and total are cleared.
        if (entities != null && entities.size() != 0) {

            // A new nested adapter is built on every bind, so a recycled row view always shows the
            // entries of the group now at this position.
            ShallPayAdapter adapter = new ShallPayAdapter(context, entities);
            holder.listView.setAdapter(adapter);

            // the group's total and category name are carried by its first entry
            holder.totalView.setText("合计：" + MoneyFormatter.formatMoneyOrZero(entities.get(0).getHj()));
            holder.nameView.setText(entities.get(0).getJflb());

        } else {
            // Clearing matters for recycled rows, which would otherwise keep the previous group's
            // nested entries, name and total.
            holder.listView.setAdapter(null);
            holder.totalView.setText("");
            holder.nameView.setText("");
        }
        return convertView;
    }


    class ParentViewHolder {
        ScrollNestedListView listView;
        TextView nameView;
        TextView totalView;
    }

}

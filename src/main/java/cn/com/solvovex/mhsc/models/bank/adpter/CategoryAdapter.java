/*
 * Backs a list of CategoryEntity items in one of two layouts chosen by mode. With -1, each row is
 * a selectable item whose check state is copied into its entity; otherwise it is a fee-details row
 * whose money and ratio columns depend on the type string. Mode is fixed at construction, so the
 * holder fields found for a recycled view always match the layout it was inflated with. Selection
 * is driven by tapping the row layout, because the checkbox itself is not clickable, and items
 * whose bxbz equals "1" are forced checked. The riZhaoNew and weiHai flavors get no row tap
 * handlers.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.bank.bean.CategoryEntity;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 查询缴费类别列表，信息列表适配器
 */

public class CategoryAdapter extends BaseAdapter {
    private static String TAG = CategoryAdapter.class.getSimpleName();

    private Context context;
    private List<CategoryEntity> categories; // 小分类

    /**
     * Set by both constructors, and the string constructor always uses 1. A value other than -1 or
     * 1 still inflates the fee-details layout, but only the name and the two dates are bound.
     */
    private int mode = 0;

    /**
     * Read only in mode 1. Null matches none of the type strings below, so money and ratio then
     * show getMoney and getRatio.
     */
    private String type;

    /**
     * @param context
     * @param categories - 小分类列表
     * @param mode       - 适配模式, -1 确认缴费模式，1 查询缴费信息
     */
    public CategoryAdapter(Context context, List<CategoryEntity> categories, int mode) {
        this.context = context;
        this.categories = categories;
        this.mode = mode;
    }

    public CategoryAdapter(Context context, List<CategoryEntity> categories, String type) {
        this.context = context;
        this.categories = categories;
        this.mode = 1;
        this.type = type;
    }

    @Override
    public int getCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return categories != null ? categories.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 通用 适配器
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        /* 通用 UI 布局*/
        if (convertView == null) {
            // The layout is chosen only when a view is first inflated. Recycled views keep their
            // layout, which stays consistent because mode never changes after construction.
            if (mode == -1)
                convertView = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
            else
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fee_details, parent, false);
        }

        CategoryViewHolder holder = (CategoryViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new CategoryViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.txt_category_name);
            holder.startDate = (TextView) convertView.findViewById(R.id.txt_start_date);
            holder.endDate = (TextView) convertView.findViewById(R.id.txt_end_date);
            /* 确认缴费布局 */
            if (mode == -1) {
                // The checkbox is made non-clickable, so its state changes only through
                // setChecked, called either from the bind below or from the row layout's click
                // handler.
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.category_check_box);
                holder.checkBox.setChecked(false);
                holder.checkBox.setButtonDrawable(R.mipmap.icon_not_selected);
                holder.checkBox.setClickable(false);
                holder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.main_layout);
            }
            /* 查缴费信息布局 */
            if (mode == 1) {
                holder.ratio = (TextView) convertView.findViewById(R.id.txt_ratio);
                holder.money = (TextView) convertView.findViewById(R.id.txt_money);
                // Fields belonging to the other mode stay null in the holder, so later code
                // touches them only under the matching mode check.
                holder.scaleLayout = (LinearLayout) convertView.findViewById(R.id.ll_scale);
            }
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }

        DebugLog.logDebug("Debug_adapter", "message" + String.valueOf(categories.get(position)));

        final CategoryEntity entity = categories.get(position);
        String name = entity.getXzmc();
        String startDate = entity.getQsny();
        String endDate = entity.getZzny();
        String money = entity.getMoney();
        String ratio = entity.getRatio();
        String sctgryjfckyjs = entity.getDwjfe();
        String grtgryjfckyjzccx = entity.getGrjfe();

        holder.name.setText(name);
        holder.startDate.setText(startDate);
        holder.endDate.setText(endDate);

        // The checked-change listener is replaced on every bind before setChecked is called. Any
        // state change made below therefore updates this entity and not the one the recycled view
        // showed before.
        if (mode == -1) {
            //多选框状态改变
            holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    compoundButton.setButtonDrawable(DrawableUtils.getDrawable(compoundButton.getContext(),
                            R.mipmap.icon_selected));
                } else {
                    compoundButton.setButtonDrawable(R.mipmap.icon_not_selected);
                }

                // 日照新汇、威海 不同步选中状态
                if (!Flavor.riZhaoNew.match() && !Flavor.weiHai.match())
                    entity.setChecked(isChecked);
            });
            // bxbz 为 1 表示该项必选
            if ("1".equals(entity.getBxbz())) {
                // A required item is checked and its entity marked in every flavor. Outside the
                // two listed flavors, tapping the row then only shows a toast, so the item cannot
                // be unchecked through the UI.
                holder.checkBox.setChecked(true);
                entity.setChecked(true);
                if (!Flavor.riZhaoNew.match() && !Flavor.weiHai.match())
                    holder.removeClickListener((View v) -> {
                        Toast.makeText(context, entity.getXzmc() + "是必选项，不能取消", Toast.LENGTH_SHORT).show();
                    });
            } else {
                // Optional items restore their stored state, so a recycled view does not carry
                // over the previous row's check mark. Tapping the row then flips it.
                holder.checkBox.setChecked(entity.isChecked());
                if (!Flavor.riZhaoNew.match() && !Flavor.weiHai.match())
                    holder.bindToggleClick();
            }
        }

        /* 查费款所属期*/
        if (mode == 1) {
            // With this type, the money column shows getDwjfe and the ratio column shows getGrjfe,
            // instead of getMoney and getRatio.
            if ("cxtgryjfckyj".equals(type)) {
                holder.money.setText(sctgryjfckyjs);
                holder.ratio.setText(grtgryjfckyjzccx);
            } else {
                holder.money.setText(money);
                holder.ratio.setText(ratio);
            }

            // Two type strings, here and in the block below, hide the scale layout; other types
            // leave its visibility unchanged.
            if ("zbytgryjfckyj".equals(type)) {
                holder.scaleLayout.setVisibility(View.GONE);
            }
        }
        if (mode == 1) {
            if ("zbtgryjfckyj".equals(type)) {
                holder.scaleLayout.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * 通用 UI 控件布局
     */
    class CategoryViewHolder {
        TextView name;
        TextView startDate;
        TextView endDate;
        TextView money;
        TextView ratio;
        CheckBox checkBox;
        RelativeLayout mainLayout;
        LinearLayout scaleLayout;

        /**
         * RelativeLayout 模拟checkBox点击事件
         * 如果checkBox被选中，则onclick清除勾，否则选中checkBox
         */
        public void bindToggleClick() {
            // Does nothing when either view is missing, as happens outside mode -1, where neither
            // is looked up. The click toggles through setChecked, which in turn runs the
            // checked-change listener installed in getView.
            if (mainLayout != null && checkBox != null) {
                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkBox.isChecked()) checkBox.setChecked(false);
                        else
                            checkBox.setChecked(true);
                    }
                });
            }
        }

        /**
         * Installs the given listener on the row layout in place of whatever listener was there
         * before, such as a toggle handler from an earlier bind.
         */
        public void removeClickListener(View.OnClickListener listener) {
            if (mainLayout != null) {
                mainLayout.setOnClickListener(listener);
            }
        }
    }
}

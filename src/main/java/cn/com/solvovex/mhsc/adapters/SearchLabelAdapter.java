/*
 * Shows TypeInfo entries as labels and, unless disableHighlight has been called, gives the label
 * at position 0 a themed background. Each row's original background is captured into its
 * ViewHolder when the holder is made. That lets rows other than the first be reset to it after
 * recycling.
 */
package cn.com.solvovex.mhsc.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.bean.TypeInfo;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchLabelAdapter extends BaseAdapter {
    private Context context;
    private List<TypeInfo> labels;
    // When set, the first label gets the theme background
    private boolean highlightFirst = true;

    public SearchLabelAdapter(Context context, List<TypeInfo> labels) {
        this.context = context;
        this.labels = labels;
    }

    /**
     * This affects only rows bound afterwards; rows already on screen keep their background until
     * they are rebound.
     */
    public void disableHighlight() {
        highlightFirst = false;
    }

    @Override
    public int getCount() {
        return labels != null ? labels.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return labels != null ? labels.get(i) : i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_search_label, viewGroup, false);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (null == holder) {
            holder = new ViewHolder();
            holder.labelView = (TextView) convertView.findViewById(R.id.txt_label);
            // The background is saved before any highlight is applied, so it is the layout's own.
            // Restoring it in the else branch undoes the theme drawable on a recycled first-row
            // view.
            holder.defaultBackground = holder.labelView.getBackground();

            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        holder.labelView.setText("");

        TypeInfo label = labels.get(i);
        String labelContent = label.getContent();

        // A null content shows as the text "null" because of the empty-string concatenation.
        holder.labelView.setText("" + labelContent);

        // Example: with highlighting on, positions 0, 1 and 2 get the theme drawable, the default
        // and the default; after disableHighlight all three get their default.
        if (highlightFirst && i == 0) {
            holder.labelView.setBackground(DrawableUtils
                    .getDrawable(context, R.mipmap.btn_circle_theme));
        } else {
            holder.labelView.setBackground(holder.defaultBackground);
        }

        return convertView;
    }

    class ViewHolder {
        TextView labelView;
        Drawable defaultBackground;
    }
}

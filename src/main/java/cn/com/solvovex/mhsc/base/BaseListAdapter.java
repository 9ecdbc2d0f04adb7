/*
 * Base ListView adapter that inflates one layout per row, keeps a typed holder in each row view's
 * tag, and hands every row to subclass bind hooks. Subclasses supply the layout id and the holder
 * factory, the adapter handles view reuse, and a null item list counts as empty.
 */
package cn.com.solvovex.mhsc.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public abstract class BaseListAdapter<T extends JsonBean, H extends BaseViewHolder2> extends BaseAdapter {

    protected List<T> items;

    protected LayoutInflater inflater;

    protected BaseActivity activity;

    public BaseListAdapter(BaseActivity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items == null || items.size() == 0)
            return null;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), parent, false);
        }
        // A recycled row already carries its holder in the tag, so the holder is created, and
        // AutoUtils scaling applied, only once per inflated view.
        H holder = (H) convertView.getTag();
        if (holder == null) {
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        bindItem(holder, items.get(position), position);
        return convertView;
    }

    protected abstract int getLayoutId();
    protected abstract H createViewHolder(View convertView);
    /**
     * Subclasses fill a row by overriding one of bindItem, bindViewHolder, bindData or bindHolder.
     */
    protected void bindItem(H holder, T itemData, int position) {
        // All three hooks run in this order on every bind, so overriding more than one runs each
        // of them.
        bindViewHolder(holder, itemData, position);
        bindData(holder, itemData, position);
        bindHolder(holder, itemData, position);
    }

    protected void bindViewHolder(H holder, T itemData, int position) {
    }

    protected void bindData(H holder, T itemData, int position) {
    }

    protected void bindHolder(H holder, T itemData, int position) {
    }
}

/*
 * Base ListView adapter that turns one layout resource and a per-row holder into rows, so
 * subclasses only supply the three abstract hooks. getView inflates a row when none is recycled.
 * The first time it sees a row, it builds a holder and caches it on the row's plain tag. It then
 * hands the holder, the list element and the position to bindViewHolder. Because the holder lives
 * on the tag, a reused row skips both holder creation and AutoUtils scaling.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * <h1>BindingListAdapter</h1>
 * <p>可以绑定数据的 ListView 适配器</p>
 * <p>注意：初次创建视图和复用不同于以往的做法，这里使用了setTag的方法来设置视图，
 * 所以如果为ListView设置setTag方法将会影响到此方法的工作，如要使用setTag必须只用key的方式</p>
 *
 * @param <T> 数据类型
 */
public abstract class BindingListAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected LayoutInflater inflater;
    public BindingListAdapter(BaseActivity activity, List<T> data){
        this.items = data;
        inflater = LayoutInflater.from(activity);
    }
    /**
     * 返回数据的总量
     *
     * @return 数量
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 获取某一位置的数据
     *
     * @param position 位置
     * @return 数据
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * 获取数据的 ID
     *
     * @param position 位置
     * @return ID
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取视图
     *
     * @param position    位置
     * @param convertView 复用视图
     * @param parent      父容器
     * @return 填入数据后的视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 如果没有可以复用的视图 就加载一个布局出来
        if (convertView == null){
            convertView = inflater.inflate(getLayoutRes(), parent, false);
        }
        // The tag is the only place the holder is kept, so a null tag marks a row this adapter has
        // not prepared yet.
        AdapterHolder holder = (AdapterHolder) convertView.getTag();
        if (holder == null) {
            //没有holder，create一个，并且设置，并且AutoUtils.autoSize(convertView)
            holder = createViewHolder(convertView);
            convertView.setTag(holder);

            // Scaling runs once per prepared row, together with holder creation, so recycled rows
            // are not scaled again.
            AutoUtils.autoSize(convertView);
        }

        // 数据绑定
        bindViewHolder(holder, items.get(position), position);

        return convertView;
    }

    protected abstract BindingListAdapter<T>.AdapterHolder createViewHolder(View itemView);
    protected abstract void bindViewHolder(BindingListAdapter<T>.AdapterHolder holder, T item, int position);

    protected abstract int getLayoutRes();

    /**
     * 填充数据的类
     */
    public abstract class AdapterHolder {

        /**
         * AdapterHolder is an inner, non-static class, so every subclass instance is tied to an
         * adapter instance and is created inside it.
         */
        protected AdapterHolder() {

        }
    }

}

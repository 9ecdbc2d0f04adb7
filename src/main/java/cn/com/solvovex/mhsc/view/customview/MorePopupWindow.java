/*
 * Pop-up list of text options that opens below an anchor view, near the right edge of the screen.
 * Options are collected with addItem, which marks the data as changed. showAtAnchor rebuilds the
 * list adapter only when that mark is set, measures the anchor on screen and shows the window.
 * Tapping a row dismisses the window and reports the row's text and position to the listener set
 * with setItemOnClickListener.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

import java.util.ArrayList;

/**
 * 更多列表选择窗口
 */
public class MorePopupWindow extends PopupWindow {

    private Context context;
    /**
     * Read once in the constructor, so it keeps the pixel width the screen had at creation.
     */
    private int screenWidth;
    private ArrayList<String> items;
    private Rect anchorRect;
    private final int[] location;
    private int gravity;
    /**
     * Set by addItem and cleared by bindAdapter, so a new adapter is built only on the first show
     * after the items change.
     */
    private boolean dataChanged;
    private ListView listView;
    private OnItemSelectedListener listener;

    public MorePopupWindow(Context context) {
        this(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public MorePopupWindow(Context context, int width, int height) {
        items = new ArrayList<>();
        anchorRect = new Rect();
        location = new int[2];
        gravity = Gravity.NO_GRAVITY;

        this.context = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;

        setWidth(width);
        setHeight(height);
        // A background is set so that the outside-touch dismissal enabled above can take effect.
        setBackgroundDrawable(new BitmapDrawable());

        setContentView(LayoutInflater.from(this.context).inflate(R.layout.more_popup, null));

        bindItemClick();

    }

    private void bindItemClick() {
        this.listView = (ListView) getContentView().findViewById(R.id.title_list);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The window closes before the callback runs; position indexes straight into
                // items, which also feed the adapter.
                dismiss();

                if (listener != null) {
                    listener.onItemSelected(items.get(position), position);
                }

            }
        });
    }

    private void bindAdapter() {
        // Cleared before a new anonymous adapter replaces the old one, so added items appear
        // without any notify call.
        dataChanged = false;
        this.listView.setAdapter(new BaseAdapter() {
            public int getCount() {
                return items.size();
            }

            public Object getItem(int position) {
                return items.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;

                if (convertView == null) {
                    holder = new ViewHolder();

                    convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_more, null);
                    holder.label = (TextView) convertView.findViewById(R.id.title);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                String text = items.get(position);

                holder.label.setText(text);

                return convertView;
            }
        });
    }

    public void addItem(String item) {
        // Null items are dropped without marking a change; duplicates are kept as separate rows.
        if (item != null) {
            this.items.add(item);
            this.dataChanged = true;
        }
    }

    public void showAtAnchor(View view) {
        view.getLocationOnScreen(this.location);

        // Only the bottom edge of this rectangle is used below, as the y offset in screen
        // coordinates.
        this.anchorRect.set(this.location[0], this.location[1], this.location[0] + view.getWidth(), this.location[1] + view.getHeight());

        if (this.dataChanged) {
            bindAdapter();
        }

        // With NO_GRAVITY the offsets count from the screen's top-left. x = screenWidth - 34 -
        // width/2, so a 1080-pixel screen and a 400-pixel width give 846. With the default
        // WRAP_CONTENT width, getWidth() returns -2 and x becomes screenWidth - 33.
        showAtLocation(view, gravity, screenWidth - 34 - getWidth() / 2, this.anchorRect.bottom);
    }

    class ViewHolder {
        TextView label;
    }

    public static abstract interface OnItemSelectedListener {
        /**
         * Receives the tapped row's text and its zero-based position.
         */
        public abstract void onItemSelected(String item, int position);
    }


    /**
     * 设置item选择的监听器
     */
    public void setItemOnClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}

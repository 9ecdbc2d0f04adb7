/*
 * Pop-up list of text options shown near the left edge of the screen, just below an anchor view.
 * addItem collects options and marks the data as changed. showAtAnchor rebuilds the adapter only
 * when that mark is set, reads the anchor's screen position and shows the window at a fixed offset
 * from it. A tapped row closes the window and is reported as text and position to the listener
 * from setItemOnClickListener.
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

public class SearchPopupWindow extends PopupWindow {

    private Context context;
    private ArrayList<String> items;
    private Rect anchorRect;
    private final int[] location;
    private int gravity;
    /**
     * Set by addItem and cleared by bindAdapter, so the adapter is rebuilt only on the first show
     * after the items change.
     */
    private boolean dataChanged;
    private ListView listView;
    private OnItemSelectedListener listener;

    public SearchPopupWindow(Context context) {
        this(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public SearchPopupWindow(Context context, int width, int height) {
        items = new ArrayList<>();
        anchorRect = new Rect();
        location = new int[2];
        gravity = Gravity.NO_GRAVITY;

        this.context = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;

        setWidth(width);
        setHeight(height);
        // A background is set so that the outside-touch dismissal enabled above can take effect.
        setBackgroundDrawable(new BitmapDrawable());

        setContentView(LayoutInflater.from(this.context).inflate(R.layout.search_popup, null));

        bindItemClick();

    }

    private void bindItemClick() {
        this.listView = (ListView) getContentView().findViewById(R.id.title_list);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The window closes before the listener runs; position indexes straight into
                // items, the same list the adapter reads.
                dismiss();

                if (listener != null) {
                    listener.onItemSelected(items.get(position), position);
                }

            }
        });
    }

    private void bindAdapter() {
        // Cleared before a new anonymous adapter replaces the old one, so new items appear without
        // any notify call.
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

                    // Rows come from pop_list_item, whose TextView with id title gets the label.
                    convertView = LayoutInflater.from(context).inflate(R.layout.pop_list_item, null);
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
        // Null items are ignored and leave the change mark as it is; duplicates become separate
        // rows.
        if (item != null) {
            this.items.add(item);
            this.dataChanged = true;
        }
    }

    public void showAtAnchor(View view) {
        view.getLocationOnScreen(this.location);

        this.anchorRect.set(this.location[0], this.location[1], this.location[0] + view.getWidth(), this.location[1] + view.getHeight());

        if (this.dataChanged) {
            bindAdapter();
        }

        // x is fixed at 34 pixels from the screen's left and y sits 40 pixels below the anchor's
        // bottom, so an anchor ending at 200 puts the window's top at 240; the window width does
        // not affect the position.
        showAtLocation(view, gravity, 34, this.anchorRect.bottom + 40);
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

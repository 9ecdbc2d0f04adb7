/*
 * Shows a list of choices in a dialog and reports which row was tapped. Builder.setItems stores
 * the labels and a callback. create() inflates activity_relation_dialog, binds a ListAdapter2 over
 * the labels and, on a tap, calls the callback with the row position and dismisses the dialog.
 * ListAdapter2 inflates item_relation_dialog rows, reuses them through a holder kept in the view
 * tag, and shows a divider above every row except the first.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

/**
 * 关系dialog
 */
public class ListDialog extends Dialog {
    public ListDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        private DialogInterface.OnClickListener listener;
        private CharSequence[] items;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The adapter keeps the array it is given and reads entries from it at draw time.
         */
        private void bindAdapter(Context context, ListView listView, CharSequence[] items) {
            ListAdapter2 adapter2 = new ListAdapter2(context, items);
            listView.setAdapter(adapter2);
        }

        public ListDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ListDialog dialog = new ListDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.activity_relation_dialog, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ListView mListView = layout.findViewById(R.id.mListView);
            // With a null or empty array the list keeps the visibility set by the layout and gets
            // no adapter or click handler.
            if (items != null && items.length > 0) {
                mListView.setVisibility(View.VISIBLE);
                bindAdapter(context, mListView, items);
                if (listener != null) {
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The row position is passed as which, so 0 means the first label in
                            // items.
                            listener.onClick(dialog, position);
                            dialog.dismiss();
                        }
                    });
                }
            }

            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Both values are read only in create(), so this must be called before it; a null listener
         * still shows the list, but taps then do nothing.
         */
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        /**
         * Non-static inner class of Builder, so each adapter keeps a reference to the Builder that
         * made it.
         */
        public class ListAdapter2 extends BaseAdapter {
            private Context context;

            private CharSequence[] items;

            private class ItemViewHolder {
                TextView title;
                View divider;
            }

            public ListAdapter2(Context context, CharSequence[] items) {
                this.context = context;
                this.items = items;
            }

            @Override
            public int getCount() {
                return items == null ? 0 : items.length;
            }

            @Override
            public Object getItem(int position) {
                // Returns null when no array is set; getCount is 0 in that case, so the list asks
                // for no positions.
                return items == null ? null : items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @SuppressLint("InflateParams")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ItemViewHolder holder = null;

                // A recycled row already carries its holder as its tag, so the findViewById
                // lookups run once per inflated row.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_relation_dialog, null);

                    holder = new ItemViewHolder();

                    holder.title = convertView.findViewById(R.id.item);
                    holder.divider = convertView.findViewById(R.id.devide_line);

                    convertView.setTag(holder);
                } else {
                    holder = (ItemViewHolder) convertView.getTag();
                }
                // The cast means each entry is expected to be a String; any other CharSequence
                // type fails here.
                String title = (String) getItem(position);

                // Hiding the divider on row 0 leaves dividers only between rows, so three items
                // give two visible dividers.
                holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

                if (!TextUtils.isEmpty(title)) {
                    holder.title.setText(title);
                } else {
                    // Clearing the text stops a recycled row from keeping the label of the row it
                    // showed before.
                    holder.title.setText("");
                }

                return convertView;
            }
        }
    }
}

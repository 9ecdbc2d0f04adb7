/*
 * Wraps a modal ListPopupWindow as a chainable chooser. Callers set the anchor, items, width,
 * gravity, prompt and starting selection, then call show or showWithAdapter. A tap passes the item
 * at that position in the items list, plus the position, to the listener and closes the popup.
 * Anchor, width and gravity go to the window at once; the other settings reach it only when
 * showWithAdapter runs.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.callback.KeyedItem;

import java.util.ArrayList;
import java.util.List;

public class ListPopupChooser<KV extends KeyedItem>
{

    protected List<KV> items = new ArrayList<>();
    private ListPopupWindow popupWindow;
    private ItemClickListener<KV> itemListener;
    private int promptPosition = -1;
    private int selectedIndex;
    protected Context context;

    {
        selectedIndex = 0;
    }

    public ListPopupChooser(Context context)
    {
        this.context = context;
        popupWindow = new ListPopupWindow(context);
    }

    public ListPopupChooser<KV> setAnchorView(View anchorView)
    {
        if (null != anchorView)
        {
            popupWindow.setAnchorView(anchorView);
        }
        return this;
    }

    public ListPopupChooser<KV> setItems(List<KV> items)
    {
        // The list is cleared first, so passing null leaves the chooser empty. The caller's
        // entries are added into this chooser's own list.
        this.items.clear();
        if (items != null)
        {
            this.items.addAll(items);
        }
        return this;
    }

    public ListPopupChooser<KV> setItemListener(ItemClickListener<KV> listener)
    {
        this.itemListener = listener;
        return this;
    }

    public ListPopupChooser<KV> setDropDownGravity(int gravity)
    {
        popupWindow.setDropDownGravity(gravity);
        return this;
    }

    public ListPopupChooser<KV> setSelectedIndex(int index)
    {
        // Negative indexes are clamped to 0 here. The upper bound is applied in showWithAdapter,
        // once the item count is known.
        selectedIndex = index > 0 ? index : 0;
        return this;
    }

    public ListPopupChooser<KV> setPromptPosition(int position)
    {
        this.promptPosition = position;
        return this;
    }

    public ListPopupChooser<KV> setWidth(int width)
    {
        popupWindow.setWidth(width);
        return this;
    }

    public ListPopupChooser<KV> setWidthMatchParent()
    {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    public ListPopupChooser<KV> setWidthWrapContent()
    {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show()
    {
        ArrayAdapter<KV> adapter = new ArrayAdapter<KV>(context, R.layout.item_chooser, android.R.id.text1, items);
        showWithAdapter(adapter);
    }

    public void showWithAdapter(ListAdapter adapter)
    {
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (itemListener != null)
                {
                    // The position indexes this chooser's items, so an adapter given to
                    // showWithAdapter must list them in the same order.
                    itemListener.onItemCLick(items.get(position), position);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setModal(true);
        // The default of -1 leaves the window's own prompt position unchanged.
        if (promptPosition >= 0)
        {
            popupWindow.setPromptPosition(promptPosition);
        }
        popupWindow.show();
        int count = adapter.getCount();
        // ListPopupWindow only accepts a selection while showing, so this call must follow show.
        // An index past the end selects the last row: 7 with 5 rows gives 4.
        popupWindow.setSelection(selectedIndex >= count ? count - 1 : selectedIndex);
    }
}

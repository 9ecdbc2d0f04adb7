/*
 * Turns a list of CityItem objects, already in letter order, into rows that show a letter header
 * only above the first row of each letter, and answers letter-to-position lookups for Sidebar.
 * Every letter comes from letterOf: the upper-cased first character of the item's initials, or '#'
 * when they are null or empty. A section is identified by that character's code, not by an index
 * into getSections.
 */
package cn.com.solvovex.mhsc.view.customview.city.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.city.bean.CityItem;

import java.util.List;

/**
 * 按首字母排好序的城市列表；首字母变化处显示字母标题，供Sidebar按字母定位。
 */
public class CityAdapter extends ArrayAdapter<CityItem> implements SectionIndexer {
    /**
     * Layout inflated for new rows; it must contain txt_header and txt_name, which getView uses
     * without null checks.
     */
    private final int resource;

    public CityAdapter(Context context, int resource, List<CityItem> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        CityItem item = getItem(position);
        TextView headerTxt = view.findViewById(R.id.txt_header);
        TextView nameTxt = view.findViewById(R.id.txt_name);
        String header = letterOf(item);
        // A header shows where the letter changes from the previous row: Baoding(B), Beijing(B),
        // Changsha(C) gives headers at positions 0 and 2. Visibility is set on every call, so a
        // recycled row never keeps an old header state.
        boolean first = position == 0 || !header.equals(letterOf(getItem(position - 1)));
        headerTxt.setVisibility(first ? View.VISIBLE : View.GONE);
        headerTxt.setText(header);
        nameTxt.setText(item.getCityName());
        return view;
    }

    private static String letterOf(CityItem item) {
        String headers = item.getCityHeaders();
        // For example "bj" gives "B", and null or "" gives "#".
        return headers == null || headers.isEmpty() ? "#" : headers.substring(0, 1).toUpperCase();
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * 第一个以该字母开头的城市的位置，没有时为-1
     */
    @Override
    public int getPositionForSection(int section) {
        // Scans linearly from the top, so the first row with the letter wins. With the rows above,
        // section 'C' (67) returns 2. A letter no row has returns -1, which callers must check.
        for (int i = 0; i < getCount(); i++) {
            if (letterOf(getItem(i)).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the letter's character code, such as 66 for a 'B' row, which is the same
        // convention getPositionForSection accepts.
        return letterOf(getItem(position)).charAt(0);
    }
}

// Stand-in for the table list adapter of package app.ui.widget.list.adapter.table, a library that
// no registry serves (not identified): draws each row object as a table row, one cell per text
// field in declaration order. The first row is the header; fields it leaves empty are no columns.
package app.ui.widget.list.adapter.table;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class CameraController extends BaseAdapter {
    private final Context context;
    private final List<?> rows;

    public CameraController(Context context, List<?> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The text fields the header row fills, in declaration order. */
    private List<Field> columns() {
        List<Field> columns = new ArrayList<>();
        if (rows.isEmpty() || rows.get(0) == null) return columns;
        Object header = rows.get(0);
        for (Field field : header.getClass().getDeclaredFields()) {
            if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            if (text(field, header) != null) columns.add(field);
        }
        return columns;
    }

    private static String text(Field field, Object row) {
        try {
            return (String) field.get(row);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List<Field> columns = columns();
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : new LinearLayout(context);
        row.removeAllViews();
        row.setBackgroundColor(position == 0 ? 0xFFEEEEEE : Color.WHITE);
        Object item = rows.get(position);
        for (Field field : columns) {
            TextView cell = new TextView(context);
            String value = item == null ? null : text(field, item);
            cell.setText(value == null ? "" : value);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.DKGRAY);
            cell.setPadding(4, 16, 4, 16);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }
}

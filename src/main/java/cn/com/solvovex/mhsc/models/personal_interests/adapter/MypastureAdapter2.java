/*
 * Turns a list of MypastureBase records into rows of a six-column table, where each record's type
 * code picks both the row layout and which of its fields fill the cells. getView reuses a recycled
 * row only when its cached ItemViewHolder was built for the same type; otherwise createItemView
 * inflates a layout for that type, falling back to the layout given through setDefaultLayoutId.
 * Each bind restores default colors, blank text and non-clickable cells, makes one cell an
 * underlined link for types 1061, 1062, 1071 and 1081, and then lets bindData write the fields.
 * Tapping a link posts that row's record to the Handler given through setHandler.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBase;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.DebugLog;

import java.util.List;

/**
 * Rows are built and bound entirely here; the items list, the optional default layout and the
 * optional handler are the only state shared across rows.
 */
public class MypastureAdapter2 extends BaseAdapter {
    /**
     * Rows read this list by index on every getView, bindData and link tap; it is held by
     * reference, so changes the caller makes show on the next rebind, and a null list reads as
     * empty through getCount.
     */
    private List<MypastureBase> items;
    private Context mContext;
    /**
     * Receives the tapped row's record from the link cells; it stays null until setHandler is
     * called, and the click listeners send through it without a null check.
     */
    private Handler mHandler;
    /**
     * Layout for type codes that createItemView does not list; zero, the field's initial value,
     * means no fallback, and createItemView then returns null.
     */
    private int mLayoutId;

    /**
     * Per-view cache of the six text cells and the six view_1..view_6 views, stored as the row
     * view's tag so findViewById runs only once per inflated view.
     */
    class ItemViewHolder {
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        TextView text5;
        TextView text6;
        View view1;
        View view2;
        View view3;
        View view4;
        View view5;
        View view6;
        /**
         * Type code the view was inflated for, kept as the string "" + type so a null type is
         * stored as "null"; getView compares it with the next row's type to decide whether the
         * view can be reused.
         */
        String type;
    }

    /**
     * Neither the default layout nor the handler is set here; call setDefaultLayoutId and
     * setHandler afterwards when rows of unlisted types or link cells are expected.
     */
    public MypastureAdapter2(Context context, List<MypastureBase> items) {
        mContext = context;
        this.items = items;
    }

    /**
     * Inflates a fresh row for one type code without attaching it to parent (attachToRoot false),
     * so the ListView adds it itself. Several codes share a layout: item_mypasture_gs_jfmx3710
     * serves 1011, 1021, 1031, 1042, 1052, 1061, 1062 and 1071, and item_mypasture_yl_zdhz serves
     * 1013, 1023, 1033, 1041, 1043, 1051, 1053 and 1054. The position argument does not affect the
     * result.
     */
    private View createItemView(ViewGroup parent, String type, int position) {
        View convertView = null;
        // Prefixing "" turns a null type into the string "null", which matches no case and lands
        // in default; switching directly on a null String would throw NullPointerException.
        switch ("" + type) {
            case "1011":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1012":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_jfmx, parent, false);
                break;
            case "1013":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1014":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz3701, parent, false);
                break;
            case "1021":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1022":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_jfmx, parent, false);
                break;
            case "1023":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1024":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz3701, parent, false);
                break;
            case "1031":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1032":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_jfmx, parent, false);
                break;
            case "1033":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1034":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_dyff3701, parent, false);
                break;

            case "1041":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1042":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1043":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1044":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz3701, parent, false);
                break;
            case "1051":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1052":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1053":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1054":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1062":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1061":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1071":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1072":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz3701, parent, false);
                break;

            case "1073":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_zdhz3701, parent, false);
                break;
            case "1081":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_jmyl, parent, false);
                break;
            case "1082":
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mypasture_yl_dyff3701, parent, false);
                break;
            // Any other code, including 1063, which bindData handles but which has no case here,
            // uses mLayoutId. With mLayoutId still 0 the result is null and getView calls getTag
            // on it, so rows of such types require a nonzero setDefaultLayoutId first.
            default:
                if (mLayoutId != 0) {
                    convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
                }
                break;
        }
        return convertView;
    }

    /**
     * Writes one row's fields into text1..text6 according to type. Each field is written only when
     * its getter is non-null; getView has already cleared all six cells, so a null field shows
     * blank. Each case blanks the columns it does not use. A null type is switched on as the
     * string "null" and goes to the default branch.
     */
    public void bindData(ItemViewHolder holder, String type, int position) {
        // Scratch value for a formatted or joined field before it is written to a cell; each case
        // assigns it before reading it.
        String str_value;
        items.get(position).getGrylhz();
        // The record for this row; position comes straight from getView, so it must lie within
        // 0..getCount()-1 or List.get throws IndexOutOfBoundsException.
        MypastureBase grylhzBeanX = items.get(position);
        // Same null-to-"null" conversion as in createItemView, so a null type reaches default and
        // all six cells are blanked.
        switch ("" + type) {
            // Codes 1011, 1021 and 1031 bind identically: cell 1 joins getMinny() and getMaxny()
            // with a hyphen, so 3 and 7 give "3-7", and it stays blank unless both are non-null;
            // cells 2 to 4 take getDwjfe(), getGrjfe() and getJfys() in their "" + value string
            // form.
            case "1011":
                if (grylhzBeanX.getMinny() != null && grylhzBeanX.getMaxny() != null) {
                    str_value = grylhzBeanX.getMinny() + "-" + grylhzBeanX.getMaxny();
                    holder.text1.setText(str_value);
                }
                if (grylhzBeanX.getDwjfe() != null) {
                    holder.text2.setText("" + grylhzBeanX.getDwjfe());
                }
                if (grylhzBeanX.getGrjfe() != null) {
                    holder.text3.setText("" + grylhzBeanX.getGrjfe());
                }
                if (grylhzBeanX.getJfys() != null) {
                    holder.text4.setText("" + grylhzBeanX.getJfys());
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // Codes 1012 and 1032 fill five cells and differ only in cell 1: 1012 shows getNy()
            // and 1032 shows getJfny(); cells 2 to 5 are getGrjfjs(), getDwjfe(), getGrjfe() and
            // getJbrq().
            case "1012":
                if (grylhzBeanX.getNy() != null) {
                    holder.text1.setText("" + grylhzBeanX.getNy());
                }
                if (grylhzBeanX.getGrjfjs() != null) {
                    holder.text2.setText("" + grylhzBeanX.getGrjfjs());
                }
                if (grylhzBeanX.getDwjfe() != null) {
                    holder.text3.setText("" + grylhzBeanX.getDwjfe());
                }
                if (grylhzBeanX.getGrjfe() != null) {
                    holder.text4.setText("" + grylhzBeanX.getGrjfe());
                }
                if (grylhzBeanX.getJbrq() != null) {
                    holder.text5.setText("" + grylhzBeanX.getJbrq());
                }
                holder.text6.setText("");
                break;
            // Codes 1013, 1023, 1033, 1043 and 1053 bind the same three fields, getQsrq(),
            // getZzrq() and getZdsc(), into cells 1 to 3 as raw strings, with no date
            // normalization.
            case "1013":
                if (grylhzBeanX.getQsrq() != null) {
                    holder.text1.setText("" + grylhzBeanX.getQsrq());
                }
                if (grylhzBeanX.getZzrq() != null) {
                    holder.text2.setText("" + grylhzBeanX.getZzrq());
                }
                if (grylhzBeanX.getZdsc() != null) {
                    holder.text3.setText("" + grylhzBeanX.getZdsc());
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;

            // Codes 1014, 1024 and 1044 give text to only two cells: getFfny() through
            // AppDateUtils.normalizeDate in cell 1 and getFfje() through
            // MoneyFormatter.formatMoneyOrZero in cell 2.
            case "1014":
                if (grylhzBeanX.getFfny() != null) {
                    str_value = AppDateUtils.normalizeDate(grylhzBeanX.getFfny());
                    holder.text1.setText("" + str_value);
                }
                if (grylhzBeanX.getFfje() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getFfje());
                    holder.text2.setText("" + str_value);
                }
                if (grylhzBeanX.getZdsc() != null) {
                    holder.text3.setText("");
                }

                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;

            case "1021":
                if (grylhzBeanX.getMinny() != null && grylhzBeanX.getMaxny() != null) {
                    str_value = grylhzBeanX.getMinny() + "-" + grylhzBeanX.getMaxny();
                    holder.text1.setText(str_value);
                }
                if (grylhzBeanX.getDwjfe() != null) {
                    holder.text2.setText("" + grylhzBeanX.getDwjfe());
                }
                if (grylhzBeanX.getGrjfe() != null) {
                    holder.text3.setText("" + grylhzBeanX.getGrjfe());
                }
                if (grylhzBeanX.getJfys() != null) {
                    holder.text4.setText("" + grylhzBeanX.getJfys());
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // Code 1022 differs from 1012 in the getters for cells 1, 2 and 5: getJfny(),
            // getJfjs() and getFsrq() take the places of getNy(), getGrjfjs() and getJbrq().
            case "1022":
                if (grylhzBeanX.getJfny() != null) {
                    holder.text1.setText("" + grylhzBeanX.getJfny());
                }
                if (grylhzBeanX.getJfjs() != null) {
                    holder.text2.setText("" + grylhzBeanX.getJfjs());
                }
                if (grylhzBeanX.getDwjfe() != null) {
                    holder.text3.setText("" + grylhzBeanX.getDwjfe());
                }
                if (grylhzBeanX.getGrjfe() != null) {
                    holder.text4.setText("" + grylhzBeanX.getGrjfe());
                }
                if (grylhzBeanX.getFsrq() != null) {
                    holder.text5.setText("" + grylhzBeanX.getFsrq());
                }
                holder.text6.setText("");
                break;
            case "1023":
                if (grylhzBeanX.getQsrq() != null) {
                    holder.text1.setText("" + grylhzBeanX.getQsrq());
                }
                if (grylhzBeanX.getZzrq() != null) {
                    holder.text2.setText("" + grylhzBeanX.getZzrq());
                }
                if (grylhzBeanX.getZdsc() != null) {
                    holder.text3.setText("" + grylhzBeanX.getZdsc());
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;

            case "1024":
                if (grylhzBeanX.getFfny() != null) {
                    str_value = AppDateUtils.normalizeDate(grylhzBeanX.getFfny());
                    holder.text1.setText("" + str_value);
                }
                if (grylhzBeanX.getFfje() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getFfje());
                    holder.text2.setText("" + str_value);
                }
                if (grylhzBeanX.getZdsc() != null) {
                    holder.text3.setText("");
                }

                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;

            case "1031":
                if (grylhzBeanX.getMinny() != null && grylhzBeanX.getMaxny() != null) {
                    str_value = grylhzBeanX.getMinny() + "-" + grylhzBeanX.getMaxny();
                    holder.text1.setText(str_value);
                }
                if (grylhzBeanX.getDwjfe() != null) {
                    holder.text2.setText("" + grylhzBeanX.getDwjfe());
                }
                if (grylhzBeanX.getGrjfe() != null) {
                    holder.text3.setText("" + grylhzBeanX.getGrjfe());
                }
                if (grylhzBeanX.getJfys() != null) {
                    holder.text4.setText("" + grylhzBeanX.getJfys());
                }

                holder.text5.setText("");
                holder.text6.setText("");
                break;
            case "1032":
                if (grylhzBeanX.getJfny() != null) {
                    holder.text1.setText("" + grylhzBeanX.getJfny());
                }
                if (grylhzBeanX.getGrjfjs() != null) {
                    holder.text2.setText("" + grylhzBeanX.getGrjfjs());
                }
                if (grylhzBeanX.getDwjfe() != null) {
                    holder.text3.setText("" + grylhzBeanX.getDwjfe());
                }
                if (grylhzBeanX.getGrjfe() != null) {
                    holder.text4.setText("" + grylhzBeanX.getGrjfe());
                }
                if (grylhzBeanX.getJbrq() != null) {
                    holder.text5.setText("" + grylhzBeanX.getJbrq());
                }
                holder.text6.setText("");
                break;
            case "1033":
                if (grylhzBeanX.getQsrq() != null) {
                    holder.text1.setText("" + grylhzBeanX.getQsrq());
                }
                if (grylhzBeanX.getZzrq() != null) {
                    holder.text2.setText("" + grylhzBeanX.getZzrq());
                }
                if (grylhzBeanX.getZdsc() != null) {
                    holder.text3.setText("" + grylhzBeanX.getZdsc());
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // Code 1034 and code 1082 can fill all six cells; 1034 needs no trailing blanking
            // because getView has already cleared every cell. Cell 1 is getJssj() normalized as a
            // date, cell 2 is getTclb() as is, and cells 3 to 5 are getZfje(), getBxje() and
            // getFyze() formatted as money.
            case "1034":
                if (grylhzBeanX.getJssj() != null) {
                    str_value = AppDateUtils.normalizeDate(grylhzBeanX.getJssj());
                    holder.text1.setText("" + str_value);
                }
                if (grylhzBeanX.getTclb() != null) {
                    holder.text2.setText("" + grylhzBeanX.getTclb());
                }
                if (grylhzBeanX.getZfje() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getZfje());
                    holder.text3.setText("" + str_value);
                }
                if (grylhzBeanX.getBxje() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getBxje());
                    holder.text4.setText("" + str_value);
                }
                if (grylhzBeanX.getFyze() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getFyze());
                    holder.text5.setText("" + str_value);
                }
                // Like the columns above, this one is written only when the value is non-null.
                if (grylhzBeanX.getYymc() != null) {
                    holder.text6.setText("" + grylhzBeanX.getYymc());
                }
                break;
            // Codes 1041 and 1051 build cell 1 from getMinny() and getMaxny() in the same way as
            // 1011, so it gets text only when both are non-null.
            case "1041":
                if (grylhzBeanX.getMinny() != null && grylhzBeanX.getMaxny() != null) {
                    str_value = grylhzBeanX.getMinny() + "-" + grylhzBeanX.getMaxny();
                    holder.text1.setText(str_value);
                }
                if (grylhzBeanX.getDwjfe() != null) {
                    holder.text2.setText("" + grylhzBeanX.getDwjfe());
                }
                if (grylhzBeanX.getJfys() != null) {
                    holder.text3.setText("" + grylhzBeanX.getJfys());
                }
                if (grylhzBeanX.getJfys() != null) {
                    holder.text4.setText("" + grylhzBeanX.getJfys());
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // Codes 1042 and 1052 give text to cells 1 to 4 from getJfny(), getJfjs(), getDwjfe()
            // and getFsrq(); cell 5 and cell 6 stay blank.
            case "1042":
                if (grylhzBeanX.getJfny() != null) {
                    holder.text1.setText("" + grylhzBeanX.getJfny());
                }
                if (grylhzBeanX.getJfjs() != null) {
                    holder.text2.setText("" + grylhzBeanX.getJfjs());
                }
                if (grylhzBeanX.getDwjfe() != null) {
                    holder.text3.setText("" + grylhzBeanX.getDwjfe());
                }
                if (grylhzBeanX.getFsrq() != null) {
                    str_value = grylhzBeanX.getFsrq();
                    // Writes the raw getFsrq() value to the debug log under the Debug_adapter tag
                    // before showing it; 1052 shows the same field without logging.
                    DebugLog.logDebug("Debug_adapter", "--->工伤日期:" + str_value);
                    holder.text4.setText("" + str_value);
                }

                if (grylhzBeanX.getFsrq() != null) {
                    holder.text5.setText("");
                }
                holder.text6.setText("");
                break;
            case "1043":
                if (grylhzBeanX.getQsrq() != null) {
                    holder.text1.setText("" + grylhzBeanX.getQsrq());
                }
                if (grylhzBeanX.getZzrq() != null) {
                    holder.text2.setText("" + grylhzBeanX.getZzrq());
                }
                if (grylhzBeanX.getZdsc() != null) {
                    holder.text3.setText("" + grylhzBeanX.getZdsc());
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;

            case "1044":
                if (grylhzBeanX.getFfny() != null) {
                    str_value = AppDateUtils.normalizeDate(grylhzBeanX.getFfny());
                    holder.text1.setText("" + str_value);
                }
                if (grylhzBeanX.getFfje() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getFfje());
                    holder.text2.setText("" + str_value);
                }
                if (grylhzBeanX.getZdsc() != null) {
                    holder.text3.setText("");
                }

                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;

            case "1051":
                if (grylhzBeanX.getMinny() != null && grylhzBeanX.getMaxny() != null) {
                    str_value = grylhzBeanX.getMinny() + "-" + grylhzBeanX.getMaxny();
                    holder.text1.setText(str_value);
                }
                if (grylhzBeanX.getDwjfe() != null) {
                    holder.text2.setText("" + grylhzBeanX.getDwjfe());
                }
                if (grylhzBeanX.getJfys() != null) {
                    holder.text3.setText("" + grylhzBeanX.getJfys());
                }
                if (grylhzBeanX.getJfys() != null) {
                    holder.text4.setText("" + grylhzBeanX.getJfys());
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;

            case "1052":
                if (grylhzBeanX.getJfny() != null) {
                    holder.text1.setText("" + grylhzBeanX.getJfny());
                }
                if (grylhzBeanX.getJfjs() != null) {
                    holder.text2.setText("" + grylhzBeanX.getJfjs());
                }
                if (grylhzBeanX.getDwjfe() != null) {
                    holder.text3.setText("" + grylhzBeanX.getDwjfe());
                }
                if (grylhzBeanX.getFsrq() != null) {
                    holder.text4.setText("" + grylhzBeanX.getFsrq());
                }

                if (grylhzBeanX.getFsrq() != null) {
                    holder.text5.setText("");
                }
                holder.text6.setText("");
                break;
            case "1053":
                if (grylhzBeanX.getQsrq() != null) {
                    holder.text1.setText("" + grylhzBeanX.getQsrq());
                }
                if (grylhzBeanX.getZzrq() != null) {
                    holder.text2.setText("" + grylhzBeanX.getZzrq());
                }
                if (grylhzBeanX.getZdsc() != null) {
                    holder.text3.setText("" + grylhzBeanX.getZdsc());
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;

            // Code 1054 is inflated from the same layout as 1013 but binds a normalized getFfny()
            // in cell 1 and two money amounts, getSyjt() and getSyylf(), in cells 2 and 3.
            case "1054":
                if (grylhzBeanX.getFfny() != null) {
                    str_value = AppDateUtils.normalizeDate(grylhzBeanX.getFfny());
                    holder.text1.setText("" + str_value);
                }
                if (grylhzBeanX.getSyjt() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getSyjt());
                    holder.text2.setText("" + str_value);
                }
                if (grylhzBeanX.getSyylf() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getSyylf());
                    holder.text3.setText("" + str_value);
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // Codes 1062 and 1071 bind identically: cell 1 joins getQsnf() and getZznf() with a
            // hyphen, cell 2 is getJfrq() normalized as a date, cell 3 is the money-formatted
            // getZje(), which getView turns into the tappable link for these codes, and cell 4 is
            // getSblbmc().
            case "1062":
                if (grylhzBeanX.getQsnf() != null && grylhzBeanX.getZznf() != null) {
                    str_value = grylhzBeanX.getQsnf() + "-" + grylhzBeanX.getZznf();
                    holder.text1.setText(str_value);
                }
                if (grylhzBeanX.getJfrq() != null) {
                    str_value = AppDateUtils.normalizeDate(grylhzBeanX.getJfrq());
                    holder.text2.setText("" + str_value);
                }
                if (grylhzBeanX.getZje() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getZje());
                    holder.text3.setText("" + str_value);
                }
                if (grylhzBeanX.getSblbmc() != null) {
                    str_value = grylhzBeanX.getSblbmc();
                    holder.text4.setText("" + str_value);
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // Code 1061 also has cell 3, the money-formatted getZje(), as its link, but cell 1 is
            // the normalized getFsrq() and cell 2 is the raw getNf().
            case "1061":
                if (grylhzBeanX.getFsrq() != null) {
                    str_value = AppDateUtils.normalizeDate(grylhzBeanX.getFsrq());
                    holder.text1.setText("" + str_value);
                }
                if (grylhzBeanX.getNf() != null) {
                    holder.text2.setText("" + grylhzBeanX.getNf());
                }
                if (grylhzBeanX.getZje() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getZje());
                    holder.text3.setText("" + str_value);
                }
                if (grylhzBeanX.getSblbmc() != null) {
                    holder.text4.setText(grylhzBeanX.getSblbmc());
                }
                if (grylhzBeanX.getFsrq() != null) {
                    holder.text5.setText("");
                }
                holder.text6.setText("");
                break;

            // Code 1063 is bound here but inflated from the default layout, since createItemView
            // has no case for it; unlike 1072 and 1073, its getFfny() is shown without date
            // normalization.
            case "1063":
                if (grylhzBeanX.getFfny() != null) {
                    holder.text1.setText("" + grylhzBeanX.getFfny());
                }
                if (grylhzBeanX.getFfje() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getFfje());
                    holder.text2.setText("" + str_value);
                }
                holder.text3.setText("");
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            case "1071":
                if (grylhzBeanX.getQsnf() != null && grylhzBeanX.getZznf() != null) {
                    str_value = grylhzBeanX.getQsnf() + "-" + grylhzBeanX.getZznf();
                    holder.text1.setText(str_value);
                }
                if (grylhzBeanX.getJfrq() != null) {
                    str_value = AppDateUtils.normalizeDate(grylhzBeanX.getJfrq());
                    holder.text2.setText("" + str_value);
                }
                if (grylhzBeanX.getZje() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getZje());
                    holder.text3.setText("" + str_value);
                }
                if (grylhzBeanX.getSblbmc() != null) {
                    str_value = grylhzBeanX.getSblbmc();
                    holder.text4.setText("" + str_value);
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;

            // Codes 1072 and 1073 show a normalized getFfny() and one money amount in cells 1 and
            // 2; 1072 reads the amount from getJe() and 1073 from getFfje().
            case "1072":
                if (grylhzBeanX.getFfny() != null) {
                    str_value = AppDateUtils.normalizeDate(grylhzBeanX.getFfny());
                    holder.text1.setText("" + str_value);
                }
                if (grylhzBeanX.getJe() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getJe());
                    holder.text2.setText("" + str_value);
                }
                holder.text3.setText("");
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;

            case "1073":
                if (grylhzBeanX.getFfny() != null) {
                    str_value = AppDateUtils.normalizeDate(grylhzBeanX.getFfny());
                    holder.text1.setText("" + str_value);
                }
                if (grylhzBeanX.getFfje() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getFfje());
                    holder.text2.setText("" + str_value);
                }
                holder.text3.setText("");
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // Code 1081 fills five cells, and cell 2, the money-formatted getJfe(), is the one
            // getView turns into the link for this code. Cell 1 joins getQsny() and getZzny() like
            // the other range cells, and cell 5 shows getJfrq() unnormalized, unlike 1062 and
            // 1071.
            case "1081":
                if (grylhzBeanX.getQsny() != null && grylhzBeanX.getZzny() != null) {
                    str_value = grylhzBeanX.getQsny() + "-" + grylhzBeanX.getZzny();
                    holder.text1.setText(str_value);
                }
                if (grylhzBeanX.getJfe() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero(grylhzBeanX.getJfe());
                    holder.text2.setText("" + str_value);
                }
                if (grylhzBeanX.getSblbmc() != null) {
                    str_value = grylhzBeanX.getSblbmc();
                    holder.text3.setText("" + str_value);
                }
                if (grylhzBeanX.getJfrylbmc() != null) {
                    holder.text4.setText("" + grylhzBeanX.getJfrylbmc());
                }
                if (grylhzBeanX.getJfrq() != null) {
                    str_value = grylhzBeanX.getJfrq();
                    holder.text5.setText("" + str_value);
                }
                holder.text6.setText("");
                break;
            // Code 1082 shares the item_mypasture_yl_dyff3701 layout with 1034 and likewise can
            // fill all six cells, ending with getYymc() in cell 6.
            case "1082":
                if (grylhzBeanX.getBrjsrq() != null) {
                    str_value = AppDateUtils.normalizeDate(grylhzBeanX.getBrjsrq());
                    holder.text1.setText("" + str_value);
                }
                if (grylhzBeanX.getYltclbmc() != null) {
                    holder.text2.setText("" + grylhzBeanX.getYltclbmc());
                }
                if (grylhzBeanX.getSjfsfyze() != null) {
                    // Each amount is first turned into a string with "" + value, so whatever type
                    // the getter returns, formatMoneyOrZero receives its string form; for example,
                    // 12.5 arrives as "12.5".
                    str_value = MoneyFormatter.formatMoneyOrZero("" + grylhzBeanX.getSjfsfyze());
                    holder.text3.setText(str_value);
                }
                if (grylhzBeanX.getS() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero("" + grylhzBeanX.getS());
                    holder.text4.setText("" + str_value);
                }
                if (grylhzBeanX.getGrfdje() != null) {
                    str_value = MoneyFormatter.formatMoneyOrZero("" + grylhzBeanX.getGrfdje());
                    holder.text5.setText("" + str_value);
                }
                if (grylhzBeanX.getYymc() != null) {
                    holder.text6.setText("" + grylhzBeanX.getYymc());
                }
                break;


            // Unlisted codes and a null type show an all-blank row; these writes repeat what
            // getView already did.
            default:
                holder.text1.setText("");
                holder.text2.setText("");
                holder.text3.setText("");
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");

                break;
        }


    }


    /**
     * Call this before any link cell is tapped. The listeners read mHandler at tap time, so a
     * later call also takes effect for rows already on screen.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Applies only to views inflated after the call; a row that is already shown keeps its cached
     * layout as long as its type stays the same.
     */
    public void setDefaultLayoutId(int layoutId) {
        mLayoutId = layoutId;
    }


    @Override
    public int getCount() {
        // A null list reads as empty, so the ListView requests no rows and getView, which indexes
        // items directly, is never reached.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the position itself, boxed as an Integer, rather than a
        // record.
        return items != null ? items.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when items are inserted or removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The type decides the layout when a view is inflated. A recycled convertView is reused
        // only if it was inflated for this row's type; otherwise a new view is inflated.
        final String type = items.get(position).getType();
        //缓存view,提高view获取的速度
        if (convertView == null || !("" + type).equals(((ItemViewHolder) convertView.getTag()).type)) {
            convertView = createItemView(parent, type, position);
        }

        // A freshly inflated view has no tag yet, so the holder is built once here and then reused
        // for every later bind of this view.
        ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ItemViewHolder();
            // Every row layout must define all six txt_N ids and all six view_N ids, because the
            // styling below calls into each of them without a null check.
            holder.text1 = (TextView) convertView.findViewById(R.id.txt_1);
            holder.text2 = (TextView) convertView.findViewById(R.id.txt_2);
            holder.text3 = (TextView) convertView.findViewById(R.id.txt_3);
            holder.text4 = (TextView) convertView.findViewById(R.id.txt_4);
            holder.text5 = (TextView) convertView.findViewById(R.id.txt_5);
            holder.text6 = (TextView) convertView.findViewById(R.id.txt_6);
            holder.view1 = convertView.findViewById(R.id.view_1);
            holder.view2 = convertView.findViewById(R.id.view_2);
            holder.view3 = convertView.findViewById(R.id.view_3);
            holder.view4 = convertView.findViewById(R.id.view_4);
            holder.view5 = convertView.findViewById(R.id.view_5);
            holder.view6 = convertView.findViewById(R.id.view_6);
            holder.type = "" + type;
            convertView.setTag(holder);
        }

        // Default colors are restored on every bind because the link branches below recolor text2
        // or text3, and a reused view would otherwise keep the link color.
        holder.text1.setTextColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text1.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_line_color));
        holder.text2.setTextColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text2.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_line_color));
        holder.text3.setTextColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text3.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_line_color));
        holder.text4.setTextColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text4.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_line_color));
        holder.text5.setTextColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text5.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_line_color));
        holder.text6.setTextColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text6.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_line_color));

        holder.view1.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.view2.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.view3.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.view4.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.view5.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.view6.setBackgroundColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_hdever));


        // Clearing all cells first is what lets bindData write a cell only when its value is
        // non-null: a missing value shows blank instead of the previous row's text.
        holder.text1.setText("");
        holder.text2.setText("");
        holder.text3.setText("");
        holder.text4.setText("");
        holder.text5.setText("");
        holder.text6.setText("");
        // Only the underline bit is masked out, so other paint flags such as anti-aliasing are
        // kept; with the listener and clickable resets, text2 and text3 become plain cells unless
        // the switch below makes one of them a link.
        holder.text2.setPaintFlags(holder.text2.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        holder.text2.setOnClickListener(null);
        // setOnClickListener(null) does not undo the clickable state that an earlier
        // setOnClickListener call switched on, so that state is cleared explicitly.
        holder.text2.setClickable(false);
        holder.text3.setPaintFlags(holder.text3.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        holder.text3.setOnClickListener(null);
        holder.text3.setClickable(false);


        DebugLog.logDebug("Debug_adapter:onClick", "type:" + type);
        // The switch below uses type directly, and a switch on a null String throws
        // NullPointerException, hence this guard.
        if (type != null) {
            // Stays -1 for every code the next switch does not list, which means the row gets no
            // link.
            int i = -1;
            // 1061/1062/1071 make the third column clickable, 1081 the second one
            switch (type) {
                case "1061":
                case "1071":
                    i = 0;
                    break;
                case "1062":
                    i = 1;
                    break;

                case "1081":
                    i = 2;
                    break;


            }
            switch (i) {
                case 0:
                    DebugLog.logDebug("Debug_adapter:onClick", "type:1" + type);
                    holder.text3.setTextColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                    // Paint.setFlags replaces the whole flag set with just the underline bit,
                    // which drops anti-aliasing; that is why the next line turns anti-aliasing
                    // back on.
                    holder.text3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    holder.text3.getPaint().setAntiAlias(true);
                    // The listener captures this call's position and looks the record up when
                    // tapped, so it reports the list entry at that index at tap time; every bind
                    // replaces it with a fresh listener.
                    holder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            DebugLog.logDebug("Debug_adapter:onClick", "");
                            MypastureBase grylhzBeanX = items.get(position);
                            Message message = new Message();
                            // Each link variant sends what 110 with the record in obj, so the
                            // receiving handler can tell rows apart only by the record it is
                            // given.
                            message.what = 110;
                            message.obj = grylhzBeanX;
                            // Handler.sendMessage queues the message for the handler's thread
                            // instead of running the handling code inside onClick.
                            mHandler.sendMessage(message);
                        }
                    });
                    break;
                // Variant 1, used by 1062, styles and wires text3 exactly as variant 0 does.
                case 1:
                    DebugLog.logDebug("Debug_adapter:onClick", "type:1" + type);
                    holder.text3.setTextColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                    holder.text3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    holder.text3.getPaint().setAntiAlias(true);
                    holder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            DebugLog.logDebug("Debug_adapter:onClick", "");
                            MypastureBase grylhzBeanX = items.get(position);
                            Message message = new Message();
                            message.what = 110;
                            message.obj = grylhzBeanX;
                            mHandler.sendMessage(message);
                        }
                    });
                    break;
                // Variant 2, used by 1081, applies the same styling and the same message to text2
                // instead of text3.
                case 2:
                    holder.text2.setTextColor(mContext.getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                    holder.text2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    holder.text2.getPaint().setAntiAlias(true);
                    holder.text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            DebugLog.logDebug("Debug_adapter:onClick", "");
                            MypastureBase grylhzBeanX = items.get(position);
                            Message message = new Message();
                            message.what = 110;
                            message.obj = grylhzBeanX;
                            mHandler.sendMessage(message);
                        }
                    });
                    break;
                default:
            }
        }

        // Runs after the link setup; bindData only sets text, so the colors and listeners chosen
        // above stay in place.
        bindData(holder, type, position);

        // Logs the position together with the record's toString() under the debug_adapter tag.
        DebugLog.logDebug("debug_adapter", "data:" + position + "-" + items.get(position));
        // The returned view is either the reused row or the newly inflated one, with its holder
        // already attached as the tag.
        return convertView;
    }

}

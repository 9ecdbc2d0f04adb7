/*
 * Renders a list of MypastureBase records as rows of up to six text columns, choosing both the row
 * layout and the column contents from each record's type code string. getView reuses a recycled
 * row only when its ViewHolder carries the same type; otherwise inflateItemView inflates a fresh
 * layout, with unknown codes falling back to the id given to setLayoutResId. Each call then resets
 * colours, text, underline and click listeners on the row, wires a tap on one column for a few
 * types, and hands off to bindItem to write the text. A tap posts the row's record to the Handler
 * supplied through setHandler.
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
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.List;

/**
 * The constructor takes only the context and the list, so the fallback layout and the handler
 * start as 0 and null until their setters are called.
 */
public class MypastureAdapter3 extends BaseAdapter {
    /**
     * Used for both inflating rows and looking up colour resources.
     */
    private Context context;
    /**
     * Held by reference, not copied here; getCount, getView, bindItem and the click listeners all
     * read this same list, the listeners at tap time.
     */
    private List<MypastureBase> items;
    /**
     * Zero means no fallback layout; inflateItemView consults it only for codes with no layout
     * case of their own.
     */
    private int layoutResId;
    /**
     * Read only inside the click listeners built in getView.
     */
    private Handler handler;

    public MypastureAdapter3(Context context, List<MypastureBase> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Must be set before any clickable row is tapped, because the listeners call sendMessage on
     * this field directly.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Affects only rows inflated afterwards; a recycled row keeps the layout it was built with.
     */
    public void setLayoutResId(int id) {
        this.layoutResId = id;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view never asks getView for a row.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // With a null list this returns the boxed position itself; with a list, an index out of
        // range throws from List.get.
        return items != null ? items.get(i) : i;
    }

    /**
     * Inflates the row layout for the given record type; unknown types fall back to
     * the layout set by setLayoutResId, or null if none was set.
     */
    private View inflateItemView(ViewGroup parent, String type, int position) {
        // Stays null when the code has no case below and no fallback layout was set.
        View view = null;

        // As in bindItem, a null type becomes the text "null" and so takes the default branch. For
        // example "1031" inflates the jfhz layout and "1032" the jfmx one.
        switch ("" + type) {

            case "1011":
            case "1021":
            case "1031":
            case "1061":
            case "1071":
                // Sharing a layout does not mean sharing a binding: 1061 and 1071 use this layout
                // but bindItem fills them in their own case, and getView makes their column3
                // clickable.
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, parent, false);
                break;

            case "1012":
            case "1022":
            case "1032":
                // 1012, 1022 and 1032 share this layout but bind separately; 1022 fills column5
                // from getFsrq where the other two use getJbrq.
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, parent, false);
                break;

            case "1013":
            case "1023":
            case "1033":
            case "1043":
            case "1053":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;

            case "1034":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_dyff, parent, false);
                break;

            case "1014":
            case "1024":
            case "1044":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_dyxs, parent, false);
                break;

            case "1041":
            case "1051":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_zdhz, parent, false);
                break;

            case "1042":
            case "1052":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx, parent, false);
                break;

            case "1054":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_sy_dyxs, parent, false);
                break;

            case "1062":
                // 1062 gets its own layout but shares the clickable column3 set up in getView with
                // 1061 and 1071.
                view = LayoutInflater.from(context).inflate(R.layout.item_aged_account, parent, false);
                break;

            case "1072":
                view = LayoutInflater.from(context).inflate(R.layout.item_myresident_ffls, parent, false);
                break;

            case "1081":
                // The row for 1081 is the only one whose column2, not column3, is made clickable.
                view = LayoutInflater.from(context).inflate(R.layout.item_myresident_jmyl_dqjf_3701, parent, false);
                break;

            case "1082":
                view = LayoutInflater.from(context).inflate(R.layout.item_myresident_jfls_3701, parent, false);
                break;

            case "1083":
                view = LayoutInflater.from(context).inflate(R.layout.item_myresident_jmyl_jyjl_3701, parent, false);
                break;

            // Reached by 1063, 1073 and any code not listed, all of which depend on layoutResId
            // having been set.
            default:
                if (layoutResId != 0) {
                    // Inflated without attaching, because the list view adds the returned row
                    // itself and an AdapterView refuses children added through addView.
                    view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
                }
                break;
        }

        return view;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever records are inserted or removed
        // before a row.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        // The record is fetched before the reuse check because its type decides whether the
        // recycled row's layout fits.
        MypastureBase data = items.get(position);
        String type = data.getType();

        // Every row this adapter returns gets a ViewHolder tag below, so the cast holds for its
        // own recycled rows. For example, a convertView built for a "1013" record asked to show a
        // "1034" record fails the comparison and a new row is inflated.
        if (convertView == null || !("" + type).equals(((ViewHolder) convertView.getTag()).type)) {
            view = inflateItemView(parent, type, position);
        } else {
            view = convertView;
        }
        // A freshly inflated row has no tag yet, so the lookups below run once per inflated row; a
        // reused row keeps its holder.
        holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            // Stored in the same "" + type form used in the comparison above, so a null type is
            // stored as "null" and later matches another record with no type.
            holder.type = "" + type;
            // Every layout chosen must contain txt_1 to txt_6 and view_1 to view_6, since the
            // resets that follow dereference all twelve views.
            holder.column1 = view.findViewById(R.id.txt_1);
            holder.column2 = view.findViewById(R.id.txt_2);
            holder.column3 = view.findViewById(R.id.txt_3);
            holder.column4 = view.findViewById(R.id.txt_4);
            holder.column5 = view.findViewById(R.id.txt_5);
            holder.column6 = view.findViewById(R.id.txt_6);

            holder.divider1 = view.findViewById(R.id.view_1);
            holder.divider2 = view.findViewById(R.id.view_2);
            holder.divider3 = view.findViewById(R.id.view_3);
            holder.divider4 = view.findViewById(R.id.view_4);
            holder.divider5 = view.findViewById(R.id.view_5);
            holder.divider6 = view.findViewById(R.id.view_6);

            view.setTag(holder);
        }
        //-------------------最外层大列表布局改色
        holder.column1.setTextColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        // Rows are recycled, so styling left by an earlier binding, such as the primary colour on
        // a clickable column, would otherwise carry over; every column and divider is set back to
        // the base colours first.
        holder.column1.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_line_color));

        holder.column2.setTextColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.column2.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_line_color));

        holder.column3.setTextColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.column3.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_line_color));

        holder.column4.setTextColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.column4.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_line_color));

        holder.column5.setTextColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.column5.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_line_color));

        holder.column6.setTextColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.column6.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_line_color));

        holder.divider1.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.divider2.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.divider3.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.divider4.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.divider5.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.divider6.setBackgroundColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        // Cleared so that columns a bind case never writes show empty; 1081 and 1082, for
        // instance, leave column5 and column6 untouched in bindItem.
        holder.column1.setText("");
        holder.column2.setText("");
        holder.column3.setText("");
        holder.column4.setText("");
        holder.column5.setText("");
        holder.column6.setText("");
        // Only column2 and column3 can become clickable, so only they lose the underline bit and
        // their listener; a row recycled from a 1061 record thus stops being clickable when it
        // shows a 1013 record.
        holder.column2.setPaintFlags(holder.column2.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        holder.column2.setOnClickListener(null);
        holder.column3.setPaintFlags(holder.column3.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        holder.column3.setOnClickListener(null);

        DebugLog.logDebug("Debug_adapter:onClick", "type:" + type);
        // A switch on a null String throws NullPointerException, hence the guard; rows without a
        // type get no tappable column.
        if (type != null) {
            // Some types show a clickable, underlined column that sends the record to the handler
            switch (type) {
                // For these three codes the tappable column3 holds the amount bindItem formats
                // from getZje.
                case "1061":
                case "1062":
                case "1071":

                    DebugLog.logDebug("Debug_adapter:onClick", "type:1" + type);
                    holder.column3.setTextColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                    // setFlags replaces the paint's whole flag set with just the underline bit,
                    // which is why anti-aliasing is switched back on in the next line.
                    holder.column3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    holder.column3.getPaint().setAntiAlias(true);//抗锯齿

                    // The listener captures the position, not the record, and re-reads the list
                    // when tapped, so it sends whatever record sits at that index at that moment.
                    holder.column3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DebugLog.logDebug("Debug_adapter:onClick", "");
                            MypastureBase data = items.get(position);
                            Message msg = new Message();
                            // Both listeners use the same what value, so the receiving handler can
                            // tell a column3 tap from a column2 tap only through the record's
                            // type.
                            msg.what = 110;
                            msg.obj = data;
                            // The message is queued and handled on the thread of the handler's
                            // looper, not inside this click callback.
                            handler.sendMessage(msg);
                        }
                    });

                    break;
                case "1081":
                    // For 1081 the tappable column2 shows the value bindItem reads from getGrjn.
                    holder.column2.setTextColor(this.context.getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                    holder.column2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    holder.column2.getPaint().setAntiAlias(true);//抗锯齿


                    holder.column2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DebugLog.logDebug("Debug_adapter:onClick", "");
                            MypastureBase data = items.get(position);
                            Message msg = new Message();
                            msg.what = 110;
                            msg.obj = data;
                            handler.sendMessage(msg);
                        }
                    });
                    break;
            }
        }


        // Binding runs after the reset and click wiring and writes only text, so the colours and
        // underline set above stay as they are.
        bindItem(holder, type, position);

        // Concatenating the record into the log string calls its toString.
        DebugLog.logDebug("debug_adapter", "data:" + position + "-" + items.get(position));
        return view;
    }

    /**
     * Fills the row's columns from the record at position according to its type.
     */
    public void bindItem(ViewHolder holder, String type, int position) {
        items.get(position).getGrylhz();
        // The record is fetched again by position; getView passes data.getType() as the type, and
        // this method does not check the two against each other.
        MypastureBase data = items.get(position);

        // Concatenating with "" turns a null type into the text "null", so a record without a
        // type reaches the default case instead of throwing.
        switch ("" + type) {
            // Column1 shows a range only when both ends are present; for example getMinny giving 3
            // and getMaxny giving 7 shows "3-7", and if either is null the column keeps the blank
            // set in getView.
            case "1011":
            case "1021":
            case "1031":
                if (data.getMinny() != null && data.getMaxny() != null)
                    holder.column1.setText(data.getMinny() + "-" + data.getMaxny());
                if (data.getDwjfe() != null)
                    holder.column2.setText(data.getDwjfe() + "");
                if (data.getGrjfe() != null)
                    holder.column3.setText(data.getGrjfe() + "");
                if (data.getJfys() != null)
                    holder.column4.setText(data.getJfys() + "");
                // These explicit blanks give the same result as getView's reset, so the case
                // leaves unused columns empty even on a holder that has not just been reset.
                holder.column5.setText("");
                holder.column6.setText("");
                break;

            // 1012 and 1032 differ only in where column1 comes from, getNy here and getJfny there.
            case "1012":
                if (data.getNy() != null) {
                    holder.column1.setText(data.getNy() + "");
                }
                if (data.getGrjfjs() != null) {
                    holder.column2.setText(data.getGrjfjs() + "");
                }
                if (data.getDwjfe() != null) {
                    holder.column3.setText(data.getDwjfe() + "");
                }
                if (data.getGrjfe() != null) {
                    holder.column4.setText(data.getGrjfe() + "");
                }
                if (data.getJbrq() != null) {
                    holder.column5.setText(data.getJbrq() + "");
                }
                holder.column6.setText("");
                break;

            case "1032":
                if (data.getJfny() != null) {
                    holder.column1.setText(data.getJfny() + "");
                }
                if (data.getGrjfjs() != null) {
                    holder.column2.setText(data.getGrjfjs() + "");
                }
                if (data.getDwjfe() != null) {
                    holder.column3.setText(data.getDwjfe() + "");
                }
                if (data.getGrjfe() != null) {
                    holder.column4.setText(data.getGrjfe() + "");
                }
                if (data.getJbrq() != null) {
                    holder.column5.setText(data.getJbrq() + "");
                }
                holder.column6.setText("");
                break;

            // These codes show three values exactly as the getters return them, without date or
            // money formatting.
            case "1013":
            case "1023":
            case "1033":
            case "1043":
            case "1053":
                if (data.getQsrq() != null) {
                    holder.column1.setText(data.getQsrq() + "");
                }
                if (data.getZzrq() != null) {
                    holder.column2.setText(data.getZzrq() + "");
                }
                if (data.getZdsc() != null) {
                    holder.column3.setText(data.getZdsc() + "");
                }
                holder.column4.setText("");
                holder.column5.setText("");
                holder.column6.setText("");
                break;

            // The month goes through AppDateUtils.normalizeDate and the amount through
            // MoneyFormatter.formatMoneyOrZero; column3 ends up blank whether or not getZdsc is
            // set.
            case "1014":
            case "1024":
            case "1044":
                if (data.getFfny() != null) {
                    String ffny = AppDateUtils.normalizeDate(data.getFfny());
                    holder.column1.setText("" + ffny);
                }
                if (data.getFfje() != null) {
                    String ffje = MoneyFormatter.formatMoneyOrZero(data.getFfje());

                    holder.column2.setText("" + ffje);
                }
                if (data.getZdsc() != null) {
                    holder.column3.setText("");
                }
                holder.column4.setText("");
                holder.column5.setText("");
                holder.column6.setText("");


                break;

            // Both column3 and column4 are filled from getJfys.
            case "1041":
            case "1051":
                if (data.getMinny() != null && data.getMaxny() != null)
                    holder.column1.setText(data.getMinny() + "-" + data.getMaxny());
                if (data.getDwjfe() != null)
                    holder.column2.setText(data.getDwjfe() + "");
                if (data.getJfys() != null)
                    holder.column3.setText(data.getJfys() + "");
                if (data.getJfys() != null)
                    holder.column4.setText(data.getJfys() + "");
                holder.column5.setText("");
                holder.column6.setText("");
                break;

            // Column5 comes from getFsrq, where 1012 and 1032 use getJbrq.
            case "1022":
                if (data.getJfny() != null) {
                    holder.column1.setText(data.getJfny() + "");
                }
                if (data.getJfjs() != null) {
                    holder.column2.setText(data.getJfjs() + "");
                }
                if (data.getDwjfe() != null) {
                    holder.column3.setText(data.getDwjfe() + "");
                }
                if (data.getGrjfe() != null) {
                    holder.column4.setText(data.getGrjfe() + "");
                }
                if (data.getFsrq() != null) {
                    holder.column5.setText(data.getFsrq() + "");
                }


                holder.column6.setText("");
                break;

            // 1034 places the getZfje, getBxje and getFyze amounts in columns 3 to 5, while 1083
            // reads the same getters and puts getFyze in column3 and getZfje in column5.
            case "1034":

                if (data.getJssj() != null) {
                    String jssj = AppDateUtils.normalizeDate(data.getJssj());
                    holder.column1.setText("" + jssj);
                }
                if (data.getTclb() != null) {
                    holder.column2.setText(data.getTclb() + "");
                }
                if (data.getZfje() != null) {
                    String zfje = MoneyFormatter.formatMoneyOrZero(data.getZfje());

                    holder.column3.setText("" + zfje);
                }
                if (data.getBxje() != null) {
                    String bxje = MoneyFormatter.formatMoneyOrZero(data.getBxje());

                    holder.column4.setText("" + bxje);
                }
                if (data.getFyze() != null) {
                    String fyze = MoneyFormatter.formatMoneyOrZero(data.getFyze());

                    holder.column5.setText("" + fyze);
                }
                // The hospital name is checked for null first, as type 1083 does, so a missing
                // value leaves the column blank.
                if (data.getYymc() != null) {
                    holder.column6.setText("" + data.getYymc());
                }
                break;

            // Column4 shows getFsrq as returned, unformatted, and logs it; 1062 passes the same
            // getter through normalizeDate.
            case "1042":
                if (data.getJfny() != null) {
                    holder.column1.setText(data.getJfny() + "");
                }
                if (data.getJfjs() != null) {
                    holder.column2.setText(data.getJfjs() + "");
                }
                if (data.getDwjfe() != null) {
                    holder.column3.setText(data.getDwjfe() + "");
                }
                if (data.getFsrq() != null) {
                    String gsrq = data.getFsrq();
                    DebugLog.logDebug("Debug_adapter", "--->工伤日期:" + gsrq);
                    holder.column4.setText(gsrq + "");
                }
                if (data.getFsrq() != null) {
                    holder.column5.setText("");
                }
                holder.column6.setText("");
                break;

            // Binds like 1042 but without the debug log.
            case "1052":
                if (data.getJfny() != null) {
                    holder.column1.setText(data.getJfny() + "");
                }
                if (data.getJfjs() != null) {
                    holder.column2.setText(data.getJfjs() + "");
                }
                if (data.getDwjfe() != null) {
                    holder.column3.setText(data.getDwjfe() + "");
                }
                if (data.getFsrq() != null) {
                    holder.column4.setText(data.getFsrq() + "");
                }
                if (data.getFsrq() != null) {
                    holder.column5.setText("");
                }
                holder.column6.setText("");
                break;

            // Two amounts, from getSyjt and getSyylf, each formatted with formatMoneyOrZero.
            case "1054":

                if (data.getFfny() != null) {
                    String ffny = AppDateUtils.normalizeDate(data.getFfny());
                    holder.column1.setText("" + ffny);
                }
                if (data.getSyjt() != null) {
                    String jt = MoneyFormatter.formatMoneyOrZero(data.getSyjt());

                    holder.column2.setText("" + jt);
                }
                if (data.getSyylf() != null) {
                    String ylf = MoneyFormatter.formatMoneyOrZero(data.getSyylf());

                    holder.column3.setText("" + ylf);
                }
                holder.column4.setText("");
                holder.column5.setText("");
                holder.column6.setText("");
                break;

            // Column1 shows the getQsnf to getZznf range only when both are present; column3 is
            // the tappable column made clickable in getView.
            case "1061":
            case "1071":
                if (data.getQsnf() != null && data.getZznf() != null) {
                    holder.column1.setText(data.getQsnf() + "-" + data.getZznf());
                }
                if (data.getJfrq() != null) {
                    String jfrq = AppDateUtils.normalizeDate(data.getJfrq());

                    holder.column2.setText("" + jfrq);
                }
                if (data.getZje() != null) {
                    String zje = MoneyFormatter.formatMoneyOrZero(data.getZje());
                    holder.column3.setText("" + zje);
                }

                if (data.getSblbmc() != null) {

                    holder.column4.setText("" + data.getSblbmc());
                }

                holder.column5.setText("");
                holder.column6.setText("");
                break;

            // Column2 comes from getNf as returned; column5 is blanked when getFsrq is set and
            // otherwise keeps getView's blank.
            case "1062":
                if (data.getFsrq() != null) {
                    String fsrq = AppDateUtils.normalizeDate(data.getFsrq());

                    holder.column1.setText(fsrq + "");
                }
                if (data.getNf() != null) {
                    holder.column2.setText(data.getNf() + "");
                }
                if (data.getZje() != null) {
                    String zje = MoneyFormatter.formatMoneyOrZero(data.getZje());
                    holder.column3.setText("" + zje);
                }
                if (data.getSblbmc() != null) {
                    holder.column4.setText(data.getSblbmc());
                }
                if (data.getFsrq() != null) {
                    holder.column5.setText("");
                }
                holder.column6.setText("");
                break;

            // 1063 has no case in inflateItemView, so its row uses layoutResId; unlike 1072 and
            // 1073 it shows getFfny without normalizeDate.
            case "1063":
                if (data.getFfny() != null) {
                    holder.column1.setText("" + data.getFfny());
                }
                if (data.getFfje() != null) {
                    String ffje = MoneyFormatter.formatMoneyOrZero(data.getFfje());
                    holder.column2.setText("" + ffje);
                }

                holder.column3.setText("");
                holder.column4.setText("");
                holder.column5.setText("");
                holder.column6.setText("");
                break;

            // Month normalized and amount from getJe formatted; the remaining four columns are
            // blank.
            case "1072":
                if (data.getFfny() != null) {
                    String ffny = AppDateUtils.normalizeDate(data.getFfny());

                    holder.column1.setText("" + ffny);
                }
                if (data.getJe() != null) {
                    String je = MoneyFormatter.formatMoneyOrZero(data.getJe());

                    holder.column2.setText("" + je);
                }
                holder.column3.setText("");
                holder.column4.setText("");
                holder.column5.setText("");
                holder.column6.setText("");


                break;

            // Each value is checked for null before it is formatted, so a missing field leaves its
            // column blank instead of reaching the formatters.
            case "1083":

                if (data.getJssj() != null) {
                    holder.column1.setText(AppDateUtils.normalizeDate(data.getJssj()));
                }
                if (data.getTclb() != null) {
                    holder.column2.setText(data.getTclb() + "");
                }
                if (data.getFyze() != null) {
                    holder.column3.setText(MoneyFormatter.formatMoneyOrZero(data.getFyze()));
                }
                if (data.getBxje() != null) {
                    holder.column4.setText(MoneyFormatter.formatMoneyOrZero(data.getBxje()));
                }
                if (data.getZfje() != null) {
                    holder.column5.setText(MoneyFormatter.formatMoneyOrZero(data.getZfje()));
                }
                if (data.getYymc() != null) {
                    holder.column6.setText(data.getYymc() + "");
                }
                break;

            // Column4 is written before column3, which changes nothing since they are separate
            // views; column5 and column6 are not written here and stay as getView blanked them.
            case "1082":
                if (data.getQsny() != null && data.getZzny() != null) {
                    holder.column1.setText(data.getQsny() + "-" + data.getZzny());
                }
                if (data.getZjfje() != null) {
                    String zje = MoneyFormatter.formatMoneyOrZero(data.getZjfje());
                    holder.column2.setText("" + zje);
                }
                if (data.getJbsj() != null) {
                    String jbsj = data.getJbsj();

                    holder.column4.setText(AppDateUtils.normalizeDate(jbsj));
                }
                if (data.getJfrylbmc() != null) {
                    holder.column3.setText(data.getJfrylbmc() + "");
                }
                break;

            // Binds like 1063 but normalizes the month; it too has no layout case and relies on
            // layoutResId.
            case "1073":
                if (data.getFfny() != null) {
                    String ffny = AppDateUtils.normalizeDate(data.getFfny());

                    holder.column1.setText(ffny + "");
                }
                if (data.getFfje() != null) {
                    String ffje = MoneyFormatter.formatMoneyOrZero(data.getFfje());

                    holder.column2.setText("" + ffje);
                }
                holder.column3.setText("");
                holder.column4.setText("");
                holder.column5.setText("");
                holder.column6.setText("");

                break;

            // Four columns, the second being the one made tappable in getView; column5 and column6
            // keep getView's blanks.
            case "1081":

                if (data.getDyxsny() != null) {
                    holder.column1.setText(data.getDyxsny() + "");
                }
                if (data.getGrjn() != null) {
                    holder.column2.setText(data.getGrjn() + "");
                }
                if (data.getJfdcmc() != null) {
                    holder.column3.setText(data.getJfdcmc() + "");
                }
                if (data.getJfrq() != null) {
                    holder.column4.setText(data.getJfrq() + "");
                }
                break;

            // Also reached by a null type, which the concatenation above turns into "null".
            default:
                holder.column1.setText("");
                holder.column2.setText("");
                holder.column3.setText("");
                holder.column4.setText("");
                holder.column5.setText("");
                holder.column6.setText("");
                break;
        }

    }

    /**
     * Per-row cache of the column and divider views, stored as the row's tag so lookups run once
     * per inflated row.
     */
    class ViewHolder {
        TextView column1;
        TextView column2;
        TextView column3;
        TextView column4;
        TextView column5;
        TextView column6;

        /**
         * The type the row's layout was inflated for; getView compares it to decide whether the
         * row can be reused.
         */
        String type;

        /**
         * The six dividers are only recoloured in getView; no bind case touches them.
         */
        View divider1;
        View divider2;
        View divider3;
        View divider4;
        View divider5;
        View divider6;
    }


}

/*
 * Feeds a list of MypastureBase records into a list widget, choosing a row layout from each
 * record's type code and filling up to six text cells per row. getView reuses a recycled row only
 * when its ViewHolder carries the same type string; otherwise it asks createItemView to inflate a
 * new one. Before bindItemData writes the fields that type uses, getView resets every cell's
 * colour, text, underline and click state. For types 1061, 1062, 1071 and 1081, one cell is styled
 * as an underlined link whose click sends a message with what 110 and the record to the handler
 * given to setHandler. Type codes without a layout case fall back to the layout given to
 * setDefaultLayout.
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
 * Holds no per-row state of its own apart from the ViewHolder tags on row views, so everything a
 * row shows is rebuilt from items on each getView call.
 */
public class MypastureAdapter extends BaseAdapter {
    /**
     * Used both to inflate row layouts and to read colour resources, so it must stay usable for as
     * long as the list is on screen.
     */
    private Context context;
    /**
     * The constructor stores the caller's list reference as is; positions passed by the widget
     * index straight into it, and only getCount tolerates a null list.
     */
    private List<MypastureBase> items;  // 查询结果数据
    /**
     * Receives the what 110 messages sent by link-cell clicks; the click listeners call
     * sendMessage on this field directly, so it must be set before such a cell can be clicked.
     */
    private Handler handler;// 点击回调
    /**
     * Zero, the int default, means no default layout has been set, and createItemView checks for
     * exactly that value.
     */
    private int defaultLayoutRes;// 默认布局

    /**
     * Sets only the context and data; the handler and the default layout stay unset until their
     * setters are called.
     */
    public MypastureAdapter(Context context, List<MypastureBase> items) {
        this.context = context;
        this.items = items;
    }

    // 根据类型创建对应的视图
    private View createItemView(ViewGroup parent, String type, int position) {
        View view = null;
        // Prefixing "" turns a null type into the string "null", which matches no case and lands
        // in default instead of throwing, as a switch on a null String would. Several codes share
        // a layout: 1011, 1021, 1031, 1042, 1052, 1061, 1062 and 1071 all use
        // item_mypasture_gs_jfmx3710, and 1012, 1022 and 1032 use item_mypasture_yl_jfmx.
        switch ("" + type) {
            case "1011":
                // Passing parent with false lets the parent's layout parameters apply without
                // attaching the view; the list widget attaches the returned row itself.
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1012":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, parent, false);
                break;
            case "1013":
                // item_mypasture_yl_zdhz also serves 1023, 1033, 1041, 1043, 1051, 1053 and 1054,
                // even though their bindings fill different fields.
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1014":
                // item_mypasture_yl_zdhz3701 is shared by 1014, 1024, 1044 and 1072, all of which
                // bind a month in text1 and an amount in text2.
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz3701, parent, false);
                break;
            case "1021":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1022":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, parent, false);
                break;
            case "1023":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1024":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz3701, parent, false);
                break;
            case "1031":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1032":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, parent, false);
                break;
            case "1033":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1034":
                // 1034 and 1082 share item_mypasture_yl_dyff3701; both bindings fill all six
                // cells.
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_dyff3701, parent, false);
                break;
            case "1041":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1042":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1043":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1044":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz3701, parent, false);
                break;
            case "1051":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1052":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1053":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1054":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, parent, false);
                break;
            case "1061":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1062":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1071":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx3710, parent, false);
                break;
            case "1072":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz3701, parent, false);
                break;
            case "1081":
                // 1081 is the only code that inflates item_mypasture_yl_jmyl.
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jmyl, parent, false);
                break;
            case "1082":
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_dyff3701, parent, false);
                break;
            // Codes 1063 and 1073 have binding cases in bindItemData but no case here, so their
            // rows come from the default layout.
            default:
                // With no default layout set, view stays null, so setDefaultLayout must be called
                // before any row whose type has no case here is shown.
                if (defaultLayoutRes != 0)
                    view = LayoutInflater.from(context).inflate(defaultLayoutRes, parent, false);
                break;
        }
        // The new view carries no tag yet; getView attaches a ViewHolder to it right after.
        return view;
    }

    /**
     * Expects position to be a valid index and the holder's cells to have been cleared by getView
     * already. As a result, any field a case skips because it is null shows as blank rather than
     * as a stale value.
     */
    public void bindItemData(ViewHolder holder, String type, int position) {/*根据不同的类型将数据绑定到各个 TextView 上。*/
        items.get(position).getGrylhz();
        MypastureBase mypastureBase = items.get(position);
        // The same "" prefix as in createItemView keeps a null type out of every case, and such a
        // type falls through to default.
        switch ("" + type) {
            case "1011":
                // A range needs both ends; for example, minny 202001 and maxny 202012 give
                // "202001-202012", while either one being null leaves text1 empty.
                if (mypastureBase.getMinny() != null && mypastureBase.getMaxny() != null) {
                    holder.text1.setText(mypastureBase.getMinny() + "-" + mypastureBase.getMaxny()); // 费用年月
                }
                if (mypastureBase.getDwjfe() != null) {
                    // Appending "" produces the displayed string from whatever type the getter
                    // returns, without any number formatting.
                    holder.text2.setText(mypastureBase.getDwjfe() + ""); // 单位缴费额
                }
                if (mypastureBase.getGrjfe() != null) {
                    holder.text3.setText(mypastureBase.getGrjfe() + ""); // 个人缴费额
                }
                if (mypastureBase.getJfys() != null) {
                    holder.text4.setText(mypastureBase.getJfys() + ""); // 缴费月数
                }
                // Only four values are shown for this type, so the last two cells are set blank.
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1012 shows five values: month, personal base, unit and personal amounts, and jbrq
            // unformatted in text5.
            case "1012":
                if (mypastureBase.getNy() != null) {
                    holder.text1.setText(mypastureBase.getNy() + ""); // 年月
                }
                if (mypastureBase.getGrjfjs() != null) {
                    holder.text2.setText(mypastureBase.getGrjfjs() + ""); // 个人缴费基数
                }
                if (mypastureBase.getDwjfe() != null) {
                    holder.text3.setText(mypastureBase.getDwjfe() + ""); // 单位缴费额
                }
                if (mypastureBase.getGrjfe() != null) {
                    holder.text4.setText(mypastureBase.getGrjfe() + ""); // 个人缴费额
                }
                if (mypastureBase.getJbrq() != null) {
                    holder.text5.setText(mypastureBase.getJbrq() + "");
                }
                holder.text6.setText("");
                break;
            // 1013 and the other zdhz-style codes 1023, 1033, 1043 and 1053 show start date, end
            // date and zdsc, each as its raw string.
            case "1013":
                if (mypastureBase.getQsrq() != null) {
                    holder.text1.setText(mypastureBase.getQsrq() + ""); // 起算日期
                }
                if (mypastureBase.getZzrq() != null) {
                    holder.text2.setText(mypastureBase.getZzrq() + ""); // 终止日期
                }
                if (mypastureBase.getZdsc() != null) {
                    holder.text3.setText(mypastureBase.getZdsc() + ""); // 指定时长
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // For 1014, 1024 and 1044, ffny goes through AppDateUtils.normalizeDate and ffje
            // through MoneyFormatter.formatMoneyOrZero, and the converted strings are what appear
            // in the cells.
            case "1014":
                if (mypastureBase.getFfny() != null) {
                    String formattedTime = AppDateUtils.normalizeDate(mypastureBase.getFfny());
                    holder.text1.setText(formattedTime + ""); // 发放月份
                }
                if (mypastureBase.getFfje() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getFfje());
                    holder.text2.setText(formattedNumber + ""); // 发放金额
                }
                if (mypastureBase.getZdsc() != null) {
                    holder.text3.setText("");
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1021 binds exactly as 1011 does.
            case "1021":
                if (mypastureBase.getMinny() != null && mypastureBase.getMaxny() != null) {
                    holder.text1.setText(mypastureBase.getMinny() + "-" + mypastureBase.getMaxny()); // 费用年月
                }
                if (mypastureBase.getDwjfe() != null) {
                    holder.text2.setText(mypastureBase.getDwjfe() + ""); // 单位缴费额
                }
                if (mypastureBase.getGrjfe() != null) {
                    holder.text3.setText(mypastureBase.getGrjfe() + ""); // 个人缴费额
                }
                if (mypastureBase.getJfys() != null) {
                    holder.text4.setText(mypastureBase.getJfys() + ""); // 缴费月数
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1022 differs from 1012 by using jfny and jfjs in the first two cells and fsrq
            // instead of jbrq in text5.
            case "1022":
                if (mypastureBase.getJfny() != null) {
                    holder.text1.setText(mypastureBase.getJfny() + ""); // 缴费月份
                }
                if (mypastureBase.getJfjs() != null) {
                    holder.text2.setText(mypastureBase.getJfjs() + ""); // 缴费基数
                }
                if (mypastureBase.getDwjfe() != null) {
                    holder.text3.setText(mypastureBase.getDwjfe() + ""); // 单位缴费额
                }
                if (mypastureBase.getGrjfe() != null) {
                    holder.text4.setText(mypastureBase.getGrjfe() + ""); // 个人缴费额
                }
                if (mypastureBase.getFsrq() != null) {
                    holder.text5.setText(mypastureBase.getFsrq() + ""); // 发生日期
                }
                holder.text6.setText("");
                break;
            case "1023":
                if (mypastureBase.getQsrq() != null) {
                    holder.text1.setText(mypastureBase.getQsrq() + ""); // 起算日期
                }
                if (mypastureBase.getZzrq() != null) {
                    holder.text2.setText(mypastureBase.getZzrq() + ""); // 终止日期
                }
                if (mypastureBase.getZdsc() != null) {
                    holder.text3.setText(mypastureBase.getZdsc() + ""); // 指定时长
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            case "1024":
                if (mypastureBase.getFfny() != null) {
                    String formattedTime = AppDateUtils.normalizeDate(mypastureBase.getFfny());
                    holder.text1.setText(formattedTime + ""); // 发放月份
                }
                if (mypastureBase.getFfje() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getFfje());
                    holder.text2.setText(formattedNumber + ""); // 发放金额
                }
                if (mypastureBase.getZdsc() != null) {
                    holder.text3.setText("");
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1031 binds the same four values as 1011 and 1021.
            case "1031":
                if (mypastureBase.getMinny() != null && mypastureBase.getMaxny() != null) {
                    holder.text1.setText(mypastureBase.getMinny() + "-" + mypastureBase.getMaxny());
                }
                if (mypastureBase.getDwjfe() != null) {
                    holder.text2.setText(mypastureBase.getDwjfe() + "");
                }
                if (mypastureBase.getGrjfe() != null) {
                    holder.text3.setText(mypastureBase.getGrjfe() + "");
                }
                if (mypastureBase.getJfys() != null) {
                    holder.text4.setText(mypastureBase.getJfys() + "");
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1032 combines jfny from 1022 with grjfjs and jbrq from 1012.
            case "1032":
                if (mypastureBase.getJfny() != null) {
                    holder.text1.setText(mypastureBase.getJfny() + ""); // 缴费月份
                }
                if (mypastureBase.getGrjfjs() != null) {
                    holder.text2.setText(mypastureBase.getGrjfjs() + ""); // 个人缴费基数
                }
                if (mypastureBase.getDwjfe() != null) {
                    holder.text3.setText(mypastureBase.getDwjfe() + ""); // 单位缴费额
                }
                if (mypastureBase.getGrjfe() != null) {
                    holder.text4.setText(mypastureBase.getGrjfe() + ""); // 个人缴费额
                }
                if (mypastureBase.getJbrq() != null) {
                    holder.text5.setText(mypastureBase.getJbrq() + "");
                }
                holder.text6.setText("");
                break;
            case "1033":
                if (mypastureBase.getQsrq() != null) {
                    holder.text1.setText(mypastureBase.getQsrq() + ""); // 开始日期
                }
                if (mypastureBase.getZzrq() != null) {
                    holder.text2.setText(mypastureBase.getZzrq() + ""); // 终止日期
                }
                if (mypastureBase.getZdsc() != null) {
                    holder.text3.setText(mypastureBase.getZdsc() + ""); // 指定时长
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1034 fills all six cells: the settlement time normalized, the category as is, three
            // amounts through the money formatter, and the hospital name last.
            case "1034":
                if (mypastureBase.getJssj() != null) {
                    String formattedTime = AppDateUtils.normalizeDate(mypastureBase.getJssj());
                    holder.text1.setText(formattedTime + ""); // 结算时间
                }
                if (mypastureBase.getTclb() != null) {
                    holder.text2.setText(mypastureBase.getTclb() + ""); // 统筹类别
                }
                if (mypastureBase.getZfje() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getZfje());
                    holder.text3.setText(formattedNumber + ""); // 支付金额
                }
                if (mypastureBase.getBxje() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getBxje());
                    holder.text4.setText(formattedNumber + ""); // 保险金额
                }
                if (mypastureBase.getFyze() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getFyze());
                    holder.text5.setText(formattedNumber + ""); // 费用总额
                }
                if (mypastureBase.getYymc() != null) {
                    holder.text6.setText(mypastureBase.getYymc() + ""); // 医院名称
                }
                break;
            // 1041 and 1051 bind identically, with dwjfe in text2 and jfys written to both text3
            // and text4.
            case "1041":
                if (mypastureBase.getMinny() != null && mypastureBase.getMaxny() != null) {
                    holder.text1.setText(mypastureBase.getMinny() + "-" + mypastureBase.getMaxny());
                }
                if (mypastureBase.getDwjfe() != null) {
                    holder.text2.setText(mypastureBase.getDwjfe() + "");
                }
                if (mypastureBase.getJfys() != null) {
                    holder.text3.setText(mypastureBase.getJfys() + "");
                }
                if (mypastureBase.getJfys() != null) {
                    holder.text4.setText(mypastureBase.getJfys() + "");
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1042 shows fsrq unformatted in text4 and also writes it to the debug log with the
            // tag Debug_adapter.
            case "1042":
                if (mypastureBase.getJfny() != null) {
                    holder.text1.setText(mypastureBase.getJfny() + ""); // 缴费月份
                }
                if (mypastureBase.getJfjs() != null) {
                    holder.text2.setText(mypastureBase.getJfjs() + ""); // 缴费基数
                }
                if (mypastureBase.getDwjfe() != null) {
                    holder.text3.setText(mypastureBase.getDwjfe() + ""); // 单位缴费额
                }
                if (mypastureBase.getFsrq() != null) {
                    String test = mypastureBase.getFsrq();
                    DebugLog.logDebug("Debug_adapter", "--->工伤日期:" + test);
                    holder.text4.setText(test + ""); // 发生日期
                }
                if (mypastureBase.getFsrq() != null) {
                    holder.text5.setText("");
                }
                holder.text6.setText("");
                break;
            case "1043":
                if (mypastureBase.getQsrq() != null) {
                    holder.text1.setText(mypastureBase.getQsrq() + ""); // 起算日期
                }
                if (mypastureBase.getZzrq() != null) {
                    holder.text2.setText(mypastureBase.getZzrq() + ""); // 终止日期
                }
                if (mypastureBase.getZdsc() != null) {
                    holder.text3.setText(mypastureBase.getZdsc() + ""); // 指定时长
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            case "1044":
                if (mypastureBase.getFfny() != null) {
                    String formattedTime = AppDateUtils.normalizeDate(mypastureBase.getFfny());
                    holder.text1.setText(formattedTime + ""); // 发放月份
                }
                if (mypastureBase.getFfje() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getFfje());
                    holder.text2.setText(formattedNumber + ""); // 发放金额
                }
                if (mypastureBase.getZdsc() != null) {
                    holder.text3.setText("");
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            case "1051":
                if (mypastureBase.getMinny() != null && mypastureBase.getMaxny() != null) {
                    holder.text1.setText(mypastureBase.getMinny() + "-" + mypastureBase.getMaxny());
                }
                if (mypastureBase.getDwjfe() != null) {
                    holder.text2.setText(mypastureBase.getDwjfe() + "");
                }
                if (mypastureBase.getJfys() != null) {
                    holder.text3.setText(mypastureBase.getJfys() + "");
                }
                if (mypastureBase.getJfys() != null) {
                    holder.text4.setText(mypastureBase.getJfys() + "");
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1052 binds the same cells as 1042, without the log call.
            case "1052":
                if (mypastureBase.getJfny() != null) {
                    holder.text1.setText(mypastureBase.getJfny() + "");
                }
                if (mypastureBase.getJfjs() != null) {
                    holder.text2.setText(mypastureBase.getJfjs() + "");
                }
                if (mypastureBase.getDwjfe() != null) {
                    holder.text3.setText(mypastureBase.getDwjfe() + "");
                }
                if (mypastureBase.getFsrq() != null) {
                    holder.text4.setText(mypastureBase.getFsrq() + "");
                }
                if (mypastureBase.getFsrq() != null) {
                    holder.text5.setText("");
                }
                holder.text6.setText("");
                break;
            case "1053":
                if (mypastureBase.getQsrq() != null) {
                    holder.text1.setText(mypastureBase.getQsrq() + "");
                }
                if (mypastureBase.getZzrq() != null) {
                    holder.text2.setText(mypastureBase.getZzrq() + "");
                }
                if (mypastureBase.getZdsc() != null) {
                    holder.text3.setText(mypastureBase.getZdsc() + "");
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1054 shows a normalized ffny followed by syjt and syylf, both formatted as money.
            case "1054":
                if (mypastureBase.getFfny() != null) {
                    String formattedTime = AppDateUtils.normalizeDate(mypastureBase.getFfny());
                    holder.text1.setText(formattedTime + "");
                }
                if (mypastureBase.getSyjt() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getSyjt());
                    holder.text2.setText(formattedNumber + "");
                }
                if (mypastureBase.getSyylf() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getSyylf());
                    holder.text3.setText(formattedNumber + "");
                }
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1061 and 1071 bind identically: a qsnf-zznf year range, normalized jfrq, grjfe
            // formatted in text3 and sblbmc in text4. getView has already turned text3 into the
            // clickable link for these types.
            case "1061":
                if (mypastureBase.getQsnf() != null && mypastureBase.getZznf() != null) {
                    holder.text1.setText(mypastureBase.getQsnf() + "-" + mypastureBase.getZznf());
                }
                if (mypastureBase.getJfrq() != null) {
                    String formattedTime = AppDateUtils.normalizeDate(mypastureBase.getJfrq());
                    holder.text2.setText(formattedTime + "");
                }
                if (mypastureBase.getGrjfe() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfe());
                    holder.text3.setText(formattedNumber + "");
                }
                if (mypastureBase.getSblbmc() != null) {
                    holder.text4.setText(mypastureBase.getSblbmc() + "");
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1062 puts a normalized fsrq in text1, nf in text2 and zje formatted in text3, which
            // is its link cell, and sblbmc in text4 without the "" append.
            case "1062":
                if (mypastureBase.getFsrq() != null) {
                    String formattedTime = AppDateUtils.normalizeDate(mypastureBase.getFsrq());
                    holder.text1.setText(formattedTime + "");
                }
                if (mypastureBase.getNf() != null) {
                    holder.text2.setText(mypastureBase.getNf() + "");
                }
                if (mypastureBase.getZje() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getZje());
                    holder.text3.setText(formattedNumber + "");
                }
                if (mypastureBase.getSblbmc() != null) {
                    holder.text4.setText(mypastureBase.getSblbmc());
                }
                if (mypastureBase.getFsrq() != null) {
                    holder.text5.setText("");
                }
                holder.text6.setText("");
                break;
            // 1063 shows ffny exactly as stored, whereas 1073 passes the same field through
            // normalizeDate.
            case "1063":
                if (mypastureBase.getFfny() != null) {
                    holder.text1.setText(mypastureBase.getFfny() + "");
                }
                if (mypastureBase.getFfje() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getFfje());
                    holder.text2.setText(formattedNumber + "");
                }
                holder.text3.setText("");
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            case "1071":
                if (mypastureBase.getQsnf() != null && mypastureBase.getZznf() != null) {
                    holder.text1.setText(mypastureBase.getQsnf() + "-" + mypastureBase.getZznf());
                }
                if (mypastureBase.getJfrq() != null) {
                    String formattedTime = AppDateUtils.normalizeDate(mypastureBase.getJfrq());
                    holder.text2.setText(formattedTime + "");
                }
                if (mypastureBase.getGrjfe() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfe());
                    holder.text3.setText(formattedNumber + "");
                }
                if (mypastureBase.getSblbmc() != null) {
                    holder.text4.setText(mypastureBase.getSblbmc() + "");
                }
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1072 shows a normalized ffny and je formatted as money.
            case "1072":
                if (mypastureBase.getFfny() != null) {
                    String formattedTime = AppDateUtils.normalizeDate(mypastureBase.getFfny());
                    holder.text1.setText(formattedTime + "");
                }
                if (mypastureBase.getJe() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getJe());
                    holder.text2.setText(formattedNumber + "");
                }
                holder.text3.setText("");
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1073 binds the same two fields as 1063 but normalizes the month.
            case "1073":
                if (mypastureBase.getFfny() != null) {
                    String formattedTime = AppDateUtils.normalizeDate(mypastureBase.getFfny());
                    holder.text1.setText(formattedTime + "");
                }
                if (mypastureBase.getFfje() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getFfje());
                    holder.text2.setText(formattedNumber + "");
                }
                holder.text3.setText("");
                holder.text4.setText("");
                holder.text5.setText("");
                holder.text6.setText("");
                break;
            // 1081 shows a qsny-zzny range and puts grjfe formatted in text2, the cell getView
            // made clickable for this type. Its date in text5 is shown raw.
            case "1081":
                if (mypastureBase.getQsny() != null && mypastureBase.getZzny() != null) {
                    holder.text1.setText(mypastureBase.getQsny() + "-" + mypastureBase.getZzny());
                }
                if (mypastureBase.getGrjfe() != null) {
                    String formattedNumber = MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfe());
                    holder.text2.setText(formattedNumber + "");
                }
                if (mypastureBase.getSblbmc() != null) {
                    String test = mypastureBase.getSblbmc();
                    holder.text3.setText(test + "");
                }
                if (mypastureBase.getJfrylbmc() != null) {
                    holder.text4.setText(mypastureBase.getJfrylbmc() + "");
                }
                if (mypastureBase.getJfrq() != null) {
                    String test = mypastureBase.getJfrq();
                    holder.text5.setText(test + "");
                }
                holder.text6.setText("");
                break;
            // Each amount is first turned into a String with "" + before being formatted, so the
            // getters' return types do not need to be String.
            case "1082":
                if (mypastureBase.getBrjsrq() != null) {
                    String formattedTime = AppDateUtils.normalizeDate(mypastureBase.getBrjsrq());
                    holder.text1.setText(formattedTime + "");
                }
                if (mypastureBase.getYltclbmc() != null) {
                    holder.text2.setText(mypastureBase.getYltclbmc() + "");
                }
                if (mypastureBase.getSjfsfyze() != null) {
                    String numberString = "" + mypastureBase.getSjfsfyze();
                    String test = MoneyFormatter.formatMoneyOrZero(numberString);
                    holder.text3.setText(test);
                }
                if (mypastureBase.getS() != null) {
                    String numberString = "" + mypastureBase.getS();
                    String test = MoneyFormatter.formatMoneyOrZero(numberString);
                    holder.text4.setText(test + "");
                }
                if (mypastureBase.getGrfdje() != null) {
                    String numberString = "" + mypastureBase.getGrfdje();
                    String test = MoneyFormatter.formatMoneyOrZero(numberString);
                    holder.text5.setText(test + "");
                }
                if (mypastureBase.getYymc() != null) {
                    holder.text6.setText(mypastureBase.getYymc() + "");
                }
                break;
            // Reached for unknown codes and for a null type (which arrives here as "null"); all
            // six cells are blanked again.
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

    // 设置点击回调的Handler
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    // 设置默认布局
    public void setDefaultLayout(int layoutRes) {
        // Affects only rows inflated after this call; rows that already exist keep the layout they
        // were built with. Passing 0 switches the fallback off again.
        this.defaultLayoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget draws no rows and never calls getView.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the record at position, which is also the object that a link click sends.
        return items != null ? items.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an id names a different record once the list is
        // reordered or changed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The widget only asks for positions below getCount, so items is non-null and the index is
        // in range here.
        String type = items.get(position).getType();
        View view = convertView;
        // BaseAdapter reports a single view type, so the widget may hand back a row built for any
        // code. Comparing the holder's stored type forces a new inflate when the codes differ; for
        // example, a recycled 1034 row offered for a 1011 record is replaced.
        if (view == null || !("" + type).equals(((ViewHolder) view.getTag()).type)) {
            view = createItemView(parent, type, position);
        }
        // A freshly inflated view has no tag and yields null, while a reused row of the matching
        // type returns its existing holder.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            // The lookups below run once per inflated view; afterwards the holder supplies the
            // cells directly.
            holder = new ViewHolder();
            // Stores the same ""-prefixed form that the reuse check compares against.
            holder.type = "" + type;
            // The calls that follow use every one of these cells without a null check, so every
            // row layout must define txt_1 to txt_6 and view_1 to view_6.
            holder.text1 = (TextView) view.findViewById(R.id.txt_1);
            holder.text2 = (TextView) view.findViewById(R.id.txt_2);
            holder.text3 = (TextView) view.findViewById(R.id.txt_3);
            holder.text4 = (TextView) view.findViewById(R.id.txt_4);
            holder.text5 = (TextView) view.findViewById(R.id.txt_5);
            holder.text6 = (TextView) view.findViewById(R.id.txt_6);
            holder.divider1 = view.findViewById(R.id.view_1);
            holder.divider2 = view.findViewById(R.id.view_2);
            holder.divider3 = view.findViewById(R.id.view_3);
            holder.divider4 = view.findViewById(R.id.view_4);
            holder.divider5 = view.findViewById(R.id.view_5);
            holder.divider6 = view.findViewById(R.id.view_6);
            // 设置标签
            view.setTag(holder);
        }
        // Text and background colours are reapplied on every bind because the link cases below
        // change the text colour of text2 or text3; the reset keeps a row from keeping a colour
        // from its earlier use.
        holder.text1.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text1.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));
        holder.text2.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text2.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));
        holder.text3.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text3.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));
        holder.text4.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text4.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));
        holder.text5.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text5.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));
        holder.text6.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
        holder.text6.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));

        // 设置分割线背景色
        holder.divider1.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        // The six dividers get only a colour and never any content.
        holder.divider2.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.divider3.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.divider4.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.divider5.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
        holder.divider6.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));


        // 初始清空
        holder.text1.setText("");
        // Clearing every cell before binding means a field that bindItemData skips shows blank
        // instead of the text of the record the row last displayed.
        holder.text2.setText("");
        holder.text3.setText("");
        holder.text4.setText("");
        holder.text5.setText("");
        holder.text6.setText("");
        // Undoes any link styling from an earlier bind: the underline bit is cleared, and the
        // listener and clickable flag are removed from both cells that can act as links.
        holder.text2.getPaint().setUnderlineText(false);
        holder.text2.setOnClickListener(null);
        holder.text2.setClickable(false);
        holder.text3.getPaint().setUnderlineText(false);
        holder.text3.setOnClickListener(null);
        holder.text3.setClickable(false);
        DebugLog.logDebug("Debug_adapter:onClick", "type:" + type);
        // switch on a String throws for null, so a null type skips the link styling here and then
        // reaches the default case in bindItemData.
        if (type != null)
            switch (type) {
                // For these three codes text3, which holds an amount, becomes the link cell.
                case "1061":
                case "1071":
                case "1062":
                    DebugLog.logDebug("Debug_adapter:onClick", "type:1" + type);
                    holder.text3.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                    // setFlags replaces all of the paint's flags with UNDERLINE_TEXT_FLAG alone,
                    // which also drops anti-aliasing, so the next line turns that back on.
                    holder.text3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    holder.text3.getPaint().setAntiAlias(true);
                    // The listener captures the final position and reads items.get(position) only
                    // when clicked, so it sends whatever record sits at that index at click time.
                    holder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DebugLog.logDebug("Debug_adapter:onClick", "");
                            MypastureBase mypastureBase = items.get(position);

                            Message msg = new Message();
                            // The receiving handler tells these clicks apart by what 110 and finds
                            // the clicked MypastureBase in obj.
                            msg.what = 110;
                            msg.obj = mypastureBase;
                            handler.sendMessage(msg);//Handler,传递mypastureBase
                        }
                    });
                    break;
                // For 1081 the link is text2, the cell that bindItemData fills with grjfe.
                case "1081":
                    holder.text2.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                    holder.text2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    holder.text2.getPaint().setAntiAlias(true);
                    holder.text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DebugLog.logDebug("Debug_adapter:onClick", "");
                            MypastureBase mypastureBase = items.get(position);

                            Message msg = new Message();
                            msg.what = 110;
                            msg.obj = mypastureBase;
                            handler.sendMessage(msg);//Handler,传递mypastureBase
                        }
                    });
                    break;
            }
        // Binding comes after all the resets so that the values it writes are not cleared again.
        bindItemData(holder, type, position); // 绑定数据
        DebugLog.logDebug("debug_adapter", "data:" + position + "-" + items.get(position));
        // This is the same view object that is tagged with its holder, so the widget can offer it
        // back later as convertView.
        return view;
    }

    /**
     * Kept as the tag of each row view so that reuse skips the findViewById lookups.
     */
    static class ViewHolder {
        /**
         * The ""-prefixed type code the row was inflated for; getView compares it to decide
         * whether the row can be reused.
         */
        String type;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        TextView text5;
        TextView text6;
        /**
         * Looked up once and only recoloured on each bind.
         */
        View divider1;
        View divider2;
        View divider3;
        View divider4;
        View divider5;
        View divider6;
    }
}

/*
 * Lists MypastureBase records, where each record's type string picks both the row layout and which
 * of six text cells show which fields. getView inflates a layout through createItemView only when
 * no convertView is recycled, and caches the twelve child views in a ViewHolder stored in the
 * view's tag. It then resets colours and text, turns one cell into a link for four types, and
 * finally calls bindItemData to write the fields. A click on a link cell posts message 110
 * carrying the clicked record to the handler given to setMessageHandler. The item list is shared
 * with the caller, and defaultLayoutId supplies the layout for type codes without a case of their
 * own.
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
 * Adapter that shows MypastureBase rows as up to six text cells with six separator views. It
 * chooses the layout and the cell contents from each item's type code.
 */
public class PastureAdapter extends BaseAdapter {
    /**
     * Read on every getView call and again when a link cell is clicked.
     */
    private List<MypastureBase> items;
    /**
     * Used for every LayoutInflater call and for every colour lookup through its resources.
     */
    private Context context;
    /**
     * Stays null until setMessageHandler is called.
     */
    private Handler messageHandler;
    /**
     * Stays 0 until setDefaultLayoutId is called, and createItemView treats 0 as no layout.
     */
    private int defaultLayoutId;
    /**
     * Holds the six text cells and six views of one inflated row; getView stores it in the row's
     * tag.
     */
    class ViewHolder{
        /**
         * The meaning of each cell depends on the row's type. For example, text3 holds the
         * formatted zje for 1061 and 1062 but the raw zdsc for 1013.
         */
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        TextView text5;
        TextView text6;
        /**
         * These six views only ever receive a background colour in getView. Nothing here writes
         * text to them or listens for clicks on them.
         */
        View view1;
        View view2;
        View view3;
        View view4;
        View view5;
        View view6;

    }
    /**
     * The handler and the default layout are not taken here. Until their setters run,
     * messageHandler is null and defaultLayoutId is 0.
     */
    public PastureAdapter(Context context, List<MypastureBase> items){
        this.context = context;
        // The list is held by reference, not copied. Changes the caller makes to it are what
        // getCount and getView read.
        this.items=items;
    }
    /**
     * 根据type初始化item view
     */
    private View createItemView(ViewGroup parent,String type,int  position){
        // Several type codes share one layout. For example, 1013, 1023, 1033, 1043 and 1053 all
        // use item_mypasture_yl_zdhz, and 1011, 1021, 1031, 1061 and 1071 all use
        // item_mypasture_yl_jfhz.
        View view = null ;
        // Prefixing an empty string turns a null type into the text "null", which matches no case.
        // The switch then falls to the default branch instead of throwing.
        switch (""+type){
            // Each inflate passes parent with attachToRoot false. The layout's own layout
            // parameters are kept, and the list view adds the returned row itself.
            case "1011":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz,parent,false);
            }
            break;
            // 1012, 1022 and 1032 share item_mypasture_yl_jfmx, although bindItemData reads a
            // different set of fields for each of them.
            case "1012":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx,parent,false);
            }
            break;
            case "1013":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz,parent,false);
            }
            break;
            case "1014":{
                // 1014, 1024 and 1044 share item_mypasture_dyxs, while 1054 gets its own
                // item_mypasture_sy_dyxs.
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_dyxs,parent,false);
            }
            break;

            case "1021":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz,parent,false);
            }
            break;
            case "1022":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx,parent,false);
            }
            break;
            case "1023":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz,parent,false);
            }
            break;
            case "1024":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_dyxs,parent,false);
            }
            break;
            case "1031":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz,parent,false);
            }
            break;
            case "1032":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx,parent,false);
            }
            break;
            case "1033":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz,parent,false);
            }
            break;
            case "1034":{
                // 1034 is the only code mapped to item_mypasture_yl_dyff. That layout must hold
                // all six cells, because 1034 fills every one of them.
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_dyff,parent,false);
            }
            break;
            case "1041":{
                // 1041 and 1051 share item_mypasture_gs_zdhz, and 1042 and 1052 share
                // item_mypasture_gs_jfmx.
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_zdhz,parent,false);
            }
            break;
            case "1042":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx,parent,false);
            }
            break;

            case "1043":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz,parent,false);
            }
            break;
            case "1044":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_dyxs,parent,false);
            }
            break;
            case "1051":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_zdhz,parent,false);
            }
            break;
            case "1052":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx,parent,false);
            }
            break;

            case "1053":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz,parent,false);
            }
            break;
            case "1054":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_sy_dyxs,parent,false);
            }
            break;
            case "1061":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz,parent,false);
            }
            break;
            case "1062":{
                // 1062 uses item_aged_account. Its text3 becomes the underlined, clickable cell
                // that getView sets up for this type.
                view = LayoutInflater.from(context).inflate(R.layout.item_aged_account,parent,false);
            }
            break;

            case "1071":{
                view = LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz,parent,false);
            }
            break;
            case "1072":{
                // 1072 uses item_myresident_ffls, and bindItemData fills only its first two cells.
                view = LayoutInflater.from(context).inflate(R.layout.item_myresident_ffls,parent,false);
            }
            break;
            case "1081":{
                // 1081 and 1082 each get their own resident layout. For 1081, getView makes text2
                // the clickable cell rather than text3.
                view = LayoutInflater.from(context).inflate(R.layout.item_myresident_jmyl_jsls,parent,false);
            }
            break;
            case "1082":{
                view = LayoutInflater.from(context).inflate(R.layout.item_myresident_jmyl_jfls_6105,parent,false);
            }
            break;
            // Types with no case here use defaultLayoutId, including 1063 and 1073, which do have
            // binding code. While the id is 0, the field's unset value, nothing is inflated and
            // null is returned.
            default:{
                if (defaultLayoutId!=0) {
                    view = LayoutInflater.from(context).inflate(defaultLayoutId, parent, false);
                }

            }
            break;
        }
        // getView calls getTag on this result straight away. defaultLayoutId must therefore be set
        // before any row whose type reaches the default branch is shown.
        return view;
    }
    /**
     * 填充单个item数据。
     */
    public void bindItemData(ViewHolder viewHolder,String type, int position){
        // Called from getView after all six cells are blanked and styled, so each case writes only
        // the cells it has data for. A field that is null leaves its cell empty rather than
        // showing the text "null".
        items.get(position).getGrylhz();
        // position must be a valid index into items. The row is read from the list here rather
        // than passed in, so binding uses whatever element sits at that index now.
        MypastureBase mb = items.get(position);
        // The switch uses the same ""+type key as createItemView, so a null type lands in the
        // default case and gets six blank cells.
        switch (""+type) {
            // 1011, 1021 and 1031 bind the same way. The year range, dwjfe, grjfe and jfys go to
            // the first four cells, each copied as text without money formatting.
            case "1011": {
                if (mb.getMinny()!=null && mb.getMaxny()!=null) {
                    // The range is shown as min, a hyphen, then max; for example 1 and 3 give
                    // "1-3". If either end is null the cell stays blank.
                    viewHolder.text1.setText(mb.getMinny()+"-"+mb.getMaxny());
                }
                if (mb.getDwjfe()!=null) {
                    viewHolder.text2.setText(""+mb.getDwjfe());
                }
                if (mb.getGrjfe()!=null) {
                    viewHolder.text3.setText(""+mb.getGrjfe());
                }
                if (mb.getJfys()!=null) {
                    viewHolder.text4.setText(""+mb.getJfys());
                }
                // text5 and text6 are cleared again even though getView has just blanked them. A
                // direct call to this public method therefore still leaves them empty for this
                // type.
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }
            case "1021": {
                if (mb.getMinny()!=null && mb.getMaxny()!=null) {
                    viewHolder.text1.setText(mb.getMinny()+"-"+mb.getMaxny());
                }
                if (mb.getDwjfe()!=null) {
                    viewHolder.text2.setText(""+mb.getDwjfe());
                }
                if (mb.getGrjfe()!=null) {
                    viewHolder.text3.setText(""+mb.getGrjfe());
                }
                if (mb.getJfys()!=null) {
                    viewHolder.text4.setText(""+mb.getJfys());
                }
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }
            case "1031": {
                if (mb.getMinny()!=null && mb.getMaxny()!=null) {
                    viewHolder.text1.setText(mb.getMinny()+"-"+mb.getMaxny());
                }
                if (mb.getDwjfe()!=null) {
                    viewHolder.text2.setText(""+mb.getDwjfe());
                }
                if (mb.getGrjfe()!=null) {
                    viewHolder.text3.setText(""+mb.getGrjfe());
                }
                if (mb.getJfys()!=null) {
                    viewHolder.text4.setText(""+mb.getJfys());
                }
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }
            // 1041 and 1051 have no grjfe cell. jfys is written to both text3 and text4, so for
            // these types those two cells always show the same value.
            case "1041": {
                if (mb.getMinny()!=null && mb.getMaxny()!=null) {
                    viewHolder.text1.setText(mb.getMinny()+"-"+mb.getMaxny());
                }
                if (mb.getDwjfe()!=null) {
                    viewHolder.text2.setText(""+mb.getDwjfe());
                }
                if (mb.getJfys()!=null) {
                    viewHolder.text3.setText(""+mb.getJfys());
                }
                if (mb.getJfys()!=null) {
                    viewHolder.text4.setText(""+mb.getJfys());
                }
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }
            case "1051": {
                if (mb.getMinny()!=null && mb.getMaxny()!=null) {
                    viewHolder.text1.setText(mb.getMinny()+"-"+mb.getMaxny());
                }
                if (mb.getDwjfe()!=null) {
                    viewHolder.text2.setText(""+mb.getDwjfe());
                }
                if (mb.getJfys()!=null) {
                    viewHolder.text3.setText(""+mb.getJfys());
                }
                if (mb.getJfys()!=null) {
                    viewHolder.text4.setText(""+mb.getJfys());
                }
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }

            // The three detail types put different fields into the same five cells. 1012 uses ny,
            // grjfjs and jbrq; 1022 uses jfny, jfjs and fsrq; 1032 uses jfny with grjfjs and jbrq.
            // All three put dwjfe in text3 and grjfe in text4.
            case "1012": {
                if (mb.getNy() != null) {
                    viewHolder.text1.setText(mb.getNy() + "");
                }
                if (mb.getGrjfjs() != null) {
                    viewHolder.text2.setText(mb.getGrjfjs() + "");
                }
                if (mb.getDwjfe() != null) {
                    viewHolder.text3.setText(mb.getDwjfe() + "");
                }
                if (mb.getGrjfe() != null) {
                    viewHolder.text4.setText(mb.getGrjfe() + "");
                }
                if (mb.getJbrq() != null) {
                    viewHolder.text5.setText(mb.getJbrq() + "");
                }
                viewHolder.text6.setText("");
                break;
            }
            case "1022": {
                if (mb.getJfny() != null) {
                    viewHolder.text1.setText(mb.getJfny() + "");
                }
                if (mb.getJfjs() != null) {
                    viewHolder.text2.setText(mb.getJfjs() + "");
                }
                if (mb.getDwjfe() != null) {
                    viewHolder.text3.setText(mb.getDwjfe() + "");
                }
                if (mb.getGrjfe() != null) {
                    viewHolder.text4.setText(mb.getGrjfe() + "");
                }
                if (mb.getFsrq() != null) {
                    viewHolder.text5.setText(mb.getFsrq() + "");
                }
                viewHolder.text6.setText("");
                break;
            }
            case "1032": {
                if (mb.getJfny() != null) {
                    viewHolder.text1.setText(mb.getJfny() + "");
                }
                if (mb.getGrjfjs() != null) {
                    viewHolder.text2.setText(mb.getGrjfjs() + "");
                }
                if (mb.getDwjfe() != null) {
                    viewHolder.text3.setText(mb.getDwjfe() + "");
                }
                if (mb.getGrjfe() != null) {
                    viewHolder.text4.setText(mb.getGrjfe() + "");
                }
                if (mb.getJbrq() != null) {
                    viewHolder.text5.setText(mb.getJbrq() + "");
                }
                viewHolder.text6.setText("");
                break;
            }
            // 1042 and 1052 show no grjfe. fsrq goes to text4 and text5 is only ever set blank, so
            // at most four cells carry data for these types.
            case "1042": {
                if (mb.getJfny() != null) {
                    viewHolder.text1.setText(mb.getJfny() + "");
                }
                if (mb.getJfjs() != null) {
                    viewHolder.text2.setText(mb.getJfjs() + "");
                }
                if (mb.getDwjfe() != null) {
                    viewHolder.text3.setText(mb.getDwjfe() + "");
                }
                if (mb.getFsrq() != null) {
                    String fsrq = mb.getFsrq();
                    // Logs the raw fsrq before it is shown, without normalizing it as 1062 does.
                    DebugLog.logDebug("Debug_adapter","--->工伤日期:"+fsrq);
                    // The logged value and the shown value are the same raw string.
                    viewHolder.text4.setText(""+fsrq);
                }
                if (mb.getFsrq() != null) {
                    viewHolder.text5.setText("");
                }
                viewHolder.text6.setText("");
                break;
            }
            // 1052 binds exactly as 1042, except that it writes no debug log.
            case "1052": {
                if (mb.getJfny() != null) {
                    viewHolder.text1.setText(mb.getJfny() + "");
                }
                if (mb.getJfjs() != null) {
                    viewHolder.text2.setText(mb.getJfjs() + "");
                }
                if (mb.getDwjfe() != null) {
                    viewHolder.text3.setText(mb.getDwjfe() + "");
                }
                if (mb.getFsrq() != null) {
                    viewHolder.text4.setText(mb.getFsrq() + "");
                }
                if (mb.getFsrq() != null) {
                    viewHolder.text5.setText("");
                }
                viewHolder.text6.setText("");
                break;
            }
            // 1062 shows the normalized fsrq, nf, the formatted zje and sblbmc, in that order.
            // text3, which holds the amount, is also the cell getView made clickable.
            case "1062": {
                if (mb.getFsrq() != null) {
                    // Only the display string is normalized. The result is not written back, so
                    // the row keeps its raw fsrq, and that raw row is what a click sends to the
                    // handler.
                    String fsrq = AppDateUtils.normalizeDate(mb.getFsrq());
                    viewHolder.text1.setText(fsrq + "");
                }
                if (mb.getNf() != null) {
                    viewHolder.text2.setText(mb.getNf() + "");
                }
                if (mb.getZje() != null) {
                    String zje = MoneyFormatter.formatMoneyOrZero(mb.getZje());
                    viewHolder.text3.setText(zje + "");
                }
                if (mb.getSblbmc() != null) {
                    viewHolder.text4.setText(mb.getSblbmc());
                }
                if (mb.getFsrq() != null) {
                    viewHolder.text5.setText("");
                }
                viewHolder.text6.setText("");
                break;
            }

            // 1072 fills only two cells: the normalized ffny in text1 and the formatted je in
            // text2. The local name fsrq here holds the ffny value.
            case "1072": {
                if (mb.getFfny() != null) {
                    String fsrq = AppDateUtils.normalizeDate(mb.getFfny());
                    viewHolder.text1.setText(fsrq  + "");
                }
                if (mb.getJe() != null) {
                    String zje = MoneyFormatter.formatMoneyOrZero(mb.getJe());
                    viewHolder.text2.setText(zje + "");
                }
                viewHolder.text3.setText("");
                viewHolder.text4.setText("");

                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }

            // 1063 prints ffny as received, whereas 1073 passes it through normalizeDate. Both
            // format the amount ffje into text2.
            case "1063": {
                if (mb.getFfny() != null) {
                    viewHolder.text1.setText("" + mb.getFfny());
                }
                if (mb.getFfje() != null) {
                    String ffje = MoneyFormatter.formatMoneyOrZero(mb.getFfje());
                    viewHolder.text2.setText("" + ffje);
                }
                viewHolder.text3.setText("");
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }

            case "1061": {
                // Start and end are joined as "start-end". If either is null the cell stays blank.
                if (mb.getQsnf()!=null && mb.getZznf()!=null) {
                    viewHolder.text1.setText(mb.getQsnf()+"-"+mb.getZznf());
                }
                // For 1061 and 1071, text2 is the normalized jfrq. text3 holds the formatted zje
                // and is the cell that getView underlines and links.
                if (mb.getJfrq()!=null) {
                    String fsrq = AppDateUtils.normalizeDate(mb.getJfrq());
                    viewHolder.text2.setText(fsrq + "");
                }
                if (mb.getZje()!=null) {
                    String zje = MoneyFormatter.formatMoneyOrZero(mb.getZje());
                    viewHolder.text3.setText(zje+"");
                }
                if (mb.getSblbmc() != null) {
                    viewHolder.text4.setText(mb.getSblbmc()+"");
                }
                viewHolder.text6.setText("");
                viewHolder.text5.setText("");
                break;
            }
            // 1071 binds the same four cells from the same fields as 1061. Both use the jfhz
            // layout and get the same clickable text3.
            case "1071": {
                if (mb.getQsnf()!=null && mb.getZznf()!=null) {
                    viewHolder.text1.setText(mb.getQsnf()+"-"+mb.getZznf());
                }
                if (mb.getJfrq()!=null) {
                    String fsrq = AppDateUtils.normalizeDate(mb.getJfrq());
                    viewHolder.text2.setText(fsrq + "");
                }
                if (mb.getZje()!=null) {
                    String zje = MoneyFormatter.formatMoneyOrZero(mb.getZje());
                    viewHolder.text3.setText(zje+"");
                }
                if (mb.getSblbmc() != null) {
                    viewHolder.text4.setText(mb.getSblbmc()+"");
                }
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }

            // 1013, 1023, 1033, 1043 and 1053 bind the same way. qsrq, zzrq and zdsc are copied as
            // received with no date normalization, and text4 to text6 stay blank.
            case "1013": {
                if (mb.getQsrq()!=null) {
                    viewHolder.text1.setText(mb.getQsrq()+"");
                }
                if (mb.getZzrq()!=null) {
                    viewHolder.text2.setText(mb.getZzrq()+"");
                }
                if (mb.getZdsc()!=null) {
                    viewHolder.text3.setText(mb.getZdsc()+"");
                }
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }
            case "1023": {
                if (mb.getQsrq()!=null) {
                    viewHolder.text1.setText(mb.getQsrq()+"");
                }
                if (mb.getZzrq()!=null) {
                    viewHolder.text2.setText(mb.getZzrq()+"");
                }
                if (mb.getZdsc()!=null) {
                    viewHolder.text3.setText(mb.getZdsc()+"");
                }
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }
            case "1033": {
                if (mb.getQsrq()!=null) {
                    viewHolder.text1.setText(mb.getQsrq()+"");
                }
                if (mb.getZzrq()!=null) {
                    viewHolder.text2.setText(mb.getZzrq()+"");
                }
                if (mb.getZdsc()!=null) {
                    viewHolder.text3.setText(mb.getZdsc()+"");
                }
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }
            case "1043": {
                if (mb.getQsrq()!=null) {
                    viewHolder.text1.setText(mb.getQsrq()+"");
                }
                if (mb.getZzrq()!=null) {
                    viewHolder.text2.setText(mb.getZzrq()+"");
                }
                if (mb.getZdsc()!=null) {
                    viewHolder.text3.setText(mb.getZdsc()+"");
                }
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }
            case "1053": {
                if (mb.getQsrq()!=null) {
                    viewHolder.text1.setText(mb.getQsrq()+"");
                }
                if (mb.getZzrq()!=null) {
                    viewHolder.text2.setText(mb.getZzrq()+"");
                }
                if (mb.getZdsc()!=null) {
                    viewHolder.text3.setText(mb.getZdsc()+"");
                }
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }
            // 1014, 1024 and 1044 bind the same way: the normalized ffny goes to text1 and the
            // formatted ffje to text2.
            case "1014": {
                if (mb.getFfny()!=null) {
                    String ffny = AppDateUtils.normalizeDate(mb.getFfny());
                    viewHolder.text1.setText(ffny+"");
                }
                if (mb.getFfje()!=null) {
                    String ffje = MoneyFormatter.formatMoneyOrZero(mb.getFfje());
                    viewHolder.text2.setText(ffje+"");
                }
                // The third cell is blank whether or not zdsc is set.
                if (mb.getZdsc()!=null) {
                    viewHolder.text3.setText("");
                }
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }

            case "1024": {
                if (mb.getFfny()!=null) {
                    String ffny = AppDateUtils.normalizeDate(mb.getFfny());
                    viewHolder.text1.setText(ffny+"");
                }
                if (mb.getFfje()!=null) {
                    String ffje = MoneyFormatter.formatMoneyOrZero(mb.getFfje());
                    viewHolder.text2.setText(ffje+"");
                }
                if (mb.getZdsc()!=null) {
                    viewHolder.text3.setText("");
                }
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }

            case "1044": {
                if (mb.getFfny()!=null) {
                    String ffny = AppDateUtils.normalizeDate(mb.getFfny());
                    viewHolder.text1.setText(ffny+"");
                }
                if (mb.getFfje()!=null) {
                    String ffje = MoneyFormatter.formatMoneyOrZero(mb.getFfje());
                    viewHolder.text2.setText(ffje+"");
                }
                if (mb.getZdsc()!=null) {
                    viewHolder.text3.setText("");
                }
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }

            // 1054 differs from the other ffny types. It formats two amounts, syjt and syylf, into
            // text2 and text3 and reads no ffje.
            case "1054": {
                if (mb.getFfny()!=null) {
                    String ffny = AppDateUtils.normalizeDate(mb.getFfny());
                    viewHolder.text1.setText(ffny+"");
                }
                if (mb.getSyjt()!=null) {
                    String synjt = MoneyFormatter.formatMoneyOrZero(mb.getSyjt());
                    viewHolder.text2.setText(synjt+"");
                }
                if (mb.getSyylf()!=null) {
                    String synylf = MoneyFormatter.formatMoneyOrZero(mb.getSyylf());
                    viewHolder.text3.setText(synylf+"");
                }
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }


            // 1073 fills two cells: the normalized ffny and the formatted ffje.
            case "1073": {
                if (mb.getFfny()!=null) {
                    String fsrq = AppDateUtils.normalizeDate(mb.getFfny());
                    viewHolder.text1.setText(""+fsrq);
                }
                if (mb.getFfje()!=null) {
                    String ffje = MoneyFormatter.formatMoneyOrZero(mb.getFfje());
                    viewHolder.text2.setText(""+ffje);
                }
                viewHolder.text3.setText("");
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
                break;
            }
            // 1034 is one of only two types, with 1081, that fill all six cells. The order is the
            // normalized jssj, the raw tclb, the three formatted amounts zfje, bxje and fyze, then
            // yymc.
            case "1034": {
                if (mb.getJssj()!=null) {
                    String jssj = AppDateUtils.normalizeDate(mb.getJssj());
                    viewHolder.text1.setText(""+jssj);
                }
                if (mb.getTclb()!=null) {
                    viewHolder.text2.setText(""+mb.getTclb());
                }
                if (mb.getZfje()!=null) {
                    String zfje = MoneyFormatter.formatMoneyOrZero(mb.getZfje());
                    viewHolder.text3.setText(""+zfje);
                }
                if (mb.getBxje()!=null) {
                    String bxje = MoneyFormatter.formatMoneyOrZero(mb.getBxje());
                    viewHolder.text4.setText(""+bxje);
                }
                if (mb.getFyze()!=null) {
                    String fyze = MoneyFormatter.formatMoneyOrZero(mb.getFyze());
                    viewHolder.text5.setText(""+fyze);
                }
                // Like the other cells, a null yymc leaves the cell blank.
                viewHolder.text6.setText(mb.getYymc()!=null ? ""+mb.getYymc() : "");
                break;
            }
            // 1081 copies all six fields as received, with no date normalization or money
            // formatting. text2 holds yltclbmc and is the cell getView turns into a link.
            case "1081": {
                if (mb.getBrjsrq()!=null) {
                    viewHolder.text1.setText(""+mb.getBrjsrq());
                }
                if (mb.getYltclbmc()!=null) {
                    viewHolder.text2.setText(""+mb.getYltclbmc());
                }
                if (mb.getSjfsfyze()!=null) {
                    viewHolder.text3.setText(""+mb.getSjfsfyze());
                }
                if (mb.getS()!=null) {
                    viewHolder.text4.setText(""+mb.getS());
                }
                if (mb.getGrfdje()!=null) {
                    viewHolder.text5.setText(""+mb.getGrfdje());
                }
                if (mb.getYymc()!=null) {
                    viewHolder.text6.setText(""+mb.getYymc());
                }
                break;
            }
            case "1082": {
                // For 1082 the cells are filled out of order, and text3 and text6 are never set,
                // so they keep the blank that getView gave them.
                if (mb .getJfnf()!= null) {
                    viewHolder.text1.setText(""+ AppDateUtils.normalizeDate((mb.getJfnf())));
                }
                if (mb.getGrjfe() != null) {
                    // The order of the statements in this case does not matter, because each one
                    // writes a different cell.
                    viewHolder.text4.setText(""+MoneyFormatter.formatMoneyOrZero(mb.getGrjfe()));
                }
                if (mb.getRysf() != null) {
                    viewHolder.text2.setText(""+mb.getRysf());
                }

                // Like jfnf in text1, jfrq goes through normalizeDate before it is shown in text5.
                if (mb.getJfrq() != null) {
                    viewHolder.text5.setText(""+AppDateUtils.normalizeDate(mb.getJfrq()));
                }
                break;
            }
            // Unknown types show six blank cells.
            default: {
                viewHolder.text1.setText("");
                viewHolder.text2.setText("");
                viewHolder.text3.setText("");
                viewHolder.text4.setText("");
                viewHolder.text5.setText("");
                viewHolder.text6.setText("");
            }
            break;
        }
    }
    /**
     * This handler receives message 110, with the clicked row's MypastureBase as obj, when the
     * linked cell of a 1061, 1062, 1071 or 1081 row is clicked. It must be set before such a click
     * because the listeners call it without a null check.
     */
    public void setMessageHandler(Handler messageHandler){
        this.messageHandler = messageHandler;
    }
    /**
     * Layout id used for type codes that createItemView has no case for. Leaving it at 0 gives
     * such rows no view.
     */
    public void setDefaultLayoutId(int defaultLayoutId){
            this.defaultLayoutId = defaultLayoutId;
    }
    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list, the position itself is returned, boxed as an Integer, instead of a
        // row.
        return items != null ? items.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the index and shift when rows are inserted
        // or removed.
        return position;
    }

    /**
     * Works in a fixed order: obtain or reuse the view, attach the holder, reset colours, blank
     * the text, style the link cell for four types, and only then bind the data. Binding comes
     * last so that its text lands on cleared cells and is not overwritten by the resets.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null ;
        // The type picks the layout only when a new view is inflated. A non-null convertView is
        // reused with the layout it already has, and the type then only decides which cells are
        // filled and which one is linked.
        String type  = items.get(position).getType();
        // Only a null convertView leads to inflation. createItemView can return null when the type
        // has no case and defaultLayoutId is still 0.
        if(convertView == null)
        {
            view = createItemView(parent,type,position);
        }else
        {
            // The recycled view is used as it is, whatever layout it was first inflated with.
            view = convertView;
        }
          // The holder is cached in the view's tag, so the twelve lookups run once per inflated
          // view and a recycled convertView already carries its holder. Every layout reached here
          // must define txt_1 to txt_6 and view_1 to view_6, because the steps below style all
          // twelve without null checks.
          ViewHolder viewHolder = (ViewHolder)view.getTag();
            // A freshly inflated view has no tag yet, so this block runs once for each inflated
            // row.
            if(viewHolder==null){
                ViewHolder viewHolders = new ViewHolder();
                viewHolders.text1 = (TextView)view.findViewById(R.id.txt_1);
                viewHolders.text2 = (TextView)view.findViewById(R.id.txt_2);
                viewHolders.text3 = (TextView)view.findViewById(R.id.txt_3);
                viewHolders.text4 = (TextView)view.findViewById(R.id.txt_4);
                viewHolders.text5 = (TextView)view.findViewById(R.id.txt_5);
                viewHolders.text6 = (TextView)view.findViewById(R.id.txt_6);
                viewHolders.view1= view.findViewById(R.id.view_1);
                viewHolders.view2= view.findViewById(R.id.view_2);
                viewHolders.view3= view.findViewById(R.id.view_3);
                viewHolders.view4= view.findViewById(R.id.view_4);
                viewHolders.view5= view.findViewById(R.id.view_5);
                viewHolders.view6= view.findViewById(R.id.view_6);
                // Keeping the holder in the tag lets a recycled convertView skip all twelve
                // findViewById lookups on its next bind.
                view.setTag(viewHolders);
                viewHolder = viewHolders;
            }

            // Colours are reset on every bind, not only when the view is created, because a
            // recycled view may come from a 1061, 1062, 1071 or 1081 row whose link cell was
            // recoloured below.
            viewHolder.text1.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
            // Each colour is fetched from resources again on every bind. The text cells take
            // line_color as their background.
            viewHolder.text1.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));
            viewHolder.text2.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
            viewHolder.text2.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));
            viewHolder.text3.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
            viewHolder.text3.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));
            viewHolder.text4.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
            viewHolder.text4.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));
            viewHolder.text5.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
            viewHolder.text5.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));
            viewHolder.text6.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_txt_color));
            viewHolder.text6.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_line_color));


            // The six separator views all take the hdever colour, which differs from the line
            // colour the text cells get above.
            viewHolder.view1.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
            viewHolder.view2.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
            viewHolder.view3.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
            viewHolder.view4.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
            viewHolder.view5.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));
            viewHolder.view6.setBackgroundColor(context.getResources().getColor(R.color.activity_my_resident1_item_hdever));



            // All six cells are blanked before binding because bindItemData writes a cell only
            // when its source field is non-null. Without this, a recycled row would keep the
            // previous row's text in any cell whose field is null, and cells a type never writes
            // (text3 and text6 for 1082) would not start empty.
            viewHolder.text1.setText("");
            viewHolder.text2.setText("");
            viewHolder.text3.setText("");
            viewHolder.text4.setText("");
            viewHolder.text5.setText("");
            viewHolder.text6.setText("");

            // This logs every bind, including rows whose type gets no link cell.
            DebugLog.logDebug("Debug_adapter:onClick","type:"+type);
            if (type !=null){
                // Only these four types get a clickable, underlined cell: text3 for 1061, 1062 and
                // 1071, and text2 for 1081. All of them send the same message code 110.
                switch (type) {
                    // Each 1071 bind attaches a new listener to text3. setOnClickListener replaces
                    // whatever listener an earlier bind left on the same view.
                    case "1071":{
                        DebugLog.logDebug("Debug_adapter:onClick","type:1"+type);
                        viewHolder.text3.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                        // setFlags replaces the paint's whole flag set rather than adding to it,
                        // so anti-aliasing has to be switched back on in the next line.
                        viewHolder.text3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        viewHolder.text3.getPaint().setAntiAlias(true);
                        viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The log message is empty. Only the tag shows that a click
                                // happened.
                                DebugLog.logDebug("Debug_adapter:onClick","");
                                // The row is looked up when the cell is clicked, not when it is
                                // bound. The message therefore carries whatever item sits at this
                                // index at click time.
                                MypastureBase mb = items.get(position);
                                // A new Message is created for each click and carries the whole
                                // row object, not just its index.
                                Message msg = new Message();
                                msg.what= 110;
                                msg.obj = mb;
                                // sendMessage only queues the message on the handler's thread. The
                                // handling runs after onClick returns, not inside it.
                                messageHandler.sendMessage(msg);
                            }
                        });
                        break;
                    }
                    // 1061 repeats the 1071 setup exactly: the same cell, colour, underline,
                    // anti-alias reset and message code.
                    case "1061":{
                        DebugLog.logDebug("Debug_adapter:onClick","type:1"+type);
                        viewHolder.text3.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                        viewHolder.text3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        viewHolder.text3.getPaint().setAntiAlias(true);
                        viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DebugLog.logDebug("Debug_adapter:onClick","");
                                MypastureBase mb = items.get(position);
                                Message msg = new Message();
                                msg.what= 110;
                                msg.obj = mb;
                                messageHandler.sendMessage(msg);
                            }
                        });
                        break;
                    }
                    // 1062 also links text3, which for this type holds the formatted zje.
                    case "1062":{
                        DebugLog.logDebug("Debug_adapter:onClick","type:1"+type);
                        viewHolder.text3.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                        viewHolder.text3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        viewHolder.text3.getPaint().setAntiAlias(true);

                        viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DebugLog.logDebug("Debug_adapter:onClick","");
                                MypastureBase mb = items.get(position);
                                Message msg = new Message();
                                msg.what= 110;
                                msg.obj = mb;
                                messageHandler.sendMessage(msg);

                            }
                        });
                        break;
                    }
                    // 1081 links text2 instead of text3. Unlike the three cases above, it writes
                    // no log line when the cell is styled.
                    case "1081":{


                        viewHolder.text2.setTextColor(context.getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                        viewHolder.text2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        viewHolder.text2.getPaint().setAntiAlias(true);
                        viewHolder.text2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DebugLog.logDebug("Debug_adapter:onClick","");
                                MypastureBase mb = items.get(position);
                                Message msg = new Message();
                                msg.what= 110;
                                msg.obj = mb;
                                messageHandler.sendMessage(msg);

                            }
                        });
                        break;
                    }
                }
            }

        // Binding runs after styling because bindItemData only writes text. The colours, underline
        // and listener set above therefore stay in place.
        bindItemData(viewHolder,type, position);
        // This reads items.get(position) again and logs the row through its string form after
        // binding.
        DebugLog.logDebug("debug_adapter","data:"+position+"-"+items.get(position));

        // When a convertView was recycled, the returned view is that same object, now rebound to
        // this position.
        return view;
    }
}

/*
 * Shows a list of MypastureBase records in a RecyclerView, picking a row layout and holder class
 * by each record's type code. getItemViewType turns the type string into an int view type,
 * onCreateViewHolder maps that int to a holder class and layout, and onBindViewHolder maps the
 * same int to the branch that casts the holder and fills its TextViews, in most branches writing
 * the placeholder 暂无数据 for missing fields. Before filling, styleItemByType underlines an amount on
 * 1062, 1071 and 1082 rows and makes the row clickable; a click posts the row's record to the
 * Handler given through setHandler.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBase;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MypastureAdapter3701 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as given rather than copied, so the caller's list is the data source; a null list shows
     * no rows because getItemCount then returns 0 and RecyclerView asks for no bindings.
     */
    private List<MypastureBase> items;
    /**
     * Receives the click messages from styled rows; stays null until setHandler is called.
     */
    private Handler handler;

    public MypastureAdapter3701(Context context, List<MypastureBase> items) {
        this.items=items;
    }

    /**
     * Must be called before a 1062, 1071 or 1082 row is tapped, since their click listeners send
     * to this handler without a null check.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps onBindViewHolder, which has no null check of
        // its own, from indexing into it.
        if (items!=null){
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            // Each listed type string becomes the same number as an int, e.g. "1031" gives 1031.
            // The type must not be null, as switching on a null String throws
            // NullPointerException.
            switch (items.get(position).getType()) {
                case "1011":
                    return 1011;
                case "1012":
                    return 1012;
                case "1014":
                    return 1014;
                case "1021":
                    return 1021;
                case "1022":
                    return 1022;
                case "1031":
                    return 1031;
                case "1032":
                    return 1032;
                case "1034":
                    return 1034;
                case "1041":
                    return 1041;
                case "1051":
                    return 1051;
                case "1061":
                    return 1061;
                case "1062":
                    return 1062;
                case "1063":
                    return 1063;
                case "1071":
                    return 1071;
                case "1072":
                    return 1072;
                case "1073":
                    return 1073;
                case "1081":
                    return 1081;
                case "1082":
                    return 1082;
                case "1083":
                    return 1083;

                default:
                    break;
            }
        }
        // Unlisted type strings get the base class's view type 0, which onCreateViewHolder turns
        // into an empty row; a new code needs a case here as well as in onCreateViewHolder and
        // onBindViewHolder.
        return super.getItemViewType(position);
    }

    /**
     * Styling runs first, then the view-type switch. Each cast in the switch holds only because
     * onCreateViewHolder built the holder class for the same view type, so a code moved between
     * holder groups must move in both switches. Worked path: type "1031" gives view type 1031,
     * onCreateViewHolder inflates item_insurance_1011_3701 into Insurance1011, and the 1011/1031
     * branch here fills it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MypastureBase mypastureBase = items.get(position);
        // Called on every bind, so the underline and listener are attached again each time a
        // holder is reused for a styled row.
        styleItemByType(position, mypastureBase.getType(), holder);

        // Switches on the recomputed view type rather than the raw string, so each branch lines up
        // with the holder chosen for that type.
        switch (getItemViewType(position)) {
            case 1011:
            case 1031:
                Insurance1011 insurance1011 = (Insurance1011) holder;
                // jfys is shown unformatted through String.valueOf; the two amounts below go
                // through MoneyFormatter with no unit suffix in this layout.
                if (mypastureBase.getJfys() != null) {
                    insurance1011.tvJfys.setText(String.valueOf(mypastureBase.getJfys()));
                } else {
                    insurance1011.tvJfys.setText("暂无数据");
                }
                if (mypastureBase.getDwjfe() != null) {
                    insurance1011.tvDwjfe.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getDwjfe()));
                } else {
                    insurance1011.tvDwjfe.setText("暂无数据");
                }
                if (mypastureBase.getGrjfe() != null) {
                    insurance1011.tvGrjfe.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfe()));
                } else {
                    insurance1011.tvGrjfe.setText("暂无数据");
                }
                // The range shows only when both ends exist; if either is null the whole cell gets
                // the placeholder. For minny A and maxny B the text is A-B.
                if (mypastureBase.getMinny() != null && mypastureBase.getMaxny() != null) {
                    insurance1011.tvQsny.setText(mypastureBase.getMinny() + "-" + mypastureBase.getMaxny());
                } else {
                    insurance1011.tvQsny.setText("暂无数据");
                }
                // The record is kept as the row view's tag so code that holds only the view can
                // reach it.
                insurance1011.itemView.setTag(mypastureBase);
                break;
            case 1012:
            case 1052:
                Insurance1012 insurance1012 = (Insurance1012) holder;
                // When the jiNan flavor matches, ll_dwjfe is hidden; its tvDwjfe cell is still
                // filled below.
                if (Flavor.jiNan.match()) {
                    insurance1012.dwjfeLl.setVisibility(View.GONE);
                }
                if (mypastureBase.getJbrq() != null) {
                    insurance1012.tvJbrq.setText(AppDateUtils.normalizeDate(mypastureBase.getJbrq()));
                } else {
                    insurance1012.tvJbrq.setText("暂无数据");
                }
                // In this layout the 元 suffix follows the formatted number directly, with no
                // space.
                if (mypastureBase.getDwjfe() != null) {
                    insurance1012.tvDwjfe.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getDwjfe()) + "元");
                } else {
                    insurance1012.tvDwjfe.setText("暂无数据");
                }
                if (mypastureBase.getGrjfe() != null) {
                    insurance1012.tvGrjfe.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfe()) + "元");
                } else {
                    insurance1012.tvGrjfe.setText("暂无数据");
                }
                if (mypastureBase.getNy() != null) {
                    insurance1012.tvNy.setText(AppDateUtils.normalizeDate(mypastureBase.getNy()));
                } else {
                    insurance1012.tvNy.setText("暂无数据");
                }
                // The value comes from grjfjs but lands in the tvJfjs cell.
                if (mypastureBase.getGrjfjs() != null) {
                    insurance1012.tvJfjs.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfjs()) + "元");
                } else {
                    insurance1012.tvJfjs.setText("暂无数据");
                }
                insurance1012.itemView.setTag(mypastureBase);
                break;
            case 1032:
                // Same layout as 1012, but the month comes from jfny
                Insurance1012 insurance1032 = (Insurance1012) holder;
                if (Flavor.jiNan.match()) {
                    insurance1032.dwjfeLl.setVisibility(View.GONE);
                }
                if (mypastureBase.getJbrq() != null) {
                    insurance1032.tvJbrq.setText(AppDateUtils.normalizeDate(mypastureBase.getJbrq()));
                } else {
                    insurance1032.tvJbrq.setText("暂无数据");
                }
                if (mypastureBase.getDwjfe() != null) {
                    insurance1032.tvDwjfe.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getDwjfe()) + "元");
                } else {
                    insurance1032.tvDwjfe.setText("暂无数据");
                }
                if (mypastureBase.getGrjfe() != null) {
                    insurance1032.tvGrjfe.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfe()) + "元");
                } else {
                    insurance1032.tvGrjfe.setText("暂无数据");
                }
                if (mypastureBase.getJfny() != null) {
                    insurance1032.tvNy.setText(AppDateUtils.normalizeDate(mypastureBase.getJfny()));
                } else {
                    insurance1032.tvNy.setText("暂无数据");
                }
                if (mypastureBase.getGrjfjs() != null) {
                    insurance1032.tvJfjs.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfjs()) + "元");
                } else {
                    insurance1032.tvJfjs.setText("暂无数据");
                }
                insurance1032.itemView.setTag(mypastureBase);
                break;
            // These seven codes share one payout card: an amount with "元" and a normalized month.
            case 1014:
            case 1022:
            case 1024:
            case 1044:
            case 1063:
            case 1072:
            case 1073:
                Insurance1014 insurance1014 = (Insurance1014) holder;
                if (mypastureBase.getFfje() != null) {
                    insurance1014.tvFfje.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getFfje()) + "元");
                } else {
                    insurance1014.tvFfje.setText("暂无数据");
                }
                if (mypastureBase.getFfny() != null) {
                    insurance1014.tvFfny.setText(AppDateUtils.normalizeDate(mypastureBase.getFfny()));
                } else {
                    insurance1014.tvFfny.setText("暂无数据");
                }
                insurance1014.itemView.setTag(mypastureBase);
                break;
            // Start and end dates go in separate cells, each normalized on its own, unlike the
            // joined range of the 1011 branch; zdsc is shown raw through String.valueOf.
            case 1013:
            case 1023:
            case 1043:
            case 1053:
                Insurance1013 insurance1013 = (Insurance1013) holder;
                if (mypastureBase.getQsrq() != null) {
                    insurance1013.tvQsny.setText(AppDateUtils.normalizeDate(mypastureBase.getQsrq()));
                } else {
                    insurance1013.tvQsny.setText("暂无数据");
                }
                if (mypastureBase.getZzrq() != null) {
                    insurance1013.tvZzny.setText(AppDateUtils.normalizeDate(mypastureBase.getZzrq()));
                } else {
                    insurance1013.tvZzny.setText("暂无数据");
                }
                if (mypastureBase.getZdsc() != null) {
                    insurance1013.tvZdsc.setText(String.valueOf(mypastureBase.getZdsc()));
                } else {
                    insurance1013.tvZdsc.setText("暂无数据");
                }
                insurance1013.itemView.setTag(mypastureBase);
                break;
            case 1041:
            case 1051:
                // fsrq fills the tvJfrq cell and jfny the tvNy cell; this holder has no cell for
                // grjfe.
                Insurance1051 insurance1051 = (Insurance1051) holder;
                if (mypastureBase.getFsrq() != null) {
                    insurance1051.tvJfrq.setText(AppDateUtils.normalizeDate(mypastureBase.getFsrq()));
                } else {
                    insurance1051.tvJfrq.setText("暂无数据");
                }
                if (mypastureBase.getDwjfe() != null) {
                    insurance1051.tvDwjfe.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getDwjfe()) + "元");
                } else {
                    insurance1051.tvDwjfe.setText("暂无数据");
                }
                if (mypastureBase.getJfny() != null) {
                    insurance1051.tvNy.setText(AppDateUtils.normalizeDate(mypastureBase.getJfny()));
                } else {
                    insurance1051.tvNy.setText("暂无数据");
                }
                if (mypastureBase.getGrjfjs() != null) {
                    insurance1051.tvJfjs.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfjs()) + "元");
                } else {
                    insurance1051.tvJfjs.setText("暂无数据");
                }
                insurance1051.itemView.setTag(mypastureBase);
                break;
            // Fills the same fields as the 1041/1051 branch plus grjfe, and like the 1012 branch
            // hides ll_dwjfe under the jiNan flavor.
            case 1021:
                Insurance1021 insurance1021 = (Insurance1021) holder;
                if (Flavor.jiNan.match()) {
                    insurance1021.dwjfeLl.setVisibility(View.GONE);
                }
                if (mypastureBase.getFsrq() != null) {
                    insurance1021.tvJfrq.setText(AppDateUtils.normalizeDate(mypastureBase.getFsrq()));
                } else {
                    insurance1021.tvJfrq.setText("暂无数据");
                }
                if (mypastureBase.getDwjfe() != null) {
                    insurance1021.tvDwjfe.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getDwjfe()) + "元");
                } else {
                    insurance1021.tvDwjfe.setText("暂无数据");
                }
                if (mypastureBase.getGrjfe() != null) {
                    insurance1021.tvGrjfe.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfe()) + "元");
                } else {
                    insurance1021.tvGrjfe.setText("暂无数据");
                }
                if (mypastureBase.getJfny() != null) {
                    insurance1021.tvNy.setText(AppDateUtils.normalizeDate(mypastureBase.getJfny()));
                } else {
                    insurance1021.tvNy.setText("暂无数据");
                }
                if (mypastureBase.getGrjfjs() != null) {
                    insurance1021.tvJfjs.setText(MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfjs()) + "元");
                } else {
                    insurance1021.tvJfjs.setText("暂无数据");
                }
                insurance1021.itemView.setTag(mypastureBase);
                break;
            // jssj is normalized into the tvZssj cell. The three amounts in this branch get a
            // space before 元, unlike the other branches; tclb and yymc are shown as given.
            case 1034:
            case 1083:
                Insurance1034 insurance1034 = (Insurance1034) holder;
                if (mypastureBase.getJssj() != null) {
                    String date = AppDateUtils.normalizeDate(mypastureBase.getJssj());
                    insurance1034.tvZssj.setText(date + "");
                } else {
                    insurance1034.tvZssj.setText("暂无数据");
                }
                if (mypastureBase.getTclb() != null) {
                    insurance1034.tvTclb.setText(mypastureBase.getTclb() + "");
                } else {
                    insurance1034.tvTclb.setText("暂无数据");
                }
                if (mypastureBase.getZfje() != null) {
                    String zfje = MoneyFormatter.formatMoneyOrZero(mypastureBase.getZfje());
                    insurance1034.tvZfje.setText(zfje + " 元");
                } else {
                    insurance1034.tvZfje.setText("暂无数据");
                }
                if (mypastureBase.getBxje() != null) {
                    String bxje = MoneyFormatter.formatMoneyOrZero(mypastureBase.getBxje());
                    insurance1034.tvBxje.setText(bxje + " 元");
                } else {
                    insurance1034.tvBxje.setText("暂无数据");
                }
                if (mypastureBase.getFyze() != null) {
                    String fyze = MoneyFormatter.formatMoneyOrZero(mypastureBase.getFyze());
                    insurance1034.tvFyze.setText(fyze + " 元");
                } else {
                    insurance1034.tvFyze.setText("暂无数据");
                }
                if (mypastureBase.getYymc() != null) {
                    insurance1034.tvYymc.setText(mypastureBase.getYymc());
                } else {
                    insurance1034.tvYymc.setText("暂无数据");
                }
                insurance1034.itemView.setTag(mypastureBase);
                break;
            // Each cell is written only when its value exists, with no placeholder branch. The
            // year range needs both qsnf and zznf and shows them normalized and joined by -; the
            // amount tvJe has no unit suffix.
            case 1061:
            case 1062:
            case 1071:
                Insurance1062 insurance1062 = (Insurance1062) holder;
                if (mypastureBase.getQsnf() != null && mypastureBase.getZznf() != null) {
                    String qsnf = AppDateUtils.normalizeDate(mypastureBase.getQsnf());
                    String znf = AppDateUtils.normalizeDate(mypastureBase.getZznf());
                    insurance1062.tvQsnf.setText(qsnf + "-" + znf);
                }
                if (mypastureBase.getJfrq() != null) {
                    String jfrq = AppDateUtils.normalizeDate(mypastureBase.getJfrq());
                    insurance1062.tvJfrq.setText(jfrq + "");
                }
                if (mypastureBase.getZje() != null) {
                    String je = MoneyFormatter.formatMoneyOrZero(mypastureBase.getZje());
                    insurance1062.tvJe.setText(je + "");
                }
                if (mypastureBase.getSblbmc() != null) {
                    insurance1062.tvSblx.setText(mypastureBase.getSblbmc() + "");
                }
                break;
            // For 1081 the Insurance1082 cells carry dyxsny, grjn, jfdcmc and jfrq, each with the
            // placeholder when missing.
            case 1081:
                Insurance1082 insurance1082 = (Insurance1082) holder;
                if (mypastureBase.getDyxsny() != null) {
                    String dyxsny = AppDateUtils.normalizeDate(mypastureBase.getDyxsny());
                    insurance1082.tvDdxsny.setText(dyxsny);
                } else {
                    insurance1082.tvDdxsny.setText("暂无数据");
                }
                if (mypastureBase.getGrjn() != null) {
                    String grjn = MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjn());
                    insurance1082.tvGrjn.setText(grjn + "");
                } else {
                    insurance1082.tvGrjn.setText("暂无数据");
                }
                if (mypastureBase.getJfdcmc() != null) {
                    insurance1082.tvJfdc.setText(mypastureBase.getJfdcmc() + "");
                } else {
                    insurance1082.tvJfdc.setText("暂无数据");
                }
                if (mypastureBase.getJfrq() != null) {
                    String jfrq = AppDateUtils.normalizeDate(mypastureBase.getJfrq());
                    insurance1082.tvJfrq.setText(jfrq + "");
                } else {
                    insurance1082.tvJfrq.setText("暂无数据");
                }
                insurance1082.itemView.setTag(mypastureBase);
                break;
            // For 1082 the same holder shows other fields: the qsny-zzny range in tvDdxsny, grjfe
            // in tvGrjn, jfrylbmc in tvJfdc and jbsj in tvJfrq, and cells are written only when
            // their values exist.
            case 1082:
                Insurance1082 insurance1082A = (Insurance1082) holder;
                if (mypastureBase.getQsny() != null && mypastureBase.getZzny() != null) {
                    String qsny = AppDateUtils.normalizeDate(mypastureBase.getQsny());
                    String zzny = AppDateUtils.normalizeDate(mypastureBase.getZzny());
                    insurance1082A.tvDdxsny.setText(qsny + "-" + zzny);
                }
                if (mypastureBase.getGrjfe() != null) {
                    String grjfe = MoneyFormatter.formatMoneyOrZero(mypastureBase.getGrjfe());
                    insurance1082A.tvGrjn.setText(grjfe + "");
                }
                if (mypastureBase.getJfrylbmc() != null) {
                    insurance1082A.tvJfdc.setText(mypastureBase.getJfrylbmc() + "");
                }
                if (mypastureBase.getJbsj() != null) {
                    String jbsj = AppDateUtils.normalizeDate(mypastureBase.getJbsj());
                    insurance1082A.tvJfrq.setText(jbsj + "");
                }
                insurance1082A.itemView.setTag(mypastureBase);
                break;
            // View types with no branch, including 0 from getItemViewType, leave the empty holder
            // from onCreateViewHolder untouched.
            default:
        }
    }

    /**
     * Several codes share one holder class and layout. Any view type not listed here, including
     * the default 0, gets an empty row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each group of codes here must match the holder class the same codes are cast to in
        // onBindViewHolder, or that cast throws ClassCastException.
        switch (viewType) {
            case 1011:
            case 1031:
                return new Insurance1011(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_1011_3701, parent, false));
            case 1012:
            case 1032:
            case 1052:
                return new Insurance1012(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_1012_3701, parent, false));
            case 1014:
            case 1022:
            case 1024:
            case 1044:
            case 1063:
            case 1072:
            case 1073:
                return new Insurance1014(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_1014_3701, parent, false));
            case 1021:
                return new Insurance1021(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_1021_3701, parent, false));
            case 1013:
            case 1023:
            case 1043:
            case 1053:
                return new Insurance1013(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_1013_3701, parent, false));
            case 1041:
                return new Insurance1051(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_1051_3701, parent, false));
            case 1051:
                // Under the zhangQiuMedical flavor, 1051 rows use a separate layout but the same
                // Insurance1051 holder, so that layout must contain all four bound ids; 1041 rows
                // always use the common layout.
                if (Flavor.zhangQiuMedical.match()) {
                    return new Insurance1051(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_1051_3701_zq, parent, false));
                }
                return new Insurance1051(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_1051_3701, parent, false));
            case 1034:
            case 1083:
                return new Insurance1034(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_1034_3701, parent, false));
            case 1061:
            case 1062:
            case 1071:
                return new Insurance1062(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_1062_3701, parent, false));
            case 1081:
            case 1082:
                return new Insurance1082(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_1082_3701, parent, false));
        }
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a bare
        // View.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    /**
     * 根据状态设置样式
     *
     * @param status
     * @param holder
     */
    private void styleItemByType(int pos, String status, RecyclerView.ViewHolder holder) {
        // status is the raw type string, not the view type. Only "1062", "1071" and "1082" are
        // styled, each case returning right after attaching its listener; any other string, or
        // null, changes nothing.
        if (status != null) {
            switch (status) {
                case "1071":
                case "1062":
                    // Logs the status with a leading 1, e.g. "1062" logs as type:11062.
                    DebugLog.logDebug("Debug_adapter:onClick", "type:1" + status);
                    Insurance1062 insurance1062 = (Insurance1062) holder;
                    // setFlags with only UNDERLINE_TEXT_FLAG replaces every other paint flag,
                    // anti-aliasing included, so it is switched back on right after.
                    insurance1062.tvJe.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                    insurance1062.tvJe.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    insurance1062.tvJe.getPaint().setAntiAlias(true);
                    // pos is the position captured at bind time, and the record is read from items
                    // with it only when the row is clicked. The message carries what = 110 and the
                    // record as obj; handler must already be set, as there is no null check.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DebugLog.logDebug("Debug_adapter:onClick", "");
                            MypastureBase mypastureBase =items.get(pos);
                            Message message = new Message();
                            message.what = 110;
                            message.obj = mypastureBase;
                            handler.sendMessage(message);
                        }
                    });
                    return;
                case "1082":
                    // Same color, underline and click message as the 1062/1071 case, applied to
                    // the tvGrjn cell.
                    Insurance1082 insurance1082 = (Insurance1082) holder;
                    insurance1082.tvGrjn.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.activity_my_resident1_item_colorPrimary));
                    insurance1082.tvGrjn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    insurance1082.tvGrjn.getPaint().setAntiAlias(true);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DebugLog.logDebug("Debug_adapter:onClick", "");
                            MypastureBase mypastureBase =items.get(pos);
                            Message message = new Message();
                            message.what = 110;
                            message.obj = mypastureBase;
                            handler.sendMessage(message);
                        }
                    });
                    return;
            }
        }
    }

    /**
     * Holder for 1011 and 1031 rows.
     */
    class Insurance1011 extends RecyclerView.ViewHolder {

        /**
         * 单位缴费额
         */
        @BindView(R.id.tv_dwjfe)
        TextView tvDwjfe;

        /**
         * 个人缴费额
         */
        @BindView(R.id.tv_grjfe)
        TextView tvGrjfe;

        /**
         * 时间区间
         */
        @BindView(R.id.tv_qsny)
        TextView tvQsny;

        /**
         * 缴纳月数
         */
        @BindView(R.id.tv_jfys)
        TextView tvJfys;

        public Insurance1011(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Holder for 1012, 1032 and 1052 rows. ll_dwjfe is bound on its own so that container can be
     * hidden under the jiNan flavor.
     */
    class Insurance1012 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ny)
        TextView tvNy;
        @BindView(R.id.tv_dwjfe)
        TextView tvDwjfe;
        @BindView(R.id.tv_grjfe)
        TextView tvGrjfe;
        @BindView(R.id.tv_jfjs)
        TextView tvJfjs;
        //基数变化日期
        @BindView(R.id.tv_jbrq)
        TextView tvJbrq;
        @BindView(R.id.ll_dwjfe)
        LinearLayout dwjfeLl;
        public Insurance1012(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Holder for the payout codes grouped in onCreateViewHolder; it has two cells only.
     */
    class Insurance1014 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ffny)
        TextView tvFfny;
        @BindView(R.id.tv_ffje)
        TextView tvFfje;

        public Insurance1014(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Holder used only for 1021; it binds the same ids as Insurance1012 except tv_jfrq in place of
     * tv_jbrq, and has its own layout.
     */
    class Insurance1021 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ny)
        TextView tvNy;
        @BindView(R.id.tv_dwjfe)
        TextView tvDwjfe;
        @BindView(R.id.tv_grjfe)
        TextView tvGrjfe;
        @BindView(R.id.tv_jfjs)
        TextView tvJfjs;
        @BindView(R.id.tv_jfrq)
        TextView tvJfrq;
        @BindView(R.id.ll_dwjfe)
        LinearLayout dwjfeLl;
        public Insurance1021(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Holder for 1013, 1023, 1043 and 1053 rows.
     */
    class Insurance1013 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_qsny)
        TextView tvQsny;
        @BindView(R.id.tv_zzny)
        TextView tvZzny;
        /**
         * 缴纳时长
         */
        @BindView(R.id.tv_zdsc)
        TextView tvZdsc;

        public Insurance1013(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Holder for 1041 and 1051 rows, built from either of two layouts depending on flavor; both
     * must define these four ids.
     */
    class Insurance1051 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ny)
        TextView tvNy;
        /**
         * 单位缴费额
         */
        @BindView(R.id.tv_dwjfe)
        TextView tvDwjfe;
        /**
         * 缴费基数
         */
        @BindView(R.id.tv_jfjs)
        TextView tvJfjs;
        /**
         * 缴费日期
         */
        @BindView(R.id.tv_jfrq)
        TextView tvJfrq;

        public Insurance1051(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Holder for 1034 and 1083 rows.
     */
    class Insurance1034 extends RecyclerView.ViewHolder {
        /**
         * 住院时间
         */
        @BindView(R.id.tv_zssj)
        TextView tvZssj;
        /**
         * 统筹类别
         */
        @BindView(R.id.tv_tclb)
        TextView tvTclb;
        /**
         * 自费金额
         */
        @BindView(R.id.tv_zfje)
        TextView tvZfje;
        /**
         * 报销金额
         */
        @BindView(R.id.tv_bxje)
        TextView tvBxje;
        /**
         * 费用总额
         */
        @BindView(R.id.tv_fyze)
        TextView tvFyze;
        /**
         * 医院名称
         */
        @BindView(R.id.tv_yymc)
        TextView tvYymc;

        public Insurance1034(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Holder for 1081 and 1082 rows; onBindViewHolder fills the same four cells from different
     * fields for each code.
     */
    class Insurance1082 extends RecyclerView.ViewHolder {
        /**
         * 待遇享受年月
         */
        @BindView(R.id.tv_ddxsny)
        TextView tvDdxsny;
        /**
         * 个人缴纳
         */
        @BindView(R.id.tv_grjn)
        TextView tvGrjn;
        /**
         * 缴费档次
         */
        @BindView(R.id.tv_jfdc)
        TextView tvJfdc;
        /**
         * Filled from jfrq for 1081 rows and from jbsj for 1082 rows.
         */
        @BindView(R.id.tv_jfrq)
        TextView tvJfrq;

        public Insurance1082(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Holder for 1061, 1062 and 1071 rows; for 1062 and 1071, styleItemByType underlines tvJe and
     * makes the row clickable.
     */
    class Insurance1062 extends RecyclerView.ViewHolder {
        /**
         * 起始年份
         */
        @BindView(R.id.tv_qsnf)
        TextView tvQsnf;
        /**
         * 缴纳日期
         */
        @BindView(R.id.tv_jfrq)
        TextView tvJfrq;
        /**
         * 金额
         */
        @BindView(R.id.tv_je)
        TextView tvJe;
        /**
         * 社保类型
         */
        @BindView(R.id.tv_sblx)
        TextView tvSblx;

        public Insurance1062(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

}

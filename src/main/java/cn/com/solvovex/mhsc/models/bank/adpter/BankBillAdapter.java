/*
 * Binds a list of BankBase bill records into item_finished_bills rows and routes row taps to other
 * screens. Each row shows the order number, status name, time, product name, status and formatted
 * amount. With showOption true, rows show the status section and a tap goes to openBillDetail,
 * which picks a detail activity by testing pdid against an ordered chain of substring checks. With
 * showOption false, the status section is hidden and a tap goes to openPayPage, which picks a
 * payment activity the same way and then finishes the hosting activity. The hosting Activity
 * inflates rows, starts every intent and supplies the "type" extra that is passed on.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.activity.BillDetail29Activity;
import cn.com.solvovex.mhsc.models.bank.activity.BillDetailActivity;
import cn.com.solvovex.mhsc.models.bank.activity.BillDetailCompanyActivity;
import cn.com.solvovex.mhsc.models.bank.activity.BillDetailTruteeActivity;
import cn.com.solvovex.mhsc.models.bank.activity.CompanyPayActivity;
import cn.com.solvovex.mhsc.models.bank.activity.OtherPayActivity;
import cn.com.solvovex.mhsc.models.bank.activity.Pay29Activity;
import cn.com.solvovex.mhsc.models.bank.activity.ResidentPersonActivity;
import cn.com.solvovex.mhsc.models.bank.activity.TrusteeBankActivity;
import cn.com.solvovex.mhsc.models.bank.activity.WeiHaiOtherActivity;
import cn.com.solvovex.mhsc.models.bank.activity.WeiNanMedPayHisActivity;
import cn.com.solvovex.mhsc.models.bank.activity.WeiNanPersonMedActivity;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.LogUtils2;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BankBillAdapter extends BaseAdapter {


    /**
     * Tag for the verbose log written at the start of openPayPage.
     */
    private static String logTag = "";
    /**
     * Set only in the constructor. It selects history mode (status section shown, taps open detail
     * screens) or pay mode (status hidden, taps open payment screens and close this screen).
     */
    private boolean showOption = false;
    /**
     * Used to inflate rows, to start every intent, to read the "type" extra in getView and to be
     * finished by openPayPage.
     */
    private Activity activity;
    /**
     * Held by reference from the constructor. getView indexes it without a null check, so it
     * relies on getCount returning 0 for a null list.
     */
    private List<BankBase> bills;
    //判断是否为失败订单
    private boolean isFailed;

    /**
     * Stores the four values as given. Nothing in this class changes them later, so each adapter
     * keeps one mode for its whole life.
     */
    public BankBillAdapter(Activity mContext, List<BankBase> bills, boolean showOption, boolean isFailed) {
        this.activity = mContext;
        this.bills = bills;
        this.showOption = showOption;
        this.isFailed = isFailed;
    }

    /**
     * The branches are tried top to bottom and only the first matching test starts an activity, so
     * the order of the tests decides the target when one pdid would match several. Every condition
     * checks pdid != null, so a null pdid starts nothing. Each intent carries piid, pdid,
     * cityName, isFailed and a "title" extra. Unlike openPayPage, this method does not finish the
     * current screen.
     */
    public void openBillDetail(String piid, String pdid, String cityName, int type) {
        DebugLog.logDebug("Debug_OrderInfoFragment", "setItemListener:" + pdid);
        // The branch is chosen by a substring test, but the title inside is chosen by an exact
        // equals test on the whole pdid.
        if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, BillDetailTruteeActivity.class);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("cityName", cityName);
            if("".equals(pdid)){
                intent.putExtra("title", "");
            }else {
                intent.putExtra("title", "");
            }
            intent.putExtra("isFailed", isFailed);
            activity.startActivity(intent);
        }else if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, BillDetailTruteeActivity.class);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("cityName", cityName);
            if("".equals(pdid)){
                intent.putExtra("title", "");
            }else {
                intent.putExtra("title", "");
            }
            intent.putExtra("isFailed", isFailed);
            activity.startActivity(intent);
        }else if (pdid != null && pdid.equals("")){
            Intent intent = new Intent(activity, WeiNanMedPayHisActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("isFailed", isFailed);
            intent.putExtra("title", "");
            activity.startActivity(intent);
        } else if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, BillDetailActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            // Only this branch passes the readable title 居民养老缴费 (resident pension payment).
            intent.putExtra("title", "居民养老缴费");
            intent.putExtra("isFailed", isFailed);
            activity.startActivity(intent);
        } else if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, BillDetailActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("title", "");
            intent.putExtra("isFailed", isFailed);
            activity.startActivity(intent);
        } else if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, BillDetailActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("title", "");
            intent.putExtra("isFailed", isFailed);
            activity.startActivity(intent);
        } else if (pdid != null && pdid.contains("")) {
            // The application's package name decides the target activity. The intent is replaced
            // before any extra is added, so the extras land on whichever intent is finally
            // started.
            String packageName= BaseApplication.getInstance().getPackageName();
            Intent intent = new Intent(activity, BillDetailActivity.class);
            if("".equals(packageName)){
                intent = new Intent(activity, WeiNanMedPayHisActivity.class);
            }
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("title", "");
            intent.putExtra("isFailed", isFailed);
            activity.startActivity(intent);
        } else if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, OtherPayActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("isFailed", isFailed);
            intent.putExtra("title","");
            activity.startActivity(intent);
        } else if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, BillDetail29Activity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("isFailed", isFailed);
            intent.putExtra("title", "");
            activity.startActivity(intent);
        } else if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, BillDetailCompanyActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("title", "");
            intent.putExtra("isFailed", isFailed);
            activity.startActivity(intent);
        } else if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, OtherPayActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("isFailed", isFailed);
            intent.putExtra("title", "");
            activity.startActivity(intent);
        } else if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, OtherPayActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("isFailed", isFailed);
            intent.putExtra("title", "");
            activity.startActivity(intent);
        } else if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, OtherPayActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("isFailed", isFailed);
            intent.putExtra("title", "");
            activity.startActivity(intent);
        } else if (pdid != null && pdid.contains("ddsy")) {
            Intent intent = new Intent(activity, OtherPayActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("isFailed", isFailed);
            intent.putExtra("title", "单独补缴生育缴费");
            activity.startActivity(intent);
        }else if (pdid != null && pdid.contains("")) {
            Intent intent = new Intent(activity, BillDetailTruteeActivity.class);
            intent.putExtra("piid", piid);
            intent.putExtra("pdid", pdid);
            intent.putExtra("cityName", cityName);
            intent.putExtra("title", "");
            intent.putExtra("isFailed", isFailed);
            activity.startActivity(intent);
        }
    }

    /**
     * The parameter order is pdid, then piid, which is the reverse of openBillDetail. Every intent
     * carries deal = -1, piid and cityName. Only the first two branches also add "type". A pdid
     * that matches none of the tests falls through to ResidentPersonActivity.
     */
    public void openPayPage(String pdid, String piid, String cityName, int type) {
        LogUtils2.verbose(logTag, pdid + "");
        // Returning here also skips the finish() call at the end, so a null pdid leaves the
        // current screen open and starts nothing.
        if (pdid == null) return;
        if (pdid.contains("")) {
            Intent intent = new Intent(activity, TrusteeBankActivity.class);
            intent.putExtra("deal", -1);
            intent.putExtra("type", type);
            intent.putExtra("piid", piid);
            intent.putExtra("cityName", cityName);
            activity.startActivity(intent);
        } else if (pdid.contains("")) {
            Intent intent = new Intent(activity, TrusteeBankActivity.class);
            intent.putExtra("deal", -1);
            intent.putExtra("type", type);
            intent.putExtra("piid", piid);
            intent.putExtra("cityName", cityName);
            activity.startActivity(intent);
        } else if (pdid.contains("")) {
            Intent intent = new Intent(activity, TrusteeBankActivity.class);
            intent.putExtra("deal", -1);
            intent.putExtra("piid", piid);
            intent.putExtra("cityName", cityName);
            activity.startActivity(intent);
        } else if (pdid!= null &&pdid.contains("")) {
            Intent intent = new Intent(activity, WeiHaiOtherActivity.class);
            intent.putExtra("deal", -1);
            intent.putExtra("piid", piid);
            intent.putExtra("cityName", cityName);
            activity.startActivity(intent);
        } else if (pdid!= null&& pdid.contains("")) {
            Intent intent = new Intent(activity, WeiHaiOtherActivity.class);
            intent.putExtra("deal", -1);
            intent.putExtra("piid", piid);
            intent.putExtra("cityName", cityName);
            activity.startActivity(intent);
        } else if (pdid!= null&& pdid.contains("")) {
            Intent intent = new Intent(activity, WeiHaiOtherActivity.class);
            intent.putExtra("deal", -1);
            intent.putExtra("piid", piid);
            intent.putExtra("cityName", cityName);
            activity.startActivity(intent);
        } else if (pdid!= null&& pdid.contains("")) {
            Intent intent = new Intent(activity, WeiHaiOtherActivity.class);
            intent.putExtra("deal", -1);
            intent.putExtra("piid", piid);
            intent.putExtra("cityName", cityName);
            activity.startActivity(intent);
        } else if (pdid!= null && pdid.contains("ddsy")) {
            Intent intent = new Intent(activity, WeiHaiOtherActivity.class);
            intent.putExtra("deal", -1);
            intent.putExtra("piid", piid);
            intent.putExtra("cityName", cityName);
            activity.startActivity(intent);
        } else if (pdid.contains("")) {
            Intent intent = new Intent(activity, Pay29Activity.class);
            intent.putExtra("deal", -1);
            intent.putExtra("piid", piid);
            intent.putExtra("cityName", cityName);
            activity.startActivity(intent);
        } else if (pdid.contains("")) {
            Intent intent = new Intent(activity, CompanyPayActivity.class);
            intent.putExtra("deal", -1);
            intent.putExtra("piid", piid);
            intent.putExtra("cityName", cityName);
            activity.startActivity(intent);
        } else if (pdid.contains("")) {
                Intent intent = new Intent(activity, WeiNanPersonMedActivity.class);
                intent.putExtra("deal", -1);
                intent.putExtra("piid", piid);
                intent.putExtra("cityName", cityName);
                activity.startActivity(intent);}
         else {
            Intent intent = new Intent(activity, ResidentPersonActivity.class);
            intent.putExtra("deal", -1);
            intent.putExtra("piid", piid);
            intent.putExtra("cityName", cityName);
            activity.startActivity(intent);
        }
        // Finishing after startActivity takes the bill list off the back stack, so pressing back
        // on the payment page does not return to it.
        activity.finish();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never calls getView, which reads bills
        // directly.
        return bills != null ? bills.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return bills != null ? bills.get(i) : i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_finished_bills, parent, false);

        }

        BillViewHolder holder = (BillViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new BillViewHolder();
            holder.billNumber = (TextView) convertView.findViewById(R.id.txt_bill_number);
            holder.billTime = (TextView) convertView.findViewById(R.id.txt_bill_time);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.billType = (TextView) convertView.findViewById(R.id.txt_bill_type);
            holder.money = (TextView) convertView.findViewById(R.id.txt_money);
            holder.container = (LinearLayout) convertView.findViewById(R.id.layout_container);
            holder.option = (TextView) convertView.findViewById(R.id.txt_option);
            holder.status = (TextView) convertView.findViewById(R.id.txt_status);
            holder.statusTitle = (TextView) convertView.findViewById(R.id.tv_bill_status_title);
            holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.layout_bill_status);
            if (showOption) {
                //是否控制是否显示缴费状态
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.option.setText("");
            } else {
                holder.statusLayout.setVisibility(View.GONE);
                holder.option.setText("");
            }

            convertView.setTag(holder);
            // Runs only when the holder is created, so each inflated view is auto-sized once and
            // is not sized again when it is recycled.
            AutoUtils.autoSize(convertView);
        }

        DebugLog.logDebug("Debug_adapter", "message " + String.valueOf(bills.get(position)));
        BankBase bill = bills.get(position);
        String piid = bill.getPiid();
        String pdname = bill.getPdname();
        // The order time is reformatted with the "yyyy.MM.dd HH:mm:ss" output pattern. The null
        // check further down covers a null result.
        String date = AppDateUtils.convertDateOrKeep(bill.getDdsj(), "", "yyyy.MM.dd HH:mm:ss");
        String ddzt = bill.getDdzt();
        String money = MoneyFormatter.formatMoneyOrZero(bill.getJfje());
        String jfztmc = bill.getJfztmc();

        if (piid != null) {
            holder.billNumber.setText(piid);
        } else {
            holder.billNumber.setText("");
        }
        // The "name" view shows the status name jfztmc, not the product name.
        holder.name.setText(jfztmc == null ? "" : jfztmc);
        if (date != null) {
            holder.billTime.setText(date);
        } else {
            holder.billTime.setText("");
        }

        if (pdname != null) {
            holder.billType.setText(pdname);
        } else {
            holder.billType.setText("");
        }
        if (ddzt != null) {
            holder.status.setText(ddzt);
        } else {
            holder.status.setText("");
        }

        if (money != null) {
            holder.money.setText(money);
        } else {
            holder.money.setText("");
        }
        // Read from the hosting activity's launch intent on every bind, with -1 when the extra is
        // absent. It is captured as final so the click listener can pass it on.
        final int type = activity.getIntent().getIntExtra("type", -1);
        String typeText = type + "";
        // The final copy is captured by the listener. The listener is registered again on each
        // bind, so a tap on a recycled row acts on the item currently bound, not on the earlier
        // one.
        final BankBase bill2 = bills.get(position);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showOption) {
                    openBillDetail(bill2.getPiid(), bill2.getPdid(), bill2.getCityname(), type);
                } else {
                    openPayPage(bill2.getPdid(), bill2.getPiid(), bill2.getCityname(), type);
                }
            }
        });

        // Red is used only in history mode, on a non-failed list, when gzbz is exactly "1". The
        // else branch must restore the normal colour, because a recycled view may still be red
        // from an earlier row.
        if (showOption && !isFailed && "1".equals(bill2.getGzbz())) {
            holder.statusTitle.setTextColor(Color.RED);
            holder.status.setTextColor(Color.RED);
        } else {
            holder.statusTitle.setTextColor(ContextCompat.getColor(activity, R.color.item_finished_bills_item_txt_color));
            holder.status.setTextColor(ContextCompat.getColor(activity, R.color.item_finished_bills_item_txt_color));
        }

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only once per inflated view.
     */
    class BillViewHolder {
        TextView billNumber;
        TextView billTime;
        TextView name;
        TextView billType;
        TextView status;
        TextView statusTitle;
        TextView money;
        LinearLayout container;
        TextView option;
        LinearLayout statusLayout;
    }
}

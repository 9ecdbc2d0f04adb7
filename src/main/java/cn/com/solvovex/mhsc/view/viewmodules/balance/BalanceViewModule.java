/*
 * Binds the balance card. A logged-in user sees the three stored balances, and a logged-out user
 * sees "未登录". Flavor rules show the gjj row only for weiHai and hide the medic row for heZe. For
 * heZe, a logged-in user instead gets two blue, underlined "点击查看余额" links: one queries the balance
 * through CommonApi and writes the result in place, the other opens TradeListActivity. Taps on the
 * aged and medic rows open InsuranceSummaryActivity, or LoginActivity when logged out.
 */
package cn.com.solvovex.mhsc.view.viewmodules.balance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.insurance.activity.InsuranceSummaryActivity;
import cn.com.solvovex.mhsc.models.trade_record.activity.TradeListActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.HomeInfo;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceViewModule extends BaseViewModule<BalanceViewData, BalanceViewModule.VH>
        implements View.OnClickListener {
    public BalanceViewModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    /**
     * Works on the module's holder field rather than a passed-in holder. It parses HomeInfo from
     * AppPreferences.getHomeModuleJsonLogin each time it runs, and the click listener below
     * captures that object.
     */
    private void aboutCheckBalance() {
        //获取主页请求的数据
        final HomeInfo homeInfo = JsonBean.fromJson(
                AppPreferences.getHomeModuleJsonLogin(), HomeInfo.class);
        holder.tv_yl_money.setText("点击查看余额");
        holder.tv_yl_money.setTextColor(Color.BLUE);
        // setFlags replaces every paint flag with underline alone, which drops anti-aliasing, so
        // the next line turns it back on.
        holder.tv_yl_money.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        holder.tv_yl_money.getPaint().setAntiAlias(true);//抗锯齿
        holder.tv_yb_money.setText("点击查看余额");
        holder.tv_yb_money.setTextColor(Color.BLUE);
        holder.tv_yb_money.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        holder.tv_yb_money.getPaint().setAntiAlias(true);//抗锯齿
        //查看医疗余额
        holder.tv_yl_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is cast to BaseActivity, so the module must be hosted in one or this
                // click throws ClassCastException; tblb and ryid come from the stored HomeInfo.
                CommonApi.queryAccountBalance((BaseActivity) context,
                        homeInfo.getTblb(), homeInfo.getRyid(), true, new SimpleDealListener() {
                            // context.getColor needs API 23, which is why the annotation is there.
                            @RequiresApi(api = Build.VERSION_CODES.M)
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject json = new JSONObject(response);
                                    // getString throws JSONException when ylzhye is missing, and
                                    // the link text then stays as it was.
                                    holder.tv_yl_money.setText(json.getString("ylzhye"));
                                    holder.tv_yl_money.setTextColor(
                                            context.getColor(R.color.txt_grey)); //字体灰色
                                    // Clearing all flags removes the underline, so the amount no
                                    // longer looks like a link.
                                    holder.tv_yl_money.getPaint().setFlags(0);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String error) {

                            }
                        });
            }
        });
        //查看医保余额
        holder.tv_yb_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(
                        new Intent(context, TradeListActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Login state is read again on every tap, so a row tapped after logging out leads to
        // LoginActivity.
        UserLoginStore store = new UserLoginStore(context);
        if (store.isLogin()) {
            switch (v.getId()) {
                case R.id.layout_medic:
                // Both rows open the same summary screen; layout_gjj and any other id fall through
                // to default and do nothing while the user is logged in.
                case R.id.layout_aged: {
                    Intent intent = new Intent(v.getContext(), InsuranceSummaryActivity.class);
                    v.getContext().startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    @Override
    protected void bindData(VH holder, BalanceViewData data) {
        holder.agedLayout.setOnClickListener(this);
        holder.medicLayout.setOnClickListener(this);
        holder.layout_gjj.setOnClickListener(this);
        //隐藏或者显示公积金
        if(Flavor.weiHai.match()){
            holder.layout_gjj.setVisibility(View.VISIBLE);
        }else {
            holder.layout_gjj.setVisibility(View.GONE);
        }
        //菏泽隐藏医疗
        if (Flavor.heZe.match()) {
            holder.medicLayout.setVisibility(View.GONE);
        }
        //登录情况
        if (new UserLoginStore(context).isLogin()) {
            // Only heZe replaces the values with query links; other flavors show the three stored
            // strings directly.
            if (Flavor.heZe.match()) {
                aboutCheckBalance();
            } else {
                holder.tv_yl_money.setText(data.getYlcxe());
                holder.tv_yb_money.setText(data.getYbye());
                holder.tv_yb_gjj.setText(data.getGjjze());
            }
        } else {
            holder.tv_yl_money.setText("未登录");
            holder.tv_yb_money.setText("未登录");
            // Undoes each step of aboutCheckBalance (listener, clickability, blue color and
            // underline), so a holder earlier bound in the logged-in heZe state reads as plain
            // text. The text colors of the gjj view serve as the neutral color.
            holder.tv_yl_money.setOnClickListener(null);
            holder.tv_yb_money.setOnClickListener(null);
            holder.tv_yl_money.setClickable(false);
            holder.tv_yb_money.setClickable(false);
            holder.tv_yl_money.setTextColor(holder.tv_yb_gjj.getTextColors());
            holder.tv_yb_money.setTextColor(holder.tv_yb_gjj.getTextColors());
            // Masking out only the underline bit keeps the other paint flags, unlike the setFlags
            // calls in aboutCheckBalance.
            holder.tv_yl_money.setPaintFlags(
                    holder.tv_yl_money.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.tv_yb_money.setPaintFlags(
                    holder.tv_yb_money.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.tv_yb_gjj.setText("未登录");
        }
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    public class VH extends ModuleViewHolder {
        @BindView(R.id.tv_yl_money)
        TextView tv_yl_money;
        @BindView(R.id.tv_yb_money)
        TextView tv_yb_money;
        @BindView(R.id.layout_aged)
        LinearLayout agedLayout;
        @BindView(R.id.layout_medic)
        LinearLayout medicLayout;
        @BindView(R.id.tv_yb_gjj)
        TextView tv_yb_gjj;
        @BindView(R.id.layout_gjj)
        LinearLayout layout_gjj;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_balance_module;
        }
    }


}

/*
 * Fills the home screen's today-weather card from a TodayWeatherData. The title is a greeting
 * chosen from the current hour, led by xm in bold when xm is present. The city name comes from the
 * current Flavor, and an icon is chosen by matching dqtq against weather labels. createViewHolder
 * supplies the VH that bindData fills. The module listens for clicks on both the weather block and
 * the login text, and the package name and flavor decide whether the login prompt and the weather
 * block show.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weathertoday;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.activity.WeatherActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.Calendar;

public class TodayWeatherModule extends BaseViewModule<TodayWeatherData, TodayWeatherModule.VH> implements View.OnClickListener {
    /**
     * Package name of the running application, read once per module and compared in bindData
     * against the zaozhuang and binzhou string resources.
     */
    private String pkg = BaseApplication.getInstance().getPackageName();

    public TodayWeatherModule(@NonNull ViewGroup rootView) {
        super(rootView);
    }

    /**
     * Picks a time-of-day word from the device's current hour and appends 好！. The bounds are
     * half-open: hours 0–8 give the first word, 9–10 the second, 11–12 the third, 13–17 the fourth
     * and 18–23 the last.
     */
    private String getDataRange() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String range;
        if (hour < 9) {
            range = "早上";
        } else if (hour >= 9 && hour < 11) {
            range = "上午";
        } else if (hour >= 11 && hour < 13) {
            range = "中午";
        } else if (hour >= 13 && hour < 18) {
            range = "下午";
        } else {
            range = "晚上";
        }

        return range + "好！";
    }

    /**
     * Holds the card's views under the same ids that TodayWeatherModule$VH_ViewBinding looks up.
     */
    static class VH extends ModuleViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_login)
        TextView loginTv;
        @BindView(R.id.iv_weather)
        ImageView iv_weather;
        @BindView(R.id.tv_temperature)
        TextView tv_temperature;
        @BindView(R.id.tv_air_quality)
        TextView tv_air_quality;
        @BindView(R.id.layout_weather)
        LinearLayout weatherLayout;


        public VH(@NonNull ViewGroup rootView) {
            super(rootView);
            AutoUtils.autoSize(rootView);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_weather_module;
        }

    }

    @Override
    protected void bindData(VH viewHolder, TodayWeatherData data) {
        String range = getDataRange();
        String name = data.getXm();
        // A null name counts as length 0, so the title is the greeting alone and no span is added.
        int nameLength = name == null ? 0 : name.length();

        String titleString;
        if (nameLength > 0) {
            titleString = name + "，" + range;
        } else {
            titleString = "" + range;
        }


        SpannableString sp = new SpannableString(titleString);

        if (nameLength > 0) {
            // Both dimensions come from getDimension in pixels; the name is drawn one text_1sp
            // step larger than the module title size, and the sum is truncated to int.
            float titleSize = context.getResources().getDimension(R.dimen.dimen_home_module_title) + context.getResources().getDimension(R.dimen.text_1sp);
            // Spans cover indices 0 to nameLength, only the name. With xm "Zhang" the first 5
            // characters get the size and bold, while the comma and greeting keep the default
            // style.
            sp.setSpan(new AbsoluteSizeSpan((int) titleSize), 0, nameLength, Spanned.SPAN_MARK_MARK);
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, nameLength, Spanned.SPAN_MARK_MARK);
        }

        viewHolder.tvTitle.setText(sp);
        viewHolder.tv_name.setText(Flavor.current().getCityName());
        viewHolder.tv_air_quality.setText(data.getTqjs());
        viewHolder.tv_temperature.setText(data.getWd());
        judgeimage(data.getDqtq(), viewHolder.iv_weather);
        // Both clickable views share this module's onClick, which tells them apart by view id.
        viewHolder.weatherLayout.setOnClickListener(this);
        viewHolder.loginTv.setOnClickListener(this);
        // The login prompt is changed only for these two packages; for any other package loginTv
        // keeps the visibility the layout gives it.
        if (context.getString(R.string.zaozhuang).equals(pkg)
                || context.getString(R.string.binzhou).equals(pkg)) {
            UserLoginStore loginStore = new UserLoginStore(context);
            if (!loginStore.isLogin()) {
                String string = "点击登录";
                SpannableString spannableString = new SpannableString(string);
                // Indices 0 to 4 cover the whole four-character prompt, so all of it is coloured
                // with colorPrimary and underlined.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorPrimary)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.loginTv.setText(spannableString);
                viewHolder.loginTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.loginTv.setVisibility(View.GONE);
            }
        }
        // For the weiNan, dongYing and taiAn flavors the weather block, and with it its click
        // target, is hidden.
        if (Flavor.weiNan.match() || Flavor.dongYing.match() || Flavor.taiAn.match()) {
            viewHolder.weatherLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tests str against the label strings in a fixed order and shows the icon of the first one it
     * contains, else icon_dontno. Order decides mixed text: one that contains both the snow and
     * rain labels gets the snow icon. lable_cloud2 maps to the same icon as lable_cloud.
     */
    public void judgeimage(String str, ImageView iv_wa) {

        Context context = iv_wa.getContext();
        if (str.contains(context.getResources().getString(R.string.lable_snow))) {
            iv_wa.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.lable_snowsmall_home));
        } else if (str.contains(context.getResources().getString(R.string.lable_rain))) {
            iv_wa.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.lable_rainsmall_home));
        } else if (str.contains(context.getResources().getString(R.string.lable_flog))) {
            iv_wa.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.lable_fogsmall_home));
        } else if (str.contains(context.getResources().getString(R.string.lable_cloud))) {
            iv_wa.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.lable_cloudsmall_home));
        } else if (str.contains(context.getResources().getString(R.string.lable_fine))) {
            iv_wa.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.lable_finesmall_home));
        } else if (str.contains(context.getResources().getString(R.string.lable_cloud2))) {
            iv_wa.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.lable_cloudsmall_home));
        } else {
            iv_wa.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_dontno));
        }
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup rootView) {
        return new VH(rootView);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two wired in bindData fall through and do nothing. The weather branch
        // starts from the clicked view's context, the login branch from the module's context.
        switch (v.getId()) {
            case R.id.layout_weather:
                Intent intent = new Intent(v.getContext(), WeatherActivity.class);
                v.getContext().startActivity(intent);
                break;
            case R.id.tv_login:
                context.startActivity(new Intent(context, LoginActivity.class));
                break;
        }
    }
}

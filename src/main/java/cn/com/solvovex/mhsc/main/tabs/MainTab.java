/*
 * Builds the entries of the main bottom tab bar, where each MainTab pairs a BaseFragment with a
 * NumberMarkerRadioButton made for a given RadioGroup. Every named factory comes as a pair: the
 * two-argument form passes a null class name to the three-argument form, which supplies a default
 * fragment, an icon selector and a label string and hands them to createTab. createTab lets an
 * optional fully qualified class name replace the default fragment by reflection, and builds the
 * button through createButton unless the caller already built one. createButton inflates
 * radio_button_main without attaching it to the group, puts the icon on top, gives it an
 * equal-weight layout and the shared text color selector, and tints the icon only when the
 * FlavorConfig shows badges.
 */
package cn.com.solvovex.mhsc.main.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.main.tabs.MainTabController.FlavorConfig;
import cn.com.solvovex.mhsc.models_weihai.convenient.fragment.ConvenientWhFragment;
import cn.com.solvovex.mhsc.models_zhangqiu_agency.view.ZqAgHomeFragment;
import cn.com.solvovex.mhsc.models_zhangqiu_government.view.ZqGovHomeFragment;
import cn.com.solvovex.mhsc.models_zhangqiu_government.view.ZqMailFragment;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.tab_fragment.ZqHomeFragment;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.tab_fragment.ZqMedicalFragment;
import cn.com.solvovex.mhsc.utils.ContextUtils;
import cn.com.solvovex.mhsc.view.customview.AutoRadioGroup;
import cn.com.solvovex.mhsc.view.customview.NumberMarkerRadioButton;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;
import cn.com.solvovex.mhsc.view.fragment.main.BacchusMedFragment;
import cn.com.solvovex.mhsc.view.fragment.main.EcardFragment;
import cn.com.solvovex.mhsc.view.fragment.main.HomeFragment;
import cn.com.solvovex.mhsc.view.fragment.main.InformationFragment;
import cn.com.solvovex.mhsc.view.fragment.main.JobFragment;
import cn.com.solvovex.mhsc.view.fragment.main.MeFragment;
import cn.com.solvovex.mhsc.view.fragment.main.MedHealthNativeFragment;
import cn.com.solvovex.mhsc.view.fragment.main.ModuleHomeFragment;
import cn.com.solvovex.mhsc.view.fragment.main.NewsFragmentJN;
import cn.com.solvovex.mhsc.view.fragment.main.SiFragment;
import cn.com.solvovex.mhsc.view.fragment.main.UjobFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.NewsHomeFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.ServiceFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.convenient.ConvenientFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.hallchild.HallFragment;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * Holds one tab's fragment and button; both fields are assigned only inside createTab, so an
 * instance is complete only when it comes from one of the static factories.
 */
public class MainTab {
    /**
     * The fragment shown for this tab: either the factory's default or one built reflectively from
     * the class name passed to createTab.
     */
    private BaseFragment fragment;
    /**
     * The tab's radio button, returned unattached to the container and carrying equal-weight
     * layout params from styleButton, or the custom ones set by ecardTab.
     */
    private NumberMarkerRadioButton button;

    /**
     * Passes a null class name, so createTab keeps the MeFragment built by the three-argument
     * form.
     */
    public static MainTab meTab(FlavorConfig conf, RadioGroup container) {
        return meTab(conf, container, null);
    }

    /**
     * The default MeFragment is created before createTab runs; when fragmentClass is non-null that
     * instance is dropped and the named class is used instead.
     */
    public static MainTab meTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, MeFragment.newInstance(), fragmentClass, container, null, R.drawable.bg_me_selector, context.getString(R.string.label_me));
    }

    public static MainTab moduleHomeTab(FlavorConfig conf, RadioGroup container) {
        return moduleHomeTab(conf, container, null);
    }

    public static MainTab moduleHomeTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, ModuleHomeFragment.newInstance(), fragmentClass, container, null, R.drawable.bg_home_selector, context.getString(R.string.label_home));
    }

    public static MainTab newsTab(FlavorConfig conf, RadioGroup container) {
        return newsTab(conf, container, null);
    }

    public static MainTab newsTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, NewsFragmentJN.newInstance(), fragmentClass, container, null, R.drawable.bg_information_selector, context.getString(R.string.label_information));
    }

    public static MainTab newsHomeTab(FlavorConfig conf, RadioGroup container) {
        return newsHomeTab(conf, container, null);
    }

    public static MainTab newsHomeTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, new NewsHomeFragment(), fragmentClass, container, null, R.drawable.bg_news_home_selector, context.getString(R.string.label_news_home));
    }

    public static MainTab homeTab(FlavorConfig conf, RadioGroup container) {
        return homeTab(conf, container, null);
    }

    public static MainTab homeTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, HomeFragment.newInstance(), fragmentClass, container, null, R.drawable.bg_home_selector, context.getString(R.string.label_home));
    }

    public static MainTab serviceTab(FlavorConfig conf, RadioGroup container) {
        return serviceTab(conf, container, null);
    }

    public static MainTab serviceTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, new ServiceFragment(), fragmentClass, container, null,
                R.drawable.bg_service_selector, context.getString(R.string.label_service));
    }

    public static MainTab siTab(FlavorConfig conf, RadioGroup container) {
        return siTab(conf, container, null);
    }

    /**
     * Both branches use the same fragment and label; only the icon selector differs, with the
     * aLaEr flavor getting bg_ale_si_selector.
     */
    public static MainTab siTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        if (Flavor.aLaEr.match()) {
            return createTab(conf, SiFragment.newInstance(), fragmentClass, container, null, R.drawable.bg_ale_si_selector, context.getString(R.string.label_si));
        } else
            return createTab(conf, SiFragment.newInstance(), fragmentClass, container, null,
                    R.drawable.bg_si_selector, context.getString(R.string.label_si));
    }

    public static MainTab ujobTab(FlavorConfig conf, RadioGroup container) {
        return ujobTab(conf, container, null);
    }

    public static MainTab ujobTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, new UjobFragment(),
                fragmentClass, container, null, R.drawable.bg_job_selector, context.getString(R.string.label_job));
    }

    public static MainTab mailTab(FlavorConfig conf, RadioGroup container) {
        return mailTab(conf, container, null);
    }

    public static MainTab mailTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, ZqMailFragment.newInstance(), fragmentClass, container,
                null, R.drawable.bg_mail_selector,
                context.getString(R.string.label_mail));
    }

    public static MainTab zqHomeTab(FlavorConfig conf, RadioGroup container) {
        return zqHomeTab(conf, container, null);
    }

    public static MainTab zqHomeTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, ZqHomeFragment.newInstance(), fragmentClass, container, null, R.drawable.bg_home_selector,
                context.getString(R.string.label_home));
    }

    public static MainTab agHomeTab(FlavorConfig conf, RadioGroup container) {
        return agHomeTab(conf, container, null);
    }

    public static MainTab agHomeTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, ZqAgHomeFragment.newInstance(), fragmentClass, container, null, R.drawable.bg_home_selector,
                context.getString(R.string.label_home));
    }

    public static MainTab govHomeTab(FlavorConfig conf, RadioGroup container) {
        return govHomeTab(conf, container, null);
    }

    public static MainTab govHomeTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, ZqGovHomeFragment.newInstance(), fragmentClass,
                container, null, R.drawable.bg_home_selector,
                context.getString(R.string.label_home));
    }

    public static MainTab medicalTab(FlavorConfig conf, RadioGroup container) {
        return medicalTab(conf, container, null);
    }

    public static MainTab medicalTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, ZqMedicalFragment.newInstance(), fragmentClass, container, null, R.drawable.bg_medhealth_selector,
                context.getString(R.string.label_medhealth));
    }

    public static MainTab bacchusTab(FlavorConfig conf, RadioGroup container) {
        return bacchusTab(conf, container, null);
    }

    public static MainTab bacchusTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        // The button is built here rather than in createTab; since it is non-null, createTab
        // ignores the 0 icon and null title passed with it.
        NumberMarkerRadioButton button = createButton(container, conf, R.drawable.bg_medhealth_selector,
                context.getString(R.string.label_medhealth));
        return createTab(conf, BacchusMedFragment.newInstance(), fragmentClass, container, button, 0, null);
    }

    public static MainTab convenientTab(FlavorConfig conf, RadioGroup container) {
        return convenientTab(conf, container, null);
    }

    public static MainTab convenientTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, new ConvenientFragment(), fragmentClass, container, null, R.drawable.bg_convenient_selector,
                context.getString(R.string.label_convenient));
    }

    public static MainTab convenientWhTab(FlavorConfig conf, RadioGroup container) {
        return convenientWhTab(conf, container, null);
    }

    public static MainTab convenientWhTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, new ConvenientWhFragment(), fragmentClass, container, null, R.drawable.selector_convenient_wh,
                context.getString(R.string.label_convenient));
    }

    /**
     * Resolves the fragment and the button independently. A non-null fragmentClass always wins
     * over the passed fragment; if both are null, instantiateFragment receives null, Class.forName
     * throws, and an IllegalStateException results. iconRes and title are read only when button is
     * null.
     */
    public static MainTab createTab(FlavorConfig conf, BaseFragment fragment, String fragmentClass, RadioGroup container, NumberMarkerRadioButton button, @android.support.annotation.DrawableRes int iconRes, String title) {
        MainTab ret = new MainTab();
        // Trace: fragment=HomeFragment instance, fragmentClass=null gives the HomeFragment; the
        // same fragment with fragmentClass set to a class name gives a fresh instance of that
        // class.
        ret.fragment = fragment == null || fragmentClass != null ? instantiateFragment(fragmentClass) : fragment;
        // A prebuilt button is kept as is, which lets ecardTab, bacchusTab and medHealthTab style
        // their buttons before this point.
        ret.button = button == null ? createButton(container, conf, iconRes, title) : button;
        return ret;
    }


    /**
     * Builds an icon-only, marker-enabled button whose drawable sits in the bottom slot instead of
     * the top, then reshapes it into a fixed square anchored to the bottom center of its cell.
     */
    public static MainTab ecardTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {

        // An empty label is passed because this button shows only its icon; createButton still
        // places the icon on top and styles it first.
        NumberMarkerRadioButton button = createButton(container, conf, R.mipmap.icon_ecard_zz, "");
        button.setShowMarker(true);
        // Resetting all four slots clears the top icon set by createButton, so the icon appears
        // once, in the bottom slot.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(container.getContext(), R.mipmap.icon_ecard_zz));
        button.setCompoundDrawablePadding(0);
        // The cast holds because styleButton set AutoRadioGroup.LayoutParams on this button; the
        // weight of 1 set there is left unchanged.
        AutoRadioGroup.LayoutParams layoutParams = (AutoRadioGroup.LayoutParams) button.getLayoutParams();
        // Replaces the zero width from styleButton with the value dp2px returns for 48, and the
        // height likewise, giving a square.
        layoutParams.width = ContextUtils.dp2px(48);
        layoutParams.height = ContextUtils.dp2px(48);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        button.setGravity(Gravity.BOTTOM);
        button.setLayoutParams(layoutParams);
        // Called after the final layout params are set, so the AutoUtils pass works on the
        // 48-by-48 size rather than the earlier weighted layout.
        AutoUtils.auto(button);
        // The selector id passed here is unused because the button is non-null.
        return createTab(conf, EcardFragment.newInstance(), fragmentClass, container, button, R.drawable.bg_zaozhaung_elect_selector, null);
    }

    public static MainTab ecardTab(FlavorConfig conf, RadioGroup container) {
        return ecardTab(conf, container, null);
    }

    public static MainTab hallTab(FlavorConfig conf, RadioGroup container) {
        return hallTab(conf, container, null);
    }

    public static MainTab hallTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, new HallFragment(), fragmentClass, container, null, R.drawable.bg_hall_selector,
                context.getString(R.string.label_hall));
    }

    public static MainTab medHealthTab(FlavorConfig conf, RadioGroup container) {
        return medHealthTab(conf, container, null);
    }

    public static MainTab medHealthTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        // As in bacchusTab, the button is prebuilt, so the 0 icon and null title given to
        // createTab are ignored.
        NumberMarkerRadioButton button = createButton(container, conf, R.drawable.bg_medhealth_selector,
                context.getString(R.string.label_medhealth));
        return createTab(conf, MedHealthNativeFragment.newInstance(), fragmentClass, container, button, 0, null);
    }

    /**
     * Every tab button comes from the same radio_button_main layout.
     */
    private static NumberMarkerRadioButton newButton(RadioGroup group) {
        return inflateButton(group, R.layout.radio_button_main);
    }

    private static NumberMarkerRadioButton inflateButton(RadioGroup group, @android.support.annotation.LayoutRes int layoutId) {
        // Inflating with the group as parent but attachToRoot false returns the button itself, not
        // the group, and leaves adding it to the caller. The cast throws ClassCastException if the
        // layout's root is not a NumberMarkerRadioButton.
        return (NumberMarkerRadioButton) LayoutInflater.from(group.getContext()).inflate(layoutId, group, false);
    }

    public static MainTab infoTab(FlavorConfig conf, RadioGroup container) {
        return infoTab(conf, container, null);
    }

    public static MainTab infoTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, InformationFragment.newInstance(), fragmentClass, container, null, R.drawable.bg_information_selector,
                context.getString(R.string.label_information));
    }

    public static MainTab binzhouInfoTab(FlavorConfig conf, RadioGroup container) {
        return binzhouInfoTab(conf, container, null);
    }

    public static MainTab binzhouInfoTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        // Fully qualified because the imported InformationFragment name is already taken by a
        // different class.
        return createTab(conf, cn.com.solvovex.mhsc.models_binzhou.new_articles.fragment.InformationFragment.newInstance(), fragmentClass, container, null,
                R.drawable.bg_information_selector, context.getString(R.string.label_information));
    }

    /**
     * The icon is set before styleButton runs, because styleButton reads the top compound drawable
     * to tint it; reversing the order would leave nothing to tint. An iconRes of 0 here would make
     * ContextCompat.getDrawable fail, which is why callers passing 0 to createTab also pass a
     * prebuilt button.
     */
    public static NumberMarkerRadioButton createButton(RadioGroup container, FlavorConfig config,
                                                       @DrawableRes int iconRes, String label) {
        NumberMarkerRadioButton button = newButton(container);
        button.setShowMarker(false);
        // Compound drawable slots are left, top, right, bottom, so the icon sits above the label.
        button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(container.getContext(), iconRes),
                null, null);
        styleButton(button, config);
        button.setText(label);
        return button;
    }

    /**
     * The lint warning is suppressed because a drawable resource id is passed where a color state
     * list is expected.
     */
    @SuppressLint("ResourceType")
    private static void styleButton(NumberMarkerRadioButton button, FlavorConfig conf) {
        // A width of 0 with weight 1 splits the row evenly; with four tabs each button gets a
        // quarter of the group's width.
        AutoRadioGroup.LayoutParams layoutParams = new AutoRadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;
        button.setLayoutParams(layoutParams);
        button.setGravity(Gravity.CENTER);

        // tint the top icon with the same selector as the text
        if (conf.showsBadges()) {
            // Index 1 is the top slot, where createButton placed the icon; it can be null if the
            // resource gave no drawable.
            Drawable drawable = button.getCompoundDrawables()[1];
            if (drawable != null) {
                // mutate stops the tint from reaching other drawables loaded from the same
                // resource, and the wrapped drawable must be set back on the button because wrap
                // may return a new object.
                drawable = DrawableCompat.wrap(drawable.mutate());
                button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(button.getContext(), R.drawable.text_color_selector));
            }
        }
        // Applied whether or not badges are shown, so labels always follow the checked state even
        // when icons keep their own colors.
        button.setTextColor(ContextCompat.getColorStateList(button.getContext(), R.drawable.text_color_selector));

    }

    /**
     * Requires a public no-argument constructor. Any failure, including an unknown name, a null
     * name or a class that is not a BaseFragment, is caught and rethrown as IllegalStateException,
     * so the method never returns null.
     */
    @NonNull
    private static BaseFragment instantiateFragment(String fragmentClass) {
        Class clazz;
        try {
            clazz = Class.forName(fragmentClass);
            return (BaseFragment) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("could not instantiate specified fragment class.");
        }
    }


    public static MainTab jobTab(FlavorConfig conf, RadioGroup container) {
        return jobTab(conf, container, null);
    }

    public static MainTab jobTab(FlavorConfig conf, RadioGroup container, String fragmentClass) {
        Context context = container.getContext();
        return createTab(conf, JobFragment.newInstance(), fragmentClass, container, null, R.drawable.bg_job_selector,
                context.getString(R.string.label_job));
    }

    /**
     * Returns the same fragment instance on every call; no new one is created per access.
     */
    public BaseFragment getFragment() {
        return fragment;
    }

    /**
     * Returns the button built at creation; it is not attached to the container here.
     */
    public NumberMarkerRadioButton getButton() {
        return button;
    }
}

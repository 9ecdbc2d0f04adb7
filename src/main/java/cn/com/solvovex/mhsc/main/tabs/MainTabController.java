/*
 * Builds the main screen's bottom tabs for the current build flavor and keeps a RadioGroup, a
 * ViewPager and a toolbar in step with them. A static block picks one FlavorConfig per flavor when
 * the class loads. That config's flags answer the static queries, and its createTabs decides which
 * MainTab set exists. The calls depend on order: setTabGroup before init, since init hands the
 * stored RadioGroup to createTabs; init before bindTabs, which reads the built tabs; and
 * setToolbarLayout before the first tab change, since the listener uses the news icon it finds.
 * The tabs list, selectedId and the optional RefreshTimer are the state that the listeners and the
 * public helpers share.
 */
package cn.com.solvovex.mhsc.main.tabs;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model_jinan.fragment.FunctionFragment;
import cn.com.solvovex.mhsc.models.ecard.EcardRequest;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;
import cn.com.solvovex.mhsc.view.fragment.main.BacchusMedFragment;
import cn.com.solvovex.mhsc.view.fragment.main.EcardFragment;
import cn.com.solvovex.mhsc.view.fragment.main.MedHealthNativeFragment;
import cn.com.solvovex.mhsc.view.fragment.main.ModuleHomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainTabController {

    /**
     * Context for the RefreshTimer built in initTabs, for each EcardRequest and for starting
     * LoginActivity from the tab listener.
     */
    private BaseActivity activity;
    /**
     * Tag for the verbose logs written from the checked-change listener in bindTabs.
     */
    private String logTag = "MainConfig";
    /**
     * Tabs in display order: index i is ViewPager page i and, once bindTabs assigns ids, button id
     * i + 1. Only initTabs fills it and nothing here clears it, so every index-based lookup below
     * relies on this order.
     */
    private final ArrayList<MainTab> tabs = new ArrayList<>();
    /**
     * Static initializers run in textual order, so this is set before the static block at the
     * bottom switches on it; if it were declared after that block, the switch would see null and
     * throw.
     */
    private static Flavor currentFlavor = Flavor.current();
    /**
     * Handed to flavorConfig.createTabs by initTabs, so setTabGroup must run before init or the
     * MainTab factories receive null.
     */
    private RadioGroup tabGroup;
    /**
     * Created only when the flavor uses the hint helper and init has run; otherwise null, which
     * makes startHints, stopHints and pauseHints do nothing.
     */
    private RefreshTimer hintHelper;
    /**
     * Id of the last tab the listener accepted; the ecard branch checks it again to undo the
     * selection of the ecard button.
     */
    private int selectedId;
    /**
     * Looked up in setToolbarLayout and made visible only for the first tab; the checked-change
     * listener calls setVisibility on it in both branches, so it must be found before any tab
     * change.
     */
    private View newsIcon;
    /**
     * Shown or hidden per tab by the listener, but only when the flavor does not hide the toolbar.
     */
    private RelativeLayout toolbarLayout;

    /**
     * This and the following static queries all delegate to flavorConfig, which is private and
     * assigned only in the static block, so each answer is fixed once the class has loaded.
     */
    public static boolean isAgencyTab(){
        return flavorConfig.isAgencyTab();
    }

    public static boolean isHomeCard(){return flavorConfig.isHomeCard();}

    /**
     * Exposed only as a query; bindTabs drives the ViewPager it is given whatever this returns.
     */
    public static boolean usesViewPager() {
        return flavorConfig.usesViewPager();
    }
    /**
     * Stores the activity only; no tab exists until init runs, so getTabs returns an empty list
     * before then.
     */
    public MainTabController(BaseActivity activity) {
        this.activity = activity;
    }
    /**
     * Builds the flavor's tabs and, when the flavor asks for it, the hint timer. Each call appends
     * another full set to tabs and creates a new timer, because nothing here clears the list.
     */
    private void initTabs() {
        if (currentFlavor == null) {
            currentFlavor = Flavor.current();
        }
        // Collections.addAll keeps the array order, so the first element returned by createTabs
        // becomes index 0, page 0 and, after bindTabs, button id 1.
        Collections.addAll(tabs, flavorConfig.createTabs(tabGroup));
        if (flavorConfig.usesHintHelper()) {
            // The timer receives this controller as well as the activity.
            hintHelper = new RefreshTimer(activity, this);
            // When Flavor.zaoZhuang.match() is true the timer is created but not started, leaving
            // startHints to a caller; otherwise it starts here.
            if (!Flavor.zaoZhuang.match()) {
                startHints();
            }
        }
    }

    public static boolean hasMedicalTabs() {
        return flavorConfig.hasMedicalTabs();
    }

    public static boolean showsNumbers() {
        return flavorConfig.showsNumbers();
    }

    public static boolean hasNewsTab() {
        return flavorConfig.hasNewsTab();
    }

    public static boolean hasMeTab() {
        return flavorConfig.hasMeTab();
    }

    public static boolean hasWorkTab() {
        return flavorConfig.hasWorkTab();
    }

    public static boolean showsHomeTab() {
        return flavorConfig.showsHomeTab();
    }

    public static boolean usesHintHelper() {
        return flavorConfig.usesHintHelper();
    }
    /**
     * Starts the hint refresh; a no-op when hintHelper is null, which covers flavors without the
     * hint helper and any call before init.
     */
    public void startHints() {
        if (hintHelper != null) {
            hintHelper.startRefresh();
        }
    }

    /**
     * Calls cancelTimer on the RefreshTimer, while pauseHints calls cancelTask; both return
     * silently when no timer exists.
     */
    public void stopHints() {
        if (hintHelper != null) {
            hintHelper.cancelTimer();
        }
    }

    public void pauseHints() {
        if (hintHelper != null) {
            hintHelper.cancelTask();
        }
    }

    /**
     * Resets each tab whose button currently shows a point: the point is hidden and the number
     * text becomes "0". A button without a point keeps its number text unchanged, even if it is
     * not "0".
     */
    public void clearBadges() {
        for (int i = 0; i < tabs.size(); ++i) {
            if (tabs.get(i).getButton().isShowPoint()) {
                tabs.get(i).getButton().setShowPoint(false);
                tabs.get(i).getButton().setNumber("0");
            }
        }
    }

    /**
     * Keeps the layout, takes the news icon from it and hides the whole toolbar for flavors that
     * hide it. A null layout is stored but leaves newsIcon unchanged; the listener then skips
     * toolbar visibility because it tests toolbarLayout for null. Returns this for chaining.
     */
    public MainTabController setToolbarLayout(RelativeLayout toolbarLayout) {
        this.toolbarLayout = toolbarLayout;
        if (toolbarLayout != null) {
            newsIcon = toolbarLayout.findViewById(R.id.iv_toolbar_news);
            // With hidesToolbar true the view stays GONE for the life of the screen, because the
            // listener's toolbar branch also requires hidesToolbar to be false.
            if (flavorConfig.hidesToolbar()) {
                toolbarLayout.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * Only stores the group; init must come after this, since createTabs receives the stored
     * value.
     */
    public MainTabController setTabGroup(RadioGroup tabGroup) {
        this.tabGroup = tabGroup;
        return this;
    }

    /**
     * Connects the built tabs to the views: adds buttons and fragments when the containers are
     * empty, selects the first tab and page, then registers the two listeners. The ViewPager must
     * already have an adapter, and tabs must not be empty, since index 0 is read without a check.
     */
    public MainTabController bindTabs(
            final RadioGroup radioGroup,
            final ViewPager viewPager,
            final List<BaseFragment> fragments) {
        // The anonymous listeners capture this final local, which refers to the same list object
        // as the field.
        final ArrayList<MainTab> tabs = this.tabs;
        // Buttons are added and numbered only into an empty group, so calling bindTabs again on
        // the same group keeps the earlier ids and adds no duplicate buttons.
        if (radioGroup.getChildCount() == 0) {
            for (int i = 0; i < tabs.size(); i += 1) {
                // Ids are position + 1; three tabs get 1, 2 and 3. The listener maps back with
                // checkedId - 1, so the id scheme and that lookup must change together.
                tabs.get(i).getButton().setId(i + 1);
                radioGroup.addView(tabs.get(i).getButton());
            }
        }
        // The fragment list is filled only when empty and in tab order, so fragment i belongs to
        // tab i; a list that already holds fragments is used as it is.
        if (fragments.size() == 0) {
            for (int i = 0; i < tabs.size(); i += 1) {
                fragments.add(tabs.get(i).getFragment());
            }
        }
        // Tells the adapter the fragment list may have changed before any page is selected;
        // getAdapter() must not return null here.
        viewPager.getAdapter().notifyDataSetChanged();
        // The first tab is checked before the listener below is registered, so this initial
        // selection runs none of the ecard, toolbar or news icon logic.
        radioGroup.check(this.tabs.get(0).getButton().getId());
        // Seeds the id the ecard branch returns to; without it the int field would still be 0, an
        // id no button receives from bindTabs.
        selectedId = this.tabs.get(0).getButton().getId();
        viewPager.setCurrentItem(0);
        // Handles every change of the checked button: the ecard tab acts as an action instead of a
        // page, and any other tab moves the ViewPager and updates the toolbar and news icon.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // checkedId - 1 is the tab index under the 1..n id scheme; id 3 maps to
                // tabs.get(2).
                LogUtils2.verbose(logTag, "Fragment" + tabs.get(checkedId - 1).getFragment());
                // Selecting a tab whose fragment is an EcardFragment never keeps its page
                // selected: a logged-in user triggers an EcardRequest, anyone else is sent to
                // LoginActivity.
                if (tabs.get(checkedId - 1).getFragment() instanceof EcardFragment) {
                    if (UserLoginStore.getInstance().isLogin()) {
                        EcardRequest request = new EcardRequest(activity);
                        request.prepare();
                        request.execute();
                    } else {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                    // Checks the previously accepted tab again, which fires this listener once
                    // more with that id and runs the other branch, restoring its page, toolbar and
                    // news icon. selectedId is not updated in this branch, so the ecard id is
                    // never stored.
                    radioGroup.check(selectedId);
                } else {
                    // Updated before the loop, so a later ecard revert returns to this tab.
                    selectedId = tabs.get(checkedId - 1).getButton().getId();
                    // Searches by button id rather than using checkedId - 1 directly; with the ids
                    // bindTabs assigns, both give the same index i.
                    for (int i = 0; i < tabs.size(); i++) {
                        if (tabs.get(i).getButton().getId() == checkedId) {
                            // Toolbar visibility changes only for flavors that keep the toolbar
                            // and have a layout. In the static block these are the cases that keep
                            // the base hidesToolbar with hasMedicalTabs false, such as the plain
                            // base config, changXing and tYYt, plus caoXian.
                            if (!flavorConfig.hidesToolbar() && MainTabController.this.toolbarLayout != null) {
                                // A BacchusMedFragment tab hides the toolbar; a ModuleHomeFragment
                                // tab and any other fragment show it.
                                if (tabs.get(i).getFragment() instanceof BacchusMedFragment) {
                                    MainTabController.this.toolbarLayout.setVisibility(View.GONE);
                                } else if (tabs.get(i).getFragment() instanceof ModuleHomeFragment) {
                                    MainTabController.this.toolbarLayout.setVisibility(View.VISIBLE);
                                    // After the toolbar is shown for a ModuleHomeFragment tab, the
                                    // first tab is checked. When that tab is itself first, the id
                                    // equals the current one and RadioGroup ignores the call;
                                    // otherwise the listener runs again for tab 0.
                                    radioGroup.check(tabs.get(0).getButton().getId());
                                } else {
                                    MainTabController.this.toolbarLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            LogUtils2.verbose(logTag, "Fragment" + tabs.get(i).getFragment() + "click_position:" + i + "click_id:" + tabs.get(i).getButton().getId() + ";checkId:" + checkedId);
                            // The news icon is visible only on the first tab and only when the
                            // toolbar is kept: checking id 1 shows it and id 2 hides it. Flavors
                            // that hide the toolbar set it INVISIBLE on every change.
                            if (!flavorConfig.hidesToolbar() && i == 0) {
                                newsIcon.setVisibility(View.VISIBLE);
                            } else {
                                newsIcon.setVisibility(View.INVISIBLE);
                            }
                            // Moves the pager to the matching index; when the change came from a
                            // swipe, the pager is already on that page.
                            viewPager.setCurrentItem(i);
                            break;
                        }
                    }
                }
            }
        });
        // Keeps the RadioGroup in step with swipes; the scroll callbacks are not needed and stay
        // empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Checks the button of the page the user reached, which runs the checked-change
                // listener. Example: swiping to binZhou's ecard page (index 2, id 3) checks id 3,
                // the ecard branch starts the request or login and checks selectedId again, and
                // that nested call moves the pager back to the previous tab's page.
                radioGroup.check(tabs.get(i).getButton().getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        return this;
    }

    /**
     * Returns the controller's own list rather than a copy, so a caller that changes it also
     * changes what both listeners index into.
     */
    public ArrayList<MainTab> getTabs() {
        return tabs;
    }

    /**
     * Checks the first tab in the given group and refreshes its fragment; both steps are skipped
     * when that fragment is null. tabs must not be empty.
     */
    public void selectFirstTab(RadioGroup tabGroup) {
        if (tabs.get(0).getFragment() != null) {
            // Checking fires the checked-change listener if bindTabs registered it on this group.
            // The cast that follows requires the first fragment to implement Refreshable,
            // otherwise it throws ClassCastException.
            tabGroup.check(tabs.get(0).getButton().getId());
            ((Refreshable) tabs.get(0).getFragment()).refresh();
        }
    }

    /**
     * Checks the first tab whose fragment is a MedHealthNativeFragment and stops there; when no
     * tab has one, the selection stays unchanged.
     */
    public void selectMedHealthTab(RadioGroup tabGroup) {
        for (int i = 0; i < tabs.size(); i += 1) {
            if (tabs.get(i).getFragment() instanceof MedHealthNativeFragment) {
                tabGroup.check(tabs.get(i).getButton().getId());
                break;
            }
        }
    }

    /**
     * Builds the tabs and the optional timer and returns this, so it can sit in the setter chain
     * between setTabGroup and bindTabs.
     */
    public MainTabController init() {
        initTabs();
        return this;
    }

    /**
     * Base flavor settings: every flag is false except hidesToolbar, which follows hasMedicalTabs.
     * Each flavor subclasses it anonymously and overrides only what differs. The instance is
     * passed to the MainTab factories when createTabs builds the tab set.
     */
    static class FlavorConfig {
        public boolean usesViewPager() {
            return false;
        }

        public boolean usesHintHelper() {
            return false;
        }

        /**
         * No static query exposes this flag; in this class the config object leaves only as the
         * argument to the MainTab factories, so that is where this flag can be read.
         */
        public boolean showsBadges() {
            return false;
        }

        /**
         * Calls hasMedicalTabs through dynamic dispatch, so a subclass that turns medical tabs on
         * also hides the toolbar unless it overrides this too. shengZhi gets true this way, while
         * caoXian overrides both methods to false.
         */
        public boolean hidesToolbar() {
            return hasMedicalTabs();
        }

        /**
         * Besides answering the static query, this flag chooses between the module-home and
         * plain-home tab sets in the base createTabs.
         */
        public boolean hasMedicalTabs() {
            return false;
        }

        public boolean showsNumbers() {
            return false;
        }

        public boolean hasNewsTab() {
            return false;
        }

        public boolean hasMeTab() {
            return false;
        }

        public boolean hasWorkTab() {
            return false;
        }

        public boolean showsHomeTab() {
            return false;
        }

        public boolean isAgencyTab(){
            return false;
        }

        /**
         * Among the flavors in the static block, only dongYingMedical overrides this to true.
         */
        public boolean isHomeCard(){ return false;}

        // Default tab set, picked by the medical-tabs and hint-helper flags
        public MainTab[] createTabs(RadioGroup radioGroup) {
            // Both flags are read through the subclass's overrides. For example, weiFang (medical
            // true, hint left false) gets buildDefaultTabs, tYYt (medical false, hint true) gets
            // buildHintTabs, and the plain base config gets buildBasicTabs.
            return hasMedicalTabs()
                    ? (usesHintHelper() ? buildMedicalTabs(radioGroup) : buildDefaultTabs(radioGroup))
                    : (usesHintHelper() ? buildHintTabs(radioGroup) : buildBasicTabs(radioGroup));
        }

        /**
         * Three tabs for flavors with neither medical tabs nor hints, such as changXing, caoXian,
         * yanTai and the plain base config.
         */
        private MainTab[] buildBasicTabs(RadioGroup radioGroup) {
            return new MainTab[]{
                    MainTab.homeTab(this, radioGroup),
                    MainTab.siTab(this, radioGroup),
                    MainTab.meTab(this, radioGroup),
            };
        }

        /**
         * Four tabs with medHealthTab at index 2 (button id 3); tYYt and tYYtLuYan reach this set.
         */
        private MainTab[] buildHintTabs(RadioGroup radioGroup) {
            return new MainTab[]{
                    MainTab.homeTab(this, radioGroup),
                    MainTab.siTab(this, radioGroup),
                    MainTab.medHealthTab(this, radioGroup),
                    MainTab.meTab(this, radioGroup),
            };
        }

        /**
         * Module home in place of home. Flavors with medical tabs and no hint helper that keep the
         * base createTabs land here, such as weiFang, laiWu, daZhou, heZe and ziBoMedical.
         */
        private MainTab[] buildDefaultTabs(RadioGroup radioGroup) {
            return new MainTab[]{
                    MainTab.moduleHomeTab(this, radioGroup),
                    MainTab.siTab(this, radioGroup),
                    MainTab.meTab(this, radioGroup),
            };
        }

        /**
         * Same as buildDefaultTabs with medHealthTab added at index 2.
         */
        private MainTab[] buildMedicalTabs(RadioGroup radioGroup) {
            return new MainTab[]{
                    MainTab.moduleHomeTab(this, radioGroup),
                    MainTab.siTab(this, radioGroup),
                    MainTab.medHealthTab(this, radioGroup),
                    MainTab.meTab(this, radioGroup),
            };
        }
    }

    /**
     * Set once by the static block below; every static query and initTabs read it. Factories
     * handed flavorConfig instead of this inside createTabs receive the same object, because
     * createTabs only runs from initTabs, after the block has assigned it.
     */
    private static FlavorConfig flavorConfig;

    static {
        // Chooses the configuration for the build flavor; each case assigns exactly one instance
        // and breaks. A flavor with no case falls to default, whose exception aborts class
        // initialization.
        switch (currentFlavor) {
            // zaoZhuang turns on every flag except isHomeCard and supplies its own five tabs.
            case zaoZhuang:
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        // The ecard tab sits at index 2 with id 3, so selecting it triggers the
                        // ecard request or login and then returns to the previous tab.
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.infoTab(this, radioGroup),
                                MainTab.ecardTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.meTab(this, radioGroup)
                        };
                    }

                    // A timer is created for this flavor, but initTabs leaves it unstarted when
                    // Flavor.zaoZhuang.match() holds.
                    @Override
                    public boolean usesHintHelper() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    // createTabs is overridden above, so this flag no longer chooses the tab set;
                    // it still answers the static hasMedicalTabs query.
                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return true;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return true;
                    }

                    @Override
                    public boolean showsHomeTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }
                };
                break;
            // changXing differs from the base only in showing badges; it gets buildBasicTabs and
            // keeps the toolbar.
            case changXing:
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean showsBadges() {
                        return true;
                    }
                };
                break;
            // These three flavors share a plain base instance: basic tabs, the toolbar kept and no
            // hint timer.
            case riZhaoManager:
            case riZhao:
            case luYan:
                flavorConfig = new FlavorConfig();
                break;
            // Same settings as changXing: badges on and everything else from the base.
            case yangMei:
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean showsBadges() {
                        return true;
                    }
                };
                break;
            // The overrides repeat the base values, so caoXian ends up like changXing: basic tabs,
            // a visible toolbar and badges on.
            case caoXian:
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return false;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return false;
                    }
                };
                break;
            // Same in effect as changXing and yangMei.
            case yanTai:
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean showsBadges() {
                        return true;
                    }
                };
                break;
            // Only the hint helper is on, so the base createTabs yields buildHintTabs, initTabs
            // creates a RefreshTimer and the toolbar stays visible.
            case tYYtLuYan:
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesHintHelper() {
                        return true;
                    }
                };
                break;
            // Same override as tYYtLuYan, so both flavors get identical tabs and timer behaviour.
            case tYYt:
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesHintHelper() {
                        return true;
                    }
                };
                break;
            // Same flags as zaoZhuang, but its own tab list has four entries and no ecardTab.
            case zaoZhuangMedical:
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.infoTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.meTab(this, radioGroup)
                        };
                    }

                    @Override
                    public boolean usesHintHelper() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return true;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return true;
                    }

                    @Override
                    public boolean showsHomeTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }
                };
                break;
            // taiAn: three tabs, the toolbar hidden and no hint timer; its explicit usesHintHelper
            // false matches the base.
            case taiAn:
                flavorConfig = new FlavorConfig() {
                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        // meTab receives the static flavorConfig while the other factories receive
                        // this; at call time both name the same object.
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }

                    @Override
                    public boolean usesHintHelper() {
                        return false;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }
                };
                break;
            // dongYing repeats taiAn's tabs and adds the ViewPager flag.
            case dongYing: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }

                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean usesHintHelper() {
                        return false;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }

                    // Returning false here matches the base value.
                    @Override
                    public boolean isHomeCard() {
                        return false;
                    }
                };
                break;
            }
            // weiHai puts convenientTab in the second position; showsNumbers stays false from the
            // base.
            case weiHai: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.convenientTab(this, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }

                    @Override
                    public boolean usesHintHelper() {
                        return false;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }
                };
                break;
            }
            // yingKou: module home, si and me tabs with the hint helper on, so initTabs builds a
            // RefreshTimer for it.
            case yingKou: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.meTab(this, radioGroup),
                        };
                    }

                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean usesHintHelper() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean showsHomeTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }
                };
                break;
            }
            // Uses a plain base instance, like riZhao: basic tabs, the toolbar kept.
            case yingKouPhotoCollect: {
                flavorConfig = new FlavorConfig();
                break;
            }
            // taiAnMedical carries the same overrides and tabs as taiAn.
            case taiAnMedical:
                flavorConfig = new FlavorConfig() {
                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }

                    @Override
                    public boolean usesHintHelper() {
                        return false;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }
                };
                break;
            // shengli: medical, work and home-tab flags on, showsNumbers explicitly false; no hint
            // timer and no ViewPager flag.
            case shengli:
                flavorConfig = new FlavorConfig() {
                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return false;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return true;
                    }

                    @Override
                    public boolean showsHomeTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab(){ return true; }
                };
                break;
            // binZhou turns medical tabs off but overrides hidesToolbar to true, so the toolbar is
            // still hidden; its five tabs include an ecard tab.
            case binZhou: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean usesHintHelper() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    // Because hidesToolbar is overridden above, this false does not bring the
                    // toolbar back.
                    @Override
                    public boolean hasMedicalTabs() {
                        return false;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return false;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return false;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return false;
                    }

                    @Override
                    public boolean showsHomeTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab(){ return false; }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        // homeTab and siTab receive fragment class names here, one built from
                        // Flavor.getPackageName() and one from FunctionFragment. ecardTab is at
                        // index 2 with button id 3.
                        return new MainTab[]{
                                MainTab.homeTab(this, radioGroup,  Flavor.getPackageName() + ".view.fragment.main.HomeFragment"),
                                MainTab.binzhouInfoTab(this, radioGroup),
                                MainTab.ecardTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup, FunctionFragment.class.getName()),
                                MainTab.meTab(this, radioGroup),
                        };
                    }
                };
                break;
            }
            // shaoXingMedical includes a bacchusTab, but with the toolbar hidden the listener's
            // BacchusMedFragment branch never runs for this flavor.
            case shaoXingMedical: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.bacchusTab(this, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }

                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return true;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return false;
                    }
                };
                break;
            }

            // zhangQiuGovernment: four tabs led by govHomeTab and mailTab; badges are explicitly
            // off, as in the base.
            case zhangQiuGovernment:{
                flavorConfig = new FlavorConfig(){
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return false;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return false;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return false;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.govHomeTab(this, radioGroup),
                                MainTab.mailTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }
                };
                break;
            }

            // zhangQiuMedical: zqHomeTab, si, medicalTab and me, with no hint timer.
            case zhangQiuMedical:{
                flavorConfig = new FlavorConfig(){
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return false;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return false;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.zqHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.medicalTab(this, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }
                };
                break;
            }

            // zhangQiuAgency keeps the toolbar hidden and uses the ViewPager flag.
            case zhangQiuAgency:{
                flavorConfig = new FlavorConfig(){
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return true;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return false;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        // One of two flavors with only two tabs (ganSu is the other), so button
                        // ids are 1 and 2 and the pager has two pages.
                        return new MainTab[]{
                                MainTab.agHomeTab(this, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }
                };
                break;
            }
            // ziBoMedical keeps the base createTabs; with medical tabs on and no hint helper, it
            // gets buildDefaultTabs.
            case ziBoMedical: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return true;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return false;
                    }
                };
                break;
            }
            // jiNan sets hasMedicalTabs false and hidesToolbar true explicitly, so it has the
            // plain-home shape with the toolbar still hidden.
            case jiNan: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return false;
                    }

                    @Override
                    public boolean usesHintHelper() {
                        return false;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        // Each factory receives a fragment class name: two are built from
                        // Flavor.getPackageName() and one comes from FunctionFragment.
                        return new MainTab[]{
                                MainTab.homeTab(this, radioGroup, Flavor.getPackageName() + ".view.fragment.main.HomeFragment"),
                                MainTab.siTab(this, radioGroup, FunctionFragment.class.getName()),
                                MainTab.meTab(this, radioGroup, Flavor.getPackageName() + ".view.fragment.main.MeFragment"),
                        };
                    }
                };
                break;
            }
            // weiFang: with medical tabs on, the base createTabs returns buildDefaultTabs, and the
            // inherited hidesToolbar would already be true.
            case weiFang: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab(){
                        return true;
                    }
                };
                break;
            }
            // jining passes flavorConfig to every factory; jobTab sits at index 1 with id 2.
            case jining: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(flavorConfig, radioGroup),
                                MainTab.jobTab(flavorConfig, radioGroup),
                                MainTab.siTab(flavorConfig, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup)
                        };
                    }
                };
                break;
            }
            // laiWu: the explicit false values for the ViewPager and hints equal the base; it gets
            // buildDefaultTabs through the medical flag.
            case laiWu: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesViewPager() {
                        return false;
                    }

                    @Override
                    public boolean usesHintHelper() {
                        return false;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }
                };
                break;
            }
            // daZhou and heZe below carry identical overrides, and both get buildDefaultTabs.
            case daZhou: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                };
                break;
            }
            case heZe: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }
                };
                break;
            }
            // weiNan places ujobTab third, at index 2 with id 3.
            case weiNan: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.ujobTab(this, radioGroup),
                                MainTab.meTab(this, radioGroup),
                        };
                    }
                };
                break;
            }
            // ziBo: jobTab comes after si at index 2, and every factory receives flavorConfig.
            case ziBo: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return true;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(flavorConfig, radioGroup),
                                MainTab.siTab(flavorConfig, radioGroup),
                                MainTab.jobTab(flavorConfig, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }
                };
                break;
            }
            // dongYingMedical uses the same four tabs as shaoXingMedical, with the hint helper
            // turned on.
            case dongYingMedical: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.bacchusTab(this, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }

                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean usesHintHelper() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }

                    // The only flavor in the static block whose isHomeCard is true.
                    @Override
                    public boolean isHomeCard() {
                        return true;
                    }
                };
                break;
            }
            // aLaEr, deZhou and dezhouMedical below carry identical overrides and the same
            // three-tab set.
            case aLaEr: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return true;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(flavorConfig,radioGroup),
                                MainTab.siTab(flavorConfig, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }
                };
                break;
            }
            // Same overrides and tabs as aLaEr.
            case deZhou: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return true;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(flavorConfig,radioGroup),
                                MainTab.siTab(flavorConfig, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }
                };
                break;
            }
            // Same overrides and tabs as aLaEr.
            case dezhouMedical: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesViewPager() {
                        return true;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean hasNewsTab() {
                        return true;
                    }

                    @Override
                    public boolean hasMeTab() {
                        return true;
                    }

                    @Override
                    public boolean hasWorkTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(flavorConfig,radioGroup),
                                MainTab.siTab(flavorConfig, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }
                };
                break;
            }
            // liaoCheng, huaiNan and riZhaoNew share identical overrides and tabs: three tabs, the
            // toolbar hidden and no timer.
            case liaoCheng: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesHintHelper() {
                        return false;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean showsHomeTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.meTab(this, radioGroup),
                        };
                    }
                };
                break;
            }
            // Same overrides and tabs as liaoCheng.
            case huaiNan: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesHintHelper() {
                        return false;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean showsHomeTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.meTab(this, radioGroup),
                        };
                    }
                };
                break;
            }
            // Same overrides and tabs as liaoCheng.
            case riZhaoNew: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesHintHelper() {
                        return false;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean showsHomeTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this, radioGroup),
                                MainTab.siTab(this, radioGroup),
                                MainTab.meTab(this, radioGroup),
                        };
                    }
                };
                break;
            }
            // shengZhi does not override hidesToolbar, so the inherited method returns its
            // hasMedicalTabs value of true and the toolbar is hidden. Its five tabs start with
            // newsHomeTab.
            case shengZhi: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.newsHomeTab(flavorConfig, radioGroup),
                                MainTab.serviceTab(flavorConfig, radioGroup),
                                MainTab.hallTab(flavorConfig, radioGroup),
                                MainTab.convenientTab(flavorConfig, radioGroup),
                                MainTab.meTab(flavorConfig, radioGroup),
                        };
                    }
                };
                break;
            }
            // ganSu shows only module home and me, with the toolbar hidden.
            case ganSu: {
                flavorConfig = new FlavorConfig() {
                    @Override
                    public boolean usesHintHelper() {
                        return false;
                    }

                    @Override
                    public boolean hidesToolbar() {
                        return true;
                    }

                    @Override
                    public boolean showsBadges() {
                        return true;
                    }

                    @Override
                    public boolean hasMedicalTabs() {
                        return true;
                    }

                    @Override
                    public boolean showsNumbers() {
                        return true;
                    }

                    @Override
                    public boolean showsHomeTab() {
                        return true;
                    }

                    @Override
                    public boolean isAgencyTab() {
                        return true;
                    }

                    @Override
                    public MainTab[] createTabs(RadioGroup radioGroup) {
                        return new MainTab[]{
                                MainTab.moduleHomeTab(this,radioGroup),
                                MainTab.meTab(this,radioGroup),
                        };
                    }
                };
                break;
            }
            // Reached for any flavor without a case. The exception escapes the static block, so
            // loading the class fails with ExceptionInInitializerError.
            default:
                throw new IllegalStateException("No Config found for current Build.");
        }
    }
}

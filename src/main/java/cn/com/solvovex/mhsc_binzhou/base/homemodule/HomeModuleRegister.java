/*
 * Builds the home-page module lists for two states, one used when logged in and one when not
 * logged in. Each descriptor couples a title with a data class and a factory that creates the
 * module view inside a given parent. The weather, service-zone, message and end-marker modules
 * appear in both lists as separate descriptor instances. The social card and social insurance
 * modules appear only when logged in, and the convenience-service segments only when not logged
 * in.
 */
package cn.com.solvovex.mhsc_binzhou.base.homemodule;

import android.view.ViewGroup;

import cn.com.solvovex.mhsc.base.homemodule.BaseHomeModuleRegister;
import cn.com.solvovex.mhsc.base.homemodule.HomeModuleDescriptor;
import cn.com.solvovex.mhsc.view.viewmodules.common_describe.CommonDescribeData;
import cn.com.solvovex.mhsc.view.viewmodules.common_describe.CommonDescribeModule;
import cn.com.solvovex.mhsc.view.viewmodules.functionsegmentmodule.FunctionSegmentData;
import cn.com.solvovex.mhsc.view.viewmodules.functionsegmentmodule.FunctionSegmentModule;
import cn.com.solvovex.mhsc.view.viewmodules.insurance.SocialInsuranceData;
import cn.com.solvovex.mhsc.view.viewmodules.insurance.SocialInsuranceModule;
import cn.com.solvovex.mhsc.view.viewmodules.message.HomeMessageData;
import cn.com.solvovex.mhsc.view.viewmodules.message.HomeMessageModule;
import cn.com.solvovex.mhsc.view.viewmodules.person_internet_business.PersonInternetBusinessData;
import cn.com.solvovex.mhsc.view.viewmodules.person_internet_business.PersonInternetBusinessModule;
import cn.com.solvovex.mhsc.view.viewmodules.socialcard.SocialCardData;
import cn.com.solvovex.mhsc.view.viewmodules.socialcard.SocialCardModule;
import cn.com.solvovex.mhsc.view.viewmodules.weathertoday.TodayWeatherData;
import cn.com.solvovex.mhsc.view.viewmodules.weathertoday.TodayWeatherModule;

public class HomeModuleRegister extends BaseHomeModuleRegister {

    /**
     * The logged-in list holds six descriptors: weather, social card, service zone, social
     * insurance, messages and the end marker.
     */
    @Override
    protected void registerLoginModules() {
        // Every createView call builds a fresh module bound to the parent it is given.
        // getDataClass names the type that holds this module's data.
        registerLogin(new HomeModuleDescriptor<TodayWeatherData, TodayWeatherModule>("欢迎和天气") {
            @Override
            protected Class<TodayWeatherData> getDataClass() {
                return TodayWeatherData.class;
            }

            @Override
            public TodayWeatherModule createView(ViewGroup parent) {
                return new TodayWeatherModule(parent);
            }

        });

        // Only logged-in users get the social card module; the not-logged-in list has no
        // counterpart.
        registerLogin(new HomeModuleDescriptor<SocialCardData, SocialCardModule>("社保卡") {
            @Override
            protected Class<SocialCardData> getDataClass() {
                return SocialCardData.class;
            }

            @Override
            public SocialCardModule createView(ViewGroup parent) {
                return new SocialCardModule(parent);

            }
        });

              // This descriptor is duplicated in the not-logged-in list, so a change to one copy
              // must be made to the other by hand.
              registerLogin(new HomeModuleDescriptor<PersonInternetBusinessData, PersonInternetBusinessModule>("服务专区") {
            @Override
            protected Class<PersonInternetBusinessData> getDataClass() {
                return PersonInternetBusinessData.class;
            }

            @Override
            public PersonInternetBusinessModule createView(ViewGroup parent) {
                return new PersonInternetBusinessModule(parent);
            }
        });

        // Social insurance is registered only for logged-in users.
        registerLogin(new HomeModuleDescriptor<SocialInsuranceData, SocialInsuranceModule>("社会保险") {
            @Override
            protected Class<SocialInsuranceData> getDataClass() {
                return SocialInsuranceData.class;

            }

            @Override
            public SocialInsuranceModule createView(ViewGroup parent) {
                return new SocialInsuranceModule(parent);

            }
        });
        // Messages are shown in both states, through two independent descriptors.
        registerLogin(new HomeModuleDescriptor<HomeMessageData, HomeMessageModule>("消息") {
            @Override
            protected Class<HomeMessageData> getDataClass() {
                return HomeMessageData.class;

            }

            @Override
            public HomeMessageModule createView(ViewGroup parent) {
                return new HomeMessageModule(parent);

            }
        });

        // The end marker differs from the others: it returns its own default data and turns off
        // JSON parsing, so its text comes from getDefaultData.
        registerLogin(new HomeModuleDescriptor<CommonDescribeData, CommonDescribeModule>("没有更多了") {
            @Override
            protected Class<CommonDescribeData> getDataClass() {
                return CommonDescribeData.class;
            }

            @Override
            public CommonDescribeModule createView(ViewGroup parent) {
                return new CommonDescribeModule(parent);
            }

            @Override
            protected CommonDescribeData getDefaultData() {
                // A new data object holding the fixed end text is returned on each call.
                return new CommonDescribeData("已经到底了");
            }

            @Override
            protected boolean shouldParseJson() {
                return false;
            }
        });
    }

    /**
     * The not-logged-in list holds five descriptors: weather, convenience services, service zone,
     * messages and the end marker, with no social card or insurance.
     */
    @Override
    protected void registerNotLoginModules() {
        // Same title, data class and view as the logged-in weather module, but a separate
        // instance.
        registerNotLogin(new HomeModuleDescriptor<TodayWeatherData, TodayWeatherModule>("欢迎和天气") {
            @Override
            protected Class<TodayWeatherData> getDataClass() {
                return TodayWeatherData.class;
            }

            @Override
            public TodayWeatherModule createView(ViewGroup parent) {
                return new TodayWeatherModule(parent);
            }

        });

        // The convenience-service segment module appears only when no user is logged in.
        registerNotLogin(new HomeModuleDescriptor<FunctionSegmentData, FunctionSegmentModule>("便民服务") {
            @Override
            protected Class<FunctionSegmentData> getDataClass() {
                return FunctionSegmentData.class;
            }

            @Override
            public FunctionSegmentModule createView(ViewGroup parent) {
                return new FunctionSegmentModule(parent);
            }
        });

        // Copy of the logged-in service-zone descriptor; both must stay in step.
        registerNotLogin(new HomeModuleDescriptor<PersonInternetBusinessData, PersonInternetBusinessModule>("服务专区") {
            @Override
            protected Class<PersonInternetBusinessData> getDataClass() {
                return PersonInternetBusinessData.class;
            }

            @Override
            public PersonInternetBusinessModule createView(ViewGroup parent) {
                return new PersonInternetBusinessModule(parent);
            }
        });

        // Copy of the logged-in message descriptor.
        registerNotLogin(new HomeModuleDescriptor<HomeMessageData, HomeMessageModule>("消息") {
            @Override
            protected Class<HomeMessageData> getDataClass() {
                return HomeMessageData.class;

            }

            @Override
            public HomeMessageModule createView(ViewGroup parent) {
                return new HomeMessageModule(parent);

            }
        });

        // Copy of the logged-in end marker. It also uses a fixed default and skips parsing, so
        // both states end with the same text.
        registerNotLogin(new HomeModuleDescriptor<CommonDescribeData, CommonDescribeModule>("没有更多了") {
            @Override
            protected Class<CommonDescribeData> getDataClass() {
                return CommonDescribeData.class;
            }

            @Override
            public CommonDescribeModule createView(ViewGroup parent) {
                return new CommonDescribeModule(parent);
            }

            @Override
            protected CommonDescribeData getDefaultData() {
                return new CommonDescribeData("已经到底了");
            }

            // Must stay false, or the fixed end text no longer supplies the content.
            @Override
            protected boolean shouldParseJson() {
                return false;
            }
        });
    }
}

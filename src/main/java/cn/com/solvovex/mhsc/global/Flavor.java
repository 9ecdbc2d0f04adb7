/*
 * Lists each build variant the app knows. Each constant carries a variant name, an administrative
 * region code, a display name, an initial letter for grouping and a boolean flag. current() picks
 * the active variant by scanning values() in declaration order and returning the first whose
 * match() is true. checkFlavor calls it only for its exception, so calling it raises the
 * IllegalStateException without using the result.
 */
package cn.com.solvovex.mhsc.global;

import android.support.annotation.NonNull;

public enum Flavor {
    //flavor：风味名称。
    //cityId：行政区代码。
    //cityName：行政区名字。
    //cityHeaders：该城市的首字母大写。
    //如果不支持当前的Flavor，则APP运行过程中会抛出异常。
    binZhou("binzhou", "3716", "滨州", "B", true), //滨州
    caoXian("caoxian", "371721", "曹县", "C", false), //曹县
    changXing("changxing", "3305", "长兴", "C", false),//长兴
    dongYing("dongying", "3705", "东营", "D", true), // 东营
    jining("jining", "3708", "济宁", "J", true),    // 济宁
    heZe("heze", "3717", "菏泽", "H", true),    // 菏泽
    jiNan("jinan", "3701", "济南", "J", true),    // 济南
    luYan("luyan", "3710", "路演", "L", false),    // 路演
    riZhao("rizhao", "3711", "日照", "R", false),    // 日照
    riZhaoManager("rizhao_manager", "3711", "日照", "R", false),    //日照管理者
    tYYt("t_yyt", "3701", "T市", "T", false),    // t_yyt
    tYYtLuYan("t_yyt_luyan", "3701", "T市路演", "T", false),    // t_yyt_luyan
    taiAn("taian", "3709", "泰安", "T", true),    // 泰安
    weiHai("weihai", "3710", "威海", "W", true),    // 威海
    weiNan("weinan", "6105", "渭南", "W", true),    // 渭南
    yangMei("yangmei", "1403", "阳煤", "Y", false),    // 阳煤
    yanTai("yantai", "3706", "烟台", "Y", false),    // 烟台
    yingKouPhotoCollect("yingkou_photo_collect", "2108", "营口", "Y", true), //营口拍照采集
    zaoZhuang("zaozhuang", "3704", "枣庄", "Z", true),    // 枣庄
    ziBo("zibo", "3703", "淄博", "Z", true),    // 淄博
    weiFang("weifang", "3707", "潍坊", "W", true),    // 潍坊
    daZhou("dazhou", "5117", "达州", "D", true),    // 达州
    laiWu("laiwu", "3712", "莱芜", "L", false),    // 莱芜
    shengZhi("shengzhi", "3799", "省直", "S", false),    // 省直
    yingKou("yingkou", "2108", "营口", "Y", true),    // 营口
    riZhaoNew("rizhao_new", "3711", "日照", "R", true),    // 日照新版
    huaiNan("huainan", "3404", "淮南", "H", true),    // 淮南
    liaoCheng("liaocheng", "3715", "聊城", "L", false),//聊城
    ganSu("gansu", "6200", "甘肃", "G", true),//甘肃
    ziBoMedical("zibo_medical", "3703m", "淄博", "Z", true),    // 淄博医保
    dongYingMedical("dongying_medical", "3705m", "东营", "D", true),    // 东营医保
    shaoXingMedical("shaoxing_medical", "3710", "绍兴", "S", false),    // 绍兴医保
    zhangQiuMedical("zhangqiu_medical", "370181", "章丘", "Z", false),    // 章丘医保
    zhangQiuGovernment("zhangqiu_government", "370181", "章丘", "Z", false),    // 章丘管理者
    zhangQiuAgency("zhangqiu_agency", "370181", "章丘", "Z", false),    // 章丘机构
    deZhou("dezhou", "3714", "德州", "D", true),    // 德州
    aLaEr("alaer", "6590", "阿拉尔", "A", true),    // 阿拉尔
    taiAnMedical("taian_medical", "3709m", "泰安", "T", true),    // 泰安医保
    dezhouMedical("dezhou_medical", "3714m", "德州", "D", true), // 德州医保
    zaoZhuangMedical("zaozhuang_medical", "3704m", "枣庄", "Z", true),    // 枣庄医保
    shengli("shengli", "3795", "东营", "S", true); // 胜利

    @NonNull
    private String flavor;
    /**
     * cityId is not unique: weiHai, luYan and shaoXingMedical all use 3710, and yingKou and
     * yingKouPhotoCollect both use 2108. Values such as 3703m differ from 3703 as strings, so
     * ServerUrl's switch sends them to its default.
     */
    private String cityId;
    private String cityName;
    private String cityHeaders;
    private boolean highAPi;

    Flavor(@NonNull String flavor, String cityId, String cityName, String cityHeaders, boolean highAPi) {
        this.flavor = flavor;
        this.cityId = cityId;
        this.cityName = cityName;
        this.cityHeaders = cityHeaders;
        this.highAPi = highAPi;
    }

    public static void checkFlavor() {
        Flavor.current();
    }

    /**
     * Because match compares against the fixed name binzhou, the loop returns binZhou, the first
     * constant; the exception is thrown only if no constant carries that flavor name.
     */
    public static Flavor current() {
        for (Flavor f : Flavor.values()) {
            if (f.match()) {
                return f;
            }
        }
        throw new IllegalStateException("No flavor info configured in " + Flavor.class + " class!");
    }

    public String getCityHeaders() {
        return cityHeaders;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }


    @NonNull
    public String getFlavor() {
        return flavor;
    }


    public boolean isHighAPi() {
        return highAPi;
    }

    /**
     * The comparison uses only this constant's own flavor string against a fixed name, so among
     * the listed constants only binZhou returns true.
     */
    public boolean match() {
        return "binzhou".equals(flavor);
    }

    /**
     * Returns a fixed package name that does not vary with current().
     */
    public static String getPackageName() {
        return "cn.com.solvovex.mhsc_binzhou";
    }
}

/*
 * Holds the electronic social security card channel settings as one lazily built shared instance
 * whose four flags are all set to true. Callers read the flags through the getters. regionCode is
 * the current flavor's city id with a fixed six-character suffix appended.
 */
package cn.com.solvovex.mhsc.models.ecard_new.config;

import cn.com.solvovex.mhsc.global.Flavor;

/**
 * 电子社保卡(全国社会保障卡服务平台SDK)的渠道配置：渠道号、正式或测试环境、开通与签发的方式。
 */
public class ECardConfig {

    /**
     * 本渠道在电子社保卡平台的渠道号
     */
    public static String regionCode = Flavor.current().getCityId() + "000001";

    /**
     * Built by the first getConfig call and then kept for the life of the process.
     */
    private static ECardConfig config;

    private final boolean production;
    private final boolean cardOpen;
    private final boolean indep;
    private final boolean needUpdateDatabase;

    private ECardConfig(boolean production, boolean cardOpen, boolean indep, boolean needUpdateDatabase) {
        this.production = production;
        this.cardOpen = cardOpen;
        this.indep = indep;
        this.needUpdateDatabase = needUpdateDatabase;
    }

    /**
     * 本渠道的配置
     */
    public static synchronized ECardConfig getConfig() {
        // The method is synchronized, so concurrent first callers still create only one instance.
        if (config == null) {
            config = new ECardConfig(true, true, true, true);
        }
        return config;
    }

    /**
     * Returns the same shared instance as getConfig.
     */
    public static ECardConfig getCurrentConfig() {
        return getConfig();
    }

    /**
     * 使用正式环境
     */
    public boolean isProduction() {
        return production;
    }

    /**
     * 可在应用内开通电子社保卡
     */
    public boolean isCardOpen() {
        return cardOpen;
    }

    /**
     * 独立调用签发接口
     */
    public boolean isIndep() {
        return indep;
    }

    /**
     * 开通、签发结果需上传服务端
     */
    public boolean isNeedUpdateDatabase() {
        return needUpdateDatabase;
    }
}

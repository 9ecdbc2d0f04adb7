package cn.com.solvovex.mhsc.models.advertises_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Element of the option lists ds_cyns, ds_fbrq, ds_hylb and ds_xcfw of AdvertiseDBean.
 */
public class DsZiBoAdvertiseBean extends JsonBean {
}

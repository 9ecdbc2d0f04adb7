package cn.com.solvovex.mhsc.models_binzhou.recruit_info.bean;

import cn.com.solvovex.mhsc.models.advertises_search.bean.AdvertiseLevelBean;

/**
 * One choice of the recruitment condition lists (name, checked).
 */
public class RecruitLevelBean extends AdvertiseLevelBean {
}

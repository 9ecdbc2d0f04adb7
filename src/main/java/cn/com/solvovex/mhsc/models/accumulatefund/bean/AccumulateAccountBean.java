/*
 * Holds a parsed response: four string values read through getters, and a list ds of AccountBean
 * rows that AccumulateAccountAdapter renders one per row.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class AccumulateAccountBean extends JsonBean {

    private String dwgjjdm;
    private String dwmc;
    private String gjjje;
    private String grzhzt;

    private List<AccountBean> ds;

    public List<AccountBean> getDs(){
        return ds;
    }

    public String getDwgjjdm(){
        return dwgjjdm;
    }

    public String getDwmc(){
        return dwmc;
    }

    public String getGjjje(){
        return gjjje;
    }

    public String getGrzhzt(){
        return grzhzt;
    }

    /**
     * Holds one row. The adapter uses id to choose its icon, shows its detail marker only when
     * xqbz equals "1", and fills its two text lines from title and profile.
     */
    public static class AccountBean extends JsonBean{
        private String id;
        private String profile;
        private String title;
        private String xqbz;

        public String getId(){
            return id;
        }

        public String getProfile(){
            return profile;
        }

        public String getTitle(){
            return title;
        }

        public String getXqbz(){
            return xqbz;
        }
    }
}

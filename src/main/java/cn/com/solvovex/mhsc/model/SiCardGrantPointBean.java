/*
 * Carries a reply with a lower-case error code, error text and a data string, and declares two
 * inner beans for a list of points. PointListBean wraps a lkdds list of PointBean, and each
 * PointBean holds eleven string fields. No field of the outer bean has either inner type, so data
 * stays a plain string here.
 */
package cn.com.solvovex.mhsc.model;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class SiCardGrantPointBean extends JsonBean{

    String errorcode;
    String errortext;
    String data;

    public String getData() {
        return data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }


    /**
     * Non-static inner class, so an instance needs an enclosing SiCardGrantPointBean.
     */
    public class PointListBean extends JsonBean{

        List<PointBean> lkdds;

        public List<PointBean> getLkdds() {
            return lkdds;
        }

        public void setLkdds(List<PointBean> lkdds) {
            this.lkdds = lkdds;
        }
    }

    /**
     * Has getters only and no setters; code in this package can still assign the package-private
     * fields.
     */
    public class PointBean extends JsonBean{

        String dz;
        String fkdid;
        String fkdmc;
        String ssds;
        String ssdsmc;
        String ssjd;
        String ssjdmc;

        public String getDz() {
            return dz;
        }

        public String getFkdid() {
            return fkdid;
        }

        public String getFkdmc() {
            return fkdmc;
        }

        public String getSsds() {
            return ssds;
        }

        public String getSsdsmc() {
            return ssdsmc;
        }

        public String getSsjd() {
            return ssjd;
        }

        public String getSsjdmc() {
            return ssjdmc;
        }

        public String getSsqx() {
            return ssqx;
        }

        public String getSsqxmc() {
            return ssqxmc;
        }

        public String getSsyh() {
            return ssyh;
        }

        public String getSsyhmc() {
            return ssyhmc;
        }

        /**
         * These are ordinary instance fields even though they are declared after the getters;
         * getSsqx through getSsyhmc read them.
         */
        String ssqx;
        String ssqxmc;
        String ssyh;
        String ssyhmc;
    }
}

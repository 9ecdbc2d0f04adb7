/*
 * Holds a response's errorCode, errorText and a data payload kept as a raw string. It also
 * declares a nested Data type with a ds list of DsBean rows and two string fields. Nothing in this
 * class converts the data string into Data.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class MypastureBean3305 extends JsonBean {

    /**
     * Stored and returned as text. Turning it into the nested Data structure is left to the
     * caller.
     */
    private String data;
    private String errorCode;
    private String errorText;


    public String getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * Static nested, so it can be built without an enclosing MypastureBean3305.
     */
    public static class Data extends JsonBean{
        private List<DsBean> ds;
        private String jgcbbz;
        private String tsxx;

        public List<DsBean> getDs() {
            return ds;
        }

        public String getJgcbbz() {
            return jgcbbz;
        }

        public String getTsxx() {
            return tsxx;
        }

        public void setDs(List<DsBean> ds) {
            this.ds = ds;
        }

        public void setJgcbbz(String jgcbbz) {
            this.jgcbbz = jgcbbz;
        }

        public void setTsxx(String tsxx) {
            this.tsxx = tsxx;
        }

        /**
         * Shares dwjfe, grjfe, jfys, maxny and minny with MypastureBase's Grylhz and adds xzbzmc.
         * Its getters return the stored values without any money or date formatting.
         */
        public static class DsBean extends JsonBean {
            private String dwjfe;
            private String grjfe;
            private String jfys;
            private String maxny;
            private String minny;
            private String xzbzmc;

            public String getDwjfe() {
                return dwjfe;
            }

            public String getGrjfe() {
                return grjfe;
            }

            public String getJfys() {
                return jfys;
            }

            public String getMaxny() {
                return maxny;
            }

            public String getMinny() {
                return minny;
            }

            public String getXzbzmc() {
                return xzbzmc;
            }

            public void setDwjfe(String dwjfe) {
                this.dwjfe = dwjfe;
            }

            public void setGrjfe(String grjfe) {
                this.grjfe = grjfe;
            }

            public void setJfys(String jfys) {
                this.jfys = jfys;
            }

            public void setMaxny(String maxny) {
                this.maxny = maxny;
            }

            public void setMinny(String minny) {
                this.minny = minny;
            }

            public void setXzbzmc(String xzbzmc) {
                this.xzbzmc = xzbzmc;
            }
        }
    }
}

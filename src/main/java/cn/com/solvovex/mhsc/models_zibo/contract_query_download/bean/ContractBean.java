/*
 * Entity for the contract-query response. The top level keeps data, errormsg and errorcode as
 * strings, so the record list arrives as JSON text. ContractBeanMiddle models that text: a dzhtds
 * list of ContractBeanMes records, whose fields QueryContractListAdapter shows row by row.
 */
package cn.com.solvovex.mhsc.models_zibo.contract_query_download.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 功能：合同查询返回json数据的实体类
 */
public class ContractBean extends JsonBean {


    /**
     * data : {"dzhtds":[...]}
     * errormsg :
     * errorcode : 0
     */

    String data;
    /**
     * Read together with errorcode to decide whether data holds a usable result.
     */
    String errormsg;
    String errorcode;

    public String getData() {
        return data;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public String getErrorcode() {
        return errorcode;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing ContractBean, and
     * ContractBeanMes in turn belongs to an enclosing ContractBeanMiddle.
     */
    public class ContractBeanMiddle extends JsonBean {
        List<ContractBeanMes> dzhtds;

        public List<ContractBeanMes> getDzhtds() {
            return dzhtds;
        }

        public class ContractBeanMes extends JsonBean {

            String xm;
            String yxzjhm;
            String htid;
            String htzt;
            String htztmc;
            /**
             * QueryContractListAdapter expects this in yyyyMMddHHmmss form and reformats it for
             * display.
             */
            String qdrq;
            String dwmc;

            public String getXm() {
                return xm;
            }

            public String getYxzjhm() {
                return yxzjhm;
            }

            public String getHtid() {
                return htid;
            }

            public String getHtzt() {
                return htzt;
            }

            public String getHtztmc() {
                return htztmc;
            }

            public String getQdrq() {
                return qdrq;
            }

            public String getDwmc() {
                return dwmc;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            public void setYxzjhm(String yxzjhm) {
                this.yxzjhm = yxzjhm;
            }

            public void setHtid(String htid) {
                this.htid = htid;
            }

            public void setHtzt(String htzt) {
                this.htzt = htzt;
            }

            public void setHtztmc(String htztmc) {
                this.htztmc = htztmc;
            }

            public void setQdrq(String qdrq) {
                this.qdrq = qdrq;
            }

            public void setDwmc(String dwmc) {
                this.dwmc = dwmc;
            }
        }
    }
}

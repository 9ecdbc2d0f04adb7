/*
 * Entity for the contract-file query response. data, errormsg and errorcode are stored as strings
 * at the top level. ContractFileMiddle models the data text as an fjds list of ContractFile
 * entries, whose names ShowContractListAdapter lists.
 */
package cn.com.solvovex.mhsc.models_zibo.contract_query_download.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：合同文件查看查询的实体类
 */
public class ContractFileBean extends JsonBean {


    /**
     * data : {"fjds":[{"filetype":"HT","filecontent":"1","filename":"离柱合同.lzf"}]}
     * errormsg :
     * errorcode : 0
     */

    String data;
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

    public class ContractFileMiddle extends JsonBean {
        List<ContractFile> fjds;

        public List<ContractFile> getFjds() {
            return fjds;
        }

        /**
         * The only class here that implements Serializable, and it is still a non-static inner
         * class of ContractFileMiddle.
         */
        public class ContractFile extends JsonBean implements Serializable {
            String filetype;
            /**
             * Kept as a string exactly as received. filetype and filename come with it in the same
             * entry.
             */
            String filecontent;
            String filename;

            public String getFiletype() {
                return filetype;
            }

            public String getFilecontent() {
                return filecontent;
            }

            public String getFilename() {
                return filename;
            }

            public void setFiletype(String filetype) {
                this.filetype = filetype;
            }

            public void setFilecontent(String filecontent) {
                this.filecontent = filecontent;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }
        }
    }
}

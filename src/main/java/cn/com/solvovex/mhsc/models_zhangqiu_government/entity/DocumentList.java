/*
 * Wraps a list of Document objects under the field name vds.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class DocumentList extends JsonBean {

    /**
     * vds : [{"pushid":"PUSHID","sfzhm":"sfzhm","xm":"xm","pushsfzhm":"pushsfzhm","pushxm":"pushxm","pushcontent":"pushcontent","pushfile":"pushfile","pushtime":"pushtime"}]
     */


    private List<Document> vds;

    /**
     * Returns the stored reference, not a copy, or null if the list was never set.
     */
    public List<Document> getVds() {
        return vds;
    }

    public void setVds(List<Document> vds) {
        // Keeps the caller's list itself, so changes made to it later are visible here.
        this.vds = vds;
    }

}

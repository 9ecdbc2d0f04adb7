/*
 * Wraps the result list of a knowledge response; ds stays null unless set, and each fragment that
 * reads it checks for null before using it.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class KnowledgeResultOriginBean extends JsonBean {
    private ArrayList<KnowledgeResultBean> ds;

    public ArrayList<KnowledgeResultBean> getDs() {
        return ds;
    }

    public void setDs(ArrayList<KnowledgeResultBean> ds) {
        this.ds = ds;
    }
}

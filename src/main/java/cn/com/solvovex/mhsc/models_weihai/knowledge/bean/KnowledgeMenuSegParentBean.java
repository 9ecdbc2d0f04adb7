/*
 * Upper level of the knowledge menu tree, holding child segments in ds and a title; getTitle and
 * setTitle read and write the field named segtitle, the reverse of the naming in
 * KnowledgeMenuSegChildBean.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class KnowledgeMenuSegParentBean extends JsonBean{
    private ArrayList<KnowledgeMenuSegChildBean> ds;
    private String segtitle;

    public ArrayList<KnowledgeMenuSegChildBean> getDs() {
        return ds;
    }

    public String getTitle() {
        return segtitle;
    }

    public void setDs(ArrayList<KnowledgeMenuSegChildBean> ds) {
        this.ds = ds;
    }

    public void setTitle(String title) {
        this.segtitle = title;
    }
}

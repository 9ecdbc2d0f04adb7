/*
 * Middle level of the knowledge menu tree, grouping a list of entries under a title; getSegtitle
 * and setSegtitle read and write the field named title, so the accessor name and the field name
 * differ.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class KnowledgeMenuSegChildBean extends JsonBean{
    private ArrayList<KnowledgeMenuElementBean> fnds;
    private String title;

    public ArrayList<KnowledgeMenuElementBean> getFnds() {
        return fnds;
    }

    public String getSegtitle() {
        return title;
    }

    public void setFnds(ArrayList<KnowledgeMenuElementBean> fnds) {
        this.fnds = fnds;
    }

    public void setSegtitle(String segtitle) {
        this.title = segtitle;
    }
}

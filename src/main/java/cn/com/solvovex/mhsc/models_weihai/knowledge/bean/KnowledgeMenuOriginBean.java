/*
 * Top of the knowledge menu tree: segds holds the parent segments, each of which holds child
 * segments whose fnds lists hold the menu entries.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class KnowledgeMenuOriginBean extends JsonBean{
    private ArrayList<KnowledgeMenuSegParentBean> segds;

    public ArrayList<KnowledgeMenuSegParentBean> getSegds() {
        return segds;
    }

    public void setSegds(ArrayList<KnowledgeMenuSegParentBean> segds) {
        this.segds = segds;
    }
}

/*
 * Parsed publish-feed payload with a class id, a display title and the entity list under rsfbds.
 * It has no setters; SiPublishData fills it through fromJson.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sipublish;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class SiPublishBean extends JsonBean {
    private String classid;

    private String title;

    private List<SiPublishEntity> rsfbds;


    public String getClassid() {
        return classid;
    }

    public List<SiPublishEntity> getRsfbds() {
        return rsfbds;

    }

    public String getTitle() {
        return title;
    }
}

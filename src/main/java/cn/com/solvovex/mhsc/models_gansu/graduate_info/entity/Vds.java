/*
 * A JsonBean whose vds field carries GraduateInfo records; GraduateInfoActivity parses the fetch
 * response into it and uses only the first entry.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class Vds extends JsonBean {
    private List<GraduateInfo> vds;

    public List<GraduateInfo> getVds() {
        return vds;
    }

    public void setVds(List<GraduateInfo> vds) {
        this.vds = vds;
    }
}

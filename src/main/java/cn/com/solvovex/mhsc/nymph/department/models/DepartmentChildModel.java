/*
 * Holds one entry of either the section list or the department list: sections are read through
 * sect_id and sect_name, departments through dept_id, dept_name and the sect_id that links each to
 * its section.
 */
package cn.com.solvovex.mhsc.nymph.department.models;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DepartmentChildModel extends JsonBean {
    private String TAG = "Debug_" + DepartmentChildModel.class.getSimpleName();

    private String dept_id;
    private String dept_name;

    /**
     * Selection state written and read by RootDepartAdapter: "1" selected, "-1" about to animate
     * out, other values unselected.
     */
    private String flag;

    private String sect_id;
    private String sect_name;

    public String getDept_id() {
        return dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getFlag() {
        return flag;
    }

    public String getSect_id() {
        return sect_id;
    }

    public String getSect_name() {
        return sect_name;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setSect_id(String sect_id) {
        this.sect_id = sect_id;
    }

    public void setSect_name(String sect_name) {
        this.sect_name = sect_name;
    }
}

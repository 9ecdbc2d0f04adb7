/*
 * Holds one department or section entry, with an id and name pair for a department, another for a
 * section, and a flag string; DepartmentModel keeps lists of these. Every value is a String and
 * stays null until its setter runs.
 */
package cn.com.solvovex.mhsc.nymph.reservation.models;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DepartmentChildModel extends JsonBean {
    private String TAG = "Debug_" + DepartmentChildModel.class.getSimpleName();
    private String dept_id;
    private String dept_name;
    /**
     * Kept as free text; nothing here limits which values the flag may take.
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

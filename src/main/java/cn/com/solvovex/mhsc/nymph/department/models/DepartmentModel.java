/*
 * Parsed form of the department data: ds_sect holds the sections shown in the root list, ds_dept
 * every department, which the activities filter by sect_id into the sub list.
 */
package cn.com.solvovex.mhsc.nymph.department.models;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class DepartmentModel extends JsonBean {
    private String TAG = "Debug_" + DepartmentModel.class.getSimpleName();

    private List<DepartmentChildModel> ds_dept;
    private List<DepartmentChildModel> ds_sect;

    public List<DepartmentChildModel> getDs_dept() {
        return ds_dept;
    }

    public List<DepartmentChildModel> getDs_sect() {
        return ds_sect;
    }

    public void setDs_dept(List<DepartmentChildModel> ds_dept) {
        this.ds_dept = ds_dept;
    }

    public void setDs_sect(List<DepartmentChildModel> ds_sect) {
        this.ds_sect = ds_sect;
    }
}

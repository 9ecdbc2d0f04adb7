/*
 * Holds three text values, a hospital name, a department and a number, behind plain getters and
 * setters, extends JsonBean, and prints all three in toString.
 */
package cn.com.solvovex.mhsc.nymph.waitting.models;

import cn.com.solvovex.mhsc.base.JsonBean;

public class WaittingModel extends JsonBean {

    private String TAG = "Debug_" + WaittingModel.class.getSimpleName();

    private String hospitalName;

    private String department;

    private String num;

    public String getDepartment() {
        return department;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getNum() {
        return num;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String toString() {
        // Concatenation turns a null field into the four characters null, so an unset model prints
        // as hospitalName='null' and so on, rather than throwing.
        return "WaittingModel{" +
                "hospitalName='" + hospitalName + '\'' +
                ", department='" + department + '\'' +
                ", num='" + num + '\'' +
                '}';
    }


}

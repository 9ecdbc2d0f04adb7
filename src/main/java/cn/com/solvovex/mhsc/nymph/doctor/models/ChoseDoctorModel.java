/*
 * Holds one day's group of doctors: a week label, a date string and the list of DoctorModel
 * entries for that day. It has plain getters and setters and no logic. ChoseDoctorActivity picks
 * one of these groups by index when a single date is selected.
 */
package cn.com.solvovex.mhsc.nymph.doctor.models;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class ChoseDoctorModel extends JsonBean {
    private String TAG = "Debug_" + ChoseDoctorModel.class.getSimpleName();

    private String week;
    private String date;
    /**
     * doctorModels : 获取对应日期的信息
     */
    private ArrayList<DoctorModel> doctorModels;

    public String getDate() {
        return date;
    }

    public ArrayList<DoctorModel> getDoctorModels() {
        return doctorModels;
    }

    public String getWeek() {
        return week;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoctorModels(ArrayList<DoctorModel> doctorModels) {
        this.doctorModels = doctorModels;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}

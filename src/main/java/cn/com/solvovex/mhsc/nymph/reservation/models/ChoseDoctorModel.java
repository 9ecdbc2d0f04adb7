/*
 * Holds one day's doctor choices: a date string, a week string and a list of DoctorModel entries,
 * all set and read through plain accessors with no checks or defaults.
 */
package cn.com.solvovex.mhsc.nymph.reservation.models;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class ChoseDoctorModel extends JsonBean {
    private String TAG = "Debug_" + ChoseDoctorModel.class.getSimpleName();
    private String date;
    private ArrayList<DoctorModel> doctorModels;
    private String week;

    public String getDate() {
        return date;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this model;
     * the value is null until setDoctorModels runs.
     */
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

/*
 * Read-only holder of a hospital's name, address and picture URL; nothing in the class assigns the
 * fields.
 */
package cn.com.solvovex.mhsc.models.reservation.model;

/**
 * 医院列表中的一家医院
 */
public class HospitalModel {
    private String hospitalName;
    private String address;
    private String picUrl;

    public String getHospitalName() {
        return hospitalName;
    }

    public String getAddress() {
        return address;
    }

    public String getPicUrl() {
        return picUrl;
    }
}

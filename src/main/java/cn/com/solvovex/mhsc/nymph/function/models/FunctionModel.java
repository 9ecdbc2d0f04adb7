/*
 * Plain data holder for one function entry: an id, a display name, an icon given either as a URL
 * or as a local resource id, a number, an argument map, a hospital id and name, and a sort value.
 * Each field has a matching getter and setter that store and return it with no checks.
 */
package cn.com.solvovex.mhsc.nymph.function.models;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.Map;

public class FunctionModel extends JsonBean {
    private String TAG = "Debug_" + FunctionModel.class.getSimpleName();
    private String functionId;
    private String functionName;
    private String functionIconUrl;
    /**
     * FunctionAdapter passes this resource id straight to setImageResource; an int field defaults
     * to 0 when it is never set.
     */
    private int functionIconId;
    private String number;
    /**
     * Values are typed Object, so readers must cast each entry; the setter stores the given map
     * reference itself, so later changes to that map show through here.
     */
    private Map<String, Object> args;
    private String hospId;
    private String hospName;
    /**
     * Held as a String rather than a number; nothing here parses or compares it.
     */
    private String sort;

    public Map<String, Object> getArgs() {
        return args;
    }

    public int getFunctionIconId() {
        return functionIconId;
    }

    public String getFunctionIconUrl() {
        return functionIconUrl;
    }

    public String getFunctionId() {
        return functionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getHospId() {
        return hospId;
    }

    public String getHospName() {
        return hospName;
    }

    public String getNumber() {
        return number;
    }

    public String getSort() {
        return sort;
    }

    public void setArgs(Map<String, Object> args) {
        this.args = args;
    }

    public void setFunctionIconId(int functionIconId) {
        this.functionIconId = functionIconId;
    }

    public void setFunctionIconUrl(String functionIconUrl) {
        this.functionIconUrl = functionIconUrl;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Lists only the id, name, icon URL, icon id and number; args, hospId, hospName and sort are
     * left out of the text.
     */
    @Override
    public String toString() {
        return "FunctionModel{" +
                "functionId='" + functionId + '\'' +
                ", functionName='" + functionName + '\'' +
                ", functionIconUrl='" + functionIconUrl + '\'' +
                ", functionIconId=" + functionIconId +
                ", number='" + number + '\'' +
                '}';
    }
}

/*
 * Collects the data for one print: named DataStore results, single text values and single picture
 * values, each in its own map keyed by name, plus the template name, jgbh and a direction flag.
 * Callers build it with one of the constructors and fill it through the put methods, which refuse
 * a key already present in the same map.
 */
package com.solvovex.framework.dwPrint;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;

import java.util.HashMap;

public class PrintDataInfo {
    // 文件路径
    private String filePathPrefix;

    // 对应的DataStore
    private HashMap<String, DataStore>DsMap=null;

    // 机构编号
    private String jgbh="";

    // 打印模板名
    private String modelName="";

    /**************提供默认构造方法并初始化成员对象****************/
    public PrintDataInfo() {
        // Each constructor creates all three maps, so the null checks in the put methods only
        // matter after setSinglePicValueMap(null).
        this.DsMap = new HashMap<>();
        this.singleValueMap = new HashMap<>();
        this.singlePicValueMap = new HashMap<>();
        // Only this constructor sets the direction flag; the other two leave printDirectH null.
        this.printDirectH = "false";
    }

    /**
     * Returns the live map; entries added through it skip putDataStore's duplicate check.
     */
    public HashMap<String, DataStore> getDsMap() {
        return DsMap;
    }

    public String getFilePathPrefix() {
        return filePathPrefix;
    }

    public String getJgbh() {
        return jgbh;
    }

    public String getModelName() {
        return modelName;
    }

    // 是否纵向打印
    private String printDirectH;

    // 单个文本的对应
    // HashMap<对应Key值，对应的控件值>
    private HashMap<String, String>singleValueMap=null;

    // 单个照片的对应
    private HashMap<String, String>singlePicValueMap=null;

    public String getPrintDirectH() {
        return printDirectH;
    }

    public HashMap<String, String> getSinglePicValueMap() {
        return singlePicValueMap;
    }

    public HashMap<String, String> getSingleValueMap() {
        return singleValueMap;
    }


    public void putDataStore(String dsKey, DataStore ds) throws AppException{
        if(null==DsMap){
            throw new AppException(-120,"PrintDataInfo初始化失败，不能执行putDataStore方法!");
        }else if(DsMap.containsKey(dsKey)){
            // A repeated name fails with code -120 instead of replacing the earlier DataStore;
            // keys are checked per map, so one name may appear once in each of the three maps.
            throw new AppException(-120,"打印参数中已经存在名称为【"+dsKey+"】的值");
        }else{
            DsMap.put(dsKey, ds);
        }
    }

    public void putPicSingleValue(String key, String singlePicValue) throws AppException{
        if(null==singlePicValueMap){
            throw new AppException(-120,"PrintDataInfo初始化失败，不能执行putPicSingleValue方法!");
        }else if(singlePicValueMap.containsKey(key)){
            throw new AppException(-120,"打印参数中已经存在名称为【"+key+"】的值");
        }else{
            //去掉制表符、回车与换行
            String picsingleValue = singlePicValue.toString().replaceAll("\t","").toString().replaceAll("\r","").toString().replaceAll("\n","");
            // Tabs, CR and LF are removed before storing, e.g. "ab\r\ncd" becomes "abcd"; a null
            // value throws NullPointerException at toString.
            singlePicValueMap.put(key, picsingleValue);
        }
    }

    public void putSingleValue(String key, String singleValue) throws AppException{
        if(null==singleValueMap){
            throw new AppException(-120,"PrintDataInfo初始化失败，不能执行putSingleValue方法!");
        }else if(singleValueMap.containsKey(key)){
            throw new AppException(-120,"打印参数中已经存在名称为【"+key+"】的值");
        }else{
            // Unlike picture values, text is stored unchanged, including null.
            singleValueMap.put(key, singleValue);
        }
    }

    public void setFilePathPrefix(String filePathPrefix) {
        this.filePathPrefix = filePathPrefix;
    }

    public void setJgbh(String jgbh) {
        this.jgbh = jgbh;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPrintDirectH(String printDirectH) {
        this.printDirectH = printDirectH;
    }

    public void setSinglePicValueMap(HashMap<String, String> singlePicValueMap) {
        // Puts the caller's map in place, not a copy, so putPicSingleValue then writes into it;
        // passing null makes later putPicSingleValue calls fail with AppException.
        this.singlePicValueMap = singlePicValueMap;
    }

    /**
     * 用modelName初始化用
     * @param modelName 模版名
     */
    public PrintDataInfo(String modelName) {
        // Does not set printDirectH or filePathPrefix, so both stay null, and jgbh keeps its ""
        // default.
        this.modelName = modelName;
        this.DsMap = new HashMap<>();
        this.singleValueMap = new HashMap<>();
        this.singlePicValueMap = new HashMap<>();
    }

    /**
     * 用modelName初始化用
     * @param modelName 模版名
     * @param jgbh 机构编号
     */
    public PrintDataInfo(String modelName,String jgbh) {
        this.modelName = modelName;
        this.jgbh = jgbh;
        this.DsMap = new HashMap<>();
        this.singleValueMap = new HashMap<>();
        this.singlePicValueMap = new HashMap<>();
    }
}

/*
 * Wraps the hospital dropdown response: ds holds one SelectHospitalItemBean per entry of the
 * response array, four in the sample above, reached through getDs and setDs.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 描述：下拉框选择返回的bean
 */

/*{"ds":[{"yydj":"20","jbjgid":"142900000000401","jbjgmc":"本科室003","sd":"测试地址003","yljglx":"1","yybm":"hos_3","yymc":"医院003","yyjb":"哈哈哈啊啊哈2"},{"yydj":"20","jbjgid":"142900000000401","jbjgmc":"本科室002","sd":"测试地址004","yljglx":"1","yybm":"hos_30","yymc":"医院00","yyjb":"1"},{"yydj":"20","jbjgid":"142900000000401","jbjgmc":"本科室002","sd":"测试地址003","yljglx":"3","yybm":"hos_20","yymc":"医院002","yyjb":"1"},{"yydj":"20","jbjgid":"142900000000401","jbjgmc":"本科室00","sd":"测试地址002","yljglx":"2","yybm":"hos_02","yymc":"医院01","yyjb":"哈哈哈啊啊哈"}]}*/
public class SelectHospitalBean extends JsonBean{
    /**
     * The list order follows the array order; in the sample several entries share jbjgid while
     * yybm differs.
     */
    private List<SelectHospitalItemBean> ds;

    public List<SelectHospitalItemBean> getDs() {
        return ds;
    }

    public void setDs(List<SelectHospitalItemBean> ds) {
        this.ds = ds;
    }
}

package cn.com.solvovex.mhsc.models.injuryreport.bean;

/**
 * 事件：工伤认定或工伤快报提交后，列表从第一页重新加载
 */
public class RefreshListBean {
}

package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity;

/**
 * 胜利油田的定点医疗机构选择，与东营的同一页面
 */
public class ShengLiProcessSelectHospitalActivity extends ProcessSelectHospitalActivity {
}

/*
 * Adds no behaviour to MedHealthFragment; only its own type and factory differ.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

/**
 * 医疗健康的原生页签：即 MedHealthFragment（医院、待缴费、就诊事件），供页签按类型识别。
 */
public class MedHealthNativeFragment extends MedHealthFragment {

    public static MedHealthNativeFragment newInstance() {
        return new MedHealthNativeFragment();
    }
}

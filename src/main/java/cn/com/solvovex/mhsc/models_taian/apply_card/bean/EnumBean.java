/*
 * One selectable enum entry with a code, display content and an order number xh; compareTo orders
 * entries by xh, ascending.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.bean;

import android.support.annotation.NonNull;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Enum bean 类
 * <p>
 * This class is be used for Apply Card functions.
 */
public class EnumBean extends JsonBean implements Comparable<EnumBean> {
    private String code;//枚举项的代码
    private String content;//枚举项的显示内容
    private int xh;//顺序号

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getXh() {
        return xh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setXh(int xh) {
        this.xh = xh;

    }

    @Override
    public int compareTo(@NonNull EnumBean o) {
        // Example: xh 3 against xh 5 gives -2, so the entry with 3 sorts first; equal xh gives 0
        // whatever code or content hold.
        return xh - o.getXh();
    }
}

/*
 * Pairs a hint string with a list of CategoryEntity rows; neither field is initialized, so both
 * getters return null until set, and setDsyxjfny keeps the caller's list reference rather than
 * copying it.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class CategoryEntityListBean extends JsonBean {
    String hint;
    List<CategoryEntity> dsyxjfny;

    public List<CategoryEntity> getDsyxjfny() {
        return dsyxjfny;
    }

    public String getHint() {
        return hint;
    }

    public void setDsyxjfny(List<CategoryEntity> dsyxjfny) {
        this.dsyxjfny = dsyxjfny;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public String toString() {
        return "CategoryEntityListBean{" +
                "hint='" + hint + '\'' +
                ", dsyxjfny=" + dsyxjfny +
                '}';
    }
}

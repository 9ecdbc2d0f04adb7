/*
 * Wraps a list of CodeContent entries in the field ds, read through getDs.
 */
package cn.com.solvovex.mhsc.publicentities;

import cn.com.solvovex.mhsc.base.BaseEntity;

import java.util.List;

public class CodeContentCollection extends BaseEntity {
    private List<CodeContent> ds;

    public List<CodeContent> getDs() {
        return ds;
    }
}

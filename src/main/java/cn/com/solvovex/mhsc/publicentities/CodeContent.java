/*
 * Pairs a code with its display text as a keyed item: the key and toString give the content text,
 * and the value is the code.
 */
package cn.com.solvovex.mhsc.publicentities;

import cn.com.solvovex.mhsc.base.BaseEntity;
import cn.com.solvovex.mhsc.callback.KeyedItem;

public class CodeContent extends BaseEntity implements KeyedItem<String> {
    private String code;
    private String content;

    public CodeContent(){

    }

    @Override
    public String getKey() {
        return content;
    }

    @Override
    public String getValue() {
        return code;
    }

    @Override
    public String toString() {
        return content;
    }
}

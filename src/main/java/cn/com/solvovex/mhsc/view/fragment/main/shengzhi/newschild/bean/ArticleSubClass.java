/*
 * Holds one article sub-category: an id, a display name and an optional index text, with the name
 * as key and string form and the id as value.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.KeyedItem;
import cn.com.solvovex.mhsc.callback.IndexedItem;

public class ArticleSubClass extends JsonBean implements KeyedItem<String>, IndexedItem {
    private String classId;
    private String className;
    private String index;

    public ArticleSubClass(String classId, String className) {
        this.classId = classId;
        this.className = className;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public String getKey() {
        return className;
    }

    @Override
    public int getIndex() {
        // Parses the same way as ArticleClass: "5" yields 5, while null, "" or "x" leaves
        // Integer.MAX_VALUE.
        int i = Integer.MAX_VALUE;
        try {
            i = Integer.valueOf(index);
        } catch (NumberFormatException e) {
            // missing or non-numeric index sorts last
        }
        return i;
    }

    @Override
    public String toString() {
        return getKey();
    }

    @Override
    public String getValue() {
        return classId;
    }
}

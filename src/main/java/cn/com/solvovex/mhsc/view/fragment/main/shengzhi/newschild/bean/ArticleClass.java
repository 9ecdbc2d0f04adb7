/*
 * Holds one article category with its id, display name, optional index text and sub-categories,
 * exposing the name as key and string form and the id as value. getIndex turns the index text into
 * a sort number and falls back to Integer.MAX_VALUE.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.KeyedItem;
import cn.com.solvovex.mhsc.callback.IndexedItem;

import java.util.List;

public class ArticleClass extends JsonBean implements KeyedItem<String>, IndexedItem {
    private String classId;
    private String className;
    private String index;
    private List<ArticleSubClass> subClasses;

    public ArticleClass(String classId, String className, List<ArticleSubClass> subClasses) {
        this.classId = classId;
        this.className = className;
        this.subClasses = subClasses;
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
        // For example "2" gives 2, while null, "abc" or "9999999999", which is beyond int range,
        // all throw NumberFormatException and return Integer.MAX_VALUE.
        int i = Integer.MAX_VALUE;
        try {
            i = Integer.valueOf(index);
        } catch (NumberFormatException e) {
            // missing or non-numeric index sorts last
        }
        return i;
    }

    public List<ArticleSubClass> getSubClasses() {
        return subClasses;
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

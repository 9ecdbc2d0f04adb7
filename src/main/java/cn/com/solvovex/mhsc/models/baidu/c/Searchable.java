/*
 * Lets a component accept one OnSearchListener to be told of search outcomes.
 */
package cn.com.solvovex.mhsc.models.baidu.c;

public interface Searchable {
    void setOnSearchListener(OnSearchListener onSearchListener);
}

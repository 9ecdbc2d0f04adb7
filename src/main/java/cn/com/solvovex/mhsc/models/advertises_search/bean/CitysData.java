/*
 * One entry of CitysList.data: a value string and a content string, matched by Gson to JSON keys
 * of the same names.
 */
package cn.com.solvovex.mhsc.models.advertises_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CitysData extends JsonBean{
    String value;
    String content;

    public String getContent() {
        return content;
    }

    public String getValue() {
        return value;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CitysData{" +
                "value='" + value + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}

/*
 * Holds a content/value string pair with accessors and a toString for logging; both fields start
 * null and nothing checks or changes them.
 */
package cn.com.solvovex.mhsc.models.baidu.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TypeInfo extends JsonBean {

    String content;
    String value;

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

    /**
     * Output looks like TypeInfo{content='a', value='b'}.
     */
    @Override
    public String toString() {
        return "TypeInfo{" +
                "content='" + content + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}

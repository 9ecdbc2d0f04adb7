/*
 * Holds a code, a display text and an int xh. Pickers show the content text, and FunctionModule
 * fills only code and content from a JS list, so xh stays 0 there.
 */
package cn.com.solvovex.weex_support.entity;

import cn.com.solvovex.weex_support.utils.picker.stringpicker.SimpleString;

public class CodeBean implements SimpleString {
    private String code;

    private String content;

    private int xh;

    public CodeBean() {
    }

    @Override
    public String getDisplayString() {
        return content;
    }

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

    public CodeBean(String code, String content, int xh) {
        this.code = code;
        this.content = content;
        this.xh = xh;
    }
}

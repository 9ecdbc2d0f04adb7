/*
 * Holds an alignment, a width, a count and a list of text lines through plain getters and setters
 * with no checks; the list is stored and returned by reference, and fields start at 0 or null.
 */
package com.fendario.print.bean;

import java.util.List;

public class JavaBean {
    private int align;
    private int width;

    private int num;
    private List<String> textList;

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<String> getTextList() {
        return textList;
    }

    public void setTextList(List<String> textList) {
        this.textList = textList;
    }
}

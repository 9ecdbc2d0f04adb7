/*
 * Converts between text and a chosen Number subclass for property binding. Text is parsed with
 * Spring's NumberUtils, through the NumberFormat when one is given. Every Number passed to
 * setValue, parsed or not, is converted to the configured class before it is stored. With
 * allowEmpty set, blank text is accepted instead of being parsed.
 */
package com.solvovex.framework.util;

import java.beans.PropertyEditorSupport;
import java.text.NumberFormat;

import org.springframework.util.NumberUtils;
import org.springframework.util.StringUtils;

public class MyCustomNumberEditor extends PropertyEditorSupport {
    private final Class numberClass;
    private final NumberFormat numberFormat;
    private final boolean allowEmpty;

    public MyCustomNumberEditor(Class numberClass, boolean allowEmpty) throws IllegalArgumentException {
        this(numberClass, (NumberFormat)null, allowEmpty);
    }

    public String getAsText() {
        Object value = this.getValue();
        // A null value shows as an empty string rather than the text null.
        if (value == null) {
            return "";
        } else {
            return this.numberFormat != null ? this.numberFormat.format(value) : value.toString();
        }
    }

    public void setAsText(String text) throws IllegalArgumentException {
        // hasText is false for null, empty or whitespace-only text; with allowEmpty, such input
        // stores the String "0", which setValue keeps as it is because it is not a Number.
        if (this.allowEmpty && !StringUtils.hasText(text)) {
            this.setValue("0");
        } else if (this.numberFormat != null) {
            this.setValue(NumberUtils.parseNumber(text, this.numberClass, this.numberFormat));
        } else {
            this.setValue(NumberUtils.parseNumber(text, this.numberClass));
        }

    }

    public void setValue(Object value) {
        if (value instanceof Number) {
            // Spring's conversion throws IllegalArgumentException when the value does not fit the
            // target, e.g. a Long of 3000000000 into Integer.
            super.setValue(NumberUtils.convertNumberToTargetClass((Number)value, this.numberClass));
        } else {
            super.setValue(value);
        }

    }

    public MyCustomNumberEditor(Class numberClass, NumberFormat numberFormat, boolean allowEmpty) throws IllegalArgumentException {
        // A null class, or one outside the Number hierarchy, is rejected before any field is set.
        if (numberClass != null && Number.class.isAssignableFrom(numberClass)) {
            this.numberClass = numberClass;
            this.numberFormat = numberFormat;
            this.allowEmpty = allowEmpty;
        } else {
            throw new IllegalArgumentException("Property class must be a subclass of Number");
        }
    }
}

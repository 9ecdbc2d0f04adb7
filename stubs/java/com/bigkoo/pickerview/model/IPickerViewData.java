// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves: an option
// that gives its own text to the wheel.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}

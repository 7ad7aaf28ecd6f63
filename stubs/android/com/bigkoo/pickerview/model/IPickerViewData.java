/*
 * Stand-in for Android-PickerView's item interface: an item that supplies its own text for the
 * picker's columns.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}

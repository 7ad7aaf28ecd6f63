/*
 * Callback that receives the index of the selected wheel item.
 */
package com.pelrotra.zfand.widget.wheelviewdate;

/**
 * @des 项选择侦听器
 */
public interface OnItemSelectedListener {
	void onItemSelected(int index);
}

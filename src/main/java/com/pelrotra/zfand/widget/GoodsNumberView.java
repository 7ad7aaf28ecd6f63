/*
 * Quantity stepper view. It inflates a layout with minus and plus buttons around a count label and
 * keeps the count as a string. Each button press clamps the count to the range 1 to 99, updates
 * the label and reports the new value to an optional GoodsNumberInterface. Values given to
 * setNumber are shown but never reported.
 */
package com.pelrotra.zfand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrotra.zfand.R;

public class GoodsNumberView extends RelativeLayout implements View.OnClickListener {

    private TextView tvViewNum;
    /**
     * Must hold an integer string, since the buttons parse it after trimming; it starts at 1.
     */
    private String number = "1";
    private GoodsNumberInterface mGoodsNumberInterface;

    public GoodsNumberView(Context context) {
        super(context);
        init();
    }

    public GoodsNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodsNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final View view = View.inflate(getContext(), R.layout.module_view_number, this);

        final ImageView tvViewReduce = view.findViewById(R.id.ivViewReduce);
        final ImageView tvViewAdd = view.findViewById(R.id.ivViewAdd);
        tvViewNum = view.findViewById(R.id.tvViewNum);

        tvViewReduce.setOnClickListener(this);
        tvViewAdd.setOnClickListener(this);

        // Runs only after tvViewNum is assigned, because setNumber writes to it.
        setNumber(number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivViewAdd:
                addOrReduceGoodsNum(true);
                break;
            case R.id.ivViewReduce:
                addOrReduceGoodsNum(false);
                break;
            default:
                break;
        }
    }

    public void setNumber(String number) {
        this.number = number;
        tvViewNum.setText(String.valueOf(number));
    }

    private void addOrReduceGoodsNum(boolean isPlus) {
        String num;
        String currentNum = number.trim();

        if (isPlus) {
            // Caps at 99: from 98 or 99 the result is 99, and from 5 it is 6.
            if (Integer.parseInt(currentNum) + 1 >= 99) {
                num = "99";
            } else {
                num = String.valueOf(Integer.parseInt(currentNum) + 1);
            }
        } else {
            int currentValue = Integer.parseInt(currentNum);
            // Floors at 1, so reducing from 1, 0 or any negative value yields 1.
            if (currentValue > 1) {
                num = String.valueOf(currentValue - 1);
            } else {
                num = "1";
            }
        }

        tvViewNum.setText(num);
        number = num;
        getNumber(num);
    }
    private void getNumber(String number){
        // With no interface registered, the new count is only shown.
        if(mGoodsNumberInterface!=null)
            mGoodsNumberInterface.getNumber(number);

    }
    public void setGoodsNumberInterface(GoodsNumberInterface mGoodsNumberInterface) {
        this.mGoodsNumberInterface = mGoodsNumberInterface;
    }

    public interface GoodsNumberInterface{
        void getNumber(String number);
    }
}

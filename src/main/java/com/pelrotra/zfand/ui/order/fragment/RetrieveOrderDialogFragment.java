/*
 * Shows a centered, title-less dialog for entering an order number. onCreateDialog builds the
 * dialog and binds its views, and both the cancel and the retrieve button land in click. A
 * non-empty entry goes to the listener set through setOnRetrieveOrderInterface; otherwise a toast
 * asks for input. The listener must be set before retrieve is pressed, or the entry is never
 * passed on.
 */
package com.pelrotra.zfand.ui.order.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;

public class RetrieveOrderDialogFragment extends DialogFragment {

    /** 绑定试图*/

    @BindView(R.id.etRetrieveOrder)
    EditText etRetrieveOrder;

    /** 添加订阅者*/

    private OnRetrieveOrderInterface onRetrieveOrderInteface;


    public static RetrieveOrderDialogFragment newInstance(){

        return new RetrieveOrderDialogFragment();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_retrieve_order);
        // Touches outside the dialog do not close it; the cancel button does.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this,dialog);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        initView();

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    private void initView() {

    }

    @OnClick({R.id.tvRetrieveOrderCancel,R.id.tvRetrieveOrder})
    public void click(View view){

        switch (view.getId()){

            case R.id.tvRetrieveOrderCancel:

                dismiss();

                break;

            case R.id.tvRetrieveOrder:

                // An entry of only spaces is not empty and is passed on as typed. The same toast
                // covers both an empty field and a missing listener.
                if(!TextUtils.isEmpty(etRetrieveOrder.getText().toString())&&
                        onRetrieveOrderInteface!=null){

                    onRetrieveOrderInteface.onRetrieveOrder(etRetrieveOrder.getText().toString());

                }else{

                    // click already runs on the main thread, so this only queues the toast behind
                    // the current click.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(getString(R.string.module_shop_retrieve_input_order_text3));
                        }
                    });

                }

                break;

        }

    }

    @Override
    public void dismiss() {

        // When there is no fragment manager, as for a fragment that is not added, the call is
        // skipped instead of dismissing.
        if(getFragmentManager()!=null)
        super.dismiss();

    }

    //==================================================================================================
    //接口

    public    interface OnRetrieveOrderInterface{

        /**
         * Receives the field's text exactly as typed, never empty.
         */
        void onRetrieveOrder(String orderNo);

    }


    public void setOnRetrieveOrderInterface(OnRetrieveOrderInterface onRetrieveOrderInterface){

        this.onRetrieveOrderInteface = onRetrieveOrderInterface;

    }

}

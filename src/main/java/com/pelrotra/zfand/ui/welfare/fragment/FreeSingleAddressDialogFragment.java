/*
 * Shows a centered dialog without a title that displays either a saved address or a no-address
 * layout, and passes its button clicks to a SignUpInterface listener. On each onResume it reloads
 * the address object that SaveLocalObjectUtils stores under AddressActivity.ADDRESS_OBJECT. It
 * fills linkman, phone and address and sets isSignUp through hideLayout. click sends close to
 * dismiss, the address row and the save button to saveAddress, and the sign-up button to toSignUp
 * only while an address is loaded. Clicks reach the listener only after setSignUpInterface;
 * visibility changes are posted to a Handler that onDestroyView clears.
 */
package com.pelrotra.zfand.ui.welfare.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.ui.mine.activity.AddressActivity;
import com.pelrotra.zfand.utils.SaveLocalObjectUtils;

public class FreeSingleAddressDialogFragment extends DialogFragment {
    public static final int DIALOG_FRAGMENT = 1;
    private static final String TAG = "FreeSingleAddressDialogFragment";
    @BindView(R.id.tvFreeSingleAddressTitle)
    TextView tvFreeSingleAddressTitle;
    @BindView(R.id.tvFreeSingleAddressContent)
    TextView tvFreeSingleAddressContent;
    @BindView(R.id.llFreeSingleAddress)
    LinearLayout llFreeSingleAddress;
    @BindView(R.id.llFreeSingleAddressNot)
    LinearLayout llFreeSingleAddressNot;
    @BindView(R.id.tvFreeSingleAddressSignUp)
    TextView tvFreeSingleAddressSignUp;
    @BindView(R.id.tvFreeSingleAddressText)
    TextView tvFreeSingleAddressText;
    /**
     * Bound to the looper of the thread that creates the fragment; hideLayout posts its view
     * changes here.
     */
    private Handler mHandler = new Handler();
    private SignUpInterface mSignUpInterface;
    /**
     * True only when initView found a saved address; click checks it before calling toSignUp.
     */
    private boolean isSignUp;
    /**
     * These start empty and are overwritten only by non-empty saved values, so an empty value
     * keeps whatever an earlier resume loaded.
     */
    private String linkman = "";
    private String phone = "";
    private String address = "";


    public static FreeSingleAddressDialogFragment newInstance() {
        return new FreeSingleAddressDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE has to be requested before setContentView, so these two steps must stay
        // in this order.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_free_single_address);
        // Outside taps do not close the dialog; the close icon calls dismiss.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Binds against the dialog itself, so the fields are set before onResume reads them.
        ButterKnife.bind(this, dialog);

        return dialog;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so an address saved since the last resume appears when the dialog
        // comes back to the front.
        initView();
        super.onResume();
    }

    private void initView() {
        // A null result means no address is saved, which shows the no-address layout and blocks
        // sign-up.
        AddressListBean addressListBean = (AddressListBean) SaveLocalObjectUtils.getInstance(getActivity()).getObject(AddressActivity.ADDRESS_OBJECT);
        if (addressListBean == null) {
            hideLayout(false);
        } else {
            hideLayout(true);
            // Example: linkman "A" and phone "123" give the title "A  123" with two spaces;
            // without a linkman the title starts with those two spaces.
            StringBuffer title = new StringBuffer();
            if (!TextUtils.isEmpty(addressListBean.getLinkman())) {
                linkman = addressListBean.getLinkman();
                title.append(addressListBean.getLinkman());
            }

            if (!TextUtils.isEmpty(addressListBean.getPhone())) {
                phone = addressListBean.getPhone();
                title.append("  " + addressListBean.getPhone());
            }

            tvFreeSingleAddressTitle.setText(title.toString());
            StringBuffer content = new StringBuffer();
            // The region appears only when province, city and county are all non-empty, joined by
            // single spaces. The street is appended with no separator, so P, C, D and S give "P C
            // DS".
            if (!TextUtils.isEmpty(addressListBean.getProvince())
                    && !TextUtils.isEmpty(addressListBean.getCity())
                    && !TextUtils.isEmpty(addressListBean.getCounty())) {
                content.append(addressListBean.getProvince())
                        .append(" ").append(addressListBean.getCity()).append(" ")
                        .append(addressListBean.getCounty());
            }

            if (!TextUtils.isEmpty(addressListBean.getAddress())) {
                content.append(addressListBean.getAddress());
            }
            // The string that is displayed is also the one that toSignUp sends.
            address = content.toString();
            tvFreeSingleAddressContent.setText(content.toString());
        }
    }

    @OnClick({R.id.ivFreeSingleAddressClose, R.id.llFreeSingleAddress, R.id.tvFreeSingleAddressSignUp, R.id.tvFreeSingleAddressSave})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivFreeSingleAddressClose:
                dismiss();
                break;
            // The address row and the save button fall through to the same saveAddress call.
            case R.id.llFreeSingleAddress:
            case R.id.tvFreeSingleAddressSave:
                if (mSignUpInterface != null) {
                    mSignUpInterface.saveAddress();
                }
                break;
            case R.id.tvFreeSingleAddressSignUp:
                // isSignUp stops sign-up while no address is loaded; hideLayout also turns the
                // button gray in that state.
                if (mSignUpInterface != null && isSignUp) {
                    mSignUpInterface.toSignUp(linkman, phone, address);
                }
                break;
        }
    }

    /**
     * ishide true means an address exists: the address row and text are shown, the no-address row
     * is hidden, and the sign-up background is red. false does the reverse with a gray background.
     */
    private void hideLayout(final boolean ishide) {
        // Set at once rather than in the posted task, so click sees the new state right away.
        isSignUp = ishide;
        // Posted, so the view changes run on the handler's thread after initView has returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ishide) {
                    llFreeSingleAddressNot.setVisibility(View.GONE);
                    llFreeSingleAddress.setVisibility(View.VISIBLE);
                    tvFreeSingleAddressText.setVisibility(View.VISIBLE);
                    tvFreeSingleAddressSignUp.setBackgroundResource(R.drawable.module_free_single_address_tvbg_red);
                } else {
                    llFreeSingleAddressNot.setVisibility(View.VISIBLE);
                    llFreeSingleAddress.setVisibility(View.GONE);
                    tvFreeSingleAddressText.setVisibility(View.GONE);
                    tvFreeSingleAddressSignUp.setBackgroundResource(R.drawable.module_free_single_address_tvbg_gray);
                }
            }
        });
    }

    public void setSignUpInterface(SignUpInterface mSignUpInterface) {
        this.mSignUpInterface = mSignUpInterface;
    }

    public interface SignUpInterface {
        void saveAddress();

        void toSignUp(String linkman, String phone, String address);
    }

    @Override
    public void dismiss() {
        // Skips the dismiss when no fragment manager is attached, because then there is nothing to
        // remove the fragment from.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // Drops any pending view updates so that none run after the views are torn down.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}

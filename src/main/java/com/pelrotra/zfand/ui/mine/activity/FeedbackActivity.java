/*
 * Collects free-text feedback, pre-fills a contact field and submits the text through a feedback
 * model, reporting the result with toasts. initView creates the model, fills the contact field and
 * adds a watcher that turns the commit button on while the content field holds any text. The bound
 * click handler then checks for at least five characters before it submits. The model reports back
 * through the OnMinePublicInterface callbacks: success shows the returned message and closes the
 * screen, and closing the screen also hides the soft keyboard.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.FeedbackModel;
import com.pelrotra.zfand.ui.mine.model.impl.FeedbackModelImpl;
import com.pelrotra.zfand.utils.KeyBordUtils;

/**
 * Describe:反馈页面
 */
@Route(path = "/app/mine/feedback")
public class FeedbackActivity extends BaseActivity implements OnMinePublicInterface<String> {
    @BindView(R.id.tvFeedbackCommit)
    TextView tvFeedbackCommit;
    @BindView(R.id.etFeedbackContent)
    EditText etFeedbackContent;
    @BindView(R.id.etFeedbackPhone)
    TextView etFeedbackPhone;

    private FeedbackModel feedbackModel;
    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_feedback;
    }

    @Override
    public void initView() {
        // The model is created here, before the button can be enabled, so commitFeedback always
        // has a model to call.
        feedbackModel=new FeedbackModelImpl();
        setPhone();
        etFeedbackContent.addTextChangedListener(new FeedbackContentWatcher());
        // The button starts disabled so an empty form cannot be submitted until the watcher sees
        // text.
        tvFeedbackCommit.setEnabled(false);
    }

    /**
     * 设置预填充的手机号码参数
     */
    private void setPhone(){
        String phone;
        // A non-empty nickname is used ahead of the phone value. When the nickname is empty, the
        // field gets whatever App.phone holds.
        if(!TextUtils.isEmpty(App.nickname)){
            phone = App.nickname;
        }else {
            phone = App.phone;
        }
         etFeedbackPhone.setText(phone);
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_feedback));
    }

    @OnClick({R.id.tvFeedbackCommit})
    public void click(View view){
        if(view.getId()==R.id.tvFeedbackCommit){
           // The length check runs on trimmed text. For example, "  abc  " counts as 3 characters
           // and only shows the toast, even though the watcher has already enabled the button for
           // any non-empty text.
           if(etFeedbackContent.getText().toString().trim().length()<5){
               ToastUtils.show(getString(R.string.module_mine_input5));
           }else {
               commitFeedback();
           }
        }
    }

    /**
     * 提交反馈
     */
    private void commitFeedback(){
        // Only the untrimmed content is sent; the contact field's text is not passed. This
        // activity acts as the callback, so the result arrives in onSuccess or onError.
        feedbackModel.commitFeedback(ApiConstants.feedback,etFeedbackContent.getText().toString(),this);
    }

    @Override
    public void onSuccess(String data) {
        // The message from the model is shown before the screen closes.
        ToastUtils.show(data);
        finish();
    }

    @Override
    public void onError(String errorMsg) {
        // An error only shows its message and leaves the screen open, so the user can tap commit
        // again.
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onFailure() {

    }

    /**
     * Describe:EditText输入的东东监听
     */
    class FeedbackContentWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any character, even a single space, enables the button and switches it to the red
            // background. Clearing the field back to zero length disables the button and switches
            // it to the gray background.
            if (s.length() > 0) {
                tvFeedbackCommit.setEnabled(true);
                tvFeedbackCommit.setBackgroundResource(R.drawable.module_shape_bottom_tv_red_bg);
            } else {
                tvFeedbackCommit.setEnabled(false);
                tvFeedbackCommit.setBackgroundResource(R.drawable.shape_bottom_tvbg_gray);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void finish() {
        // The keyboard is closed after the base finish runs. This happens on every path that ends
        // the screen, not only after a successful submit.
        super.finish();
        closeSoftkey();
    }

    private void closeSoftkey(){
        KeyBordUtils.closeSoftkeyboard(this);
    }
}

/*
 * Shows the details of one card. initView takes the card id from the extras, under the key that
 * CardPackageActivity.toCardDetail fills in, and asks CardPackageModel for that card with this
 * activity as the callback. onSuccess picks one of two looks by the card type and fills in the
 * number and count. If the screen is started without extras, no request is made and the layout
 * keeps its defaults. The error and failure callbacks change nothing on screen, and clicking share
 * triggers no action.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.CardPackageBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.CardPackageModel;
import com.pelrotra.zfand.ui.mine.model.impl.CardPackageModelImpl;

public class CardPackageDetailActivity extends BaseActivity implements OnMinePublicInterface<CardPackageBean> {
    @BindView(R.id.tvAcctCardPackageDetailTitle)
    TextView tvAcctCardPackageDetailTitle;
    @BindView(R.id.tvAcctCardPackageDetailNum)
    TextView tvAcctCardPackageDetailNum;
    @BindView(R.id.ivAcctCardPackageDetailImage)
    ImageView ivAcctCardPackageDetailImage;
    @BindView(R.id.tvAcctCardPackageDetailCount)
    TextView tvAcctCardPackageDetailCount;
    @BindView(R.id.tvAcctCardPackageDetailText)
    TextView tvAcctCardPackageDetailText;
    @BindView(R.id.tvAcctCardPackageDetailShare)
    TextView tvAcctCardPackageDetailShare;
    @BindView(R.id.flAcctCardPackageDetail)
    FrameLayout flAcctCardPackageDetail;
    private Bundle bundle;
    private CardPackageModel cardPackageModel;
    /**
     * The caller puts the id of the card to show under this key. The field is public and static
     * but not final.
     */
    public static String CARD_DETAIL_KEY = "card_detail_key";
    private String card_detail_id;
    private String card_type;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_card_package_detail;
    }

    @Override
    public void initView() {
    cardPackageModel = new CardPackageModelImpl();
    bundle = getIntent().getExtras();
    // Without extras no request is sent. If the extras exist but lack this key, the id is null and
    // is still passed to the request.
    if(bundle!=null){
        card_detail_id = bundle.getString(CARD_DETAIL_KEY);
        //访问接口
        getCardDetail(card_detail_id);
    }

    }

    private void getCardDetail(String card_detail_id) {
        // initView creates the model before calling this method, so the check only matters if the
        // method is called some other way.
        if(cardPackageModel!=null){
            cardPackageModel.getCardListDetail(ApiConstants.card_item,card_detail_id,this);
        }
    }

    @Override
    public void initToolBar() {
        //添加返回按钮  设置 Title
        setUpCommonBackTooblBar(true, "");
    }

    /**
     * The click reaches this method through the listener set by the view binder. The share case
     * has no action, so clicks have no effect.
     */
    @OnClick(R.id.tvAcctCardPackageDetailShare)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvAcctCardPackageDetailShare:
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(CardPackageBean result) {
        // A null result leaves the screen unchanged.
        if(result!=null){
            card_type = result.getType();
            // Writing "1".equals(...) also handles a null type. Only "1" selects the first look,
            // for a free-order card as the comment below says; any other value, null included,
            // gets the second look.
            if("1".equals(card_type)){
                //免单卡
                flAcctCardPackageDetail.setBackgroundResource(R.drawable.module_acct_card_package_llbg1);
                tvAcctCardPackageDetailTitle.setText(R.string.module_card_detail_mdk);
                tvAcctCardPackageDetailShare.setText(R.string.module_card_detail_share_get_mdk);
                tvAcctCardPackageDetailText.setText(R.string.module_card_detail_share_mdk_text);
                tvAcctCardPackageDetailShare.setBackgroundResource(R.drawable.module_acct_card_detail_tvbg1);
                ivAcctCardPackageDetailImage.setImageResource(R.mipmap.iv_img_miandan);
            }else{
                flAcctCardPackageDetail.setBackgroundResource(R.drawable.module_acct_card_package_llbg2);
                tvAcctCardPackageDetailTitle.setText(R.string.module_card_detail_fhk);
                tvAcctCardPackageDetailShare.setText(R.string.module_card_detail_share_get_fhk);
                tvAcctCardPackageDetailText.setText(R.string.module_card_detail_share_fhk_text);
                tvAcctCardPackageDetailShare.setBackgroundResource(R.drawable.module_acct_card_detail_tvbg2);
                ivAcctCardPackageDetailImage.setImageResource(R.mipmap.iv_img_dati);
            }
            //卡号
            if(!TextUtils.isEmpty(result.getNum())){
                StringBuffer temp_num = new StringBuffer();
                temp_num.append("NO.").append(result.getNum());
                tvAcctCardPackageDetailNum.setText(temp_num.toString());
            }
            //卡片总数量
            if(!TextUtils.isEmpty(result.getCardCount())){
                tvAcctCardPackageDetailCount.setText(result.getCardCount());
            }
        }
    }

    /**
     * On an error the fields keep whatever the layout or an earlier success put in them.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onFailure() {

    }
}

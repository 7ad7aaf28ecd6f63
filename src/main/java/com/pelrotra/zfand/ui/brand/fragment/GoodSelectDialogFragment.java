/*
 * Lets the user pick a product's specification and quantity in a bottom dialog, then either adds
 * that choice to the cart through a network call or packs it as a one-item order for the confirm
 * screen. Spec buttons write into attribute1 and attribute2, and every change reruns selectItem,
 * which looks up the matching entry in the product's items JSON and stores it in mItem. The
 * confirm button will not go on while mItem is null, and the quantity view reports its changes
 * back into itemCount.
 */
package com.pelrotra.zfand.ui.brand.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.beans.ShkBean;
import com.pelrotra.zfand.beans.ShkBuyBean;
import com.pelrotra.zfand.ui.brand.OnShkInterface;
import com.pelrotra.zfand.ui.brand.activity.ConfirmOrderActivity;
import com.pelrotra.zfand.ui.brand.model.ShkCartModelImpl;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.GoodsNumberView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择规格和数量：marking 1000 加入购物车，1001 立即购买（去确认订单）。
 * 规格从商品的 items 里按 attribute1/attribute2 找到对应的 itemId 和价格。
 */
public class GoodSelectDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String SHK_BEAN = "shkBean";
    private static final String MARKING = "marking";
    //立即购买
    private static final int MARKING_BUY = 1001;
    //购物车平台
    private static final String PLATFORM = "4";

    private ShkBean mShkBean;
    /**
     * Any value other than MARKING_BUY, such as 1000, makes the confirm button add to the cart.
     */
    private int marking;
    //已选规格
    private String attribute1 = "";
    /**
     * Both attributes start empty, so a product with no second spec matches items whose attribute2
     * is missing or empty, since optString returns "" for a missing key.
     */
    private String attribute2 = "";
    //数量
    private String itemCount;
    //已选规格对应的商品，没选全时为 null
    private JSONObject mItem;

    private TextView tvGoodSelectPrice;

    public GoodSelectDialogFragment() {
    }

    /**
     * Values go through arguments, not fields, so the framework can rebuild the dialog with the
     * empty constructor and still find them in onCreateDialog.
     */
    public static GoodSelectDialogFragment newInstance(ShkBean shkBean, int marking) {
        GoodSelectDialogFragment mGoodSelectDialogFragment = new GoodSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SHK_BEAN, shkBean);
        bundle.putInt(MARKING, marking);
        mGoodSelectDialogFragment.setArguments(bundle);
        return mGoodSelectDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mShkBean = (ShkBean) getArguments().getSerializable(SHK_BEAN);
        marking = getArguments().getInt(MARKING);
        // Starts at the product's own count and is then overwritten by each GoodsNumberView
        // callback; it stays a string all the way to the request or order.
        itemCount = mShkBean.getItemCount();

        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_good_select);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity with full width makes the dialog sit along the lower edge like a sheet.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        GlideLoadImageUtils.displayImage((ImageView) dialog.findViewById(R.id.ivGoodSelectImage), mShkBean.getSpuPic(), 0);
        // Must be assigned before selectItem first runs, because selectItem writes the matched
        // price into it.
        tvGoodSelectPrice = (TextView) dialog.findViewById(R.id.tvGoodSelectPrice);
        tvGoodSelectPrice.setText(getString(R.string.module_brand_rmb) + mShkBean.getPrice());
        initAttribute((TextView) dialog.findViewById(R.id.tvGoodSelectAttribute1Name),
                (RadioGroup) dialog.findViewById(R.id.rgGoodSelectAttribute1),
                mShkBean.getAttribute1Name(), mShkBean.getAttribute1(), true);
        initAttribute((TextView) dialog.findViewById(R.id.tvGoodSelectAttribute2Name),
                (RadioGroup) dialog.findViewById(R.id.rgGoodSelectAttribute2),
                mShkBean.getAttribute2Name(), mShkBean.getAttribute2(), false);

        GoodsNumberView gnvGoodSelectNumber = (GoodsNumberView) dialog.findViewById(R.id.gnvGoodSelectNumber);
        gnvGoodSelectNumber.setNumber(itemCount);
        gnvGoodSelectNumber.setGoodsNumberInterface(new GoodsNumberView.GoodsNumberInterface() {
            @Override
            public void getNumber(String number) {
                itemCount = number;
            }
        });

        TextView tvGoodSelectConfirm = (TextView) dialog.findViewById(R.id.tvGoodSelectConfirm);
        tvGoodSelectConfirm.setText(marking == MARKING_BUY ? R.string.module_brand_buy_now : R.string.module_brand_add_cart);
        tvGoodSelectConfirm.setOnClickListener(this);
        dialog.findViewById(R.id.ivGoodSelectClose).setOnClickListener(this);
        // 没有规格可选的商品一开始就能找到对应的 item
        selectItem();
        return dialog;
    }

    /**
     * 一组规格按钮；没有这组规格时隐藏，库存为 0 的规格不能选
     */
    private void initAttribute(TextView tvName, RadioGroup rgAttribute, String name, List<ShkBean.SpecAttribute> attributes, final boolean isFirst) {
        if (attributes == null || attributes.size() <= 0) {
            tvName.setVisibility(View.GONE);
            rgAttribute.setVisibility(View.GONE);
            return;
        }
        tvName.setText(name);
        for (ShkBean.SpecAttribute attribute : attributes) {
            RadioButton rbAttribute = new RadioButton(getActivity());
            // Each button needs its own id, because the checked-change callback gets only that id
            // and finds the button by it.
            rbAttribute.setId(View.generateViewId());
            rbAttribute.setText(attribute.getName());
            // The tag holds the spec name, which the callback reads back and compares with the
            // items' attribute values.
            rbAttribute.setTag(attribute.getName());
            // Only a stock of exactly "0" disables a button; any other text, including empty,
            // leaves it selectable.
            rbAttribute.setEnabled(!"0".equals(attribute.getStock()));
            rgAttribute.addView(rbAttribute);
        }
        rgAttribute.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String selected = String.valueOf(group.findViewById(checkedId).getTag());
                if (isFirst) {
                    attribute1 = selected;
                } else {
                    attribute2 = selected;
                }
                selectItem();
            }
        });
    }

    /**
     * 按已选规格找 item，找到后显示它的价格
     */
    private void selectItem() {
        // Cleared first, so a choice with no matching item leaves the confirm button blocked; the
        // price text, however, keeps its last value.
        mItem = null;
        try {
            // The items string is parsed again on every call; it is a JSON object whose values are
            // item objects, and the first one matching both attributes wins. Example: with
            // attribute1 "Red" and attribute2 "", an item {"attribute1":"Red","itemPrice":"59"}
            // matches and the price text is set from "59" through TextNumUtils.formatText.
            JSONObject items = new JSONObject(mShkBean.getItems());
            Iterator<String> keys = items.keys();
            while (keys.hasNext()) {
                JSONObject item = items.getJSONObject(keys.next());
                if (attribute1.equals(item.optString("attribute1")) && attribute2.equals(item.optString("attribute2"))) {
                    mItem = item;
                    tvGoodSelectPrice.setText(getString(R.string.module_brand_rmb) + TextNumUtils.formatText(item.optString("itemPrice")));
                    return;
                }
            }
        } catch (JSONException e) {
            // A malformed items string is only logged; mItem then stays null, and confirming keeps
            // showing the select-spec hint.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivGoodSelectClose:
                dismiss();
                break;
            case R.id.tvGoodSelectConfirm:
                if (mItem == null) {
                    ToastUtils.show(getString(R.string.module_brand_select_spec_hint));
                } else if (marking == MARKING_BUY) {
                    toBuy();
                } else {
                    addCart();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void addCart() {
        // Sends PLATFORM unchanged, the park id, the product id, the chosen spec item's id and the
        // current count string.
        new ShkCartModelImpl().addCart(ApiConstants.shk_cart_add, PLATFORM,
                mShkBean.getExhibitionParkId(),
                mShkBean.getPItemId(),
                mItem.optString("itemId"),
                itemCount,
                new OnShkInterface<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        ToastUtils.show(msg);
                        // Only success closes the dialog; on error or network failure it stays
                        // open so the user can try again.
                        dismiss();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.show(getString(R.string.module_network_fail));
                    }
                });
    }

    /**
     * 立即购买：这一件商品去确认订单
     */
    private void toBuy() {
        ShkBuyBean mShkBuyBean = new ShkBuyBean();
        mShkBuyBean.setExhibitionParkId(mShkBean.getExhibitionParkId());
        // The park name is optional and is left unset when the product has no exhibition.
        if (mShkBean.getExhibition() != null) {
            mShkBuyBean.setExhibitionParkName(mShkBean.getExhibition().getExhibitionParkName());
        }
        ShkBuyBean.ShkBuyItemBean item = new ShkBuyBean.ShkBuyItemBean();
        item.setPitemId(mShkBean.getPItemId());
        item.setItemName(mShkBean.getSpuName());
        item.setItemPic(mShkBean.getSpuPic());
        item.setItemNum(itemCount);
        item.setItemId(mItem.optString("itemId"));
        // Sale and supply prices come from the chosen spec item, while the market price comes from
        // the product itself.
        item.setItemPrice(mItem.optString("itemPrice"));//当前售价
        item.setSupplyPrice(mItem.optString("supplyPrice"));//供货价
        item.setOriginalPrice(mShkBean.getOriginalPrice());//市场价格
        item.setAttribute1(attribute1);
        item.setAttribute2(attribute2);
        List<ShkBuyBean.ShkBuyItemBean> itemList = new ArrayList<>();
        itemList.add(item);
        mShkBuyBean.setItemList(itemList);
        // The order travels to the confirm screen as a JSON string built from mShkBuyBean, and the
        // dialog closes right after that screen is started.
        ConfirmOrderActivity.toConfirmOrder(StringUtils.getBuyJson(mShkBuyBean).toString());
        dismiss();
    }
}

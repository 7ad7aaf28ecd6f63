/*
 * Shows the user's shopping cart as an expandable list of shop groups, loaded from the cart model
 * on start and on pull-to-refresh. The title's right text switches between buy mode and delete
 * mode. Adapter callbacks drive the work: selection totals update the price label, and quantity
 * changes and deletions go to the cart model. A buy request becomes a single-shop order for the
 * confirm screen, or a JSON item list whose server-side split into payments is shown in a dialog.
 * Load results are posted to mHandler before touching views. shopCartBeans holds the last loaded
 * list, and delete and buy read from it.
 */
package com.pelrotra.zfand.ui.brand.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.ShkBuyBean;
import com.pelrotra.zfand.beans.ShopCartBean;
import com.pelrotra.zfand.ui.brand.OnShkInterface;
import com.pelrotra.zfand.ui.brand.OnShoppingCartChangeListener;
import com.pelrotra.zfand.ui.brand.adapter.ShopCartAdapter;
import com.pelrotra.zfand.ui.brand.biz.ShoppingCartBiz;
import com.pelrotra.zfand.ui.brand.fragment.SeparatePayDialogFragment;
import com.pelrotra.zfand.ui.brand.model.ShkCartModel;
import com.pelrotra.zfand.ui.brand.model.ShkCartModelImpl;
import com.pelrotra.zfand.ui.brand.model.ShkModel;
import com.pelrotra.zfand.ui.brand.model.ShkModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "/app/shk/cart")
public class ShopCartActivity extends BaseActivity implements OnRefreshListener {


    /**
     * Used as the tag for exception logging and as the prefix of the buy JSON log line.
     */
    private static final String TAG = "ShopCartActivity";

    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;
    @BindView(R.id.ivShopCartSelectAll)
    ImageView ivShopCartSelectAll;
    @BindView(R.id.tvShopCartSelectAll)
    TextView tvShopCartSelectAll;
    @BindView(R.id.elvShopCartList)
    ExpandableListView elvShopCartList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 确认购买
     */
    @BindView(R.id.tvShopCartBuy)
    TextView tvShopCartBuy;
    @BindView(R.id.tvShopCartCountPrice)
    TextView tvShopCartCountPrice;
    @BindView(R.id.tvTitleRightText)
    TextView tvTitleRightText;

    /**
     * 适配器
     */
    private ShopCartAdapter mShopCartAdapter;
    /**
     * Replaced by the loaded list's reference in loadSuccess and nulled in onDestroy, which is why
     * click checks it for null.
     */
    private List<ShopCartBean> shopCartBeans = new ArrayList<>();

    //购物车
    private ShkModel mShkModel;
    /**
     * Both models are created in initView and are null before it runs, so no request may be made
     * earlier.
     */
    private ShkCartModel mShkCartModel;

    /**
     * Opens this screen through the router path that matches the class's route annotation, and
     * logs any failure instead of throwing.
     */
    public static void toShopCart() {
        try {
            ARouter.getInstance().build("/app/shk/cart").navigation();
        } catch (Exception e) {
            // Frame index 1 of a fresh stack trace is the method that called toShopCart, so the
            // logged line number points at the caller.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_shk_shop_cart;
    }

    @Override
    public void initView() {
        // The models are created before getBrandShopCartList, which uses mShkCartModel right away.
        mShkModel = new ShkModelImpl();
        mShkCartModel = new ShkCartModelImpl();
        initRefresh();
        getBrandShopCartList();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_brand_shop_cart), getString(R.string.module_edit_text), 0);
    }

    private void initRefresh() {
        // This activity is the refresh listener, so a pull calls onRefresh, which reloads the
        // whole cart.
        refreshLayout.setOnRefreshListener(this);
        /*购物车*/
        mShopCartAdapter = new ShopCartAdapter();
        // A null indicator removes the default expand arrow from the group headers.
        elvShopCartList.setGroupIndicator(null);
        //禁用父列表的点击事件，也就是点击父列表不能闭合
        elvShopCartList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so groups stay open as expandAllGroup left
                // them.
                return true;//禁止父项点击折叠
            }
        });
        elvShopCartList.setAdapter(mShopCartAdapter);
        // This bridges adapter events back to the activity: totals, select-all state, quantity
        // edits, deletions and buy requests.
        mShopCartAdapter.setOnShoppingCartChangeListener(new OnShoppingCartChangeListener() {
            @Override
            public void onDataChange(String selectCount, String selectMoney) {
                /*合计*/
                setSumPrice(selectMoney);
            }

            @Override
            public void onSelectItem(boolean isSelectedAll) {
                // ShoppingCartBiz updates the select-all image to match whether every item is now
                // selected.
                ShoppingCartBiz.checkItem(isSelectedAll, ivShopCartSelectAll);
            }

            @Override
            public void onSelectItemCount(String id, String itemCount) {
                //修改购物车列表中商品数量
                updateCart(id, itemCount);
            }

            @Override
            public void deleteInvalidGoods(String id) {
                /*删除某一件商品*/
                deleteCart(id);
            }

            @Override
            public void onGoToBuy() {
                toShopCartBuy();
            }
        });
        // The select-all image is given a click listener only when the adapter supplies one.
        View.OnClickListener listener = mShopCartAdapter.getAdapterListener();
        if (listener != null)
            ivShopCartSelectAll.setOnClickListener(mShopCartAdapter.getAdapterListener());
    }

    private void setSumPrice(String sumPrice) {
        // The selected amount is formatted by TextNumUtils and then placed into the count-price
        // string resource.
        String countMoney = String.format(getResources().getString(R.string.module_brand_count_price), TextNumUtils.formatText(sumPrice));
        tvShopCartCountPrice.setText(countMoney);
    }

    /**
     * Deletes the goods ShoppingCartBiz picks from the loaded list, one request per item. Each
     * successful delete reloads the cart, so deleting three items triggers three reloads.
     */
    private void deleteCartGoods() {
        List<ShopCartBean.ShopCartGoods> cartGoods = ShoppingCartBiz.getShoppingGoodsChild(shopCartBeans);
        int groupCount = ShoppingCartBiz.getShoppingGoodsGroup(shopCartBeans).size();
        // Zero groups from ShoppingCartBiz means nothing qualifies, so only a hint toast is shown.
        if (groupCount == 0) {
            ToastUtils.show(getString(R.string.module_brand_delete_goods_hint));
        } else {
            for (ShopCartBean.ShopCartGoods result : cartGoods) {
                deleteCart(result.getId());
            }
        }
    }

    /**
     * Picks the checkout path from the number of groups ShoppingCartBiz returns: zero shows a
     * hint, one goes straight to order confirmation, and more are sent to the server to be split
     * by shop. Any exception, such as one thrown by JSONObject.put, is printed and the buy is
     * dropped.
     */
    private void toShopCartBuy() {
        try {
            List<ShopCartBean.ShopCartGoods> cartGoods = ShoppingCartBiz.getShoppingGoodsChild(shopCartBeans);
            int groupCount = ShoppingCartBiz.getShoppingGoodsGroup(shopCartBeans).size();
            if (groupCount == 0) {
                ToastUtils.show(getString(R.string.module_brand_buy_goods_hint));
            } else if (groupCount == 1) {
                ShkBuyBean mShkBuyBean = new ShkBuyBean();
                List<ShkBuyBean.ShkBuyItemBean> itemList = new ArrayList<>();
                for (ShopCartBean.ShopCartGoods result : cartGoods) {
                    // The park id is set on every pass, so the value from the last item is the one
                    // kept.
                    mShkBuyBean.setExhibitionParkId(result.getShopId());
                    ShkBuyBean.ShkBuyItemBean shkBuyItemBean = new ShkBuyBean.ShkBuyItemBean();
                    shkBuyItemBean.setPitemId(result.getPitemId());
                    shkBuyItemBean.setItemName(result.getItemName());
                    shkBuyItemBean.setItemPic(result.getItemPic());
                    shkBuyItemBean.setItemNum(result.getItemCount());
                    shkBuyItemBean.setItemId(result.getItemId());
                    shkBuyItemBean.setItemPrice(result.getItemPrice());//当前售价
                    shkBuyItemBean.setSupplyPrice(result.getSupplyPrice());//供货价
                    shkBuyItemBean.setOriginalPrice(result.getOriginalPrice());//市场价格
                    shkBuyItemBean.setAttribute1(result.getAttribute1());
                    shkBuyItemBean.setAttribute2(result.getAttribute2());
                    itemList.add(shkBuyItemBean);
                }
                mShkBuyBean.setItemList(itemList);
                // The whole order is passed to the confirm screen as one JSON string built by
                // StringUtils.getBuyJson.
                ConfirmOrderActivity.toConfirmOrder(StringUtils.getBuyJson(mShkBuyBean).toString());
            } else {
                // With more than one group, each item also carries its shopId and shopName. For
                // example, two shops with three items in total give a three-element array.
                JSONArray itemListArr = new JSONArray();
                for (ShopCartBean.ShopCartGoods result : cartGoods) {
                    JSONObject itemListObj = new JSONObject();
                    itemListObj.put("pitemId", result.getPitemId());
                    itemListObj.put("itemName", result.getItemName());
                    itemListObj.put("itemPic", result.getItemPic());
                    itemListObj.put("itemNum", result.getItemCount());
                    itemListObj.put("itemId", result.getItemId());
                    itemListObj.put("itemPrice", result.getItemPrice());//当前售价
                    itemListObj.put("originalPrice", result.getOriginalPrice());//市场价格
                    itemListObj.put("supplyPrice", result.getSupplyPrice());//供货价
                    itemListObj.put("attribute1", result.getAttribute1());
                    itemListObj.put("attribute2", result.getAttribute2());
                    itemListObj.put("shopId", result.getShopId());
                    itemListObj.put("shopName", result.getShopName());
                    itemListArr.put(itemListObj);
                }
                LogUtils.logi(TAG + itemListArr.toString());
                this.separatePayList(itemListArr.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //分账列表
    private void separatePayList(String json) {
        // Only success has an effect; on error or failure no dialog opens and nothing is shown to
        // the user.
        mShkModel.separatePayList(ApiConstants.shk_separatePayList, json, new OnShkInterface<List<ShkBuyBean>>() {
            @Override
            public void onSuccess(List<ShkBuyBean> o) {
                separatePayDialog(o);
            }

            @Override
            public void onError(String t) {
            }

            @Override
            public void onFail() {
            }
        });
    }

    private void separatePayDialog(List<ShkBuyBean> shopCartBeans) {
        // The dialog receives the server's split list, not the local cart.
        SeparatePayDialogFragment mSeparatePayDialogFragment = SeparatePayDialogFragment.newInstance(shopCartBeans);
        toFragment(mSeparatePayDialogFragment, "SeparatePayDialogFragment");
    }

    /**
     * Expands groups 0 to size−1, so it must run after the adapter has received the same list.
     */
    private void expandAllGroup(List<ShopCartBean> mData) {
        for (int i = 0; i < mData.size(); i++) {
            elvShopCartList.expandGroup(i);
        }
    }

    public void hideProgressBar() {
        // Ends the pull-to-refresh animation; every load outcome calls this first.
        refreshLayout.finishRefresh();
    }

    /**
     * Posts to mHandler so the view changes run on that handler's thread. It keeps the list for
     * delete and buy, hands it to the adapter, and then expands every group.
     */
    public void loadSuccess(final List<ShopCartBean> result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
                shopCartBeans = result;
                /* 设置数据 */
                mShopCartAdapter.setList(result);
                expandAllGroup(result);
                // An empty result hides the list and shows the empty layout with the no-cart text
                // and image.
                if (result.size() <= 0) {
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    elvShopCartList.setVisibility(View.GONE);
                    mEmptyLayoutView.setContent(getString(R.string.module_brand_not_shop_cart_text));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_cart);
                } else {
                    elvShopCartList.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same layout swap as a failure, but with the loading-error text and image.
     */
    public void loadError() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
                elvShopCartList.setVisibility(View.GONE);
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                mEmptyLayoutView.setContent(getString(R.string.module_loading_error));
                mEmptyLayoutView.setImage(R.mipmap.ic_layout_error);
            }
        });
    }

    /**
     * Same layout swap as an error, but with the network-failure text and image.
     */
    public void loadFailure() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
                elvShopCartList.setVisibility(View.GONE);
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                mEmptyLayoutView.setContent(getString(R.string.module_network_fail));
                mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getBrandShopCartList();
    }

    private void getBrandShopCartList() {
        // The three outcomes map to loadSuccess, loadError and loadFailure, and each of them stops
        // the refresh animation.
        mShkCartModel.getCartList(ApiConstants.shk_cart_list, "4", new OnShkInterface<List<ShopCartBean>>() {
            @Override
            public void onSuccess(List<ShopCartBean> result) {
                loadSuccess(result);
            }

            @Override
            public void onError(String t) {
                loadError();
            }

            @Override
            public void onFail() {
                loadFailure();
            }
        });
    }

    private void updateCart(String id, String itemCount) {
        // A successful count change leaves the list as it is; only an error message is surfaced,
        // as a toast.
        mShkCartModel.plusCart(ApiConstants.shk_cart_plus, id, itemCount, new OnShkInterface<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(String t) {
                ToastUtils.show(t);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void deleteCart(String id) {
        // A successful delete reloads the full list so the screen matches the server.
        mShkCartModel.deleteCart(ApiConstants.shk_cart_del, id, new OnShkInterface<String>() {
            @Override
            public void onSuccess(String o) {
                getBrandShopCartList();
            }

            @Override
            public void onError(String t) {
                ToastUtils.show(t);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * false means buy mode and true means delete mode; only isEdit flips it, and click reads it to
     * choose the buy button's action.
     */
    boolean isDelete = false;

    @OnClick({R.id.tvTitleRightText, R.id.tvShopCartBuy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvTitleRightText:
            /*编辑*/
                this.isEdit();
                break;
            case R.id.tvShopCartBuy:
                // An empty or null cart shows the add-goods hint. Otherwise the button deletes in
                // delete mode, or delegates to the adapter's goToBuy in buy mode.
                if (shopCartBeans != null && shopCartBeans.size() > 0) {
                    if (isDelete) {
                        deleteCartGoods();
                    } else {
                        if (mShopCartAdapter != null) {
                            mShopCartAdapter.goToBuy();
                        }
                    }
                } else {
                    ToastUtils.show(getString(R.string.module_brand_add_goods_hint));
                }
                break;
        }
    }

    /**
     * Branches on the current mode, flips isDelete, and then tells the adapter the new mode.
     * Leaving delete mode restores the labels, shows the price, resets the total to "0" and clears
     * all selections. Entering it shows the select-all controls and hides the price.
     */
    private void isEdit() {
        if (isDelete) {//隐藏
            tvShopCartBuy.setText(getString(R.string.module_brand_go_buy));
            tvTitleRightText.setText(getString(R.string.module_edit_text));
            ivShopCartSelectAll.setVisibility(View.GONE);
            tvShopCartSelectAll.setVisibility(View.GONE);
            tvShopCartCountPrice.setVisibility(View.VISIBLE);
            setSumPrice("0");
            setClearState();
        } else {//显示
            tvShopCartBuy.setText(getString(R.string.module_delete));
            tvTitleRightText.setText(getString(R.string.module_complete));
            ivShopCartSelectAll.setVisibility(View.VISIBLE);
            tvShopCartSelectAll.setVisibility(View.VISIBLE);
            tvShopCartCountPrice.setVisibility(View.GONE);
        }
        isDelete = !isDelete;
        mShopCartAdapter.setEdit(isDelete);
    }

    private void setClearState() {
        // The adapter flag is set to false before clearSelectAll reads it, and
        // notifyDataSetChanged then redraws every row unselected.
        mShopCartAdapter.isSelectAll = false;
        ShoppingCartBiz.clearSelectAll(shopCartBeans, mShopCartAdapter.isSelectAll, ivShopCartSelectAll);
        mShopCartAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The list is cleared and nulled after the base teardown; later clicks then take the
        // empty-cart branch.
        super.onDestroy();
        if (shopCartBeans != null) {
            shopCartBeans.clear();
            shopCartBeans = null;
        }
    }
}

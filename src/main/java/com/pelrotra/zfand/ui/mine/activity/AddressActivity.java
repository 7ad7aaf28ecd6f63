/*
 * Shows the user's delivery addresses and lets them add, edit, delete, mark a default or, in
 * select mode, pick one to return to the caller. The list reloads from the server on every resume
 * and on pull-to-refresh through AddressModel. Results come back through the OnAddressInterface
 * callbacks, which fill mData, hand it to the adapter and switch between the list and the empty
 * view on mHandler. A picked or default address is cached under ADDRESS_OBJECT: each list load
 * refreshes that cached copy, and deleting the matching address clears it. Add and edit both open
 * AddAddressActivity, and delete first asks for confirmation in a dialog.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.ui.mine.OnAddressInterface;
import com.pelrotra.zfand.ui.mine.adapter.AddressAdapter;
import com.pelrotra.zfand.ui.mine.fragment.LoginOutDialogFragment;
import com.pelrotra.zfand.ui.mine.model.AddressModel;
import com.pelrotra.zfand.ui.mine.model.impl.AddressModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:地址
 */
public class AddressActivity extends BaseActivity implements OnAddressInterface, OnRefreshListener {

    /**
     * Tag passed to the exception logger when a list load throws.
     */
    private static final String TAG = "AddressActivity";
    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;
    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;
    //当前页面是否显示地址，true=选择地址跳转过来的
    public static String IS_SELECT_ADDRESS = "isSelectAddress";
    /**
     * Key of the cached address in local storage, read and written through saveLocalObject and
     * getLocalObject.
     */
    public static String ADDRESS_OBJECT = "address_object";
    public static int REQUEST_CODE = 333;
    /**
     * Extra name in the result intent; its value is a nested Bundle, not the address itself.
     */
    public static String RESULT_KEY = "resultAddressKey";
    /**
     * Key inside that nested bundle under which the picked address is stored as a Serializable.
     */
    public static String BUNDLE_ADDRESS_RESULT = "bundle_address_result";
    private boolean isSelectAddress = false;
    /**
     * Starts as the launching intent's extras, so toAddress sends the launch flags to the edit
     * screen along with the address fields; callbackAddress replaces it with a fresh bundle.
     */
    private Bundle bundle;
    private AddressModel mAddressModel;
    private List<AddressListBean> mData;
    private AddressAdapter mAddressAdapter;
    /**
     * Adapter position of the row whose delete was started, read again in deleteAddressResult once
     * the server answers.
     */
    private int deletePosition;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_address;
    }

    @Override
    public void initView() {
        mAddressModel = new AddressModelImpl();
        // getExtras returns null when the intent carries no extras; the empty bundle put in its
        // place means toAddress can always write into bundle.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isSelectAddress = bundle.getBoolean(IS_SELECT_ADDRESS);
        } else {
            bundle = new Bundle();
        }
        initRefresh();
    }

    /**
     * Loading more is turned off, so the list changes only through pull-to-refresh, onResume and
     * the reload after a delete.
     */
    private void initRefresh() {
        mAddressAdapter = new AddressAdapter(this);
        mAddressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void itemLayout(int position) {
                // In select mode a tap returns the address to the caller; otherwise it opens the
                // same edit form as the edit button.
                if (isSelectAddress) {
                    // The result must be set before finish so the caller receives RESULT_OK with
                    // the chosen address; it is cached too for callers that reread the cache.
                    saveAddress(mAddressAdapter.getItem(position));
                    callbackAddress(mAddressAdapter.getItem(position));
                    finish();
                } else {
                    toAddress(mAddressAdapter.getItem(position));
                }
            }

            @Override
            public void onEdit(View view, int position) {
                AddressListBean addressListBean = mAddressAdapter.getItem(position);
                toAddress(addressListBean);
            }

            @Override
            public void onDelete(View view, int position) {
                // The position is kept because the confirm dialog and the server reply both finish
                // after this callback returns.
                deletePosition = position;
                openLoginOutDialog(mAddressAdapter.getItem(position).getId());
            }

            @Override
            public void onDefault(int position, String id) {
                // Making an address the default also caches it as the chosen address; the adapter
                // then marks the row whose id matches.
                saveAddress(mAddressAdapter.getItem(position));
                mAddressAdapter.setDefaultAddress(id);
            }
        });

        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLoadingMoreEnabled(false);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(this));
        xrvDataLayout.setAdapter(mAddressAdapter);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Copies the address into the shared bundle under AddAddressActivity's keys; the county value
     * goes under the AREA key.
     */
    private void toAddress(AddressListBean mAddressListBean) {
        bundle.putString(AddAddressActivity.ID, mAddressListBean.getId());
        bundle.putString(AddAddressActivity.LINKMAN, mAddressListBean.getLinkman());
        bundle.putString(AddAddressActivity.PHONE, mAddressListBean.getPhone());
        bundle.putString(AddAddressActivity.PROVINCE, mAddressListBean.getProvince());
        bundle.putString(AddAddressActivity.CITY, mAddressListBean.getCity());
        bundle.putString(AddAddressActivity.AREA, mAddressListBean.getCounty());
        bundle.putString(AddAddressActivity.ADDRESS_DETAIL, mAddressListBean.getAddress());
        ActivityUtils.startActivity(this, AddAddressActivity.class, bundle, false);
    }

    private void saveAddress(AddressListBean mAddressListBean) {
        saveLocalObject(ADDRESS_OBJECT, mAddressListBean);
    }

    /**
     * Callers read the address in two steps: the Bundle under RESULT_KEY, then the address under
     * BUNDLE_ADDRESS_RESULT inside it.
     */
    private void callbackAddress(AddressListBean mAddressListBean) {
        Intent intent = new Intent();
        bundle = new Bundle();
        bundle.putSerializable(BUNDLE_ADDRESS_RESULT, mAddressListBean);
        intent.putExtra(RESULT_KEY, bundle);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void initToolBar() {
        // The back icon gets its own handler so that leaving by the toolbar also reports
        // RESULT_CANCELED, as the back key does.
        setUpCommonBackTooblBar(false, getString(R.string.module_my_address));
        ivLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFinish();
            }
        });
    }

    /**
     * Reloading on each resume shows addresses added or changed in AddAddressActivity once the
     * user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @OnClick(R.id.tvSaveAddress)
    public void click(View v) {
        if (v.getId() == R.id.tvSaveAddress) {
            ActivityUtils.startActivity(this, AddAddressActivity.class, null, false);
        }
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    /**
     * The cancel result is set before finishing so a caller in select mode gets RESULT_CANCELED
     * when nothing was picked; itemLayout sets RESULT_OK and calls finish directly.
     */
    private void onFinish() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull indicator is closed at once; the list itself changes only when the model's
        // callback arrives.
        refreshLayout.finishRefresh();
        onRefresh();
    }

    /**
     * Public and without arguments so onResume and deleteAddressResult can start the same load;
     * the model reports back to this activity's callbacks.
     */
    public void onRefresh() {
        mAddressModel.getAddressList(ApiConstants.address_list, this);
    }

    private void openLoginOutDialog(String deleteId) {
        LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(
                getString(R.string.module_dialog_delete_address));
        // The confirm listener is attached after show; confirm dismisses the dialog and then
        // starts the delete for the id captured here.
        mLoginOutDialogFragment.show(getFragmentManager(), "LoginOutDialogFragment");
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();
                deleteAddress(deleteId);
            }
        });
    }

    /**
     * Storing "-1" as the default id leaves no address marked default; for example, deleting id
     * "12" while "12" is the default also empties the cache before the request is sent.
     */
    private void deleteAddress(String deleteId) {
        //如果删除的是默认地址，则删除缓存
        if (mAddressAdapter.getDefaultAddress().equals(deleteId)) {
            mAddressAdapter.putSpDefault("-1");
            saveAddress(null);
        }
        mAddressModel.deleteAddress(ApiConstants.address_delete, deleteId, this);
    }

    @Override
    public void onGetAddressListSuccess(List<AddressListBean> result) {
        try {
            // mData is created on the first load and cleared before each fill, so repeated loads
            // never stack rows.
            if (mData == null) {
                mData = new ArrayList<>();
            }
            mData.clear();
            mData.addAll(result);
            // The cached address is replaced by its fresh row, so edits reach the order pages.
            AddressListBean cached = getLocalObject(ADDRESS_OBJECT);
            // When nothing is cached the loop saves nothing; otherwise the row with the cached id
            // overwrites the cache with its server values.
            for (AddressListBean item : mData) {
                if (cached != null && item.getId().equals(cached.getId())) saveAddress(item);
            }
            mAddressAdapter.addData(mData);
            // The visibility change is posted to mHandler and runs on that handler's thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty result shows the no-address placeholder and hides the list.
                    if (mData == null || mData.size() <= 0) {
                        mEmptyLayoutView.setVisibility(View.VISIBLE);
                        xrvDataLayout.setVisibility(View.GONE);
                        mEmptyLayoutView.setContent(getString(R.string.module_address_text));
                        mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_address);
                    } else {
                        mEmptyLayoutView.setVisibility(View.GONE);
                        xrvDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG,
                    new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onGetAddressListError(String error) {
        // A server-reported error shows the loading-error placeholder; onGetAddressListFailure
        // shows the no-network one instead.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                xrvDataLayout.setVisibility(View.GONE);
                mEmptyLayoutView.setContent(getString(R.string.module_loading_error));
                mEmptyLayoutView.setImage(R.mipmap.ic_layout_error);
            }
        });
    }

    @Override
    public void onGetAddressListFailure() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                xrvDataLayout.setVisibility(View.GONE);
                mEmptyLayoutView.setContent(getString(R.string.module_network_fail));
                mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
            }
        });
    }

    @Override
    public void deleteAddressResult(String result) {
        //删除成功，重新获取数据
        // A deleted address picked earlier must not stay cached for the order pages.
        AddressListBean cached = getLocalObject(ADDRESS_OBJECT);
        // The row is read at deletePosition before the reload below replaces the adapter's data.
        if (cached != null && cached.getId().equals(mAddressAdapter.getItem(deletePosition).getId())) saveAddress(null);
        onRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is emptied and dropped when the screen is destroyed.
        if (mData != null) {
            mData.clear();
            mData = null;
        }
    }
}

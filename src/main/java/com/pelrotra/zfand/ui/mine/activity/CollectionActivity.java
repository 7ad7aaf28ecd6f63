/*
 * Shows the user's collection as two pages, goods and albums, opened through the router path with
 * an optional tab index. initView reads that index, and initTab builds one child fragment per type
 * code, wires the pager to the tab strip and selects the starting page. The radio buttons and the
 * tabs stay in step through setCurrentItem, which both click and initTab call. An index of 0 means
 * goods and any other value means albums.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.mine.fragment.CollectionChildFragment;
import com.pelrotra.zfand.ui.order.adapter.OrderTabAdapter;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
@Route(path = "/app/mine/collection")
public class CollectionActivity extends BaseActivity {

    private static final String TAG = "CollectionActivity";
    private static final String TAB_INDEX = "tabIndex";
    /**
     * These page indices match the order in which initTab adds the goods and album fragments.
     */
    public static final int COLLECTION_GOODS_ITEM = 0;
    public static final int COLLECTION_ALBUM_ITEM = 1;
    /**
     * These type codes are passed to each CollectionChildFragment; goods is added first, so it
     * sits at COLLECTION_GOODS_ITEM.
     */
    public static final String GOODS_TYPE = "1";//收藏商品type
    public static final String ALBUM_TYPE = "2";//收藏专辑type
    @BindView(R.id.xtlCollection)
    XTabLayout xtlCollection;
    @BindView(R.id.rbtCollectionGoods)
    RadioButton rbtCollectionGoods;
    @BindView(R.id.rbtCollectionAlbum)
    RadioButton rbtCollectionAlbum;
    @BindView(R.id.nvpCollection)
    NoScrollViewPager nvpCollection;
    private int tabIndex;

    /**
     * The index travels as the TAB_INDEX int extra; passing 1 opens the album page.
     */
    public static void toCollection(int tabIndex) {
        ARouter.getInstance().build("/app/mine/collection")
                .withInt(TAB_INDEX, tabIndex)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_collection;
    }

    @Override
    public void initView() {
        // The page defaults to goods (0) when the extra is missing.
        tabIndex = getIntent().getIntExtra(TAB_INDEX, 0);
        initTab();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_mine_collection));
    }

    @OnClick({R.id.rbtCollectionGoods, R.id.rbtCollectionAlbum})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rbtCollectionGoods:
                setCurrentItem(COLLECTION_GOODS_ITEM);
                break;
            case R.id.rbtCollectionAlbum:
                setCurrentItem(COLLECTION_ALBUM_ITEM);
                break;
        }
    }

    private void initTab() {
        // Any exception during setup is logged instead of thrown, which leaves the screen without
        // its pages.
        try {
            // If the tab strip was not bound, nothing is set up and no page is selected.
            if (xtlCollection == null) {
                return;
            }
            List<Fragment> fragments = new ArrayList<>();
            List<String> testList = new ArrayList<>();
            testList.clear();
            testList.add(GOODS_TYPE);
            testList.add(ALBUM_TYPE);
            // Clears any existing tabs before they are recreated from the adapter below.
            xtlCollection.removeAllTabs();
            for (int i = 0; i < testList.size(); i++) {
                fragments.add(CollectionChildFragment.newInstance(testList.get(i)));
            }
            OrderTabAdapter tabAdapter = new OrderTabAdapter(getSupportFragmentManager());
            tabAdapter.setData(testList, fragments);
            nvpCollection.setNoScroll(true);
            nvpCollection.setAdapter(tabAdapter);
            xtlCollection.setupWithViewPager(nvpCollection);
            xtlCollection.setTabsFromPagerAdapter(tabAdapter);
            xtlCollection.setTabMode(XTabLayout.MODE_FIXED);
            // This call runs last because selecting a tab needs the tabs created above.
            setCurrentItem(tabIndex);
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    private void setCurrentItem(int item) {
        // Only 0 checks the goods button; 1 or any other value checks the album button, while the
        // tab selected is always getTabAt(item).
        if (item == COLLECTION_GOODS_ITEM) {
            rbtCollectionGoods.setChecked(true);
        } else {
            rbtCollectionAlbum.setChecked(true);
        }
        xtlCollection.getTabAt(item).select();
    }
}

/*
 * Shows one album's goods in a two-column list under a header image and text, with
 * pull-to-refresh, paged load-more and a favourite toggle. Data comes from
 * JdGoodsModel.getJdAlbumDetail through the OnHomeInterface callbacks into setData, which fills
 * the header and the shared tbkAlbumList. A copy of each reply is cached under the album id, so
 * the screen can be drawn before a network reply arrives or without one. pageIndex is shared
 * state: page 1 replaces the list and higher pages append to it. The favourite icon, collectionUrl
 * and isCollection are always changed together by setIsCollection.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.pelrotra.zfand.beans.JdAlbumDetailBean;
import com.pelrotra.zfand.beans.JdGoodsBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.adapter.jd.JdAlbumDetailAdapter;
import com.pelrotra.zfand.ui.home.model.CollectionModel;
import com.pelrotra.zfand.ui.home.model.JdGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.CollectionModelImpl;
import com.pelrotra.zfand.ui.home.model.impl.JdGoodsModelImpl;
import com.pelrotra.zfand.ui.mine.activity.CollectionActivity;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The route string must match the one built in toJdAlbumDetail, because ARouter finds this screen
 * by it; the album id travels as the "id" extra.
 */
@Route(path = "/app/jtk/album?id=")
public class JdAlbumDetailActivity extends BaseActivity implements OnHomeInterface<JdAlbumDetailBean>, OnRefreshListener, XRecyclerView.LoadingListener {

    private static final String TAG = JdAlbumDetailActivity.class.getSimpleName();
    private static final String ALBUM_ID = "id";
    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivTbkAlbumDetailCollection)
    ImageView ivTbkAlbumDetailCollection;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;

    /**
     * Holds the value to pass to setIsCollection after the next successful toggle, which is the
     * opposite of the state shown: after setIsCollection(0, ...) it is 1.
     */
    private int isCollection = 0;
    /**
     * Endpoint for the next favourite request, favorite_add or favorite_cancel; it stays null
     * until setData has run with a non-null result, and toCollection does nothing until then.
     */
    private String collectionUrl;
    private CollectionModel mCollectionModel;
    /**
     * Album id from the intent, also used as the key of the locally cached detail.
     */
    private String albumId = "";
    private JdGoodsModel mJdGoodsModel;
    private JdAlbumDetailAdapter mJdAlbumDetailAdapter;
    private List<JdGoodsBean> tbkAlbumList;
    private ImageView ivHeadAlbumImage;
    private TextView tvHeadText;
    /**
     * Page last requested; 1 makes setData replace the rows, and higher pages append.
     */
    private int pageIndex = 1;

    /**
     * Opens this screen through ARouter; any exception during navigation is logged, not thrown.
     */
    public static void toJdAlbumDetail(String albumId) {
        try {
            ARouter.getInstance().build("/app/jtk/album?id=")
                    .withString(ALBUM_ID, albumId)
                    .navigation();
        } catch (Exception e) {
            // Index 1 of a fresh stack trace is the frame of whoever called this method, so the
            // log points at the caller.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_album_detail;
    }

    @Override
    public void initView() {
        // This is null if the activity was started without the "id" extra, and it is still used as
        // the request id and the cache key.
        albumId = getIntent().getStringExtra(ALBUM_ID);
        mJdGoodsModel = new JdGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        // The models are created first because initRefresh may draw cached data straight away.
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning from login or the favourites list
        // refreshes the favourite state.
        onRefresh(refreshLayout);
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // The title stays blank until setData sets the album title.
        setTitle("");
        ivLeftBack.setImageResource(R.mipmap.ic_back_black);
        rlTitleLayout.setBackgroundColor(setColor(R.color.color_f5f5f5));
    }

    @OnClick({R.id.ivTbkAlbumDetailCollection,
            R.id.ivTbkAlbumDetailCollectionList, R.id.ivLeftBack})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivTbkAlbumDetailCollection:
                // Both favourite actions need a logged-in user; isLogin decides what happens
                // otherwise.
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    toCollection();
                }
                break;
            case R.id.ivTbkAlbumDetailCollectionList://收藏夹
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    CollectionActivity.toCollection(1);
                }
                break;
            case R.id.ivLeftBack:
                finish();
                break;
        }
    }

    private void setTitle(String nick) {
        tvTitleCenterTitle.setText(nick);
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    private void initRefresh() {
        mJdAlbumDetailAdapter = new JdAlbumDetailAdapter();
        refreshLayout.setOnRefreshListener(this);
        xrvDataList.setHasFixedSize(true);
        // Two columns; the header is added before the adapter is set.
        xrvDataList.setLayoutManager(new GridLayoutManager(this, 2));
        xrvDataList.setLoadingListener(this);
        xrvDataList.addHeaderView(initHeadView());
        xrvDataList.setAdapter(mJdAlbumDetailAdapter);
        // Draws the cached copy at once, with pageIndex still 1 so it replaces the list; nothing
        // is drawn if no copy was saved.
        JdAlbumDetailBean result = (JdAlbumDetailBean) getLocalObject(albumId);
        setData(result);
    }

    private View initHeadView() {
        // Inflated without a parent and attached later by addHeaderView; the two child views are
        // kept in fields for setData.
        View headView = LayoutInflater.from(this).inflate(R.layout.module_head_album_detail, null);
        ivHeadAlbumImage = (ImageView) headView.findViewById(R.id.ivHeadAlbumImage);
        tvHeadText = (TextView) headView.findViewById(R.id.tvHeadText);
        return headView;
    }

    private void getJdAlbumDetail(String albumId, int pageIndex) {
        mJdGoodsModel.getJdAlbumDetail(ApiConstants.jtk_album_detail, albumId, pageIndex, this);
    }

    private void onFinishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Skipped while xrvDataList.isLoadData() returns true, so a pull cannot reset paging
        // during that time.
        if (!xrvDataList.isLoadData()) {
            pageIndex = 1;
            // Resets the list's paging counter and no-more flag, so load-more works again after a
            // refresh.
            xrvDataList.setPreviousTotal(0);
            xrvDataList.setIsnomore(false);
            getJdAlbumDetail(albumId, pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // The page number rises before the request, so onSuccess appends that page because
        // pageIndex is above 1.
        pageIndex++;
        getJdAlbumDetail(albumId, pageIndex);
        // The load-more footer is closed after loadMoreTime whatever the request returns; no
        // response callback closes it.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                xrvDataList.loadMoreComplete();
            }
        }, xrvDataList.loadMoreTime);
    }

    @Override
    public void onSuccess(JdAlbumDetailBean result) {
        // Stops the pull-to-refresh spinner; onError and onFail do the same.
        onFinishRefresh();
        // Cached before rendering so that initRefresh and onFail can redraw it later; the key is
        // the album id alone, so each page overwrites the copy before it.
        saveLocalObject(albumId, result);
        setData(result);
    }

    @SuppressLint("NewApi")
    private void setData(JdAlbumDetailBean result) {
        if (result == null) {
            return;
        }
        try {
            // The favourite state comes from the server on every load, replacing any local toggle.
            isCollection = result.getIsCollect();
            setIsCollection(isCollection, false);
            setTitle(result.getAlbum().getTitle());
            // isDestroyed needs API 17, which is why the lint check is suppressed; the image load
            // is skipped when a reply arrives after the activity is destroyed.
            if (!isDestroyed()) {
                GlideLoadImageUtils.displayBitmapImage(ivHeadAlbumImage, result.getAlbum().getPic());
            }
            String headText = getString(R.string.module_album_detail_text);
            // Fills the placeholders: title "Summer" with slogan "Sale" gives text1→"Summer" and
            // text2→":Sale"; an empty slogan gives text2→"" with no colon.
            headText = headText.replace("text1", result.getAlbum().getTitle()).replace("text2", TextUtils.isEmpty(result.getAlbum().getSlogan()) ? "" : ":" + result.getAlbum().getSlogan());
            // The text is parsed as HTML after the replacement, so markup inside the title or
            // slogan is interpreted as well.
            tvHeadText.setText(Html.fromHtml(headText));
            if (tbkAlbumList == null) {
                tbkAlbumList = new ArrayList<>();
            }
            // Page 1 replaces the rows; later pages append to the same list that is handed to the
            // adapter.
            if (pageIndex == 1) {
                tbkAlbumList.clear();
            }
            tbkAlbumList.addAll(result.getAlbum().getProducts());
            mJdAlbumDetailAdapter.setmDate(tbkAlbumList);
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onError(String error) {
        // Unlike onFail, this does not redraw the cached copy.
        onFinishRefresh();
    }

    @Override
    public void onFail() {
        onFinishRefresh();
        // On failure the cached copy is shown again, so the screen keeps the last good data when
        // the network fails; a failed load more keeps the rows shown.
        JdAlbumDetailBean result = (JdAlbumDetailBean) getLocalObject(albumId);
        if (pageIndex == 1)
            setData(result);
    }

    private void toCollection() {
        // Runs only after setData has set collectionUrl; the login check is left to the caller, as
        // click does.
        if (mCollectionModel != null && !TextUtils.isEmpty(collectionUrl)) {
            // The two "2" arguments are passed as they stand, together with the album id.
            mCollectionModel.toCollection(collectionUrl, "2", "2", albumId, new OnHomeInterface<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    // Only 0 counts as success; the icon then flips using the pending value in
                    // isCollection and a toast is shown, while other values and errors leave the
                    // state unchanged.
                    if (result == 0) {
                        setIsCollection(isCollection, true);
                    }
                }

                @Override
                public void onError(String error) {
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Trace: isColl 0 shows ic_album_collection_un, sets the next request to favorite_add and
     * makes isCollection 1. After a successful add, setIsCollection(1, true) shows
     * ic_album_collection, sets favorite_cancel, makes isCollection 0 and shows the
     * collection_success toast. Calls from setData pass false, so no toast appears there.
     */
    private void setIsCollection(int isColl, boolean isPrompt) {
        int image;
        if (isColl == 0) {
            image = R.mipmap.ic_album_collection_un;
            collectionUrl = ApiConstants.favorite_add;
            isCollection = 1;
            if (isPrompt) {
                ToastUtils.show(getString(R.string.module_goods_detail_collection_fail));
            }
        } else {
            image = R.mipmap.ic_album_collection;
            collectionUrl = ApiConstants.favorite_cancel;
            isCollection = 0;
            if (isPrompt) {
                ToastUtils.show(getString(R.string.module_goods_detail_collection_success));
            }
        }
        ivTbkAlbumDetailCollection.setImageResource(image);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's row list so it is not kept after destruction.
        if (tbkAlbumList != null) {
            tbkAlbumList.clear();
            tbkAlbumList = null;
        }
        // Pauses image loading through GlideLoadImageUtils, using the application context.
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
    }
}

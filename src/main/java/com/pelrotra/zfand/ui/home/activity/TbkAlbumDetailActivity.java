/*
 * Shows one album's goods in a two-column list, with a header holding the album image and text.
 * initView reads the album id and creates the models. initRefresh builds the list and at once
 * shows any bean cached under that id. Each resume reloads page 1 through the goods model, which
 * replies to onSuccess, onError or onFail here. pageIndex decides whether a reply replaces or
 * extends the list. The favourite button works through setIsCollection, which stores both the URL
 * and the state for the next toggle, so toCollection only sends what was prepared there.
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
import com.pelrotra.zfand.beans.TbAlbumBean;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.adapter.tbk.TbkAlbumDetailAdapter;
import com.pelrotra.zfand.ui.home.model.CollectionModel;
import com.pelrotra.zfand.ui.home.model.TbGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.CollectionModelImpl;
import com.pelrotra.zfand.ui.home.model.impl.TbGoodsModelImpl;
import com.pelrotra.zfand.ui.mine.activity.CollectionActivity;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/tbk/album?id=")
public class TbkAlbumDetailActivity extends BaseActivity implements OnHomeInterface<TbAlbumBean>, OnRefreshListener, XRecyclerView.LoadingListener {
    private static final String TAG = "TbkAlbumDetailActivity";
    private static final String ALBUM_ID = "id";
    /**
     * albumId keys both the requests and the local cache. collectionUrl stays null until the first
     * data reaches setIsCollection, and until then toCollection does nothing.
     */
    private String albumId = "", collectionUrl;
    /**
     * pageIndex counts from 1. isCollection holds the state for the next toggle, not the shown
     * one: an album shown as favourited leaves it at 0.
     */
    private int pageIndex = 1, isCollection = 0;
    private TbGoodsModel tbGoodsModel;
    private CollectionModel mCollectionModel;
    private TbkAlbumDetailAdapter mTbkAlbumDetailAdapter;
    private List<TbGoodsBean> tbkAlbumList;
    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivTbkAlbumDetailCollection)
    ImageView ivTbkAlbumDetailCollection;
    /**
     * These header views are found in initHeadView, not bound by the view binder.
     */
    private ImageView ivHeadAlbumImage;
    private TextView tvHeadText;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;

    public static void toTbkAlbumDetail(String albumId) {
        try {
            ARouter.getInstance().build("/app/tbk/album?id=")
                    .withString(ALBUM_ID, albumId)
                    .navigation();
        } catch (Exception e) {
            // Index 1 of a fresh stack trace is the caller of this method, so the log records the
            // line that asked to open the screen.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        setTitle("");
        ivLeftBack.setImageResource(R.mipmap.ic_back_black);
        rlTitleLayout.setBackgroundColor(setColor(R.color.color_f5f5f5));
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_album_detail;
    }

    @Override
    public void initView() {
        // The id passed by toTbkAlbumDetail replaces the empty default here, before initRefresh
        // uses it to read the cache.
        albumId = getIntent().getStringExtra(ALBUM_ID);
        tbGoodsModel = new TbGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning after load more does not append the
        // current page again.
        onRefresh(refreshLayout);
    }

    @OnClick({
            R.id.ivTbkAlbumDetailCollection,
            R.id.ivTbkAlbumDetailCollectionList,
            R.id.ivLeftBack,
    })
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivTbkAlbumDetailCollection:
                // The favourite toggle and the favourites list both open only when the login check
                // passes.
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    toCollection();
                }
                break;
            case R.id.ivTbkAlbumDetailCollectionList:
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    CollectionActivity.toCollection(1);
                }
                break;
            case R.id.ivLeftBack:
                finish();
                break;
            default:
                break;
        }
    }

    private void setTitle(String titleStr) {
        tvTitleCenterTitle.setText(titleStr);
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    private void initRefresh() {
        mTbkAlbumDetailAdapter = new TbkAlbumDetailAdapter();
        refreshLayout.setOnRefreshListener(this);
        xrvDataList.setHasFixedSize(true);
        // The header must be added before the adapter is set, and it sits above the two grid
        // columns.
        xrvDataList.setLayoutManager(new GridLayoutManager(this, 2));
        xrvDataList.setLoadingListener(this);
        xrvDataList.addHeaderView(initHeadView());
        xrvDataList.setAdapter(mTbkAlbumDetailAdapter);
        // Whatever was cached for this album is shown before the network reply arrives. With
        // nothing cached, setData returns early.
        TbAlbumBean result = (TbAlbumBean) getLocalObject(albumId);
        setData(result);
    }

    private View initHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.module_head_album_detail, null);
        ivHeadAlbumImage = headView.findViewById(R.id.ivHeadAlbumImage);
        tvHeadText = headView.findViewById(R.id.tvHeadText);
        return headView;
    }

    private void getTbkDetailAlbum(String keywords, int page) {
        // Passing this as the callback sends the reply to onSuccess, onError or onFail.
        tbGoodsModel.getTbkDetailAlbum(ApiConstants.album_tbk_detail, keywords, page, this);
    }

    private void onFinishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh while load more is in flight is ignored, and pageIndex is left to that page's
        // reply.
        if (!xrvDataList.isLoadData()) {
            pageIndex = 1;
            // The list's own paging counters are reset too, so load more can fire again after a
            // refresh.
            xrvDataList.setPreviousTotal(0);
            xrvDataList.setIsnomore(false);
            getTbkDetailAlbum(albumId, pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent, so a reply arriving while it is above 1
        // is appended by setData.
        pageIndex++;
        getTbkDetailAlbum(albumId, pageIndex);
        // The loading footer is closed after the fixed loadMoreTime delay, whether or not the
        // reply has come.
        xrvDataList.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataList.loadMoreComplete();
            }
        }, xrvDataList.loadMoreTime);
    }

    @Override
    public void onSuccess(TbAlbumBean result) {
        onFinishRefresh();
        // Every reply, whatever its page, replaces the single cache entry under albumId.
        saveLocalObject(albumId, result);
        setData(result);
    }

    @SuppressLint("NewApi")
    private void setData(TbAlbumBean result) {
        if (result == null) {
            return;
        }
        try {
            // Example: isCollect 1 shows the filled icon, sets collectionUrl to favorite_cancel
            // and sets isCollection to 0. No toast appears because isPrompt is false.
            isCollection = result.getIsCollect();
            setIsCollection(isCollection, false);
            setTitle(result.getAlbum().getTitle());
            // The image load is skipped once the activity is destroyed, since a reply can come
            // back after that. isDestroyed is why the NewApi lint check is suppressed.
            if (!isDestroyed()) {
                GlideLoadImageUtils.displayBitmapImage(ivHeadAlbumImage, result.getAlbum().getPic());
            }
            // text1 becomes the title. text2 becomes a colon plus the slogan, or nothing when the
            // slogan is empty. Example: title A and slogan B give A in place of text1 and ":B" in
            // place of text2, and the result is then read as HTML.
            String text = getString(R.string.module_album_detail_text).replace("text1", result.getAlbum().getTitle())
                    .replace("text2", TextUtils.isEmpty(result.getAlbum().getSlogan()) ? "" : (":" + result.getAlbum().getSlogan()));
            tvHeadText.setText(Html.fromHtml(text));
            if (tbkAlbumList == null) {
                tbkAlbumList = new ArrayList<>();
            }
            // Page 1 replaces the rows, and any later page is added after them.
            if (pageIndex == 1) {
                tbkAlbumList.clear();
            }
            tbkAlbumList.addAll(result.getAlbum().getProducts());
            mTbkAlbumDetailAdapter.setDate(tbkAlbumList);
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onError(String errorCode) {
        onFinishRefresh();
    }

    @Override
    public void onFail() {
        onFinishRefresh();
        // On failure the cached page is shown again, only for the first page: a failed load more
        // keeps the rows shown.
        TbAlbumBean result = (TbAlbumBean) getLocalObject(albumId);
        if (pageIndex == 1)
            setData(result);
    }

    private void toCollection() {
        if (null != mCollectionModel && !TextUtils.isEmpty(collectionUrl)) {
            // The URL chosen earlier decides whether the album is added or removed. Example:
            // favourited, so the URL is favorite_cancel and isCollection is 0. A result of 0 calls
            // setIsCollection(0, true), which shows the hollow icon, switches to favorite_add and
            // sets isCollection to 1. Any other result, error or failure changes nothing.
            mCollectionModel.toCollection(collectionUrl, "2", "1", albumId, new OnHomeInterface<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    if (result == 0) {
                        setIsCollection(isCollection, true);
                    }
                }

                @Override
                public void onError(String errorCode) {

                }

                @Override
                public void onFail() {

                }
            });
        }
    }


    // Shows the given favourite state and prepares the URL and state for the next toggle
    private void setIsCollection(int isColl, boolean isPrompt) {
        int resId = 0;
        // 0 means the album is not favourited now. The next toggle then adds it, and the stored
        // state becomes 1.
        if (isColl == 0) {
            resId = R.mipmap.ic_album_collection_un;
            collectionUrl = ApiConstants.favorite_add;
            isCollection = 1;
            if (isPrompt) {
                ToastUtils.show(getString(R.string.module_goods_detail_collection_fail));
            }
        } else {
            resId = R.mipmap.ic_album_collection;
            collectionUrl = ApiConstants.favorite_cancel;
            isCollection = 0;
            if (isPrompt) {
                ToastUtils.show(getString(R.string.module_goods_detail_collection_success));
            }
        }
        ivTbkAlbumDetailCollection.setImageResource(resId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is emptied and dropped. Image requests are then paused through the helper with
        // the application context.
        if (tbkAlbumList != null) {
            tbkAlbumList.clear();
            tbkAlbumList = null;
        }
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
    }
}

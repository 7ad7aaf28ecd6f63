/*
 * Shows one album: a header with image and title above a two-column product grid, with
 * pull-to-refresh, paging and a collect toggle. toPddAlbumDetail opens it with the album id as an
 * extra; initView reads it and initRefresh builds the list and shows any cached detail at once.
 * onResume and pull-to-refresh request page 1, onLoadMore the next page, and the reply comes back
 * through onSuccess, onError or onFail. setData fills the header and the list, replacing on page 1
 * and appending otherwise, while setIsCollection keeps the collect icon, isCollection and
 * collectionUrl in step for toCollection.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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
import com.pelrotra.zfand.beans.PddAlbumDetailBean;
import com.pelrotra.zfand.beans.PddGoodsBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.adapter.ddk.PddAlbumDetailAdapter;
import com.pelrotra.zfand.ui.home.model.CollectionModel;
import com.pelrotra.zfand.ui.home.model.PddGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.CollectionModelImpl;
import com.pelrotra.zfand.ui.home.model.impl.PddGoodsModelImpl;
import com.pelrotra.zfand.ui.mine.activity.CollectionActivity;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * toPddAlbumDetail builds this same path string, passing the album id under the key ALBUM_ID.
 */
@Route(path = "/app/ddk/album?id=")
public class PddAlbumDetailActivity extends BaseActivity implements OnHomeInterface<PddAlbumDetailBean>, OnRefreshListener, XRecyclerView.LoadingListener {

    private static final String TAG = "PddAlbumDetailActivity";

    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;
    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivTbkAlbumDetailCollection)
    ImageView ivTbkAlbumDetailCollection;
    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataList;

    private static final String ALBUM_ID = "id";

    private String albumId = "";

    /**
     * Page of the last request; setData clears the list only when it is 1.
     */
    private int pageIndex = 1;

    /**
     * After setIsCollection this holds the opposite of the state shown, the value that flips the
     * icon on the next successful toggle: a server isCollect of 0 shows the uncollected icon and
     * stores 1.
     */
    private int isCollection = 0;//是否收藏可见

    private PddGoodsModel pddGoodsModel;

    private CollectionModel mCollectionModel;

    /**
     * Stays null until setData runs, so toCollection sends nothing before album data arrives.
     */
    private String collectionUrl;

    private List<PddGoodsBean> tbkAlbumList;
    private PddAlbumDetailAdapter mPddAlbumDetailAdapter;//商品精选列表适配器

    private ImageView ivHeadAlbumImage;
    private TextView tvHeadText;

    public static void toPddAlbumDetail(String albumId){
        try {
            ARouter.getInstance()
                    .build("/app/ddk/album?id=")
                    .withString(ALBUM_ID,albumId)
                    .navigation();
        }catch (Exception e){
            // Frame 1 of a new Throwable's stack is the caller of toPddAlbumDetail, so the logged
            // line is the caller's.
            ExceptionUtils.getInstance().logger(e.getMessage(),TAG,new Throwable().getStackTrace()[1].getLineNumber());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_activity_album_detail;
    }

    @Override
    public void initView() {
        // Read before initRefresh, which loads the cached detail keyed by this id.
        albumId = getIntent().getStringExtra(ALBUM_ID);
        pddGoodsModel = new PddGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including return from login or the collection
        // list.
        onRefresh(refreshLayout);
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .init();
        setTitle("");
        ivLeftBack.setImageResource(R.mipmap.ic_back_black);
        rlTitleLayout.setBackgroundColor(setColor(R.color.color_f5f5f5));
    }

    @OnClick({R.id.ivTbkAlbumDetailCollection, R.id.ivTbkAlbumDetailCollectionList,R.id.ivLeftBack})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivLeftBack:
                finish();
                break;
            case R.id.ivTbkAlbumDetailCollectionList://收藏列表
                // Opens the collection list with 1 only when isLogin returns true; the same check
                // guards the album toggle below.
                if(isLogin(MainActivity.DETAIL_FIG)) {
                    CollectionActivity.toCollection(1);
                }
                break;
            case R.id.ivTbkAlbumDetailCollection://收藏专辑
                if(isLogin(MainActivity.DETAIL_FIG)) {
                    toCollection();
                }
                break;
        }
    }

    private void setTitle(String title){
        tvTitleCenterTitle.setText(title);
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
    }

    /**
     * 列表初始化
     */
    private void initRefresh() {
        mPddAlbumDetailAdapter = new PddAlbumDetailAdapter();

        refreshLayout.setOnRefreshListener(this);
        xrvDataList.setHasFixedSize(true);
        xrvDataList.setLayoutManager(new GridLayoutManager(this, 2));
        xrvDataList.setLoadingListener(this);
        //头部布局
        xrvDataList.addHeaderView(initHeadView());
        xrvDataList.setAdapter(mPddAlbumDetailAdapter);

        //默认数据
        PddAlbumDetailBean result = (PddAlbumDetailBean) getLocalObject(albumId);
        setData(result);
    }

    /**
     * 头部布局
     */
    private View initHeadView(){
        View headView = LayoutInflater.from(this).inflate(R.layout.module_head_album_detail,null);
        ivHeadAlbumImage = headView.findViewById(R.id.ivHeadAlbumImage);
        tvHeadText = headView.findViewById(R.id.tvHeadText);
        return headView;
    }

    /**
     * 专辑详情接口 多多进宝
     */
    private void getPddDetailAlbum(String id,int pageIndex){
        // The reply arrives through this activity's onSuccess, onError or onFail.
        pddGoodsModel.getPddAlbumDetail(ApiConstants.ddk_album_detail,id,pageIndex, this);//多多进宝专辑
    }

    /**
     * 关闭刷新
     */
    private void onFinishRefresh() {
        //刷新
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Skips the reload while a load-more is in flight; pageIndex is left as it is, so that
        // pending page's result is added to the list.
        if (!xrvDataList.isLoadData()) {
            pageIndex = 1;
            // Resetting the loaded total and the no-more flag lets load-more work again after
            // earlier pages ran out.
            xrvDataList.setPreviousTotal(0);//用于加载数据时重置判断的条件
            xrvDataList.setIsnomore(false);
            getPddDetailAlbum(albumId,pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so its result appends in setData; a failed
        // request leaves pageIndex advanced.
        pageIndex++;
        getPddDetailAlbum(albumId,pageIndex);//加载数据
        // loadMoreComplete runs after a fixed delay of loadMoreTime whether or not the request has
        // returned.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataList.loadMoreComplete();
            }
        }, xrvDataList.loadMoreTime);//加载延迟时间
    }

    @Override
    public void onSuccess(PddAlbumDetailBean result) {
        onFinishRefresh();
        //保存本地数据
        saveLocalObject(albumId,result);
        setData(result);
    }

    @SuppressLint("NewApi")
    private void setData(PddAlbumDetailBean result){
        if (result == null) {
            return;
        }
        try {
            // Applies the server's collect state without a toast.
            isCollection = result.getIsCollect();
            setIsCollection(isCollection, false);

            setTitle(result.getAlbum().getTitle());

            // Skips the image load once the activity is destroyed; isDestroyed needs a newer API
            // level, hence the lint suppression.
            if(!isDestroyed())
                GlideLoadImageUtils.displayBitmapImage(ivHeadAlbumImage, result.getAlbum().getPic());
            tvHeadText.setText(result.getAlbum().getTitle());

            if (tbkAlbumList == null) {
                tbkAlbumList = new ArrayList<>();
            }
            // Page 1 replaces the list; later pages append.
            if (pageIndex == 1) {
                tbkAlbumList.clear();
            }
            // Any exception here, such as a missing album, is logged and the rest of the update
            // skipped, though isCollection may already have changed.
            tbkAlbumList.addAll(result.getAlbum().getProducts());
            // The same list instance goes to the adapter on every call.
            mPddAlbumDetailAdapter.setDate(tbkAlbumList);
        }catch (Exception e){
            ExceptionUtils.getInstance().logger(e.getMessage(),TAG,new Throwable().getStackTrace()[1].getLineNumber());
        }

    }

    @Override
    public void onError(String t) {
        // An error only stops the refresh spinner; the shown list is kept.
        onFinishRefresh();
    }

    @Override
    public void onFail() {
        onFinishRefresh();
        //请求失败时使用本地缓存数据
        PddAlbumDetailBean result = (PddAlbumDetailBean) getLocalObject(albumId);
        // Only a failed page-1 request falls back to the cache; a failed later page adds nothing.
        if (pageIndex == 1)
            setData(result);
    }

    /**
     * 收藏
     */
    private void toCollection(){
        // The URL picked by setIsCollection decides add or cancel for this album id.
        if(mCollectionModel!=null && !TextUtils.isEmpty(collectionUrl))
            mCollectionModel.toCollection(collectionUrl,"2", "3", albumId, new OnHomeInterface<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // Only a result of 0 flips the state; other results, errors and failures leave
                // icon and URL unchanged.
                if(result == 0) {
                    // isCollection already holds the opposite value, so this flips the icon: from
                    // uncollected, 1 gives the collected icon, the cancel URL and the success
                    // toast.
                    setIsCollection(isCollection, true);
                }
            }

            @Override
            public void onError(String t) {

            }

            @Override
            public void onFail() {

            }
        });

    }

    /**
     * 是否收藏
     */
    private void setIsCollection(int isColl,boolean isPrompt){
        int image;
        // An isColl of 0 selects the uncollected icon and the add URL; any other value selects the
        // collected icon and the cancel URL.
        if(isColl == 0) {//0 可以收藏
            image = R.mipmap.ic_album_collection_un;
            collectionUrl = ApiConstants.favorite_add;
            isCollection = 1;
            if(isPrompt)
                ToastUtils.show(getString(R.string.module_goods_detail_collection_fail));
        }else {
            image = R.mipmap.ic_album_collection;
            collectionUrl = ApiConstants.favorite_cancel;
            isCollection = 0;
            if(isPrompt)
                ToastUtils.show(getString(R.string.module_goods_detail_collection_success));
        }
        ivTbkAlbumDetailCollection.setImageResource(image);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is cleared and dropped on destroy, and image requests for the application
        // context are paused.
        if(tbkAlbumList!=null){
            tbkAlbumList.clear();;
            tbkAlbumList = null;
        }
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
    }
}

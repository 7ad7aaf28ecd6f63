/*
 * Covers the three goods detail pages: what they show, refresh, favourites, sharing, buying, the
 * picture viewer and the red envelope. Each test runs against the test server and Robolectric
 * shadows. open starts a page and waits until its title shows, and it records the activity in
 * detail so later steps can reach the page's fragment manager and shadow. Login comes from signIn
 * and VIP status from setting vip on the returned user. Installed apps and granted permissions
 * come from Robolectric's package manager and application shadows. server().on reshapes a
 * response, and calls counts the requests a tap caused.
 */
package com.pelrotra.zfand.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.jude.rollviewpager.RollPagerView;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PictureManagerActivity;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.ui.mine.activity.LoginActivity;
import com.pelrotra.zfand.ui.mine.activity.PartnerActivity;
import com.pelrotra.zfand.utils.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shop.GoodsApi;
import shop.Users;

public class GoodsDetailTest extends GoodsTestCase {

    /**
     * Package-private rather than private, so other tests in the package can read a TextView's
     * text the same way.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The detail page open last. */
    private Activity detail;

    /** The detail page of the platform's good, started as the lists start it, once it shows the good. */
    private View open(String p, GoodsApi.Good good) {
        // Any key other than tbk and jtk falls through to the ddk page, so an unknown key opens
        // that page too.
        if ("tbk".equals(p)) {
            TbGoodsDetailActivity.toTbGoodsDetail(good.id, "");
            detail = startNext(TbGoodsDetailActivity.class);
        } else if ("jtk".equals(p)) {
            JdGoodsDetailActivity.toJdGoodsDetail(good.id);
            detail = startNext(JdGoodsDetailActivity.class);
        } else {
            PddGoodsDetailActivity.toPddGoodsDetail(good.id);
            detail = startNext(PddGoodsDetailActivity.class);
        }
        View root = detail.getWindow().getDecorView();
        // Waiting on the title means every caller starts from a page that has loaded its good, not
        // from the initial empty layout.
        waitFor(() -> text(root, R.id.tvGoodsDetailTitle).contains(good.title));
        return root;
    }

    private View open(String p) {
        // Opens the platform's first fixture good.
        return open(p, goods().goods(p).get(0));
    }

    @Test
    public void taobaoDetailShowsTheGoodWithLikesPicturesAndRefresh() {
        GoodsApi.Good good = goods().goods("tbk").get(0);
        View root = open("tbk", good);
        assertEquals("¥79.00", text(root, R.id.tvGoodsVoucherPrice));
        assertEquals("领券¥20", text(root, R.id.tvGoodsDetailPurchaseImmediately));
        assertEquals("分享赚¥3.95", text(root, R.id.tvGoodsDetailShare));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivGoodsDetailRedEnvelopes).getVisibility());
        RecyclerView like = root.findViewById(R.id.rvGoodsDetailLike);
        RecyclerView pictures = root.findViewById(R.id.rvGoodsDetailImageList);
        // The liked goods and the detail pictures load separately from the good, so both counts
        // are awaited.
        waitFor(() -> like.getAdapter().getItemCount() == 3 && pictures.getAdapter().getItemCount() == 3);

        tap(root.findViewById(R.id.flGoodsDetailOpen));
        // Tapping the open control must reveal the detail picture list.
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlGoodsDetailImageList).getVisibility());

        SwipeRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        pull(refresh);
        // A pull reloads both the good and the likes, so each endpoint has now been called twice.
        waitFor(() -> calls("/tbk/item") == 2 && calls("/tbk/like") == 2 && !refresh.isRefreshing());
        // Still 3 after the second load: the refresh replaced the likes instead of appending them
        // to reach 6.
        assertEquals(3, like.getAdapter().getItemCount());

        tap(row(like, 0));
        assertEquals(TbGoodsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(root.findViewById(R.id.ivTbGoodsDetailPic));
        Intent viewer = nextStarted();
        assertEquals(PictureManagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets a list of picture URLs, and its first entry is the good's main picture
        // as GoodsApi.pic resolves it.
        assertEquals(GoodsApi.pic(good.pic()), ((List<?>) viewer.getSerializableExtra("picture_key")).get(0));

        tap(root.findViewById(R.id.tvGoodsDetailHome));
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home control returns to MainActivity with the home index selected.
        assertEquals(MainActivity.MAIN_INDEX_HOME, home.getIntExtra(MainActivity.MAIN_INDEX, 0));
    }

    @Test
    public void taobaoGoodWithAnEmptyCouponShowsItsPrice() {
        GoodsApi.Good good = goods().goods("tbk").get(3);
        // Replaces the item response with the good's own data, but with an empty coupon and both
        // flags set to 0.
        server().on("/tbk/item", call -> {
            Map<String, Object> product = goods().item(good);
            product.put("coupon", "");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("product", product);
            data.put("isCollect", 0);
            data.put("vip", 0);
            return data;
        });
        View root = open("tbk", good);
        // With the coupon empty, the page still shows a price.
        assertEquals("¥159.00", text(root, R.id.tvGoodsVoucherPrice));
    }

    @Test
    public void jdDetailShowsTheGoodWithLikesAndPictures() {
        View root = open("jtk", goods().goods("jtk").get(8));
        assertEquals("¥149.00", text(root, R.id.tvGoodsVoucherPrice));
        assertEquals("领券¥50", text(root, R.id.tvGoodsDetailPurchaseImmediately));
        RecyclerView like = root.findViewById(R.id.rvGoodsDetailLike);
        RecyclerView pictures = root.findViewById(R.id.rvGoodsDetailImageList);
        waitFor(() -> like.getAdapter().getItemCount() == 3 && pictures.getAdapter().getItemCount() == 3);
        tap(row(like, 0));
        assertEquals(JdGoodsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pddDetailBannerOpensTheViewerAtTheTappedPicture() {
        GoodsApi.Good good = goods().goods("ddk").get(4);
        View root = open("ddk", good);
        RecyclerView pictures = root.findViewById(R.id.rvGoodsDetailImageList);
        waitFor(() -> pictures.getAdapter().getItemCount() == 3);
        ViewPager pager = ((RollPagerView) root.findViewById(R.id.ivPddGoodsDetailPic)).getViewPager();
        // The counter is one-based: page index 1 of 2 pictures shows "2/2".
        pager.setCurrentItem(1);
        assertEquals("2/2", text(root, R.id.tvPddGoodsDetailNumber));
        // Pager child 1 is the second banner, so the viewer must open at index 1 and receive both
        // pictures.
        tap(pager.getChildAt(1).findViewById(R.id.ivBanner));
        Intent viewer = nextStarted();
        assertEquals(1, viewer.getIntExtra("current_position_key", -1));
        assertEquals(2, ((List<?>) viewer.getSerializableExtra("picture_key")).size());
    }

    @Test
    public void unknownGoodShowsNotFoundOnEveryPlatform() {
        // "404" is an id the server doesn't know on any platform.
        TbGoodsDetailActivity.toTbGoodsDetail("404", "");
        View tb = startNext(TbGoodsDetailActivity.class).getWindow().getDecorView();
        JdGoodsDetailActivity.toJdGoodsDetail("404");
        View jd = startNext(JdGoodsDetailActivity.class).getWindow().getDecorView();
        PddGoodsDetailActivity.toPddGoodsDetail("404");
        View pdd = startNext(PddGoodsDetailActivity.class).getWindow().getDecorView();
        for (View root : new View[]{tb, jd, pdd}) {
            // Each root is waited on in turn, because the three pages can finish loading at
            // different times.
            waitFor(() -> root.findViewById(R.id.mEmptyLayoutView).getVisibility() == View.VISIBLE);
            assertEquals("商品不存在或已下架", text(root, R.id.tvZgandNotDataContent));
        }
        // The ddk page also hides its bottom bar, so no buy action is offered for a missing good.
        assertEquals(View.GONE, pdd.findViewById(R.id.flPddDetailBottom).getVisibility());
    }

    @Test
    public void favouriteNeedsLoginThenAddsAndCancels() {
        GoodsApi.Good good = goods().goods("jtk").get(1);
        View root = open("jtk", good);
        tap(root.findViewById(R.id.tvGoodsDetailCollection));
        // Without a login, the tap goes to the login page instead of favouriting.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Users.User user = signIn();
        tap(root.findViewById(R.id.tvGoodsDetailCollection));
        waitFor(() -> "已收藏".equals(text(root, R.id.tvGoodsDetailCollection)));
        // The server now holds the favourite under the argument values this page sends.
        assertTrue(goods().isFavorite(user.id, "1", "2", good.id));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // A second tap cancels the favourite; both the label and the server's record revert.
        tap(root.findViewById(R.id.tvGoodsDetailCollection));
        waitFor(() -> "收藏".equals(text(root, R.id.tvGoodsDetailCollection)));
        assertFalse(goods().isFavorite(user.id, "1", "2", good.id));
    }

    @Test
    public void shareOpensTheShareDialogWithTheShareEarnAmountForVips() {
        // Sets VIP on the signed-in user before opening, so the page loads for a VIP.
        signIn().vip = 1;
        View root = open("tbk");
        tap(root.findViewById(R.id.flGoodsDetailShare));
        // The tbk page adds its share dialog under the tag "TbGoodsDetailActivity", while the jtk
        // page in the next test uses "GoodsDetailShareDialogFragment".
        waitFor(() -> detail.getFragmentManager().findFragmentByTag("TbGoodsDetailActivity") != null);
        DialogFragment share = (DialogFragment) detail.getFragmentManager().findFragmentByTag("TbGoodsDetailActivity");
        View dialog = share.getDialog().getWindow().getDecorView();
        assertEquals("分享赚¥3.95", text(dialog, R.id.tvTbGoodsDetailShareDeposit));
        assertEquals("20元券", text(dialog, R.id.tvTbGoodsDetailShareCoupon));
        tap(dialog.findViewById(R.id.ivTbGoodsDetailShareLink));
        // No messaging client is installed here, so sharing the link ends in this toast.
        waitFor(() -> "您还没有安装微信，请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void vipSharesTheLinkAndThePictureToWeChat() throws Exception {
        // Unlike the test above, the messaging client is installed and storage writing is granted,
        // so both share actions start an intent.
        installWeChat();
        Users.User user = signIn();
        user.vip = 1;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsApi.Good good = goods().goods("jtk").get(0);
        View root = open("jtk", good);
        tap(root.findViewById(R.id.flGoodsDetailShare));
        waitFor(() -> detail.getFragmentManager().findFragmentByTag("GoodsDetailShareDialogFragment") != null);
        DialogFragment share = (DialogFragment) detail.getFragmentManager().findFragmentByTag("GoodsDetailShareDialogFragment");
        View dialog = share.getDialog().getWindow().getDecorView();
        tap(dialog.findViewById(R.id.ivTbGoodsDetailShareLink));
        Intent[] sent = new Intent[1];
        // The share intent is started asynchronously, so the test polls for it and stores it in a
        // one-element array the lambda can assign.
        waitFor(() -> (sent[0] = nextStarted()) != null);
        // Rebuilds the SDK request from the intent's extras to inspect what the page sent.
        SendMessageToWX.Req link = new SendMessageToWX.Req(sent[0].getExtras());
        assertEquals(WxShareUtils.WX_FIG, link.scene);
        // The shared link must end with the platform key, the good's id and the sharer's user id
        // as query parameters.
        assertTrue(((WXWebpageObject) link.message.mediaObject).webpageUrl.endsWith("p=jtk&id=" + good.id + "&u=" + user.id));
        // The description must end with the good's ownFee.
        assertEquals("价格:99.0元;优惠券:20元;可省:" + good.ownFee + "元", link.message.description);

        tap(dialog.findViewById(R.id.ivTbGoodsDetailShareWx));
        // The second button shares a picture object instead of a web page.
        SendMessageToWX.Req picture = new SendMessageToWX.Req(nextStarted().getExtras());
        assertTrue(picture.message.mediaObject instanceof WXImageObject);
    }

    @Test
    public void shareSendsOthersToTheVipPage() {
        signIn();
        View root = open("ddk");
        tap(root.findViewById(R.id.ivGoodsDetailShare));
        // A non-VIP share opens the partner page and requests no QR code.
        assertEquals(PartnerActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, calls("/ddk/qrcode"));
    }

    @Test
    public void buyOpensTaobaoAfterTheTaobaoLogin() {
        signIn();
        GoodsApi.Good good = goods().goods("tbk").get(2);
        View root = open("tbk", good);
        tap(root.findViewById(R.id.flGoodsDetailPurchaseImmediately));
        // Until the SDK login succeeds, the buy tap starts nothing.
        assertNull(nextStarted());

        // Gives the next SDK login this session, so the following tap gets past the login.
        AlibcLogin.nextLogin = new Session();
        tap(root.findViewById(R.id.flGoodsDetailPurchaseImmediately));
        Intent[] web = new Intent[1];
        waitFor(() -> (web[0] = nextStarted()) != null);
        assertEquals(WebH5Activity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("https://item.taobao.com/item.htm?id=" + good.id, web[0].getStringExtra(WebH5Activity.WEB_H5_URL_KEY));
        // Logs out with empty callbacks, so the login set through the static AlibcLogin doesn't
        // stay in effect for later tests.
        AlibcLogin.getInstance().logout(null, new LogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Test
    public void buyOpensJdAsAWebPage() {
        signIn();
        GoodsApi.Good good = goods().goods("jtk").get(3);
        View root = open("jtk", good);
        tap(root.findViewById(R.id.flGoodsDetailPurchaseImmediately));
        Intent[] web = new Intent[1];
        waitFor(() -> (web[0] = nextStarted()) != null);
        // The jtk buy opens the item web page built from the good's id.
        assertEquals("https://item.jd.com/" + good.id + ".html", web[0].getStringExtra(WebH5Activity.WEB_H5_URL_KEY));
    }

    @Test
    public void buyOpensPinduoduoInItsAppWhenInstalledElseAsAWebPage() {
        signIn();
        GoodsApi.Good good = goods().goods("ddk").get(5);
        View root = open("ddk", good);
        tap(root.findViewById(R.id.flGoodsDetailPurchaseImmediately));
        // Without the app installed, buying opens the mobile web page for the good.
        assertEquals("https://mobile.yangkeduo.com/goods.html?goods_id=" + good.id,
                nextStarted().getStringExtra(WebH5Activity.WEB_H5_URL_KEY));

        PackageInfo pdd = new PackageInfo();
        pdd.packageName = "com.xunmeng.pinduoduo";
        // Registers a package under the app's name, so the page now finds the app installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pdd);
        tap(root.findViewById(R.id.flGoodsDetailPurchaseImmediately));
        Intent[] app = new Intent[1];
        // The app intent is read from the page's shadow: an ACTION_VIEW whose data ends with the
        // good's id.
        waitFor(() -> (app[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, app[0].getAction());
        assertTrue(app[0].getDataString().endsWith("goods_id=" + good.id));
    }

    @Test
    public void buyStaysOnThePageWhenNoAppOpensPinduoduosLink() {
        signIn();
        View root = open("ddk", goods().goods("ddk").get(5));
        PackageInfo pdd = new PackageInfo();
        pdd.packageName = "com.xunmeng.pinduoduo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pdd);
        // checkActivities(true) makes Robolectric refuse an intent that no registered activity
        // resolves, so the app link now fails to start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(root.findViewById(R.id.flGoodsDetailPurchaseImmediately));
        DialogFragment wait = (DialogFragment) detail.getFragmentManager().findFragmentByTag("DetailProgressDialog");
        ProgressBar bar = wait.getDialog().findViewById(R.id.mProgressBar);
        // After the failed start, the progress dialog must still run to its maximum and the page
        // must stay open.
        waitFor(() -> bar.getProgress() == bar.getMax());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void viewerSavesThePictureShownOnceWritingIsAllowed() {
        GoodsApi.Good good = goods().goods("ddk").get(4);
        View root = open("ddk", good);
        tap(((RollPagerView) root.findViewById(R.id.ivPddGoodsDetailPic)).getViewPager().getChildAt(0).findViewById(R.id.ivBanner));
        PictureManagerActivity viewer = startNext(PictureManagerActivity.class);
        assertEquals("1/2", text(viewer.getWindow().getDecorView(), R.id.tvPictureCurrentPosition));
        // Before the write permission is granted, saving shows no toast.
        tap(viewer.findViewById(R.id.tvPictureSave));
        assertNull(ShadowToast.getTextOfLatestToast());

        ((ViewPager) viewer.findViewById(R.id.vpPicture)).setCurrentItem(1);
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tvPictureCurrentPosition));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        endCalls();
        // This is the second picture's path on the test server; comparing its call count before
        // and after the save shows that saving fetched it once more.
        String second = "/pic/ddk_" + good.id + "_d1.png";
        int fetched = calls(second);
        tap(viewer.findViewById(R.id.tvPictureSave));
        // Saving finishes asynchronously, and the toast appears when it ends.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(fetched + 1, calls(second));
    }

    @Test
    public void redEnvelopeOpensTheUsersWaitingEnvelopeAfterLogin() {
        View root = open("tbk");
        tap(root.findViewById(R.id.ivGoodsDetailRedEnvelopes));
        // The envelope also needs a login first.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn();
        tap(root.findViewById(R.id.ivGoodsDetailRedEnvelopes));
        // After login, the tap shows the envelope dialog, which the test finds by its fragment
        // tag.
        waitFor(() -> detail.getFragmentManager().findFragmentByTag("RedEnvelopesDialogFragment") != null);
    }
}

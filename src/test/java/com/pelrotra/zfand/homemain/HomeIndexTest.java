/*
 * Checks what the home tab shows and where its taps lead. HomeApi fields on the test server switch
 * review mode on or offer a release, and signing in brings the red envelope. Rows are addressed by
 * position in the home list. Positions below 5 are headers: 1 holds the brand halls, 2 the albums,
 * 3 JD and 4 PDD. The feed's goods start at 5. Every tap is checked through the next intent the
 * app started.
 */
package com.pelrotra.zfand.homemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jude.rollviewpager.RollPagerView;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.brand.activity.ShkGoodsDetailActivity;
import com.pelrotra.zfand.ui.brand.activity.ShkHallActivity;
import com.pelrotra.zfand.ui.home.activity.JdChannelActivity;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PddChannelActivity;
import com.pelrotra.zfand.ui.home.activity.SearchActivity;
import com.pelrotra.zfand.ui.home.activity.TbChannelActivity;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.adapter.RollPagerViewAdapter;
import com.pelrotra.zfand.ui.home.fragment.AppUpdateDialogFragment;
import com.pelrotra.zfand.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shop.HomeApi;
import shop.Users;

/**
 * The home tab: what the server's index fills in, the taps that lead on, review mode, the update
 * offer.
 */
public class HomeIndexTest extends HomeTestCase {

    /**
     * nextStarted gives null when nothing was started, so this fails with a null pointer in that
     * case.
     */
    private String started() {
        return nextStarted().getComponent().getClassName();
    }

    private static View currentPage(ViewPager pager) {
        // A fresh measure and layout at the pager's own size puts its pages where setCurrentItem
        // left them. The page in view is the child whose left edge equals the scroll offset.
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }

    private HomeApi homeApi() {
        return server().api(HomeApi.class);
    }

    /** The app's start: launched with no extras, the home tab fills from the server. */
    @Test
    public void launcherStartFillsHome() {
        View home = home();
        assertEquals("搜索商品名或粘贴标题", ((TextView) home.findViewById(R.id.tvHomeSearch)).getHint().toString());
        // The real count is checked, and it equals the two banners served.
        assertEquals(2, ((RollPagerViewAdapter) ((RollPagerView) home.findViewById(R.id.rpvHomeBanners)).getViewPager().getAdapter()).getRealCount());
        RecyclerView icons = home.findViewById(R.id.rcHomeNavigation);
        assertEquals("京东", ((TextView) icons.getChildAt(1).findViewById(R.id.tvHomeIconTitle)).getText().toString());
        ViewFlipper news = home.findViewById(R.id.umvHomeNews);
        assertEquals("领券再下单，一单省一半", ((TextView) news.getChildAt(0).findViewById(R.id.tvUpMarqueeTitle1)).getText().toString());
        RecyclerView halls = row(home, 1).findViewById(R.id.rvHomeShk);
        assertEquals(2, halls.getAdapter().getItemCount());
        assertEquals("夏日服饰馆", ((TextView) halls.getChildAt(0).findViewById(R.id.tvShkShopTitle)).getText().toString());
        RecyclerView albums = row(home, 2).findViewById(R.id.rcHomeTbk);
        assertEquals(2, albums.getAdapter().getItemCount());
        // 11 goods and the "see more" tile
        assertEquals(12, ((RecyclerView) albums.getChildAt(0).findViewById(R.id.rvAlbumChildList)).getAdapter().getItemCount());
        // 4 goods of each platform and 4 of the brand street
        RecyclerView list = home.findViewById(R.id.rvHomeIndex);
        // The count is 5 headers + 16 goods. With four goods per platform, positions 5 to 16 hold
        // the three platforms' goods, and the brand street's goods begin at 5 + 12 = 17.
        assertEquals(5 + 16, list.getAdapter().getItemCount());
        assertTrue(((TextView) row(home, 5).findViewById(R.id.tvTbDetailLikeTitle)).getText().toString().contains("法式碎花连衣裙"));
        assertTrue(((TextView) row(home, 5 + 12).findViewById(R.id.tvTbDetailLikeTitle)).getText().toString().contains("纯棉短袖T恤"));
        // No user is signed in, so the red envelope index is not asked for.
        assertEquals(0, calls("/hongbao/index"));
    }

    @Test
    public void tapsOpenRoutesAndPages() {
        View home = home();
        ViewPager banners = ((RollPagerView) home.findViewById(R.id.rpvHomeBanners)).getViewPager();
        // The click goes through the page actually in view, since the pager also keeps
        // neighbouring pages as children.
        currentPage(banners).findViewById(R.id.ivBanner).performClick();
        assertEquals(TbChannelActivity.class.getName(), started());
        // Passing false jumps without animation, so the next page is in place at once.
        banners.setCurrentItem(banners.getCurrentItem() + 1, false);
        currentPage(banners).findViewById(R.id.ivBanner).performClick();
        Intent web = nextStarted();
        assertEquals(WebH5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/guide.html", web.getStringExtra(WebH5Activity.WEB_H5_URL_KEY));

        RecyclerView icons = home.findViewById(R.id.rcHomeNavigation);
        icons.getChildAt(2).performClick();
        assertEquals(PddChannelActivity.class.getName(), started());
        ((ViewFlipper) home.findViewById(R.id.umvHomeNews)).getChildAt(0).findViewById(R.id.rlUpMarquee1).performClick();
        assertEquals(TbChannelActivity.class.getName(), started());
        ((RecyclerView) row(home, 1).findViewById(R.id.rvHomeShk)).getChildAt(1).findViewById(R.id.rlShkShop).performClick();
        assertEquals(ShkHallActivity.class.getName(), started());
        // Row 3 is the JD block: its more link opens the channel, and its first album good opens
        // the detail with that good's id.
        View jd = row(home, 3);
        jd.findViewById(R.id.tvHomeJdMore).performClick();
        assertEquals(JdChannelActivity.class.getName(), started());
        ((RecyclerView) jd.findViewById(R.id.rvAlbumChildList)).getChildAt(0).findViewById(R.id.llAlbumChildGoods).performClick();
        Intent good = nextStarted();
        assertEquals(JdGoodsDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("100201", good.getStringExtra("id"));

        row(home, 5).findViewById(R.id.rlTbDetailLike).performClick();
        good = nextStarted();
        assertEquals(TbGoodsDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("5610001", good.getStringExtra("id"));
        // Position 17 is the first brand-street good, which opens the brand shop's detail rather
        // than a platform's.
        row(home, 5 + 12).findViewById(R.id.rlTbDetailLike).performClick();
        good = nextStarted();
        assertEquals(ShkGoodsDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("1001", good.getStringExtra("id"));

        tap(home.findViewById(R.id.flHomeSearch));
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search page gets tbk as its platform outside review mode.
        assertEquals("tbk", search.getStringExtra("search_goods_type"));
    }

    @Test
    public void reviewModeHidesAlbumsAndSearchesBrand() {
        // Setting the server's reviewing field puts the home page into review mode.
        homeApi().reviewing = "1.0.0";
        View home = home();
        assertEquals(View.GONE, row(home, 2).findViewById(R.id.flHomeTb).getVisibility());
        assertEquals(View.GONE, row(home, 4).findViewById(R.id.flHomePdd).getVisibility());
        // the feed holds the brand street's goods only
        assertEquals(5 + 4, ((RecyclerView) home.findViewById(R.id.rvHomeIndex)).getAdapter().getItemCount());
        ((ViewFlipper) home.findViewById(R.id.umvHomeNews)).getChildAt(0).findViewById(R.id.rlUpMarquee1).performClick();
        // In review mode the news ticker's tap starts nothing, and search targets the brand shop.
        assertNull(nextStarted());
        tap(home.findViewById(R.id.flHomeSearch));
        assertEquals("shk", nextStarted().getStringExtra("search_goods_type"));
    }

    private DialogFragment updateDialog() {
        // The dialog is found by its tag in the framework fragment manager; this returns null once
        // the dialog is dismissed.
        return (DialogFragment) main.getFragmentManager().findFragmentByTag("AppUpdateDialogFragment");
    }

    @Test
    public void updateOfferedUntilClosedForADay() {
        // With true as the third argument, the release shows no close icon, and its update button
        // opens the store page for this package.
        homeApi().latest = new HomeApi.Release("1.1.0", "修复已知问题", true);
        home();
        View dialog = updateDialog().getDialog().getWindow().getDecorView();
        assertEquals("v1.1.0", ((TextView) dialog.findViewById(R.id.tvAppUpdateVersionCode)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tvAppUpdateText)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.ivAppUpdateClose).getVisibility());
        tap(dialog.findViewById(R.id.tvAppUpdate));
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());

        // With false the close icon shows, and closing it keeps the offer away on the next home
        // start.
        homeApi().latest = new HomeApi.Release("1.1.0", "修复已知问题", false);
        home();
        dialog = updateDialog().getDialog().getWindow().getDecorView();
        tap(dialog.findViewById(R.id.ivAppUpdateClose));
        waitFor(() -> updateDialog() == null);
        home();
        assertNull(updateDialog());
        // a day after the close it is offered again
        long closed = Long.parseLong(SPUtils.getInstance(main).getString(AppUpdateDialogFragment.TIME_KEY, ""));
        SPUtils.getInstance(main).putString(AppUpdateDialogFragment.TIME_KEY, String.valueOf(closed - 24 * 60 * 60 * 1000L));
        home();
        assertTrue(updateDialog().isAdded());
    }

    @Test
    public void newUserReceivesRedEnvelope() {
        // Once signed in, home asks /hongbao/index, and a new user's envelope dialog appears.
        Users.User user = signIn();
        home();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("RedEnvelopesDialogFragment") != null);
        DialogFragment envelope = (DialogFragment) main.getFragmentManager().findFragmentByTag("RedEnvelopesDialogFragment");
        View dialog = envelope.getDialog().getWindow().getDecorView();
        assertEquals("新人红包", ((TextView) dialog.findViewById(R.id.tvRedEnvelopesText)).getText().toString());
        tap(dialog.findViewById(R.id.ivRedEnvelopesBtn));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("领取成功"));
        assertTrue(user.balance > 0);
        // After 1.2 s of main-looper time the envelope is gone. The index is then asked a second
        // time, and no dialog comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertFalse(envelope.isAdded());
        waitFor(() -> calls("/hongbao/index") == 2);
        assertNull(main.getFragmentManager().findFragmentByTag("RedEnvelopesDialogFragment"));
    }
}

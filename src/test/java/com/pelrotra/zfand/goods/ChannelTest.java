/*
 * Robolectric tests of the three channel pages, for tbk, ddk and jtk. Each page is opened through
 * its static toXxChannel starter and then taken from the next started intent. The tests cover the
 * album strip, the category tabs and each tab's hot-goods list, which pages, sorts and opens
 * detail pages. They check this against the seeded goods of GoodsTestCase. Single server routes
 * are replaced with server().on to test a failed first load, a bare album after refresh and blank
 * sales figures. Most checks count adapter items or recorded calls to a route with given
 * parameters.
 */
package com.pelrotra.zfand.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.home.activity.JdChannelActivity;
import com.pelrotra.zfand.ui.home.activity.PddAlbumDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PddChannelActivity;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.SearchActivity;
import com.pelrotra.zfand.ui.home.activity.TbChannelActivity;
import com.pelrotra.zfand.ui.home.activity.TbkAlbumDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import shop.ShopServer;

import shop.GoodsApi;

public class ChannelTest extends GoodsTestCase {

    /** The hot list of the channel's first category tab, once it has loaded. */
    private RecyclerView hotList(FragmentActivity channel, int listId) {
        // A one-slot array lets the polling lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // The slot is cleared on each poll so only a list found in this pass is returned. The
            // first fragment whose view holds listId wins.
            list[0] = null;
            for (Fragment page : channel.getSupportFragmentManager().getFragments()) {
                if (page.getView() != null && list[0] == null) {
                    list[0] = page.getView().findViewById(listId);
                }
            }
            // A list counts as loaded only once its adapter has items.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    private static String title(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void taobaoChannelShowsAlbumsAndCategoryTabsWithSortedHotGoods() {
        // The starter only asks for the page, and startNext yields the activity of the intent it
        // started.
        TbChannelActivity.toTbChannel();
        TbChannelActivity channel = startNext(TbChannelActivity.class);
        RecyclerView albums = channel.findViewById(R.id.rvChannelAlbum);
        waitFor(() -> albums.getAdapter().getItemCount() == 2);
        XTabLayout tabs = channel.findViewById(R.id.xtabChannel);
        // The tab count is read from the XTabLayout's first child, a TabLayout. There are four
        // tabs, and tab 1 is titled 女装.
        assertEquals(4, ((TabLayout) tabs.getChildAt(0)).getTabCount());
        assertEquals("女装", tabs.getTabAt(1).getText());

        RecyclerView hot = hotList(channel, R.id.rvHotList);
        // the list's rows: the goods and the load-more footer
        waitFor(() -> hot.getAdapter().getItemCount() == 11);
        // Scrolling to the end loads the second page: 13 rows are 12 goods plus the footer.
        scrollToEnd(hot);
        waitFor(() -> hot.getAdapter().getItemCount() == 13);
        later(1000);

        tap(channel.findViewById(R.id.rbHotGoodsPrice));
        // The price sort drops back to one page, 10 goods plus footer. It must be asked for with
        // sort=4 exactly once.
        waitFor(() -> hot.getAdapter().getItemCount() == 11 && calls("/tbk/hot", "sort=4") == 1);
        layOut(hot);
        // The twelfth seeded tbk good, index 11, is expected to lead the price sort. Tapping the
        // first row must open it by id.
        GoodsApi.Good cheapest = goods().goods("tbk").get(11);
        assertTrue(title(row(hot, 0), R.id.tvItemWelfareBurstingTitle).contains(cheapest.title));
        tap(row(hot, 0));
        assertEquals(cheapest.id, nextStarted().getStringExtra("id"));

        tap(row(albums, 0).findViewById(R.id.ivAlbumImage));
        assertEquals(TbkAlbumDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(channel.findViewById(R.id.ivTitleRightImage));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        // This taps the second tab's view: the inner TabLayout's child 0 is the tab strip, and the
        // strip's child 1 is tab 1.
        tap(((ViewGroup) ((TabLayout) tabs.getChildAt(0)).getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) channel.findViewById(R.id.nvpChannel)).getCurrentItem());
        // Pager pages carry the tag android:switcher:<pager id>:<position> that
        // FragmentPagerAdapter gives them, so position 1 is the 女装 tab.
        RecyclerView women = channel.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.nvpChannel + ":1")
                .getView().findViewById(R.id.rvHotList);
        // Opening tab 1 must load its hot list once, with cat=1.
        waitFor(() -> calls("/tbk/hot", "cat=1") == 1 && women.getAdapter().getItemCount() == 5);
        assertTrue(title(row(women, 0), R.id.tvItemWelfareBurstingTitle).contains(goods().goods("tbk").get(0).title));
    }

    @Test
    public void pddChannelAlbumKeepsEveryProductBeforeSeeMoreAndSortsHotGoodsBySales() {
        PddChannelActivity.toPddChannel();
        PddChannelActivity channel = startNext(PddChannelActivity.class);
        RecyclerView albums = channel.findViewById(R.id.rvChannelAlbum);
        waitFor(() -> albums.getAdapter().getItemCount() == 2);
        GoodsApi.Album album = goods().albums("ddk").get(0);
        RecyclerView tiles = row(albums, 0).findViewById(R.id.rvAlbumChildList);
        // An album with n goods shows n + 1 tiles: every good, then one see-more tile at index n.
        assertEquals(album.goods.size() + 1, tiles.getAdapter().getItemCount());
        View last = row(tiles, album.goods.size() - 1);
        // The last good's tile, index n - 1, must still show as a good, with its price in two
        // decimals, for example ¥12.50.
        assertEquals(View.VISIBLE, last.findViewById(R.id.llAlbumChildGoods).getVisibility());
        assertEquals(String.format("¥%.2f", album.goods.get(album.goods.size() - 1).price), title(last, R.id.tvAlbumChildPrice));
        // Rebinding the album row must not drop any tile, so the count is still n + 1 afterwards.
        albums.getAdapter().notifyDataSetChanged();
        tiles = row(albums, 0).findViewById(R.id.rvAlbumChildList);
        assertEquals(album.goods.size() + 1, tiles.getAdapter().getItemCount());

        tap(row(tiles, album.goods.size() - 1).findViewById(R.id.llAlbumChildGoods));
        assertEquals(album.goods.get(album.goods.size() - 1).id, nextStarted().getStringExtra("id"));
        // Tile n is the see-more tile, and it opens the album's detail page.
        tap(row(tiles, album.goods.size()).findViewById(R.id.llAlbumChildSeeMore));
        PddAlbumDetailActivity detail = startNext(PddAlbumDetailActivity.class);
        RecyclerView grid = detail.findViewById(R.id.xrvDataLayout);
        // the grid's rows: the header, the first page of goods and the load-more footer
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertEquals(album.title, title(detail.getWindow().getDecorView(), R.id.tvTitleCenterTitle));
        // Row 0 is the header, so row 10 holds the tenth good, index 9.
        assertTrue(title(row(grid, 10), R.id.tvTbDetailLikeTitle).contains(album.goods.get(9).title));

        RecyclerView hot = hotList(channel, R.id.rvPddHotList);
        // Sorting by sales sends sort=6. Its first row must be 红枣枸杞茶, and it opens the ddk goods
        // detail page.
        tap(channel.findViewById(R.id.rbPddHotGoodsSalesVolume));
        waitFor(() -> calls("/ddk/hot", "sort=6") == 1 && hot.getAdapter().getItemCount() == 11);
        assertTrue(title(row(hot, 0), R.id.tvItemWelfareBurstingTitle).contains("红枣枸杞茶"));
        tap(row(hot, 0));
        assertEquals(PddGoodsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void channelTabsComeWithTheFirstRefreshThatLoads() {
        // The index route fails with a 500 first, so the page opens with no tabs after a single
        // call.
        server().on("/jtk/index", call -> {
            throw new ShopServer.Fail(500, "服务繁忙");
        });
        JdChannelActivity.toJdChannel();
        JdChannelActivity channel = startNext(JdChannelActivity.class);
        SwipeRefreshLayout refresh = channel.findViewById(R.id.refreshLayout);
        waitFor(() -> calls("/jtk/index") == 1);
        XTabLayout tabs = channel.findViewById(R.id.xtabChannel);
        assertEquals(0, ((TabLayout) tabs.getChildAt(0)).getTabCount());

        // After the goods routes are registered again, the pull-to-refresh must bring the four
        // tabs. It must also bring a first hot page of 10 goods plus footer.
        goods().register(server());
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing() && ((TabLayout) tabs.getChildAt(0)).getTabCount() == 4);
        RecyclerView hot = hotList(channel, R.id.rvJdHotList);
        waitFor(() -> hot.getAdapter().getItemCount() == 11);
    }

    @Test
    public void refreshedAlbumWithoutPictureOrGoodsKeepsNoneOfTheAlbumShownBefore() {
        JdChannelActivity.toJdChannel();
        JdChannelActivity channel = startNext(JdChannelActivity.class);
        RecyclerView albums = channel.findViewById(R.id.rvChannelAlbum);
        waitFor(() -> albums.getAdapter().getItemCount() == 2);
        RecyclerView tiles = row(albums, 0).findViewById(R.id.rvAlbumChildList);
        assertEquals(goods().albums("jtk").get(0).goods.size() + 1, tiles.getAdapter().getItemCount());

        // The second jtk album's data, with an empty picture and no products, becomes the only
        // album that the next index call returns.
        Map<String, Object> bare = goods().albumData(goods().albums("jtk").get(1));
        bare.put("pic", "");
        bare.put("products", new ArrayList<>());
        server().on("/jtk/index", call -> Collections.singletonMap("albums", Collections.singletonList(bare)));
        SwipeRefreshLayout refresh = channel.findViewById(R.id.refreshLayout);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing() && albums.getAdapter().getItemCount() == 1);
        tiles = row(albums, 0).findViewById(R.id.rvAlbumChildList);
        layOut(tiles);
        // No tile from the album shown before may remain. Tapping the bare album's image must
        // start nothing.
        assertEquals(0, tiles.getChildCount());
        tap(row(albums, 0).findViewById(R.id.ivAlbumImage));
        assertNull(nextStarted());
    }

    @Test
    public void hotGoodsWithoutASalesFigureShowOnlyTheLabel() {
        // The ddk item carries its sales under soldQuantity and the jtk item under biz30day. Each
        // is blanked, and each platform's hot route returns only that one item.
        for (String p : new String[]{"ddk", "jtk"}) {
            Map<String, Object> item = goods().item(goods().goods(p).get(0));
            item.put("ddk".equals(p) ? "soldQuantity" : "biz30day", "");
            // item is declared inside the loop, so each route's lambda keeps its own platform's
            // item.
            server().on("/" + p + "/hot", call -> Collections.singletonList(item));
        }
        PddChannelActivity.toPddChannel();
        RecyclerView pdd = hotList(startNext(PddChannelActivity.class), R.id.rvPddHotList);
        // The list has two rows, the one good and the footer. The sales label must show 月销 with no
        // figure after it.
        waitFor(() -> pdd.getAdapter().getItemCount() == 2);
        assertEquals("月销", title(row(pdd, 0), R.id.tvItemWelfareBurstingBiz30day));
        JdChannelActivity.toJdChannel();
        RecyclerView jd = hotList(startNext(JdChannelActivity.class), R.id.rvJdHotList);
        waitFor(() -> jd.getAdapter().getItemCount() == 2);
        assertEquals("月销", title(row(jd, 0), R.id.tvItemWelfareBurstingBiz30day));
    }
}

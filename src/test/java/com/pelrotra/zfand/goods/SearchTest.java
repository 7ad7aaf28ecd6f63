/*
 * Robolectric tests of the search page, opened as the home search box opens it for a platform code
 * once its hot-word chips have loaded. Helpers type a query and send Enter, and wait for the
 * results list to reach a count of goods plus its load-more footer. Tests check which /search
 * calls were recorded with which parameters, and how paging, sorting, history chips, platform
 * switching and route links change the page. One test wraps the route's handler and holds its
 * second page on a latch, to check a sort tapped while that page is loading.
 */
package com.pelrotra.zfand.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.brand.activity.ShkGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.SearchActivity;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import shop.GoodsApi;
import shop.ShopServer;

public class SearchTest extends GoodsTestCase {

    /** The search page as the home search box opens it. */
    private SearchActivity open(String p) {
        SearchActivity.toHomeSearch("", p);
        SearchActivity search = startNext(SearchActivity.class);
        ViewGroup hot = search.findViewById(R.id.flSearchHot);
        // The page counts as ready once hot-word chips exist.
        waitFor(() -> hot.getChildCount() > 0);
        return search;
    }

    /** The user types the words and presses Enter. */
    private void type(SearchActivity search, String words) {
        EditText box = search.findViewById(R.id.etSearchContent);
        box.setText(words);
        // Only the key-down of Enter is sent, and the tests rely on that alone to start the
        // search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The results list, once it shows this many goods (and its load-more footer). */
    private RecyclerView results(SearchActivity search, int goods) {
        later(100);
        RecyclerView list = search.findViewById(R.id.xrvDataLayout);
        // goods + 1 counts the footer, so results(search, 0) waits for the footer alone.
        waitFor(() -> list.getAdapter().getItemCount() == goods + 1);
        return list;
    }

    private static String chip(ViewGroup chips, int index) {
        return ((TextView) chips.getChildAt(index)).getText().toString();
    }

    @Test
    public void keywordSearchShowsResultsSortsThemAndKeepsTheWord() {
        SearchActivity search = open("tbk");
        ViewGroup hot = search.findViewById(R.id.flSearchHot);
        assertEquals("连衣裙", chip(hot, 0));
        // A query of only spaces must send no search.
        type(search, "  ");
        later(100);
        assertEquals(0, calls("/search"));

        // Eight more goods with 机 in their titles push the matches past one page. The first page
        // shows 10, and after the scroll 12 rows are 11 goods plus the footer.
        for (int i = 0; i < 8; i++) {
            goods().goods("tbk").add(new GoodsApi.Good("tbk", "990" + i, "收音机" + i, "3", 300, 0, 0, 0));
        }
        type(search, "机");
        RecyclerView list = results(search, 10);
        scrollToEnd(list);
        waitFor(() -> calls("/search", "query=机", "page=2") == 1 && list.getAdapter().getItemCount() == 12);
        later(1000);
        assertEquals(View.VISIBLE, search.findViewById(R.id.llSearchResult).getVisibility());
        // The word just searched becomes the first history chip.
        assertEquals("机", chip(search.findViewById(R.id.rvSearchHistoryList), 0));

        tap(search.findViewById(R.id.rbSearchPrice));
        later(100);
        // Price sort sends sort=4. Its first row is expected to be 手机支架, and that row opens the
        // tbk goods detail page.
        waitFor(() -> calls("/search", "sort=4", "query=机") == 1);
        waitFor(() -> ((TextView) row(list, 0).findViewById(R.id.tvItemWelfareBurstingTitle)).getText().toString().contains("手机支架"));
        tap(row(list, 0).findViewById(R.id.rlWelfareBursting));
        assertEquals(TbGoodsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Tapping the first hot chip searches that word, which has one result.
        tap(hot.getChildAt(0));
        results(search, 1);
    }

    @Test
    public void sortTappedWhileTheNextPageLoadsShowsTheNewSort() throws Exception {
        for (int i = 0; i < 8; i++) {
            goods().goods("tbk").add(new GoodsApi.Good("tbk", "990" + i, "收音机" + i, "3", 300, 0, 0, 0));
        }
        SearchActivity search = open("tbk");
        type(search, "机");
        RecyclerView list = results(search, 10);
        // the second page answers only once the new sort has been asked for
        Field handlers = ShopServer.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        @SuppressWarnings("unchecked")
        ShopServer.Handler answer = ((Map<String, ShopServer.Handler>) handlers.get(server())).get("/search");
        CountDownLatch held = new CountDownLatch(1);
        // Only page 2 waits on the latch, for at most 10 seconds. Every other page is answered at
        // once by the original handler.
        server().on("/search", call -> {
            try {
                if ("2".equals(call.param("page"))) {
                    held.await(10, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                throw sneaky(e);
            }
            return answer.handle(call);
        });
        scrollToEnd(list);
        waitFor(() -> calls("/search", "query=机", "page=2") == 1);
        // The sort is tapped while page 2 is still held, and the latch is released only after the
        // sorted request has been recorded.
        tap(search.findViewById(R.id.rbSearchPrice));
        later(100);
        waitFor(() -> calls("/search", "sort=4", "query=机") == 1);
        held.countDown();
        endCalls();
        // Once the late page 2 has answered, the list must hold only the sorted first page: 10
        // goods plus footer, led by 手机支架.
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tvItemWelfareBurstingTitle)).getText().toString().contains("手机支架"));
    }

    @Test
    public void historyChipsSearchAgainAndClearAway() {
        SearchActivity search = open("ddk");
        type(search, "坚果");
        results(search, 1);
        // Finishing the page and opening a new one checks that the history outlives the page.
        search.finish();

        search = open("ddk");
        ViewGroup history = search.findViewById(R.id.rvSearchHistoryList);
        assertEquals("坚果", chip(history, 0));
        tap(history.getChildAt(0));
        results(search, 1);
        // There are two calls, the typed search and the chip tap, both on ddk.
        assertEquals(2, calls("/search", "query=坚果", "p=ddk"));

        // A touch-down on the search box must bring back the hot-word and history panel.
        search.findViewById(R.id.etSearchContent).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        later(10);
        assertEquals(View.VISIBLE, search.findViewById(R.id.llSearchHotHistory).getVisibility());
        // Clearing hides the clear-history row, and a page opened afterwards shows no history
        // chips.
        tap(search.findViewById(R.id.tvSearchClearHistory));
        assertEquals(View.GONE, search.findViewById(R.id.llSearchClearHistoryLayout).getVisibility());
        search = open("ddk");
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.rvSearchHistoryList)).getChildCount());
    }

    @Test
    public void switchingPlatformReloadsHotWordsAndSearchesThereUpToTheBrandShop() {
        SearchActivity search = open("tbk");
        type(search, "耳机");
        results(search, 1);

        ((EditText) search.findViewById(R.id.etSearchContent)).setText("机");
        tap(search.findViewById(R.id.ivSearchSelect));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.rbSearchJd));
        RecyclerView list = results(search, 3);
        // The jtk search returns three goods, and the hot words reload for jtk, with 键盘 as chip 1.
        assertEquals(1, calls("/search", "p=jtk", "query=机"));
        ViewGroup hot = search.findViewById(R.id.flSearchHot);
        waitFor(() -> "键盘".equals(chip(hot, 1)));
        tap(row(list, 0).findViewById(R.id.rlWelfareBursting));
        assertEquals(JdGoodsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        ((EditText) search.findViewById(R.id.etSearchContent)).setText("T恤");
        tap(search.findViewById(R.id.ivSearchSelect));
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The self platform hides the platform selector and searches with p=shk. Its single T恤
        // result opens the shk goods detail page.
        tap(menu.getContentView().findViewById(R.id.rbSearchSelf));
        assertEquals(View.GONE, search.findViewById(R.id.flSearchSelect).getVisibility());
        later(100);
        waitFor(() -> calls("/search", "p=shk", "query=T恤") == 1);
        waitFor(() -> ((TextView) row(list, 0).findViewById(R.id.tvItemWelfareBurstingTitle)).getText().toString().equals("纯棉短袖T恤"));
        assertEquals(2, list.getAdapter().getItemCount());
        tap(row(list, 0).findViewById(R.id.rlWelfareBursting));
        Intent shk = nextStarted();
        assertEquals(ShkGoodsDetailActivity.class.getName(), shk.getComponent().getClassName());
    }

    @Test
    public void keywordInASearchLinkShowsItsResults() {
        SearchActivity home = open("tbk");
        home.toRouteActivity("zfand://app/search?key=咖啡");
        SearchActivity search = startNext(SearchActivity.class);
        results(search, 1);
        assertEquals("咖啡", ((EditText) search.findViewById(R.id.etSearchContent)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.llSearchResult).getVisibility());
        assertTrue(calls("/search", "query=咖啡", "p=tbk") == 1);
    }

    @Test
    public void searchWithoutMatchesShowsTheEmptyState() {
        SearchActivity search = open("jtk");
        type(search, "不存在的商品");
        // With no matches the list still holds its footer, and the empty view shows the
        // network-empty text.
        results(search, 0);
        View empty = search.findViewById(R.id.mEmptyLayoutView);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.module_network_data_empty), ((TextView) empty.findViewById(R.id.tvZgandNotDataContent)).getText().toString());
    }

    @Test
    public void pddResultWithoutASoldCountShowsOnlyTheLabel() {
        Map<String, Object> good = goods().item(goods().goods("ddk").get(0));
        // An empty soldQuantity must leave only the 月销 label.
        good.put("soldQuantity", "");
        server().on("/search", call -> Collections.singletonList(good));
        SearchActivity search = open("ddk");
        type(search, "茶");
        RecyclerView list = results(search, 1);
        assertEquals("月销", ((TextView) row(list, 0).findViewById(R.id.tvItemWelfareBurstingBiz30day)).getText().toString());
    }
}

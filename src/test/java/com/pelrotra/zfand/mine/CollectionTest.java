/*
 * Robolectric tests of the favourites page. Its two pager tabs, goods at position 0 and albums at
 * position 1, are read through their fragment tags. Favourites are added on the server before the
 * page opens, through the same model call used to favourite an item, and the test waits for each
 * add to succeed. The tests list and open favourites and cancel them through a confirm dialog.
 * They also check that a long press only asks to cancel, and that a ddk good with a blank sold
 * count shows just the label.
 */
package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.model.impl.CollectionModelImpl;
import com.pelrotra.zfand.ui.mine.activity.CollectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import shop.GoodsApi;
import shop.Users;

public class CollectionTest extends MineTestCase {

    /** Favourites the item as its detail page does. */
    private void favourite(String type, String folder, String id) {
        // The callback sets the flag only on success, so an add that fails leaves the wait unmet.
        boolean[] done = new boolean[1];
        new CollectionModelImpl().toCollection(ApiConstants.favorite_add, type, folder, id, new OnHomeInterface<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                done[0] = true;
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onError(String error) {
            }
        });
        waitFor(() -> done[0]);
    }

    private static View tab(CollectionActivity page, int tab) {
        // Pager pages carry the tag android:switcher:<pager id>:<position>.
        return page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.nvpCollection + ":" + tab).getView();
    }

    @Test
    public void favouritesAreListedOpenedAndCancelled() {
        Users.User user = signIn();
        GoodsApi goods = server().api(GoodsApi.class);
        GoodsApi.Good tb = goods.goods("tbk").get(0);
        GoodsApi.Good jd = goods.goods("jtk").get(0);
        GoodsApi.Album album = goods.albums("ddk").get(0);
        // The two goods are added with type 1 and the album with type 2. The goods tab later lists
        // the two goods and the album tab the one album.
        favourite("1", "1", tb.id);
        favourite("1", "2", jd.id);
        favourite("2", "3", album.id);

        CollectionActivity page = start(CollectionActivity.class, new Intent());
        RecyclerView goodsList = tab(page, 0).findViewById(R.id.xrvDataLayout);
        waitFor(() -> texts(goodsList, R.id.tvCollectionGoodsTitle).size() == 2);
        // The jd good, added second, is listed first.
        assertEquals(Arrays.asList(jd.title, tb.title), texts(goodsList, R.id.tvCollectionGoodsTitle));
        rows(goodsList, R.id.rlCollectionGoods).get(0).performClick();
        assertStarted(JdGoodsDetailActivity.class);
        // A long press on the tb row, then the confirm, must remove the tb good from the list and
        // from the server's favourites.
        rows(goodsList, R.id.rlCollectionGoods).get(1).performLongClick();
        dialogTap(R.id.tvLoginOutConfirm);
        waitFor(() -> texts(goodsList, R.id.tvCollectionGoodsTitle).size() == 1);
        assertFalse(goods.isFavorite(user.id, "1", "1", tb.id));

        tap(page, R.id.rbtCollectionAlbum);
        RecyclerView albums = tab(page, 1).findViewById(R.id.xrvDataLayout);
        waitFor(() -> texts(albums, R.id.tvCollectionAlbumTitle).equals(Collections.singletonList(album.title)));
        // Deleting the only album must leave the album tab's empty view showing the album hint.
        rows(albums, R.id.tvCollectionAlbumDelete).get(0).performClick();
        dialogTap(R.id.tvLoginOutConfirm);
        View empty = tab(page, 1).findViewById(R.id.mEmptyLayoutView);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.module_shop_collection_album_hint),
                ((android.widget.TextView) empty.findViewById(R.id.tvZgandNotDataContent)).getText().toString());
    }

    @Test
    public void longPressOnAFavouriteAsksToCancelItWithoutOpeningIt() {
        signIn();
        favourite("1", "1", server().api(GoodsApi.class).goods("tbk").get(0).id);
        CollectionActivity page = start(CollectionActivity.class, new Intent());
        RecyclerView goodsList = tab(page, 0).findViewById(R.id.xrvDataLayout);
        waitFor(() -> texts(goodsList, R.id.tvCollectionGoodsTitle).size() == 1);

        View row = rows(goodsList, R.id.rlCollectionGoods).get(0);
        long down = SystemClock.uptimeMillis();
        // This sends a real touch-down, holds it on the main looper for twice the long-press
        // timeout, then lifts. The long press must show the confirm dialog, and the lift must not
        // open the goods page.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void pddFavouriteWithoutASoldCountShowsOnlyTheLabel() {
        signIn();
        GoodsApi goods = server().api(GoodsApi.class);
        Map<String, Object> good = goods.item(goods.goods("ddk").get(0));
        good.put("soldQuantity", "");
        // The favourites list route returns one ddk good with its sold count blanked, so its row
        // must show only 月销.
        server().on("/favorite/list", call -> Collections.singletonList(good));
        CollectionActivity page = start(CollectionActivity.class, new Intent());
        RecyclerView goodsList = tab(page, 0).findViewById(R.id.xrvDataLayout);
        waitFor(() -> texts(goodsList, R.id.tvCollectionGoodsBiz30day).equals(Collections.singletonList("月销")));
    }
}

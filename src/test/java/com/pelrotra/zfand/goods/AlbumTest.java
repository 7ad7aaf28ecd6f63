/*
 * Drives the album detail pages and the favourites list through Robolectric against the test
 * server that GoodsTestCase provides, and asserts on row counts, shown text and the intents the
 * pages start. Each test queues a page with the activity's static starter, then starts it with
 * startNext or builds it from nextStarted. Loading ends asynchronously, so the tests wait on the
 * adapters. Server call counts taken with calls show which requests a page made, and server().on
 * swaps a path's handler to force a failure.
 */
package com.pelrotra.zfand.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.home.activity.JdAlbumDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PddAlbumDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.TbkAlbumDetailActivity;
import com.pelrotra.zfand.ui.mine.activity.CollectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import shop.GoodsApi;
import shop.Users;

public class AlbumTest extends GoodsTestCase {

    /**
     * Reads the text of the TextView with the given id under root; a missing id or a view that
     * isn't a TextView throws instead of returning.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void taobaoAlbumShowsItsGoodsPageByPageAndReloadsFromTheFirstOnReturn() {
        GoodsApi.Album album = goods().albums("tbk").get(0);
        TbkAlbumDetailActivity.toTbkAlbumDetail(album.id);
        // Built with a controller rather than startNext, so the test can pause and resume this
        // same instance later.
        ActivityController<TbkAlbumDetailActivity> controller = Robolectric.buildActivity(TbkAlbumDetailActivity.class, nextStarted()).setup();
        TbkAlbumDetailActivity page = controller.get();
        RecyclerView grid = page.findViewById(R.id.xrvDataLayout);
        // the grid's rows: the header, the goods and the load-more footer
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertEquals(album.title, text(page.getWindow().getDecorView(), R.id.tvTitleCenterTitle));
        assertTrue(text(grid, R.id.tvHeadText).contains(album.slogan));

        scrollToEnd(grid);
        // 13 rows against the first page's 12 means the second page added exactly one good.
        waitFor(() -> grid.getAdapter().getItemCount() == 13);
        later(1000);
        // Pausing and resuming must start a fresh load: the third /tbk/album call follows page one
        // and page two. The count back at 12 shows the list was replaced by page one, not appended
        // to.
        controller.pause().resume();
        waitFor(() -> calls("/tbk/album") == 3);
        waitFor(() -> grid.getAdapter().getItemCount() == 12);

        // Row 1 is the first good, because row 0 is the header.
        tap(row(grid, 1));
        assertEquals(TbGoodsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void favouriteGoodAndAlbumShowInTheFavourites() {
        Users.User user = signIn();
        GoodsApi.Good good = goods().goods("ddk").get(6);
        PddGoodsDetailActivity.toPddGoodsDetail(good.id);
        View detail = startNext(PddGoodsDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> text(detail, R.id.tvGoodsDetailTitle).contains(good.title));
        tap(detail.findViewById(R.id.tvGoodsDetailCollection));
        // Checked on the server, since the tap sends its request asynchronously; the string
        // arguments are given as the server stores them.
        waitFor(() -> goods().isFavorite(user.id, "1", "3", good.id));

        GoodsApi.Album album = goods().albums("jtk").get(1);
        JdAlbumDetailActivity.toJdAlbumDetail(album.id);
        JdAlbumDetailActivity page = startNext(JdAlbumDetailActivity.class);
        View root = page.getWindow().getDecorView();
        waitFor(() -> album.title.equals(text(root, R.id.tvTitleCenterTitle)));
        tap(root.findViewById(R.id.ivTbkAlbumDetailCollection));
        waitFor(() -> goods().isFavorite(user.id, "2", "2", album.id));
        tap(root.findViewById(R.id.ivTbkAlbumDetailCollectionList));
        CollectionActivity favourites = startNext(CollectionActivity.class);
        RecyclerView[] lists = new RecyclerView[2];
        waitFor(() -> {
            for (int i = 0; i < 2; i++) {
                // The tag follows FragmentPagerAdapter's naming of page fragments from the pager's
                // view id and the page index; the asserts below show page 0 holds the favourite
                // goods and page 1 the favourite albums.
                Fragment pageFragment = favourites.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.nvpCollection + ":" + i);
                View tab = pageFragment == null ? null : pageFragment.getView();
                // A page not yet created or without a view leaves a null entry, so the poll keeps
                // waiting instead of failing.
                lists[i] = tab == null ? null : tab.findViewById(R.id.xrvDataLayout);
            }
            // each list: the favourite and the load-more footer
            return lists[0] != null && lists[1] != null && lists[0].getAdapter().getItemCount() == 2
                    && lists[1].getAdapter().getItemCount() == 2;
        });
        assertEquals(album.title, text(row(lists[1], 0), R.id.tvCollectionAlbumTitle));
        assertEquals(good.title, text(row(lists[0], 0), R.id.tvCollectionGoodsTitle));
        tap(row(lists[1], 0).findViewById(R.id.rlCollectionAlbum));
        // The album row starts its detail page with the album's id in the "id" extra.
        assertEquals(album.id, nextStarted().getStringExtra("id"));
    }

    @Test
    public void unknownAlbumEndsTheRefreshAndALostPageAddsNoRows() {
        // An id the server doesn't know, so every load of this page comes back without an album.
        PddAlbumDetailActivity.toPddAlbumDetail("none");
        PddAlbumDetailActivity page = startNext(PddAlbumDetailActivity.class);
        SwipeRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        waitFor(() -> calls("/ddk/album") == 1);
        pull(refresh);
        // The second call comes from the pull, and isRefreshing being false shows that the unknown
        // id still ends the refresh.
        waitFor(() -> calls("/ddk/album") == 2 && !refresh.isRefreshing());

        PddAlbumDetailActivity.toPddAlbumDetail(goods().albums("ddk").get(0).id);
        RecyclerView grid = startNext(PddAlbumDetailActivity.class).findViewById(R.id.xrvDataLayout);
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        // From here every /ddk/album request fails with an IOException; sneaky lets the checked
        // exception leave the lambda.
        server().on("/ddk/album", call -> {
            throw sneaky(new IOException("connection dropped"));
        });
        scrollToEnd(grid);
        // The count is read only after the failing page=2 request went out, and 12 rows means the
        // lost page neither added goods nor dropped the first page.
        waitFor(() -> calls("/ddk/album", "page=2") > 0);
        endCalls();
        assertEquals(12, grid.getAdapter().getItemCount());
    }
}

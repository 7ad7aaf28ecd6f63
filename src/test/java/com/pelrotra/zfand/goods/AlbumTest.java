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
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.TbkAlbumDetailActivity;
import com.pelrotra.zfand.ui.mine.activity.CollectionActivity;
import com.pelrotra.zfand.ui.mine.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shop.GoodsApi;
import shop.Users;

public class AlbumTest extends GoodsTestCase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void taobaoAlbumShowsItsGoodsPageByPageAndReloadsFromTheFirstOnReturn() {
        GoodsApi.Album album = goods().albums("tbk").get(0);
        TbkAlbumDetailActivity.toTbkAlbumDetail(album.id);
        ActivityController<TbkAlbumDetailActivity> controller = Robolectric.buildActivity(TbkAlbumDetailActivity.class, nextStarted()).setup();
        TbkAlbumDetailActivity page = controller.get();
        RecyclerView grid = page.findViewById(R.id.xrvDataLayout);
        // the grid's rows: the header, the goods and the load-more footer
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertEquals(album.title, text(page.getWindow().getDecorView(), R.id.tvTitleCenterTitle));
        assertTrue(text(grid, R.id.tvHeadText).contains(album.slogan));

        scrollToEnd(grid);
        waitFor(() -> grid.getAdapter().getItemCount() == 13);
        later(1000);
        controller.pause().resume();
        waitFor(() -> calls("/tbk/album") == 3);
        waitFor(() -> grid.getAdapter().getItemCount() == 12);

        tap(row(grid, 1));
        assertEquals(TbGoodsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void favouriteAlbumShowsInTheFavouritesAlbumTab() {
        GoodsApi.Album album = goods().albums("jtk").get(1);
        JdAlbumDetailActivity.toJdAlbumDetail(album.id);
        JdAlbumDetailActivity page = startNext(JdAlbumDetailActivity.class);
        View root = page.getWindow().getDecorView();
        waitFor(() -> album.title.equals(text(root, R.id.tvTitleCenterTitle)));
        tap(root.findViewById(R.id.ivTbkAlbumDetailCollection));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Users.User user = signIn();
        tap(root.findViewById(R.id.ivTbkAlbumDetailCollection));
        waitFor(() -> goods().isFavorite(user.id, "2", "2", album.id));
        tap(root.findViewById(R.id.ivTbkAlbumDetailCollectionList));
        CollectionActivity favourites = startNext(CollectionActivity.class);
        RecyclerView[] albums = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment tab : favourites.getSupportFragmentManager().getFragments()) {
                RecyclerView list = tab.getView() == null ? null : tab.getView().findViewById(R.id.xrvDataLayout);
                if (list != null && list.getAdapter().getItemCount() == 2) {
                    albums[0] = list;
                }
            }
            return albums[0] != null;
        });
        assertEquals(album.title, text(row(albums[0], 0), R.id.tvCollectionAlbumTitle));
        tap(row(albums[0], 0).findViewById(R.id.rlCollectionAlbum));
        assertEquals(album.id, nextStarted().getStringExtra("id"));
    }

    @Test
    public void unknownAlbumEndsTheRefresh() {
        PddAlbumDetailActivity.toPddAlbumDetail("none");
        PddAlbumDetailActivity page = startNext(PddAlbumDetailActivity.class);
        SwipeRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        waitFor(() -> calls("/ddk/album") == 1);
        pull(refresh);
        waitFor(() -> calls("/ddk/album") == 2 && !refresh.isRefreshing());
    }
}

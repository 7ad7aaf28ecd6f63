/*
 * Opens a hall page by id and checks its goods list, the sold-out refusal, and the item and search
 * links. It also checks that a hall loaded once shows its goods at once when opened again.
 */
package com.pelrotra.zfand.brand;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.brand.activity.ShkHallActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A hall's goods, each opening its detail page unless sold out.
 */
public class ShkHallActivityTest extends BrandTestCase {

    private ShkHallActivity openHall(String id) {
        return start(ShkHallActivity.class, new Intent().putExtra("id", id));
    }

    @Test
    public void hallListsItsGoodsAndOpensThoseInStock() {
        ShkHallActivity hall = openHall("101");
        RecyclerView goods = (RecyclerView) hall.findViewById(R.id.xrvDataLayout);
        // Waits for all three goods to arrive before reading any row.
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        assertEquals("夏日服饰馆", ((TextView) hall.findViewById(R.id.tvTitleCenterTitle)).getText().toString());
        assertEquals("防晒渔夫帽", ((TextView) row(goods, 2).findViewById(R.id.tvShkHallTitle)).getText().toString().trim());
        // The third good is the sold-out one, so its tap gives a toast instead of opening a page.
        tap(row(goods, 2).findViewById(R.id.rlShkHall));
        assertEquals("该商品已售罄", ShadowToast.getTextOfLatestToast());
        tap(row(goods, 1).findViewById(R.id.rlShkHall));
        assertEquals("1002", nextStarted().getStringExtra("id"));
        tap(hall.findViewById(R.id.ivTitleRightImage));
        // The search icon opens a search limited to the shop goods, marked by the type shk.
        assertEquals("shk", nextStarted().getStringExtra("search_goods_type"));
    }

    @Test
    public void hallSeenBeforeShowsItsGoodsBeforeTheAnswer() {
        RecyclerView first = (RecyclerView) openHall("102").findViewById(R.id.xrvDataLayout);
        waitFor(() -> first.getAdapter().getItemCount() == 2);
        RecyclerView again = (RecyclerView) openHall("102").findViewById(R.id.xrvDataLayout);
        // No wait here: the second page must show both goods right after it starts, before its own
        // request has been answered.
        assertEquals(2, again.getAdapter().getItemCount());
    }
}

/*
 * Drives the item detail page and its spec dialog against the fake shop. openItem starts the page
 * with an item id and waits until the title has text. openSpecs taps one of the two bottom buttons
 * and returns the dialog it shows, and pick checks a colour or size option by its tag. The chosen
 * SKU then either lands in the user's cart on the server or goes to the confirm order page as
 * JSON.
 */
package com.pelrotra.zfand.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.brand.activity.ConfirmOrderActivity;
import com.pelrotra.zfand.ui.brand.activity.ShkGoodsDetailActivity;
import com.pelrotra.zfand.ui.brand.activity.ShopCartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shop.ShkApi;
import shop.Users;

/**
 * An item's detail page; its spec and count dialog adds to the cart or buys at once.
 */
public class ShkGoodsDetailActivityTest extends BrandTestCase {

    private ShkGoodsDetailActivity openItem(String pitemId) {
        ShkGoodsDetailActivity detail = start(ShkGoodsDetailActivity.class, new Intent().putExtra("id", pitemId));
        TextView title = (TextView) detail.findViewById(R.id.tvShkDetailTitle);
        // The title is filled only once the item has loaded, so a non-empty title is the sign to
        // go on.
        waitFor(() -> title.getText().length() > 0);
        return detail;
    }

    /** Taps the button and returns the spec dialog it opens. */
    private Dialog openSpecs(ShkGoodsDetailActivity detail, int button) {
        tap(detail.findViewById(button));
        // The condition is already true, so the call only passes through its waiting step. The
        // dialog fragment is then committed before it is looked up by tag.
        waitFor(() -> true);
        // The same dialog fragment serves both buttons. Only its confirm text and action differ.
        DialogFragment fragment = (DialogFragment) detail.getFragmentManager().findFragmentByTag("GoodSelectDialogFragment");
        return fragment.getDialog();
    }

    /** Checks the option of a spec group with this name. */
    private void pick(Dialog dialog, int group, String name) {
        RadioGroup options = (RadioGroup) dialog.findViewById(group);
        // Options are matched by their tag, not their text. With no match nothing is checked, and
        // if several match, the last one stays checked.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (name.equals(options.getChildAt(i).getTag())) {
                options.check(options.getChildAt(i).getId());
            }
        }
    }

    @Test
    public void detailShowsTheItemAndItsHall() {
        ShkGoodsDetailActivity detail = openItem("1001");
        // Uses endsWith because the title may carry text before the item name.
        assertTrue(((TextView) detail.findViewById(R.id.tvShkDetailTitle)).getText().toString().endsWith("纯棉短袖T恤"));
        assertEquals("¥59.00", ((TextView) detail.findViewById(R.id.tvShkDetailPrice)).getText().toString());
        assertEquals("夏日服饰馆", ((TextView) detail.findViewById(R.id.tvShkShopTitle1)).getText().toString());
        // The hall's three goods are listed on the item page, and the item has one image.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rvShkShop)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvShkImages)).getAdapter().getItemCount());
        // 自购返 5.80 is at least 2: the red envelope shows
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivShkDetailRedEnvelopes).getVisibility());
        tap(detail.findViewById(R.id.tvShkToShop));
        assertEquals("101", nextStarted().getStringExtra("id"));
        tap(detail.findViewById(R.id.tvShkDetailService));
        // The service button returns to the main page at the brand index.
        assertEquals(MainActivity.MAIN_INDEX_BRAND, nextStarted().getIntExtra(MainActivity.MAIN_INDEX, 0));
    }

    @Test
    public void specDialogAddsTheChosenSkuToTheCart() {
        Users.User user = signIn();
        ShkGoodsDetailActivity detail = openItem("1001");
        Dialog dialog = openSpecs(detail, R.id.tvShkDetailSave);
        pick(dialog, R.id.rgGoodSelectAttribute1, "黑色");
        pick(dialog, R.id.rgGoodSelectAttribute2, "M");
        // Black M is SKU 10013 at ¥69.00, above the ¥59.00 the page shows before any choice.
        assertEquals("¥69.00", ((TextView) dialog.findViewById(R.id.tvGoodSelectPrice)).getText().toString());
        // One tap on add raises the count from 1 to 2, the count later found in the cart.
        tap(dialog.findViewById(R.id.ivViewAdd));
        tap(dialog.findViewById(R.id.tvGoodSelectConfirm));
        // The toast marks that the add has finished, so the server's cart can be read after it.
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        List<ShkApi.CartRow> cart = shk().cart(user);
        assertEquals("10013", cart.get(0).itemId);
        assertEquals(2, cart.get(0).count);

        tap(detail.findViewById(R.id.ivShkDetailCart));
        assertEquals(ShopCartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void buyNowTakesTheChosenSkuToConfirmOrder() {
        signIn();
        Dialog dialog = openSpecs(openItem("1001"), R.id.tvShkDetailBuy);
        // Opened from the buy button, the same dialog's confirm reads as buy-now.
        assertEquals("立即购买", ((TextView) dialog.findViewById(R.id.tvGoodSelectConfirm)).getText().toString());
        pick(dialog, R.id.rgGoodSelectAttribute1, "白色");
        pick(dialog, R.id.rgGoodSelectAttribute2, "M");
        tap(dialog.findViewById(R.id.tvGoodSelectConfirm));
        Intent confirm = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The order goes to the confirm page as JSON under goodOrderJson. White M is SKU 10011.
        assertTrue(confirm.getStringExtra("goodOrderJson").contains("\"itemId\":\"10011\""));
    }

    @Test
    public void specDialogRefusesNoSpecSoldOutSpecAndMoreThanTheStock() {
        signIn();
        Dialog dialog = openSpecs(openItem("1001"), R.id.tvShkDetailSave);
        tap(dialog.findViewById(R.id.tvGoodSelectConfirm));
        // Confirming before any spec is chosen is refused with a prompt to choose one.
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        // no L left in any colour
        RadioGroup sizes = (RadioGroup) dialog.findViewById(R.id.rgGoodSelectAttribute2);
        // The L option is disabled outright, instead of being refused at confirm.
        assertFalse(sizes.findViewWithTag("L").isEnabled());

        pick(dialog, R.id.rgGoodSelectAttribute1, "黑色");
        pick(dialog, R.id.rgGoodSelectAttribute2, "M");
        // Three taps take the count from 1 to 4, more than the black M stock, so the add is
        // refused and the cart stays empty.
        for (int i = 0; i < 3; i++) {
            tap(dialog.findViewById(R.id.ivViewAdd));
        }
        tap(dialog.findViewById(R.id.tvGoodSelectConfirm));
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The signed-in user is looked up again here, since this test keeps no reference to it.
        assertTrue(shk().cart(server().users.byPhone("13800138000")).isEmpty());
    }
}

package com.pelrotra.zfand.fwo;

import static org.junit.Assert.assertEquals;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ShopTestCase;
import com.pelrotra.zfand.ui.MainActivity;

import org.junit.Test;

import shop.Users;
import shop.WelfareApi;

public class WelfareTest extends ShopTestCase {

    @Test
    public void dailySignIn() throws Exception {
        Users.User user = signIn();
        server().api(WelfareApi.class).addSign(user, 1);
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.rbtWelfare).performClick();
        TextView days = main.findViewById(R.id.tvSingInDays);
        waitFor(() -> days.getText().toString().contains("1天"));
        RecyclerView grid = main.findViewById(R.id.rvSingIn);
        assertEquals(7, grid.getAdapter().getItemCount());
        TextView sign = main.findViewById(R.id.tvSingIn);
        assertEquals("签到", sign.getText().toString());

        sign.performClick();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("SignInSuccessDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("SignInSuccessDialogFragment");
        waitFor(() -> days.getText().toString().contains("2天"));
        System.out.println("DAYS " + days.getText() + " " + sign.getText());
        System.out.println(((TextView) dialog.getDialog().findViewById(R.id.tvSignInSuccessMoney)).getText());
        System.out.println(user.balance);
        sign.performClick();
        waitFor(() -> server().log.stream().filter(l -> l.startsWith("/signbonus/handle")).count() == 2);
        waitFor(() -> true);
        System.out.println(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

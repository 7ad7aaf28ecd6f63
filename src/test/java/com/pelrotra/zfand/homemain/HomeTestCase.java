/*
 * Gives the home tests one way to start the app and reach the home list. home() starts
 * MainActivity with an empty intent, keeps it in main, and waits until the list holds more than
 * its five header rows. row() forces a tall layout so that a far position has a bound view.
 */
package com.pelrotra.zfand.homemain;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ShopTestCase;
import com.pelrotra.zfand.ui.MainActivity;

/**
 * Base of the home area's tests: the app started from its launcher, taps, the server's call log.
 */
abstract class HomeTestCase extends ShopTestCase {

    protected MainActivity main;

    /** The app started from its launcher, its home tab filled from the server down to the feed. */
    protected View home() {
        main = start(MainActivity.class, new Intent());
        View home = main.getFragmentByIndex(0).getView();
        RecyclerView list = home.findViewById(R.id.rvHomeIndex);
        // More than five items means the feed's goods have arrived below the headers.
        waitFor(() -> list.getAdapter().getItemCount() > 5);
        return home;
    }

    /** The home list's row at the position, laid out tall enough to hold every header. */
    protected View row(View home, int position) {
        RecyclerView list = home.findViewById(R.id.rvHomeIndex);
        // An exact 1080 × 20000 measure makes distant rows real. A position that still lies past
        // that height has no view holder, and the call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

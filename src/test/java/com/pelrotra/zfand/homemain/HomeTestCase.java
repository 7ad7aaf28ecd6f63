package com.pelrotra.zfand.homemain;

import android.view.View;

import com.pelrotra.zfand.ShopTestCase;

/**
 * Base of the home area's tests: taps and the server's call log.
 */
abstract class HomeTestCase extends ShopTestCase {

    /**
     * A tap, then the main looper runs: ButterKnife turns every click listener off after a click
     * until its posted turn-on has run.
     */
    protected void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** How many calls the server had on the path. */
    protected int calls(String path) {
        return (int) server().log.stream().filter(line -> line.startsWith(path + " ")).count();
    }
}

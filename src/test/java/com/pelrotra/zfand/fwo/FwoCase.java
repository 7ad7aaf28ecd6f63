/*
 * Helpers shared by this area's tests: checks on the test server's request log (whether a path was
 * called, and its last logged line), a view's text, and a list inside a fragment's child page.
 */
package com.pelrotra.zfand.fwo;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrotra.zfand.ShopTestCase;


/**
 * Base of this area's tests: lists as a person sees them.
 */
abstract class FwoCase extends ShopTestCase {

    /** Whether the server was called on this path. */
    boolean called(String path) {
        // Matching the path plus a space keeps a longer path that starts the same way from
        // counting.
        return server().log.stream().anyMatch(line -> line.startsWith(path + " "));
    }

    /** The last call on this path, with its parameters. */
    String last(String path) {
        // Null when the path never appears; each later match overwrites the last, leaving the most
        // recent call.
        String found = null;
        for (String line : server().log) {
            if (line.startsWith(path + " ")) {
                found = line;
            }
        }
        return found;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list of the fragment's child page with this index. */
    RecyclerView childList(Fragment host, int index, int listId) {
        // The index follows the host's child fragment list, which must already hold that many
        // pages.
        return host.getChildFragmentManager().getFragments().get(index).getView().findViewById(listId);
    }
}

package com.pelrotra.zfand.fwo;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrotra.zfand.ShopTestCase;

import org.junit.After;

/**
 * Base of this area's tests: lists as a person sees them.
 */
abstract class FwoCase extends ShopTestCase {

    /**
     * Lets the calls this test started end in this test: an answer that came later would reach the
     * next test's app (and a 401 from the fresh server would sign it out). Also runs what the last
     * tap left queued, as ButterKnife turns taps back on through the main looper.
     */
    @After
    public void settle() {
        long[] quiet = {System.currentTimeMillis(), server().log.size()};
        waitFor(() -> {
            if (server().log.size() != quiet[1]) {
                quiet[0] = System.currentTimeMillis();
                quiet[1] = server().log.size();
            }
            return System.currentTimeMillis() - quiet[0] > 300;
        });
    }

    /** Whether the server was called on this path. */
    boolean called(String path) {
        return server().log.stream().anyMatch(line -> line.startsWith(path + " "));
    }

    /** The last call on this path, with its parameters. */
    String last(String path) {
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

    /** The row at this position of a list, scrolled to and laid out. */
    View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of the fragment's child page with this index. */
    RecyclerView childList(Fragment host, int index, int listId) {
        return host.getChildFragmentManager().getFragments().get(index).getView().findViewById(listId);
    }
}

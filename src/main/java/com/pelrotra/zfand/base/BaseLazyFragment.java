/*
 * Defers loading until the fragment both has a view and is visible, then calls onLazyLoad exactly
 * once per instance.
 */
package com.pelrotra.zfand.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A main-tab page that loads its data the first time it becomes visible.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * true until the first onLazyLoad has run.
     */
    protected boolean isFirst = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Both triggers are needed: in a pager setUserVisibleHint can come before the view exists
        // and onActivityCreated before visibility, so whichever arrives second passes this check.
        if (isFirst && getUserVisibleHint() && getView() != null) {
            isFirst = false;
            onLazyLoad();
        }
    }

    protected abstract void onLazyLoad();
}

/*
 * Reuses the parent confirm dialog with a different message only. newInstance builds a parent
 * instance just to borrow its argument bundle, which carries the message string loaded from
 * resources.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;

/**
 * The confirm dialog of LoginOutDialogFragment, asking whether to cancel the Taobao authorisation.
 */
public class AlibcLogOutDialogFragment extends LoginOutDialogFragment {

    public static AlibcLogOutDialogFragment newInstance() {
        AlibcLogOutDialogFragment fragment = new AlibcLogOutDialogFragment();
        fragment.setArguments(newInstance(App.getAppResources().getString(R.string.module_dialog_alibc_log_out)).getArguments());
        return fragment;
    }
}

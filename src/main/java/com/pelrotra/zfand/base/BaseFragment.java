package com.pelrotra.zfand.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrotra.zfand.ui.mine.fragment.FightRedEnvelopesDialogFragment;

import butterknife.ButterKnife;

/**
 * Base of the page fragments: inflates getLayoutResource and binds it; initView runs once the
 * subclass's onViewCreated has read its arguments.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(savedInstanceState);
    }

    protected abstract int getLayoutResource();

    protected abstract void initView(Bundle savedInstanceState);

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * 拼手气红包: shares the red envelope of one order.
     */
    public void openRedEnvelopes(int index, String sharedId, String platform) {
        getBaseActivity().toFragment(FightRedEnvelopesDialogFragment.newInstance(sharedId, platform), "FightRedEnvelopesDialogFragment");
    }
}

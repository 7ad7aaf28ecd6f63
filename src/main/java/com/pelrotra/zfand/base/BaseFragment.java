/*
 * Shared base for fragments. onCreateView inflates getLayoutResource without attaching it and
 * binds ButterKnife to it, and onActivityCreated then calls initView, so bound views and arguments
 * are ready. getBaseActivity casts the host, so these fragments must live inside a BaseActivity;
 * openRedEnvelopes relies on that to show dialogs and leaves the envelope request to
 * RedEnvelopesModelImpl.
 */
package com.pelrotra.zfand.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.beans.RedEnvelopesBean;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.mine.OnRedEnvelopesInterface;
import com.pelrotra.zfand.ui.mine.fragment.FightRedEnvelopesDialogFragment;
import com.pelrotra.zfand.ui.mine.model.impl.RedEnvelopesModelImpl;

import butterknife.ButterKnife;

/**
 * Base of the page fragments: inflates getLayoutResource and binds it; initView runs once the
 * subclass's onViewCreated has read its arguments.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; true would add it twice.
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
        // Throws ClassCastException if the host is not a BaseActivity, and returns null once the
        // fragment is detached.
        return (BaseActivity) getActivity();
    }

    /**
     * 拼手气红包 of one order: index (the order's hasPsqhb) 1 opens the share dialog; any other
     * index asks the server for the envelope's page and opens it, as the own-shop orders do.
     */
    public void openRedEnvelopes(int index, String sharedId, String platform) {
        if (index == 1) {
            getBaseActivity().toFragment(FightRedEnvelopesDialogFragment.newInstance(sharedId, platform), "FightRedEnvelopesDialogFragment");
            return;
        }
        new RedEnvelopesModelImpl().psqhbSend(ApiConstants.psqhb_send, index, sharedId, platform, new OnRedEnvelopesInterface() {
            @Override
            public void packageIndex(RedEnvelopesBean.RedEnvelopesData data) {
            }

            @Override
            public void packageReceiveSuccess(String address) {
            }

            @Override
            public void psqhbSend(RedEnvelopesBean data) {
                // The url from the reply is opened through the static WebH5Activity.toWebH5, which
                // needs no context from this fragment.
                WebH5Activity.toWebH5(data.getUrl());
            }
        });
    }
}

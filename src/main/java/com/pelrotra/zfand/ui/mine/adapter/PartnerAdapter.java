/*
 * Uses six caller-supplied header views as the only rows of a RecyclerView, one header per
 * position. Each addHeadView method stores one view. getItemViewType maps position N to type N
 * when view N is set, and sends any other case to type 5. onCreateViewHolder then wraps the stored
 * view for that type in its own holder class. Binding changes nothing, because each row is a
 * ready-made view that the caller fills.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class PartnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount returns this fixed six, however many header views have been added.
     */
    private int HEADER_COUNT = 6;
    private int HEADER0 = 0;
    private int HEADER1 = 1;
    private int HEADER2 = 2;
    private int HEADER3 = 3;
    private int HEADER4 = 4;
    private int HEADER5 = 5;

    private View headView0;
    private View headView1;
    private View headView2;
    private View headView3;
    private View headView4;
    private View headView5;

    /**
     * Replaces any earlier view for position 0 without notifying the RecyclerView, so rows are
     * built from whichever views are stored when holders are created.
     */
    public void addHeadView0(View headView) {
        this.headView0 = headView;
    }

    public void addHeadView1(View headView) {
        this.headView1 = headView;
    }

    public void addHeadView2(View headView) {
        this.headView2 = headView;
    }

    public void addHeadView3(View headView) {
        this.headView3 = headView;
    }

    public void addHeadView4(View headView) {
        this.headView4 = headView;
    }

    public void addHeadView5(View headView) {
        this.headView5 = headView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 0 to 4 wrap headView0 to headView4, and any other type wraps headView5.
        // RecyclerView.ViewHolder rejects a null itemView, so the view for every type that reaches
        // this method must be set. For example, with all six views set, position 3 gets type 3 and
        // a PartnerViewHolder4 around headView3.
        if (viewType == HEADER0)
            return new PartnerAdapter.PartnerViewHolder1(headView0);
        else if (viewType == HEADER1)
            return new PartnerAdapter.PartnerViewHolder2(headView1);
        else if (viewType == HEADER2)
            return new PartnerAdapter.PartnerViewHolder3(headView2);
        else if (viewType == HEADER3)
            return new PartnerAdapter.PartnerViewHolder4(headView3);
        else if (viewType == HEADER4)
            return new PartnerAdapter.PartnerViewHolder5(headView4);
        else
            return new PartnerAdapter.PartnerViewHolder6(headView5);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 0 to 4 return at once and type 5 falls through, so binding never changes a holder.
        int viewType = getItemViewType(position);
        if (viewType == HEADER0) {
            return;
        } else if (viewType == HEADER1) {
            return;
        } else if (viewType == HEADER2) {
            return;
        } else if (viewType == HEADER3) {
            return;
        } else if (viewType == HEADER4) {
            return;
        }
    }

    @Override
    public int getItemCount() {
        return HEADER_COUNT;
    }


    @Override
    public int getItemViewType(int position) {
        // Both the position and a non-null view must match. For example, position 1 with headView1
        // null gets HEADER5, and so does every position from 5 up.
        if (position == 0 && headView0 != null) {
            return HEADER0;
        } else if (position == 1 && headView1 != null) {
            return HEADER1;
        } else if (position == 2 && headView2 != null) {
            return HEADER2;
        } else if (position == 3 && headView3 != null) {
            return HEADER3;
        } else if (position == 4 && headView4 != null) {
            return HEADER4;
        } else {
            return HEADER5;
        }
    }

    /**
     * The six holder classes differ only by class and declare no fields; each one only wraps its
     * header view.
     */
    public static class PartnerViewHolder1 extends RecyclerView.ViewHolder {
        PartnerViewHolder1(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public static class PartnerViewHolder2 extends RecyclerView.ViewHolder {
        PartnerViewHolder2(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public static class PartnerViewHolder3 extends RecyclerView.ViewHolder {
        PartnerViewHolder3(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public static class PartnerViewHolder4 extends RecyclerView.ViewHolder {
        PartnerViewHolder4(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public static class PartnerViewHolder5 extends RecyclerView.ViewHolder {
        PartnerViewHolder5(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public static class PartnerViewHolder6 extends RecyclerView.ViewHolder {
        PartnerViewHolder6(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}

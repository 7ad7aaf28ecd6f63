/*
 * Shows a list of shipping addresses in a RecyclerView and marks the one whose id equals a stored
 * default id. addData replaces the whole list and re-reads that id from SPUtils under a fixed key.
 * putSpDefault writes the key, reads it back and redraws every row. onBindViewHolder fills in the
 * contact name, phone and a joined address line. It forwards row, edit, delete and default-button
 * clicks, with the row position, to the single OnItemClickListener.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 地址列表适配器
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private List<AddressListBean> mData;
    private Context mContext;
    private final String DEFAULT_ADDRESS_KEY="default_address_key";  //默认地址id的存储键
    /**
     * Starts as an empty string, so before any read no row is shown as default. After getSpDefault
     * it becomes "-1" if nothing was stored.
     */
    private String defaultAddressId="";


    /**
     * The value assigned here is replaced right away by the one putSpDefault reads back, so the
     * field ends up holding what storage returns.
     */
    public void setDefaultAddress(String defaultAddressId) {
        this.defaultAddressId = defaultAddressId;
        putSpDefault(defaultAddressId);
    }

    /**
     * Reads from storage first, so the returned id reflects the last saved value and not only the
     * in-memory field.
     */
    public String getDefaultAddress() {
        getSpDefault();
        return defaultAddressId;
    }

    /**
     * Persists the id, refreshes the field from storage and calls notifyDataSetChanged so every
     * visible row re-checks its default button.
     */
    public void putSpDefault(String defaultaddressid){
        SPUtils.getInstance(mContext).putString(DEFAULT_ADDRESS_KEY,defaultaddressid);
        getSpDefault();
        notifyDataSetChanged();
    }

    private void getSpDefault(){
        defaultAddressId= SPUtils.getInstance(mContext).getString(DEFAULT_ADDRESS_KEY,"-1");

    }


    public AddressAdapter(Context mContext) {
        mData = new ArrayList<>();
        this.mContext=mContext;
    }

    /**
     * Replaces the list rather than appending to it. The default id is refreshed before the
     * redraw, so the new rows are compared against the stored value.
     */
    public void addData(List<AddressListBean> mList) {
        mData.clear();
        mData.addAll(mList);
        getSpDefault();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_mine_address, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder == null) {
            return;
        }

        final AddressListBean result = mData.get(position);
        // equals is called on defaultAddressId, so a null id from the bean simply counts as not
        // default.
        if (defaultAddressId.equals(result.getId())) {
            holder.rbItemAcctAddressDefault.setChecked(true);
            holder.rbItemAcctAddressDefault.setText("默认地址");

        } else {
            holder.rbItemAcctAddressDefault.setChecked(false);
            holder.rbItemAcctAddressDefault.setText("设为默认");
        }

        if (!TextUtils.isEmpty(result.getLinkman())) {
            holder.tvItemAcctAddressName.setText(result.getLinkman());
        }

        if (!TextUtils.isEmpty(result.getPhone())) {
            holder.tvItemAcctAddressPhone.setText(result.getPhone());
        }

        // Example: province A, city B, county C and detail D give "A B C  D". If any of the three
        // regions is empty, the whole region part is dropped and the text becomes "  D", with its
        // two leading spaces.
        StringBuilder address=new StringBuilder();
        if (!TextUtils.isEmpty(result.getProvince()) &&
                !TextUtils.isEmpty(result.getCity()) &&
                !TextUtils.isEmpty(result.getCounty())) {

            address.append(result.getProvince());
            address.append(" ");
            address.append(result.getCity());
            address.append(" ");
            address.append(result.getCounty());


        }

        if (!TextUtils.isEmpty(result.getAddress())){
            address.append("  ");
            address.append(result.getAddress());
        }

        holder.tvItemAcctAddress.setText(address.toString());

        // Each listener captures the position passed to this bind call. The default button also
        // captures this row's bean, so onDefault receives its id directly.
        holder.llItemAcctAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.itemLayout(position);
                }
            }
        });

        holder.tvItemAcctAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onEdit(v, position);
                }
            }
        });

        holder.tvItemAcctAddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDelete(v, position);
                }
            }
        });

        holder.rbItemAcctAddressDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDefault(position,result.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor through
     * AddressAdapter$ViewHolder$$ViewBinder, which assigns them by name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llItemAcctAddress)
        LinearLayout llItemAcctAddress;
        @BindView(R.id.tvItemAcctAddressName)
        TextView tvItemAcctAddressName;
        @BindView(R.id.tvItemAcctAddressPhone)
        TextView tvItemAcctAddressPhone;
        @BindView(R.id.tvItemAcctAddress)
        TextView tvItemAcctAddress;
        @BindView(R.id.rbItemAcctAddressDefault)
        RadioButton rbItemAcctAddressDefault;     // 设为默认
        @BindView(R.id.tvItemAcctAddressEdit)
        TextView tvItemAcctAddressEdit;       // 编辑
        @BindView(R.id.tvItemAcctAddressDelete)
        TextView tvItemAcctAddressDelete;     // 删除

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }


    /**
     * Only one listener is held. Setting a new one replaces the old, and with none set every click
     * is ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onEdit(View view, int position);     // 编辑
        void onDelete(View view, int position);   // 删除
        void onDefault(int position, String addressid);            //默认
        void itemLayout(int position);            //选择地址
    }

    public AddressListBean getItem(int position) {
        // Only a null list is checked; an out-of-range position still throws from List.get.
        return mData == null ? null : mData.get(position);
    }
}

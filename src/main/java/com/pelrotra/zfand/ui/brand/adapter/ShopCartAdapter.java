/*
 * Drives a shopping-cart ExpandableListView where each group is a ShopCartBean shop and its
 * children are that shop's goods. Every click goes through one shared listener that dispatches on
 * view id and reads its position data from the view's tag: select-all, group and child check
 * marks, plus/minus count buttons and row taps. Selection and count changes are delegated to
 * ShoppingCartBiz. setSettleInfo then pushes the recomputed totals to the
 * OnShoppingCartChangeListener, and the list is redrawn. Goods whose gmtEnd has passed are shown
 * as expired with their controls hidden, unless edit mode is on. The change listener must be set
 * before setList for the first totals to reach it.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.ShopCartBean;
import com.pelrotra.zfand.ui.brand.OnShoppingCartChangeListener;
import com.pelrotra.zfand.ui.brand.activity.ShkGoodsDetailActivity;
import com.pelrotra.zfand.ui.brand.biz.ShoppingCartBiz;
import com.pelrotra.zfand.utils.TimeUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends BaseExpandableListAdapter {

    private List<ShopCartBean> mListGoods = new ArrayList<>();

    /**
     * Public and overwritten by each ShoppingCartBiz selection call, so it tracks whether every
     * item is currently selected.
     */
    public boolean isSelectAll = false;

    private OnShoppingCartChangeListener mChangeListener;

    /**
     * When true, expired entries stay selectable and the count buttons are hidden. Toggled through
     * setEdit.
     */
    private boolean isEdit = false;

    /**
     * Tags differ by view. ivGroupSelect carries the group position, ivChildSelect and rlChild
     * carry "group,child", and the add and reduce buttons carry the ShopCartGoods itself. The
     * count TextView is found through the button's parent, so it must sit in the same parent
     * layout as the buttons.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivShopCartSelectAll:
                    vSelectAll((ImageView) v);
                    break;
                case R.id.ivGroupSelect:
                    vGroupSelectAll(String.valueOf(v.getTag()));
                    break;
                case R.id.ivChildSelect:
                    vChildSelectAll(String.valueOf(v.getTag()));
                    break;
                case R.id.tvChildAdd:
                    setGoodsNumber("1",(ShopCartBean.ShopCartGoods) v.getTag(),
                            (TextView)((View)v.getParent()).findViewById(R.id.tvChildNum));
                    break;
                case R.id.tvChildReduce:
                    setGoodsNumber("-1",(ShopCartBean.ShopCartGoods) v.getTag(),
                            (TextView)((View)v.getParent()).findViewById(R.id.tvChildNum));
                    break;
                case R.id.rlChild:
                    toDetail(String.valueOf(v.getTag()));
                    break;
                default:break;
            }
        }
    };

    /**
     * Keeps the caller's list reference rather than a copy. Totals are sent before the redraw.
     */
    public void setList(List<ShopCartBean> mListGoods) {
        this.mListGoods = mListGoods;
        setSettleInfo();
        notifyDataSetChanged();
    }

    public void setEdit(boolean isEdit){
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setOnShoppingCartChangeListener(OnShoppingCartChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    /**
     * Exposes the shared listener so views outside the list, such as the select-all icon, can use
     * the same dispatch.
     */
    public View.OnClickListener getAdapterListener() {
        return listener;
    }

    @Override
    public int getGroupCount() {
        return mListGoods.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mListGoods.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListGoods.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mListGoods.get(groupPosition).getGoods().get(childPosition);
    }

    /**
     * Ids are plain positions, matching hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the holder stored in convertView's tag. Because a recycled view may have shown
        // another group, the tag, check state and listener are reset on every bind.
        GroupViewHolder holder;
        if (convertView == null){
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_shop_cart_group,parent,false);
            holder.rlGroup = (RelativeLayout)convertView.findViewById(R.id.rlGroup);
            holder.ivGroupSelect = (ImageView)convertView.findViewById(R.id.ivGroupSelect);
            holder.tvGroupTitle = (TextView)convertView.findViewById(R.id.tvGroupTitle);
            holder.tvGroupCountDown = (TextView)convertView.findViewById(R.id.tvGroupCountDown);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        ShopCartBean result = mListGoods.get(groupPosition);
        holder.tvGroupTitle.setText(result.getShopName());
        holder.ivGroupSelect.setTag(groupPosition);
        ShoppingCartBiz.checkItem(result.isGroupSelected(), holder.ivGroupSelect);
        holder.ivGroupSelect.setOnClickListener(listener);
        // gmtEnd is formatted as "MM-dd HH:mm" and followed by the suffix for "ends".
        holder.tvGroupCountDown.setText(TimeUtils.formatData(result.getGmtEnd(),"MM-dd HH:mm") + "结束");
        // The group check mark hides only when the group has expired and edit mode is off.
        if (result.getGmtEnd() > System.currentTimeMillis() || isEdit){
            holder.ivGroupSelect.setVisibility(View.VISIBLE);
        }else {
            holder.ivGroupSelect.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        if (convertView == null){
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_shop_cart_child,parent,false);
            holder.rlChild = (RelativeLayout)convertView.findViewById(R.id.rlChild);
            holder.tvChildTitle = (TextView)convertView.findViewById(R.id.tvChildTitle);
            holder.ivChildImage = (ImageView)convertView.findViewById(R.id.ivChildImage);
            holder.tvChildPrice = (TextView)convertView.findViewById(R.id.tvChildPrice);
            holder.tvChildMkPrice = (TextView)convertView.findViewById(R.id.tvChildMkPrice);
            holder.tvChildNum = (TextView)convertView.findViewById(R.id.tvChildNum);
            holder.ivChildSelect = (ImageView)convertView.findViewById(R.id.ivChildSelect);
            holder.tvChildFailed = (TextView)convertView.findViewById(R.id.tvChildFailed);
            holder.tvChildSize = (TextView)convertView.findViewById(R.id.tvChildSize);
            holder.tvChildReduce = (ImageView) convertView.findViewById(R.id.tvChildReduce);
            holder.tvChildAdd = (ImageView) convertView.findViewById(R.id.tvChildAdd);
            // Set once at inflation, since the flag stays on the reused view. The struck-through
            // view shows the original price, while tvChildMkPrice shows the item price.
            holder.tvChildPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder)convertView.getTag();
        }

        // Only the last child gets the bottom background. The background is reset on every bind
        // because views are recycled across positions.
        if (childPosition == mListGoods.get(groupPosition).getGoods().size() - 1){
            holder.rlChild.setBackgroundResource(R.drawable.module_shk_select_bottom_bg);
        }else {
            holder.rlChild.setBackgroundResource(R.color.white);
        }

        ShopCartBean.ShopCartGoods result = mListGoods.get(groupPosition).getGoods().get(childPosition);
        holder.tvChildTitle.setText(result.getItemName());
        GlideLoadImageUtils.displayImage(holder.ivChildImage,result.getItemPic(),0);
        holder.tvChildMkPrice.setText("¥" + result.getItemPrice());
        holder.tvChildPrice.setText("¥" + result.getOriginalPrice());
        // The item count is a String, which setGoodsNumber later parses.
        holder.tvChildNum.setText(result.getItemCount());
        // For example, attribute1 "Red" and attribute2 "L" render as "(Red)/L".
        holder.tvChildSize.setText("("+result.getAttribute1() + ")/" + result.getAttribute2());
        holder.ivChildSelect.setTag(groupPosition + "," + childPosition);
        holder.ivChildSelect.setOnClickListener(listener);
        ShoppingCartBiz.checkItem(result.isChildSelected(), holder.ivChildSelect);
        holder.rlChild.setOnClickListener(listener);
        holder.rlChild.setTag(groupPosition+","+childPosition);
        // In edit mode the count controls are not rebound here; they are hidden instead.
        if (result.getGmtEnd() > System.currentTimeMillis() || isEdit){
            if (!isEdit){
                holder.tvChildAdd.setOnClickListener(listener);
                holder.tvChildAdd.setTag(result);
                holder.tvChildReduce.setOnClickListener(listener);
                holder.tvChildReduce.setTag(result);
                holder.tvChildAdd.setVisibility(View.VISIBLE);
                holder.tvChildReduce.setVisibility(View.VISIBLE);
                holder.tvChildNum.setVisibility(View.VISIBLE);
            }else {
                // The count text is not touched in this branch, so it keeps the visibility set by
                // the view's last bind.
                holder.tvChildAdd.setVisibility(View.INVISIBLE);
                holder.tvChildReduce.setVisibility(View.INVISIBLE);
            }

            holder.ivChildSelect.setVisibility(View.VISIBLE);
            holder.tvChildFailed.setVisibility(View.GONE);
        }else {
            // Expired and not editing: every control is hidden and only the failed label shows.
            holder.tvChildAdd.setVisibility(View.INVISIBLE);
            holder.tvChildReduce.setVisibility(View.INVISIBLE);
            holder.tvChildNum.setVisibility(View.INVISIBLE);
            holder.ivChildSelect.setVisibility(View.INVISIBLE);
            holder.tvChildFailed.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false leaves child taps to the rlChild click listener rather than the list's
        // own child-click handling.
        return false;
    }

    /**
     * Sends the first two entries of the totals array to onDataChange. A null array or a missing
     * listener sends nothing.
     */
    private void setSettleInfo() {
        String[] infos = ShoppingCartBiz.getShoppingCount(mListGoods);
        if (mChangeListener != null) {
            if (infos != null) {
                mChangeListener.onDataChange(infos[0], infos[1]);
            }
        }
    }

    private void selectAll() {
        if (mChangeListener != null) {
            mChangeListener.onSelectItem(isSelectAll);
        }
    }

    private void selectItemCount(String id,String itemCount) {
        if (mChangeListener != null) {
            mChangeListener.onSelectItemCount(id,itemCount);
        }
    }

    private void deleteInvalidGoods(String id){
        if (mChangeListener != null){
            mChangeListener.deleteInvalidGoods(id);
        }
    }

    /**
     * Public entry point that only forwards to the listener's onGoToBuy.
     */
    public void goToBuy() {
        if (mChangeListener != null) {
            mChangeListener.onGoToBuy();
        }
    }

    /**
     * ShoppingCartBiz receives the current flag and the icon, and returns the new flag. Unlike the
     * group and child paths, onSelectItem is not fired here.
     */
    private void vSelectAll(ImageView imageView) {
        isSelectAll = ShoppingCartBiz.selectAll(mListGoods,isSelectAll,imageView);
        setSettleInfo();
        notifyDataSetChanged();
    }

    /**
     * The tag holds the group position, so "2" toggles group 2. The returned flag then goes to the
     * listener through selectAll.
     */
    private void vGroupSelectAll( String tag) {
        int groupSelect = Integer.parseInt(tag);
        isSelectAll = ShoppingCartBiz.selectGroup(mListGoods,groupSelect);
        selectAll();
        setSettleInfo();
        notifyDataSetChanged();
    }

    /**
     * A tag of "1,3" selects child 3 of group 1. Tags without a comma are ignored.
     */
    private void vChildSelectAll( String tag) {

        if (tag.contains(",")){
            String[] s = tag.split(",");
            int groupPosition = Integer.parseInt(s[0]);
            int childPosition = Integer.parseInt(s[1]);
            isSelectAll = ShoppingCartBiz.selectOne(mListGoods,groupPosition,childPosition);
            selectAll();
            setSettleInfo();
            notifyDataSetChanged();
        }

    }

    /**
     * Opens the detail screen only for goods whose gmtEnd lies ahead. Expired goods show a toast
     * saying the item is no longer valid.
     */
    private void toDetail(String tag) {

        if (tag.contains(",")){
            String[] s = tag.split(",");
            int groupPosition = Integer.parseInt(s[0]);
            int childPosition = Integer.parseInt(s[1]);
            ShopCartBean.ShopCartGoods result = mListGoods.get(groupPosition).getGoods().get(childPosition);
            if (result.getGmtEnd() > System.currentTimeMillis()){
                ShkGoodsDetailActivity.toShkGoodsDetail(result.getPitemId());
            }else {
                ToastUtils.show("该商品已失效");
            }

        }

    }

    /**
     * itemCount is "1" for plus and "-1" for minus. Minus at a count of 1 or less returns early,
     * so the buttons never take a count below 1. The value ShoppingCartBiz returns after updating
     * the goods and tvNum is passed to onSelectItemCount as its id argument.
     */
    private void setGoodsNumber(String itemCount,ShopCartBean.ShopCartGoods goods,TextView tvNum) {
        if (itemCount.equals("-1") && Integer.parseInt(goods.getItemCount()) <= 1){
            return;
        }
        String countAdd = ShoppingCartBiz.addOrReduceGoodsNum(!itemCount.equals("-1"),goods,tvNum);
        setSettleInfo();
        selectItemCount(countAdd,itemCount);

    }

    /**
     * Plain holder stored in the group view's tag so getGroupView can skip findViewById on reuse.
     */
    class GroupViewHolder{
        ImageView ivGroupSelect;
        TextView tvGroupTitle;
        TextView tvGroupCountDown;
        RelativeLayout rlGroup;
    }

    /**
     * Holder stored in the child view's tag. tvChildReduce and tvChildAdd are ImageViews despite
     * their prefixes.
     */
    class ChildViewHolder{
        RelativeLayout rlChild;
        TextView tvChildTitle;
        ImageView ivChildImage;
        TextView tvChildPrice;
        TextView tvChildMkPrice;
        TextView tvChildNum;
        ImageView ivChildSelect;
        TextView tvChildFailed;
        TextView tvChildSize;
        ImageView tvChildReduce;
        ImageView tvChildAdd;


    }
}

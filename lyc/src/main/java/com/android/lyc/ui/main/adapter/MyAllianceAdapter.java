/*
 * Binds an outer list whose rows each hold a nested RecyclerView (view id rv_main), and fills that
 * inner list with MyAllianceItemAdapter. The row's item type chooses the inner row layout. Both
 * outer item types inflate the same container layout, so only convert tells them apart. Taps on
 * inner rows of the first type go to the ItemClickListener set through setOnItemClickListener,
 * which receives the inner position. Rows of the second type pass on no taps.
 */
package com.android.lyc.ui.main.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.model.bean.MyAllianceBean;
import com.android.lyc.widget.DefaultListItemDecoration;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class MyAllianceAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
   /**
    * Read when a tap happens rather than when a row is bound, so a listener set or replaced after
    * binding still gets the tap. While it is null, taps are dropped.
    */
   private ItemClickListener mItemClickListener;

   public MyAllianceAdapter(List<MultipleItem> list) {
      super(list);
      // Both types use the same container layout; only the inner row layout chosen in convert
      // differs.
      this.addItemType(MultipleItem.Companion.getMULTIPLE_ITEM_ONE(), R.layout.view_recycle_layout);
      this.addItemType(MultipleItem.Companion.getMULTIPLE_ITEM_TWO(), R.layout.view_recycle_layout);
   }

   public final void setOnItemClickListener(ItemClickListener itemClickListener) {
      this.mItemClickListener = itemClickListener;
   }

   @Override
   protected void convert(BaseViewHolder holder, MultipleItem item) {
      if (holder == null) {
         throw new NullPointerException();
      }

      // A null holder, item or bean list throws NullPointerException. A new inner adapter is built
      // on every bind, so the inner list shows the item currently bound to this row.
      int itemViewType = holder.getItemViewType();
      if (itemViewType == MultipleItem.Companion.getMULTIPLE_ITEM_ONE()) {
         if (item == null) {
            throw new NullPointerException();
         }

         List<MyAllianceBean> myAllianceBean = item.getMyAllianceBean();
         if (myAllianceBean == null) {
            throw new NullPointerException();
         }

         final MyAllianceItemAdapter mainBannerAdapter = new MyAllianceItemAdapter(R.layout.my_alliance_recycle_item_one, myAllianceBean, MultipleItem.Companion.getMULTIPLE_ITEM_ONE());
         RecyclerView rv = (RecyclerView)holder.getView(com.norlarix.jnlife.R.id.rv_main);
         Context mContext = this.mContext;
         Resources res = mContext.getResources();
         DefaultListItemDecoration decoration = new DefaultListItemDecoration(res, DefaultListItemDecoration.Companion.getHEADER_FOOTER_DECORATION());
         decoration.setDividerHeight(20.0F);
         decoration.setDividerColorResource(R.color.bg_f5);
         // Rows are recycled, so the decoration is added only while the RecyclerView has none.
         // Without this check each rebind would stack another divider. When one already exists,
         // the freshly built decoration is simply dropped.
         if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(decoration);
         }
         Context context = this.mContext;
         rv.setLayoutManager(new LinearLayoutManager(context));
         rv.setAdapter(mainBannerAdapter);
         // With nested scrolling off, the inner list does not scroll on its own inside the outer
         // list.
         rv.setNestedScrollingEnabled(false);
         mainBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               MyAllianceAdapter.ItemClickListener listener = MyAllianceAdapter.this.mItemClickListener;
               if (listener != null) {
                  // position is the index within the inner list, not the outer row.
                  listener.onItemClick(position);
               }

            }
         });
      } else if (itemViewType == MultipleItem.Companion.getMULTIPLE_ITEM_TWO()) {
         if (item == null) {
            throw new NullPointerException();
         }

         List<MyAllianceBean> myAllianceBean = item.getMyAllianceBean();
         if (myAllianceBean == null) {
            throw new NullPointerException();
         }

         // Same setup as the first type, except for the second inner row layout and no tap
         // forwarding.
         MyAllianceItemAdapter mainBannerAdapter = new MyAllianceItemAdapter(R.layout.my_alliance_recycle_item_two, myAllianceBean, MultipleItem.Companion.getMULTIPLE_ITEM_TWO());
         RecyclerView rv = (RecyclerView)holder.getView(com.norlarix.jnlife.R.id.rv_main);
         Context mContext = this.mContext;
         Resources res = mContext.getResources();
         DefaultListItemDecoration decoration = new DefaultListItemDecoration(res, DefaultListItemDecoration.Companion.getHEADER_FOOTER_DECORATION());
         decoration.setDividerHeight(20.0F);
         decoration.setDividerColorResource(R.color.bg_f5);
         if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(decoration);
         }
         Context context = this.mContext;
         rv.setLayoutManager(new LinearLayoutManager(context));
         rv.setAdapter(mainBannerAdapter);
         rv.setNestedScrollingEnabled(false);
      }

   }

   /**
    * Callback for taps on inner rows of the first item type.
    */
   public interface ItemClickListener {
      void onItemClick(int position);
   }
}

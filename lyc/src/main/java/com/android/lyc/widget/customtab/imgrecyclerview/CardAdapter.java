/*
 * Feeds a RecyclerView one card per string in the given list, each showing an image loaded from
 * that string plus the same QR bitmap. Creating a card inflates the layout, passes the parent and
 * new view to a helper, then wraps the view in a holder. Binding passes the item view, position
 * and item count to that helper before filling both image views. The list and bitmap are stored as
 * given and shared by all cards.
 */
package com.android.lyc.widget.customtab.imgrecyclerview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.component.ImageLoader;

import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    private final CardAdapterHelper mCardAdapterHelper;

    private final Activity mActivity;
    private final List<String> mList;
    private final Bitmap mBitmap;

    /**
     * Throws at once if any argument is null. The labels in these checks are field names, not
     * parameter names. One helper is created here and used for every card.
     */
    public CardAdapter(Activity activity, List<String> list, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(activity, "mActivity");
        Intrinsics.checkNotNullParameter(list, "mList");
        Intrinsics.checkNotNullParameter(bitmap, "mBitmap");
        this.mActivity = activity;
        this.mList = list;
        this.mBitmap=bitmap;
        mCardAdapterHelper = new CardAdapterHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself, while passing
        // parent still lets the layout's params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_img_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        mCardAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // The helper also gets the count, so with three items position 2 is the last card.
        mCardAdapterHelper.onBindViewHolder(itemView, position, getItemCount());
        ImageLoader.INSTANCE.loadBanner(mActivity, mList.get(position), holder.getMImageView());
        // Every card gets the same bitmap instance.
        holder.getQrCode().setImageBitmap(mBitmap);
    }

    @Override
    public int getItemCount() {
        // The size is read on each call, so later changes to the shared list change the count.
        return mList.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageView;
        private final ImageView qrCode;

        @SuppressLint("CutPasteId")
        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View imageView = itemView.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.imageView)");
            mImageView = (ImageView) imageView;

            // The QR code view id is taken from the host app's resources
            View qrCodeView = itemView.findViewById(com.norlarix.jnlife.R.id.qrCode);
            Intrinsics.checkNotNullExpressionValue(qrCodeView, "itemView.findViewById(R.id.qrCode)");
            qrCode = (ImageView) qrCodeView;
        }

        public final ImageView getMImageView() {
            return mImageView;
        }

        public final ImageView getQrCode() {
            return qrCode;
        }
    }
}

/*
 * A RecyclerView holder that finds child views by id once, caches them, and offers chainable
 * setters that each return the holder. Each setter takes its view from the cached getView lookup,
 * then applies text, visibility, images, listeners or checked state. Images load either through
 * AppUtils helpers or directly through Glide with the application context. Because holders are
 * recycled, any setter that skips its update leaves the previous row's value in place.
 */
package com.calvilor.foxsaasapp.ui.view.refresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.CircleCropTransformation;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 封装一个超轻量级ViewHolder，用于替代RecyclerView.ViewHolder
 */

public class QuickViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the child view found under itemView. Ids that are not found store null, so
     * they are searched again on every call.
     */
    public SparseArray<View> mViews;

    public QuickViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    public static QuickViewHolder createViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        // The parent supplies layout params while attachToRoot is false, leaving RecyclerView to
        // attach the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new QuickViewHolder(itemView);
    }

    public static QuickViewHolder createViewHolder(View view) {
        return new QuickViewHolder(view);
    }

    public View getView() {
        return itemView;
    }

    /**
     * The cast is unchecked, so a view of the wrong type fails with ClassCastException where the
     * caller assigns the result.
     */
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 设置view可视化(VISIBLE,INVISIBLE,GONE)
     */
    public QuickViewHolder setVisible(@IdRes int viewId, int visible) {
        // The id must exist in the item view, because the result is used without a null check.
        View view = getView(viewId);
        view.setVisibility(visible);
        return this;
    }

    /**
     * 设置textview的文字内容
     */
    public QuickViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        // Null or empty text leaves whatever text the recycled view already held.
        if (textView != null && !TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        return this;
    }

    /**
     * 设置imageview的imageBitmap
     */
    public QuickViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView imageView = getView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 设置imageview的imageResource
     */
    public QuickViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * 设置view的背景
     */
    public QuickViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 设置view的点击监听器
     */
    public QuickViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        // Unknown ids are ignored here, unlike setVisible and the image setters.
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置view的点击监听器
     */
    public QuickViewHolder setOnClickListener(View.OnClickListener listener) {
        // Applies to the whole row, not to a child view.
        itemView.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置view的长按监听器
     */
    public QuickViewHolder setOnLongClickListener(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);
        return this;
    }

    /**
     * 设置textview的字体颜色
     */
    public QuickViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView textView = getView(viewId);
        if (textView != null) {
            textView.setTextColor(color);
        }
        return this;
    }

    /**
     * 根据viewId设置checkbox的选择状态
     */
    public QuickViewHolder setChecked(@IdRes int viewId, boolean checked) {
        // The view with this id must implement Checkable.
        Checkable checkable = getView(viewId);
        checkable.setChecked(checked);
        return this;
    }

    /**
     * 根据url填充imageView
     */
    public QuickViewHolder displayImage(@IdRes int viewId, String url) {
        ImageView imageView = getView(viewId);
        AppUtils.displayImage(imageView, url);
        return this;
    }

    /**
     * 根据resId填充imageView
     */
    public QuickViewHolder displayImage(@IdRes int viewId, @DrawableRes int id) {
        ImageView imageView = getView(viewId);
        // Loads a drawable resource through Glide. It skips the memory cache, keeps the source on
        // disk, and sets the image without a transition.
        DrawableRequestBuilder<Integer> request = Glide.with(AppUtils.appContext).load(Integer.valueOf(id));
        request.skipMemoryCache(true);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.dontAnimate();
        request.into(imageView);
        return this;
    }

    /**
     * 根据url填充imageView
     */
    public QuickViewHolder displayImage(@IdRes int viewId, String url, @DrawableRes int placeholder) {
        ImageView imageView = getView(viewId);
        AppUtils.displayImage(imageView, url, placeholder);
        return this;
    }

    /**
     * 根据url填充imageView[圆形头像]
     */
    public QuickViewHolder displayCircleImage(@IdRes int viewId, String url, @DrawableRes int placeholder) {
        ImageView imageView = getView(viewId);
        DrawableRequestBuilder<String> request = Glide.with(AppUtils.appContext).load(url);
        // Bounds the decoded size to 480 × 800 before the circle crop runs.
        request.override(480, 800);
        BitmapTransformation[] transformations = new BitmapTransformation[1];
        transformations[0] = new CircleCropTransformation(AppUtils.appContext);
        // 将每个圆形裁剪变换包装后交给请求
        request.transform(transformations);
        // A copy at 10% size is shown while the full image loads.
        request.thumbnail(0.1f);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.skipMemoryCache(true);
        // The same drawable serves as the loading placeholder and as the image shown on failure.
        request.error(placeholder);
        request.placeholder(placeholder);
        request.dontAnimate();
        request.into(imageView);
        return this;
    }
}

/*
 * Gives every RequestOptions method used here a GlideRequestOptions return type, so chains such as
 * new GlideRequestOptions().centerCrop().placeholder(id) keep the subclass type. Most methods cast
 * the superclass result, which holds as long as the superclass returns this object or a clone of
 * it, since a clone keeps the runtime class. lock instead returns this directly. The class is
 * final, so the runtime class of every cast target is exactly this one.
 */
package cn.com.solvovex.mhsc.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    @NonNull
    public final GlideRequestOptions lock() {
        // After lock, Glide rejects further changes to these options unless autoClone is enabled,
        // in which case changes go to a copy.
        super.lock();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCenterCrop() {
        // The optional variants skip resource types that have no registered transformation instead
        // of failing, unlike centerCrop.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions override(int width, int height) {
        // Width and height are pixel sizes. For example, override(200, 100) requests a 200 by 100
        // target instead of the size of the view the image is loaded into.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        // The placeholder is shown while the load runs; error supplies the image shown when a load
        // fails.
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // Option values are keyed by the Option object. For example,
        // set(OkHttpGlideUrlLoader.TIMEOUT, 5000) is the value OkHttpGlideUrlLoader.buildLoadData
        // later reads as its timeout.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions signature(@NonNull Key key) {
        // The key becomes part of the cache key. Changing it for the same model, for example to a
        // file's modified time, makes Glide load again instead of reusing a cached result.
        return (GlideRequestOptions) super.signature(key);
    }

    /**
     * FloatRange is checked only by lint. Values outside 0 to 1 still reach super.sizeMultiplier at runtime.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions skipMemoryCache(boolean flag) {
        // true bypasses only the memory cache; disk caching is still governed by
        // diskCacheStrategy.
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // The transformation runs on the decoded Bitmap. To combine several, wrap them in one
        // MultiTransformation before passing it.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions useAnimationPool(boolean flag) {
        // This only affects animated resources such as GIFs.
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions apply(@NonNull RequestOptions options) {
        // Only the fields set on options are copied over, so fields left unset there keep their
        // current values here. The argument may be any RequestOptions, which is how
        // GlideRequestManager.setRequestOptions converts plain options.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public final GlideRequestOptions autoClone() {
        // autoClone also locks. After it, each changing call returns a modified copy and leaves
        // this object as it was, so one shared instance can serve as a base.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        // The copy is unlocked, so it can be changed even when this object is locked.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        // Restricts decoding to the given resource class, for example Bitmap.class.
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses whether the source data, the decoded resource, both or neither are written to
        // disk; DiskCacheStrategy.NONE writes neither.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        // Decides how the source is scaled down to the target size before any transformation runs.
        return (GlideRequestOptions) super.downsample(strategy);
    }
}

package cn.com.solvovex.mhsc.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Final subclass whose overrides call the superclass and narrow the return type, so chained calls
 * keep the GlideRequestOptions type. Each cast holds only if the superclass returns an instance of
 * this class; otherwise it throws ClassCastException.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.e implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions k(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.k(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    @NonNull
    public final GlideRequestOptions U() {
        super.U();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions V() {
        return (GlideRequestOptions) super.V();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions W() {
        return (GlideRequestOptions) super.W();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions X() {
        return (GlideRequestOptions) super.X();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a0(int width, int height) {
        return (GlideRequestOptions) super.a0(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions b0(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.b0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions c0(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.c0(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions d0(@NonNull Priority priority) {
        return (GlideRequestOptions) super.d0(priority);
    }

    /**
     * The type parameter ties value to option, so a value of the wrong type fails to compile.
     */
    @Override
    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions h0(@NonNull com.bumptech.glide.load.d<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.h0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions i0(@NonNull com.bumptech.glide.load.c key) {
        return (GlideRequestOptions) super.i0(key);
    }

    /**
     * FloatRange is checked only by lint. Values outside 0 to 1 still reach super.k0 at runtime.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions k0(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return (GlideRequestOptions) super.k0(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions l0(boolean flag) {
        return (GlideRequestOptions) super.l0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions n0(@NonNull com.bumptech.glide.load.h_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.n0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions r0(boolean flag) {
        return (GlideRequestOptions) super.r0(flag);
    }

    /**
     * The argument may be any options class. Only the result is narrowed to GlideRequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull com.bumptech.glide.request.e options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public final GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    /**
     * The cast holds only while the superclass clone keeps the runtime class, as Object.clone
     * does.
     */
    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions f(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions h(@NonNull com.bumptech.glide.load.engine.h_2 strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions j(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.j(strategy);
    }
}

package cn.com.solvovex.mhsc.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.i_2;
import com.bumptech.glide.manager.m_2;

import java.io.File;

/**
 * Request manager that hands out GlideRequestBuilder and GlideRequestOptions in place of the plain
 * library types.
 */
public class GlideRequestManager extends i_2 {
    public GlideRequestManager(@NonNull com.bumptech.glide.e glide, @NonNull com.bumptech.glide.manager.h_2 lifecycle, @NonNull m_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // The casts in c, k, l and the load overloads below hold only if the superclass creates
        // its builders through this method.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> c() {
        return (GlideRequestBuilder<Bitmap>) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> k() {
        return (GlideRequestBuilder<Drawable>) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<com.bumptech.glide.load.k.f.c> l() {
        // The cast is unchecked because of erasure. A wrong builder class only fails later, where
        // the result is used as GlideRequestBuilder.
        return (GlideRequestBuilder<com.bumptech.glide.load.k.f.c>) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> p(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.p(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> q(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.q(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> r(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.r(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> s(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.s(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> t(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.t(string);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> u(@Nullable byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.u(model);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void x(@NonNull com.bumptech.glide.request.e toSet) {
        // Options of any other class are copied into a new GlideRequestOptions. Only
        // GlideRequestOptions ever reach super.x, which the casts in that class depend on.
        if (toSet instanceof GlideRequestOptions) {
            super.x(toSet);
        } else {
            super.x(new GlideRequestOptions().a(toSet));
        }
    }
}

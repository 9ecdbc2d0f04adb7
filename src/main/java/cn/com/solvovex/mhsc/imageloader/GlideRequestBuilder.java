package cn.com.solvovex.mhsc.imageloader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;

import java.io.File;

/**
 * Builder whose overrides only narrow the return type, so a chain started from GlideRequestManager
 * keeps this type.
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.h_2<TranscodeType> implements Cloneable {
    /**
     * Package-private, so instances come from this package, such as GlideRequestManager.a.
     */
    GlideRequestBuilder(@NonNull com.bumptech.glide.e glide, com.bumptech.glide.i_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o(@Nullable File file) {
        // Returns this after the super call and ignores the super result. The overrides that cast
        // the super result, such as p and s, return whatever object super returns.
        super.o(file);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> p(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.p(resourceId);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> q(@Nullable Object model) {
        super.q(model);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> r(@Nullable String string) {
        super.r(string);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> s(@Nullable byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.s(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> v(@NonNull j_2<?, ? super TranscodeType> transitionOptions) {
        super.v(transitionOptions);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.request.e requestOptions) {
        super.a(requestOptions);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast needs the superclass clone to keep this runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> m(@Nullable com.bumptech.glide.request.d<TranscodeType> requestListener) {
        super.m(requestListener);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> n(@Nullable Uri url) {
        super.n(url);
        return this;
    }
}

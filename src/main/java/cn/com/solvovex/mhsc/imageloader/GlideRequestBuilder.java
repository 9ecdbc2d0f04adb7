/*
 * Narrows the return type of Glide's RequestBuilder so that chained load, apply, transition,
 * listener and clone calls keep producing a GlideRequestBuilder. Each override delegates to the
 * superclass. It then either returns this or casts the superclass result, so all request
 * configuration stays in RequestBuilder itself.
 */
package cn.com.solvovex.mhsc.imageloader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so instances come from this package, such as GlideRequestManager.as.
     */
    GlideRequestBuilder(@NonNull Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable File file) {
        // Returns this after the super call and ignores the super result. The overrides that cast
        // the super result, such as load(Integer) and load(byte[]), return whatever object super returns.
        super.load(file);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        // A null resourceId is passed on unchanged. The DrawableRes and RawRes annotations are
        // checked by lint, not at runtime.
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // No type check happens here. The model object is handed to the superclass as given, and
        // Glide's registry later decides which loader can handle it.
        super.load(model);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        super.load(string);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        // The superclass merges these options into the builder's current ones. Returning this
        // keeps the chain on the subclass type.
        super.apply(requestOptions);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast holds because Object.clone creates an instance of the same runtime class, which
        // is why the class implements Cloneable. Options applied to the copy afterwards leave this
        // builder as it was.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // The listener is typed by TranscodeType. For example, on a builder obtained from asBitmap
        // it receives Bitmap results.
        super.listener(requestListener);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Uri url) {
        super.load(url);
        return this;
    }
}

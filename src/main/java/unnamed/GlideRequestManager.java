/*
 * A Glide RequestManager whose methods return GlideRequestManager and GlideRequestBuilder, so
 * chained calls keep those types without casts at the call site. The as override builds every
 * GlideRequestBuilder itself. The other overrides call the parent and cast its result, which holds
 * because Glide's RequestManager builds its builders through as and returns itself from its option
 * and listener methods. The stored request options are kept as GlideRequestOptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestManager} that works with {@link GlideRequestOptions} and returns
 * {@link GlideRequestBuilder} instances.
 */


public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(
    Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * {@inheritDoc}
   * <p>
   * If {@code options} is not a {@link GlideRequestOptions}, it is applied to a new
   * {@link GlideRequestOptions} first.
   *
   * @param options {@inheritDoc}
   */
  @Override
  protected void setRequestOptions(RequestOptions options) {
    // Keeps the stored options a GlideRequestOptions in every case; a plain RequestOptions has its
    // settings applied onto a fresh GlideRequestOptions instead.
    if (options instanceof GlideRequestOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideRequestOptions().apply(options));
    }
  }

  @Override
  public GlideRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
    // The parent returns this manager itself, so the cast only narrows the type for chaining.
    return (GlideRequestManager) super.addDefaultRequestListener(listener);
  }

  @Override
  public synchronized GlideRequestManager applyDefaultRequestOptions(RequestOptions options) {
    // Stays synchronized like the parent method, so option changes from several threads are
    // serialized on this manager.
    return (GlideRequestManager) super.applyDefaultRequestOptions(options);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(
    Class<ResourceType> resourceClass) {
    // Each call yields a new builder tied to this manager and context; the other builder-returning
    // overrides rely on the parent reaching this method.
    return new GlideRequestBuilder<ResourceType>(
      glide, this, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public GlideRequestBuilder<File> asFile() {
    return (GlideRequestBuilder<File>) super.asFile();
  }

  @Override
  public GlideRequestBuilder<GifDrawable> asGif() {
    return (GlideRequestBuilder<GifDrawable>) super.asGif();
  }

  @Override
  public GlideRequestBuilder<File> download(Object model) {
    // Produces a builder that loads the given model as a File rather than as a Drawable.
    return (GlideRequestBuilder<File>) super.download(model);
  }

  @Override
  public GlideRequestBuilder<File> downloadOnly() {
    return (GlideRequestBuilder<File>) super.downloadOnly();
  }

  @Override
  public synchronized GlideRequestManager setDefaultRequestOptions(RequestOptions options) {
    return (GlideRequestManager) super.setDefaultRequestOptions(options);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Bitmap bitmap) {
    return (GlideRequestBuilder<Drawable>) super.load(bitmap);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Drawable drawable) {
    return (GlideRequestBuilder<Drawable>) super.load(drawable);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(String string) {
    return (GlideRequestBuilder<Drawable>) super.load(string);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Uri uri) {
    return (GlideRequestBuilder<Drawable>) super.load(uri);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(File file) {
    return (GlideRequestBuilder<Drawable>) super.load(file);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  /**
   * The annotations keep this override marked deprecated like the parent's and hide the warning
   * for calling it.
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  @Override
  public GlideRequestBuilder<Drawable> load(URL url) {
    return (GlideRequestBuilder<Drawable>) super.load(url);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(byte[] model) {
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Object model) {
    // Catch-all for model types without their own overload; like the others it yields a Drawable
    // builder.
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }
}

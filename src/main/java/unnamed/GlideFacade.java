/*
 * Static wrappers over Glide's own static entry points, so callers receive GlideRequestManager
 * directly. Each method forwards its arguments unchanged. The with overloads cast Glide's
 * RequestManager to GlideRequestManager, which succeeds only when Glide is set up to produce that
 * subclass; otherwise a ClassCastException is thrown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that delegate to {@link Glide} and return {@link GlideRequestManager}.
 **/
public final class GlideFacade {
  /**
   * Private constructor keeps this a static-only holder that is never instantiated.
   */
  private GlideFacade() {
  }

  public static Glide get(Context context) {
    return Glide.get(context);
  }

  public static File getPhotoCacheDir(Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    // init and tearDown replace or clear Glide's global instance, so they affect every later get
    // and with call, not just calls made through this class.
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    Glide.tearDown();
  }

  public static GlideRequestManager with(Context context) {
    // Context overload; the Activity, FragmentActivity, Fragment and View overloads below apply
    // the same cast.
    return (GlideRequestManager) Glide.with(context);
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @SuppressLint("VisibleForTests")
  public static void init(Context context, GlideBuilder builder) {
    Glide.init(context, builder);
  }

  public static GlideRequestManager with(Activity activity) {
    return (GlideRequestManager) Glide.with(activity);
  }

  public static GlideRequestManager with(FragmentActivity activity) {
    return (GlideRequestManager) Glide.with(activity);
  }

  public static GlideRequestManager with(Fragment fragment) {
    return (GlideRequestManager) Glide.with(fragment);
  }

  @Deprecated
  public static GlideRequestManager with(android.app.Fragment fragment) {
    return (GlideRequestManager) Glide.with(fragment);
  }

  public static GlideRequestManager with(View view) {
    return (GlideRequestManager) Glide.with(view);
  }
}

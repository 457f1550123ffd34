/*
 * Presents another Drawable as its own by forwarding drawing, sizing, state, level, alpha,
 * filters, tint and hotspot calls to it. The wrapper also registers itself as the inner drawable's
 * callback, so the inner drawable's invalidation and scheduling requests are passed on through
 * this wrapper's own callback. setDrawable swaps the inner drawable and moves the callback link to
 * the new one. The forwarding methods use the field directly, so a drawable must be set before
 * they are called.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {

  /**
   * While this field holds a drawable, that drawable's callback points at this wrapper.
   */
  private Drawable drawable;

  public DrawableWrapper(Drawable drawable) {
    // Going through setDrawable means the callback link is set up at construction as well.
    setDrawable(drawable);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    drawable.draw(canvas);
  }

  @Override
  public int getChangingConfigurations() {
    return drawable.getChangingConfigurations();
  }

  @Override public Drawable getCurrent() {
    return drawable.getCurrent();
  }

  public Drawable getDrawable() {
    return drawable;
  }

  @Override
  public int getIntrinsicHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override
  public int getIntrinsicWidth() {
    return drawable.getIntrinsicWidth();
  }

  @Override public int getMinimumHeight() {
    return drawable.getMinimumHeight();
  }

  @Override public int getMinimumWidth() {
    return drawable.getMinimumWidth();
  }

  @Override
  public int getOpacity() {
    return drawable.getOpacity();
  }

  @Override public boolean getPadding(@NonNull Rect padding) {
    return drawable.getPadding(padding);
  }

  @NonNull @Override
  public int[] getState() {
    return drawable.getState();
  }

  @Nullable @Override
  public Region getTransparentRegion() {
    return drawable.getTransparentRegion();
  }

  /**
   * The inner drawable's redraw request is sent on as the wrapper's own, so whatever hosts the
   * wrapper redraws it.
   */
  @Override public void invalidateDrawable(@NonNull Drawable who) {
    invalidateSelf();
  }

  @Override
  public boolean isAutoMirrored() {
    // DrawableCompat handles auto-mirroring, hotspots and tint where the platform level lacks the
    // direct methods.
    return DrawableCompat.isAutoMirrored(drawable);
  }

  @Override
  public boolean isStateful() {
    return drawable.isStateful();
  }

  @Override
  public void jumpToCurrentState() {
    drawable.jumpToCurrentState();
  }

  /**
   * Keeps the inner drawable's bounds equal to the wrapper's. A setBounds call on the wrapper
   * reaches this method through the base class.
   */
  @Override
  protected void onBoundsChange(Rect bounds) {
    drawable.setBounds(bounds);
  }

  /**
   * The inner drawable's result is returned, which tells the caller whether the level change
   * altered its appearance.
   */
  @Override protected boolean onLevelChange(int level) {
    return drawable.setLevel(level);
  }

  /**
   * Animation frames scheduled by the inner drawable go out through the wrapper's callback.
   */
  @Override public void scheduleDrawable(@NonNull Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  @Override
  public void setAlpha(int alpha) {
    drawable.setAlpha(alpha);
  }

  @Override
  public void setAutoMirrored(boolean mirrored) {
    DrawableCompat.setAutoMirrored(drawable, mirrored);
  }

  @Override
  public void setChangingConfigurations(int configs) {
    drawable.setChangingConfigurations(configs);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    drawable.setColorFilter(colorFilter);
  }

  @Override
  public void setDither(boolean dither) {
    drawable.setDither(dither);
  }

  public void setDrawable(Drawable drawable) {
    // Clearing the old drawable's callback stops it from invalidating or scheduling through this
    // wrapper after it has been replaced.
    if (this.drawable != null) {
      this.drawable.setCallback(null);
    }
    this.drawable = drawable;
    // A null drawable is stored without a callback, and the forwarding methods then cannot run.
    if (this.drawable != null) {
      this.drawable.setCallback(this);
    }
  }

  @Override
  public void setFilterBitmap(boolean filter) {
    drawable.setFilterBitmap(filter);
  }

  @Override
  public void setHotspot(float x, float y) {
    DrawableCompat.setHotspot(drawable, x, y);
  }

  @Override
  public void setHotspotBounds(int left, int top, int right, int bottom) {
    DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom);
  }

  /**
   * The base class state is never set, so getState and setState both work only on the inner
   * drawable's state array.
   */
  @Override public boolean setState(@NonNull int[] stateSet) {
    return drawable.setState(stateSet);
  }

  @Override
  public void setTint(int tintColor) {
    DrawableCompat.setTint(drawable, tintColor);
  }

  @Override
  public void setTintList(ColorStateList tint) {
    DrawableCompat.setTintList(drawable, tint);
  }

  @Override
  public void setTintMode(PorterDuff.Mode tintMode) {
    DrawableCompat.setTintMode(drawable, tintMode);
  }

  @Override public boolean setVisible(boolean visible, boolean restart) {
    return super.setVisible(visible, restart) || drawable.setVisible(visible, restart);
  }

  /**
   * Unscheduling is relayed the same way as scheduling, so that pending frames can be cancelled
   * through the host.
   */
  @Override public void unscheduleDrawable(@NonNull Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}

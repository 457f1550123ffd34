/*
 * Animation that, on each transformation step, maps progress to an index into a list of drawable
 * resource ids and shows that frame in an ImageView. Frames are decoded into one preallocated
 * ARGB_8888 bitmap through inBitmap, so decoding reuses that memory. After release recycles that
 * bitmap, frames are set as plain resources instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import java.util.List;

public class FrameAnimation extends Animation {
    private final ImageView imageView;
    private final List<Integer> frames;
    private final BitmapFactory.Options decodeOptions;
    private Bitmap bitmap;
    private int shownResId;

    public FrameAnimation(ImageView imageView, List<Integer> frames, int width, int height) {
        this.imageView = imageView;
        this.frames = frames;
        // Width and height must be large enough for the decoded frames, because inBitmap can only
        // be reused when the result fits.
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = 1;
        decodeOptions.inBitmap = bitmap;
    }

    @Override
    protected void applyTransformation(float percentComplete, Transformation t) {
        super.applyTransformation(percentComplete, t);

        // Example: with 5 frames and progress 0.6, round(0.6 * 4) = round(2.4) = 2. Progress above
        // 1 would pass the last index, hence the clamp. An empty list makes get throw.
        int index = Math.round(percentComplete * (frames.size() - 1));
        if (index > frames.size() - 1) {
            index = frames.size() - 1;
        }

        int drawableResId = this.frames.get(index);

        if (bitmap == null) {
            imageView.setImageResource(drawableResId);
        } else {
            try {
                // Recorded so release can show this same frame as a resource before the shared
                // bitmap is recycled.
                shownResId = drawableResId;
                imageView.setImageBitmap(BitmapFactory.decodeResource(AppContext.getContext().getResources(),
                        drawableResId, decodeOptions));
            } catch (Exception e) {
                // 解码失败时直接设置资源图
                imageView.setImageResource(drawableResId);
            }
        }
    }

    public void release() {
        if (bitmap != null) {
            Drawable shown = imageView.getDrawable();
            // The view is switched only when it still shows the shared bitmap, since it must not
            // keep drawing a recycled bitmap.
            if (shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap() == bitmap) {
                imageView.setImageResource(shownResId);
            }
            //回收
            bitmap.recycle();
            // Once this is null, later steps take the setImageResource branch.
            bitmap = null;
        }
    }

}

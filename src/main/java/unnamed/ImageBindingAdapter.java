package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageBindingAdapter {

    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * A null string clears the image, because Uri.parse would throw on null.
     */
    public static void setImageUri(ImageView imageView, String drawable) {
        if (drawable == null) {
            imageView.setImageURI(null);
        } else {
            imageView.setImageURI(Uri.parse(drawable));
        }
    }


    /**
     * The Uri is passed as given, null included.
     */
    public static void setImageUri(ImageView imageView, Uri drawable) {
        imageView.setImageURI(drawable);
    }

    /**
     * Loads the image at url into the view: the placeholder while it loads, the error image when it
     * fails (0 means none), cropped to a circle or rounded by radius pixels, with the given scale type
     * when it is not null.
     */
    public static void showImgUrl(ImageView imageView, Object url, int placeholderRes, int errorRes,
                                  float radius, boolean isCircle, ImageView.ScaleType scaleType) {
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        if (isCircle) {
            options = options.circleCrop();
        } else if (radius > 0) {
            options = options.transform(new RoundedCorners((int) radius));
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }
    /**
     * Shows the drawable resource the same way showImgUrl shows a loaded image.
     */
    public static void showImgRes(ImageView imageView, int resId, int placeholderRes, int errorRes,
                                  float radius, boolean isCircle, ImageView.ScaleType scaleType) {
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        if (isCircle) {
            options = options.circleCrop();
        } else if (radius > 0) {
            options = options.transform(new RoundedCorners((int) radius));
        }
        Glide.with(imageView).load(resId).apply(options).into(imageView);
    }
}

package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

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

}

/*
 * Contract to load a model's image into a view with loading and error UI, and to get it as a File.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;

public interface PopupImageLoader {

    void loadImage(int loadingDrawable, Object model, ImageView imageView, ProgressBar progressBar,
                   ImageView errorView);

    File getImageFile(Context context, Object model);
}

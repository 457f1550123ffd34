/*
 * Declares loading a model into an ImageView under an int type, and getting a model's File.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface ImageLoader4 {

     void loadImage(int type ,Object model , ImageView imageView);


     File getImageFile(Context context, Object model);
}

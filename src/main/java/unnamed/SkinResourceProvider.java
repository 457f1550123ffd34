/*
 * A skin callback that builds resource names prefixed with the skin name and hands skin loading to
 * SkinManager. It returns no colors or drawables itself.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class SkinResourceProvider implements SkinLoader.SkinLoaderCallback {

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getTargetResourceEntryName(Context context, String skinName, int originId) {
        // For skin "night" and an original entry named "bg_main", this yields "night_bg_main".
        return skinName + "_" + context.getResources().getResourceEntryName(originId);
    }

    @Override
    public String loadSkinInBackground(Context context, String skinPkgPath) {
        // Passes itself as the callback and returns the given path unchanged.
        SkinManager.getInstance().setupSkin(context.getResources(), context.getPackageName(), skinPkgPath, this);
        return skinPkgPath;
    }

    @Override
    public ColorStateList getColor(Context context, String skinName, int originId) {
        return null;
    }

    @Override
    public ColorStateList getColorStateList(Context context, String skinName, int originId) {
        return null;
    }

    @Override
    public Drawable getDrawable(Context context, String skinName, int originId) {
        return null;
    }
}

/*
 * Supplies skins bundled in the app's assets. Resolving a skin path copies the asset under
 * "skins/" into the skin directory and returns the copy's absolute path. getType reports 0, and no
 * resource entry name is remapped because null is returned.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetSkinLoader extends SkinLoader2 {

    /**
     * Copies the named skin from assets into the skin directory and returns the target path. The
     * path is returned even when the copy fails.
     */
    private String copySkinFromAssets(final Context context, final String skinName) {
        // The destination is computed before any I/O so it can be returned even when opening or
        // copying fails, in which case the file may be missing or partial.
        final String destPath = new File(SkinPathHelper.getSkinDir(context), skinName).getAbsolutePath();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open("skins" + File.separator + skinName);
            out = new FileOutputStream(destPath);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, and only the bytes actually read are written, so a
            // short final chunk writes no stale buffer bytes.
            while((read = in.read(buffer)) != -1){
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes both streams again on every path, which covers an exception that skipped the
            // explicit closes above.
            IoUtils.closeQuietly(out, in);
        }

        return destPath;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    protected String resolveSkinPath(final Context context, final String skinUrl) {
        return copySkinFromAssets(context, skinUrl);
    }

    @Override
    public String getTargetResourceEntryName(final Context context, final String resourceName, final int resId) {
        return null;
    }
}

/*
 * Picks one VendorSupport implementation by device manufacturer, caches it, and hands it out only
 * while it reports supported(). create first swaps the context for the application context, builds
 * the instance on the first call that finds a matching vendor, and reuses it afterwards.
 * isSupported only reads the cache, so it returns false until create has stored an instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

final public class ManufacturerSupportFactory {
    /**
     * Stays null when no vendor matched, so each later create call tries detection again.
     */
    private static volatile VendorSupport instance = null;

    private ManufacturerSupportFactory() {
    }

    public synchronized static VendorSupport create(final Context context0) {
        final Context context;
        // The cached instance keeps the application context rather than the caller's context.
        if (context0 instanceof Application) {
            context = context0;
        } else {
            context = context0.getApplicationContext();
        }

        // A cached instance is reused even when a different context is passed.
        if (instance != null) {
            return instance.supported() ? instance : null;
        }

        // The assignment caches an unsupported instance too, so later create calls keep returning
        // null.
        if ((instance = createManufacturerImpl(context)) != null) {
            if (instance.supported()) {
                return instance;
            }
        }

        return null;
    }

    private static VendorSupport createManufacturerImpl(Context context) {
        // Checks run in order and the first match wins.
        if (ManufacturerDetector.isLenovo() || ManufacturerDetector.isMotolora()) {
            return new LenovoSupport(context);
        }
        if (ManufacturerDetector.isMeizu()) {
            return new MeizuSupport(context);
        }
        if (ManufacturerDetector.isNubia()) {
            return new NubiaSupport(context);
        }
        if (ManufacturerDetector.isXiaomi() || ManufacturerDetector.isMiui() || ManufacturerDetector.isBlackShark()) {
            return new XiaomiSupport(context);
        }
        if (ManufacturerDetector.isSamsung()) {
            return new SamsungSupport(context);
        }
        if (ManufacturerDetector.isVivo()) {
            return new VivoSupport(context);
        }
        if (ManufacturerDetector.isASUS()) {
            return new AsusSupport(context);
        }
        if (ManufacturerDetector.isHuawei() || ManufacturerDetector.isEmui()) {
            return new HuaweiSupport(context);
        }
        if (ManufacturerDetector.isOppo() || ManufacturerDetector.isOnePlus()) {
            return new OppoSupport(context);
        }
        return null;
    }

    public synchronized static boolean isSupported() {
        try {
            return instance != null && instance.supported();
        } catch (Exception e) {
            return false;
        }
    }
}

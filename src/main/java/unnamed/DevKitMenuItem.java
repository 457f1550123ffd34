package unnamed;

import android.content.Context;

/**
 * An entry of the developer tool menu (DevKitBuilder's custom kits): its category, icon and name,
 * what a click does, and its setup when the app starts.
 */
public abstract class DevKitMenuItem {
    public abstract int getCategory();

    public abstract int getIcon();

    public abstract int getName();

    public abstract void onClick(Context context);

    public abstract void onAppInit(Context context);
}

/*
 * Dev-kit menu entry in category 0 that supplies an icon and a name resource and opens the
 * developer test screen on click; app init does nothing.
 */
package unnamed;

import android.content.Context;

public class DevTestMenuItem extends DevKitMenuItem {
    @Override
    public int getCategory() {
        return 0;
    }

    @Override
    public int getIcon() {
        return R.drawable.developer_test;
    }

    @Override
    public int getName() {
        return R.string.develop_test_item;
    }

    @Override
    public void onClick(Context context) {
        // The context argument is unused, because navigation goes through the shared Router
        // instance.
        Router.getInstance().build("/taurusLogin/DevTestActivity").navigation();
    }

    @Override
    public void onAppInit(Context context) {

    }
}

/*
 * Combines the platform submenu with group-divider support under one type.
 */
package unnamed;

import android.view.SubMenu;

public interface SubMenuWithDivider extends GroupDividerMenu, SubMenu {
    /**
     * 是否启用分组分隔线
     *
     * @param groupDividerEnabled true：启用
     */
    @Override
    void setGroupDividerEnabled(boolean groupDividerEnabled);
}

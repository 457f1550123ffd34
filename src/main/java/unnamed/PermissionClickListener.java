package unnamed;

import com.sysato.taurus.entity.PermissionEntity;

/**
 * Callback for a tap on a permission list item, with its adapter position.
 */
public interface PermissionClickListener {

    void onPermissionClick(int position, PermissionEntity item);

}

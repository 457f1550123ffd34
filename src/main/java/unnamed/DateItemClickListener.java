package unnamed;

import com.sysato.taurus.ui.main.datasource.entity.Date;

/**
 * Click on one date of the live-course date row (bound as listener on its item layout).
 */
public interface DateItemClickListener {

    void onDateItemClick(Date date);
}

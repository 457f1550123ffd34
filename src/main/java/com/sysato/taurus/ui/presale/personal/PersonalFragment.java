package com.sysato.taurus.ui.presale.personal;

import androidx.fragment.app.Fragment;

/**
 * The pre-sale personal tab of the older home (HomeViewGroupFragment's last tab while no device
 * is bound), written from its one caller, which only constructs it; the orders it was named for
 * are OrderListActivity's.
 */
public class PersonalFragment extends Fragment {
}

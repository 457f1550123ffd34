/*
 * Backs a view pager with a list of fragments held by reference rather than copied. updateList
 * removes every current fragment through the fragment manager, runs that removal at once, refills
 * the same list with the new items and tells the pager to rebuild its pages.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

  private List<Fragment> fragments;
  private FragmentManager fragmentManager;

  public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    // The caller's list is kept as is, so updateList clears and refills that very list object and
    // the caller sees the change.
    this.fragments = fragments;
    fragmentManager = fm;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // Reporting POSITION_NONE for every item makes the pager treat all pages as gone after
    // notifyDataSetChanged, so it asks getItem again for each position.
    return POSITION_NONE;
  }

  public void updateList(List<Fragment> newList){
    if (null == fragments) {
      fragments = new ArrayList<>();
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    for(Fragment fragment: fragments){
      transaction.remove(fragment);
    }

    transaction.commitAllowingStateLoss();
    // Forces the removals to finish before the new fragments are handed to the pager.
    fragmentManager.executePendingTransactions();

    // Copying first keeps the items when newList is the same object as fragments; clearing before
    // copying would leave both empty.
    List<Fragment> copy = new ArrayList<>(newList);
    fragments.clear();
    fragments.addAll(copy);
    notifyDataSetChanged();
  }

}

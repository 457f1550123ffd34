/*
 * Receives hover-enter and hover-exit events for items of an appcompat MenuBuilder menu.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface OnMenuItemHoverListener
{
  void onItemHoverEnter(MenuBuilder menu, MenuItem item);
  
  void onItemHoverExit(MenuBuilder menu, MenuItem item);
}

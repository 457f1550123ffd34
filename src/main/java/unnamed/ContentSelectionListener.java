/*
 * Extends the title selection callbacks with four getters for the edges of a content area, and
 * re-declares the enter, leave, select and deselect callbacks.
 */
package unnamed;

public interface ContentSelectionListener extends TitleSelectionListener {

  int getContentLeft();

  int getContentTop();

  int getContentRight();

  int getContentBottom();

  @Override
  void onEnter(int index, int y, float dy, boolean top);

  @Override
  void onLeave(int index, int y, float dy, boolean top);

  @Override
  void onSelected(int index, int y);

  @Override
  void onDeselected(int index, int y);
}

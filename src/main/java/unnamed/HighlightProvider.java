/*
 * Finds the highlight entry at a given x, y position.
 */
package unnamed;

public interface HighlightProvider {
    HighlightEntry getHighlight(float x, float y);
}

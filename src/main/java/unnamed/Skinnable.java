package unnamed;

/**
 * A view that re-applies its skin (colours, fonts) when the skin changes.
 */
public interface Skinnable {

    void applySkin();
}

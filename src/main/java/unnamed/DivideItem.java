package unnamed;

/**
 * The divider row of the challenge-friend lists; it carries no data.
 */
public class DivideItem {
}

package unnamed;

/**
 * The blank gap row at the bottom of the challenge-friend lists; it carries no data.
 */
public class VerticalGapItem {
}

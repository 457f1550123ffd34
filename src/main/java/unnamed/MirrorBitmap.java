package unnamed;

/**
 * Asks for the decoded bitmap to be mirrored left to right (front camera frames).
 */
public class MirrorBitmap {
}

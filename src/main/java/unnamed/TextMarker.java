/*
 * Immutable marker with a name, a start frame and a duration in frames. Names are matched without
 * regard to case.
 */
package unnamed;

public class TextMarker {

  public final float durationFrames;
  /**
   * 动画的节点名字
   */
  private final String name;

  public final float startFrame;

  public TextMarker(String name, float startFrame, float durationFrames) {
    this.name = name;
    this.durationFrames = durationFrames;
    this.startFrame = startFrame;
  }

  public float getDurationFrames() {
    return durationFrames;
  }

  public String getName() {
    return name;
  }

  public float getStartFrame() {
    return startFrame;
  }

  /**
   * For a stored name "Intro\r", matchesName("intro") is true through the trimmed copy. A trailing
   * "\r" on the argument itself is not removed.
   */
  public boolean matchesName(String name) {
    if (this.name.equalsIgnoreCase(name)) {
      return true;
    }
    // Also match when the stored name ends with a trailing carriage return.
    if (this.name.endsWith("\r")) {
      String sameNameExceptSpace = this.name.substring(0, this.name.length() - 1);
      if (sameNameExceptSpace.equalsIgnoreCase(name)) {
        return true;
      }
    }
    return false;
  }
}

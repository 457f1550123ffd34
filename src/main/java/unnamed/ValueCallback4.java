package unnamed;

/**
 * Supplies a value for an animation; by default the value set on this callback.
 */
public class ValueCallback4<T> {
  /**
   * One holder lives as long as the callback and is refilled by every getValueInternal call.
   */
  private final KeyframeState<T> valueHolder = new KeyframeState<T>();
  protected T value = null;
  private BaseAnimation<?, ?> animation;

  /**
   * The default is just to return the current value.
   */
  public T getValue(KeyframeState<T> frame) {
    return value;
  }

  /**
   * Fills the shared frame holder and passes it to getValue.
   */
  public final T getValueInternal(
      float startKeyframe, float endKeyframe, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress,
      float overallProgress) {
    return getValue(
        valueHolder.set(
            startKeyframe, endKeyframe, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
  }

  /**
   * The animation is kept so that setValue can notify its listeners.
   */
  public final void setAnimation(BaseAnimation<?, ?> animation) {
    this.animation = animation;
  }

  public ValueCallback4() {
  }

  public ValueCallback4(T value) {
    this.value = value;
  }

  /**
   * Set a new value and notify the listeners of the attached animation, if any.
   */
  public final void setValue(T value) {
    this.value = value;
    // With no attached animation, the new value is only stored and is picked up by the next
    // getValue.
    if (animation != null) {
      animation.notifyListeners();
    }
  }
}

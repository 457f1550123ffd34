/*
 * Yields the DocumentData for a text keyframe. When e is set, getValue hands it the keyframe
 * bounds and progress; otherwise it snaps between keyframe values with no blending.
 * setStringValueCallback wraps a String callback into a DocumentData callback on the superclass.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataAnimation extends jz3<DocumentData> {

  public DocumentDataAnimation(
      List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
    if (e != null) {
      // A missing end frame becomes Float.MAX_VALUE, and a missing end value falls back to the
      // start value.
      return e.getValueInternal(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
          keyframe.startValue, keyframe.endValue == null ? keyframe.startValue : keyframe.endValue,
          keyframeProgress, c(), getProgress());
    } else {
      // The progress must be exactly 1: at 0.99 the start value is still returned.
      if (keyframeProgress == 1f && keyframe.endValue != null) {
        return keyframe.endValue;
      } else {
        return keyframe.startValue;
      }
    }
  }

  /**
   * Installs a callback that supplies only the text; the remaining
   * DocumentData attributes are copied from the current keyframe.
   */
  public void setStringValueCallback(final ValueCallback4<String> stringValueCallback) {
    final KeyframeState<String> stringState = new KeyframeState<>();
    // One KeyframeState and one DocumentData are reused on every call, so each returned object is
    // overwritten by the next frame.
    final DocumentData documentData = new DocumentData();
    super.setValueCallback(new ValueCallback4<DocumentData>() {
      @Override public DocumentData getValue(
          KeyframeState<DocumentData> state) {
        stringState.set(
            state.getStartFrame(),
            state.getEndFrame(),
            state.getStartValue().a,
            state.getEndValue().a,
            state.getLinearKeyframeProgress(),
            state.getInterpolatedKeyframeProgress(),
            state.getOverallProgress()
        );
        final String value = stringValueCallback.getValue(stringState);
        // Fields b to k come from the end value only at interpolated progress 1, and from the
        // start value otherwise.
        final DocumentData docData = state.getInterpolatedKeyframeProgress() == 1f
            ? state.getEndValue() : state.getStartValue();
        documentData.set(value, docData.b, docData.c, docData.d, docData.e, docData.f, docData.g, docData.h,
            docData.i, docData.j, docData.k);
        return documentData;
      }
    });
  }
}

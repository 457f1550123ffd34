package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Base keyframe; framePosition and viewId start out as UNSET (-1) until they are set.
 */
abstract public class MotionKey implements TypedValues {
    public int framePosition = UNSET;
    public int attributeFlags;
    public static int UNSET = -1;
    int viewId = UNSET;
    String stringValue = null;
    public HashMap<String, CustomAttribute> customAttributes;

    abstract public void addValues(HashMap<String, ViewSpline> splines);

    @Override
    public abstract MotionKey clone();

    public void setInterpolation(HashMap<String, Integer> mInterpolation) {
    }

    /**
     * Takes a Float directly and otherwise parses the value's string form, which throws
     * NumberFormatException when it is not numeric.
     */
    float toFloat(Object value) {
        return ((value instanceof Float)) ? (float) value : Float.parseFloat(value.toString());
    }

    int toInt(Object value) {
        return ((value instanceof Integer)) ? (int) value : Integer.parseInt(value.toString());
    }

    /**
     * Copies only the scalar fields; customAttributes is not copied by this method.
     */
    public MotionKey copy(MotionKey src) {
        framePosition = src.framePosition;
        viewId = src.viewId;
        stringValue = src.stringValue;
        attributeFlags = src.attributeFlags;
        return this;
    }

    public abstract void getAttributeNames(HashSet<String> attributes);

    @Override
    public abstract int getId(String name);

    public int getFramePosition() {
        return framePosition;
    }

    /**
     * customAttributes is never created here, so it must be set before these calls or they throw a
     * NullPointerException.
     */
    public void setCustomAttribute(String attributeName, int type, int value) {
        customAttributes.put(attributeName, new CustomAttribute(attributeName, type, value));
    }

    public void setCustomAttribute(String attributeName, int type, boolean value) {
        customAttributes.put(attributeName, new CustomAttribute(attributeName, type, value));
    }

    public void setCustomAttribute(String attributeName, int type, String value) {
        customAttributes.put(attributeName, new CustomAttribute(attributeName, type, value));
    }

    public void setCustomAttribute(String attributeName, int type, float value) {
        customAttributes.put(attributeName, new CustomAttribute(attributeName, type, value));
    }

    public void setFramePosition(int frame) {
        framePosition = frame;
    }

    /**
     * Only id 100 (frame position) is handled here; any other id returns false so that subclasses
     * can take it.
     */
    @Override
    public boolean setValue(int id, int value) {
        switch (id) {
            case 100:
                framePosition = value;
                return true;
            default:
        }
        return false;
    }

    public MotionKey setViewId(int viewId) {
        this.viewId = viewId;
        return this;
    }

    @Override
    public boolean setValue(int id, float value) {
        switch (id) {
            default:
                return false;
        }
    }

    @Override
    public boolean setValue(int id, String value) {
        switch (id) {
            case 101:
                stringValue = value;
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setValue(int id, boolean value) {
        return false;
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * The action engine's counting state for one frame: how many repeats it counted and, per feedback
 * id it checked, whether that feedback was raised (ValueHolder value = id, flag = raised).
 */
public class CountState {
    public int count;
    public ArrayList<ValueHolder> feedbacks;
}

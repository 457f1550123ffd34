/*
 * Holds a Mode and a map from each Node to a Boolean; toString prints both fields.
 */
package unnamed;

import com.sysato.emptyailibrary.algorithm.Mode;
import com.sysato.emptyailibrary.algorithm.Node;

import java.util.HashMap;

public class NodesState {
    public Mode mode;
    public HashMap<Node, Boolean> nodes;

    @Override
    public String toString() {
        return "NodesState{" +
                "mode=" + mode +
                ", nodes=" + nodes +
                '}';
    }
}

/*
 * Declares a node with a name whose contents are set from two lists of other nodes.
 */
package unnamed;

import java.util.List;

public interface NamedNode {
    public String getName();

    public void setContents(List<NamedNode> contents, List<NamedNode> tryAdds);
}

package unnamed;

/**
 * Declares a store that opens a StreamTarget by name and can be cleared.
 */
public interface ResourceStore {
    StreamTarget open(String name) throws Exception;
    
    void clear();
}

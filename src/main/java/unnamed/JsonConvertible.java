package unnamed;

/**
 * Interface that indicates that implementing classes can be converted
 * into JSON String representation directly.
 */
public interface JsonConvertible
{
    /**
     * Method that can be called for converting this Object into
     * JSON String.
     */
    public String toJSONString();
}

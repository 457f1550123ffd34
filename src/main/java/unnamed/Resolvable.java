package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Interface for components that resolve their dependencies through the
 * given context after construction.
 */
public interface Resolvable {
	/**
	 * Resolves dependencies using the given context.
	 * 
	 * @throws JsonMappingException If resolution fails
	 */
	public void resolve(com.fasterxml.jackson.databind.g ctxt) throws JsonMappingException;
}

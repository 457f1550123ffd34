package unnamed;

import java.lang.annotation.Annotation;

/**
 * Interface used for looking up stored annotations by type.
 */
public interface AnnotationCollection
{
    /**
     * Accepts any class, while hasOneOf and get are limited to annotation types.
     */
    public boolean has(Class<?> cls);

	@SuppressWarnings("unchecked")
	public boolean hasOneOf(Class<? extends Annotation>[] annoClasses);

	/**
     * @return Number of entries in the collection
     */
    public int size();

    /**
     * The lookup returns the annotation typed as the class that was asked for.
     */
    public <A extends Annotation> A get(Class<A> cls);
}

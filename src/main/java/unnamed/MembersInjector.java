/*
 * One-method contract that receives an already created T and returns nothing.
 */
package unnamed;

public interface MembersInjector<T> {

    void injectMembers(T instance);

}

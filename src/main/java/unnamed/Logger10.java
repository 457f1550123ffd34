/*
 * Logging contract with d, i, e and w levels, each taking a string or varargs objects; e and w
 * also accept a string with a throwable.
 */
package unnamed;

public interface Logger10 {
    public void d(final String s);
    public void d(final Object ...a);
    public void i(final String s);
    public void i(final Object ...a);
    public void e(final String s);
    public void e(final Object ...a);
    public void e(final String s, final Throwable e);
    public void w(final Object ...a);
    public void w(final String s);
    public void w(final String s, final Throwable e);
}

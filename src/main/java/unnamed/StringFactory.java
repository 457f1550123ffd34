/*
 * Dagger factory for a String that is shared as a lazily created singleton through the holder
 * class and delegates to StringModule.provide. A null result is rejected through
 * checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class StringFactory implements Factory<String> {

    private static final class SingletonHolder {
        private static final StringFactory instance = new StringFactory();
    }

    public static StringFactory create() {
        return SingletonHolder.instance;
    }

    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(StringModule.provide());
    }
}

package unnamed;

import android.content.Context;

import java.util.List;

/**
 * A class extending {@link Initializer2} is responsible for providing an instance of
 * {@link T} given a {@link Context} instance. Optionally a class
 * can also declare using {@link #dependencies()} that it depends on another types
 * to be initialized first.
 *
 * @param <T> The type which instances are created by this class.
 */
public interface Initializer2<T> {

    /**
     * @return A list of classes implementing {@link Initializer2} which are dependencies for the
     * current one.
     * 返回 前置依赖类
     */
    List<Class<? extends Initializer2<?>>> dependencies();

    /**
     * 创建T对象
     *
     * @param context An instance of {@link Context} to use.
     * @return An instance of {@link T}.
     */
    T create(Context context);
}

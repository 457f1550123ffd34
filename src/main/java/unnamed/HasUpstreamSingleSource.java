package unnamed;

import io.reactivex.SingleSource;
/**
 * Interface indicating this class stores an upstream.
 * @param <T> the value type of the upstream
 */
public interface HasUpstreamSingleSource<T> {
    /**
     * The returned SingleSource is the actual upstream.
     * @return the upstream SingleSource
     */
    SingleSource<T> source();
}

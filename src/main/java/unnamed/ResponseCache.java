/*
 * Keeps one shared cache of AnimationComposition objects keyed by URL in an LruCache2 created with
 * size 20 and changeable through resize. A null URL is ignored by put and gives null from get.
 */
package unnamed;

public class ResponseCache {
    private static final ResponseCache INSTANCE = new ResponseCache();
    private final LruCache2<String, AnimationComposition> cache;

    ResponseCache() {
        cache = new LruCache2<>(20);
    }

    public static ResponseCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        cache.evictAll();
    }

    public AnimationComposition get(String url) {
        if (url == null) {
            return null;
        }
        return cache.get(url);
    }

    public void put(String url, AnimationComposition composition) {
        if (url == null) {
            return;
        }
        cache.put(url, composition);
    }

    public void resize(int size) {
        cache.resize(size);
    }
}

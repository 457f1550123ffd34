// Stand-in for the route parameters and reply of FlutterBoost's plugin messages, which Maven Central does not serve.
package unnamed;

public final class RouteRequest {
    private RouteRequest() {
    }

    public static final class Builder {
        private String uniqueId;

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public String getUniqueId() {
            return uniqueId;
        }
    }

    public interface Callback<T> {
        void success(T result);

        void error(Throwable throwable);
    }
}

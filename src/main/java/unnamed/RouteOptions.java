/*
 * Describes a page request: page name, arguments map, request code, unique id and an opaque flag.
 * Instances come only from PageRequestBuilder. Its setters return the builder for chaining, and
 * build copies the builder's current values into a new object. Unset values stay null for the
 * strings and map, 0 for the request code, and true for opaque.
 */
package unnamed;

import java.util.Map;

public class RouteOptions {
    private final String pageName;
    private final Map<String, Object> arguments;
    private final int requestCode;
    private final String uniqueId;
    private final boolean opaque;

    public Map<String, Object> arguments() {
        return arguments;
    }

    public boolean opaque() {
        return opaque;
    }

    public String pageName() {
        return pageName;
    }

    public int requestCode() {
        return requestCode;
    }

    public String uniqueId() {
        return uniqueId;
    }

    /**
     * The arguments map is stored by reference, so changes to that map afterwards show through
     * arguments().
     */
    private RouteOptions(PageRequestBuilder builder) {
        this.pageName = builder.pageName;
        this.arguments = builder.arguments;
        this.requestCode = builder.requestCode;
        this.uniqueId = builder.uniqueId;
        this.opaque = builder.opaque;
    }

    public static class PageRequestBuilder {
        private String pageName;
        private int requestCode;
        private String uniqueId;
        /**
         * Opaque is true unless the builder is told otherwise.
         */
        private boolean opaque = true;
        private Map<String, Object> arguments;

        public PageRequestBuilder() {
        }

        public PageRequestBuilder arguments(Map<String, Object> arguments) {
            this.arguments = arguments;
            return this;
        }

        /**
         * Each call copies the current builder state, so one builder can produce several options
         * that share the same arguments map.
         */
        public RouteOptions build() {
            return new RouteOptions(this);
        }

        public PageRequestBuilder opaque(boolean opaque) {
            this.opaque = opaque;
            return this;
        }

        public PageRequestBuilder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public PageRequestBuilder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public PageRequestBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }
    }
}

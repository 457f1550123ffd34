/*
 * Builds Glide URLs whose cache key is the string URL with its query part removed. Only the String
 * constructors record url. With a URL argument the field stays null, so Glide's own key is used.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

import java.net.URL;

public class TokenStrippingGlideUrl extends GlideUrl {

    private String url;

    public TokenStrippingGlideUrl(String url) {
        super(url);
        this.url = url;
    }

    public TokenStrippingGlideUrl(URL url) {
        super(url);
    }

    public TokenStrippingGlideUrl(String url, Headers headers) {
        super(url, headers);
        this.url = url;
    }

    public TokenStrippingGlideUrl(URL url, Headers headers) {
        super(url, headers);
    }

    /**
     * For a.png?t=1&s=2 this returns ?t=1&s=2. With no '?' it returns '?' plus the whole url,
     * which never occurs inside url, so getCacheKey leaves the url unchanged.
     */
    private String findTokenParam() {
        String tokenParam;
        String[] urlParts = url.split("\\?");
        if (urlParts.length > 1) {
            tokenParam = urlParts[1];
        } else {
            tokenParam = url;
        }
        return "?" + tokenParam;
    }

    // Cache by the URL without its query part so changing tokens hit the same entry
    @Override
    public String getCacheKey() {
        if (url == null) {
            return super.getCacheKey();
        }
        return url.replace(findTokenParam(), "");
    }
}

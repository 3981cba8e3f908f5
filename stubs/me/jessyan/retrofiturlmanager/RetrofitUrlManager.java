/* Stand-in for the RetrofitUrlManager library (not served): an OkHttp interceptor that sends each
 * request to the base URL named by its "Domain-Name" header, or to the global domain. */
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Domains are registered with putDomain(name, url). A request with the header "Domain-Name: name"
 * (the header is removed) goes to that URL; one without it goes to the global domain, if set.
 * The scheme, host and port are replaced, and when the request path starts with the path of the
 * base URL given to startAdvancedModel (the one Retrofit was built with), that prefix is replaced by
 * the domain's path, keeping the rest.
 */
public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile HttpUrl globalDomain;
    private volatile HttpUrl baseUrl;

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(rewrite(chain.request()));
        }
    };

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the rewriting interceptor to the builder.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /**
     * The base URL the Retrofit client was built with; its path is the prefix the domains replace.
     */
    public void startAdvancedModel(String baseUrl) {
        this.baseUrl = HttpUrl.get(baseUrl);
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = HttpUrl.get(globalDomain);
    }

    private Request rewrite(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        Request.Builder newRequest = request.newBuilder();
        HttpUrl target;
        if (domainName != null) {
            newRequest.removeHeader(DOMAIN_NAME);
            target = domains.get(domainName);
        } else {
            target = globalDomain;
        }
        if (target == null) {
            return newRequest.build();
        }
        HttpUrl url = request.url();
        HttpUrl.Builder newUrl = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port());
        String path = url.encodedPath();
        if (baseUrl != null && path.startsWith(baseUrl.encodedPath())) {
            String targetPath = target.encodedPath();
            if (!targetPath.endsWith("/")) {
                targetPath += "/";
            }
            newUrl.encodedPath(targetPath + path.substring(baseUrl.encodedPath().length()));
        }
        return newRequest.url(newUrl.build()).build();
    }
}

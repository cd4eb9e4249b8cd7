/*
 * A subclass must give the URL, verb, result and error callbacks and the error-text extractors,
 * and may override the defaults for headers, body, response type, label and domain protection.
 * connect reads these getters from an IO thread while the request runs, then calls returnResult or
 * returnError on the main thread.
 */
package com.dornerel.android.network.api;

import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.Pair;
import kotlinx.coroutines.Job;

/**
 * @exclude
 *
 * One request: a subclass says where it goes and what it sends, and receives the parsed result or
 * the error. startNwConnection sends it in the background and reports on the main thread.
 */
public abstract class NWHandler<T> extends BaseNWHandler {

    public abstract String getUrl();

    public abstract NetworkModuleHttpMethods getHttpMethod();

    public List<Pair<String, String>> getHeaders() { return null; }

    public String getRequestData() { return null; }

    /**
     * The type the body is parsed into: by default the handler's own type argument.
     */
    @SuppressWarnings("unchecked")
    public Class<T> getResponseType() {
        // Reads the type argument of the direct superclass, so the subclass must extend
        // NWHandler<Foo> itself; a subclass of such a subclass gets a plain Class back here and
        // the cast throws ClassCastException.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Example: NWHandler<List<Item>> yields List.class, since a parameterised argument is cut
        // down to its raw type.
        if (type instanceof ParameterizedType) type = ((ParameterizedType) type).getRawType();
        return (Class<T>) type;
    }

    public String getErrorLabelName() { return getClass().getSimpleName(); }

    public abstract void returnResult(BaseNetworkResult<T> result);

    public abstract void returnError(BaseNetworkError error);

    public abstract String getAPIErrorCode(BaseNetworkError e);

    public abstract String getAPIErrorMessage(BaseNetworkError e);

    /** The URL carries personal data, so it is not logged. */
    public boolean isPIURL() { return false; }

    /** The body carries personal data, so it is not logged. */
    public boolean isPIRequestData() { return false; }

    public boolean enableDomainProtection() { return false; }

    public String getDomainKey() { return null; }

    /**
     * Logging stays off unless the caller passes true.
     */
    public Job startNwConnection() { return startNwConnection(false); }

    public Job startNwConnection(boolean logging) { return NWConnectionKt.connect(this, logging); }
}

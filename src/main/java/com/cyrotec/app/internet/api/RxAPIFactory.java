package com.cyrotec.app.internet.api;

import com.cyrotec.app.internet.API;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Requests as Observables, fetched on the io scheduler: the response, or an error when none came.
 */
public class RxAPIFactory {
    /**
     * Shared by every factory and keyed by request class plus JSON. It holds the last good
     * response per key and is never cleared here.
     */
    private static final Map<String, IAPIResponse> CACHE = new ConcurrentHashMap<>();

    private final Object stagPage;

    private RxAPIFactory(Object stagPage) {
        this.stagPage = stagPage;
    }

    public static RxAPIFactory getRxAPI(Object stagPage) {
        return new RxAPIFactory(stagPage);
    }

    public <T extends IAPIResponse> Observable<T> fetch(YmtRequest<T> request) {
        return Observable.fromCallable(() -> {
            // Blocks, hence subscribeOn(io). A null (any failure) becomes an IOException for
            // onError.
            T response = API.fetch(request, stagPage);
            if (response == null) {
                throw new java.io.IOException("no response to " + request.getClass().getName());
            }
            CACHE.put(cacheKey(request), response);
            return response;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The response last fetched for an equal request first, if there is one, then a fresh one.
     */
    @SuppressWarnings("unchecked")
    public <T extends IAPIResponse> Observable<T> fetchOverCache(YmtRequest<T> request) {
        Observable<T> cached = Observable.fromCallable(() -> (T) CACHE.get(cacheKey(request)))
                .filter(response -> response != null);
        // concat emits the cached response first, if there is one, then the fresh one, so a
        // subscriber may get two items.
        return Observable.concat(cached, fetch(request)).subscribeOn(Schedulers.io());
    }

    private static String cacheKey(IAPIRequest request) throws org.json.JSONException {
        return request.getClass().getName() + request.toJSONObject();
    }
}

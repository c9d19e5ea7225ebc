package com.valrelor.toothsos.network;

import com.valrelor.toothsos.api.ApiClient;

/**
 * Builds ApiService on ApiClient's Retrofit, so both reach the same API with the same timeouts.
 */
public class RetroFitWebService {

    public static <S> S generateService(Class<S> serviceClass) {
        return ApiClient.getRetrofitClient(null).create(serviceClass);
    }
}

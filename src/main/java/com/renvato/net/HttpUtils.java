package com.renvato.net;

import android.content.Context;

import com.google.gson.Gson;
import com.renvato.net.util.PublicUtil;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Makes service interfaces whose methods call the app server: POST base URL + method name with the one
 * argument as JSON body and the login token as header "token"; the reply is read as the method's return type.
 */
public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();
    private static Context context;
    private static String baseUrl;
    private final Gson gson = new Gson();

    /**
     * Keeps the application context and reads the server address from meta-data API_BASE_URL.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        // Must run before any call or preference access; SharePreferenceUtils also takes its
        // context from here.
        baseUrl = PublicUtil.metadata(context, "API_BASE_URL");
    }

    public static Context getContext() {
        return context;
    }

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        // Object methods such as toString go to this HttpUtils; every other method is a POST
        // sending only its first argument.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) ->
                method.getDeclaringClass() == Object.class ? method.invoke(this, args)
                        : call(method.getName(), args == null ? null : args[0], method.getGenericReturnType()));
    }

    /**
     * Any IO or parse error becomes a DataResponse whose success() is false.
     */
    private Object call(String name, Object body, Type type) {
        try {
            // Plain concatenation: baseUrl must end with the path separator, e.g. base plus
            // "login".
            HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + name).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            String token = CacheUtils.getLoginData().getToken();
            // Before the first login there is no token, and the header is left out.
            if (token != null) {
                conn.setRequestProperty("token", token);
            }
            try (OutputStream out = conn.getOutputStream()) {
                // A null argument is sent as the JSON text null.
                out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status makes getInputStream throw, which ends in the failure reply
            // below.
            try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                Object response = gson.fromJson(in, type);
                // An empty body parses to null and also falls through to the failure.
                if (response != null) {
                    return response;
                }
            }
        } catch (Exception ignored) {
        }
        // This reply is a DataResponse whatever the declared type, so every service method must
        // return DataResponse.
        DataResponse<Object> failed = new DataResponse<>();
        failed.msg = "网络异常，请稍后重试";
        return failed;
    }
}

/*
 * Rewrites request addresses in an OkHttp interceptor. redirect reads the pms.server property
 * again on every request and swaps in that property's scheme, host and port. Example: with the
 * property set to http on a local host and port 8080, an https request goes to that host on 8080
 * over http. An unparseable property or URL leaves the request as it is.
 */
package com.cysator.riverchief.framework.util;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * 接口地址。系统属性 pms.server（如 http://127.0.0.1:8080）设置后，所有请求改发到该地址，
 * 路径与参数不变；未设置时不改变请求。
 */
public class ApiUrls {
    public static final String SERVER_PROPERTY = "pms.server";

    public static final Interceptor SERVER_SETTING = chain ->
            chain.proceed(chain.request().newBuilder().url(redirect(chain.request().url().toString())).build());

    public static String getBaseUrl() {
        return "/api";
    }

    public static String redirect(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        HttpUrl original = HttpUrl.parse(url);
        if (target == null || original == null) {
            return url;
        }
        return original.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}

package com.fennoto.fly.hengli.net;

import android.text.TextUtils;

import com.fennoto.fly.hengli.R;
import com.peldevo.baselib.base.BaseLibApp;
import com.peldevo.baselib.bean.SPSellerUser;
import com.peldevo.baselib.bean.SPUser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services against the backend at the string resource base_url. Every request
 * carries the session token in the "token" header: the seller's while BaseLibApp.isSellerUser,
 * else the buyer's, none when logged out.
 */
public class ServiceManager {
    private static Retrofit retrofit;

    public static <T> T create(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        String token = BaseLibApp.isSellerUser ? SPSellerUser.getToken() : SPUser.getToken();
                        Request.Builder request = chain.request().newBuilder();
                        if (!TextUtils.isEmpty(token)) {
                            request.header("token", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BaseLibApp.getInstance().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}

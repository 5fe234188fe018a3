/*
 * Attaches the stored access token to every outgoing OkHttp request, reading it from TokenStore
 * each time a request is sent.
 */
package com.jalranor.ai.network.auth

import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds `Authorization: Bearer <access token>` once a token is stored; without one the request
 * goes out unchanged. OkHttp calls this on its own thread, so blocking for the read is fine.
 */
class AuthInterceptor @Inject constructor(
    private val tokenStore: TokenStore,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read afresh on each request, so a token that is saved or cleared later
        // applies to the next call.
        val token = runBlocking { tokenStore.accessToken() }
        val request = if (token.isNullOrBlank()) {
            chain.request()
        } else {
            // header() replaces any Authorization value already set.
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        }
        return chain.proceed(request)
    }
}

/*
 * Runs a suspending API call and turns success, HTTP errors and I/O failures into NetworkResult
 * values rather than thrown exceptions. For HTTP errors it reads an error code and message from
 * the JSON "detail" field of the error body. Any other exception still propagates.
 */
package com.jalranor.ai.network.common

import com.jalranor.ai.domain.common.NetworkResult
import java.io.IOException
import org.json.JSONObject
import retrofit2.HttpException

suspend fun <T> safeCall(apiCall: suspend () -> T): NetworkResult<T> =
    try {
        NetworkResult.Success(apiCall())
    } catch (e: HttpException) {
        val (errorCode, message) = parseError(e)
        // code is the HTTP status; errorCode is non-null only when detail is an object with a
        // non-blank code.
        NetworkResult.Error(code = e.code(), message = message, errorCode = errorCode)
    } catch (e: IOException) {
        // A transport failure has no HTTP status, so code stays null.
        NetworkResult.Error(code = null, message = e.message ?: "Network error")
    }

/** Error detail: string atau object {code,message}. */
private fun parseError(e: HttpException): Pair<String?, String> {
    // string() consumes the error body, so it can be read only once.
    val body = e.response()?.errorBody()?.string()
    // A body that is not JSON, or has no detail, gives null and falls through to the fallback
    // message.
    val detail = body?.let { runCatching { JSONObject(it).opt("detail") }.getOrNull() }
    return when (detail) {
        is JSONObject -> {
            val code = detail.optString("code").ifBlank { null }
            val msg = detail.optString("message").ifBlank { null }
            code to (msg ?: fallbackMessage(e))
        }
        is String -> null to (detail.ifBlank { null } ?: fallbackMessage(e))
        else -> null to fallbackMessage(e)
    }
}

/**
 * Example: a 404 with a blank reason phrase gives a message ending in "(404)".
 */
private fun fallbackMessage(e: HttpException): String =
    e.message().ifBlank { null } ?: "Terjadi kesalahan (${e.code()})"

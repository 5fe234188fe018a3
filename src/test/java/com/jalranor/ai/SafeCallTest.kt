/*
 * Tests of safeCall on its own: each makes the block throw either a Retrofit HttpException built
 * from a status and raw body, or an IOException, and compares the NetworkResult.Error it returns
 * with the expected code, message and error code.
 */
package com.jalranor.ai

import com.jalranor.ai.domain.common.NetworkResult
import com.jalranor.ai.network.common.safeCall
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** safeCall's error rules for the bodies a server may send, and for no response at all. */
class SafeCallTest {
    private fun failWith(status: Int, body: String) = runBlocking {
        safeCall<Unit> { throw HttpException(Response.error<Unit>(status, body.toResponseBody())) }
    }

    @Test
    fun stringDetailBecomesTheMessage() {
        assertEquals(NetworkResult.Error(401, "Salah sandi"), failWith(401, """{"detail":"Salah sandi"}"""))
    }

    @Test
    fun objectDetailGivesCodeAndMessage() {
        assertEquals(
            NetworkResult.Error(409, "Akun klinis", "clinical_account_exists"),
            failWith(409, """{"detail":{"code":"clinical_account_exists","message":"Akun klinis"}}"""),
        )
    }

    @Test
    fun nonJsonBodyFallsBackToTheStatusMessage() {
        // With no JSON detail, the message falls back to the HTTP status message, which Retrofit's
        // Response.error sets to "Response.error()".
        assertEquals(NetworkResult.Error(502, "Response.error()"), failWith(502, "<html>Bad gateway</html>"))
    }

    @Test
    fun networkFailureIsAnErrorWithoutCode() {
        val result = runBlocking { safeCall<Unit> { throw IOException("Connection refused") } }
        assertEquals(NetworkResult.Error(null, "Connection refused"), result)
    }
}

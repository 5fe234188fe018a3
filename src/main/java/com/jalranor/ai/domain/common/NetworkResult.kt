/*
 * Represents an outcome as Success with data, an Error, or the singleton Loading.
 */
package com.jalranor.ai.domain.common

sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    /**
     * Because Error uses Nothing, it fits any NetworkResult<T>.
     */
    data class Error(
        val code: Int?,
        val message: String,
        val errorCode: String? = null
    ) : NetworkResult<Nothing>()

    data object Loading : NetworkResult<Nothing>()
}

package com.jalranor.ai.domain.auth

/** A plain confirmation message from the server. */
data class MessageResult(val message: String)

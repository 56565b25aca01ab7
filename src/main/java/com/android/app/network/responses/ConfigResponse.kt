/*
 * Carries a list of Message values as one read-only response object.
 */
package com.android.app.network.responses

import com.android.app.models.Message

data class ConfigResponse(
    val messages: List<Message>
)

/*
 * An episode server: a string id, a name and a language, which Java reads through lang().
 */
package com.android.app.models

data class Server(
    val id: String,
    val name: String,
    @get:JvmName("lang") val lang: String
)

/*
 * One load's state: a loading flag, optional data and optional error text.
 */
package com.android.app.models

data class Resource<T>(
    @get:JvmName("isLoading") val loading: Boolean = false,
    val data: T? = null,
    val error: String? = null
)

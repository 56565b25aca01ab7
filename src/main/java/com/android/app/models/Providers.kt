/*
 * Wraps a provider list that may be null, not just empty.
 */
package com.android.app.models

data class Providers(
    val providers: List<Provider>?
)

package com.android.app.models

import a4.n_2
import a4.q_2

data class Request(
    val js: String,
    val url: String,
    val headers: List<List<String>>
) {
    fun parseHeaders(): Map<String, String> {
        return this.headers?.let { headerList ->
            try {
                // Each inner list becomes one pair, and a later duplicate key overwrites an
                // earlier one.
                headerList.map { header ->
                    n_2.c0(header) to n_2.h0(header)
                }.toMap(HashMap())
            } catch (e: Exception) {
                // Any failure in one header discards them all and returns q_2.
                e.printStackTrace()
                q_2 as Map<String, String>
            }
        } ?: q_2 as Map<String, String>
    }
}

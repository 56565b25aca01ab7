package com.android.app.models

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
                    header.first() to header.last()
                }.toMap(HashMap())
            } catch (e: Exception) {
                // Any failure in one header discards them all and returns an empty map.
                e.printStackTrace()
                emptyMap()
            }
        } ?: emptyMap()
    }
}

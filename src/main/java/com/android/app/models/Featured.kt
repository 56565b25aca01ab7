/*
 * Carries one featured title's display data; all fields except id, title and share may be null.
 */
package com.android.app.models

data class Featured (
    val id: Int,
    val type: String?,
    val title: String,
    val poster: String?,
    val status: String?,
    val runtime: String?,
    val premiered: String?,
    val rating : String?,
    val age: String?,
    val score: Float?,
    val genres: String?,
    val share: String
)

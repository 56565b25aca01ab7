/*
 * A season: its id, its title and a poster that may be null.
 */
package com.android.app.models

data class Season(
    val id: Int,
    val title: String,
    val poster: String?
)

/*
 * Describes one site and its url; color and icon may be null.
 */
package com.android.app.models

data class Provider(
    val id: Int,
    val site: String,
    val url: String,
    val color: String?,
    val icon: String?
)

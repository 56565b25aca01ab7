/*
 * Holds a post's integer id with an optional poster and age.
 */
package com.android.app.models

data class Post(
    val id: Int,
    val poster: String?,
    val age: String?
)

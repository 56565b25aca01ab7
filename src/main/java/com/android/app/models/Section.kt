/*
 * A name and the list of posts grouped under it.
 */
package com.android.app.models

data class Section(
    val name: String,
    val posts: List<Post>
)

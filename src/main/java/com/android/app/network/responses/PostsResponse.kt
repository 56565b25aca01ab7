/*
 * Wraps a list of Post values in one immutable response object.
 */
package com.android.app.network.responses

import com.android.app.models.Post

data class PostsResponse(
    val posts: List<Post>
)

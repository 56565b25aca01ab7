/*
 * The fields of a video request: a numeric id, a media id, an episode and an embed.
 */
package com.android.app.network.requests

data class VideoRequest(
    val id: Int,
    val mediaId: String,
    val episode: String,
    val embed: String
)

package com.android.app.models

/**
 * How the episodes, an episode's servers and a server's embed are read from their pages;
 * season and mediaId go into the video request.
 */
data class ScrapConfig(
    val episodes: Request,
    val servers: Request,
    val server: Request,
    val season: Int,
    val mediaId: String
)

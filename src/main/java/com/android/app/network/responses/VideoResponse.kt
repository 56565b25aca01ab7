/*
 * Groups a player's name, description, icon, package and activity names, download URL and a data
 * string.
 */
package com.android.app.network.responses

data class VideoResponse(
    val playerName: String,
    val playerDesc: String,
    val packageName: String,
    val activityName: String,
    val downloadUrl: String,
    val playerIcon: String,
    val data: String
)

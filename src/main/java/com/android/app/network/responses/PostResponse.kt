/*
 * Gathers one post's details, its seasons, related and similar posts, providers and ScrapConfig
 * into a single value object.
 */
package com.android.app.network.responses

import com.android.app.models.Post
import com.android.app.models.Provider
import com.android.app.models.ScrapConfig
import com.android.app.models.Season

/**
 * Fields typed nullable, such as poster, score and providers, may be absent; all the rest must be
 * present.
 */
data class PostResponse(
    val id: Int,
    val type: String,
    val title: String,
    val poster: String?,
    val overview: String?,
    val status: String?,
    val runtime: String?,
    val premiered: String?,
    val rating: String?,
    val age: String?,
    val score: Float?,
    val genres: String?,
    val share: String,
    val seasons: List<Season>,
    val related: List<Post>,
    val similar: List<Post>,
    val providers: List<Provider>?,
    val scrapConfig: ScrapConfig,
    val isDemo: Boolean
)

/*
 * Holds an episode's id and number, both kept as strings.
 */
package com.android.app.models

data class Episode (
    val id : String,
    val number : String
)

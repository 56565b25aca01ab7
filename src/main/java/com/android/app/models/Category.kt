/*
 * A category: its numeric id and its name.
 */
package com.android.app.models

data class Category(
    val id: Int,
    val name: String
)

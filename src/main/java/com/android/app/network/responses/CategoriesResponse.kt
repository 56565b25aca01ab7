/*
 * Wraps a list of Category values in one immutable response object.
 */
package com.android.app.network.responses

import com.android.app.models.Category

data class CategoriesResponse(
    val categories: List<Category>
)

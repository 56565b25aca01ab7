/*
 * Wraps a list of string ids in one value object.
 */
package com.android.app.models

data class MyList(
    val ids: List<String>
)

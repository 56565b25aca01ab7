/*
 * Pairs one Featured value with a list of Section values in one object.
 */
package com.android.app.network.responses

import com.android.app.models.Featured
import com.android.app.models.Section

data class HomeResponse(
    val featured: Featured,
    val sections: List<Section>
)

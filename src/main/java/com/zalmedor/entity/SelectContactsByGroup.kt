/*
 * Holds RecommendFriendItem entries and a total, both var and nullable, so callers must
 * null-check.
 */
package com.zalmedor.entity

data class SelectContactsByGroup(
        var items: List<RecommendFriendItem>?,
        var total: Int?
)

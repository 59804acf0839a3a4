/*
 * A named ArrayList subclass holding RecommendFriendItem entries, adding no members.
 */
package com.zalmedor.entity

class RecommendFriendBean : java.util.ArrayList<RecommendFriendItem>()

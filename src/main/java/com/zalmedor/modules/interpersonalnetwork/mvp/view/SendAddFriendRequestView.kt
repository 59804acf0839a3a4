/*
 * Declares a view type that adds no members beyond IView.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.IView

interface SendAddFriendRequestView : IView {
}

/*
 * Binds rows of a recommended-friend list for a BaseQuickAdapter that also supports load-more. For
 * each item, convert fills in the avatar, name, company and position, shows an area/industry label
 * row only when there is something to show, and wires taps on the row and on the add button to
 * start activities. Items may be null; every field is read with ?., so a null item binds empty
 * text and its taps do nothing.
 */
package com.zalmedor.modules.interpersonalnetwork.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmedor.R
import com.zalmedor.entity.RecommendFriendItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.interpersonalnetwork.activity.InterpersonalCentreActivity
import com.zalmedor.modules.interpersonalnetwork.activity.SendAddFriendRequestActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.setOnClickListener

class HeaderContactGroupAdapter :
    BaseQuickAdapter<RecommendFriendItem?, BaseViewHolder>(R.layout.rv_recommend_friend_item),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: RecommendFriendItem?) {
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
        val requestName = helper.getView<TextView>(R.id.requestName)
        val tvCompany = helper.getView<TextView>(R.id.tvCompany)
        val tvPosition = helper.getView<TextView>(R.id.tvPosition)
        val btAddFriend = helper.getView<TextView>(R.id.btAddFriend)
        val llLabel = helper.getView<LinearLayout>(R.id.llLabel)
        val tvArea = helper.getView<TextView>(R.id.tvArea)
        val tvIndustry = helper.getView<TextView>(R.id.tvIndustry)

        GlideImageLoadUtils.LoadCircleImage(
            context,
            item?.image,
            ivAvatar
        )
        requestName.text = item?.nickName
        tvCompany.text = item?.company
        tvPosition.text = item?.position
        val area = item?.area
        val industry = item?.industry
        // The label row is shown if either value is non-empty, and each label is then shown or
        // hidden on its own. Because rows are reused, every branch sets visibility explicitly in
        // both directions.
        if ((area != null && area != "") || (industry != null && industry != "")) {
            llLabel.visible()
            if (area != null && area != "") {
                tvArea.visible()
                // "省-市" style area: show the second part when present
                val areaSpite = area.split("-")
                // The area is split on "-": "A-B" shows "B", "A-B-C" also shows "B", and a plain
                // "A" shows "A".
                tvArea.text = if (areaSpite.size >= 2) {
                    areaSpite[1]
                } else {
                    areaSpite[0]
                }
            } else {
                tvArea.gone()
            }
            if (industry != null && industry != "") {
                tvIndustry.visible()
                tvIndustry.text = industry
            } else {
                tvIndustry.gone()
            }
        } else {
            llLabel.gone()
        }
        // One handler serves both views, and `this` is the tapped view. An item without an id
        // ignores the tap.
        setOnClickListener(clItem, btAddFriend) {
            if (item?.id == null) return@setOnClickListener
            when (this) {
                clItem -> {
                    // Tapping the row opens InterpersonalCentreActivity with the item's id as a
                    // string.
                    InterpersonalCentreActivity.start(
                        context,
                        null,
                        item?.id.toString(),
                        false
                    )
                }
                btAddFriend -> {
                    // The add button opens SendAddFriendRequestActivity with the id and nickname
                    // as strings.
                    SendAddFriendRequestActivity.start(
                        context,
                        item?.id.toString(),
                        item?.nickName.toString()
                    )
                }
            }
        }
    }
}

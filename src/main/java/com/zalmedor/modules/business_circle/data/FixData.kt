/*
 * Supplies the built-in set of work-topic labels, each pairing three image resources with a
 * display name. Every call to getlabels builds a new list, so one caller changing its copy does
 * not affect another caller.
 */
package com.zalmedor.modules.business_circle.data

import com.zalmedor.R
import com.zalmedor.entity.WorkTopicLabelBean

class FixData {
    companion object {
        fun getReportItem() {

        }

        /**
         * Returns six labels in a fixed order. The label adapter binds rows by position, so this
         * order is the order the rows appear on screen.
         */
        fun getlabels(): ArrayList<WorkTopicLabelBean> {
            val labels = ArrayList<WorkTopicLabelBean>()

            // The three resource ids are passed positionally; the label adapter reads only
            // iconResId and labelName from each bean.
            val label_1: WorkTopicLabelBean = WorkTopicLabelBean(R.mipmap.ic_workplace_fact, R.mipmap.label_workplace_fact, R.mipmap.main_label_workplace_fact, "职场爆料")
            val label_2: WorkTopicLabelBean = WorkTopicLabelBean(R.mipmap.ic_label_technical_discussion, R.mipmap.label_technical_discussion, R.mipmap.main_label_technical_discussion, "技术讨论")
            val label_3: WorkTopicLabelBean = WorkTopicLabelBean(R.mipmap.ic_label_workplace_help, R.mipmap.label_workplace_help, R.mipmap.main_label_workplace_help, "职场求助")
            val label_4: WorkTopicLabelBean = WorkTopicLabelBean(R.mipmap.ic_label_career_direction, R.mipmap.label_career_direction, R.mipmap.main_label_career_direction, "职业方向")
            val label_5: WorkTopicLabelBean = WorkTopicLabelBean(R.mipmap.ic_label_future_development, R.mipmap.label_future_development, R.mipmap.main_label_future_development, "未来发展")
            val label_6: WorkTopicLabelBean = WorkTopicLabelBean(R.mipmap.ic_label_seeking_rights, R.mipmap.label_seeking_rights, R.mipmap.main_label_seeking_rights, "寻求维权")

            labels.add(label_1)
            labels.add(label_2)
            labels.add(label_3)
            labels.add(label_4)
            labels.add(label_5)
            labels.add(label_6)

            return labels
        }
    }
}

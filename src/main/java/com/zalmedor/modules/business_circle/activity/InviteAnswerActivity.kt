/*
 * Screen where the user types a search key and asks InviteAnswerPresenter for matching people. The
 * back icon closes the screen. The loading-dialog callbacks do nothing, and toasts go through
 * ToastUtil.
 */
package com.zalmedor.modules.business_circle.activity

import android.os.Bundle
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.modules.business_circle.mvp.presenter.InviteAnswerPresenter
import com.zalmedor.modules.business_circle.mvp.view.InviteAnswerView
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_invite_answer.*

class InviteAnswerActivity : BaseActivity<InviteAnswerPresenter>(), InviteAnswerView {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
      return R.layout.activity_invite_answer
    }

    override fun createPresenter(): InviteAnswerPresenter {
      return InviteAnswerPresenter()
    }

    override fun initData() {

    }

    override fun initView() {
      tv_title.text = getString(R.string.invite_answer)
      // One shared listener covers both views. The block compares the receiver against each view
      // to pick the action.
      setOnClickListener(iv_back, tvSearch) {
        when (this) {
          iv_back -> finish()
          tvSearch -> getData()
        }
      }
    }

    private fun getData() {
      // Each search asks for page 1 with 15 rows, so every search starts from the first page. The
      // key is the raw text from etSearch, so it can be empty.
      var parameter = HashMap<String, Any>().apply {
        put("key", etSearch.text.toString())
        put("page", 1)
        put("rows", 15)
      }

      mPresenter.getPeople(parameter)
    }

    override fun dissmissLoadingDialog() {

    }

    override fun showLoadingDialog() {

    }

    override fun showToast(msg: String?) {
      ToastUtil.showToast(this, msg)
    }

}

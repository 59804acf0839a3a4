/*
 * Editor for a posted position's description and highlights, with one text field for each. Each
 * field's counter shows its current length against 1000 and updates after every edit. Save checks
 * that both fields are non-empty and returns them to the caller with RESULT_OK under
 * POSITION_DESCRI and POSITION_WINDOW. Back closes the screen without setting a result.
 */
package com.zalmedor.modules.findtalent.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.zalmedor.R
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener

/**
 * 添加招聘发布职位的职位描述和职位亮点
 */
class PositionDescribeActivity : AppCompatActivity() {
    companion object {
        /**
         * Keys the caller reads from the result intent returned by save.
         */
        const val POSITION_DESCRI = "position_descri"
        const val POSITION_WINDOW = "position_window"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_position_describe)
        // Transparent status bar with dark icons and white colour; fitsSystemWindows keeps content
        // below it.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white)
            .init()
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.jd)
        // The title bar's menu text is reused as the save button.
        findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_menu).setTextColor(resources.getColor(R.color.theme_color))
        findViewById<TextView>(R.id.tv_menu).text = getString(R.string.save)
        findViewById<EditText>(R.id.etJD).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The length and the fixed 1000 fill the length_limit format. The counter changes
                // only after the first edit, so its initial text comes from the layout.
                findViewById<TextView>(R.id.tvJDLimit).text = getString(R.string.length_limit, s!!.length, 1000)
            }

        })

        findViewById<EditText>(R.id.etPositionWindow).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same counter for the highlights field.
                findViewById<TextView>(R.id.tvPositionWindowLimit).text =
                    getString(R.string.length_limit, s!!.length, 1000)
            }

        })

        setOnClickListener(
            findViewById<ImageView>(R.id.iv_back),
            findViewById<TextView>(R.id.tv_menu)
        ) {
            when (this) {
                // setResult is never called on this path, so the caller receives RESULT_CANCELED
                // with no data.
                this@PositionDescribeActivity.findViewById<ImageView>(R.id.iv_back) -> finish()

                this@PositionDescribeActivity.findViewById<TextView>(R.id.tv_menu) -> {
                    // The description is checked first, so at most one toast appears. isEmpty does
                    // not trim, so text made only of spaces passes.
                    if (this@PositionDescribeActivity.findViewById<EditText>(R.id.etJD).text.toString().isEmpty()) {
                        ToastUtil.showToast(this@PositionDescribeActivity, "请输入职位描述")
                    } else if (this@PositionDescribeActivity.findViewById<EditText>(R.id.etPositionWindow).text.toString().isEmpty()) {
                        ToastUtil.showToast(this@PositionDescribeActivity, "请输入职位亮点")
                    } else {
                        // Both values are read again at save time, so they match what is on
                        // screen.
                        val intent = Intent().apply {
                            putExtra(POSITION_DESCRI, this@PositionDescribeActivity.findViewById<EditText>(R.id.etJD).text.toString())
                            putExtra(POSITION_WINDOW, this@PositionDescribeActivity.findViewById<EditText>(R.id.etPositionWindow).text.toString())
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                }
            }
        }
    }
}

/*
 * Builds a side drawer of single-choice filter chips, a two-ended credit-level picker and a typed
 * amount range, and hands every choice to one callback when the user confirms. The chips come in
 * groups. Each group has an ArrayList of its TextViews, a String field holding the chosen chip's
 * label, and a reset helper that grays all chips and blanks that field. onCreate sets things up in
 * order: it places the content, picks the visible store section from shopType, wires reset and
 * confirm, then calls initOptions to fill the groups and attach chip clicks. Confirm checks that
 * the start level does not come after the end level, passes fifteen strings positionally to the
 * callback and dismisses.
 */
package com.zalmedor.view.popupview

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.zalmedor.R
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.utils.ToastUtil

/**
 * Takes the host activity and a top offset in pixels; onCreate applies the offset to the drawer
 * content. The three-argument constructor at the end also sets shopType.
 */
class FilterOnlineShopDemandXpopDialog(
    val activity: Activity,
    val topMargin: Int
) : DrawerPopupView(activity) {
    /**
     * Supplies the content layout; the lazy view properties below look up their ids in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.filter_onlineshop_demand_popup_layout
    }

    /**
     * Null until a callback is set; in that case confirm still validates and dismisses but reports
     * nothing.
     */
    private var confirmSelectConditionCallBack: ConfirmSelectConditionCallBack? = null

    /**
     * The field is read only when confirm is tapped, so this can be called before or after the
     * drawer is shown; passing null stops reporting.
     */
    fun setConfirmSelectConditionCallBack(confirmSelectConditionCallBack: ConfirmSelectConditionCallBack?) {
        this.confirmSelectConditionCallBack = confirmSelectConditionCallBack
    }

    /**
     * Receives labels, not ids. Each store, money, area, tax and business value is the text of the
     * chosen chip, or an empty string when no chip in that group is chosen. The two level values
     * are entries from the level lists or empty, and the last two are the typed amounts, unparsed
     * and possibly empty. All parameters are Strings passed by position, so reordering them here
     * silently swaps values at the call in onCreate.
     */
    interface ConfirmSelectConditionCallBack {
        fun onCallback(
            filterStoreDefault: String ,
            filterStoreTaobao: String ,
            filterStoreTaobaoRate: String ,
            filterStoreTmall: String ,
            filterStoreJd: String ,
            filterStorePdd: String ,
            filterStoreOther: String ,
            filterMoney: String ,
            filterArea: String ,
            filterTax: String ,
            filterBusiness: String ,
            filterTaobaoRateSelectStart: String ,
            filterTaobaoRateSelectEnd: String ,
            filterMoneyStart: String ,
            filterMoneyEnd: String
        )
    }

    /**
     * Runs setup in a fixed order: layout offset, section visibility, the reset and confirm
     * handlers, then initOptions and the two level pickers. The reset handler depends on lists
     * that initOptions fills later, which works because a click can only arrive after onCreate
     * returns.
     */
    override fun onCreate() {
        super.onCreate()
        (popupContentView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
        // initData has an empty body, so this call has no effect.
        initData()
        // An empty shopType keeps the default store section. Each of the four literal shop types
        // swaps the default section for its own. Any other non-empty value falls to the else
        // branch and shows the other-store section. Matching is exact string equality, so a value
        // with extra whitespace also lands in else.
        when (shopType) {
            "" -> {}
            "天猫" -> {
                llFilterDefault.visibility = View.GONE
                llFilterTmall.visibility = View.VISIBLE
            }

            "京东" -> {
                llFilterDefault.visibility = View.GONE
                llFilterJd.visibility = View.VISIBLE
            }

            "拼多多" -> {
                llFilterDefault.visibility = View.GONE
                llFilterPdd.visibility = View.VISIBLE
            }

            "淘宝" -> {
                llFilterDefault.visibility = View.GONE
                llFilterTaobao.visibility = View.VISIBLE
            }

            else->{
                llFilterDefault.visibility = View.GONE
                llFilterOther.visibility = View.VISIBLE
            }
        }
        // Returns every chip group to its gray, unselected look and blanks the level and amount
        // inputs. A confirm right after this reports all fifteen values as empty strings.
        tvReset.setOnClickListener {
            resetFilterStoreDefaultOptions()
            resetFilterStoreTaobaoOptions()
            resetFilterStoreTaobaoRateOptions()
            resetFilterStoreTmallOptions()
            resetFilterStoreJdOptions()
            resetFilterStorePddOptions()
            resetFilterStoreOtherOptions()
            resetFilterMoneyOptions()
            resetFilterAreaOptions()
            resetFilterTaxOptions()
            resetFilterBusinessOptions()
            // Both the backing fields and the labels are cleared; confirm and the end picker read
            // only the fields.
            filterTaobaoRateSelectStart = ""
            filterTaobaoRateSelectEnd = ""
            tvFilterTaobaoRateSelectStart.text = ""
            tvFilterTaobaoRateSelectEnd.text = ""
            // Clearing the EditTexts is what resets the amounts, since confirm reads the typed
            // text directly.
            etFilterMoneyStart.setText("")
            etFilterMoneyEnd.setText("")
        }
        // Validates the level range, reports the selection and closes. On an invalid range it
        // shows a toast and leaves the drawer open with every choice intact.
        tvConfirm.setOnClickListener {
            // indexOf gives -1 for an unset level. With both levels unset, -1 > -1 is false and
            // the check passes. With the start unset and the end at index 6, -1 > 6 is false and
            // it passes. With the start at index 2 and the end unset, 2 > -1 is true and confirm
            // is refused. With both set, list positions are compared: a start at index 5 and an
            // end at index 2 are refused, while equal levels pass.
            if (filterTaobaoRateSelectStartList.indexOf(filterTaobaoRateSelectStart) >
                filterTaobaoRateSelectEndList.indexOf(filterTaobaoRateSelectEnd)
            ) {
                ToastUtil.showToast(context, "信誉等级范围不合理")
                return@setOnClickListener
            }
            // The amounts come straight from the two EditTexts here; filterMoneyStart and
            // filterMoneyEnd are never assigned in this class.
            confirmSelectConditionCallBack?.onCallback(
                filterStoreDefault,
                filterStoreTaobao,
                filterStoreTaobaoRate,
                filterStoreTmall,
                filterStoreJd,
                filterStorePdd,
                filterStoreOther,
                filterMoney,
                filterArea,
                filterTax,
                filterBusiness,
                filterTaobaoRateSelectStart,
                filterTaobaoRateSelectEnd,
                etFilterMoneyStart.text.toString(),
                etFilterMoneyEnd.text.toString()
            )
            // Dismisses whether or not a callback is registered.
            dismiss()
        }
        // Fills the option lists and attaches the chip listeners. The reset helpers iterate these
        // lists, so before this runs they have nothing to gray out or clear.
        initOptions()
        // The chosen level sets both the backing field and the label. It leaves the end level
        // untouched, so a start placed after an existing end is caught only at confirm.
        llFilterTaobaoRateSelectStart.setOnClickDebounceListener {
            // Caps the list height at half the screen height; for example, a 2400-pixel screen
            // gives 1200.0, which toInt truncates to 1200.
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context)*0.5).toInt())
                .asBottomList("请选择信誉等级", filterTaobaoRateSelectStartList.toTypedArray(), OnSelectListener { _, text ->
                    filterTaobaoRateSelectStart = text
                    tvFilterTaobaoRateSelectStart.text = text
                }).show()
        }
        // With the start at index 6, subList(6, 20) offers the fourteen entries from that index
        // on. An unset start gives indexOf -1, which coerceAtLeast(0) lifts to 0, so the whole
        // list appears. An index from the start list is used on the end list; this works only
        // because both lists hold the same entries in the same order.
        llFilterTaobaoRateSelectEnd.setOnClickDebounceListener {
            // 结束等级只能从已选的起始等级开始选
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context)*0.5).toInt())
                .asBottomList("请选择信誉等级", filterTaobaoRateSelectEndList.subList(
                    filterTaobaoRateSelectStartList.indexOf(filterTaobaoRateSelectStart).coerceAtLeast(0),filterTaobaoRateSelectEndList.size
                ).toTypedArray(), OnSelectListener { _, text ->
                    filterTaobaoRateSelectEnd = text
                    tvFilterTaobaoRateSelectEnd.text = text
                }).show()
        }
    }

    /**
     * Empty body; onCreate calls it before any view setup.
     */
    private fun initData() {

    }

    /**
     * Each view property below is looked up by id on first read. In this class every first read
     * happens inside onCreate or inside handlers it installs, so the lookups run once the popup
     * content exists.
     */
    private val llFilterDefault: LinearLayout by lazy { findViewById(R.id.ll_filter_default) }
    /**
     * Each filter String holds the text of the chosen chip in its group, or empty when none is
     * chosen. A chip click sets it, and that group's reset helper blanks it.
     */
    private var filterStoreDefault: String = ""
    /**
     * Each options list is filled only by initOptions, in the order its chips are added there. It
     * drives both the click wiring and the reset helper for its group.
     */
    private val filterStoreDefaultOptions = ArrayList<TextView>()
    private val tvFilterDefaultAll: TextView by lazy { findViewById(R.id.tv_filter_default_all) }
    private val tvFilterDefaultTmall: TextView by lazy { findViewById(R.id.tv_filter_default_tmall) }
    private val tvFilterDefaultJd: TextView by lazy { findViewById(R.id.tv_filter_default_jd) }
    private val tvFilterDefaultTaobao: TextView by lazy { findViewById(R.id.tv_filter_default_taobao) }
    private val tvFilterDefaultPdd: TextView by lazy { findViewById(R.id.tv_filter_default_pdd) }
    private val tvFilterDefaultSuning: TextView by lazy { findViewById(R.id.tv_filter_default_suning) }
    private val tvFilterDefaultDandan: TextView by lazy { findViewById(R.id.tv_filter_default_dandan) }
    private val tvFilterDefaultAmazon: TextView by lazy { findViewById(R.id.tv_filter_default_amazon) }
    private val tvFilterDefaultYhd: TextView by lazy { findViewById(R.id.tv_filter_default_yhd) }
    private val tvFilterDefaultVip: TextView by lazy { findViewById(R.id.tv_filter_default_vip) }
    private val tvFilterDefaultJumei: TextView by lazy { findViewById(R.id.tv_filter_default_jumei) }
    private val tvFilterDefaultYanxuan: TextView by lazy { findViewById(R.id.tv_filter_default_yanxuan) }
    private val tvFilterDefaultOther: TextView by lazy { findViewById(R.id.tv_filter_default_other) }

    private val llFilterTaobao: LinearLayout by lazy { findViewById(R.id.ll_filter_taobao) }
    private var filterStoreTaobao: String = ""
    private val filterStoreTaobaoOptions = ArrayList<TextView>()
    private val tvFilterTaobaoAll: TextView by lazy { findViewById(R.id.tv_filter_taobao_all) }
    private val tvFilterTaobaoPerson: TextView by lazy { findViewById(R.id.tv_filter_taobao_person) }
    private val tvFilterTaobaoCompany: TextView by lazy { findViewById(R.id.tv_filter_taobao_company) }
    private val tvFilterTaobaoOther: TextView by lazy { findViewById(R.id.tv_filter_taobao_other) }
    private var filterStoreTaobaoRate: String = ""
    private val filterStoreTaobaoRateOptions = ArrayList<TextView>()
    private val tvFilterTaobaoRateAll: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_all) }
    private val tvFilterTaobaoRateStart1: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_star1) }
    private val tvFilterTaobaoRateStart2: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_star2) }
    private val tvFilterTaobaoRateStart3: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_star3) }
    private val tvFilterTaobaoRateStart4: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_star4) }
    private val tvFilterTaobaoRateStart5: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_star5) }
    private val tvFilterTaobaoRateHole1: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_hole1) }
    private val tvFilterTaobaoRateHole2: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_hole2) }
    private val tvFilterTaobaoRateHole3: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_hole3) }
    private val tvFilterTaobaoRateHole4: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_hole4) }
    private val tvFilterTaobaoRateHole5: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_hole5) }
    private val tvFilterTaobaoRateBluecrown1: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_bluecrown1) }
    private val tvFilterTaobaoRateBluecrown2: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_bluecrown2) }
    private val tvFilterTaobaoRateBluecrown3: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_bluecrown3) }
    private val tvFilterTaobaoRateBluecrown4: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_bluecrown4) }
    private val tvFilterTaobaoRateBluecrown5: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_bluecrown5) }
    private val tvFilterTaobaoRateGoldencrown1: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_goldencrown1) }
    private val tvFilterTaobaoRateGoldencrown2: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_goldencrown2) }
    private val tvFilterTaobaoRateGoldencrown3: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_goldencrown3) }
    private val tvFilterTaobaoRateGoldencrown4: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_goldencrown4) }
    private val tvFilterTaobaoRateGoldencrown5: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_goldencrown5) }
    /**
     * These are internal rather than private, so other code in the module can read or preset the
     * chosen levels. A preset value that is not in the level list makes indexOf return -1, which
     * confirm and the end picker treat like an unset level.
     */
    internal var filterTaobaoRateSelectStart: String = ""
    internal var filterTaobaoRateSelectEnd: String = ""
    private val llFilterTaobaoRateSelectStart: LinearLayout by lazy { findViewById(R.id.ll_filter_taobao_rate_select_start) }
    private val llFilterTaobaoRateSelectEnd: LinearLayout by lazy { findViewById(R.id.ll_filter_taobao_rate_select_end) }
    /**
     * These labels show the chosen levels. The pickers and reset keep them in step with the two
     * fields above, but writing those fields directly does not update them.
     */
    internal  val tvFilterTaobaoRateSelectStart: TextView  by lazy { findViewById(R.id.tv_filter_taobao_rate_select_start) }
    internal val tvFilterTaobaoRateSelectEnd: TextView by lazy { findViewById(R.id.tv_filter_taobao_rate_select_end) }
    /**
     * Twenty entries whose positions define rank. Confirm compares these indices and the end
     * picker slices by them, so inserting or reordering entries changes which ranges are accepted
     * and offered.
     */
    private val filterTaobaoRateSelectStartList = arrayListOf(
        "1星",
        "2星",
        "3星",
        "4星",
        "5星",
        "1钻",
        "2钻",
        "3钻",
        "4钻",
        "5钻",
        "1蓝冠",
        "2蓝冠",
        "3蓝冠",
        "4蓝冠",
        "5蓝冠",
        "1金冠",
        "2金冠",
        "3金冠",
        "4金冠",
        "5金冠"
    )
    /**
     * This list must match the start list entry for entry. The end picker slices it with an index
     * taken from the start list, and confirm compares positions across the two lists.
     */
    private val filterTaobaoRateSelectEndList = arrayListOf(
        "1星",
        "2星",
        "3星",
        "4星",
        "5星",
        "1钻",
        "2钻",
        "3钻",
        "4钻",
        "5钻",
        "1蓝冠",
        "2蓝冠",
        "3蓝冠",
        "4蓝冠",
        "5蓝冠",
        "1金冠",
        "2金冠",
        "3金冠",
        "4金冠",
        "5金冠"
    )

    /**
     * This section follows the same group pattern: a section layout, a chosen-label field, an
     * options list and its chips.
     */
    private val llFilterTmall: LinearLayout by lazy { findViewById(R.id.ll_filter_tmall) }
    private var filterStoreTmall: String = ""
    private val filterStoreTmallOptions = ArrayList<TextView>()
    private val tvFilterTmallAll: TextView by lazy { findViewById(R.id.tv_filter_tmall_all) }
    private val tvFilterTmallFlagship: TextView by lazy { findViewById(R.id.tv_filter_tmall_flagship) }
    private val tvFilterTmallFranchise: TextView by lazy { findViewById(R.id.tv_filter_tmall_franchise) }
    private val tvFilterTmallSpecialty: TextView by lazy { findViewById(R.id.tv_filter_tmall_specialty) }
    private val tvFilterTmallSupply: TextView by lazy { findViewById(R.id.tv_filter_tmall_supply) }
    private val tvFilterTmallPerson: TextView by lazy { findViewById(R.id.tv_filter_tmall_person) }
    private val tvFilterTmallOther: TextView by lazy { findViewById(R.id.tv_filter_tmall_other) }

    private val llFilterJd: LinearLayout by lazy { findViewById(R.id.ll_filter_jd) }
    private var filterStoreJd: String = ""
    private val filterStoreJdOptions = ArrayList<TextView>()
    private val tvFilterJdAll: TextView by lazy { findViewById(R.id.tv_filter_jd_all) }
    private val tvFilterJdFlagship: TextView by lazy { findViewById(R.id.tv_filter_jd_flagship) }
    private val tvFilterJdFranchise: TextView by lazy { findViewById(R.id.tv_filter_jd_franchise) }
    private val tvFilterJdSpecialty: TextView by lazy { findViewById(R.id.tv_filter_jd_specialty) }
    private val tvFilterJdUchuang: TextView by lazy { findViewById(R.id.tv_filter_jd_uchuang) }
    private val tvFilterJdGlobal: TextView by lazy { findViewById(R.id.tv_filter_jd_global) }
    private val tvFilterJdSelf: TextView by lazy { findViewById(R.id.tv_filter_jd_self) }
    private val tvFilterJdBuy: TextView by lazy { findViewById(R.id.tv_filter_jd_buy) }
    private val tvFilterJdOther: TextView by lazy { findViewById(R.id.tv_filter_jd_other) }

    private val llFilterPdd: LinearLayout by lazy { findViewById(R.id.ll_filter_pdd) }
    private var filterStorePdd: String = ""
    private val filterStorePddOptions = ArrayList<TextView>()
    private val tvFilterPddAll: TextView by lazy { findViewById(R.id.tv_filter_pdd_all) }
    private val tvFilterPddFlagship: TextView by lazy { findViewById(R.id.tv_filter_pdd_flagship) }
    private val tvFilterPddFranchise: TextView by lazy { findViewById(R.id.tv_filter_pdd_franchise) }
    private val tvFilterPddSpecialty: TextView by lazy { findViewById(R.id.tv_filter_pdd_specialty) }
    private val tvFilterPddPerson: TextView by lazy { findViewById(R.id.tv_filter_pdd_person) }
    private val tvFilterPddCompany: TextView by lazy { findViewById(R.id.tv_filter_pdd_company) }
    private val tvFilterPddOther: TextView by lazy { findViewById(R.id.tv_filter_pdd_other) }

    private val llFilterOther: LinearLayout by lazy { findViewById(R.id.ll_filter_other) }
    private var filterStoreOther: String = ""
    private val filterStoreOtherOptions = ArrayList<TextView>()
    private val tvFilterOtherAll: TextView by lazy { findViewById(R.id.tv_filter_other_all) }
    private val tvFilterOtherFlagship: TextView by lazy { findViewById(R.id.tv_filter_other_flagship) }
    private val tvFilterOtherFranchise: TextView by lazy { findViewById(R.id.tv_filter_other_franchise) }
    private val tvFilterOtherSpecialty: TextView by lazy { findViewById(R.id.tv_filter_other_specialty) }
    private val tvFilterOtherPerson: TextView by lazy { findViewById(R.id.tv_filter_other_person) }
    private val tvFilterOtherOther: TextView by lazy { findViewById(R.id.tv_filter_other_other) }

    /**
     * Three chips whose chosen label goes out as filterMoney, separate from the typed amount range
     * below.
     */
    private var filterMoney: String = ""
    private val filterMoneyOptions = ArrayList<TextView>()
    private val tvFilterMoneyAll: TextView by lazy { findViewById(R.id.tv_filter_money_all) }
    private val tvFilterMoneyDesc: TextView by lazy { findViewById(R.id.tv_filter_money_desc) }
    private val tvFilterMoneyAsc: TextView by lazy { findViewById(R.id.tv_filter_money_asc) }
    private var filterMoneyStart: String = ""
    private var filterMoneyEnd: String = ""
    /**
     * These hold the typed amount range. Confirm sends their text as it is, so empty, non-numeric
     * or reversed amounts are not checked here.
     */
    private val etFilterMoneyStart: EditText by lazy { findViewById(R.id.et_filter_money_start) }
    private val etFilterMoneyEnd: EditText by lazy { findViewById(R.id.et_filter_money_end) }

    private var filterArea: String = ""
    private val filterAreaOptions = ArrayList<TextView>()
    private val tvFilterAreaAll: TextView by lazy { findViewById(R.id.tv_filter_area_all) }
    private val tvFilterAreaHuadong: TextView by lazy { findViewById(R.id.tv_filter_area_huadong) }
    private val tvFilterAreaHuabei: TextView by lazy { findViewById(R.id.tv_filter_area_huabei) }
    private val tvFilterAreaHuanan: TextView by lazy { findViewById(R.id.tv_filter_area_huanan) }
    private val tvFilterAreaHuazhong: TextView by lazy { findViewById(R.id.tv_filter_area_huazhong) }
    private val tvFilterAreaXibei: TextView by lazy { findViewById(R.id.tv_filter_area_xibei) }
    private val tvFilterAreaXinan: TextView by lazy { findViewById(R.id.tv_filter_area_xinan) }
    private val tvFilterAreaHaiwai: TextView by lazy { findViewById(R.id.tv_filter_area_haiwai) }

    private var filterTax: String = ""
    private val filterTaxOptions = ArrayList<TextView>()
    private val tvFilterTaxAll: TextView by lazy { findViewById(R.id.tv_filter_tax_all) }
    private val tvFilterTaxGeneral: TextView by lazy { findViewById(R.id.tv_filter_tax_general) }
    private val tvFilterTaxSmall: TextView by lazy { findViewById(R.id.tv_filter_tax_small) }
    private val tvFilterTaxHouseholds: TextView by lazy { findViewById(R.id.tv_filter_tax_households) }
    private val tvFilterTaxOther: TextView by lazy { findViewById(R.id.tv_filter_tax_other) }

    /**
     * With twenty-four chips this is the largest group; it is single-choice like the rest.
     */
    private var filterBusiness: String = ""
    private val filterBusinessOptions = ArrayList<TextView>()
    private val tvFilterBusinessAll: TextView by lazy { findViewById(R.id.tv_filter_business_all) }
    private val tvFilterBusinessEntertainment: TextView by lazy { findViewById(R.id.tv_filter_business_entertainment) }
    private val tvFilterBusinessPhone: TextView by lazy { findViewById(R.id.tv_filter_business_phone) }
    private val tvFilterBusinessAppliances: TextView by lazy { findViewById(R.id.tv_filter_business_appliances) }
    private val tvFilterBusinessDigital: TextView by lazy { findViewById(R.id.tv_filter_business_digital) }
    private val tvFilterBusinessImprovement: TextView by lazy { findViewById(R.id.tv_filter_business_improvement) }
    private val tvFilterBusinessComputer: TextView by lazy { findViewById(R.id.tv_filter_business_computer) }
    private val tvFilterBusinessKitchenware: TextView by lazy { findViewById(R.id.tv_filter_business_kitchenware) }
    private val tvFilterBusinessMakeup: TextView by lazy { findViewById(R.id.tv_filter_business_makeup) }
    private val tvFilterBusinessClothing: TextView by lazy { findViewById(R.id.tv_filter_business_clothing) }
    private val tvFilterBusinessClock: TextView by lazy { findViewById(R.id.tv_filter_business_clock) }
    private val tvFilterBusinessFootwear: TextView by lazy { findViewById(R.id.tv_filter_business_footwear) }
    private val tvFilterBusinessBaby: TextView by lazy { findViewById(R.id.tv_filter_business_baby) }
    private val tvFilterBusinessGift: TextView by lazy { findViewById(R.id.tv_filter_business_gift) }
    private val tvFilterBusinessFood: TextView by lazy { findViewById(R.id.tv_filter_business_food) }
    private val tvFilterBusinessJewelry: TextView by lazy { findViewById(R.id.tv_filter_business_jewelry) }
    private val tvFilterBusinessAuto: TextView by lazy { findViewById(R.id.tv_filter_business_auto) }
    private val tvFilterBusinessSports: TextView by lazy { findViewById(R.id.tv_filter_business_sports) }
    private val tvFilterBusinessMusical: TextView by lazy { findViewById(R.id.tv_filter_business_musical) }
    private val tvFilterBusinessTravel: TextView by lazy { findViewById(R.id.tv_filter_business_travel) }
    private val tvFilterBusinessFresh: TextView by lazy { findViewById(R.id.tv_filter_business_fresh) }
    private val tvFilterBusinessOperator: TextView by lazy { findViewById(R.id.tv_filter_business_operator) }
    private val tvFilterBusinessVehicle: TextView by lazy { findViewById(R.id.tv_filter_business_vehicle) }
    private val tvFilterBusinessOther: TextView by lazy { findViewById(R.id.tv_filter_business_other) }

    /**
     * The reset and confirm buttons; onCreate attaches their handlers before initOptions runs.
     */
    private val tvReset: TextView by lazy { findViewById(R.id.tvReset) }
    private val tvConfirm: TextView by lazy { findViewById(R.id.tvConfirm) }

    /**
     * Collects each group's chips into its list and gives every chip a click handler that makes
     * the choice single within its group. add appends, so a second call would place the same views
     * in each list twice, and each reset would then visit them twice.
     */
    private fun initOptions() {

        filterStoreDefaultOptions.add(tvFilterDefaultAll)
        filterStoreDefaultOptions.add(tvFilterDefaultTmall)
        filterStoreDefaultOptions.add(tvFilterDefaultJd)
        filterStoreDefaultOptions.add(tvFilterDefaultTaobao)
        filterStoreDefaultOptions.add(tvFilterDefaultPdd)
        filterStoreDefaultOptions.add(tvFilterDefaultSuning)
        filterStoreDefaultOptions.add(tvFilterDefaultDandan)
        filterStoreDefaultOptions.add(tvFilterDefaultAmazon)
        filterStoreDefaultOptions.add(tvFilterDefaultYhd)
        filterStoreDefaultOptions.add(tvFilterDefaultVip)
        filterStoreDefaultOptions.add(tvFilterDefaultJumei)
        filterStoreDefaultOptions.add(tvFilterDefaultYanxuan)
        filterStoreDefaultOptions.add(tvFilterDefaultOther)

        filterStoreTaobaoOptions.add(tvFilterTaobaoAll)
        filterStoreTaobaoOptions.add(tvFilterTaobaoPerson)
        filterStoreTaobaoOptions.add(tvFilterTaobaoCompany)
        filterStoreTaobaoOptions.add(tvFilterTaobaoOther)

        // Twenty-one chips: one all chip plus twenty level chips. A choice here is separate from
        // the two level range pickers, and both are reported independently.
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateAll)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateStart1)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateStart2)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateStart3)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateStart4)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateStart5)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateHole1)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateHole2)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateHole3)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateHole4)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateHole5)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateBluecrown1)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateBluecrown2)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateBluecrown3)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateBluecrown4)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateBluecrown5)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateGoldencrown1)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateGoldencrown2)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateGoldencrown3)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateGoldencrown4)
        filterStoreTaobaoRateOptions.add(tvFilterTaobaoRateGoldencrown5)


        filterStoreTmallOptions.add(tvFilterTmallAll)
        filterStoreTmallOptions.add(tvFilterTmallFlagship)
        filterStoreTmallOptions.add(tvFilterTmallFranchise)
        filterStoreTmallOptions.add(tvFilterTmallSpecialty)
        filterStoreTmallOptions.add(tvFilterTmallSupply)
        filterStoreTmallOptions.add(tvFilterTmallPerson)
        filterStoreTmallOptions.add(tvFilterTmallOther)

        filterStoreJdOptions.add(tvFilterJdAll)
        filterStoreJdOptions.add(tvFilterJdFlagship)
        filterStoreJdOptions.add(tvFilterJdFranchise)
        filterStoreJdOptions.add(tvFilterJdSpecialty)
        filterStoreJdOptions.add(tvFilterJdUchuang)
        filterStoreJdOptions.add(tvFilterJdGlobal)
        filterStoreJdOptions.add(tvFilterJdSelf)
        filterStoreJdOptions.add(tvFilterJdBuy)
        filterStoreJdOptions.add(tvFilterJdOther)

        filterStorePddOptions.add(tvFilterPddAll)
        filterStorePddOptions.add(tvFilterPddFlagship)
        filterStorePddOptions.add(tvFilterPddFranchise)
        filterStorePddOptions.add(tvFilterPddSpecialty)
        filterStorePddOptions.add(tvFilterPddPerson)
        filterStorePddOptions.add(tvFilterPddCompany)
        filterStorePddOptions.add(tvFilterPddOther)

        filterStoreOtherOptions.add(tvFilterOtherAll)
        filterStoreOtherOptions.add(tvFilterOtherFlagship)
        filterStoreOtherOptions.add(tvFilterOtherFranchise)
        filterStoreOtherOptions.add(tvFilterOtherSpecialty)
        filterStoreOtherOptions.add(tvFilterOtherPerson)
        filterStoreOtherOptions.add(tvFilterOtherOther)

        filterMoneyOptions.add(tvFilterMoneyAll)
        filterMoneyOptions.add(tvFilterMoneyDesc)
        filterMoneyOptions.add(tvFilterMoneyAsc)

        filterAreaOptions.add(tvFilterAreaAll)
        filterAreaOptions.add(tvFilterAreaHuadong)
        filterAreaOptions.add(tvFilterAreaHuabei)
        filterAreaOptions.add(tvFilterAreaHuanan)
        filterAreaOptions.add(tvFilterAreaHuazhong)
        filterAreaOptions.add(tvFilterAreaXibei)
        filterAreaOptions.add(tvFilterAreaXinan)
        filterAreaOptions.add(tvFilterAreaHaiwai)

        filterTaxOptions.add(tvFilterTaxAll)
        filterTaxOptions.add(tvFilterTaxGeneral)
        filterTaxOptions.add(tvFilterTaxSmall)
        filterTaxOptions.add(tvFilterTaxHouseholds)
        filterTaxOptions.add(tvFilterTaxOther)

        filterBusinessOptions.add(tvFilterBusinessAll)
        filterBusinessOptions.add(tvFilterBusinessEntertainment)
        filterBusinessOptions.add(tvFilterBusinessPhone)
        filterBusinessOptions.add(tvFilterBusinessAppliances)
        filterBusinessOptions.add(tvFilterBusinessDigital)
        filterBusinessOptions.add(tvFilterBusinessImprovement)
        filterBusinessOptions.add(tvFilterBusinessComputer)
        filterBusinessOptions.add(tvFilterBusinessKitchenware)
        filterBusinessOptions.add(tvFilterBusinessMakeup)
        filterBusinessOptions.add(tvFilterBusinessClothing)
        filterBusinessOptions.add(tvFilterBusinessClock)
        filterBusinessOptions.add(tvFilterBusinessFootwear)
        filterBusinessOptions.add(tvFilterBusinessBaby)
        filterBusinessOptions.add(tvFilterBusinessGift)
        filterBusinessOptions.add(tvFilterBusinessFood)
        filterBusinessOptions.add(tvFilterBusinessJewelry)
        filterBusinessOptions.add(tvFilterBusinessAuto)
        filterBusinessOptions.add(tvFilterBusinessSports)
        filterBusinessOptions.add(tvFilterBusinessMusical)
        filterBusinessOptions.add(tvFilterBusinessTravel)
        filterBusinessOptions.add(tvFilterBusinessFresh)
        filterBusinessOptions.add(tvFilterBusinessOperator)
        filterBusinessOptions.add(tvFilterBusinessVehicle)
        filterBusinessOptions.add(tvFilterBusinessOther)


        // Every group repeats this pattern. It resets the whole group first, then records the
        // tapped chip's text and highlights that chip, so at most one chip per group looks
        // selected and the field matches it. Tapping the selected chip again keeps it selected;
        // only the reset button leaves a group with nothing chosen.
        filterStoreDefaultOptions.forEach { tv ->
            tv.setOnClickListener {
                resetFilterStoreDefaultOptions()
                // The stored value is the label as displayed, so changing chip text in the layout
                // changes what the callback receives.
                filterStoreDefault = tv.text.toString()
                // This highlight must come after the reset call above, because the reset grays
                // every chip in the group, including this one.
                tv.background = context.getDrawable(R.drawable.rectangle_label_yellow_radio_4)
                tv.setTextColor(Color.parseColor("#ffaa00"))
            }
        }

        filterStoreTaobaoOptions.forEach { tv ->
            tv.setOnClickListener {
                resetFilterStoreTaobaoOptions()
                filterStoreTaobao = tv.text.toString()
                tv.background = context.getDrawable(R.drawable.rectangle_label_yellow_radio_4)
                tv.setTextColor(Color.parseColor("#ffaa00"))
            }
        }

        // Picking a chip here does not change filterTaobaoRateSelectStart or
        // filterTaobaoRateSelectEnd.
        filterStoreTaobaoRateOptions.forEach { tv ->
            tv.setOnClickListener {
                resetFilterStoreTaobaoRateOptions()
                filterStoreTaobaoRate = tv.text.toString()
                tv.background = context.getDrawable(R.drawable.rectangle_label_yellow_radio_4)
                tv.setTextColor(Color.parseColor("#ffaa00"))
            }
        }

        filterStoreTmallOptions.forEach { tv ->
            tv.setOnClickListener {
                resetFilterStoreTmallOptions()
                filterStoreTmall = tv.text.toString()
                tv.background = context.getDrawable(R.drawable.rectangle_label_yellow_radio_4)
                tv.setTextColor(Color.parseColor("#ffaa00"))
            }
        }

        filterStoreJdOptions.forEach { tv ->
            tv.setOnClickListener {
                resetFilterStoreJdOptions()
                filterStoreJd = tv.text.toString()
                tv.background = context.getDrawable(R.drawable.rectangle_label_yellow_radio_4)
                tv.setTextColor(Color.parseColor("#ffaa00"))
            }
        }

        filterStorePddOptions.forEach { tv ->
            tv.setOnClickListener {
                resetFilterStorePddOptions()
                filterStorePdd = tv.text.toString()
                tv.background = context.getDrawable(R.drawable.rectangle_label_yellow_radio_4)
                tv.setTextColor(Color.parseColor("#ffaa00"))
            }
        }

        filterStoreOtherOptions.forEach { tv ->
            tv.setOnClickListener {
                resetFilterStoreOtherOptions()
                filterStoreOther = tv.text.toString()
                tv.background = context.getDrawable(R.drawable.rectangle_label_yellow_radio_4)
                tv.setTextColor(Color.parseColor("#ffaa00"))
            }
        }

        filterMoneyOptions.forEach { tv ->
            tv.setOnClickListener {
                resetFilterMoneyOptions()
                filterMoney = tv.text.toString()
                tv.background = context.getDrawable(R.drawable.rectangle_label_yellow_radio_4)
                tv.setTextColor(Color.parseColor("#ffaa00"))
            }
        }

        filterAreaOptions.forEach { tv ->
            tv.setOnClickListener {
                resetFilterAreaOptions()
                filterArea = tv.text.toString()
                tv.background = context.getDrawable(R.drawable.rectangle_label_yellow_radio_4)
                tv.setTextColor(Color.parseColor("#ffaa00"))
            }
        }

        filterTaxOptions.forEach { tv ->
            tv.setOnClickListener {
                resetFilterTaxOptions()
                filterTax = tv.text.toString()
                tv.background = context.getDrawable(R.drawable.rectangle_label_yellow_radio_4)
                tv.setTextColor(Color.parseColor("#ffaa00"))
            }
        }

        filterBusinessOptions.forEach { tv ->
            tv.setOnClickListener {
                resetFilterBusinessOptions()
                filterBusiness = tv.text.toString()
                tv.background = context.getDrawable(R.drawable.rectangle_label_yellow_radio_4)
                tv.setTextColor(Color.parseColor("#ffaa00"))
            }
        }
    }

    /**
     * Grays every chip in the group and blanks its field. The blanking sits inside the loop, so it
     * runs once per chip and is skipped entirely while the list is still empty.
     */
    private fun resetFilterStoreDefaultOptions() {
        filterStoreDefaultOptions.forEach {
            filterStoreDefault = ""
            // Selection is tracked only in the String field; the gray drawable and color are never
            // read back from the views.
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_radio_4)
            it.setTextColor(Color.parseColor("#666666"))
        }
    }

    private fun resetFilterStoreTaobaoOptions() {
        filterStoreTaobaoOptions.forEach {
            filterStoreTaobao = ""
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_radio_4)
            it.setTextColor(Color.parseColor("#666666"))
        }
    }

    private fun resetFilterStoreTaobaoRateOptions() {
        filterStoreTaobaoRateOptions.forEach {
            filterStoreTaobaoRate = ""
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_radio_4)
            it.setTextColor(Color.parseColor("#666666"))
        }
    }

    private fun resetFilterStoreTmallOptions() {
        filterStoreTmallOptions.forEach {
            filterStoreTmall = ""
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_radio_4)
            it.setTextColor(Color.parseColor("#666666"))
        }
    }

    private fun resetFilterStoreJdOptions() {
        filterStoreJdOptions.forEach {
            filterStoreJd = ""
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_radio_4)
            it.setTextColor(Color.parseColor("#666666"))
        }
    }

    private fun resetFilterStorePddOptions() {
        filterStorePddOptions.forEach {
            filterStorePdd = ""
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_radio_4)
            it.setTextColor(Color.parseColor("#666666"))
        }
    }

    private fun resetFilterStoreOtherOptions() {
        filterStoreOtherOptions.forEach {
            filterStoreOther = ""
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_radio_4)
            it.setTextColor(Color.parseColor("#666666"))
        }
    }

    /**
     * Clears only the chip choice; the reset handler in onCreate clears the typed amounts
     * separately.
     */
    private fun resetFilterMoneyOptions() {
        filterMoneyOptions.forEach {
            filterMoney = ""
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_radio_4)
            it.setTextColor(Color.parseColor("#666666"))
        }
    }

    private fun resetFilterAreaOptions() {
        filterAreaOptions.forEach {
            filterArea = ""
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_radio_4)
            it.setTextColor(Color.parseColor("#666666"))
        }
    }

    private fun resetFilterTaxOptions() {
        filterTaxOptions.forEach {
            filterTax = ""
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_radio_4)
            it.setTextColor(Color.parseColor("#666666"))
        }
    }

    private fun resetFilterBusinessOptions() {
        filterBusinessOptions.forEach {
            filterBusiness = ""
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_radio_4)
            it.setTextColor(Color.parseColor("#666666"))
        }
    }

    /**
     * Empty by default, which keeps the default store section visible in onCreate.
     */
    private var shopType: String =""
    /**
     * This constructor delegates to the primary one first, so the initializer above has already
     * stored the empty default before this body stores the given shopType. The value is read only
     * in onCreate.
     */
    constructor(activity:Activity, topMargin: Int, shopType: String) : this(activity,topMargin) {
        this.shopType = shopType
    }
}

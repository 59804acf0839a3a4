/*
 * Maps this package's 50 Android layout resources to their data-binding classes, and returns
 * helper mappers for layouts it does not cover. A layout is resolved in two steps. First,
 * getLayoutId turns a root-view tag such as "layout/activity_book_keep_0" into an R.layout id.
 * Then getDataBinder turns that id, through INTERNAL_LAYOUT_ID_LOOKUP, into a small internal
 * number that selects a switch case, and the case checks the view's tag against the same string
 * before building the matching BindingImpl. The tag strings in the switch and in
 * InnerLayoutIdLookup therefore have to stay identical, and unknown ids yield 0 or null rather
 * than an exception.
 */
package com.zalmedor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.databinding.ActivityAdddemandBindingImpl;
import com.zalmedor.databinding.ActivityAdddemandCommitBindingImpl;
import com.zalmedor.databinding.ActivityAlternativeManagementBindingImpl;
import com.zalmedor.databinding.ActivityAnnexViewBindingImpl;
import com.zalmedor.databinding.ActivityBookKeepBindingImpl;
import com.zalmedor.databinding.ActivityDemandAnnexBindingImpl;
import com.zalmedor.databinding.ActivityDemandBiddingBindingImpl;
import com.zalmedor.databinding.ActivityDemandCategoryBindingImpl;
import com.zalmedor.databinding.ActivityDemandCompanyAuthBindingImpl;
import com.zalmedor.databinding.ActivityDemandCompanyAuthCommitBindingImpl;
import com.zalmedor.databinding.ActivityDemandDetailBindingImpl;
import com.zalmedor.databinding.ActivityDemandPersonAuthBindingImpl;
import com.zalmedor.databinding.ActivityDemandPublisherBindingImpl;
import com.zalmedor.databinding.ActivityDemandRegionBindingImpl;
import com.zalmedor.databinding.ActivityDemandSquareBindingImpl;
import com.zalmedor.databinding.ActivityDemandTakerBindingImpl;
import com.zalmedor.databinding.ActivityHomeShoppingMailMoreBindingImpl;
import com.zalmedor.databinding.ActivityOnlineshopCategoryBindingImpl;
import com.zalmedor.databinding.ActivityOnlineshopSearchDemandFilterBindingImpl;
import com.zalmedor.databinding.ActivityOnlineshopShopBindingImpl;
import com.zalmedor.databinding.ActivityOnlineshopShopDetailBindingImpl;
import com.zalmedor.databinding.ActivityOnlineshopadddemandBindingImpl;
import com.zalmedor.databinding.ActivityPhysicalStoreBindingImpl;
import com.zalmedor.databinding.ActivityPhysicalStoreDetailBindingImpl;
import com.zalmedor.databinding.ActivitySearchBusinessServiceBindingImpl;
import com.zalmedor.databinding.ActivitySearchBusinessServiceresultBindingImpl;
import com.zalmedor.databinding.ActivitySearchDemandBindingImpl;
import com.zalmedor.databinding.ActivitySearchDemandFilterBindingImpl;
import com.zalmedor.databinding.ActivitySearchPageBindingImpl;
import com.zalmedor.databinding.ActivityTenderListBindingImpl;
import com.zalmedor.databinding.ActivityVentureCapitalBindingImpl;
import com.zalmedor.databinding.ActivityViewReportBindingImpl;
import com.zalmedor.databinding.ActivityViewReportDetailBindingImpl;
import com.zalmedor.databinding.ActivityWebBrowserBindingImpl;
import com.zalmedor.databinding.FragmentBusinessAllgoodsBindingImpl;
import com.zalmedor.databinding.FragmentCorporateServicesBindingImpl;
import com.zalmedor.databinding.FragmentDemandBidsReceivedBindingImpl;
import com.zalmedor.databinding.FragmentDemandCenterBindingImpl;
import com.zalmedor.databinding.FragmentDemandPublishBindingImpl;
import com.zalmedor.databinding.FragmentDemandSignupBindingImpl;
import com.zalmedor.databinding.FragmentEnterpriseServiceAlternativeBindingImpl;
import com.zalmedor.databinding.FragmentGroupAccompanyBindingImpl;
import com.zalmedor.databinding.FragmentMyBidsBindingImpl;
import com.zalmedor.databinding.FragmentNewInterpersonalNetworkBindingImpl;
import com.zalmedor.databinding.FragmentOnlineShopAlternativeBindingImpl;
import com.zalmedor.databinding.FragmentOnlineShopBindingImpl;
import com.zalmedor.databinding.FragmentPhysicalStoreBindingImpl;
import com.zalmedor.databinding.FragmentShopSaleBindingImpl;
import com.zalmedor.databinding.FragmentShopTransferBindingImpl;
import com.zalmedor.databinding.ShopFragmentAllServiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once in static initializers, so all
 * instances behave the same and no shown code changes the tables afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 50 without gaps, one per layout, in the order of the
   * layout file names. They start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not one of these layouts. A new layout needs a fresh positive number
   * here, a put in the static block, a case in the switch and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDDEMAND = 1;

  private static final int LAYOUT_ACTIVITYADDDEMANDCOMMIT = 2;

  private static final int LAYOUT_ACTIVITYALTERNATIVEMANAGEMENT = 3;

  private static final int LAYOUT_ACTIVITYANNEXVIEW = 4;

  private static final int LAYOUT_ACTIVITYBOOKKEEP = 5;

  private static final int LAYOUT_ACTIVITYDEMANDANNEX = 6;

  private static final int LAYOUT_ACTIVITYDEMANDBIDDING = 7;

  private static final int LAYOUT_ACTIVITYDEMANDCATEGORY = 8;

  private static final int LAYOUT_ACTIVITYDEMANDCOMPANYAUTH = 9;

  private static final int LAYOUT_ACTIVITYDEMANDCOMPANYAUTHCOMMIT = 10;

  private static final int LAYOUT_ACTIVITYDEMANDDETAIL = 11;

  private static final int LAYOUT_ACTIVITYDEMANDPERSONAUTH = 12;

  private static final int LAYOUT_ACTIVITYDEMANDPUBLISHER = 13;

  private static final int LAYOUT_ACTIVITYDEMANDREGION = 14;

  private static final int LAYOUT_ACTIVITYDEMANDSQUARE = 15;

  private static final int LAYOUT_ACTIVITYDEMANDTAKER = 16;

  private static final int LAYOUT_ACTIVITYHOMESHOPPINGMAILMORE = 17;

  private static final int LAYOUT_ACTIVITYONLINESHOPCATEGORY = 18;

  private static final int LAYOUT_ACTIVITYONLINESHOPSEARCHDEMANDFILTER = 19;

  private static final int LAYOUT_ACTIVITYONLINESHOPSHOP = 20;

  private static final int LAYOUT_ACTIVITYONLINESHOPSHOPDETAIL = 21;

  /**
   * Constant names are the layout names upper-cased with every underscore removed, so a new layout
   * whose name differed from an existing one only by underscores (activity_onlineshop_shop against
   * a hypothetical activity_onlineshopshop) would produce a clashing constant name. Number 22
   * comes after the activity_onlineshop_ entries because '_' sorts before 'a'.
   */
  private static final int LAYOUT_ACTIVITYONLINESHOPADDDEMAND = 22;

  private static final int LAYOUT_ACTIVITYPHYSICALSTORE = 23;

  private static final int LAYOUT_ACTIVITYPHYSICALSTOREDETAIL = 24;

  private static final int LAYOUT_ACTIVITYSEARCHBUSINESSSERVICE = 25;

  private static final int LAYOUT_ACTIVITYSEARCHBUSINESSSERVICERESULT = 26;

  private static final int LAYOUT_ACTIVITYSEARCHDEMAND = 27;

  private static final int LAYOUT_ACTIVITYSEARCHDEMANDFILTER = 28;

  private static final int LAYOUT_ACTIVITYSEARCHPAGE = 29;

  private static final int LAYOUT_ACTIVITYTENDERLIST = 30;

  private static final int LAYOUT_ACTIVITYVENTURECAPITAL = 31;

  private static final int LAYOUT_ACTIVITYVIEWREPORT = 32;

  private static final int LAYOUT_ACTIVITYVIEWREPORTDETAIL = 33;

  private static final int LAYOUT_ACTIVITYWEBBROWSER = 34;

  /**
   * Numbers 35 to 49 cover layouts whose names start with fragment_, after the 34 activity_
   * layouts; the split only follows alphabetical order and has no effect on any lookup.
   */
  private static final int LAYOUT_FRAGMENTBUSINESSALLGOODS = 35;

  private static final int LAYOUT_FRAGMENTCORPORATESERVICES = 36;

  private static final int LAYOUT_FRAGMENTDEMANDBIDSRECEIVED = 37;

  private static final int LAYOUT_FRAGMENTDEMANDCENTER = 38;

  private static final int LAYOUT_FRAGMENTDEMANDPUBLISH = 39;

  private static final int LAYOUT_FRAGMENTDEMANDSIGNUP = 40;

  private static final int LAYOUT_FRAGMENTENTERPRISESERVICEALTERNATIVE = 41;

  private static final int LAYOUT_FRAGMENTGROUPACCOMPANY = 42;

  private static final int LAYOUT_FRAGMENTMYBIDS = 43;

  private static final int LAYOUT_FRAGMENTNEWINTERPERSONALNETWORK = 44;

  private static final int LAYOUT_FRAGMENTONLINESHOP = 45;

  private static final int LAYOUT_FRAGMENTONLINESHOPALTERNATIVE = 46;

  private static final int LAYOUT_FRAGMENTPHYSICALSTORE = 47;

  private static final int LAYOUT_FRAGMENTSHOPSALE = 48;

  private static final int LAYOUT_FRAGMENTSHOPTRANSFER = 49;

  /**
   * The highest number, 50, equals the initial capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys; both containers still grow if more entries are put.
   */
  private static final int LAYOUT_SHOPFRAGMENTALLSERVICE = 50;

  /**
   * Keyed by R.layout resource id, valued by the internal numbers above. For example,
   * R.layout.activity_book_keep maps to 5, while any id never put here reads back as
   * SparseIntArray's default of 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put pairs one resource id with one constant. A layout left out here is never built by
    // getDataBinder even if its case exists, because the lookup returns 0 and the switch is
    // skipped entirely.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adddemand, LAYOUT_ACTIVITYADDDEMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adddemand_commit, LAYOUT_ACTIVITYADDDEMANDCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alternative_management, LAYOUT_ACTIVITYALTERNATIVEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_annex_view, LAYOUT_ACTIVITYANNEXVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_keep, LAYOUT_ACTIVITYBOOKKEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_annex, LAYOUT_ACTIVITYDEMANDANNEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_bidding, LAYOUT_ACTIVITYDEMANDBIDDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_category, LAYOUT_ACTIVITYDEMANDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_company_auth, LAYOUT_ACTIVITYDEMANDCOMPANYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_company_auth_commit, LAYOUT_ACTIVITYDEMANDCOMPANYAUTHCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_detail, LAYOUT_ACTIVITYDEMANDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_person_auth, LAYOUT_ACTIVITYDEMANDPERSONAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_publisher, LAYOUT_ACTIVITYDEMANDPUBLISHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_region, LAYOUT_ACTIVITYDEMANDREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_square, LAYOUT_ACTIVITYDEMANDSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_taker, LAYOUT_ACTIVITYDEMANDTAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_shopping_mail_more, LAYOUT_ACTIVITYHOMESHOPPINGMAILMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onlineshop_category, LAYOUT_ACTIVITYONLINESHOPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onlineshop_search_demand_filter, LAYOUT_ACTIVITYONLINESHOPSEARCHDEMANDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onlineshop_shop, LAYOUT_ACTIVITYONLINESHOPSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onlineshop_shop_detail, LAYOUT_ACTIVITYONLINESHOPSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onlineshopadddemand, LAYOUT_ACTIVITYONLINESHOPADDDEMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_physical_store, LAYOUT_ACTIVITYPHYSICALSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_physical_store_detail, LAYOUT_ACTIVITYPHYSICALSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_business_service, LAYOUT_ACTIVITYSEARCHBUSINESSSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_business_serviceresult, LAYOUT_ACTIVITYSEARCHBUSINESSSERVICERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_demand, LAYOUT_ACTIVITYSEARCHDEMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_demand_filter, LAYOUT_ACTIVITYSEARCHDEMANDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_page, LAYOUT_ACTIVITYSEARCHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tender_list, LAYOUT_ACTIVITYTENDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_venture_capital, LAYOUT_ACTIVITYVENTURECAPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_report, LAYOUT_ACTIVITYVIEWREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_report_detail, LAYOUT_ACTIVITYVIEWREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_browser, LAYOUT_ACTIVITYWEBBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_allgoods, LAYOUT_FRAGMENTBUSINESSALLGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corporate_services, LAYOUT_FRAGMENTCORPORATESERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demand_bids_received, LAYOUT_FRAGMENTDEMANDBIDSRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demand_center, LAYOUT_FRAGMENTDEMANDCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demand_publish, LAYOUT_FRAGMENTDEMANDPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demand_signup, LAYOUT_FRAGMENTDEMANDSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enterprise_service_alternative, LAYOUT_FRAGMENTENTERPRISESERVICEALTERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_accompany, LAYOUT_FRAGMENTGROUPACCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_bids, LAYOUT_FRAGMENTMYBIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_interpersonal_network, LAYOUT_FRAGMENTNEWINTERPERSONALNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_shop, LAYOUT_FRAGMENTONLINESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_shop_alternative, LAYOUT_FRAGMENTONLINESHOPALTERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_physical_store, LAYOUT_FRAGMENTPHYSICALSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_sale, LAYOUT_FRAGMENTSHOPSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_transfer, LAYOUT_FRAGMENTSHOPTRANSFER);
    // After this block the table holds 50 entries and is only read, by both getDataBinder
    // overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment_all_service, LAYOUT_SHOPFRAGMENTALLSERVICE);
  }

  /**
   * Builds the binding for a single root view. It first translates the resource id into an
   * internal number. For known layouts only, it then requires a tag on the view and dispatches on
   * the number. A layout missing from the table yields null without the view being examined at
   * all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this is 0, because SparseIntArray.get returns 0 for absent keys; for
    // R.layout.activity_demand_detail it is 11.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the values 1 to 50 pass this test; 0 goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of these layouts, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with an exception, rather than
      // returning null as an unknown layout would.
      if(tag == null) {
        // The message is generic; unlike the per-case exceptions below, it does not name the
        // layout.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case. The lookup only yields numbers that have a case, so a number
      // added to the lookup without a matching case would fall out of the switch and return null.
      switch(localizedLayoutId) {
        // Every case has the same shape: the tag must equal "layout/<layout name>_0" exactly, or
        // an IllegalArgumentException naming the layout and the received tag is thrown. Calling
        // equals on the literal means a tag that is not a String, or is a different string,
        // compares unequal and leads to the exception. Example: number 1 with the tag
        // "layout/activity_adddemand_0" returns a new ActivityAdddemandBindingImpl built from the
        // given component and view.
        case  LAYOUT_ACTIVITYADDDEMAND: {
          if ("layout/activity_adddemand_0".equals(tag)) {
            return new ActivityAdddemandBindingImpl(component, view);
          }
          // The received tag is joined in by string concatenation, so any tag object is printed
          // through its toString.
          throw new IllegalArgumentException("The tag for activity_adddemand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEMANDCOMMIT: {
          if ("layout/activity_adddemand_commit_0".equals(tag)) {
            return new ActivityAdddemandCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adddemand_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERNATIVEMANAGEMENT: {
          if ("layout/activity_alternative_management_0".equals(tag)) {
            return new ActivityAlternativeManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alternative_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANNEXVIEW: {
          if ("layout/activity_annex_view_0".equals(tag)) {
            return new ActivityAnnexViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_annex_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKKEEP: {
          if ("layout/activity_book_keep_0".equals(tag)) {
            return new ActivityBookKeepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_keep is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMANDANNEX: {
          if ("layout/activity_demand_annex_0".equals(tag)) {
            return new ActivityDemandAnnexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demand_annex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMANDBIDDING: {
          if ("layout/activity_demand_bidding_0".equals(tag)) {
            return new ActivityDemandBiddingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demand_bidding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMANDCATEGORY: {
          if ("layout/activity_demand_category_0".equals(tag)) {
            return new ActivityDemandCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demand_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMANDCOMPANYAUTH: {
          if ("layout/activity_demand_company_auth_0".equals(tag)) {
            return new ActivityDemandCompanyAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demand_company_auth is invalid. Received: " + tag);
        }
        // The comparison is exact equality, not a prefix match. Case 10 therefore rejects
        // "layout/activity_demand_company_auth_0", the tag of case 9, even though it is a prefix
        // of case 10's own tag.
        case  LAYOUT_ACTIVITYDEMANDCOMPANYAUTHCOMMIT: {
          if ("layout/activity_demand_company_auth_commit_0".equals(tag)) {
            return new ActivityDemandCompanyAuthCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demand_company_auth_commit is invalid. Received: " + tag);
        }
        // Worked trace: getDataBinder(component, view, R.layout.activity_demand_detail) looks up
        // 11, finds a non-null tag and lands here. It returns an ActivityDemandDetailBindingImpl
        // only if that tag is "layout/activity_demand_detail_0", and throws otherwise.
        case  LAYOUT_ACTIVITYDEMANDDETAIL: {
          if ("layout/activity_demand_detail_0".equals(tag)) {
            return new ActivityDemandDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demand_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMANDPERSONAUTH: {
          if ("layout/activity_demand_person_auth_0".equals(tag)) {
            return new ActivityDemandPersonAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demand_person_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMANDPUBLISHER: {
          if ("layout/activity_demand_publisher_0".equals(tag)) {
            return new ActivityDemandPublisherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demand_publisher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMANDREGION: {
          if ("layout/activity_demand_region_0".equals(tag)) {
            return new ActivityDemandRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demand_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMANDSQUARE: {
          if ("layout/activity_demand_square_0".equals(tag)) {
            return new ActivityDemandSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demand_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMANDTAKER: {
          if ("layout/activity_demand_taker_0".equals(tag)) {
            return new ActivityDemandTakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demand_taker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESHOPPINGMAILMORE: {
          if ("layout/activity_home_shopping_mail_more_0".equals(tag)) {
            return new ActivityHomeShoppingMailMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_shopping_mail_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESHOPCATEGORY: {
          if ("layout/activity_onlineshop_category_0".equals(tag)) {
            return new ActivityOnlineshopCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onlineshop_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESHOPSEARCHDEMANDFILTER: {
          if ("layout/activity_onlineshop_search_demand_filter_0".equals(tag)) {
            return new ActivityOnlineshopSearchDemandFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onlineshop_search_demand_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESHOPSHOP: {
          if ("layout/activity_onlineshop_shop_0".equals(tag)) {
            return new ActivityOnlineshopShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onlineshop_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESHOPSHOPDETAIL: {
          if ("layout/activity_onlineshop_shop_detail_0".equals(tag)) {
            return new ActivityOnlineshopShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onlineshop_shop_detail is invalid. Received: " + tag);
        }
        // The tag repeats the layout name exactly, without the underscores of the neighbouring
        // activity_onlineshop_ layouts, and the binding class name follows the same spelling.
        case  LAYOUT_ACTIVITYONLINESHOPADDDEMAND: {
          if ("layout/activity_onlineshopadddemand_0".equals(tag)) {
            return new ActivityOnlineshopadddemandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onlineshopadddemand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHYSICALSTORE: {
          if ("layout/activity_physical_store_0".equals(tag)) {
            return new ActivityPhysicalStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_physical_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHYSICALSTOREDETAIL: {
          if ("layout/activity_physical_store_detail_0".equals(tag)) {
            return new ActivityPhysicalStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_physical_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBUSINESSSERVICE: {
          if ("layout/activity_search_business_service_0".equals(tag)) {
            return new ActivitySearchBusinessServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_business_service is invalid. Received: " + tag);
        }
        // Case 26 differs from case 25 only by the "result" suffix in the layout name, so the two
        // tags are distinct strings and each view matches exactly one binding class.
        case  LAYOUT_ACTIVITYSEARCHBUSINESSSERVICERESULT: {
          if ("layout/activity_search_business_serviceresult_0".equals(tag)) {
            return new ActivitySearchBusinessServiceresultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_business_serviceresult is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDEMAND: {
          if ("layout/activity_search_demand_0".equals(tag)) {
            return new ActivitySearchDemandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_demand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDEMANDFILTER: {
          if ("layout/activity_search_demand_filter_0".equals(tag)) {
            return new ActivitySearchDemandFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_demand_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPAGE: {
          if ("layout/activity_search_page_0".equals(tag)) {
            return new ActivitySearchPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTENDERLIST: {
          if ("layout/activity_tender_list_0".equals(tag)) {
            return new ActivityTenderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tender_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENTURECAPITAL: {
          if ("layout/activity_venture_capital_0".equals(tag)) {
            return new ActivityVentureCapitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_venture_capital is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWREPORT: {
          if ("layout/activity_view_report_0".equals(tag)) {
            return new ActivityViewReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWREPORTDETAIL: {
          if ("layout/activity_view_report_detail_0".equals(tag)) {
            return new ActivityViewReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBBROWSER: {
          if ("layout/activity_web_browser_0".equals(tag)) {
            return new ActivityWebBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_browser is invalid. Received: " + tag);
        }
        // From here on the cases cover the fragment_ layouts; the tag check and the exception are
        // the same as for the activity cases above.
        case  LAYOUT_FRAGMENTBUSINESSALLGOODS: {
          if ("layout/fragment_business_allgoods_0".equals(tag)) {
            return new FragmentBusinessAllgoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_allgoods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORPORATESERVICES: {
          if ("layout/fragment_corporate_services_0".equals(tag)) {
            return new FragmentCorporateServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_corporate_services is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMANDBIDSRECEIVED: {
          if ("layout/fragment_demand_bids_received_0".equals(tag)) {
            return new FragmentDemandBidsReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demand_bids_received is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMANDCENTER: {
          if ("layout/fragment_demand_center_0".equals(tag)) {
            return new FragmentDemandCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demand_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMANDPUBLISH: {
          if ("layout/fragment_demand_publish_0".equals(tag)) {
            return new FragmentDemandPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demand_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMANDSIGNUP: {
          if ("layout/fragment_demand_signup_0".equals(tag)) {
            return new FragmentDemandSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demand_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERPRISESERVICEALTERNATIVE: {
          if ("layout/fragment_enterprise_service_alternative_0".equals(tag)) {
            return new FragmentEnterpriseServiceAlternativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enterprise_service_alternative is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPACCOMPANY: {
          if ("layout/fragment_group_accompany_0".equals(tag)) {
            return new FragmentGroupAccompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_accompany is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBIDS: {
          if ("layout/fragment_my_bids_0".equals(tag)) {
            return new FragmentMyBidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_bids is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWINTERPERSONALNETWORK: {
          if ("layout/fragment_new_interpersonal_network_0".equals(tag)) {
            return new FragmentNewInterpersonalNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_interpersonal_network is invalid. Received: " + tag);
        }
        // Cases 45 and 46 share the prefix fragment_online_shop. A view tagged
        // "layout/fragment_online_shop_alternative_0" reaches this case only if the caller passes
        // layout 45's id, and the exact comparison then rejects it with an exception.
        case  LAYOUT_FRAGMENTONLINESHOP: {
          if ("layout/fragment_online_shop_0".equals(tag)) {
            return new FragmentOnlineShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINESHOPALTERNATIVE: {
          if ("layout/fragment_online_shop_alternative_0".equals(tag)) {
            return new FragmentOnlineShopAlternativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_shop_alternative is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHYSICALSTORE: {
          if ("layout/fragment_physical_store_0".equals(tag)) {
            return new FragmentPhysicalStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_physical_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPSALE: {
          if ("layout/fragment_shop_sale_0".equals(tag)) {
            return new FragmentShopSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPTRANSFER: {
          if ("layout/fragment_shop_transfer_0".equals(tag)) {
            return new FragmentShopTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_transfer is invalid. Received: " + tag);
        }
        // The last case, 50, is the only layout here whose name starts with shop_ instead of
        // activity_ or fragment_; its tag still follows the "layout/<name>_0" pattern.
        case  LAYOUT_SHOPFRAGMENTALLSERVICE: {
          if ("layout/shop_fragment_all_service_0".equals(tag)) {
            return new ShopFragmentAllServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment_all_service is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown, because each of the 50 cases either returns a
    // binding or throws.
    return null;
  }

  /**
   * Variant for a layout given as several root views. For known layouts it checks the first view's
   * tag the same way as the single-view method, but no case builds a binding, so the result is
   * null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, for known and unknown layouts alike.
    return null;
  }

  /**
   * Converts a root-view tag into the R.layout id that getDataBinder accepts. Example:
   * "layout/activity_tender_list_0" returns R.layout.activity_tender_list, and passing that id on
   * to getDataBinder leads to case 30.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for any tag that is not among the 50 keys, including one that
    // differs only in its trailing number, such as "layout/activity_tender_list_1".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag becomes 0, the same not-found value the internal lookup uses, instead of a
    // NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup; only id 0 is known, and it gives
   * "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so every id other than 0 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list, built fresh on each call, of three other mappers: the androidx
   * base-adapters mapper and the mappers of two other libraries' packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each entry is a new instance, and the list keeps the order of the adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding-variable names. Because it sits in a nested class, its static block runs only
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Holds a single entry, for id 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId. Like InnerBrLookup, it is built only on first use
   * because it sits in its own nested class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder's cases, and values are the R.layout
     * ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP. The qualified com.zalmedor.R here is the same
     * R class used unqualified above, since this class belongs to package com.zalmedor.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key must match its case's tag literal character for character. On a mismatch,
      // getLayoutId returns 0 for a tag that getDataBinder would accept, or returns an id whose
      // case rejects the tag. Example: "layout/activity_adddemand_0" gives
      // R.layout.activity_adddemand, which INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/activity_adddemand_0", com.zalmedor.R.layout.activity_adddemand);
      sKeys.put("layout/activity_adddemand_commit_0", com.zalmedor.R.layout.activity_adddemand_commit);
      sKeys.put("layout/activity_alternative_management_0", com.zalmedor.R.layout.activity_alternative_management);
      sKeys.put("layout/activity_annex_view_0", com.zalmedor.R.layout.activity_annex_view);
      sKeys.put("layout/activity_book_keep_0", com.zalmedor.R.layout.activity_book_keep);
      sKeys.put("layout/activity_demand_annex_0", com.zalmedor.R.layout.activity_demand_annex);
      sKeys.put("layout/activity_demand_bidding_0", com.zalmedor.R.layout.activity_demand_bidding);
      sKeys.put("layout/activity_demand_category_0", com.zalmedor.R.layout.activity_demand_category);
      sKeys.put("layout/activity_demand_company_auth_0", com.zalmedor.R.layout.activity_demand_company_auth);
      sKeys.put("layout/activity_demand_company_auth_commit_0", com.zalmedor.R.layout.activity_demand_company_auth_commit);
      sKeys.put("layout/activity_demand_detail_0", com.zalmedor.R.layout.activity_demand_detail);
      sKeys.put("layout/activity_demand_person_auth_0", com.zalmedor.R.layout.activity_demand_person_auth);
      sKeys.put("layout/activity_demand_publisher_0", com.zalmedor.R.layout.activity_demand_publisher);
      sKeys.put("layout/activity_demand_region_0", com.zalmedor.R.layout.activity_demand_region);
      sKeys.put("layout/activity_demand_square_0", com.zalmedor.R.layout.activity_demand_square);
      sKeys.put("layout/activity_demand_taker_0", com.zalmedor.R.layout.activity_demand_taker);
      sKeys.put("layout/activity_home_shopping_mail_more_0", com.zalmedor.R.layout.activity_home_shopping_mail_more);
      sKeys.put("layout/activity_onlineshop_category_0", com.zalmedor.R.layout.activity_onlineshop_category);
      sKeys.put("layout/activity_onlineshop_search_demand_filter_0", com.zalmedor.R.layout.activity_onlineshop_search_demand_filter);
      sKeys.put("layout/activity_onlineshop_shop_0", com.zalmedor.R.layout.activity_onlineshop_shop);
      sKeys.put("layout/activity_onlineshop_shop_detail_0", com.zalmedor.R.layout.activity_onlineshop_shop_detail);
      sKeys.put("layout/activity_onlineshopadddemand_0", com.zalmedor.R.layout.activity_onlineshopadddemand);
      sKeys.put("layout/activity_physical_store_0", com.zalmedor.R.layout.activity_physical_store);
      sKeys.put("layout/activity_physical_store_detail_0", com.zalmedor.R.layout.activity_physical_store_detail);
      sKeys.put("layout/activity_search_business_service_0", com.zalmedor.R.layout.activity_search_business_service);
      sKeys.put("layout/activity_search_business_serviceresult_0", com.zalmedor.R.layout.activity_search_business_serviceresult);
      sKeys.put("layout/activity_search_demand_0", com.zalmedor.R.layout.activity_search_demand);
      sKeys.put("layout/activity_search_demand_filter_0", com.zalmedor.R.layout.activity_search_demand_filter);
      sKeys.put("layout/activity_search_page_0", com.zalmedor.R.layout.activity_search_page);
      sKeys.put("layout/activity_tender_list_0", com.zalmedor.R.layout.activity_tender_list);
      sKeys.put("layout/activity_venture_capital_0", com.zalmedor.R.layout.activity_venture_capital);
      sKeys.put("layout/activity_view_report_0", com.zalmedor.R.layout.activity_view_report);
      sKeys.put("layout/activity_view_report_detail_0", com.zalmedor.R.layout.activity_view_report_detail);
      sKeys.put("layout/activity_web_browser_0", com.zalmedor.R.layout.activity_web_browser);
      sKeys.put("layout/fragment_business_allgoods_0", com.zalmedor.R.layout.fragment_business_allgoods);
      sKeys.put("layout/fragment_corporate_services_0", com.zalmedor.R.layout.fragment_corporate_services);
      sKeys.put("layout/fragment_demand_bids_received_0", com.zalmedor.R.layout.fragment_demand_bids_received);
      sKeys.put("layout/fragment_demand_center_0", com.zalmedor.R.layout.fragment_demand_center);
      sKeys.put("layout/fragment_demand_publish_0", com.zalmedor.R.layout.fragment_demand_publish);
      sKeys.put("layout/fragment_demand_signup_0", com.zalmedor.R.layout.fragment_demand_signup);
      sKeys.put("layout/fragment_enterprise_service_alternative_0", com.zalmedor.R.layout.fragment_enterprise_service_alternative);
      sKeys.put("layout/fragment_group_accompany_0", com.zalmedor.R.layout.fragment_group_accompany);
      sKeys.put("layout/fragment_my_bids_0", com.zalmedor.R.layout.fragment_my_bids);
      sKeys.put("layout/fragment_new_interpersonal_network_0", com.zalmedor.R.layout.fragment_new_interpersonal_network);
      sKeys.put("layout/fragment_online_shop_0", com.zalmedor.R.layout.fragment_online_shop);
      sKeys.put("layout/fragment_online_shop_alternative_0", com.zalmedor.R.layout.fragment_online_shop_alternative);
      sKeys.put("layout/fragment_physical_store_0", com.zalmedor.R.layout.fragment_physical_store);
      sKeys.put("layout/fragment_shop_sale_0", com.zalmedor.R.layout.fragment_shop_sale);
      sKeys.put("layout/fragment_shop_transfer_0", com.zalmedor.R.layout.fragment_shop_transfer);
      // This is the last of the 50 keys. A new layout needs an entry here as well as in
      // INTERNAL_LAYOUT_ID_LOOKUP and the switch, or the path from tag to binding breaks.
      sKeys.put("layout/shop_fragment_all_service_0", com.zalmedor.R.layout.shop_fragment_all_service);
    }
  }
}

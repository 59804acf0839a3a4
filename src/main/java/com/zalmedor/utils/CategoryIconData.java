/*
 * Maps string category keys to Android image resource IDs, so callers can pick an icon for an item
 * of a service category or of an innovation program category. Each lookup method reads one private
 * map, which the static initializer fills once when the class is initialized, so every lookup sees
 * the full table. A missing, empty or unknown key never throws; it yields R.drawable.default_pic
 * instead. Keys are plain strings of three underscore-separated numbers, and the same key string
 * can map to different icons in the two maps, so callers must use the method that matches where
 * the key came from.
 */
package com.zalmedor.utils;

import android.text.TextUtils;

import com.zalmedor.R;

import java.util.HashMap;
import java.util.Map;

public class CategoryIconData {

    /**
     * Key-to-icon table for services; its values mix R.mipmap and R.drawable IDs, both plain int
     * resource IDs. Only the static block writes to it, and the methods here only call get on it.
     */
    private static final Map<String, Integer> serviceIcons = new HashMap();
    /**
     * Separate table for innovation programs, so a key such as "0_0_0" can resolve to a different
     * icon than it does in serviceIcons.
     */
    private static final Map<String, Integer> innovationProgramIcons = new HashMap();

    /**
     * Returns the service icon for iconKey, or R.drawable.default_pic. Example: "1_2_3" returns
     * R.mipmap.normal_logout, while "12_0_0" has no entry and returns the default.
     */
    public static int getServiceIconByKey(String iconKey){
        // TextUtils.isEmpty treats null and "" alike, so both skip the lookup; a blank string such
        // as " " is not empty, reaches get, finds nothing and also ends at the default.
        if (!TextUtils.isEmpty(iconKey)){
            // The Integer is checked before unboxing; returning a null get result directly as int
            // would throw NullPointerException for an unknown key.
            Integer icon = serviceIcons.get(iconKey);
            return icon != null ? icon : R.drawable.default_pic;
        }else {
            return R.drawable.default_pic;
        }
    }

    /**
     * Same lookup as getServiceIconByKey, but against the innovation table. Example: "0_0_0"
     * returns R.mipmap.classify_cate here but R.mipmap.office_furniture from the service method.
     */
    public static int getInnovationProgramIconByKey(String iconKey){
        if (!TextUtils.isEmpty(iconKey)){
            // Lookup is an exact string match, so "0_0_10" is found but "0_0_010" or a key with
            // surrounding spaces is not.
            Integer icon = innovationProgramIcons.get(iconKey);
            return icon != null ? icon : R.drawable.default_pic;
        }else {
            return R.drawable.default_pic;
        }
    }

    static {

        // The field initializers above run before this block in textual order, so both maps exist
        // before it fills them. HashMap.put replaces any earlier value, so reusing a key anywhere
        // in this block silently overrides the earlier icon instead of adding a second one.
        serviceIcons.put("0_0_0", R.mipmap.office_furniture);
        serviceIcons.put("0_0_1", R.mipmap.office_computer);
        serviceIcons.put("0_0_2", R.mipmap.printer);
        serviceIcons.put("0_0_3", R.mipmap.office_stationery);
        serviceIcons.put("0_0_4", R.mipmap.plant);
        serviceIcons.put("0_0_5", R.mipmap.other_equipment);

        // Group 0_1 has seven keys, 0 to 6, one more than group 0_0.
        serviceIcons.put("0_1_0", R.mipmap.financing_software);
        serviceIcons.put("0_1_1", R.mipmap.enterprise_mailbox);
        serviceIcons.put("0_1_2", R.mipmap.oa_system);
        serviceIcons.put("0_1_3", R.mipmap.communication_software);
        serviceIcons.put("0_1_4", R.mipmap.recruit_software);
        serviceIcons.put("0_1_5", R.mipmap.finance_software);
        serviceIcons.put("0_1_6", R.mipmap.interpersonal_software);

        // Group 0_2 repeats the six indexes of 0_0 and uses the _rent variant of each resource
        // name; group 0_3 does the same for 0_1.
        serviceIcons.put("0_2_0", R.mipmap.office_furniture_rent);
        serviceIcons.put("0_2_1", R.mipmap.office_computer_rent);
        serviceIcons.put("0_2_2", R.mipmap.printer_rent);
        serviceIcons.put("0_2_3", R.mipmap.office_stationery_rent);
        serviceIcons.put("0_2_4", R.mipmap.plant_rent);
        serviceIcons.put("0_2_5", R.mipmap.other_equipment_rent);

        serviceIcons.put("0_3_0", R.mipmap.financing_software_rent);
        serviceIcons.put("0_3_1", R.mipmap.enterprise_mailbox_rent);
        serviceIcons.put("0_3_2", R.mipmap.oa_system_rent);
        serviceIcons.put("0_3_3", R.mipmap.communication_software_rent);
        serviceIcons.put("0_3_4", R.mipmap.recruit_software_rent);
        serviceIcons.put("0_3_5", R.mipmap.finance_software_rent);
        serviceIcons.put("0_3_6", R.mipmap.interpersonal_software_rent);

        //企业变更
        serviceIcons.put("1_0_0", R.mipmap.inland);
        serviceIcons.put("1_0_1", R.mipmap.free_trade_area);
        serviceIcons.put("1_0_2", R.mipmap.hong_kong);
        serviceIcons.put("1_0_3", R.mipmap.overseas);
        serviceIcons.put("1_0_4", R.mipmap.foreign_trade);

        serviceIcons.put("1_1_0", R.mipmap.name_conversion);
        serviceIcons.put("1_1_1", R.mipmap.personnel_conversion);
        serviceIcons.put("1_1_2", R.mipmap.stock_rights_conversion);
        serviceIcons.put("1_1_3", R.mipmap.business_scope_change);

        serviceIcons.put("1_2_0", R.mipmap.manage_abnormal_logout);
        serviceIcons.put("1_2_1", R.mipmap.manage_abnormal_remove);
        // Keys "1_2_2" and "1_2_3" both map to R.mipmap.normal_logout, so the returned ID alone
        // cannot tell these two keys apart.
        serviceIcons.put("1_2_2", R.mipmap.normal_logout);
        serviceIcons.put("1_2_3", R.mipmap.normal_logout);

        serviceIcons.put("1_3_0", R.mipmap.industry_commerce_annual_report);
        serviceIcons.put("1_3_1", R.mipmap.badge_reapply);
        serviceIcons.put("1_3_2", R.mipmap.open_bank_account);
        serviceIcons.put("1_3_3", R.mipmap.other_badge_reapply);

        //代理记账

        serviceIcons.put("2_0_0", R.mipmap.small_bookkeeping);
        serviceIcons.put("2_0_1", R.mipmap.general_taxpayer_bookkeeping);
        serviceIcons.put("2_0_2", R.mipmap.out_in_enterprise_bookkeeping);

        serviceIcons.put("2_1_0", R.mipmap.tax_control);
        serviceIcons.put("2_1_1", R.mipmap.finance_report);
        serviceIcons.put("2_1_2", R.mipmap.final_settlement);
        serviceIcons.put("2_1_3", R.mipmap.completed);

        serviceIcons.put("2_2_0", R.mipmap.primary_accountant_train);
        serviceIcons.put("2_2_1", R.mipmap.middle_accountant_train);
        serviceIcons.put("2_2_2", R.mipmap.high_accountant_train);

        //知识产权
        serviceIcons.put("3_0_0", R.mipmap.brand_register);
        // Group 3_0 runs from 3_0_0 above to 3_0_7, eight keys; top group 3 has five middle
        // indexes, 0 to 4.
        serviceIcons.put("3_0_1", R.mipmap.international_brand_register);
        serviceIcons.put("3_0_2", R.mipmap.invalid_brand_declare);
        serviceIcons.put("3_0_3", R.mipmap.brand_objection);
        serviceIcons.put("3_0_4", R.mipmap.brand_extension);
        serviceIcons.put("3_0_5", R.mipmap.trademark_rejection_review);
        serviceIcons.put("3_0_6", R.mipmap.trademark_cancellation);
        serviceIcons.put("3_0_7", R.mipmap.other_trademark_services);

        serviceIcons.put("3_1_0", R.mipmap.patent_apply);
        serviceIcons.put("3_1_1", R.mipmap.patent_rejection_review);
        serviceIcons.put("3_1_2", R.mipmap.patent_invalid_reply);
        serviceIcons.put("3_1_3", R.mipmap.patent_invalid_declare);
        serviceIcons.put("3_1_4", R.mipmap.international_patent_apply);
        serviceIcons.put("3_1_5", R.mipmap.other_patent_service);

        serviceIcons.put("3_2_0", R.mipmap.software_works_registration);
        serviceIcons.put("3_2_1", R.mipmap.works_of_art_registration);
        serviceIcons.put("3_2_2", R.mipmap.works_of_written_registration);
        serviceIcons.put("3_2_3", R.mipmap.copyright_query);
        serviceIcons.put("3_2_4", R.mipmap.copyright_change);
        serviceIcons.put("3_2_5", R.mipmap.other_copyright_service);

        // Groups 3_3 and 3_4 hold two and three keys; a key such as "3_3_2" has no entry and gets
        // the default.
        serviceIcons.put("3_3_0", R.mipmap.intellectual_property_compliance);
        serviceIcons.put("3_3_1", R.mipmap.quality_management_standard);

        serviceIcons.put("3_4_0", R.mipmap.technology_project_application);
        serviceIcons.put("3_4_1", R.mipmap.high_new_technology_enterprise_application);
        serviceIcons.put("3_4_2", R.mipmap.scientific_research_project_declaration);


        //创业服务
        serviceIcons.put("4_0_0", R.drawable.ic_find_item);
        // Group 4_0, from 4_0_0 above to 4_0_9, is the only service group holding ten keys and
        // stores R.drawable IDs instead of mipmap ones; the int return type hides that difference
        // from callers.
        serviceIcons.put("4_0_1", R.drawable.ic_find_funds);
        serviceIcons.put("4_0_2", R.drawable.ic_venture_project);
        serviceIcons.put("4_0_3", R.drawable.ic_innovation_information);
        serviceIcons.put("4_0_4", R.drawable.ic_entrepreneurship_forum);
        serviceIcons.put("4_0_5", R.drawable.ic_graduate_entrepreship);
        serviceIcons.put("4_0_6", R.drawable.ic_crowdfunding_project);
        serviceIcons.put("4_0_7", R.drawable.ic_entrepre_policy);
        serviceIcons.put("4_0_8", R.drawable.ic_incubation_base);
        serviceIcons.put("4_0_9", R.drawable.ic_entrepre_academy);

        //品牌推广
        serviceIcons.put("5_0_0", R.mipmap.seo_sem);
        // Top group 5 is split by middle index into 5_0, 5_1 and 5_2, holding three, six and six
        // keys.
        serviceIcons.put("5_0_1", R.mipmap.media_generalize);
        serviceIcons.put("5_0_2", R.mipmap.software_generalize);

        // 广告设计

        serviceIcons.put("5_1_0", R.mipmap.logo_design);
        serviceIcons.put("5_1_1", R.mipmap.vi_design);
        serviceIcons.put("5_1_2", R.mipmap.album_design);
        serviceIcons.put("5_1_3", R.mipmap.print_ads_design);
        serviceIcons.put("5_1_4", R.mipmap.video_design);
        serviceIcons.put("5_1_5", R.mipmap.vc_ads_make);


        serviceIcons.put("5_2_0", R.mipmap.website_development);
        serviceIcons.put("5_2_1", R.mipmap.app_development);
        serviceIcons.put("5_2_2", R.mipmap.weixin_development);
        serviceIcons.put("5_2_3", R.mipmap.software_development);
        serviceIcons.put("5_2_4", R.mipmap.media_make);
        serviceIcons.put("5_2_5", R.mipmap.intelligent_product_development);

        //在线咨询

        serviceIcons.put("6_0_0", R.mipmap.online_consult);
        // Top group 6 has four middle indexes, 0 to 3, each holding three keys, from 6_0_0 above
        // through 6_3_2.
        serviceIcons.put("6_0_1", R.mipmap.call_consult);
        serviceIcons.put("6_0_2", R.mipmap.appointment);

        //合同协议
        serviceIcons.put("6_1_0", R.mipmap.contract_write);
        serviceIcons.put("6_1_1", R.mipmap.contract_audit);
        serviceIcons.put("6_1_2", R.mipmap.lawyer_letter);

        //法律顾问
        serviceIcons.put("6_2_0", R.mipmap.business_counsel);
        serviceIcons.put("6_2_1", R.mipmap.financing_counsel);
        serviceIcons.put("6_2_2", R.mipmap.house_counsel);

        //代理诉讼
        serviceIcons.put("6_3_0", R.mipmap.representative_action);
        serviceIcons.put("6_3_1", R.mipmap.dispute_mediation);
        serviceIcons.put("6_3_2", R.mipmap.labour_arbitration);

        //全职招聘
        serviceIcons.put("7_0_0", R.mipmap.full_time_recruit);

        //兼职人才招募
        serviceIcons.put("7_0_1", R.mipmap.part_time_talent_recruitment);

        //精选项目
        serviceIcons.put("8_0_0", R.drawable.featured_company_transfer);
        // Group 8_0, from 8_0_0 above to 8_0_6, stores R.drawable IDs like group 4_0; callers
        // receive a bare int either way.
        serviceIcons.put("8_0_1", R.drawable.featured_bricks_and_mortar_trading);
        serviceIcons.put("8_0_2", R.drawable.featured_virtual_shop_transaction);
        serviceIcons.put("8_0_3", R.drawable.featured_trademark_trading);
        serviceIcons.put("8_0_4", R.drawable.featured_patent_trading);
        serviceIcons.put("8_0_5", R.drawable.featured_copyright_trading);
        serviceIcons.put("8_0_6", R.drawable.featured_successful_financing_project);


        //企业培训
        serviceIcons.put("9_0_0", R.mipmap.enterprise_development);
        serviceIcons.put("9_0_1", R.mipmap.enterprise_team_building);
        serviceIcons.put("9_0_2", R.mipmap.corporate_training);

        //金融服务
        serviceIcons.put("10_0_0", R.mipmap.credit_loans);
        // Top numbers reach two digits here; lookup compares whole strings, so "10_0_0" and
        // "1_0_0" are unrelated keys with different icons.
        serviceIcons.put("10_0_1", R.mipmap.mortgage);

        //精选办公
        serviceIcons.put("11_0_0", R.mipmap.office_building_sale);
        serviceIcons.put("11_0_1", R.mipmap.office_building_rent);
        serviceIcons.put("11_0_2", R.mipmap.office_building_transfer);
        serviceIcons.put("11_0_3", R.mipmap.screens_rent);
        serviceIcons.put("11_0_4", R.mipmap.screens_sale);
        serviceIcons.put("11_0_5", R.mipmap.office_decorate);


        //餐饮小吃
        innovationProgramIcons.put("0_0_0", R.mipmap.classify_cate);
        // Every innovation key has middle number 0 and a first number from 0 to 8, so only the
        // first and last numbers vary in this map.
        innovationProgramIcons.put("0_0_1", R.mipmap.classify_hot_pot);
        innovationProgramIcons.put("0_0_2", R.mipmap.classify_fast_food);
        innovationProgramIcons.put("0_0_3", R.mipmap.classify_snack);
        innovationProgramIcons.put("0_0_4", R.mipmap.spicy_hot_pot);
        innovationProgramIcons.put("0_0_5", R.mipmap.classify_drink);
        innovationProgramIcons.put("0_0_6", R.mipmap.classify_tea_milk);
        innovationProgramIcons.put("0_0_7", R.mipmap.classify_coffee);
        innovationProgramIcons.put("0_0_8", R.mipmap.classify_fruit_tea);
        innovationProgramIcons.put("0_0_9", R.mipmap.classify_hamburger);
        // The last number goes past 9 here; keys are written without padding, so "0_0_10" follows
        // "0_0_9" and a caller must send the same unpadded form.
        innovationProgramIcons.put("0_0_10", R.mipmap.classify_pizza);
        innovationProgramIcons.put("0_0_11", R.mipmap.classify_grill);

        //教育培训
        innovationProgramIcons.put("1_0_0", R.mipmap.webucation);
        innovationProgramIcons.put("1_0_1", R.mipmap.skill);
        innovationProgramIcons.put("1_0_2", R.mipmap.art);
        innovationProgramIcons.put("1_0_3", R.mipmap.composition);
        innovationProgramIcons.put("1_0_4", R.mipmap.science_lab);
        innovationProgramIcons.put("1_0_5", R.mipmap.english);
        innovationProgramIcons.put("1_0_6", R.mipmap.training);
        // "1_0_7" stores R.mipmap.classify_grill, the same icon stored for "0_0_11".
        innovationProgramIcons.put("1_0_7", R.mipmap.classify_grill);
        innovationProgramIcons.put("1_0_8", R.mipmap.education_other);

        //服装饰品

        innovationProgramIcons.put("2_0_0", R.mipmap.shoe_bag);
        innovationProgramIcons.put("2_0_1", R.mipmap.women_clothing);
        innovationProgramIcons.put("2_0_2", R.mipmap.men_clothing);
        innovationProgramIcons.put("2_0_3", R.mipmap.children_clothing);
        innovationProgramIcons.put("2_0_4", R.mipmap.brand);
        innovationProgramIcons.put("2_0_5", R.mipmap.discount);
        innovationProgramIcons.put("2_0_6", R.mipmap.clothing_other);

        //生活服务

        innovationProgramIcons.put("3_0_0", R.mipmap.novelty);
        innovationProgramIcons.put("3_0_1", R.mipmap.living_hall);
        innovationProgramIcons.put("3_0_2", R.mipmap.life_dry_cleaning);
        innovationProgramIcons.put("3_0_3", R.mipmap.life_housekeeping);
        // "3_0_4" and "7_0_9" below share R.mipmap.convenience_store.
        innovationProgramIcons.put("3_0_4", R.mipmap.convenience_store);
        innovationProgramIcons.put("3_0_5", R.mipmap.life_other);

        //儿童玩具

        innovationProgramIcons.put("4_0_0", R.mipmap.kids_toys);

        //装饰风格

        innovationProgramIcons.put("5_0_0", R.mipmap.chinese_classic);
        innovationProgramIcons.put("5_0_1", R.mipmap.european_classical);
        innovationProgramIcons.put("5_0_2", R.mipmap.northern_europe);
        innovationProgramIcons.put("5_0_3", R.mipmap.american);
        innovationProgramIcons.put("5_0_4", R.mipmap.postmodern);
        innovationProgramIcons.put("5_0_5", R.mipmap.modern);

        //装修材料

        innovationProgramIcons.put("6_0_0", R.mipmap.urniture_building_materials);
        innovationProgramIcons.put("6_0_1", R.mipmap.whole_house);
        innovationProgramIcons.put("6_0_2", R.mipmap.waterproof_building_materials);
        innovationProgramIcons.put("6_0_3", R.mipmap.integrated_wall);
        innovationProgramIcons.put("6_0_4", R.mipmap.glass_painting);
        innovationProgramIcons.put("6_0_5", R.mipmap.floor);
        innovationProgramIcons.put("6_0_6", R.mipmap.wall_art);
        innovationProgramIcons.put("6_0_7", R.mipmap.home_textile);
        innovationProgramIcons.put("6_0_8", R.mipmap.building_materials_other);

        //生活超市

        innovationProgramIcons.put("7_0_0", R.mipmap.drinks);
        // Group 7_0 has ten keys, 0 to 9, the largest group in this map after the twelve of 0_0.
        innovationProgramIcons.put("7_0_1", R.mipmap.tea);
        innovationProgramIcons.put("7_0_2", R.mipmap.fishing_gear);
        innovationProgramIcons.put("7_0_3", R.mipmap.bookstore);
        innovationProgramIcons.put("7_0_4", R.mipmap.pharmacy);
        innovationProgramIcons.put("7_0_5", R.mipmap.stationery_shop);
        innovationProgramIcons.put("7_0_6", R.mipmap.fruit_shop);
        innovationProgramIcons.put("7_0_7", R.mipmap.flower_shop);
        innovationProgramIcons.put("7_0_8", R.mipmap.supermarket);
        innovationProgramIcons.put("7_0_9", R.mipmap.convenience_store);

        //其他业态

        innovationProgramIcons.put("8_0_0", R.mipmap.pet_supplies);
        innovationProgramIcons.put("8_0_1", R.mipmap.leisure_and_entertainment);
        innovationProgramIcons.put("8_0_2", R.mipmap.service_housekeeping);
        innovationProgramIcons.put("8_0_3", R.mipmap.photography);
        innovationProgramIcons.put("8_0_4", R.mipmap.intermediary);
        innovationProgramIcons.put("8_0_5", R.mipmap.servie_dry_cleaning);
        innovationProgramIcons.put("8_0_6", R.mipmap.maintenance_service);
        // Last entry; any innovation key with a first number above 8, such as "9_0_0", falls back
        // to the default.
        innovationProgramIcons.put("8_0_7", R.mipmap.car_services);
    }

}

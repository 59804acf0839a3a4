/*
 * Loads a shop's categories for a store id and turns them into a tree of up to three levels for
 * ShopAllClassificationView. Each ShopCategoryBean carries an underscore-joined id path and name
 * path. dealData splits them into one ServiceClassifyBean per level and keeps a deduplicated list
 * per level. It then links level 2 and level 3 beans to parents whose index and content both
 * match. Only the list of first-level roots reaches onGetClassificationFirstTitle; errors are
 * logged and toasted.
 */
package com.zalmedor.modules.shop.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ServiceClassifyBean;
import com.zalmedor.entity.ShopCategoryBean;
import com.zalmedor.modules.shop.mvp.view.ShopAllClassificationView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 店铺全部分类
 */

public class ShopAllCategoryPresenter extends BasePresenter<ShopAllClassificationView> {

    private Context context;

    public ShopAllCategoryPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取店铺分类
     *
     * @param storeId 店铺id
     */
    public void queryService(String storeId) {
        RxHttp.get("api/item/query/category/shop")
                .add("storeId", storeId)
                .asResponseList(ShopCategoryBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            mRootView.onGetClassificationFirstTitle(dealData(data));
                        }, (OnError) error -> {
                            Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                            mRootView.showToast(error.getErrorMsg());
                        }
                );
    }


    /**
     * 数据处理
     *
     * @param data
     * @return
     */
    private List<ServiceClassifyBean> dealData(List<ShopCategoryBean> data) {
        List<ServiceClassifyBean> beans = new ArrayList<>();
        List<ServiceClassifyBean> beans_level_1 = new ArrayList<>();
        List<ServiceClassifyBean> beans_level_2 = new ArrayList<>();
        List<ServiceClassifyBean> beans_level_3 = new ArrayList<>();
        for (ShopCategoryBean item : data) {
            // Example: ids "3_17_42" with names "A_B_C" give beans at levels 1, 2 and 3; the
            // level-2 bean gets supper index "3" and supper content "A". names needs at least as
            // many parts as ids, or names[i] throws.
            String[] ids = item.getCategoryIds().split("_");
            String[] names = item.getCategoryNames().split("_");
            for (int i = 0; i < ids.length; i++) {
                ServiceClassifyBean bean = new ServiceClassifyBean();
                int level = i + 1;
                bean.setIndex(ids[i]);
                // A path with a single name stops the loop before any bean is added, so one-level
                // categories produce no beans at all.
                if (names.length < 2) {
                    break;
                } else {
                    bean.setContent(names[i]);
                }
                bean.setLevel(level);
                // Every bean from one entry shares the full id path here, marking them as one
                // three-level group.
                bean.setIcon_flag(item.getCategoryIds());//用于判断是否为一组三级分类
                if (i != 0) {
                    bean.setSupperContent(names[i - 1]);
                    bean.setSupperIndex(ids[i - 1]);
                }
                beans.add(bean);

                //对于1级列表，需要去除重复项
                if (level == 1) {
                    // Deduplication goes through List.contains and so through
                    // ServiceClassifyBean.equals; levels beyond 3 are not collected.
                    removeDuplicate(beans_level_1, bean);
                } else if (level == 2) { //对于2级列表
                    removeDuplicate(beans_level_2, bean);
                } else if (level == 3) { //对于3级列表
                    removeDuplicate(beans_level_3, bean);
                }

            }
        }

        //遍历1级分类，组成3级嵌套结构
        List<ServiceClassifyBean> resultData = new ArrayList<>();
        // Each root is a fresh copy of a level-1 bean, while level-2 and level-3 beans are reused
        // as they are and gain children in place.
        for (ServiceClassifyBean bean_level_1 : beans_level_1) {

            //1级分类
            ServiceClassifyBean bean = new ServiceClassifyBean();
            bean.setIndex(bean_level_1.getIndex());
            bean.setContent(bean_level_1.getContent());
            bean.setLevel(bean_level_1.getLevel());
            bean.setSupperContent(bean_level_1.getSupperContent());
            bean.setSupperIndex(bean_level_1.getSupperIndex());

            //遍历2级分类
            List<ServiceClassifyBean> childrens_1 = new ArrayList<>();
            for (ServiceClassifyBean bean_level_2 : beans_level_2) {

                // childrens_2 is created for every level-2 bean, but setChildren runs inside the
                // level-3 loop, so with no level-3 beans at all a level-2 bean's children are
                // never set.
                List<ServiceClassifyBean> childrens_2 = new ArrayList<>();
                // A child links only when both parent index and parent name match, so an equal id
                // under a different name stays unattached.
                if (bean_level_2.getSupperIndex().equals(bean_level_1.getIndex()) && bean_level_2.getSupperContent().equals(bean_level_1.getContent())) {
                    //遍历3级分类
                    for (ServiceClassifyBean bean_level_3 : beans_level_3) {
                        if (bean_level_3.getSupperContent().equals(bean_level_2.getContent()) && bean_level_3.getSupperIndex().equals(bean_level_2.getIndex())) {
                            childrens_2.add(bean_level_3);
                        }
                        bean_level_2.setChildren(childrens_2);
                    }
                    childrens_1.add(bean_level_2);
                }
            }
            bean.setChildren(childrens_1);
            resultData.add(bean);
        }

        return resultData;
    }

    /**
     * 将集合中重复的项去掉
     *
     * @param list
     * @param bean
     */
    private void removeDuplicate(List<ServiceClassifyBean> list, ServiceClassifyBean bean) {
        // contains scans the list, so building each level list takes time quadratic in its size.
        if (!list.contains(bean)) {
            list.add(bean);
        }
    }


}

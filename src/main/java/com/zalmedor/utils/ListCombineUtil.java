/*
 * Builds every combination that takes one string from each inner list in order, joining the picks
 * with underscores. For example, [[a,b],[x,y]] yields a_x, a_y, b_x, b_y, and an empty resource
 * yields an empty list.
 */
package com.zalmedor.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:排列组合
 * 任意 List<List<T>> 取数组合
 **/
public class ListCombineUtil {

    /**
     * @param resource 数据源
     */
    public static List<String> combineList(List<List<String>> resource) {
        List<String> tempList = new ArrayList<>();
        for (List<String> list : resource){
            if (tempList.isEmpty()){
                // The first non-empty list becomes the result as the caller's own list object, so
                // a single input list comes back as that same list; an empty step result lets the
                // next list take its place.
                tempList = list;
                continue;
            }
            List<String> result = new ArrayList<>();
            //遍历
            for (String o :tempList){                   //将前一个组合取出来
                for (String o1 :list){            //将后一个组合取出来
                    StringBuilder sb = new StringBuilder();
                    sb.append(o).append("_").append(o1);
                    result.add(sb.toString());  //前后组合添加到下一次遍历
                }
            }
            tempList = result;
        }
        return tempList;
    }
}

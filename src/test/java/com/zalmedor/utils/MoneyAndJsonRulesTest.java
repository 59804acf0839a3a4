package com.zalmedor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmedor.AppTestRunner;
import com.zalmedor.entity.SpecificationBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The rules callers rest on: JsonUtil reading the JSON-array strings the server keeps (images,
 * parameters) and writing the order list; MoneyMathUtil's exact, cent-rounded sums and products.
 */
@RunWith(AppTestRunner.class)
public class MoneyAndJsonRulesTest {

    @Test
    public void jsonArrayStringsBecomeMutableArrayLists() {
        List<String> images = JsonUtil.JsonStr2List("[\"a.jpg\",\"b.jpg\"]", String.class);
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), images);
        // Callers cast the result to ArrayList and add to it.
        assertTrue(images instanceof ArrayList);

        // A field the server left empty gives an empty list, not a failure.
        assertTrue(JsonUtil.JsonStr2List(null, String.class).isEmpty());
        assertTrue(JsonUtil.JsonStr2List("", String.class).isEmpty());
        assertTrue(JsonUtil.JsonStr2List(null, String.class) instanceof ArrayList);
    }

    @Test
    public void publishedSpecificationsReadBackAsBeans() {
        // FirstPublishGoodsActivity sends "parameters" as fastjson text; the detail screens read it
        // back with JsonStr2List.
        String sent = JSON.toJSONString(Arrays.asList(new SpecificationBean("红色,XL", "10.50"),
                new SpecificationBean("蓝色,L", "9.90")));

        List<SpecificationBean> read = JsonUtil.JsonStr2List(sent, SpecificationBean.class);

        assertEquals(2, read.size());
        assertEquals("红色,XL", read.get(0).getContent());
        assertEquals("10.50", read.get(0).getPrice());
        assertEquals("蓝色,L", read.get(1).getContent());
        assertEquals("9.90", read.get(1).getPrice());
    }

    @Test
    public void orderListIsSentAsJsonArrayOfItsMaps() {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("storeId", 3);
        order.put("totalPay", "24.00");
        String text = JsonUtil.listToString(Arrays.asList(order));

        List<Map<String, Object>> back = new Gson().fromJson(text,
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        assertEquals(1, back.size());
        assertEquals("24.00", back.get(0).get("totalPay"));
        assertEquals(3.0, back.get(0).get("storeId"));
    }

    @Test
    public void moneyIsExactAndRoundedHalfUpToTheCent() {
        // ShoppingCartOrderDetailPresenter: totalPay = Σ price × num, e.g. 10.5 × 2 + 3 × 1.
        String total = MoneyMathUtil.add("0", MoneyMathUtil.mulNum("10.5", "2"));
        total = MoneyMathUtil.add(total, MoneyMathUtil.mulNum("3", "1"));
        assertEquals("24.00", total);

        // No binary floating-point error.
        assertEquals("0.30", MoneyMathUtil.add("0.1", "0.2"));
        assertEquals("3.30", MoneyMathUtil.mulNum("3", "1.1"));
        // Half up at the third decimal.
        assertEquals("0.13", MoneyMathUtil.mulNum("0.125", "1"));
        assertEquals("0.12", MoneyMathUtil.mulNum("0.124", "1"));
        // Refund amount = num × goods price, no exponent notation for large sums.
        assertEquals("12000000.00", MoneyMathUtil.mulNum("12", "1000000"));
    }
}

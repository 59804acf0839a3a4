/*
 * Walks a certified seller through shop decoration. Saving with no pictures is refused, two picked
 * pictures go to a preview screen, and saving there writes the shop's theme. The theme is read as
 * a JSON array of objects whose pic field holds an uploaded picture's address.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** Decorate the shop with pictures, previewed, uploaded, then saved as the shop's theme. */
@RunWith(AppTestRunner.class)
public class StoreDecorateActivityJobTest {

    @Test
    public void savesDecorationPictures() throws Exception {
        String phone = "13730002001";
        MainActivity main = SellerJobSetup.seller(phone, true);
        SellerJobSetup.tap(main.findViewById(R.id.ll_decorate_shop));
        StoreDecorateActivity decorate = SellerJobSetup.open(main, StoreDecorateActivity.class);
        SellerJobSetup.tap(decorate.findViewById(R.id.bt));
        // With no picture chosen, the button only prompts.
        assertEquals("请选择图片进行装饰", ShadowToast.getTextOfLatestToast());

        RecyclerView rv = decorate.findViewById(R.id.rv);
        SellerJobSetup.pick(decorate, SellerJobSetup.cell(rv, 0), 2);
        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(decorate.findViewById(R.id.bt));
        DecoratePreviewActivity preview = SellerJobSetup.open(decorate, DecoratePreviewActivity.class);
        // The preview lays out one child view for each picked picture, two here.
        assertEquals(2, ((android.view.ViewGroup) preview.findViewById(R.id.ll_container)).getChildCount());
        SellerJobSetup.tap(preview.findViewById(R.id.bt_save));

        JsonObject shop = SellerJobSetup.shop(phone);
        // The wait polls the shop record in the server store until a theme has been written to it.
        JobTestSupport.waitUntil(() -> !J.s(shop, "theme", "").isEmpty());
        JobTestSupport.waitUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray pictures = JsonParser.parseString(J.s(shop, "theme")).getAsJsonArray();
        assertEquals(2, pictures.size());
        String pic = pictures.get(0).getAsJsonObject().get("pic").getAsString();
        assertTrue(pic, pic.startsWith("http://image.example/"));
        // Stripping the image host prefix leaves the key under which the upload folder holds the
        // file, and that file must exist.
        assertTrue(pic, Files.isRegularFile(JobTestSupport.SERVER.store.uploadDir.resolve(pic.substring("http://image.example/".length()))));
    }
}

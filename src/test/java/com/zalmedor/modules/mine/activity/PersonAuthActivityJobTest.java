/*
 * Drives a new, uncertified seller through personal certification: the real-name screen, then the
 * shop info screen, then the person form, each built from the intent the previous screen started.
 * A first submit without ID photos is refused. Two picked photos are then uploaded, an SMS code is
 * requested and typed, and the form is sent. The checks read the certification row stored for the
 * shop and require each of its two sources to name a file in the server's upload folder.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

/** Personal authentication of the shop, with two ID photos uploaded first. */
@RunWith(AppTestRunner.class)
public class PersonAuthActivityJobTest {

    @Test
    public void submitsUploadedPhotoAddresses() throws Exception {
        String phone = "13730001601";
        MainActivity main = SellerJobSetup.seller(phone, false);
        SellerJobSetup.tap(main.findViewById(R.id.cl_real_name_auth));
        RealNameAuthActivity auth = SellerJobSetup.open(main, RealNameAuthActivity.class);
        JobTestSupport.waitUntil(() -> ((android.widget.ImageView) auth.findViewById(R.id.iv_personage_auth)).getDrawable() != null);
        SellerJobSetup.tap(auth.findViewById(R.id.iv_personage_auth));
        UserShopInfoActivity info = SellerJobSetup.open(auth, UserShopInfoActivity.class);
        // The store name field starts out holding the phone, which is how the opened shop is named
        // here, so this wait shows the shop has loaded.
        JobTestSupport.waitUntil(() -> phone.equals(((EditText) info.findViewById(R.id.et_store_name)).getText().toString()));
        SellerJobSetup.tap(info.findViewById(R.id.bt_next_step));
        PersonAuthActivity person = SellerJobSetup.open(info, PersonAuthActivity.class);

        ((EditText) person.findViewById(R.id.et_real_name)).setText("王大明");
        ((EditText) person.findViewById(R.id.et_id_number)).setText("440106199001011234");
        SellerJobSetup.tap(person.findViewById(R.id.bt_verified));
        // Name and ID number alone are not enough, and the submit stops at the photo prompt.
        assertEquals("请选择身份证的正反面照片", ShadowToast.getTextOfLatestToast());

        RecyclerView rv = person.findViewById(R.id.rv);
        // Tapping the grid's first cell opens the picker, which is answered with two copies of a
        // picture, one for each side of the ID.
        SellerJobSetup.pick(person, SellerJobSetup.cell(rv, 0), 2);
        ((EditText) person.findViewById(R.id.et_contact_phone)).setText(phone);
        DemandDetailActivityJobTest.later();
        // seller() has already asked for codes for this phone, so the wait compares against the
        // code held before the tap rather than waiting for any code.
        String before = JobTestSupport.SERVER.store.lastSmsCode(phone);
        SellerJobSetup.tap(person.findViewById(R.id.tv_get_sms));
        JobTestSupport.waitUntil(() -> !java.util.Objects.equals(before, JobTestSupport.SERVER.store.lastSmsCode(phone)));
        ((EditText) person.findViewById(R.id.et_sms_code)).setText(JobTestSupport.SERVER.store.lastSmsCode(phone));
        ((EditText) person.findViewById(R.id.et_cardholder_name)).setText("王大明");
        ((EditText) person.findViewById(R.id.et_bank_name)).setText("招商银行");
        ((EditText) person.findViewById(R.id.et_bank_card_number)).setText("6225880137001601");
        ((CheckBox) person.findViewById(R.id.cb)).setChecked(true);
        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(person.findViewById(R.id.bt_verified));

        long sid = J.l(SellerJobSetup.shop(phone), "id");
        // A one-element array lets the lambda keep the row it found, because captured locals must
        // be effectively final.
        JsonObject[] cert = new JsonObject[1];
        JobTestSupport.waitUntil(() -> (cert[0] = JobTestSupport.SERVER.store.table("certification")
                .first(c -> J.l(c, "sid") == sid)) != null);
        assertEquals("王大明", J.s(cert[0], "own"));
        // The addresses the uploader answered (stored files), not the phone's own paths.
        JsonArray sources = JsonParser.parseString(J.s(cert[0], "sources")).getAsJsonArray();
        assertEquals(2, sources.size());
        for (JsonElement key : sources) {
            assertTrue(key.getAsString(), Files.isRegularFile(JobTestSupport.SERVER.store.uploadDir.resolve(key.getAsString())));
        }
        // This matches the "2" status that seller() waits for on a shop set up as certified.
        assertEquals(2, J.i(SellerJobSetup.shop(phone), "states"));
    }
}

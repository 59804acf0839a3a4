/*
 * Drives the shop's enterprise certification through the real screens against the test server,
 * then checks the certification row that server stores. The first test binds a bank card by API
 * and walks from the main screen through the real-name page and shop info to the enterprise form.
 * There it proves the form refuses a submit without a licence picture, then uploads one from the
 * album and submits. The second test seeds a certification, marks it rejected in the table and
 * resubmits it without a new picture. Both tests find their record by the shop id and poll with
 * waitUntil, because the app's requests finish asynchronously.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CheckBox;
import android.widget.EditText;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** Enterprise authentication of the shop: licence photo uploaded, the bound card prefilled. */
@RunWith(AppTestRunner.class)
public class EnterpriseAuthActivityJobTest {

    @Test
    public void certifiesShopAsEnterprise() throws Exception {
        String phone = "13730001501";
        MainActivity main = SellerJobSetup.seller(phone, false);
        // The card is bound before the form opens so the enterprise page can prefill it; the wait
        // on the bank-name field below and the payAccount assertion at the end both depend on this
        // call.
        JobTestSupport.call("POST", "api/shop/account", "{\"payee\":\"王大明\",\"payName\":\"招商银行\",\"payAccount\":"
                + "\"6225880137001501\",\"phone\":\"" + phone + "\",\"code\":\"" + SellerJobSetup.sms(phone) + "\"}", SellerJobSetup.token());
        SellerJobSetup.tap(main.findViewById(R.id.cl_real_name_auth));
        RealNameAuthActivity auth = SellerJobSetup.open(main, RealNameAuthActivity.class);
        // The company-auth image gets its drawable asynchronously, so the tap waits until the page
        // has drawn it.
        JobTestSupport.waitUntil(() -> ((android.widget.ImageView) auth.findViewById(R.id.iv_company_auth)).getDrawable() != null);
        SellerJobSetup.tap(auth.findViewById(R.id.iv_company_auth));
        UserShopInfoActivity info = SellerJobSetup.open(auth, UserShopInfoActivity.class);
        // Shop info has loaded once the store-name field holds the phone number the seller was set
        // up with.
        JobTestSupport.waitUntil(() -> phone.equals(((EditText) info.findViewById(R.id.et_store_name)).getText().toString()));
        SellerJobSetup.tap(info.findViewById(R.id.bt_next_step));
        EnterpriseAuthActivity company = SellerJobSetup.open(info, EnterpriseAuthActivity.class);
        EditText bank = company.findViewById(R.id.et_bank_name);
        JobTestSupport.waitUntil(() -> "招商银行".equals(bank.getText().toString()));

        ((EditText) company.findViewById(R.id.et_enterprise_full_name)).setText("王记办公有限公司");
        ((EditText) company.findViewById(R.id.et_credit_code)).setText("91440101MA5D000001");
        SellerJobSetup.tap(company.findViewById(R.id.bt_verified));
        // Name and credit code are filled but no picture yet, so the submit stops at the licence
        // check with a toast.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        // Picking from the album needs storage read permission, which is granted before the picker
        // is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(company.findViewById(R.id.iv_verified));
        // Files in the upload directory are counted before the pick so the wait below can tell
        // that a new licence file arrived.
        long before = uploads();
        // Picks one image through the dialog option whose text is 从相册选择, the album choice.
        SellerJobSetup.pick(company, DemandDetailActivityJobTest.withText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"), 1);
        JobTestSupport.waitUntil(() -> uploads() > before);
        SellerJobSetup.settled();
        ((EditText) company.findViewById(R.id.et_contact_phone)).setText(phone);
        ((EditText) company.findViewById(R.id.et_sms_code)).setText(SellerJobSetup.sms(phone));
        ((CheckBox) company.findViewById(R.id.cb)).setChecked(true);
        // The second submit carries contact phone, a fresh SMS code and the ticked agreement box
        // alongside the uploaded licence.
        SellerJobSetup.tap(company.findViewById(R.id.bt_verified));

        long sid = J.l(SellerJobSetup.shop(phone), "id");
        JsonObject[] cert = new JsonObject[1];
        // A one-element array lets the lambda hand back the found row, since captured locals must
        // be effectively final; the wait ends once a certification with this shop's sid exists.
        JobTestSupport.waitUntil(() -> (cert[0] = JobTestSupport.SERVER.store.table("certification")
                .first(c -> J.l(c, "sid") == sid)) != null);
        assertEquals(1, J.i(cert[0], "isCompany"));
        assertEquals("王记办公有限公司", J.s(cert[0], "companyName"));
        assertEquals("6225880137001501", J.s(cert[0], "payAccount"));
        // sources is a JSON array held as a string; its first entry is a file name, and the check
        // below proves it names a file actually written to the upload directory.
        String licence = JsonParser.parseString(J.s(cert[0], "sources")).getAsJsonArray().get(0).getAsString();
        assertTrue(licence, Files.isRegularFile(JobTestSupport.SERVER.store.uploadDir.resolve(licence)));
    }

    @Test
    public void resubmitsRejectedRecordKeepingItsLicence() throws Exception {
        String phone = "13730001502";
        MainActivity main = SellerJobSetup.seller(phone, false);
        long sid = J.l(SellerJobSetup.shop(phone), "id");
        // Seeds a company certification by API with one licence file name in sources and the card
        // fields, in the same shape the form submits.
        JobTestSupport.call("POST", "api/shop/appInsert/certification", "{\"authentication\":{\"isCompany\":1,"
                + "\"companyName\":\"王记办公有限公司\",\"socialCode\":\"91440101MA5D000002\",\"sources\":\"[\\\"licence1502.png\\\"]\","
                + "\"contactInformation\":\"" + phone + "\",\"sid\":" + sid + "},\"payAccount\":{\"payee\":\"王大明\","
                + "\"payName\":\"招商银行\",\"payAccount\":\"6225880137001502\"},\"code\":\"" + SellerJobSetup.sms(phone) + "\"}",
                SellerJobSetup.token());
        // The reviewer rejected the record.
        JobTestSupport.SERVER.store.table("certification").first(c -> J.l(c, "sid") == sid).addProperty("state", 3);
        SellerJobSetup.tap(main.findViewById(R.id.cl_real_name_auth));
        RealNameAuthActivity auth = SellerJobSetup.open(main, RealNameAuthActivity.class);
        JobTestSupport.waitUntil(() -> ((android.widget.ImageView) auth.findViewById(R.id.iv_company_auth)).getDrawable() != null);
        SellerJobSetup.tap(auth.findViewById(R.id.iv_company_auth));
        UserShopInfoActivity info = SellerJobSetup.open(auth, UserShopInfoActivity.class);
        JobTestSupport.waitUntil(() -> phone.equals(((EditText) info.findViewById(R.id.et_store_name)).getText().toString()));
        SellerJobSetup.tap(info.findViewById(R.id.bt_next_step));
        EnterpriseAuthActivity company = SellerJobSetup.open(info, EnterpriseAuthActivity.class);
        // The form is ready once the company name from the stored record has been prefilled.
        JobTestSupport.waitUntil(() -> "王记办公有限公司".equals(((EditText) company.findViewById(R.id.et_enterprise_full_name)).getText().toString()));

        ((EditText) company.findViewById(R.id.et_sms_code)).setText(SellerJobSetup.sms(phone));
        SellerJobSetup.tap(company.findViewById(R.id.bt_verified));

        JsonObject[] cert = new JsonObject[1];
        // The resubmission is detected by the stored state changing from the rejected 3 to 2.
        JobTestSupport.waitUntil(() -> (cert[0] = JobTestSupport.SERVER.store.table("certification")
                .first(c -> J.l(c, "sid") == sid)) != null && J.i(cert[0], "state") == 2);
        // Parsing and re-serialising the sources string gives a canonical form, so the comparison
        // checks that the single licence name survived the resubmit.
        assertEquals("[\"licence1502.png\"]", JsonParser.parseString(J.s(cert[0], "sources")).toString());
    }

    /**
     * Counts entries in the upload directory; try-with-resources closes the listing stream, and
     * IOException is rethrown unchecked so callers, including the waitUntil lambda, need not
     * handle it.
     */
    private static long uploads() {
        try (java.util.stream.Stream<java.nio.file.Path> s = Files.list(JobTestSupport.SERVER.store.uploadDir)) {
            return s.count();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

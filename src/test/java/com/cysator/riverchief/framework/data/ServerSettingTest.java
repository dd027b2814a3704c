/*
 * Checks how ApiUrls.SERVER_PROPERTY steers the app component's repository. When the property is
 * set to a local CompanyServer's url, requests reach that server, carrying path, query and token.
 * When it is unset, requests keep the app's own host. tearDown clears the property and stops any
 * server, so the next test starts without either.
 */
package com.cysator.riverchief.framework.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.base.ApiRepository;
import com.cysator.riverchief.framework.bean.LoginBean;
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean;
import com.cysator.riverchief.framework.util.ApiUrls;
import com.cysator.riverchief.framework.util.dimen.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import stubserver.CompanyServer;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {
    private CompanyServer server;

    private ApiRepository repository() {
        return ((FrameApplication) RuntimeEnvironment.getApplication()).getAppComponent().getRepository();
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiUrls.SERVER_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void withTheSettingTheGraphsRepositoryReachesTheStandInWithPathQueryAndToken() throws Exception {
        // Port 0 lets the server take any free port; url() reports the one it got.
        server = CompanyServer.start(0);
        System.setProperty(ApiUrls.SERVER_PROPERTY, server.url());
        // The repository is fetched after the property is set, so its requests go to the local
        // server.
        ApiRepository repository = repository();

        // Follows the app's login: Base64 X.509 public key, RSA with PKCS1 padding, cipher text
        // sent as Base64 without line breaks.
        String publicKey = (String) repository.getPublicKey().toBlocking().single().getData();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP))));
        Map<String, String> parts = new HashMap<>();
        parts.put("grant_type", "password");
        parts.put("username", "demo");
        parts.put("password", Base64.encodeToString(cipher.doFinal("demo123".getBytes()), Base64.NO_WRAP));
        LoginBean login = repository.login(parts).toBlocking().single();
        // Storing the token type and access token in AppConfig lets the next request carry them.
        AppConfig.getInstance().setTokenType(login.getData().getToken_type());
        AppConfig.getInstance().setAccessToken(login.getData().getAccess_token());

        // Searches the address book for names containing "李"; every employee of every returned
        // group must match.
        OrgEmployeeListBean found = repository.fetchAddressBookEmployees(null, "李").toBlocking().single();
        assertEquals(Integer.valueOf(0), found.getCode());
        assertFalse(found.getData().isEmpty());
        for (OrgEmployeeListBean.DataBean group : found.getData()) {
            for (OrgEmployeeListBean.DataBean.ListBean employee : group.getList()) {
                assertTrue(employee.getName(), employee.getName().contains("李"));
            }
        }
    }

    @Test
    public void withoutTheSettingRequestsKeepTheAppsHost() {
        // With the property unset, redirect returns the url unchanged.
        assertEquals("https://portal.example/api/x?a=1", ApiUrls.redirect("https://portal.example/api/x?a=1"));
        try {
            // The request goes to the app's own host, which cannot be reached here, so a failure
            // that names that host is the expected outcome.
            repository().fetchMessageCount().toBlocking().single();
        } catch (RuntimeException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            assertTrue(String.valueOf(cause), String.valueOf(cause).contains("portal.example"));
            return;
        }
        // Reaching this line means a reply came back, which the test treats as failure.
        throw new AssertionError("the app's own host answered here");
    }
}

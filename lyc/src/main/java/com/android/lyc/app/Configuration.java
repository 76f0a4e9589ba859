/*
 * Holds the app's server and page addresses as static strings, filled once when the class is first
 * loaded. The static block reads the host, product code, organisation id and customer-service
 * address from string resources through App.Companion.getInstance(), then appends port 6442 and
 * the proxy path and builds the page URLs from that result. The getters and setters on INSTANCE
 * read and write these same static fields, so any change is seen across the app. WebUrl is final,
 * so the page URLs built from it keep their start-up values even after url or urlPath is replaced.
 */
package com.android.lyc.app;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;

public final class Configuration {
    /**
     * Sole instance, created in the static block; the getters and setters are instance methods, so
     * callers reach them through it.
     */
    public static final Configuration INSTANCE;

    public static String url;
    public static String urlPath;
    public static String PRODUCT_SHORT;
    public static String VERSION_INFO;
    public static String InsuranceUrl;
    public static String ORG_ID;

    /**
     * Computed once from the start-up url and urlPath; calling setUrl or setUrlPath later changes
     * neither it nor the agreement URLs built from it.
     */
    public static final String WebUrl;

    public static String CardEvaluationAgreement;
    public static String CreditAgreement;
    public static String RegisterAgreement;
    public static String MyCustomerService;
    public static String ShopUrl;
    /**
     * 网络访问
     */

    public final String getUrl() {
        return url;
    }

    public final void setUrl( String url) {
        // Rejects null. setPRODUCT_SHORT, setORG_ID and setMyCustomerService have no such check,
        // and the public fields can be assigned directly without one.
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        Configuration.url = url;
    }

    public final String getUrlPath() {
        return urlPath;
    }

    public final void setUrlPath( String urlPath) {
        Intrinsics.checkNotNullParameter(urlPath, "<set-?>");
        Configuration.urlPath = urlPath;
    }

    public final String getPRODUCT_SHORT() {
        return PRODUCT_SHORT;
    }

    public final void setPRODUCT_SHORT( String PRODUCT_SHORT) {
        // Only this field changes; VERSION_INFO keeps the value built from the start-up product
        // code.
        Configuration.PRODUCT_SHORT = PRODUCT_SHORT;
    }

    public final String getVERSION_INFO() {
        return VERSION_INFO;
    }

    public final void setVERSION_INFO( String VERSION_INFO) {
        Intrinsics.checkNotNullParameter(VERSION_INFO, "<set-?>");
        Configuration.VERSION_INFO = VERSION_INFO;
    }

    public final String getInsuranceUrl() {
        return InsuranceUrl;
    }

    public final void setInsuranceUrl( String insuranceUrl) {
        Intrinsics.checkNotNullParameter(insuranceUrl, "<set-?>");
        InsuranceUrl = insuranceUrl;
    }

    public final String getORG_ID() {
        return ORG_ID;
    }

    public final void setORG_ID( String ORG_ID) {
        Configuration.ORG_ID = ORG_ID;
    }


    public final String getWebUrl() {
        return WebUrl;
    }

    public final String getCardEvaluationAgreement() {
        return CardEvaluationAgreement;
    }

    public final void setCardEvaluationAgreement( String cardEvaluationAgreement) {
        Intrinsics.checkNotNullParameter(cardEvaluationAgreement, "<set-?>");
        CardEvaluationAgreement = cardEvaluationAgreement;
    }

    public final String getCreditAgreement() {
        return CreditAgreement;
    }

    public final void setCreditAgreement( String creditAgreement) {
        Intrinsics.checkNotNullParameter(creditAgreement, "<set-?>");
        CreditAgreement = creditAgreement;
    }

    public final String getRegisterAgreement() {
        return RegisterAgreement;
    }

    public final void setRegisterAgreement( String registerAgreement) {
        Intrinsics.checkNotNullParameter(registerAgreement, "<set-?>");
        RegisterAgreement = registerAgreement;
    }

    public final String getMyCustomerService() {
        return MyCustomerService;
    }

    public final void setMyCustomerService( String s) {
        Configuration.MyCustomerService = s;
    }

    public final String getShopUrl() {
        return ShopUrl;
    }

    public final void setShopUrl( String shopUrl) {
        Intrinsics.checkNotNullParameter(shopUrl, "<set-?>");
        ShopUrl = shopUrl;
    }

    private Configuration() {}

    static {
        Configuration instance = new Configuration();
        INSTANCE = instance;
        url = App.Companion.getInstance().getString(R.string.HttpRequest) + ":6442";
        urlPath = "/lly-posp-proxy/";
        PRODUCT_SHORT = App.Companion.getInstance().getString(R.string.PRODUCT_SHORT);
        // Example: a product code of AB gives AB-A-.
        VERSION_INFO = PRODUCT_SHORT + "-A-";
        InsuranceUrl = "https://a.zhongan.com/p/85132614?bizOrigin=APPgoodsYL";
        ORG_ID = App.Companion.getInstance().getString(R.string.ORG_ID);
        WebUrl = url + urlPath; // the pages lie on the server, at its port
        CardEvaluationAgreement = WebUrl + "/kcp_protocol.html";
        CreditAgreement = WebUrl + "/zx_protocol.html";
        RegisterAgreement = WebUrl + "/register_protocol.html";
        MyCustomerService = App.Companion.getInstance().getString(R.string.CustomerUrl);
        ShopUrl = WebUrl + "shangpin.png";


    }
}

// Stand-in for the loan SDK's ApiEndpoints (not served by a registry): the loan service's URLs.
// That service is not rebuilt; its host is a placeholder that no run reaches.
package com.daldetec.loan.ESB;

public class ApiEndpoints {
    private static final ApiEndpoints INSTANCE = new ApiEndpoints();
    public String queryAmountApi = "https://loan-sdk.example/api/QueryAmount";

    public static ApiEndpoints getInstance() {
        return INSTANCE;
    }
}

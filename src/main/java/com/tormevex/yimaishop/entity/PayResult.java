/*
 * Copies the resultStatus and result entries out of the raw map once, at construction. With a null
 * map both fields stay null, and null matches none of the status codes.
 */
package com.tormevex.yimaishop.entity;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的结果：resultStatus 为 "9000" 表示支付成功，"8000" 为处理中，其余为未支付
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

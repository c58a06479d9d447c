/*
 * WeChat order response: outTradeNo plus the payment parameters the WeChat client needs, all kept
 * as text. The field is named packageX because package is a Java keyword and cannot name a field.
 */
package com.calvilor.foxsaasapp.model;

import com.google.gson.annotations.SerializedName;

public class WeChatOrderBean {

    public String outTradeNo;
    public PayParamBean payParam;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public PayParamBean getPayParam() {
        return payParam;
    }

    public static class PayParamBean {

        public String appid;
        public String noncestr;
        /**
         * Gson maps the JSON key package to this field and, when reading, also accepts a key named
         * packageX; when writing it emits package.
         */
        @SerializedName(value = "package", alternate = {"packageX"})
        public String packageX;
        public String partnerid;
        public String prepayid;
        public String sign;
        public String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}

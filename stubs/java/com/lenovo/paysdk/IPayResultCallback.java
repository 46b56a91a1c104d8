// Stand-in for the Lenovo pay SDK's IPayResultCallback, written from this project's callers
// (LenovoPayCallback): the pay result callback and the result it is handed.
package com.lenovo.paysdk;

public abstract class IPayResultCallback {
    public abstract void onPayResult(ResultBean result);

    public static final class ResultBean {
        private final boolean success;
        private final int detailCode;

        ResultBean(boolean success, int detailCode) {
            this.success = success;
            this.detailCode = detailCode;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getDetailCode() {
            return detailCode;
        }
    }
}

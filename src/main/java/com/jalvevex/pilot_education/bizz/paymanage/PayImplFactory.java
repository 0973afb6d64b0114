/*
 * Returns the payment implementation for a numeric pay type from a lazily created shared instance.
 */
package com.jalvevex.pilot_education.bizz.paymanage;

/**
 * 按支付类型给出支付实现: 5474 支付宝, 5476 线下支付.
 */
public class PayImplFactory {

    public static final int PAY_TYPE_ALIPAY = 5474;
    public static final int PAY_TYPE_OFFLINE = 5476;

    private static PayImplFactory mInstance;

    /**
     * synchronized so two threads racing on the first call cannot create two instances.
     */
    public static synchronized PayImplFactory getInstance() {
        if (mInstance == null) {
            mInstance = new PayImplFactory();
        }
        return mInstance;
    }

    /**
     * Only PAY_TYPE_OFFLINE gives the offline implementation; any other value, such as 5474 or 1,
     * falls through to Alipay. Each call returns a new object.
     */
    public PayImpl getPayImpl(int payType) {
        if (payType == PAY_TYPE_OFFLINE) {
            return new OfflinePayImpl();
        }
        return new AlipayImpl();
    }
}

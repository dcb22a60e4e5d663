/*
 * Base for handlers that turn activity results into purchase outcomes, keeping a request id fixed
 * at construction and a replaceable callback that reports a TinkoffPurchase or an error.
 */
package app.payment;

import android.content.Intent;

import biz.fenrerel.domain.entity.payments.TinkoffPurchase;

public abstract class PurchaseCallbackHolder {

    /**
     * Null until setCallback is called.
     */
    private PurchaseCallback callback;
    private final int requestId;

    public PurchaseCallbackHolder(int requestId) {
        this.requestId = requestId;
    }

    public final PurchaseCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(PurchaseCallback purchaseCallback) {
        this.callback = purchaseCallback;
    }

    public abstract void onActivityResult(int requestCode, Intent data);

    public interface PurchaseCallback {
        void onPurchase(TinkoffPurchase tinkoffPurchase);

        void onError(Throwable th);
    }
}

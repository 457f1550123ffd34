package unnamed;

/**
 * Result of one payment: success, or an error with the payment channel's code and message.
 */
public interface PayCallback {

    void onPaySuccess();

    void onPayError(String code, String errorMsg);
}

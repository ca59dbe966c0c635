// Stand-in for the game SDK's redemption-code service callback (see LGAccountManager).
package com.ss.union.game.sdk.redemptionCode.callback;

public interface LGRedemptionCodeConfirmCallback {
    void onSuccess(String json);

    void onFail(int errorCode, String msg);
}

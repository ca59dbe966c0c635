// Stand-in for the game SDK's mail service callback (see LGAccountManager).
package com.ss.union.game.sdk.mail.callback;

public interface LGMailAckCallBack {
    void onSuccess();

    void onFail(int code, String msg);
}

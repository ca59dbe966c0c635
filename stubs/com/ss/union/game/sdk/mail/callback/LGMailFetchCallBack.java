// Stand-in for the game SDK's mail service callback (see LGAccountManager).
package com.ss.union.game.sdk.mail.callback;

public interface LGMailFetchCallBack {
    void onSuccess(String json);

    void onFail(int code, String msg);
}

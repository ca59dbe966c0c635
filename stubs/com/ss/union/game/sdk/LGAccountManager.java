// Stand-in for the game SDK's account services, which are not rebuilt: an in-memory mailbox and
// in-memory redemption codes, each with a static way in for the operator's side. Every answer comes
// later on the main thread.
package com.ss.union.game.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.mail.callback.LGMailAckCallBack;
import com.ss.union.game.sdk.mail.callback.LGMailFetchCallBack;
import com.ss.union.game.sdk.redemptionCode.callback.LGRedemptionCodeConfirmCallback;
import com.ss.union.game.sdk.redemptionCode.callback.LGRedemptionCodeInquireCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LGAccountManager {

    private static final MailService MAIL_SERVICE = new MailService();
    private static final RedemptionService REDEMPTION_SERVICE = new RedemptionService();

    public static MailService getMailService() {
        return MAIL_SERVICE;
    }

    public static RedemptionService getRedemptionService() {
        return REDEMPTION_SERVICE;
    }

    private static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class MailService {

        private static final List<JSONObject> MAILBOX = new ArrayList<>();

        /**
         * The operator's side: puts a mail, a JSON object with an int "id", into the mailbox.
         */
        public static void putMail(JSONObject mail) {
            MAILBOX.add(mail);
        }

        public void fetchMail(Context context, final LGMailFetchCallBack callBack) {
            final String json = new JSONArray(MAILBOX).toString();
            answer(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(json);
                }
            });
        }

        public void ackMail(Context context, int[] mailIds, final LGMailAckCallBack callBack) {
            for (int id : mailIds) {
                for (int i = MAILBOX.size() - 1; i >= 0; i--) {
                    if (MAILBOX.get(i).optInt("id") == id) {
                        MAILBOX.remove(i);
                    }
                }
            }
            answer(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess();
                }
            });
        }
    }

    public static class RedemptionService {

        public static final int UNKNOWN_CODE = 1;
        public static final int USED_CODE = 2;

        private static final Map<String, String> CODES = new HashMap<>();
        private static final Set<String> USED = new HashSet<>();

        /**
         * The operator's side: issues a code, with the JSON that inquiry and confirmation answer.
         */
        public static void issueCode(String code, String json) {
            CODES.put(code, json);
        }

        public void inquireRedeemCode(final String code, final LGRedemptionCodeInquireCallback callback) {
            final String json = CODES.get(code);
            answer(new Runnable() {
                @Override
                public void run() {
                    if (json == null) {
                        callback.onFail(UNKNOWN_CODE, "unknown redemption code " + code);
                    } else {
                        callback.onSuccess(json);
                    }
                }
            });
        }

        public void confirmRedeemCode(final String code, final LGRedemptionCodeConfirmCallback callback) {
            final String json = CODES.get(code);
            final boolean firstUse = json != null && USED.add(code);
            answer(new Runnable() {
                @Override
                public void run() {
                    if (json == null) {
                        callback.onFail(UNKNOWN_CODE, "unknown redemption code " + code);
                    } else if (!firstUse) {
                        callback.onFail(USED_CODE, "redemption code " + code + " is already used");
                    } else {
                        callback.onSuccess(json);
                    }
                }
            });
        }
    }
}

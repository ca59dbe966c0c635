/*
 * Bridges the SDK mail service to the script layer. LookMail fetches the mail list and keeps the
 * raw JSON reply. When the list is non-empty, it exposes the list through GetMailJson and fires
 * the script-side "lookMail" handler. AckMail re-parses the kept reply, collects every mail's "id"
 * and acknowledges them through the SDK, so it only has something to send after a fetch has
 * succeeded.
 */
package org.cocos2dx.javascript.impl;

import android.util.Log;

import com.ss.union.game.sdk.LGAccountManager;
import com.ss.union.game.sdk.mail.callback.LGMailAckCallBack;
import com.ss.union.game.sdk.mail.callback.LGMailFetchCallBack;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SdkController;
import org.json.JSONArray;

public class MailImpl {
    AppActivity appActivity;
    private static final String TAG="JS MailImpl";
    public MailImpl(AppActivity appActivity){
        this.appActivity=appActivity;
    }
    public void LookMail(){
        LGAccountManager.getMailService().fetchMail(appActivity, new LGMailFetchCallBack() {
            @Override
            public void onSuccess(String json) {
                //json:邮件列表的json数组
                try{
                    // This is stored before parsing, so a later AckMail sees even an empty or
                    // unparsable reply; an empty array makes AckMail acknowledge zero ids.
                    mailsJsonString = json;
                    JSONArray mailArray = new JSONArray(json);
                    Log.e(TAG, mailArray.toString());
                    if (mailArray.length() > 0) {
                        Log.e(TAG, "获取成功，邮件数量为多条 显示");
                        // mailStr changes only on a non-empty list, so after an empty fetch
                        // GetMailJson keeps returning the earlier list or the initial empty
                        // string.
                        mailStr=mailsJsonString;
                        SdkController.controller.EvalString("lookMail", "");
                    } else {
                        Log.e(TAG, "获取成功，邮件数量为0，不显示");
                    }
                }catch (Exception ex){
                    Log.e(TAG, "获取成功，邮件解析失败，邮件列表不是合法的json数组");
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                Log.e(TAG, "查询邮件失败，code=" + errorCode + ",msg=" + msg);
            }
        });
    }
    String mailStr="";
    public String GetMailJson(){
        return mailStr;
    }
    //邮件数据拉取到后，获取用户查看后的确认
    private String mailsJsonString;
    public void AckMail(){
        int[] mailIds;
        try {
            // Before any fetch succeeds mailsJsonString is null and parsing it throws. That case,
            // a malformed reply and any element without an integer "id" all end in the catch
            // below, and nothing is sent.
            JSONArray mailArray = new JSONArray(mailsJsonString);
            mailIds = new int[mailArray.length()];
            for (int i = 0; i < mailIds.length; i++) {
                mailIds[i] = mailArray.getJSONObject(i).getInt("id");
            }
        } catch (Exception ex) {
            Log.e(TAG, "确认邮件失败，没有可确认的邮件");
            return;
        }
        LGAccountManager.getMailService().ackMail(appActivity, mailIds, new LGMailAckCallBack() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "确认邮件成功");
            }

            @Override
            public void onFail(int errorCode, String msg) {
                Log.e(TAG, "确认邮件失败：" + errorCode + ",msg=" + msg);
            }
        });
    }
}

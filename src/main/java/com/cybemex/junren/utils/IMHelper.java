/*
 * Holds one process-wide setup of the Hyphenate EaseUI instant-messaging client. init builds the
 * client options, initialises EaseUI and, only if that succeeds, keeps the context, registers a
 * connection listener and then a message listener, and binds a main-thread handler. Texts meant
 * for a toast go through showMessage, which queues them until a handler exists; bindLooper drains
 * that queue. A disconnection with certain error codes restarts MainActivity with a flag extra and
 * toasts the same key.
 */
package com.cybemex.junren.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.util.EMLog;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IMHelper {


    /**
     * application context
     */
    private Context context;

    /**
     * init flag
     */
    public boolean initialized;

    private EaseUI easeUI;

    protected EMMessageListener messageListener = null;

    /**
     * Texts passed to showMessage while handler is still null, held until bindLooper drains them.
     */
    Queue<String> pendingMessages = new ConcurrentLinkedQueue<>();

    protected Handler handler;



    private ExecutorService executor = Executors.newCachedThreadPool();

    private IMHelper() {
    }

    private static IMHelper instance = null;


    /**
     * 单例
     */
    public synchronized static IMHelper getInstance() {
        if (instance == null) {
            instance = new IMHelper();
        }
        return instance;
    }

    /**
     * 配置环信 options
     */
    private EMOptions createOptions() {
        String TAG = "IMHelper";
        Log.d(TAG, "init HuanXin Options");
        EMOptions options = new EMOptions();
        // set if accept the invitation automatically
        options.setAcceptInvitationAlways(false);
        // set if you need read ack
        options.setRequireAck(true);
        // set if you need delivery ack
        options.setRequireDeliveryAck(false);

        return options;
    }

    /**
     * 初始化 application 的时候 加载
     */
    public void init(Context context) {

        //初始化 EaseUI
        EMOptions options = createOptions();
        // Everything after this check runs only when EaseUI init returns true; otherwise context
        // and handler stay null and showMessage calls keep queueing.
        if (EaseUI.getInstance().init(context, options)) {
            Log.i("lpg", " --- IMHelper 初始化 --- ");
            this.context = context;
            //debug mode, you'd better set it to false, if you want release your App officially.
            EMClient.getInstance().setDebugMode(true);
            // get easeui instance
            easeUI = EaseUI.getInstance();
            // Registering the connection listener also registers the message listener, so each
            // successful init adds both listeners to the client.
            registerConnectionListener();
            // Bound last, after the listeners, so any text queued before this point is shown as
            // soon as the handler exists.
            bindLooper(Looper.getMainLooper());
        }
    }

    /**
     * 使用 handler 显示 toast
     */
    @SuppressLint("HandlerLeak")
    public void bindLooper(Looper looper) {
        // Each message's obj is taken as the toast text and shown with the stored context on this
        // looper's thread.
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                String text = (String) msg.obj;
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        };

        // Drains the queue through showMessage, which now posts to the new handler because handler
        // is already set; queued texts keep their order.
        while (!pendingMessages.isEmpty()) {
            showMessage(pendingMessages.remove());
        }
    }

    /**
     * user met some exception: other login theusrname, password changed, removed or forbidden
     */
    protected void handleUserException(String exception) {
        EMLog.e("IMHelper", "onUserException: " + exception);
        // FLAG_ACTIVITY_NEW_TASK is required by Android to start an activity from a non-activity
        // context such as the application context.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The exception key itself becomes a boolean extra set to true, e.g. "conflict" -> true,
        // so the started activity sees which key is present.
        intent.putExtra(exception, true);
        context.startActivity(intent);
        showMessage(exception);
    }

    /**
     * 退出
     *
     * @param unbindDeviceToken better set true to make sure you don't receive the offline message after you logout
     * @see EMClient#logout(boolean, EMCallBack)
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        Log.d("IMHelper", "logout: " + unbindDeviceToken);
        // The client's callback is wrapped so each result is forwarded to the caller's callback
        // when one is given; a null callback is allowed.
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {

            @Override
            public void onError(int code, String message) {
                Log.d("IMHelper", "logout: onSuccess");
                if (callback != null) {
                    callback.onError(code, message);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onSuccess() {
                Log.d("IMHelper", "logout: onSuccess");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

        });
    }

    /**
     * 连接监听器
     */
    EMConnectionListener connectionListener;

    /**
     * 断线 监听器
     */
    protected void registerConnectionListener() {
        connectionListener = new EMConnectionListener() {
            @Override
            public void onDisconnected(int error) {
                EMLog.d("global listener", "onDisconnect" + error);
                // map the disconnect error code to the user exception key
                if (error == 207) {
                    handleUserException("account_removed");
                } else if (error == 206) {
                    handleUserException("conflict");
                } else if (error == 305) {
                    handleUserException("user_forbidden");
                } else if (error == 216) {
                    handleUserException("kicked_by_change_password");
                } else if (error == 217) {
                    handleUserException("kicked_by_another_device");
                }
            }

            @Override
            public void onConnected() {}
        };
        EMClient.getInstance().addConnectionListener(connectionListener);
        //register message listener
        registerMessageListener();
    }

    void showMessage(String message) {
        String TAG = "IMHelper";
        Log.d(TAG, "receive invitation to join the group：" + message);
        // When bound, the text is posted to the handler so the toast is shown on that looper even
        // if this runs on another thread; otherwise it waits in the queue for bindLooper.
        if (handler != null) {
            Message m = Message.obtain(handler, 0, message);
            handler.sendMessage(m);
        } else {
            pendingMessages.add(message);
        }
    }


    /**
     * 消息监听
     */
    protected void registerMessageListener() {
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                Log.i("IMHelper", "----- 收到消息 ------ ");
                // Received chat messages are only logged; no state in this class changes.
                for (EMMessage message : messages) {
                    Log.i("IMHelper", "----- 收到消息： " + message.getBody().toString());
                    Log.i("IMHelper", " IMHelper username = " + message.getFrom());
                    Log.i("IMHelper", " username = " + message.getFrom());
                    Log.i("IMHelper", " IMHelper ext = " + message.ext().toString());
                    EMLog.d("IMHelper", "onMessageReceived id : " + message.getMsgId());
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                Log.i("IMHelper", "----- IMHelper 收到Cmd消息 ------ ");
                for (EMMessage message : messages) {
                    EMLog.d("IMHelper", "receive command message");
                    //get message body
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    final String action = cmdMsgBody.action();//获取自定义action
                    EMLog.d("IMHelper", String.format("Command：action:%s,message:%s", action, message.toString()));
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                for (EMMessage msg : messages) {
                    // For a recalled group message that mentioned the current user, the group is
                    // removed from EaseUI's record of groups with unread mentions, keyed by the
                    // message's recipient, which for a group chat is the group.
                    if(msg.getChatType() == EMMessage.ChatType.GroupChat && EaseAtMessageHelper.get().isAtMeMsg(msg)){
                        EaseAtMessageHelper.get().removeAtMeGroup(msg.getTo());
                    }
                }
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                EMLog.d("IMHelper", "change:");
                EMLog.d("IMHelper", "change:" + change);
            }
        };

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }


    /**
     * 判断 是否登陆
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }


}

/*
 * Runs one voice call screen. onCreate reads the remote member from the intent and registers a
 * call state listener, and for an outgoing call it starts the ring sound and asks the inherited
 * handler to place the call; a 50 second timeout is posted in every case. The listener updates the
 * UI for each SDK call state. On DISCONNECTED it maps the error and the local flags to a status
 * and a label, then removes both listeners and finishes after a short delay. Button taps toggle
 * speaker and mute or request hang-up, and the mute flag is shared with the voice transfer
 * listener.
 */
package com.cybemex.junren.mvp.View.activity;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.utils.IMHelper;
import com.cybemex.junren.utils.VoiceTransferHelper;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.UUID;

/**
 * 通话界面
 */
public class VoiceCallActivity extends CallActivity implements View.OnClickListener {

	private ImageView hangupCallIv;
	private ImageView muteIv;
	private ImageView handsFreeIv;
	/**
	 * Changed only by the mute button; while true, the transfer listener neither pauses nor
	 * resumes the stream.
	 */
	private boolean isMuted;
	/**
	 * Also read on ACCEPTED to decide whether audio is routed away from the speaker.
	 */
	private boolean isHandsFree;
	private TextView callStateTv;
	private Chronometer chronometer;
	private LinearLayout voiceControlLl;
	private TextView networkStatusTv;
	private TextView markedWordsTv;
	private WzMember wzMember;
	/**
	 * Set only for outgoing calls in onCreate, and shown again when the CONNECTING state arrives.
	 */
	String connectingHint;
	/**
	 * Set by the local hang-up button so that a DISCONNECTED reported as a remote hang-up does not
	 * replace the hanging-up label.
	 */
	private boolean isHangingUp = false;
	private  boolean isCanceled = false;

    /**
     * Registered only after the call is ACCEPTED and removed in finishCall. State 0 resumes and
     * state 2 pauses voice transfer, and other states are ignored. Both actions are skipped while
     * the user has muted, so this listener cannot undo a manual mute.
     */
    VoiceTransferHelper.VoiceTransferListener voiceTransferListener = new VoiceTransferHelper.VoiceTransferListener() {
        @Override
        public void onVoiceTransferChanged(int state, String msg) {
            switch (state) {
                case 0:
                    if (!isMuted) {
                        try {
                            EMClient.getInstance().callManager().resumeVoiceTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    if (!isMuted) {
                        try {
                            EMClient.getInstance().callManager().pauseVoiceTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
	
	void initCallStateListener(){
		// Each state that touches views posts that work through runOnUiThread, since views may
		// only be changed on the main thread.
		callStateListener = new EMCallStateChangeListener() {
			
			@Override
			public void onCallStateChanged(CallState callState, final CallError error) {
				EMLog.d("EMCallManager", "onCallStateChanged:" + callState);
				switch (callState) {
				
				case CONNECTING: // 正在连接对方
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							callStateTv.setText(connectingHint);

							markedWordsTv.setText("请使用听筒接听");
						}

					});

					break;
				case CONNECTED:// 双方已经建立连接
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							callStateTv.setText("连接成功，等待对方接受邀请...");
							markedWordsTv.setText("请使用听筒接听");
						}

					});

					break;

				case ACCEPTED:// 电话接通成功
					// Cancels the timeout posted in onCreate, because the call was answered.
					handler.removeCallbacks(timeoutRunnable);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Stops the outgoing ring; any failure is swallowed so that the rest
							// of the accept handling still runs.
							try {
								if (soundPool != null)
									soundPool.stop(ringStreamId);
							} catch (Exception e) {
							}
							// Unless hands-free was chosen before the answer, audio is routed off
							// the speaker.
							if (!isHandsFree)
								closeSpeakerOn();

							chronometer.setVisibility(View.VISIBLE);
							// Setting the base to now makes the display count from 00:00 at the
							// moment of answer.
							chronometer.setBase(SystemClock.elapsedRealtime());
							// 开启计时器
							chronometer.start();
							String stringtext = getResources().getString(
									R.string.In_the_call);
							callStateTv.setText(stringtext);
							callStateTv.setVisibility(View.INVISIBLE);
							markedWordsTv.setText("已接通");
							// NORMAL marks an answered call; on DISCONNECTED it selects the plain
							// hang-up label instead of the cancelled one.
							callStatus = CallStatus.NORMAL;
							VoiceTransferHelper.getInstance(VoiceCallActivity.this).addListener(voiceTransferListener);
						}

					});

					break;

				case NETWORK_UNSTABLE:
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							networkStatusTv.setVisibility(View.VISIBLE);
							if (error == CallError.ERROR_NO_DATA) {
								networkStatusTv.setText(R.string.no_call_data);
							} else {
								networkStatusTv
										.setText(R.string.network_unstable);
							}
						}

					});
					break;
				case NETWORK_NORMAL:
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							networkStatusTv.setVisibility(View.INVISIBLE);
						}

					});
					break;

				case VOICE_PAUSE:
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(getApplicationContext(),
									"VOICE_PAUSE", Toast.LENGTH_SHORT).show();
						}

					});
					break;

				case VOICE_RESUME:
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(getApplicationContext(),
									"VOICE_RESUME", Toast.LENGTH_SHORT).show();
						}

					});
					break;

				case DISCONNECTED:// 已经断开连接，包括电话挂断，网络不稳断开链接，自己挂断，对方挂断
					// Stops the pending timeout; the finishing steps below run whatever the cause
					// of the disconnect.
					handler.removeCallbacks(timeoutRunnable);
					runOnUiThread(new Runnable() {

						// Waits 200 ms, then on the main thread unregisters both listeners so no
						// further callbacks reach the closing screen, starts an 800 ms fade on the
						// root layout and calls finish right away.
						private void finishCall() {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									//模拟短暂的等待
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Log.d("AAA", "CALL DISCONNETED");
											removeCallStateListener();
											VoiceTransferHelper.getInstance(VoiceCallActivity.this).removeListener(voiceTransferListener);
											dismissLoading();
											Animation animation = new AlphaAnimation(1.0f, 0.0f);
											animation.setDuration(800);
											VoiceCallActivity.this.findViewById(R.id.root_layout).startAnimation(animation);
											finish();
										}
									});

								}
							}, 200);
						}

						@Override
						public void run() {
							chronometer.stop();
							// Read from the chronometer text, e.g. "01:23" after 83 seconds of
							// talk.
							callDuration = chronometer.getText().toString();
							String st1 = getResources().getString(
									R.string.Refused);
							String st2 = getResources().getString(
									R.string.The_other_party_refused_to_accept);
							String st3 = getResources().getString(
									R.string.Connection_failure);
							String st4 = getResources().getString(
									R.string.The_other_party_is_not_online);
							String st5 = getResources().getString(
									R.string.The_other_is_on_the_phone_please);
							String st6 = getResources()
									.getString(
											R.string.The_other_party_did_not_answer_new);
							String st9 = getResources().getString(
									R.string.The_other_is_hang_up);
							String st10 = getResources().getString(
									R.string.did_not_answer);
							String st11 = getResources().getString(
									R.string.Has_been_cancelled);
							String st12 = getResources().getString(
									R.string.hang_up);

							// SDK errors are checked first, and local flags decide only when none
							// matches. Example: an outgoing call the user ends before answer has
							// no matching error, isRefused, isRemoteHungUp and isComingCall are
							// all false, and callStatus is not NORMAL, so it becomes CANCELLED
							// with the cancelled label.
							if (error == CallError.REJECTED) {
								callStatus = CallStatus.BEREFUSED;
								callStateTv.setText(st2);
							} else if (error == CallError.ERROR_TRANSPORT) {
								// A transport error changes only the label and leaves callStatus
								// as it was.
								callStateTv.setText(st3);
							} else if (error == CallError.ERROR_UNAVAILABLE) {
								callStatus = CallStatus.OFFLINE;
								callStateTv.setText(st4);
							} else if (error == CallError.ERROR_BUSY) {
								callStatus = CallStatus.BUSY;
								callStateTv.setText(st5);
							} else if (error == CallError.ERROR_NORESPONSE) {
								callStatus = CallStatus.NO_RESPONSE;
								callStateTv.setText(st6);
							} else if (error == CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED
									|| error == CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
								callStatus = CallStatus.VERSION_NOT_SAME;
								callStateTv
										.setText(R.string.call_version_inconsistent);
							} else {
								if (isRefused) {
									callStatus = CallStatus.REFUSED;
									callStateTv.setText(st1);
								} else if (isRemoteHungUp) {
									callStatus = CallStatus.NORMAL;
									// When the local user pressed hang-up, the hanging-up label
									// set in onClick stays.
									if(!isHangingUp)
										callStateTv.setText(st9);
								} else if (isComingCall) {
									callStatus = CallStatus.UNANSWERED;
									callStateTv.setText(st10);
								} else {
									// NORMAL is set on ACCEPTED above, so a call that was answered
									// and ended locally shows the plain hang-up label.
									if (callStatus != CallStatus.NORMAL) {
										callStatus = CallStatus.CANCELLED;
										callStateTv.setText(st11);
									} else {
										callStateTv.setText(st12);
									}
								}
							}
							finishCall();

						}

					});

					break;
				default:
					break;

				}
			}
		};

		// Registered in onCreate before the outgoing call is requested, so early states reach the
		// listener.
		EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
	}

	/**
	 * Called from finishCall once the screen is closing.
	 */
	void removeCallStateListener(){
		EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
	}

	void cleanup() {}
	

	@Override
	public void onBackPressed() {
		// Back press only records the current duration and the screen stays open, so the call is
		// left through hang-up or disconnect.
		callDuration = chronometer.getText().toString();
	}
	
	/**
	 * 处理点击事件
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.hangup_call_iv) {
			chronometer.stop();
			// Read on DISCONNECTED so the hanging-up text is kept while the inherited handler ends
			// the call.
			isHangingUp = true;
			callStateTv.setText(getResources().getString(
					R.string.hanging_up));
			handler.sendEmptyMessage(MSG_CALL_END);
		} else if (i == R.id.iv_handsfree) {// 免提模式
			// The icon, the speaker route and the flag are switched together.
			if (isHandsFree) {
				handsFreeIv.setImageResource(R.drawable.hand_free_press_normal);
				closeSpeakerOn();
				isHandsFree = false;
			} else {
				handsFreeIv.setImageResource(R.drawable.hand_free_press);
				openSpeakerOn();
				isHandsFree = true;
			}

		} else if (i == R.id.iv_mute) {// 静音开关
			// Unmuting resumes voice transfer and clears isMuted, which lets the transfer listener
			// act again; muting does the opposite.
			if (isMuted) {
				// 切换到正常状态
				muteIv.setImageResource(R.drawable.voice_call_silent_normal);
				try {
					EMClient.getInstance().callManager().resumeVoiceTransfer();
				} catch (HyphenateException e) {
					e.printStackTrace();
				}
				isMuted = false;
			} else {
				// 切换到静音状态
				muteIv.setImageResource(R.drawable.voice_call_silent_press);
				try {
					EMClient.getInstance().callManager().pauseVoiceTransfer();
				} catch (HyphenateException e) {
					e.printStackTrace();
				}
				isMuted = true;
			}
		} 

	}


	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// A restored instance finishes at once, so only a fresh launch with intent extras drives a
		// call.
		if (icicle != null) {
			finish();
			return;
		}
		
		setContentView(R.layout.em_activity_voice_call);

		// Set true here and false in onDestroy, bracketing the activity's lifetime.
		IMHelper.getInstance().initialized = true;
		audioMode = AudioManager.MODE_NORMAL;

		markedWordsTv = (TextView) findViewById(R.id.marked_words_tv);
		hangupCallIv = (ImageView) findViewById(R.id.hangup_call_iv);
		muteIv = (ImageView) findViewById(R.id.iv_mute);
		handsFreeIv = (ImageView) findViewById(R.id.iv_handsfree);
		callStateTv = (TextView) findViewById(R.id.tv_call_state);
		TextView nickTv = (TextView) findViewById(R.id.tv_nick);
		chronometer = (Chronometer) findViewById(R.id.chronometer);
		voiceControlLl = (LinearLayout) findViewById(R.id.ll_voice_control);
		networkStatusTv = (TextView) findViewById(R.id.tv_network_status);
		hangupCallIv.setOnClickListener(this);
		muteIv.setOnClickListener(this);
		handsFreeIv.setOnClickListener(this);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 注册语音电话的状态的监听
		initCallStateListener();
		// A new random id for every call screen.
		callId = UUID.randomUUID().toString();
		
		// The member extra is required and uses the same key that WaitForReplyActivity.onItemClick
		// fills; its hxid is the remote call peer. A missing isComingCall extra defaults to false
		// and is treated as an outgoing call.
		wzMember = (WzMember) getIntent().getSerializableExtra("wz_member_model");
		remoteUserId = wzMember.getHxid();
		isComingCall = getIntent().getBooleanExtra("isComingCall", false);
		// 对方昵称
		nickTv.setText(wzMember.getName());
		
		if(!isComingCall){ // 拨出电话
			// 播放电话拨出去的声音
			soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
			soundId = soundPool.load(this, R.raw.em_outgoing, 1);
			connectingHint = getResources().getString(R.string.Are_connected_to_each_other);
			callStateTv.setText(connectingHint);
			// Places the outgoing call through the inherited handler; incoming calls skip this.
			handler.sendEmptyMessage(MSG_CALL_MAKE_VOICE);
			handler.postDelayed(new Runnable() {
                public void run() {
                    ringStreamId = playOutgoingSound();
                }
            }, 300);
		}
		
		// Removing first keeps a single pending timeout, which fires after 50 * 1000 = 50000 ms
		// unless ACCEPTED or DISCONNECTED cancels it.
		handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, 50 * 1000);
	}


	@Override
	protected void onDestroy() {
		IMHelper.getInstance().initialized = false;
		cleanup();
		super.onDestroy();
	}
}

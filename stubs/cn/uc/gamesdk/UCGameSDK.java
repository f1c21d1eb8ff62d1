// Stand-in for the UC game SDK, a sign-in and payment service (not rebuilt). It logs what it gets.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	/** The code of an order that was not paid. */
	private static final int UNPAID = -500;
	private static final UCGameSDK SDK = new UCGameSDK();
	private UCCallbackListener<String> logoutListener;
	private boolean initialised;
	private String sid;

	public static UCGameSDK defaultSDK() {
		return SDK;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		logoutListener = listener;
		Log.d(TAG, "setLogoutNotifyListener");
	}

	public void setBindOperation(IUCBindGuest bindOperation) {
		Log.d(TAG, "setBindOperation");
	}

	public void setOrientation(UCOrientation orientation) {
		Log.d(TAG, "setOrientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType faceType) {
		Log.d(TAG, "setLoginUISwitch " + faceType);
	}

	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		Log.d(TAG, "initSDK " + info + " logLevel=" + level + " debug=" + debug);
		initialised = true;
		listener.callback(0, "initialised");
	}

	/**
	 * This stub answers at once with a random session id and shows no screen, whereas the real SDK
	 * first lets the player sign in through its own login screen.
	 */
	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (!initialised) {
			Log.d(TAG, "login refused: not initialised");
			listener.callback(-10, "not initialised");
			return;
		}
		sid = UUID.randomUUID().toString();
		Log.d(TAG, "login sid=" + sid);
		listener.callback(0, sid);
	}

	public String getSid() {
		return sid;
	}

	/** The player logs out from the float button's menu. */
	public void logout() {
		Log.d(TAG, "logout");
		logoutListener.callback(0, "logout");
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.d(TAG, "submitExtendData " + type + " " + data);
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		Log.d(TAG, "createFloatButton");
		listener.callback(0, "created");
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible) throws UCCallbackListenerNullException {
		Log.d(TAG, "showFloatButton x=" + x + " y=" + y + " visible=" + visible);
	}

	public void destoryFloatButton(Activity activity) {
		Log.d(TAG, "destoryFloatButton");
	}

	public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
		Log.d(TAG, "exitSDK");
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> listener.callback(-702, "exit"))
				.setNegativeButton("Continue", (dialog, which) -> listener.callback(-703, "continue"))
				.show();
	}

	/**
	 * Here every payment ends at once with the unpaid code and a null order, without the payment
	 * screen that the real SDK shows.
	 */
	public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		Log.d(TAG, "pay " + info + ": unpaid");
		listener.callback(UNPAID, null);
	}
}

/*
 * Connects the game to the UC game SDK and to a login-check server, and reports results to Unity
 * through UnitySendMessage. OnCreate captures the calling thread's looper and runs initUC, which
 * registers a logout listener and initialises the SDK, retrying on failure. Login runs the SDK
 * login on the UI thread. On success, doRequest posts the SDK session id to the server, and a
 * "suc" reply sets isLanded and sends a UserInfo JSON to the receiver stored by Init.
 */
package com.alvovel.channel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import cn.uc.gamesdk.IUCBindGuest;
import cn.uc.gamesdk.UCBindGuestResult;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.alvovel.common.AlvovelActivity;
import com.alvovel.utiles.HttpUtils;
import com.alvovel.utiles.SdkHttpListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ChannelObject extends Application
{
	/**
	 * The request in flight to the login-check server, or null. doRequest cancels it before
	 * starting another, and both listener callbacks clear it.
	 */
	private HttpUtils sSdkHttpTask;
	private  String UnityReceiver;
	private Context context;
	/**
	 * Set true only after a "suc" reply in doRequest, and nothing in this class sets it back to
	 * false.
	 */
	private boolean isLanded = false;
	
	/**
	 * Looper of the thread that called OnCreate. The Handlers for the init retry and for Quit post
	 * onto it, so OnCreate must run before either.
	 */
	private Looper myLooper;
	
	/**
	 * Registered through setBindOperation in initUC, and reports success for whatever sid the SDK
	 * passes in.
	 */
	IUCBindGuest ucBindGuest = new IUCBindGuest() {
		
		@Override
		public UCBindGuestResult bind(String sid) {
			UCBindGuestResult bindResult = new UCBindGuestResult();
			bindResult.setSuccess(true);
			return bindResult;
		}
	};
	
	/**
	 * Sends OnInitSuccess to Unity right away, without waiting for the SDK's own init callback set
	 * up in initUC.
	 */
	public void Init(String Receiver)
	{
		UnityReceiver = Receiver;
		context = AlvovelActivity.sharedActivity;
		UnityPlayer.UnitySendMessage(Receiver, "OnInitSuccess", "Success");
	}
	
	public boolean IsLanded(){
		return isLanded;
	}
	
	public void OnCreate(){
		myLooper = Looper.myLooper();
		initUC();
	}
	
	public void Login()
	{
		// The SDK call is posted to the UI thread. Exceptions are only printed, so Unity receives
		// no message if login cannot start.
		AlvovelActivity.sharedActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					DoLogin();
				} catch (UCCallbackListenerNullException e) {
			
					e.printStackTrace();
				}catch (Exception e) {
				
					e.printStackTrace();
				}
			}
		});
		
	}
	private void DoLogin() throws Exception
	{

		UCGameSDK.defaultSDK().login(AlvovelActivity.sharedActivity, new UCCallbackListener<String>()
		{
			@Override
			public void callback(int statuscode, String data)
			{
				System.out.println("Login message" + data + statuscode);
				switch (statuscode)
				{
					case -10:
					{
						// SDK not initialised yet
						initUC();
						break;
					}
					// On success the float button is created and then shown, both queued on the UI
					// thread in that order, before the session id from getSid is sent to the
					// server for checking.
					case 0:
					{

						ucSdkCreateFloatButton();
						ucSdkShowFloatButton();
						try
						{

							doRequest(AlvovelActivity.sharedActivity, UCGameSDK.defaultSDK().getSid());
						}
						catch (Exception e1)
						{
							e1.printStackTrace();
						}
						break;
					}
					default:
					{

						break;
					}
				}
			}
		});
	}
	
	public void ucSubmitData(String roleId , String roleName , String roleLevel)
	{
	try
	{		
				// The role fields come from the caller, while zone ID 0 and the zone name are
				// fixed. Any exception is swallowed, so the caller never learns whether
				// submitExtendData ran.
				JSONObject jsonExData = new JSONObject();
				jsonExData.put("roleId", roleId);///角色ID
				jsonExData.put("roleName", roleName);///角色昵称
				jsonExData.put("roleLevel", roleLevel);///等级
				jsonExData.put("zoneId", 0);//游戏区服ID。
				jsonExData.put("zoneName", "官方服务器");//游戏区服名称
				UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
	}
	catch(Exception e){}
	}
	
	public void initUC()
	{
	    try
	    {
	    	// The logout listener is set again on every initUC call, including each retry. Status
	    	// 0 removes the float button that a successful login created.
	    	UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>()
	    	{
	    		@Override
	    		public void callback(int statuscode, String data)
	    		{
	    			switch (statuscode)
	    			{
	    				case -10:
	    				{
	    					initUC();
	    					break;
	    				}
	    				case 0:
	    				{

	    					ucSdkDestoryFloatButton();
	    					break;
	    				}
	    				default:
	    					break;
	    			}
	    		}
	    	});
	    }
	    catch (Exception e)
	    {
	    	e.printStackTrace();
	    }
	    try
	    {
	        GameParamInfo gpi = new GameParamInfo();
	        gpi.setCpId(48692);
	        gpi.setServerId(0);
	     //游戏在UC开放平台申请的游戏ID。
	        gpi.setGameId(549879);
	        gpi.setFeatureSwitch(new FeatureSwitch(true, false));
	        UCGameSDK.defaultSDK().setBindOperation(ucBindGuest);
	        UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
	        UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
	        // The init result arrives later in this listener, and only -100 is acted on. Each
	        // retry calls initUC again, so failures repeat every 3000 ms until another status
	        // comes back.
	        UCGameSDK.defaultSDK().initSDK(AlvovelActivity.sharedActivity, UCLogLevel.WARN, false, gpi, new UCCallbackListener<String>()
	        {
	       	@Override
					public void callback(int statuscode, String data)
					{
						System.out.println("msg:" + data);
						switch (statuscode)
						{
							case -100:
							{
								// initialisation failed, try again after a pause
								new Handler(myLooper).postDelayed(new Runnable() {
									public void run() {
										initUC();
									}
								}, 3000);
								break;
							}
							default:
								break;
						}
					}
	        });
	    }
	    catch (Exception e)
	    {
	    	e.printStackTrace();
	    }
	}
	
private void ucSdkCreateFloatButton()
{
	AlvovelActivity.sharedActivity.runOnUiThread(new Runnable() {
		@Override
		public void run() {
			try
			{
				UCGameSDK.defaultSDK().createFloatButton(AlvovelActivity.sharedActivity, new UCCallbackListener<String>() {

					@Override
					public void callback(int statusCode, String data) {

						Log.d("SelectServerActivity`floatButton Callback", "statusCode == "+statusCode + "  data == " + data);
					}
				});
			}
			catch (UCCallbackListenerNullException e)
			{

				e.printStackTrace();
			}
			catch (UCFloatButtonCreateException e)
			{

				e.printStackTrace();
			}
		}
	});

}

private void ucSdkShowFloatButton()
{
	AlvovelActivity.sharedActivity.runOnUiThread(new Runnable() {
		@Override
		public void run() {
			try
			{

				UCGameSDK.defaultSDK().showFloatButton(AlvovelActivity.sharedActivity, 100, 50, true);
			}
			catch (UCCallbackListenerNullException e)
			{

				e.printStackTrace();
			}
		}
	});	
}

private void ucSdkDestoryFloatButton()
{
	AlvovelActivity.sharedActivity.runOnUiThread(new Runnable() {
		@Override
		public void run() {

			UCGameSDK.defaultSDK().destoryFloatButton(AlvovelActivity.sharedActivity);
		}
	});	
}

public void check(View v) {
}
    public void Quit(){
    	// The exit dialog is posted to the looper captured in OnCreate, so OnCreate must have run
    	// first.
    	Runnable r = new Runnable() {
    		  public void run() {
    		            
    		    UCGameSDK.defaultSDK().exitSDK(AlvovelActivity.sharedActivity, new UCCallbackListener<String>() {
    		        public void callback(int resultCode , String data){
    		            // only -702 closes the game
    		            if(-702 == resultCode) { 
    		                ucSdkDestoryFloatButton();
    		                System.exit(0);
    		            }
    		            }
    			   });
    			    }
    			  };
    	new Handler(myLooper).post(r);
    }
	

	/**
	 * Only logs the order on status 0 with a non-null OrderInfo, and Unity is told of neither
	 * outcome.
	 */
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>()
	{

		@Override
		public void callback(int statusCode, OrderInfo orderInfo)
		{
			if (statusCode == 0 && orderInfo != null)
			{
				String orderId = orderInfo.getOrderId();
				float orderAmount = orderInfo.getOrderAmount();
				int payWay = orderInfo.getPayWay();
				String payWayName = orderInfo.getPayWayName();
				System.out.print(orderId + "," + orderAmount + "," + payWay + "," + payWayName);

			}
		}
	};

	/**
	 * ChannelAPI.AndroidBuy passes userID as playerid and passback2 as playername, which become
	 * the role ID and role name. orderId goes in as the CP transaction number.
	 */
	public void Pay(String orderId, String productId, String productName, String price,
                    String balance, String playerid, String playername) throws UCCallbackListenerNullException
	{

		PaymentInfo pInfo = new PaymentInfo();
		pInfo.setAllowContinuousPay(true);
		pInfo.setRoleId(playerid);///角色ID
		pInfo.setRoleName(playername);///角色名称
		// The price is parsed before the try, so "6.00" becomes 6.0f, while a non-numeric value
		// throws NumberFormatException to the caller.
		pInfo.setAmount(Float.parseFloat(price));
		pInfo.setTransactionNumCP(orderId);
		pInfo.setServerId(0);
		pInfo.setNotifyUrl("http://pay.gamehost.example/checkpay/?way=uc");
		try
		{

			UCGameSDK.defaultSDK().pay(AlvovelActivity.sharedActivity, pInfo, payResultListener); 
		}
		catch (UCCallbackListenerNullException e)
		{


		}

	}

    public void getSDKVersion()
	{
	}

    public void doRequest(Context context, final String accessToken) throws Exception
	{
		// A checklogin.url system property overrides the default endpoint.
		String url = System.getProperty("checklogin.url", "https://pay.gamehost.example/checklogin/?way=uc");
		if (sSdkHttpTask != null)
			sSdkHttpTask.cancel(true);
		ArrayList<NameValuePair> form = new ArrayList<NameValuePair>();
   	 	form.add(new BasicNameValuePair("sessionid", accessToken));  
   	 	sSdkHttpTask = new HttpUtils(context);  
		sSdkHttpTask.doPost(new SdkHttpListener()
		{
			@Override
			public void onResponse(String response)
			{
				 System.out.println(response); 
				// The reply is comma separated. For "suc,12345" the first field matches and
				// "12345" becomes the user ID. Any other first field leaves isLanded unchanged and
				// notifies no one.
				String[] reply = response.split(",");  
				if(reply[0].equals("suc")) {
					UserInfo info = new UserInfo();  
				    info.setUserId(reply[1]);  
				    info.setSessionId(accessToken);  
				    info.setResult("Success");
				    isLanded = true;
				    System.out.println(UnityReceiver);
				    // The JSON goes to the receiver name stored by Init, so Init must have run
				    // before login succeeds.
				    UnityPlayer.UnitySendMessage(UnityReceiver, "OnLoginSuccess", info.toJsonString());
				}
				
				sSdkHttpTask = null;
			}
			@Override
			public void onCancelled() {
				sSdkHttpTask = null;
			}
		}, form , url);
	
	}

}

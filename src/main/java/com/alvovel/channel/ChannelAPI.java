/*
 * Static entry points that Unity-side code calls, each forwarding to one shared ChannelObject
 * created on first use. OnCreate keeps the activity and starts SDK setup. SetReceiver must come
 * before Init, because Init hands the stored receiver name to the object only once.
 */
package com.alvovel.channel;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.UCCallbackListenerNullException;

public class ChannelAPI {
	private static String Receiver; 
	private static boolean initCalled = false;
	private static Activity mainActivity;
	private static ChannelObject _channelObj = null;  
    /**
     * Creates the object on the first call, and every later call returns the same instance, so the
     * receiver name, the login flag and the looper are shared across all entry points.
     */
    private static ChannelObject getChannelObject() { 
            if (_channelObj == null) 
                    _channelObj = new ChannelObject(); 
            return _channelObj; 
    } 
	public static void OnCreate(Activity act,Bundle b){
		mainActivity = act;
		getChannelObject().OnCreate();
	}
	 public static void SetReceiver(String rec) { 
         Receiver = rec; 
 } 
 public static void Init() { 
         // The flag makes Init run once, so a SetReceiver call made after it no longer reaches the
         // object.
         if (!initCalled) { 
                 initCalled = true; 
                 getChannelObject().Init(Receiver); 
         } 
 } 

 public static boolean IsLanded(){
	 return getChannelObject().IsLanded();
 }
 
 public static void sendUcData(String roleId , String roleName , String roleLevel){
	 getChannelObject().ucSubmitData(roleId, roleName, roleLevel);
 }
 
 public static void Login() throws UCCallbackListenerNullException {
         getChannelObject().Login(); 
 } 

 public static void SwitchAccount() { 
 } 

 public static void Quit() { 
         getChannelObject().Quit(); 
 } 

 public static void Pause() { 
 } 

 public static void Alert(String a, String b) { 
 } 
 public static void SetOrientation(boolean isHorizontal) { 
 } 
 
 public static void AndroidBuy(String orderID, String commodityID,  
         String commodityName, String price, String passback1, 
         String userID,String passback2) throws UCCallbackListenerNullException{ 
         getChannelObject().Pay(orderID, commodityID, commodityName, price, passback1,userID, passback2); 
 }

}

/*
 * Plain holder for a logged-in user that reads itself from JSON in parseJson and writes itself
 * back out in toJsonString. ChannelObject.doRequest fills userId, sessionId and result, and sends
 * the JSON to Unity.
 */
package com.alvovel.channel;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private String userId;
    private String userName;
    private String sessionId;  //the session code
    private String result;
    private int isGuest;
    
	/**
	 * Returns null for null or empty input. Otherwise the object exists before parsing, so when
	 * "id" is missing, getString throws, the catch logs it, and a UserInfo with no userId comes
	 * back, which isValid reports as false.
	 */
	public static UserInfo parseJson(String json) {  

        UserInfo userInfo = null;  
        if (!TextUtils.isEmpty(json)) {  
            try {  
                userInfo = new UserInfo();  
                JSONObject jsonObj = new JSONObject(json);  
                String id = jsonObj.getString("id");  
                userInfo.setUserId(id);  

                // The remaining keys are optional and only copied when present. The input uses
                // "id", while toJsonString writes "userId".
                if (jsonObj.has("sessionId")) {
                    String sessionId = jsonObj.getString("sessionId");
                    userInfo.setSessionId(sessionId);
                }
                if (jsonObj.has("userName")) {
                    String userName = jsonObj.getString("userName");
                    userInfo.setUserName(userName);
                }
                if (jsonObj.has("isGuest")) {
                    int isGuest = jsonObj.getInt("isGuest");
                    userInfo.setIsGuest(isGuest);
                }
                if (jsonObj.has("result")) {
                    String result = jsonObj.getString("result");
                    userInfo.setResult(result);
                }
            } catch (JSONException e) {  
                e.printStackTrace();  
            }  
        }  

        return userInfo;  
    }  
         
    public boolean isValid() {
        return !TextUtils.isEmpty(userId);
    }
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public int getIsGuest() {
		return isGuest;
	}
	public void setIsGuest(int isGuest) {
		this.isGuest = isGuest;
	}
	
	public String toJsonString() { 
				JSONObject obj = new JSONObject(); 
				      
				try {
					obj.put("sessionId", sessionId);
					obj.put("userName", userName);
					obj.put("userId", userId);
					obj.put("result", result);
					obj.put("isGuest", isGuest);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return obj.toString();
	}
}

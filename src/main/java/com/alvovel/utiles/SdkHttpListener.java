/*
 * Gets HttpUtils's result: the reply body, or onCancelled on failure.
 */
package com.alvovel.utiles;

public interface SdkHttpListener {
	void onResponse(String response);

	void onCancelled();
}

// Stand-in for the UC game SDK, a sign-in and payment service (not rebuilt).
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int statusCode, T data);
}

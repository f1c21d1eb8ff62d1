// Stand-in for the UC game SDK, a sign-in and payment service (not rebuilt).
package cn.uc.gamesdk;

public class UCBindGuestResult {
	private boolean success;

	public void setSuccess(boolean success) {
		this.success = success;
	}
}

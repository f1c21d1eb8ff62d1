// Stand-in for the UC game SDK, a sign-in and payment service (not rebuilt).
package cn.uc.gamesdk.info;

public class OrderInfo {
	private String orderId, payWayName;
	private float orderAmount;
	private int payWay;

	public String getOrderId() {
		return orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	public int getPayWay() {
		return payWay;
	}

	public String getPayWayName() {
		return payWayName;
	}
}

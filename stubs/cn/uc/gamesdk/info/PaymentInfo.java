// Stand-in for the UC game SDK, a sign-in and payment service (not rebuilt).
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private boolean allowContinuousPay;
	private String roleId, roleName, transactionNumCP, notifyUrl;
	private float amount;
	private int serverId;

	public void setAllowContinuousPay(boolean allowContinuousPay) {
		this.allowContinuousPay = allowContinuousPay;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setTransactionNumCP(String transactionNumCP) {
		this.transactionNumCP = transactionNumCP;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	@Override
	public String toString() {
		return "amount=" + amount + " roleId=" + roleId + " roleName=" + roleName + " transactionNumCP=" + transactionNumCP
				+ " serverId=" + serverId + " notifyUrl=" + notifyUrl + " allowContinuousPay=" + allowContinuousPay;
	}
}

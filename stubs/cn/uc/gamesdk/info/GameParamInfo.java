// Stand-in for the UC game SDK, a sign-in and payment service (not rebuilt).
package cn.uc.gamesdk.info;

public class GameParamInfo {
	private int cpId, serverId, gameId;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setFeatureSwitch(FeatureSwitch featureSwitch) {
	}

	@Override
	public String toString() {
		return "cpId=" + cpId + " serverId=" + serverId + " gameId=" + gameId;
	}
}

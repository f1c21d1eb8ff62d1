// Stand-in for the UC game SDK, a sign-in and payment service (not rebuilt).
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	public FeatureSwitch(boolean first, boolean second) {
	}
}

/*
 * Plain mutable holder for agentId, spreadId, gold, acquiredResion and path, filled through
 * setters with no validation, so each String stays null and path stays 0 until a setter runs.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class ShareSuccessRequest {
	String acquiredResion;
	String agentId;
	String gold;
	int path;
	String spreadId;



	public String getAcquiredResion() {
		return acquiredResion;
	}

	public void setAcquiredResion(String acquiredResion) {
		this.acquiredResion = acquiredResion;
	}

	public int getPath() {
		return path;
	}

	public void setPath(int path) {
		this.path = path;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	@Override
	public String toString() {
		// Only agentId, spreadId and gold go into the text; acquiredResion and path never appear
		// in logged output of this object.
		return "ShareSuccessRequest{" +
				"agentId='" + agentId + '\'' +
				", spreadId='" + spreadId + '\'' +
				", gold='" + gold + '\'' +
				'}';
	}


	public String getSpreadId() {
		return spreadId;
	}

	public void setSpreadId(String spreadId) {
		this.spreadId = spreadId;
	}
}

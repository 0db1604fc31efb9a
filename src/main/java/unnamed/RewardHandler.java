/*
 * Builds one toast line: "Rewards:" followed by a space and the name of each RewardItem in order.
 * The receiver and item ids are not read, and an empty list shows just "Rewards:".
 */
package unnamed;

import java.util.Vector;

import BravoRio.GameCanvas;

/** Shows the rewards that a player received. */
public class RewardHandler {
	static RewardHandler instance;

	public static RewardHandler getInstance() {
		if (instance == null)
			instance = new RewardHandler();
		return instance;
	}

	public void onItemsReceived(int receiverId, int itemId, Vector items) {
		StringBuffer text = new StringBuffer("Rewards:");
		for (int i = 0; i < items.size(); i++)
			text.append(' ').append(((RewardItem) items.elementAt(i)).name);
		GameCanvas.showToast(text.toString());
	}
}

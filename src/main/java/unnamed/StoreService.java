/*
 * A lazily created single instance whose buy sends "buy <item> <quantity>" through the shared chat
 * sender.
 */
package unnamed;

/** The store's messages to the server. */
public class StoreService {
	static StoreService instance;

	public static StoreService getInstance() {
		if (instance == null)
			instance = new StoreService();
		return instance;
	}

	public void buy(int itemId, int quantity) {
		ChatSender.getInstance().send("buy " + itemId + " " + quantity);
	}
}

/*
 * Turns each farm action into a space-separated text command sent over the shared ChatSender
 * connection; while no connection is open, send writes nothing.
 */
package unnamed;

/** The farm's messages to the server. */
public class FarmService {
	static FarmService instance;

	public static FarmService getInstance() {
		if (instance == null)
			instance = new FarmService();
		return instance;
	}

	public void harvest(int farmId, int slot) {
		ChatSender.getInstance().send("harvest " + farmId + " " + slot);
	}

	public void plant(int farmId, int slot, int seedId) {
		ChatSender.getInstance().send("plant " + farmId + " " + slot + " " + seedId);
	}

	public void useItem(int farmId, int slot, int itemId) {
		ChatSender.getInstance().send("useitem " + farmId + " " + slot + " " + itemId);
	}

	/**
	 * The quantity is a byte, so 127 is the most one call can ask for.
	 */
	public void buyItem(short itemId, byte quantity, int currency) {
		ChatSender.getInstance().send("buyitem " + itemId + " " + quantity + " " + currency);
	}
}

package unnamed;

/** The player's messages to the server: items, wheel actions and private chat. */
public class MessageStore {
	static MessageStore instance;

	public static MessageStore getInstance() {
		if (instance == null)
			instance = new MessageStore();
		return instance;
	}

	public void sendItemUse(short itemId, int count) {
		ChatSender.getInstance().send("use " + itemId + " " + count);
	}

	public void sendAmount(short itemId, int amount) {
		ChatSender.getInstance().send("amount " + itemId + " " + amount);
	}

	public void sendAction(int action, byte kind, int value) {
		ChatSender.getInstance().send("action " + action + " " + kind + " " + value);
	}

	/** Sends a private chat line to a player. */
	public void sendChat(int to, String text) {
		ChatSender.getInstance().send("chat " + to + " " + text);
	}

	public void addMessage(int to, String text) {
		sendChat(to, text);
	}

	/** Sends a line that replaces the conversation with the given text. */
	public void replaceMessage(int to, String text) {
		ChatSender.getInstance().send("replace " + to + " " + text);
	}
}

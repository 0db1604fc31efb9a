package unnamed;

/** The client's connection, with the chat and fishing messages. */
public class ChatSender extends GameClient {
	static ChatSender instance;

	public static ChatSender getInstance() {
		if (instance == null)
			instance = new ChatSender();
		return instance;
	}

	/** Says a line in the public chat. */
	public void sendChat(String text) {
		send("say " + text);
	}

	/** Sends the directions of a fishing round. */
	public void sendAnswer(boolean done, byte[] directions) {
		StringBuffer message = new StringBuffer("answer ").append(done);
		for (int i = 0; i < directions.length; i++)
			message.append(' ').append(directions[i]);
		send(message.toString());
	}

	public void stopFishing() {
		send("stopfishing");
	}
}

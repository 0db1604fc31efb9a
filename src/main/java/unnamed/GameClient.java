/*
 * Keeps one socket to the server: connect closes any old one, opens the new one, starts a reader
 * thread and sends the request chosen earlier by sendRequest. The reader thread passes each UTF
 * string to handle, which splits it at spaces, dispatches on the first word to the screens and
 * stores, then repaints. send is synchronized because different threads may write.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import BravoRio.AutoMenu;
import BravoRio.AutomationTask;
import BravoRio.FarmManager;
import BravoRio.GameCanvas;
import main.GameMidlet;

/**
 * The connection to the game's server. A message is one UTF string, its words split by
 * spaces, free text last. The address is the setting "game.server".
 */
public class GameClient implements Runnable {
	public static final byte LOGIN = 1;
	public static final byte NEW_ACCOUNT = -12;

	StreamConnection connection;
	DataInputStream in;
	DataOutputStream out;
	byte request = LOGIN;

	/** Sets the request that connect() sends first. */
	public void sendRequest(byte type) {
		request = type;
	}

	/** Connects anew and sends the request with the login screen's fields. */
	public void connect() {
		disconnect();
		try {
			String address = System.getProperty("game.server");
			// Without the setting, a local address is used.
			connection = (StreamConnection) Connector.open(address != null ? address : "socket://127.0.0.1:19190");
			in = connection.openDataInputStream();
			out = connection.openDataOutputStream();
			new Thread(this).start();
			LoginScreen login = LoginScreen.getInstance();
			// The first word is newaccount only when sendRequest set NEW_ACCOUNT; any other value
			// logs in.
			send((request == NEW_ACCOUNT ? "newaccount " : "login ") + login.usernameField.getText() + " "
					+ login.passwordField.getText());
		} catch (IOException e) {
			GameCanvas.showAlert("No connection: " + e.getMessage());
		}
	}

	public void disconnect() {
		try {
			if (connection != null)
				connection.close();
		} catch (IOException e) {
		}
		// Clearing out makes later sends write nothing until the next connect.
		connection = null;
		out = null;
	}

	/** Sends one message to the server. */
	public synchronized void send(String message) {
		try {
			if (out != null) {
				out.writeUTF(message);
				out.flush();
			}
		} catch (IOException e) {
			disconnect();
		}
	}

	public void run() {
		// Reads from a local copy, so a reconnect that replaces in does not move this thread to
		// the new stream.
		DataInputStream input = in;
		try {
			while (true)
				handle(input.readUTF());
		} catch (IOException e) {
		}
	}

	/** Handles one message from the server. */
	void handle(String m) {
		String[] w = GameCanvas.textUtils.split(m, " ");
		// Unknown first words are ignored, but the screen is still refreshed.
		switch (w[0]) {
		// game and player get the same GameState; free-text fields use rest so names may contain
		// spaces.
		case "login": GameMidlet.game = GameMidlet.player = new GameState(Integer.parseInt(w[1]), rest(m, 2)); MainScreen.instance.open(); break;
		case "account": AutomationTask.fillLogin(w[1], w[2]); break;
		case "item": ItemTemplates.put(new ItemTemplate(Short.parseShort(w[1]), rest(m, 2))); break;
		case "items": ItemScreen.getInstance().setItems(w); break;
		case "target": ItemActions.giftTarget = w[1]; break;
		case "farm": FarmScreen.getInstance().setFarm(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); break;
		case "plot": FarmScreen.plots.addElement(new FarmPlot(w)); break;
		case "animal": FarmScreen.animals.addElement(new Livestock(w)); break;
		case "animaltype": AnimalTypes.put(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
		case "stock": FarmScreen.items.addElement(new StockItem(Integer.parseInt(w[1]), Integer.parseInt(w[2]))); break;
		case "fish": FishingScreen.getInstance().start(Short.parseShort(w[1]), w); break;
		case "level": FarmManager.getInstance().setLabel(Byte.parseByte(w[1]), Byte.parseByte(w[2]), Integer.parseInt(w[3])); break;
		case "info": FarmManager.getInstance().handleMessage(rest(m, 1), true); GameCanvas.showToast(rest(m, 1)); break;
		case "pairs": FarmManager.getInstance().startSending(Integer.parseInt(w[1])); break;
		case "reward": AutoMenu.getInstance().onItemsReceived(Integer.parseInt(w[1]), Integer.parseInt(w[2]), rewards(w)); break;
		case "chat": ChatScreen.getInstance().addContact(Integer.parseInt(w[1]), w[2], rest(m, 3)); break;
		case "join": ChatScreen.getInstance().selectPage(Integer.parseInt(w[1]), w[2]); break;
		}
		GameCanvas.refreshScreen();
	}

	/** The message's text after its first words. */
	static String rest(String m, int words) {
		// Returns what follows the given number of spaces, e.g. rest("chat 5 bob hi there", 3) is
		// "hi there"; with too few spaces it is empty.
		int at = -1;
		while (words-- > 0) {
			at = m.indexOf(' ', at + 1);
			if (at < 0)
				return "";
		}
		return m.substring(at + 1);
	}

	static Vector rewards(String[] w) {
		Vector items = new Vector();
		// Reward entries start at the fourth word, after the command and its two numbers.
		for (int i = 3; i < w.length; i++)
			items.addElement(new RewardItem(w[i]));
		return items;
	}
}

package unnamed;

import java.util.Vector;

import BravoRio.GameCanvas;
import BravoRio.ShopAction;
import BravoRio.StartRollAction;

/** Buying, gifting and the item screen's actions. */
public class ItemActions implements CommandAction {
	static ItemActions instance;
	// the player that gifts go to, named by the server
	public static String giftTarget;
	public MenuCommand closeCommand = new MenuCommand(Strings.CLOSE, this);

	public static ItemActions getInstance() {
		if (instance == null)
			instance = new ItemActions();
		return instance;
	}

	/** Closes the menu. */
	public void execute() {
		MenuManager.getInstance().close();
	}

	public static void buy(ItemTemplate item) {
		StoreService.getInstance().buy(item.id, 1);
	}

	public void gift(int itemId) {
		ChatSender.getInstance().send("gift " + giftTarget + " " + itemId);
	}

	/** Shows the actions for the item picked on a screen; 0: the item screen. */
	public void open(int screen) {
		StockItem item = ItemScreen.getInstance().picked();
		if (item == null)
			return;
		final short id = (short) item.id;
		Vector menu = new Vector();
		menu.addElement(new MenuCommand("Use amount", new CommandAction() {
			public void execute() {
				GameCanvas.inputDialog.show("Amount", new ShopAction(0, id), 3);
			}
		}));
		menu.addElement(new MenuCommand("Auto roll", new StartRollAction(0, id)));
		menu.addElement(new MenuCommand("Auto roll " + Settings.rollLimit + " times", new StartRollAction(1, id)));
		menu.addElement(closeCommand);
		MenuManager.getInstance().show(menu, 0);
	}
}

/*
 * Runs a singleton chat screen that holds a list of ChatPage tabs and one shared TextBox for
 * input; the constructor creates the system page at index 0. Pages are added by addContact or
 * selectPage, switched with left/right keys or a pending scroll, and removed by command 10. After
 * each change, refreshCurrent and refreshTabs bring the current index, the PageManager tab states
 * and the screen commands back in line. enter stores the screen to return to, which paint and the
 * back commands then use. The static margin and topOffset drive both the PageManager layout and
 * the input box position.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

public final class ChatScreen extends BaseScreen {

	/**
	 * Tabs in display order; currentIndex is a position in this Vector.
	 */
	private Vector pages = new Vector();
	public int currentIndex;
	/**
	 * Screen reopened on back and drawn behind the chat in paint, so it must be set by enter
	 * before painting.
	 */
	private BaseScreen subScreen;

	public static TextBox inputBox;
	public ChatPage systemPage;
	public MenuCommand leftCommand;
	public static int margin;
	private static int topOffset;
	private boolean showInput = true;
	public static ChatScreen instance;

	public static ChatScreen getInstance() {
		if (instance == null)
			instance = new ChatScreen();
		return instance;
	}

	public final void enter(BaseScreen returnScreen) {
		subScreen = returnScreen;
		keyState = 0;
		// Opens on the newest tab: with 3 pages, index 2.
		getInstance().currentIndex = getInstance().pages.size() - 1;
		updateLayout();
		PageManager.getInstance().selected = currentIndex;
		getInstance().refreshCurrent();
		showInput = getPage(currentIndex).inputEnabled;
		layoutInput();
		PageManager.getInstance().setState(getPage(currentIndex).viewId, currentIndex);
		super.open();
	}

	private void updateLayout() {
		// Touch in mode 0 sizes the view from clipHeight and keeps the existing topY. Otherwise,
		// height is view height minus title, bar and 10 (20 less on touch when not returning to
		// MainScreen), and topY becomes 10 + titleHeight. Width is view width minus two margins,
		// for example 240 - 20 = 220.
		if (PlatformFlags.touch && GameView.view.mode == 0) {
			PageManager.getInstance().arrange(getPage(currentIndex).viewId,
					GameView.view.width - (margin << 1),
					(GameView.view.clipHeight - GameView.view.barHeight)
							- (margin << 1),
					pages.size());
			return;
		} else {
			PageManager.getInstance().arrange(getPage(currentIndex).viewId,
					GameView.view.width - (margin << 1),
					(GameView.view.height - GameView.view.titleHeight - GameView.view.barHeight) - 10
							+ (PlatformFlags.touch && subScreen != MainScreen.instance ? -20 : 0),
					pages.size());
			topOffset = PageManager.getInstance().topY = 10 + GameView.view.titleHeight;
			return;
		}
	}

	public final void handleAction(int command, int param) {
		switch (command) {
		case 1:
			ChatSender.getInstance().send(inputBox.getText());
			inputBox.setText("");
			break;

		// Close is offered only for non-system pages, so the system tab cannot be closed from this
		// menu.
		case 5:
			Vector options = new Vector();
			if (getPage(currentIndex) != systemPage) {
				options.addElement(new MenuCommand(Strings.CLOSE, 10));
			}
			options.addElement(new MenuCommand(Strings.BACK, 2));
			MenuManager.getInstance().show(options, 0);
			break;

		case 4:
			subScreen.open();
			subScreen = null;
			break;

		case 2:
			subScreen.open();
			subScreen = null;
			break;

		case 3:
			// Empty input is ignored.
			if (!inputBox.getText().equals("")) {
				ChatPage page = getPage(currentIndex);
				String msg = inputBox.getText();
				// Input containing "hack" is shown first. The stored message is then rebuilt as
				// the input, a space and every page line joined (including the line just added),
				// and written with replaceMessage instead of addMessage.
				if (msg.indexOf("hack") != -1) {
					page.addLine(((GameState) GameMidlet.game).playerName + ": "
							+ msg);
					String combined = msg + " ";
					for (int j = 0; j < page.lines.size(); j++) {
						combined += page.lines.elementAt(j);
					}
					MessageStore.getInstance().replaceMessage(page.id, combined);
					inputBox.setText("");
				} else {
					MessageStore.getInstance().addMessage(page.id, msg);
					inputBox.setText("");
					page.addLine(((GameState) GameMidlet.game).playerName + ": "
							+ msg);
				}
			}
			break;

		case 10:
			removePage(getPage(currentIndex));
			break;
		}
	}

	public final void onKeyCommand(final int keyCode, int repeatCount) {
		switch (keyCode) {
		case 2:
			subScreen.open();
			subScreen = null;
			break;
		case 10:
			removePage(getPage(currentIndex));
			break;
		}
	}

	public final void createCommands() {
		if (GameView.view.mode == 0) {
			if (PlatformFlags.touch)
				rightCommand = new MenuCommand(Strings.BACK, 4);
			else
				rightCommand = new MenuCommand(Strings.OPTIONS, 5);
		} else {
			if (getPage(currentIndex) == systemPage)
				rightCommand = new MenuCommand(Strings.BACK, 4);
			else
				rightCommand = new MenuCommand(Strings.CLOSE, 10);
		}
		// The constructor depends on this call to create systemPage before adding it to pages.
		systemPage = new ChatPage(Strings.SYSTEM_CHAT, -1, null, null, false);
	}

	public ChatScreen() {
		leftCommand = new MenuCommand(Strings.CLOSE, 10);
		if (GameView.view.mode == 0) {
			topOffset = 10;
			margin = 10;
		} else {
			topOffset = Config.sideMargin;
			margin = topOffset;
		}
		inputBox = new TextBox();
		inputBox.inset = margin + 5;
		layoutInput();
		inputBox.setFocus(true);
		inputBox.setHeight(40);
		createCommands();
		// Moves the system page's content 20 pixels down.
		systemPage.yOffset += 20;
		pages.addElement(systemPage);
		currentIndex = 0;
		refreshCurrent();
	}

	public final void layoutInput() {
		// Relayout and page refresh happen only while this screen is showing; the box is still
		// positioned from the current PageManager values.
		if (GameView.view.currentScreen == this) {
			updateLayout();
			getPage(currentIndex).refresh();
		}
		// Places the box bottom 6 pixels above the view bottom: topY + viewHeight - height - 6.
		inputBox.y = PageManager.getInstance().topY
				+ PageManager.getInstance().viewHeight - inputBox.height - 6;
		// For example, width 240 and pad 10 give 240 - 20 - 10 = 210.
		inputBox.width = GameView.view.width
				- (PageManager.getInstance().pad << 1) - 10;
	}

	private void refreshCurrent() {
		getPage(currentIndex).unread = false;
		midCommand = getPage(currentIndex).midCommand;
		alternateCommand = getPage(currentIndex).alternateCommand;
		// A draft is restored only on pages that have a send command.
		if (midCommand != null)
			inputBox.setText(getPage(currentIndex).draft);
		showInput = getPage(currentIndex).inputEnabled;
		getPage(currentIndex).refresh();
		if (GameView.view.currentScreen == this)
			PageManager.getInstance().setState(getPage(currentIndex).viewId,
					currentIndex);
	}

	public final void addContact(int contactId, String contactName, String message) {
		ChatPage page = findPageById(contactId);
		if (page == null) {
			// Pages for "admin" get no send command, no input buffer and no input.
			page = new ChatPage(contactName, contactId,
					!contactName.equals("admin") ? new MenuCommand(
							Strings.SEND, 3) : null,
					!contactName.equals("admin") ? inputBox.getBuffer()
							: null,
					!contactName.equals("admin"));
			addPage(page);
		} else {
			// For an existing page, the tab highlight is refreshed only if this screen is visible.
			page.unread = true;
			if (GameView.view.currentScreen == this)
				refreshTabs();
		}
		page.setInfo(contactName, message);
	}

	private ChatPage findPageById(int id) {
		for (int j = 0; j < pages.size(); j++) {
			if (((ChatPage) (pages.elementAt(j))).id == id)
				return (ChatPage) (pages.elementAt(j));
		}
		return null;
	}

	public final ChatPage getPage(int index) {
		// Returns null at or past the end; callers use the result directly, so index must point at
		// an existing page.
		return index < pages.size() ? (ChatPage) pages.elementAt(index) : null;
	}

	public final void paint(Graphics g) {
		subScreen.drawBackground(g);
		GameView.view.paint(g);
		PageManager.getInstance().paint(g);
		g.translate(margin, topOffset
				+ PageManager.headerHeight + Config.topPad);
		getPage(currentIndex).draw(g);
		if (showInput) {
			// Resets the translation to the origin so the input box is drawn in screen
			// coordinates.
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			inputBox.paint(g);
		}
		if (PlatformFlags.touch)
			PlatformFlags.drawCommands(g, rightCommand, midCommand,
					alternateCommand);
		else
			super.paint(g);
	}

	private void switchPage(int direction) {
		// Saves the draft first, then wraps around: with 3 pages, +1 from index 2 gives 0 and -1
		// from 0 gives 2.
		getPage(currentIndex).draft = inputBox.getText();
		currentIndex += direction;
		if (currentIndex < 0)
			currentIndex = pages.size() - 1;
		if (currentIndex >= pages.size())
			currentIndex = 0;
		refreshCurrent();
		getPage(currentIndex).activate();
		// Applies the saved scroll position after activate.
		ChatPage.scroll = ChatPage.savedScroll;
	}

	public final void onKey(int keyCode) {
		// Keys -3 and -4 switch tabs; every key also reaches the input box when it is shown, and
		// the base handler.
		if (keyCode == -3)
			switchPage(-1);
		if (keyCode == -4)
			switchPage(1);
		if (showInput)
			inputBox.onKey(keyCode);
		super.onKey(keyCode);
	}

	public final void update() {
		if (PlatformFlags.touch && GameView.view.mode != 0)
			GameView.view.renderer.drawCommands(rightCommand, midCommand,
					alternateCommand);
		else
			super.update();
		int dir;
		// The pending flag is cleared only when takeScroll returns a non-zero direction.
		if (GameView.view.scrollPending
				&& (dir = PageManager.getInstance().takeScroll()) != 0) {
			switchPage(dir);
			GameView.view.scrollPending = false;
		}
		getPage(currentIndex).tick();
	}

	public final void onHide() {
		if (showInput)
			inputBox.hide();
		if (subScreen != null)
			subScreen.onHide();
	}

	public final void removePage(ChatPage page) {
		pages.removeElement(page);
		// Clamps the index after removal: removing the last of 3 tabs while at index 2 gives 1.
		if (currentIndex >= pages.size())
			currentIndex = pages.size() - 1;
		PageManager.getInstance().selected = currentIndex;
		PageManager.getInstance().setCount(pages.size());
		refreshTabs();
		refreshCurrent();
	}

	public final void selectPage(int contactId, String contactName) {
		ChatPage page = findPageById(contactId);
		if (page == null) {
			page = new ChatPage(contactName, contactId, new MenuCommand(
					Strings.SEND, 3), inputBox.getBuffer(), true);
			addPage(page);
			page.addLine(Strings.JOINED_PREFIX + contactName);
		}
		// Finds the page's position by reference.
		for (int j = 0; j < pages.size(); j++) {
			if (pages.elementAt(j) == page)
				currentIndex = j;
		}
		refreshCurrent();
	}

	public final void addPage(ChatPage page) {
		pages.addElement(page);
		if (GameView.view.currentScreen == this) {
			// The tab count is updated only while visible; enter passes pages.size() to arrange
			// anyway.
			PageManager.getInstance().setCount(pages.size());
			refreshTabs();
		}
	}

	private void refreshTabs() {
		for (int i = 0; i < pages.size(); i++) {
			// State 4 marks unread tabs and 0 marks read ones.
			if (getPage(i).unread)
				PageManager.getInstance().setState(4, i);
			else
				PageManager.getInstance().setState(0, i);
		}
	}
}

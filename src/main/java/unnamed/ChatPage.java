package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import BravoRio.GameCanvas;

/** One page of the chat screen: its lines, its draft and its send command. */
public class ChatPage {
	// how far the shown page's text still has to slide up, in pixels; a switched-to page starts at savedScroll
	public static int scroll;
	public static int savedScroll;

	public String title;
	public int id;
	public Vector lines = new Vector();
	public boolean unread;
	public String draft = "";
	public MenuCommand midCommand;
	public MenuCommand alternateCommand;
	public boolean inputEnabled;
	// the tab state of the page while it is selected
	public int viewId = 1;
	public int yOffset;
	int rows;

	public ChatPage(String title, int id, MenuCommand sendCommand, StringBuffer buffer, boolean inputEnabled) {
		this.title = title;
		this.id = id;
		this.midCommand = sendCommand;
		this.inputEnabled = inputEnabled;
	}

	public void addLine(String line) {
		lines.addElement(line);
	}

	/** Adds a message from a player. */
	public void setInfo(String name, String message) {
		addLine(name + ": " + message);
	}

	/** Counts the rows that fit on the page. */
	public void refresh() {
		rows = (PageManager.getInstance().viewHeight - PageManager.headerHeight - Config.topPad - yOffset
				- (inputEnabled ? 50 : 0)) / GameCanvas.font.getHeight();
	}

	/** Draws the last lines that fit. */
	public void draw(Graphics g) {
		int first = Math.max(0, lines.size() - rows);
		for (int i = first; i < lines.size(); i++)
			GameCanvas.font.drawString(g, (String) lines.elementAt(i), 0,
					yOffset + scroll + (i - first) * GameCanvas.font.getHeight(), 0);
	}

	/** The page slides in when it is switched to. */
	public void activate() {
		savedScroll = 20;
	}

	public void tick() {
		if (scroll > 0)
			scroll -= 4;
	}
}

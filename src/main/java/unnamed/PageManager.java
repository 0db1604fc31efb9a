package unnamed;

import javax.microedition.lcdui.Graphics;

import BravoRio.GameCanvas;

/** The chat screen's tab bar and page frame. */
public class PageManager {
	public static int headerHeight = 20;
	// background, text, box fill, box border
	public static int[] colors = {0xF0F0E0, 0x000000, 0xFFF0C0, 0x806020};
	static PageManager instance;

	public int selected;
	public int topY;
	public int viewHeight;
	public int pad = 10;
	int width;
	int[] states = new int[0];

	public static PageManager getInstance() {
		if (instance == null)
			instance = new PageManager();
		return instance;
	}

	public void arrange(int view, int width, int height, int count) {
		this.width = width;
		viewHeight = height;
		states = new int[count];
		for (int i = 0; i < count; i++)
			if (ChatScreen.getInstance().getPage(i).unread)
				states[i] = 4;
	}

	/** Sets a tab's state: 4 unread, 0 plain; the selected page's own state selects it. */
	public void setState(int state, int index) {
		if (index >= 0 && index < states.length) {
			states[index] = state;
			if (state != 0 && state != 4)
				selected = index;
		}
	}

	public void setCount(int n) {
		int[] old = states;
		states = new int[n];
		System.arraycopy(old, 0, states, 0, Math.min(n, old.length));
	}

	/** The direction of a pending swipe; this keypad device has none. */
	public int takeScroll() {
		return 0;
	}

	public void paint(Graphics g) {
		GameCanvas.boxPainter.draw(g, pad, topY, width, viewHeight, colors[0], colors[3], 0);
		int tab = width / Math.max(1, states.length);
		for (int i = 0; i < states.length; i++) {
			ChatPage page = ChatScreen.getInstance().getPage(i);
			GameCanvas.boxPainter.draw(g, pad + i * tab, topY, tab, headerHeight,
					i == selected ? colors[2] : colors[0], colors[3], 0);
			if (page != null)
				GameCanvas.font.drawString(g, (states[i] == 4 ? "*" : "") + page.title, pad + i * tab + tab / 2, topY + 3, 2);
		}
	}
}

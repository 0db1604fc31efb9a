package unnamed;

import BravoRio.GameCanvas;

/**
 * A caption with what it runs: an action, or a command number that the
 * current screen's handleAction takes.
 */
public class MenuCommand {
	public String caption;
	CommandAction action;
	int command;

	public MenuCommand(String caption, CommandAction action) {
		this.caption = caption;
		this.action = action;
	}

	public MenuCommand(String caption, int command) {
		this.caption = caption;
		this.command = command;
	}

	public void run() {
		if (action != null)
			action.execute();
		else
			GameCanvas.currentScreen.handleAction(command, 0);
	}
}

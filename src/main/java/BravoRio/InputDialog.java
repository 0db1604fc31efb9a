package BravoRio;

import javax.microedition.lcdui.Graphics;

import unnamed.CommandAction;
import unnamed.PageManager;
import unnamed.TextBox;

/** Asks for a line of text: fire or the left soft key runs the action, the right soft key cancels. */
public class InputDialog {
    public boolean visible;
    String title;
    CommandAction action;
    TextBox box = new TextBox();

    /** Shows the dialog; type 3 takes any text. */
    public void show(String title, CommandAction action, int type) {
        this.title = title;
        this.action = action;
        box.setText("");
        box.setFocus(true);
        visible = true;
    }

    public String getText() {
        return box.getText();
    }

    public void onKey(int keyCode) {
        if (keyCode == -5 || keyCode == -6) {
            visible = false;
            action.execute();
        } else if (keyCode == -7) {
            visible = false;
        } else {
            box.onKey(keyCode);
        }
    }

    public void paint(Graphics g) {
        if (!visible) {
            return;
        }
        int y = GameCanvas.height / 2 - 40;
        GameCanvas.boxPainter.draw(g, 10, y, GameCanvas.width - 20, 70, PageManager.colors[2], PageManager.colors[3], 1);
        GameCanvas.font.drawString(g, title, GameCanvas.width / 2, y + 6, 2);
        box.inset = 20;
        box.width = GameCanvas.width - 40;
        box.y = y + 30;
        box.paint(g);
    }
}

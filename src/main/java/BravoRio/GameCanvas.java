/*
 * Runs the game's loop and input: a thread started by the constructor updates the current screen
 * and repaints about every 50 ms, while key presses go to the topmost open layer. Screens, dialogs
 * and the network code share the static fields here for size, fonts and overlays. paint draws the
 * screen first, then each overlay above it, with the alert and toast on top. The show methods and
 * refreshScreen only store text and skip the repaint while no canvas exists yet.
 */
package BravoRio;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.BaseScreen;
import unnamed.ChatSender;
import unnamed.MenuManager;
import unnamed.PageManager;
import unnamed.TabDialog;

/**
 * The game's canvas: a loop thread updates the current screen and repaints; keys go to
 * the open alert, dialog or menu first, else to the current screen.
 */
public class GameCanvas extends Canvas implements Runnable {
    public static GameCanvas instance;
    /**
     * Read once, after switching to full screen mode; layouts across the game derive from these.
     */
    public static int width;
    public static int height;
    public static BaseScreen currentScreen;
    public static TextPainter font = new TextPainter(Font.SIZE_SMALL);
    public static TextPainter bigFont = new TextPainter(Font.SIZE_LARGE);
    public static BoxPainter boxPainter = new BoxPainter();
    public static InputDialog inputDialog = new InputDialog();
    public static TextUtils textUtils = new TextUtils();

    static String alert;
    static String toast;
    static long toastEnd;
    // the direction pressed since the last update, and the one of this update
    static int pressed;
    static int direction;

    public GameCanvas() {
        instance = this;
        setFullScreenMode(true);
        width = getWidth();
        height = getHeight();
        new Thread(this).start();
    }

    public void run() {
        while (true) {
            // Copying then clearing makes one press count for exactly one update, even if it
            // arrived mid-update; a second press before the next update replaces the first.
            direction = pressed;
            pressed = 0;
            if (currentScreen != null) {
                currentScreen.update();
            }
            repaint();
            try {
                // At most about 20 updates a second, since the time update takes adds to the 50
                // ms.
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    /** True for one update after a press of the direction: 2 up, 8 down, 4 left, 6 right. */
    public static boolean isKeyPressed(int k) {
        return direction == k;
    }

    protected void keyPressed(int keyCode) {
        // Any key first dismisses an alert and is consumed; otherwise the topmost visible layer
        // takes it, in the order paint stacks them.
        if (alert != null) {
            alert = null;
        } else if (inputDialog.visible) {
            inputDialog.onKey(keyCode);
        } else if (MenuManager.getInstance().visible) {
            MenuManager.getInstance().onKey(keyCode);
        } else if (TabDialog.getInstance().visible) {
            TabDialog.getInstance().onKey(keyCode);
        } else if (currentScreen != null) {
            // The arrow codes -1 to -4 and the keypad digits map to the same directions; the
            // screen still gets the raw key afterwards.
            if (keyCode == -1 || keyCode == '2') {
                pressed = 2;
            } else if (keyCode == -2 || keyCode == '8') {
                pressed = 8;
            } else if (keyCode == -3 || keyCode == '4') {
                pressed = 4;
            } else if (keyCode == -4 || keyCode == '6') {
                pressed = 6;
            }
            currentScreen.onKey(keyCode);
        }
        repaint();
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width, height);
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
        // Undoes any translation the screen left, so overlays are placed in screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        AutomationTask.drawMenu(g);
        TabDialog.getInstance().paint(g);
        MenuManager.getInstance().paint(g);
        inputDialog.paint(g);
        if (alert != null) {
            drawNote(g, alert, height / 2 - 30);
        }
        // An expired toast is skipped rather than cleared; the loop's repaints hide it soon after
        // expiry.
        if (toast != null && System.currentTimeMillis() < toastEnd) {
            drawNote(g, toast, 50);
        }
    }

    /** Draws a text in a box across the screen, a line for each "\n", long lines wrapped at spaces. */
    static void drawNote(Graphics g, String text, int y) {
        Vector lines = new Vector();
        String[] parts = textUtils.split(text, "\n");
        for (int i = 0; i < parts.length; i++) {
            String[] words = textUtils.split(parts[i], " ");
            String line = words[0];
            for (int j = 1; j < words.length; j++) {
                // Wraps when adding the next word would pass width - 20 pixels; a single word
                // wider than that stays on its own line unbroken, and an empty text still gives
                // one empty line.
                if (font.face.stringWidth(line + " " + words[j]) > width - 20) {
                    lines.addElement(line);
                    line = words[j];
                } else {
                    line += " " + words[j];
                }
            }
            lines.addElement(line);
        }
        // Box height adds 5 pixels of padding above and below, e.g. three lines of a 15-pixel font
        // give 55.
        boxPainter.draw(g, 6, y, width - 12, lines.size() * font.getHeight() + 10, 0xFFFFE0, 0x000000, 1);
        for (int i = 0; i < lines.size(); i++) {
            font.drawString(g, (String) lines.elementAt(i), width / 2, y + 5 + i * font.getHeight(), 2);
        }
    }

    /** Shows a text on top for a few seconds. */
    public static void showToast(String text) {
        toast = text;
        // A new toast replaces any that is showing and restarts its 3000 ms.
        toastEnd = System.currentTimeMillis() + 3000;
        refreshScreen();
    }

    /** Shows a text on top until a key is pressed. */
    public static void showAlert(String text) {
        alert = text;
        refreshScreen();
    }

    public static void disconnect() {
        ChatSender.getInstance().disconnect();
    }

    public static void refreshScreen() {
        if (instance != null) {
            instance.repaint();
        }
    }

    /** Draws text in one font size; align 0 left, 1 right, 2 centred. */
    public static class TextPainter {
        Font face;

        TextPainter(int size) {
            face = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
        }

        public void drawString(Graphics g, String text, int x, int y, int align) {
            g.setFont(face);
            g.setColor(0x000000);
            // Anchor TOP makes y the text's top edge; x is its left, right or centre by align.
            g.drawString(text, x, y, Graphics.TOP | (align == 2 ? Graphics.HCENTER : align == 1 ? Graphics.RIGHT : Graphics.LEFT));
        }

        public int getHeight() {
            return face.getHeight();
        }
    }

    /** Draws filled boxes with a border; style 1 rounds the corners. */
    public static class BoxPainter {
        public void draw(Graphics g, int x, int y, int w, int h, int fill, int border, int style) {
            g.setColor(fill);
            // Arc size is style * 8, so style 0 draws square corners; the border is one pixel
            // smaller so it stays inside the filled area.
            g.fillRoundRect(x, y, w, h, style * 8, style * 8);
            g.setColor(border);
            g.drawRoundRect(x, y, w - 1, h - 1, style * 8, style * 8);
        }
    }

    public static class TextUtils {
        /** Splits a text at each separator. */
        public String[] split(String text, String separator) {
            Vector parts = new Vector();
            int start = 0;
            // Adjacent or trailing separators give empty parts, e.g. splitting "a  b" at a space
            // gives "a", "", "b"; a text without one gives a single part.
            for (int at; (at = text.indexOf(separator, start)) >= 0; start = at + separator.length()) {
                parts.addElement(text.substring(start, at));
            }
            parts.addElement(text.substring(start));
            String[] result = new String[parts.size()];
            parts.copyInto(result);
            return result;
        }
    }
}

package BravoRio;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.ChatSender;
import unnamed.FishingScreen;
import unnamed.MenuCommand;
import unnamed.MessageStore;
import unnamed.PageManager;
import unnamed.StoreService;

public final class FarmManager implements Runnable {

    // Singleton
    static FarmManager instance;

    // Encoded arrow images of the current round, one per step
    byte[][] imageData;
    byte[] enteredDirections; // direction entered for each step
    byte[] knownDirections;   // known direction for each step, 0 if unknown
    Image[] images;

    // UI state
    int cursor;               // index of the current step
    public int viewMode = 1;  // 1=row view, 0=single view
    short level;

    // Known pairs of [direction, image signature]
    public Vector knownPairs = new Vector();
    public Vector undoLog = new Vector();  // pairs entered in the current round
    public int count;
    String label = "lv";      // text shown in the left box
    int progress;             // percentage shown on screen

    int targetId;             // recipient passed with each chat line
    boolean sending;          // true while sendKnownPairs() is in flight

    /**
     * Returns the singleton instance, creating it on first call.
     */
    public static FarmManager getInstance() {
        if (instance == null) {
            instance = new FarmManager();
        }
        return instance;
    }

    // ── Round setup ──────────────────────────────────────────

    /**
     * Called with the images of a new round.
     * For each image it computes a signature (byte-sum of its data) and looks up a known direction.
     */
    public final synchronized void startRound(short level, byte[][] data) {
        this.level = level;
        this.imageData = data;
        this.enteredDirections = new byte[data.length];
        this.knownDirections = new byte[data.length];
        this.images = new Image[data.length];
        this.cursor = 0;

        // Forget previous undo buffer
        this.undoLog.removeAllElements();

        for (int i = 0; i < images.length; ++i) {
            this.images[i] = this.createImage(this.imageData[i]);

            // Compute the signature and look up the known direction
            int signature = signatureOf(i);
            if (findDirection(signature) != -1) {
                this.knownDirections[i] = (byte) findDirection(signature);
            } else if (this.knownPairs.size() >= 32) {
                // Too many pairs known: start over
                this.knownPairs.removeAllElements();
                this.cursor = 0;
            }
        }

        // Level > 500 and every direction known: submit them at once
        if (this.level > 500 && countEmpty(this.knownDirections) == -1) {
            this.imageData = null;
            ChatSender.getInstance().sendAnswer(true, this.knownDirections);
            return;
        }

        if (this.level < 1000) {
            ChatSender.getInstance().sendAnswer(true, this.knownDirections);
            this.progress = 0;
            if (this.knownPairs.size() > 29) {
                this.cursor = 0;
                this.imageData = null;
            }
        } else {
            AutomationTask.getInstance().start(0);
            this.progress = 100;
        }
    }

    /**
     * Returns the byte-sum of the specified image's data.
     * This sum acts as a signature used to key the known pairs.
     */
    public final int signatureOf(int index) {
        int sum = 0;
        for (int i = 0; i < this.imageData[index].length; ++i) {
            sum += this.imageData[index][i];
        }
        return sum;
    }

    /**
     * Looks up a signature among the known pairs and returns its direction, or -1.
     */
    public final int findDirection(int signature) {
        for (int i = 0; i < this.knownPairs.size(); ++i) {
            InventoryEntry item = (InventoryEntry) this.knownPairs.elementAt(i);
            if (item != null && item.key == signature) {
                return item.value;
            }
        }
        return -1;
    }

    /**
     * Returns the number of zero entries minus one.
     */
    public final int countEmpty(byte[] arr) {
        int empty = -1;
        for (int i = 0; i < arr.length; ++i) {
            if (arr[i] == 0) {
                ++empty;
            }
        }
        return empty;
    }

    // ── Rendering ──────────────────────────────────────────

    /**
     * Draws the images, the progress percentage,
     * and the known-count/label/count info boxes.
     */
    public final synchronized void draw(Graphics g) {
        if (this.imageData != null) {
            drawImages(g);
            GameCanvas.font.drawString(g, String.valueOf(this.progress).concat("%"),
                    GameCanvas.width / 2, 33, 2);
        }

        int startX = GameCanvas.width / 2 - 96;
        int endX = GameCanvas.width / 2 + 16;

        // Background tiles
        GameCanvas.boxPainter.draw(g, GameCanvas.width / 2 - 16, 2, 32, 32,
                PageManager.colors[2], PageManager.colors[3], 1);
        GameCanvas.boxPainter.draw(g, startX, 2, 80, 25,
                PageManager.colors[2], PageManager.colors[3], 1);
        GameCanvas.boxPainter.draw(g, endX, 2, 80, 25,
                PageManager.colors[2], PageManager.colors[3], 1);

        // Known count, label text, and count
        GameCanvas.bigFont.drawString(g, String.valueOf(this.knownPairs.size()),
                GameCanvas.width / 2 - 1, 16 - GameCanvas.bigFont.getHeight() / 2, 2);
        GameCanvas.font.drawString(g, this.label, startX + 40,
                12 - GameCanvas.font.getHeight() / 2, 2);
        GameCanvas.font.drawString(g, String.valueOf(this.count), endX + 40,
                12 - GameCanvas.font.getHeight() / 2, 2);
    }

    /**
     * Draws the images at the bottom of the screen.
     * When viewMode is > 0 all images are shown in a horizontal row
     * with the current one raised, otherwise only the current one.
     */
    public final void drawImages(Graphics g) {
        if (this.viewMode > 0) {
            int x = 5;
            for (int i = 0; i < this.images.length; ++i) {
                if (i == this.cursor) {
                    g.drawImage(this.images[i], x, GameCanvas.height - 65, 0);
                } else {
                    g.drawImage(this.images[i], x, GameCanvas.height - 50, 0);
                }
                x += 33; // spacing between images
            }
        } else {
            // single preview
            g.drawImage(this.images[this.cursor],
                    GameCanvas.width / 2, GameCanvas.height - 50, 3);
        }
    }

    /**
     * Decodes an Image from encoded image data.
     */
    public Image createImage(byte[] data) {
        return Image.createImage(data, 0, data.length);
    }

    // ── Input handling ─────────────────────────────────────────

    /**
     * Maps the arrow keys to directions and sets the screen's menu and undo commands.
     */
    public final void handleInput() {
        if (GameCanvas.isKeyPressed(2)) {
            enterDirection(2);
        } else if (GameCanvas.isKeyPressed(8)) {
            enterDirection(4);
        } else if (GameCanvas.isKeyPressed(4)) {
            enterDirection(1);
        } else if (GameCanvas.isKeyPressed(6)) {
            enterDirection(3);
        }

        FishingScreen.getInstance().leftCommand
                = new MenuCommand("Menu", new MenuNavigation(0));
        if (this.imageData != null) {
            FishingScreen.getInstance().rightCommand
                    = new MenuCommand("Undo", new MenuNavigation(23));
        } else {
            FishingScreen.getInstance().rightCommand = null;
        }
    }

    /**
     * Enters a direction for the current step. After the last step the round
     * ends; from level 600 on the directions are also submitted.
     */
    public final void enterDirection(int direction) {
        if (this.imageData == null) {
            return;
        }
        if (this.cursor < this.enteredDirections.length) {
            recordUndo(direction, this.imageData[this.cursor]);
            ++this.cursor;
        }

        if (this.cursor >= this.enteredDirections.length) {
            if (this.level < 600) {
                this.imageData = null;
                this.cursor = 0;
                this.replayUndo();
                return;
            } else {
                ChatSender.getInstance().sendAnswer(true, this.enteredDirections);
                this.imageData = null;
                this.cursor = 0;
                AutomationTask.running = false;
                this.replayUndo();
            }
        }
        AutomationTask.running = false;
    }

    /**
     * Adds every pair entered in this round to the known pairs.
     */
    public final void replayUndo() {
        for (int i = 0; i < undoLog.size(); ++i) {
            InventoryEntry pair = (InventoryEntry) undoLog.elementAt(i);
            if (pair != null) {
                addPair(pair.value, pair.key);
            }
        }
    }

    /**
     * Records the entered direction for the current step together with the image signature.
     */
    public final void recordUndo(int direction, byte[] image) {
        enteredDirections[cursor] = (byte) direction;

        // Compute signature for the image
        int signature = 0;
        for (int k = 0; k < image.length; k++) {
            signature += image[k];
        }
        // Record entry: [direction, signature]
        undoLog.addElement(new InventoryEntry(direction, signature));
    }

    // ── Known-pair helpers ─────────────────────────────────────────────

    /**
     * Adds a pair unless its key is already known.
     */
    public final void addPair(int direction, int signature) {
        if (isKnown(signature)) {
            return;
        }
        knownPairs.addElement(new InventoryEntry(direction, signature));
    }

    /**
     * Restarts the round with the stored images.
     */
    public final void reload() {
        startRound(this.level, this.imageData);
    }

    /**
     * Clears the entered pairs and the cursor position.
     */
    public final void clearUndo() {
        cursor = 0;
        undoLog.removeAllElements();
    }

    /**
     * Checks if a pair with the given key is known.
     */
    public final boolean isKnown(int signature) {
        for (int i = 0; i < this.knownPairs.size(); ++i) {
            InventoryEntry pair = (InventoryEntry) this.knownPairs.elementAt(i);
            if (pair != null && pair.key == signature) {
                return true;
            }
        }
        return false;
    }

    // ── Network handling ─────────────────────────────────────────

    /**
     * Reacts to server messages about missing bait or a full bag.
     */
    public final void handleMessage(String msg, boolean hasContent) {
        if (msg.indexOf("bait") != -1 || msg.length() == 29) {
            // Out of bait: buy item 448 and stop fishing
            StoreService.getInstance().buy(448, 1);
            ChatSender.getInstance().stopFishing();
            FishingScreen.getInstance().select(0, -1);
            GameCanvas.refreshScreen();
        } else if (msg.indexOf("space") != -1 || msg.length() == 53) {
            // No space left: stop fishing
            MessageStore.getInstance().sendAction(9, (byte) 0, 1);
            ChatSender.getInstance().stopFishing();
            FishingScreen.getInstance().select(0, -1);
            MessageStore.getInstance().sendAction(2, (byte) 0, 1);
            GameCanvas.refreshScreen();
        }
    }

    /**
     * Starts sending the known pairs in a new thread (only one concurrent run).
     */
    public final void startSending(int targetId) {
        if (this.sending) {
            return;
        }
        this.targetId = targetId;
        new Thread(this).start();
    }

    /**
     * Thread entry — runs sendKnownPairs().
     */
    public final void run() {
        this.sendKnownPairs();
    }

    /**
     * Sends every known pair as a chat line "/r value key",
     * sleeping 850ms between lines, and ends with "/s".
     */
    public final void sendKnownPairs() {
        this.sending = true;
        for (int i = 0; i < knownPairs.size(); ++i) {
            InventoryEntry pair = (InventoryEntry) knownPairs.elementAt(i);
            if (pair != null) {
                MessageStore.getInstance().sendChat(this.targetId,
                        new StringBuffer("/r ").append(String.valueOf(pair.value))
                        .append(" ")
                        .append(String.valueOf(pair.key))
                        .toString());
            }
            try {
                Thread.sleep(850);
            } catch (InterruptedException e) {
            }
        }
        MessageStore.getInstance().sendChat(this.targetId, "/s");
        this.sending = false;
    }

    /**
     * Updates the display label (lv) and the count.
     */
    public final void setLabel(byte major, byte minor, int count) {
        this.label = String.valueOf(major).concat(".")
                + String.valueOf(minor).concat("%");
        this.count = count;
    }
}

package BravoRio;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import unnamed.AnimalTypes;
import unnamed.ChatSender;
import unnamed.FarmPlot;
import unnamed.FarmScreen;
import unnamed.FarmService;
import unnamed.FishingScreen;
import unnamed.ItemScreen;
import unnamed.Livestock;
import unnamed.LoginScreen;
import unnamed.MenuCommand;
import unnamed.MessageStore;
import unnamed.StockItem;
import unnamed.TileMap;

/**
 * Background tasks for the farm and fishing screens, plus the
 * menu hooks for several game screens.
 */
public final class AutomationTask implements Runnable {

    static AutomationTask instance;
    // keeps the waiting loop of task 0 alive
    public static boolean running = false;
    // the thread of the newest waiting loop; an older one ends when it wakes
    static Thread loopThread;

    // which sub-task to run (0..2)
    int taskId;

    public static AutomationTask getInstance() {
        if (instance == null) {
            instance = new AutomationTask();
        }
        return instance;
    }

    // ── Menu builder ────────────────────────────────────────────────────
    /**
     * Fills the given list with the shop and wheel entries followed by the AutoMenu entries.
     */
    public final void buildShopMenu(Vector menuItems, int arg) {
        menuItems.removeAllElements();


        // Row 0: entry to shop
        menuItems.addElement(new MenuCommand("Shop", new MenuNavigation(8)));

        menuItems.addElement(new MenuCommand("Roda", new MenuNavigation(12)));

        // AutoMenu items
        AutoMenu.getInstance().buildMenu(menuItems);
    }

    /**
     * Draws the overlay - delegates to FarmManager on the fishing screen,
     * otherwise sets the menu command of the current screen.
     */
    public static void drawMenu(Graphics g) {
        if (GameCanvas.currentScreen == FishingScreen.getInstance()) {
            // If the current UI is the fishing screen
            FarmManager.getInstance().draw(g);
        } else {
            // Give each sub-screen its own menu entry
            if (GameCanvas.currentScreen == FarmScreen.getInstance()) {
                FarmScreen.getInstance().leftCommand = new MenuCommand("Menu", new MenuNavigation(6));
            } else if (GameCanvas.currentScreen == ItemScreen.getInstance()) {
                ItemScreen.getInstance().centerCommand = new MenuCommand("Menu", new MenuNavigation(10));
            } else if (GameCanvas.currentScreen == LoginScreen.getInstance()) {
                LoginScreen.getInstance().leftCommand = new MenuCommand("Menu", new MenuNavigation(20));
            }
        }

        // Draw the title on top of whatever menu is shown
        AutoMenu.drawTitle(g);
    }

    // ── Low-level send helper ─────────────────────────────────────────
    public final void sendPacket(int opcode, byte id, int amount) {
        GameCanvas.showToast(opcode + ":" + id + ":" + amount);
        MessageStore.getInstance().sendAction(opcode, id, amount);
    }

    // ── Thread entry ─────────────────────────────────────────────────────
    /**
     * Starts this task in a new background thread.
     * taskId == 0 → start the continuous loop
     * taskId == 1 → restock items, tend the plots, then tend the animals
     * taskId == 2 → sell ready animals
     */
    public final void start(int taskId) {
        this.taskId = taskId;
        new Thread(this).start();
    }

    public final void run() {
        switch (taskId) {
            case 0:
                running = true;
                loopThread = Thread.currentThread();
                runLoop();
                return;

            case 1:
                restockCareItems();
                tendPlots();
                if (FarmScreen.animals.size() > 0) {
                    tendAnimals();
                }
                return;

            case 2:
                sellReadyAnimals();
                return;

            default:
                return;
        }
    }

    // ── One-shot helpers ─────────────────────────────────────────────
    /**
     * Goes over every plot of the farm: ready plots (state 5) are harvested and
     * replanted, empty ones (seed -1) are cleared, the others get their items.
     */
    public final void tendPlots() {
        for (int i = 0; i < FarmScreen.plots.size(); ++i) {
            FarmPlot aml = (FarmPlot) FarmScreen.plots.elementAt(i);
            if (aml == null) continue;

            if (aml.state == 5) {
                // Harvest, then plant the same seed again
                FarmService.getInstance().harvest(FarmScreen.farmId, i);
                aml.tileId = 34;
                aml.state = 0;
                TileMap.tiles[aml.row * TileMap.columns + aml.column] = aml.tileId;

                FarmService.getInstance().plant(FarmScreen.farmId, i, -1);
                FarmService.getInstance().plant(FarmScreen.farmId, i, aml.seedId);

                aml.tileId = 37;
                aml.pending = false;
                TileMap.tiles[aml.row * TileMap.columns + aml.column] = aml.tileId;

                FarmService.getInstance().useItem(FarmScreen.farmId, i, 100);
                continue;
            }

            if (aml.seedId == -1) {
                aml.tileId = 34;
                aml.state = 0;
                TileMap.tiles[aml.row * TileMap.columns + aml.column] = aml.tileId;

                FarmService.getInstance().plant(FarmScreen.farmId, i, -1);
                FarmService.getInstance().plant(FarmScreen.farmId, i, aml.seedId);
                continue;
            }

            if (aml.hasWeeds) {
                FarmService.getInstance().useItem(FarmScreen.farmId, i, 123);
            }
            if (aml.hasPests) {
                FarmService.getInstance().useItem(FarmScreen.farmId, i, 124);
            }
            if (aml.water < 100) {
                // Item 112 is used three times
                for (int j = 0; j < 3; ++j) {
                    FarmService.getInstance().useItem(FarmScreen.farmId, i, 112);
                }
            }

            aml.tileId = 37;
            aml.pending = false;
            TileMap.tiles[aml.row * TileMap.columns + aml.column] = aml.tileId;

            FarmService.getInstance().useItem(FarmScreen.farmId, i, 100);
        }
    }

    /**
     * For every animal: if fullness is below 100 uses item 122 as often as needed,
     * then uses items 121, 120 and 117 when the matching flags are set.
     */
    public final void tendAnimals() {
        for (int i = 0; i < FarmScreen.animals.size(); ++i) {
            Livestock farmAnimal = (Livestock) FarmScreen.animals.elementAt(i);
            if (farmAnimal == null) continue;

            if (farmAnimal.fullness < 100) {
                int missing = (100 - farmAnimal.fullness) / 20;
                if (farmAnimal.fullness % 20 != 0) {
                    missing++;
                }
                for (int j = 0; j < missing; ++j) {
                    FarmService.getInstance().useItem(FarmScreen.farmId, farmAnimal.id, 122);
                }
            }

            if (farmAnimal.ailments[0]) {
                FarmService.getInstance().useItem(FarmScreen.farmId, farmAnimal.id, 121);
            }
            if (farmAnimal.ailments[1]) {
                FarmService.getInstance().useItem(FarmScreen.farmId, farmAnimal.id, 120);
            }
            if (farmAnimal.productReady) {
                FarmService.getInstance().useItem(FarmScreen.farmId, farmAnimal.id, 117);
            }
        }
        GameCanvas.showAlert("Complete.");
    }

    /**
     * Sells every animal that is full, has no ailment and is older than its
     * type's grow time (in minutes times 60); reports the others.
     */
    public final void sellReadyAnimals() {
        int notReady = 0;
        int skipped = 0;
        for (int i = 0; i < FarmScreen.animals.size(); ++i) {
            Livestock farmAnimal = (Livestock) FarmScreen.animals.elementAt(i);

            if (farmAnimal == null) continue;

            if (farmAnimal.fullness == 100 && !farmAnimal.ailments[0] && !farmAnimal.ailments[1]) {
                if (farmAnimal.age > AnimalTypes.get(farmAnimal.typeId).growTime * 60) {
                    byte id = (byte) farmAnimal.id;
                    FarmService.getInstance().harvest(FarmScreen.farmId, id);
                } else {
                    ++notReady;
                }
            } else {
                ++skipped;
            }
        }
        if (notReady > 0 || skipped > 0) {
            GameCanvas.showAlert("Ternak belum siap untuk dijual / membutuhkan perawatan");
        }
    }

    // ── Continuous loop ───────────────────────────────────────────────────────────────────────────
    /**
     * Main polling loop. Runs while 'running' is true and no newer loop has started.
     * Every minute sends ". ." while fewer than 31 signatures are known,
     * otherwise "Stand".
     */
    public final void runLoop() {
        while (running) {
            sleepQuietly(60000); // wait 1 minute
            if (!running || loopThread != Thread.currentThread()) break;

            if (FarmManager.getInstance().knownPairs.size() < 31) {
                ChatSender.getInstance().sendChat(". .");
            } else {
                ChatSender.getInstance().sendChat("Stand");
            }
        }
    }

    /**
     * Sleeps for the given duration, swallowing InterruptedException.
     */
    static final void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // ── Care routine ──────────────────────────────────────────────────────────────────────────────
    /**
     * For each care item whose stock is below 50, buys enough to reach 99.
     */
    public final void restockCareItems() {
        int[] careIds = {120, 121, 122, 123, 124, 112, 117};
        for (int i = 0; i < careIds.length; i++) {
            int current = findStock(careIds[i]);
            if (current != -1 && current < 50) {
                buyItem(careIds[i], 99 - current);
            }
            sleepQuietly(100);
        }
    }

    /**
     * Returns the stock of the item with the given id, or -1 if it is not held.
     */
    int findStock(int itemId) {
        for (int idx = 0; idx < FarmScreen.items.size(); ++idx) {
            StockItem v = (StockItem) FarmScreen.items.elementAt(idx);
            if (v != null && v.id == itemId) {
                return v.quantity;
            }
        }
        return -1;
    }

    // ── Network / utility helpers ────────────────────────────────────────────────────────────────
    /**
     * Buys the given quantity of an item.
     */
    public final void buyItem(int itemId, int quantity) {
        FarmService.getInstance().buyItem((short) itemId, (byte) quantity, 1);
    }

    /**
     * Fills the two text fields of the login screen.
     */
    public static void fillLogin(String username, String password) {
        LoginScreen.getInstance().usernameField.setText(username);
        LoginScreen.getInstance().passwordField.setText(password);
    }
}

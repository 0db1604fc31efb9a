package BravoRio;

import java.util.Vector;

import main.GameMidlet;

import unnamed.ChatScreen;
import unnamed.ChatSender;
import unnamed.CommandAction;
import unnamed.FarmScreen;
import unnamed.GameClient;
import unnamed.ItemActions;
import unnamed.ItemTemplate;
import unnamed.ItemTemplates;
import unnamed.LoginScreen;
import unnamed.MenuCommand;
import unnamed.MenuManager;
import unnamed.MessageStore;
import unnamed.TabDialog;

public final class MenuNavigation implements CommandAction {
    int menuId;
    byte[] choices = {0, 1, 2, 3};

    public final void execute() {
        switch (menuId) {
            case 0: {
                // Main dropdown: message viewer, arrow mode, reset
                Vector items = new Vector();
                items.addElement(new MenuCommand("Message", new MenuNavigation(1)));
                items.addElement(new MenuCommand("Mode Panah", new MenuNavigation(2)));
                items.addElement(new MenuCommand("Reset Data", new MenuNavigation(3)));
                MenuManager.getInstance().show(items, 0);
                break;
            }
            case 1: {
                // Show chat text
                ChatScreen.getInstance().enter(GameCanvas.currentScreen);
                break;
            }
            case 2: {
                // Arrow view mode selector
                Vector modes = new Vector();
                modes.addElement(new MenuCommand("Deret", new MenuNavigation(4)));
                modes.addElement(new MenuCommand("Single", new MenuNavigation(5)));
                MenuManager.getInstance().show(modes, 0);
                break;
            }
            case 3: {
                // Forget all known pairs
                FarmManager.getInstance().knownPairs.removeAllElements();
                break;
            }
            case 4: {
                FarmManager.getInstance().viewMode = 1;
                break;
            }
            case 5: {
                FarmManager.getInstance().viewMode = 0;
                break;
            }
            case 6: {
                // Farm screen menu
                Vector menu = new Vector();
                menu.addElement(new MenuCommand("Farming", new MenuNavigation(7)));
                menu.addElement(new MenuCommand("Sell Animal", new MenuNavigation(11)));
                menu.addElement(new MenuCommand("Shop", new MenuNavigation(9)));
                menu.addElement(ItemActions.getInstance().closeCommand);
                MenuManager.getInstance().show(menu, 0);
                break;
            }
            case 7: {
                AutomationTask.getInstance().start(1);
                break;
            }
            case 8: {
                // Shop submenu: fish store / custom gift
                Vector sub = new Vector();
                sub.addElement(new MenuCommand("FishStore", new MenuNavigation(16)));
                sub.addElement(new MenuCommand("CustomGift", new MenuNavigation(17)));
                MenuManager.getInstance().show(sub, 0);
                break;
            }
            case 9: {
                FarmScreen.getInstance().openShop();
                break;
            }
            case 10: {
                ItemActions.getInstance().open(0);
                break;
            }
            case 11: {
                AutomationTask.getInstance().start(2);
                break;
            }
            case 12: {
                // Wheel options (free / gold / coin)
                Vector sub = new Vector();
                sub.addElement(new MenuCommand("Free", new MenuNavigation(13)));
                sub.addElement(new MenuCommand("5 Gold", new MenuNavigation(14)));
                sub.addElement(new MenuCommand("15000 Coin", new MenuNavigation(15)));
                MenuManager.getInstance().show(sub, 0);
                break;
            }
            case 13: {
                MessageStore.getInstance().sendAction(2000000010, choices[1], 2);
                break;
            }
            case 14: {
                MessageStore.getInstance().sendAction(2000000010, choices[1], 0);
                break;
            }
            case 15: {
                MessageStore.getInstance().sendAction(2000000010, choices[1], 1);
                break;
            }
            case 16: {
                // FishStore popup: Shop + Gift tabs
                TabDialog.getInstance().setTabs(new String[]{"Shop", "Gift"},
                        new Vector[]{this.buildStoreList(0), this.buildStoreList(1)},
                        null);
                TabDialog.getInstance().show();
                break;
            }
            case 17: {
                GameCanvas.inputDialog.show("Kode Gift", new MenuNavigation(18), 3);
                break;
            }
            case 18: {
                // User entered custom gift item ids
                if (GameCanvas.inputDialog.getText().equals("")) {
                    return;
                }
                this.redeemCode(GameCanvas.inputDialog.getText());
                break;
            }
            case 19: {
                // New account
                GameCanvas.disconnect();
                GameClient client = ChatSender.getInstance();
                client.sendRequest(GameClient.NEW_ACCOUNT);
                client.connect();
                break;
            }
            case 20: {
                // Login screen menu
                Vector items = new Vector();
                items.addElement(new MenuCommand("New Acount", new MenuNavigation(19)));
                items.addElement(new MenuCommand("Lihat Account", new MenuNavigation(22)));
                items.addElement(new MenuCommand("Exit", new MenuNavigation(21)));
                MenuManager.getInstance().show(items, 0);
                break;
            }
            case 21: {
                GameMidlet.instance.notifyDestroyed();
                break;
            }
            case 22: {
                GameCanvas.showAlert(String.valueOf(LoginScreen.getInstance().usernameField.getText())
                        .concat("\n")
                        .concat(String.valueOf(LoginScreen.getInstance().passwordField.getText())));
                break;
            }
            case 23: {
                // Restart the current round
                FarmManager.getInstance().clearUndo();
                break;
            }
        }
    }

    /**
     * Returns a list of ItemCommand entries for the fish store.
     * type == 0: items to buy (442, 445, 446, 458, 459, 460, 447, 448)
     * type == 1: items to gift (442, 445, 446)
     */
    Vector buildStoreList(int type) {
        switch (type) {
            case 0: {
                Vector items = new Vector();
                short[] itemIds = {442, 445, 446, 458, 459, 460, 447, 448};
                for (int i = 0; i < itemIds.length; i++) {
                    ItemTemplate itemDef = ItemTemplates.get(itemIds[i]);
                    items.addElement(new ItemCommand("Beli", new ShopAction(1, itemDef), itemDef, i));
                }
                return items;
            }
            case 1: {
                Vector items = new Vector();
                short[] petIds = {442, 445, 446};
                for (int i = 0; i < petIds.length; i++) {
                    ItemTemplate itemDef = ItemTemplates.get(petIds[i]);
                    items.addElement(new ItemCommand("Gift", new ShopAction(2, itemDef), itemDef, i));
                }
                return items;
            }
            default: {
                return new Vector();
            }
        }
    }

    /**
     * Builds a gift list from an "x"-separated item-ID string and
     * opens a popup labelled "CustomGift".
     */
    public final void redeemCode(String codeString) {
        Vector items = new Vector();
        String[] tokens = GameCanvas.textUtils.split(codeString, "x");
        try {
            for (int i = 0; i < tokens.length; i++) {
                ItemTemplate itemDef = ItemTemplates.get((short) Integer.parseInt(tokens[i]));
                items.addElement(new ItemCommand("Gift", new ShopAction(3, itemDef), itemDef, i));
            }
        } catch (NumberFormatException e) {
            GameCanvas.showAlert("Invalid Value");
            return;
        }
        TabDialog.getInstance().setTabs(new String[]{"CustomGift"}, new Vector[]{items}, null);
        TabDialog.getInstance().show();
    }

    public MenuNavigation(int menuId) {
        this.menuId = menuId;
    }
}

package BravoRio;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

import unnamed.ItemActions;
import unnamed.MenuCommand;
import unnamed.MessageStore;
import unnamed.RewardHandler;
import unnamed.RewardItem;

public class AutoMenu {
    public static AutoMenu instance;
    public static boolean autoUpgrade;
    public static boolean autoRoll;
    public static int rollCount = 30;
    public static short pendingItem;

    public static AutoMenu getInstance() {
        if (instance == null) {
            instance = new AutoMenu();
        }
        return instance;
    }

    public void buildMenu(Vector buffer) {
        buffer.addElement(new MenuCommand("NPC Quay.So", new ToggleAction(1, null)));
        if (!autoRoll) {
            buffer.addElement(new MenuCommand("Bật Auto Quay Số", new ToggleAction(2, null)));
        } else {
            buffer.addElement(new MenuCommand("Tắt Auto Quay Số", new ToggleAction(3, null)));
        }
        if (!autoUpgrade) {
            buffer.addElement(new MenuCommand("Bật Auto Nâng Cấp", new ToggleAction(4, null)));
        } else {
            buffer.addElement(new MenuCommand("Tắt Auto Nâng Cấp", new ToggleAction(5, null)));
        }
        buffer.addElement(new MenuCommand("Chỉnh Số Lần Quay Số", new ToggleAction(6, null)));
        buffer.addElement(ItemActions.getInstance().closeCommand);
    }

    public static void drawTitle(Graphics g) {
        GameCanvas.font.drawString(g, "TOOLSITE.EXAMPLE - ModTools", 5, 30, 0);
    }

    public void onItemsReceived(int receiverId, int itemId, Vector items) {
        if (autoRoll & (receiverId == GameMidlet.player.id)) {
            for (int i = 0; i < items.size(); i++) {
                RewardItem reward = (RewardItem) items.elementAt(i);
                if (reward.type == 1) {
                    if (reward.name.toLowerCase().indexOf("(forever)") != -1) {
                        autoRoll = false;
                        GameCanvas.showToast("Congrulations you got 1 Forever item");
                        return;
                    } else {
                        MessageStore.getInstance().sendItemUse(reward.id, 1);
                    }
                }
            }
        }
        RewardHandler.getInstance().onItemsReceived(receiverId, itemId, items);
    }
}

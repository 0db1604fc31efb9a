package BravoRio;

import unnamed.MessageStore;
import unnamed.Settings;

public class AutoRollTask implements Runnable {
    private int mode;
    private short itemId;

    public AutoRollTask(int mode, short itemId) {
        this.mode = mode;
        this.itemId = itemId;
    }

    public void run() {
        if (mode == 0) {
            while (AutoMenu.autoRoll) {
                MessageStore.getInstance().sendAmount(itemId, AutoMenu.rollCount);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            for (int i = 0; i < Settings.rollLimit && AutoMenu.autoRoll; ++i) {
                MessageStore.getInstance().sendAmount(itemId, i);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}

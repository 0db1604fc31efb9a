package BravoRio;

import unnamed.CommandAction;

public class StartRollAction implements CommandAction {
    private int mode;
    private short itemId;

    public StartRollAction(int mode, short itemId) {
        this.mode = mode;
        this.itemId = itemId;
    }

    public void execute() {
        new Thread(new AutoRollTask(this.mode, this.itemId)).start();
    }
}

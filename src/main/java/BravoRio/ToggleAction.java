package BravoRio;

import unnamed.CommandAction;
import unnamed.MessageStore;
import unnamed.Settings;

class ToggleAction implements CommandAction {
    private int actionId;
    private Object actionArg;

    ToggleAction(int action, Object arg) {
        this.actionId = action;
        this.actionArg = arg;
    }

    public void execute() {
        switch (actionId) {
            case 1:
                MessageStore.getInstance().sendAction(2000000010, (byte) 1, 1);
                break;
            case 2:
                AutoMenu.autoRoll = true;
                break;
            case 3:
                AutoMenu.autoRoll = false;
                break;
            case 4:
                AutoMenu.autoUpgrade = true;
                break;
            case 5:
                AutoMenu.autoUpgrade = false;
                break;
            case 6: {
                GameCanvas.inputDialog.show("Nhập Số Lần Quay", new ToggleAction(7, null), 3);
                break;
            }
            case 7: {
                if (GameCanvas.inputDialog.getText().equals("")) {
                    return;
                }
                try {
                    Settings.rollLimit = Integer.parseInt(GameCanvas.inputDialog.getText());
                } catch (NumberFormatException e) {
                    GameCanvas.showAlert("Nhập Số Thôi");
                }
                if (AutoMenu.rollCount == 69) {
                    AutoMenu.rollCount = -1;
                }
            }
        }
    }
}

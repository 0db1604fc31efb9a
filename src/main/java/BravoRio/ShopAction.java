package BravoRio;

import unnamed.CommandAction;
import unnamed.ItemActions;
import unnamed.ItemTemplate;
import unnamed.MessageStore;

public final class ShopAction implements CommandAction {
    int actionType;       // discriminator selecting which action to perform
    short itemId;         // item ID sent with the entered amount
    ItemTemplate item;    // definition of the selected shop item
    int giftItemId;       // id of the selected item, used when gifting

    public final void execute() {
        switch (actionType) {
            case 0: {
                if (GameCanvas.inputDialog.getText().equals("")) {
                    return;
                }
                try {
                    int quantity = Integer.parseInt(GameCanvas.inputDialog.getText());
                    MessageStore.getInstance().sendAmount(itemId, quantity);
                } catch (NumberFormatException e) {
                    GameCanvas.showAlert("Invalid Value");
                }
                return;
            }
            case 1: {
                if (this.item != null) {
                    ItemActions.buy(this.item);
                }
                return;
            }
            case 2: {
                if (ItemActions.giftTarget != null) {
                    ItemActions.getInstance().gift(this.giftItemId);
                }
                return;
            }
            case 3: {
                if (ItemActions.giftTarget != null) {
                    ItemActions.getInstance().gift(this.giftItemId);
                }
                return;
            }
        }
    }

    public ShopAction(int kind, short value) {
        this.actionType = kind;
        this.itemId = value;
    }

    public ShopAction(int actionType, ItemTemplate item) {
        this.actionType = actionType;
        this.item = item;
        this.giftItemId = item.id;
    }
}

package BravoRio;

import unnamed.CommandAction;
import unnamed.ItemTemplate;
import unnamed.MenuCommand;

/** A menu entry for an item: its caption follows the item's name in a list. */
public class ItemCommand extends MenuCommand {
    public ItemTemplate item;
    public int index;

    public ItemCommand(String caption, CommandAction action, ItemTemplate item, int index) {
        super(caption, action);
        this.item = item;
        this.index = index;
    }
}

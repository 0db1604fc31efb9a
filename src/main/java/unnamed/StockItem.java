package unnamed;

/** An item held on the farm, with how many. */
public class StockItem {
	public int id;
	public int quantity;

	public StockItem(int id, int quantity) {
		this.id = id;
		this.quantity = quantity;
	}
}

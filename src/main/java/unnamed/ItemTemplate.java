package unnamed;

/** An item of the game: its id and name. */
public class ItemTemplate {
	public short id;
	public String name;

	public ItemTemplate(short id, String name) {
		this.id = id;
		this.name = name;
	}
}

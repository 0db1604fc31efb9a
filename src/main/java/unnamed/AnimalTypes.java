package unnamed;

import java.util.Hashtable;

/** The kinds of farm animal: how long each takes to grow, in minutes. */
public class AnimalTypes {
	static Hashtable types = new Hashtable();
	public int growTime;

	public static void put(int type, int growTime) {
		AnimalTypes entry = new AnimalTypes();
		entry.growTime = growTime;
		types.put(new Integer(type), entry);
	}

	public static AnimalTypes get(int type) {
		return (AnimalTypes) types.get(new Integer(type));
	}
}

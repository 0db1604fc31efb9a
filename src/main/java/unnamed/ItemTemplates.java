package unnamed;

import java.util.Hashtable;

/** The item templates that the server has named. */
public class ItemTemplates {
	static Hashtable templates = new Hashtable();

	public static void put(ItemTemplate template) {
		templates.put(new Short(template.id), template);
	}

	/** Returns the template of the item; one the server has not named yet is named by its id. */
	public static ItemTemplate get(short id) {
		ItemTemplate template = (ItemTemplate) templates.get(new Short(id));
		if (template == null)
			put(template = new ItemTemplate(id, String.valueOf(id)));
		return template;
	}
}

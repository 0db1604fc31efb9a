package unnamed;

/** A reward from the wheel; made from "type:id:name". */
public class RewardItem {
	public int type;
	public short id;
	public String name;

	public RewardItem(String text) {
		int first = text.indexOf(':');
		int second = text.indexOf(':', first + 1);
		type = Integer.parseInt(text.substring(0, first));
		id = Short.parseShort(text.substring(first + 1, second));
		name = text.substring(second + 1);
	}
}

package unnamed;

/** The captions and texts of the chat screen. */
public final class Strings {
	public static final String CLOSE = "Close";
	public static final String BACK = "Back";
	public static final String OPTIONS = "Options";
	public static final String SYSTEM_CHAT = "System";
	public static final String SEND = "Send";
	public static final String JOINED_PREFIX = "Joined: ";
}

package unnamed;

/** The player's settings. */
public class Settings {
	// how many times "auto roll the set number of times" rolls
	public static int rollLimit = 10;
}

package unnamed;

/** The soft key and fire commands of a screen, and the layout margins. */
public class Config {
	public static int sideMargin = 10;
	public static int topPad = 4;

	public MenuCommand leftCommand;
	public MenuCommand centerCommand;
	public MenuCommand rightCommand;
}

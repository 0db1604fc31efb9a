package unnamed;

/** What a menu entry does when it is run. */
public interface CommandAction {
	void execute();
}

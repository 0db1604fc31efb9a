/*
 * Holds the player's id and name from the server's login message.
 */
package unnamed;

/** The logged-in player. */
public class GameState {
	public int id;
	public String playerName;

	public GameState(int id, String playerName) {
		this.id = id;
		this.playerName = playerName;
	}
}

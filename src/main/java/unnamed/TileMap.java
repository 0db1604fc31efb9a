package unnamed;

/** The farm's ground: one tile id a cell, row by row. */
public class TileMap {
	public static int[] tiles = new int[0];
	public static int columns;
}

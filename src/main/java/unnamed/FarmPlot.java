package unnamed;

/** A plot of the farm; made from "plot seed state row col water weeds pests". */
public class FarmPlot {
	public int seedId;
	public int state;
	public int row;
	public int column;
	public int water;
	public boolean hasWeeds;
	public boolean hasPests;
	public int tileId;
	// true while the plot waits for the server's answer
	public boolean pending;

	public FarmPlot(String[] w) {
		seedId = Integer.parseInt(w[1]);
		state = Integer.parseInt(w[2]);
		row = Integer.parseInt(w[3]);
		column = Integer.parseInt(w[4]);
		water = Integer.parseInt(w[5]);
		hasWeeds = w[6].equals("1");
		hasPests = w[7].equals("1");
	}
}

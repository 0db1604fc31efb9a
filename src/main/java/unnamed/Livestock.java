package unnamed;

/** An animal of the farm; made from "animal id type fullness ail0 ail1 product age". */
public class Livestock {
	public int id;
	public int typeId;
	public int fullness;
	public boolean[] ailments = new boolean[2];
	public boolean productReady;
	public int age;

	public Livestock(String[] w) {
		id = Integer.parseInt(w[1]);
		typeId = Integer.parseInt(w[2]);
		fullness = Integer.parseInt(w[3]);
		ailments[0] = w[4].equals("1");
		ailments[1] = w[5].equals("1");
		productReady = w[6].equals("1");
		age = Integer.parseInt(w[7]);
	}
}

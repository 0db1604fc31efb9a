package BravoRio;

public class InventoryEntry {
    // 'value' holds the direction; 'key' holds the image signature (byte-sum).
    public int value;
    public int key;

    public InventoryEntry(int value, int key) {
        this.value = value;
        this.key = key;
    }
}

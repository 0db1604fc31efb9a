/*
 * Drives the farm screen. Setup clears the static stock list, feeds a farm with three plots, two
 * animals, an animal type and three stock lines, and waits until the farm screen shows all three
 * stock items. The tests run rows of the left soft key menu and check the client's outgoing lines,
 * the alerts that follow and the resulting tiles.
 */
package BravoRio;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import unnamed.FarmScreen;
import unnamed.TileMap;

public class FarmTest {
    @Before
    public void openFarm() throws Exception {
        GameHarness.login();
        GameCanvas.alert = null;
        String[] farm = {"farm 5 3 2", "plot 12 5 0 0 100 0 0", "plot -1 0 0 1 100 0 0", "plot 14 2 1 2 40 1 1",
                "animal 1 3 90 1 0 1 500", "animal 2 3 100 0 0 0 9000", "animaltype 3 120",
                "stock 120 10", "stock 121 80", "stock 112 49"};
        // The items list is static and the wait below counts exactly three entries, so it has to
        // be emptied first.
        FarmScreen.items.removeAllElements();
        for (String message : farm) {
            GameHarness.send(message);
        }
        GameHarness.waitFor(() -> GameCanvas.currentScreen == FarmScreen.getInstance() && FarmScreen.items.size() == 3);
        GameHarness.paint();
    }

    @Test
    public void farmingRestocksTendsThePlotsThenTheAnimals() throws Exception {
        GameHarness.key(-6, -5);
        // Buying stock comes first, before any harvest, plant or useitem line.
        String[] sent = {"buyitem 120 89 1", "buyitem 112 50 1",
                "harvest 5 0", "plant 5 0 -1", "plant 5 0 12", "useitem 5 0 100", "plant 5 1 -1", "plant 5 1 -1",
                "useitem 5 2 123", "useitem 5 2 124", "useitem 5 2 112", "useitem 5 2 112", "useitem 5 2 112",
                "useitem 5 2 100", "useitem 5 1 122", "useitem 5 1 121", "useitem 5 1 117"};
        for (String message : sent) {
            assertEquals(message, GameHarness.next());
        }
        GameHarness.waitFor(() -> "Complete.".equals(GameCanvas.alert));
        assertEquals(37, TileMap.tiles[0]);
        assertEquals(34, TileMap.tiles[1]);
        assertEquals(37, TileMap.tiles[5]);
    }

    @Test
    public void sellAnimalSellsOnlyTheReadyOnes() throws Exception {
        GameHarness.key(-6, -2, -5);
        assertEquals("harvest 5 2", GameHarness.next());
        GameHarness.waitFor(() -> "Ternak belum siap untuk dijual / membutuhkan perawatan".equals(GameCanvas.alert));
    }

    @Test
    public void shopBuysMoreOfAStockItem() throws Exception {
        GameHarness.key(-6, -2, -2, -5);
        // Each stock item is listed as its id with its quantity in parentheses, then Close.
        // Running the second row buys item 121.
        assertEquals("120 (10);121 (80);112 (49);Close;", GameHarness.menu());
        GameHarness.key(-2, -5);
        assertEquals("buyitem 121 10 1", GameHarness.next());
    }
}

/*
 * Checks the login and main menus after a shared login: account creation and display, the wheel
 * actions, the auto-roll switch and the roll count input.
 */
package BravoRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import unnamed.LoginScreen;
import unnamed.MainScreen;
import unnamed.MenuManager;
import unnamed.Settings;

public class MenuTest {
    @Before
    public void login() throws Exception {
        GameHarness.login();
        GameCanvas.alert = null;
    }

    @Test
    public void newAccountReconnectsAndFillsTheFieldsThatLihatAccountShows() throws Exception {
        LoginScreen.getInstance().open();
        GameHarness.paint();
        GameHarness.key(-6);
        assertEquals("New Acount;Lihat Account;Exit;", GameHarness.menu());
        GameHarness.key(-5);
        // Creating an account opens a new connection, so the harness accepts it before reading.
        // expect then skips any lines sent before newaccount.
        GameHarness.accept();
        GameHarness.expect("newaccount rio pw");
        GameHarness.send("account user123 secret9");
        GameHarness.waitFor(() -> LoginScreen.getInstance().passwordField.getText().equals("secret9"));
        GameHarness.key(-6, -2, -5);
        // The account line fills the fields, and Lihat Account shows the name and the password
        // joined by a newline.
        assertEquals("user123\nsecret9", GameCanvas.alert);
    }

    @Test
    public void mainMenuLeadsWithShopAndRodaAndSendsTheWheelActions() throws Exception {
        MainScreen.instance.open();
        GameHarness.key(-6);
        assertTrue(GameHarness.menu().startsWith("Shop;Roda;NPC Quay.So;"));
        GameHarness.key(-2, -5, -2, -5);
        // expect skips other lines, so the test only needs the wheel action with value 0 to be
        // sent here, and with value 1 from the third main row.
        GameHarness.expect("action 2000000010 1 0");
        GameHarness.key(-6, -2, -2, -5);
        GameHarness.expect("action 2000000010 1 1");
    }

    @Test
    public void autoRollSwitchShowsTheOtherCaptionNextTime() throws Exception {
        MainScreen.instance.open();
        AutoMenu.autoRoll = false;
        // The fourth row flips autoRoll, and reopening the menu shows the other caption.
        GameHarness.key(-6, -2, -2, -2, -5, -6);
        assertTrue(AutoMenu.autoRoll);
        assertTrue(GameHarness.menu().contains("Tắt Auto Quay Số"));
        GameHarness.key(-2, -2, -2, -5);
        assertFalse(AutoMenu.autoRoll);
    }

    @Test
    public void rollCountTakesNumbersOnly() throws Exception {
        MainScreen.instance.open();
        // Up twice from the first row wraps around to the second-to-last row, the roll count
        // entry.
        GameHarness.key(-6, -1, -1, -5);
        GameHarness.type("12");
        GameHarness.key(-5);
        assertEquals(12, Settings.rollLimit);
        GameHarness.key(-6, -1, -1, -5);
        GameHarness.type("abc");
        GameHarness.key(-5);
        assertEquals("Nhập Số Thôi", GameCanvas.alert);
        // Fire clears the alert. Opening the input again and submitting without typing keeps the
        // limit at 12, raises no alert and leaves the menu closed.
        GameHarness.key(-5, -6, -1, -1, -5, -5);
        assertEquals(12, Settings.rollLimit);
        assertEquals(null, GameCanvas.alert);
        assertFalse(MenuManager.getInstance().visible);
    }
}

/*
 * Checks that the harness login leaves the main screen as the canvas's current screen.
 */
package BravoRio;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import unnamed.MainScreen;

public class StartTest {
    @Test
    public void showsLoginThenMainScreenOnLogin() throws Exception {
        GameHarness.login();
        assertSame(MainScreen.instance, GameCanvas.currentScreen);
    }
}

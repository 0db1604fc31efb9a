/*
 * Drives the shop tab dialog, the custom gift input, the item screen's amount and roll rows, and
 * reward handling while auto-rolling, all after a shared login.
 */
package BravoRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import unnamed.ItemActions;
import unnamed.ItemScreen;
import unnamed.MainScreen;
import unnamed.Settings;
import unnamed.TabDialog;

public class ShopTest {
    @Before
    public void login() throws Exception {
        GameHarness.login();
        GameCanvas.alert = null;
        // Each test starts with auto-roll off, so only the tests that turn it on see rolling.
        AutoMenu.autoRoll = false;
    }

    @Test
    public void fishStoreBuysAndGiftsOnlyOnceThereIsATarget() throws Exception {
        ItemActions.giftTarget = null;
        MainScreen.instance.open();
        GameHarness.key(-6, -5, -5);
        assertTrue(TabDialog.getInstance().visible);
        GameHarness.key(-5);
        assertEquals("buy 442 1", GameHarness.next());
        // With no gift target yet, fire on the next tab sends nothing: the first line read after
        // the target arrives is the gift.
        GameHarness.key(-4, -5);
        GameHarness.send("target 99");
        GameHarness.waitFor(() -> "99".equals(ItemActions.giftTarget));
        GameHarness.key(-2, -5);
        assertEquals("gift 99 445", GameHarness.next());
        GameHarness.key(-7);
    }

    @Test
    public void customGiftListsTheCodesItems() throws Exception {
        ItemActions.giftTarget = "99";
        MainScreen.instance.open();
        GameHarness.key(-6, -5, -2, -5);
        // Submitting the input with nothing typed hides the tab dialog.
        GameHarness.key(-5);
        assertFalse(TabDialog.getInstance().visible);
        GameHarness.key(-6, -5, -2, -5);
        GameHarness.type("442xab");
        GameHarness.key(-5);
        // "442xab" is rejected with an alert, while "442x446" lists both items and its second row
        // gifts 446.
        assertEquals("Invalid Value", GameCanvas.alert);
        GameHarness.key(-5, -6, -5, -2, -5);
        GameHarness.type("442x446");
        GameHarness.key(-5, -2, -5, -7);
        assertEquals("gift 99 446", GameHarness.next());
    }

    @Test
    public void itemScreenMenuUsesAnAmountAndRolls() throws Exception {
        GameHarness.send("items 442:5 445:2");
        GameHarness.waitFor(() -> GameCanvas.currentScreen == ItemScreen.getInstance());
        GameHarness.paint();
        // Down picks item 445, the second entry of the items line, and its amount row then takes
        // 3.
        GameHarness.key(-2, -5, -5);
        GameHarness.type("3");
        GameHarness.key(-5);
        assertEquals("amount 445 3", GameHarness.next());
        GameHarness.key(-5, -5);
        GameHarness.type("x");
        GameHarness.key(-5);
        assertEquals("Invalid Value", GameCanvas.alert);
        GameHarness.key(-5);

        AutoMenu.autoRoll = true;
        Settings.rollLimit = 2;
        // With a limit of 2, each roll row sends two amount lines: 0 then 1 for one row, and 30
        // twice for the other.
        GameHarness.key(-5, -2, -2, -5);
        assertEquals("amount 445 0", GameHarness.next());
        assertEquals("amount 445 1", GameHarness.next());
        GameHarness.key(-5, -2, -5);
        assertEquals("amount 445 30", GameHarness.next());
        assertEquals("amount 445 30", GameHarness.next());
        AutoMenu.autoRoll = false;
        Thread.sleep(1100);
        // Once auto-roll is off and over a second has passed, no further line arrives.
        GameHarness.expectNothing();
    }

    @Test
    public void rewardsAreUsedWhileAutoRollingUntilAForeverItem() throws Exception {
        AutoMenu.autoRoll = true;
        // The reward for receiver 8 uses nothing, since the first line read comes from the reward
        // for player 7.
        GameHarness.send("reward 8 442 1:501:Other");
        GameHarness.send("reward 7 442 1:500:Bait 2:502:Coin 1:0:Rod(forever) 1:503:Late");
        assertEquals("use 500 1", GameHarness.next());
        // Only Bait is used. The forever item stops auto-roll and shows a congratulation toast,
        // and no line follows for Coin, the forever item or Late.
        GameHarness.waitFor(() -> !AutoMenu.autoRoll);
        assertEquals("Congrulations you got 1 Forever item", GameCanvas.toast);
        GameHarness.expectNothing();
        GameHarness.send("reward 7 442 1:500:Bait");
        // With auto-roll off, a reward is only shown as a toast.
        GameHarness.waitFor(() -> "Rewards: Bait".equals(GameCanvas.toast));
    }
}

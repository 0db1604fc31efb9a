/*
 * Drives the chat screen through the harness's emulator and loopback server. Setup keeps only the
 * first page, lets the server open pages for two contacts, starts a fishing round and opens the
 * chat from the fishing screen's menu. The tests then cover sending, page switching with kept
 * drafts, and the options menu.
 */
package BravoRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import unnamed.ChatScreen;
import unnamed.FishingScreen;

public class ChatTest {
    ChatScreen chat = ChatScreen.getInstance();

    /** Opens the chat from the fishing screen's Menu, with contacts alice (21) and admin (22). */
    @Before
    public void openChat() throws Exception {
        GameHarness.login();
        GameCanvas.alert = null;
        // Removing page 1 until none is left strips every page after the first, so each test
        // starts with the first page, then alice, then admin.
        while (chat.getPage(1) != null) {
            chat.removePage(chat.getPage(1));
        }
        GameHarness.send("chat 21 alice hi");
        GameHarness.send("chat 22 admin notice");
        GameHarness.send("fish 100 " + FishingTest.A);
        GameHarness.next();
        GameHarness.waitFor(() -> GameCanvas.currentScreen == FishingScreen.getInstance()
                && FishingScreen.getInstance().leftCommand != null && chat.getPage(2) != null);
        // The left soft key opens the menu and fire runs its first row, which shows the chat on
        // the newest page.
        GameHarness.key(-6, -5);
        assertSame(chat, GameCanvas.currentScreen);
        assertEquals("admin", chat.getPage(chat.currentIndex).title);
    }

    @Test
    public void sendsOnAContactsPageAndHackLinesGoAsAReplacement() throws Exception {
        assertNull(chat.midCommand);
        GameHarness.key(-3);
        assertEquals("alice", chat.getPage(chat.currentIndex).title);
        GameHarness.type("hello");
        GameHarness.key(-5);
        assertEquals("chat 21 hello", GameHarness.next());
        GameHarness.type("a hack");
        GameHarness.key(-5);
        // The expected line carries the typed text, then the page's lines so far, run together
        // with no separator between them.
        assertEquals("replace 21 a hack alice: hitester: hellotester: a hack", GameHarness.next());
        GameHarness.send("chat 21 alice again");
        GameHarness.waitFor(() -> chat.getPage(1).lines.size() == 4);
        assertTrue(chat.getPage(1).unread);
    }

    @Test
    public void pagesWrapAroundAndKeepTheirDrafts() throws Exception {
        GameHarness.key(-4);
        assertEquals(0, chat.currentIndex);
        GameHarness.key(-3, -3);
        GameHarness.type("later");
        // From alice at index 1, right twice goes 1, 2, 0 and left twice goes 0, 2, 1, so the
        // draft survives a full round trip.
        GameHarness.key(-4, -4, -3, -3);
        assertEquals("alice", chat.getPage(chat.currentIndex).title);
        assertEquals("later", ChatScreen.inputBox.getText());
        GameHarness.send("join 23 carol");
        GameHarness.waitFor(() -> chat.getPage(chat.currentIndex).title.equals("carol"));
        assertEquals("Joined: carol", chat.getPage(chat.currentIndex).lines.elementAt(0));
    }

    @Test
    public void optionsCloseAContactsPageAndGoBack() throws Exception {
        int pages = chat.currentIndex + 1;
        GameHarness.key(-7);
        assertEquals("Close;Back;", GameHarness.menu());
        GameHarness.key(-5);
        assertTrue(chat.getPage(pages - 1) == null);
        // Moving right reaches a page whose menu offers only Back, and running that returns to the
        // fishing screen.
        GameHarness.key(-4, -7);
        assertEquals("Back;", GameHarness.menu());
        GameHarness.key(-5);
        assertSame(FishingScreen.getInstance(), GameCanvas.currentScreen);
    }
}

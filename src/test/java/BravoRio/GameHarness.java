package BravoRio;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

import unnamed.LoginScreen;
import unnamed.MainScreen;
import unnamed.MenuCommand;
import unnamed.MenuManager;

/**
 * Starts the MIDlet once per test run with MicroEmulator's Headless host, against a loopback
 * server socket of the test's own, and drives it with keys and server messages.
 */
public class GameHarness {
    static ServerSocket server;
    static DataInputStream in;
    static DataOutputStream out;
    static Socket socket;

    static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        server.setSoTimeout(5000);
        System.setProperty("game.server", "socket://127.0.0.1:" + server.getLocalPort());
        Headless.main(new String[]{"--appclassloader", "system", "main.GameMidlet"});
        waitFor(() -> GameCanvas.currentScreen == LoginScreen.getInstance());
    }

    /** Logs in as player 7 "tester" once, through the login screen's keys. */
    static synchronized void login() throws Exception {
        start();
        if (in != null) {
            return;
        }
        type("rio");
        key(-2);
        type("pw");
        key(-5);
        accept();
        assertTrue(next().equals("login rio pw"));
        send("login 7 tester");
        waitFor(() -> GameCanvas.currentScreen == MainScreen.instance);
    }

    static void accept() throws IOException {
        socket = server.accept();
        socket.setSoTimeout(5000);
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
    }

    /** Paints a frame, as the canvas does, into an image. */
    static void paint() {
        GameCanvas.instance.paint(Image.createImage(GameCanvas.width, GameCanvas.height).getGraphics());
    }

    /** The captions of the open menu, one after the other. */
    static String menu() {
        StringBuffer captions = new StringBuffer();
        for (int i = 0; i < MenuManager.getInstance().items.size(); i++) {
            captions.append(((MenuCommand) MenuManager.getInstance().items.elementAt(i)).caption).append(';');
        }
        return captions.toString();
    }

    static void key(int... codes) {
        for (int code : codes) {
            GameCanvas.instance.keyPressed(code);
        }
    }

    static void type(String text) {
        for (int i = 0; i < text.length(); i++) {
            key(text.charAt(i));
        }
    }

    /** Sends a message from the server to the client. */
    static void send(String message) throws IOException {
        out.writeUTF(message);
        out.flush();
    }

    /** The next message the client sends. */
    static String next() throws IOException {
        return in.readUTF();
    }

    /** Skips the client's messages up to the given one. */
    static void expect(String message) throws IOException {
        try {
            while (!next().equals(message)) {
            }
        } catch (SocketTimeoutException e) {
            fail("the client did not send: " + message);
        }
    }

    /** Fails unless the client sends nothing for a while. */
    static void expectNothing() throws IOException {
        socket.setSoTimeout(1500);
        try {
            fail("unexpected message: " + next());
        } catch (SocketTimeoutException e) {
        } finally {
            socket.setSoTimeout(5000);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}

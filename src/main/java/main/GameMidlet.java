package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import BravoRio.GameCanvas;
import unnamed.GameState;
import unnamed.LoginScreen;

/** The game's MIDlet: shows the game's canvas and opens the login screen. */
public class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    // the logged-in player, and the game's state (the same object here)
    public static GameState player;
    public static Object game;

    protected void startApp() {
        if (instance == null) {
            instance = this;
            Display.getDisplay(this).setCurrent(new GameCanvas());
            LoginScreen.getInstance().open();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}

/*
 * A plain stand-in for the game's server, which cannot be had: not a rebuilt server and no
 * game logic. It listens on loopback, takes the client again after each reconnect, prints every
 * message the client sends and sends each line typed on its standard input to the client as one
 * message (one writeUTF string). Run: java stubs/GameServer.java [port]   (default 19190)
 */
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {
    static volatile DataOutputStream client;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19190;
        ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        System.out.println("stand-in game server on 127.0.0.1:" + port);
        Thread console = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String line; (line = in.readLine()) != null; ) {
                    try {
                        client.writeUTF(line);
                        client.flush();
                    } catch (IOException | NullPointerException e) {
                        System.out.println("(not sent: no client)");
                    }
                }
            } catch (IOException e) {
            }
        });
        console.setDaemon(true);
        console.start();
        while (true) {
            Socket socket = server.accept();
            System.out.println("client connected");
            client = new DataOutputStream(socket.getOutputStream());
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    System.out.println("< " + in.readUTF());
                }
            } catch (IOException e) {
                System.out.println("client gone");
            }
        }
    }
}

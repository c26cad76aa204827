package DaltaVia;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Stands in for the applet's host, which no longer runs on Java 17: it creates the applet, gives
 * it this stub, calls init() and start(), and shows it in a window.
 */
public class AppletViewer implements AppletStub {

    public static void main(String[] args) {
        DaltaVia_2 applet = new DaltaVia_2();
        applet.setStub(new AppletViewer());
        applet.init();
        applet.start();
        JFrame frame = new JFrame("DaltaVia");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(applet);
        frame.setSize(700, 800);
        frame.setVisible(true);
    }


    /**
     * The pictures are shipped beside the applet's class, in target/classes or in the jar, so
     * the class file's own URL is the base that getURL resolves their names against.
     */
    public URL getCodeBase() {
        return DaltaVia_2.class.getResource("DaltaVia_2.class");
    }


    public URL getDocumentBase() {
        return getCodeBase();
    }


    public boolean isActive() {
        return true;
    }


    public String getParameter(String name) {
        return null;
    }


    public AppletContext getAppletContext() {
        return null;
    }


    public void appletResize(int width, int height) {
    }
}

package DaltaVia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.MediaTracker;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The applet's jobs, driven by mouse events on its own components, under a display (Xvfb).
 */
class DaltaVia_2Test {
    // content pane order in init(): x panel, h panel, "Select:", five x pictures, "Select:",
    // five h pictures, then the three derived panels
    static final int X_SQUARE_WAVE = 3 + 1, X_CLEAR = 3 + 4, H_RIGHT_PULSE = 9 + 0, H_CLEAR = 9 + 4;

    DaltaVia_2 applet;
    JFrame frame = new JFrame();

    @BeforeEach
    void startApplet() {
        applet = new DaltaVia_2();
        applet.setStub(new AppletViewer());
        applet.init();
        frame.getContentPane().add(applet);
        // The window is made at its final size: pack() would have the display report the packed
        // size back later, and the layout it then runs would move the panels under the events.
        frame.setSize(700, 800);
        frame.addNotify();
        frame.validate();
    }

    @AfterEach
    void closeFrame() {
        frame.dispose();
    }

    JLabel label(int index) {
        return (JLabel) applet.getContentPane().getComponent(index);
    }

    static void send(Component c, int id, int x, int y) {
        int modifiers = id == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0;
        c.dispatchEvent(new MouseEvent(c, id, 0, modifiers, x, y, 1, false));
    }

    /** Pixel of sample n in an input panel (x from -12 to 12). */
    static int inputX(Component panel, double n) {
        return (int) Math.round((n + 12) * panel.getWidth() / 24);
    }

    /** Pixel of value v in an input panel, rounded so that the value read back is at most v. */
    static int inputY(Component panel, double v) {
        return (int) Math.ceil(panel.getHeight() * (5 - v) / 10);
    }

    /** Press or drag in the x[n-k]/h[k] panel in the middle of the pixels that give n. */
    void moveN(int id, int n) {
        DualGraphPanel dual = applet.xhDualPanel;
        double middle = n < 0 ? n - 0.5 : n + 0.5;
        send(dual, id, (int) Math.round((middle + 24) * dual.getWidth() / 48), 10);
    }

    void draw(InputGraphPanel panel, double... samples) {
        for (int n = 0; n < samples.length; n++) {
            send(panel, MouseEvent.MOUSE_PRESSED, inputX(panel, n), inputY(panel, samples[n]));
        }
    }

    @Test
    void startLoadsEveryPictureAndPanel() {
        assertNotNull(applet.xInputPanel);
        assertNotNull(applet.hInputPanel);
        assertNotNull(applet.xhDualPanel);
        assertNotNull(applet.xhOutputPanel);
        assertNotNull(applet.yOutputPanel);
        for (int index : new int[] {3, 4, 5, 6, 7, 9, 10, 11, 12, 13}) {
            ImageIcon icon = (ImageIcon) label(index).getIcon();
            assertEquals(MediaTracker.COMPLETE, icon.getImageLoadStatus(), icon.getDescription());
        }
        assertEquals(MediaTracker.COMPLETE,
                new ImageIcon(applet.getURL("definition.gif")).getImageLoadStatus());
        assertTrue(applet.xInputPanel.getWidth() > 0 && applet.yOutputPanel.getHeight() > 0);
    }

    @Test
    void pressingAPictureSetsThatInputAndResetsTheOutputs() {
        JLabel square = label(X_SQUARE_WAVE);
        send(square, MouseEvent.MOUSE_ENTERED, 5, 5);
        assertEquals(Color.green, ((LineBorder) square.getBorder()).getLineColor());
        send(square, MouseEvent.MOUSE_EXITED, 5, 5);
        assertEquals(Color.gray, ((LineBorder) square.getBorder()).getLineColor());

        send(label(H_RIGHT_PULSE), MouseEvent.MOUSE_PRESSED, 5, 5);
        moveN(MouseEvent.MOUSE_PRESSED, 0);
        assertFalse(applet.reset);
        send(square, MouseEvent.MOUSE_PRESSED, 5, 5);

        Signal x = applet.xInputPanel.getSignal();
        for (int n = -12; n < 12; n++) {
            assertEquals(n < 0 || n > 8 ? 0 : n < 4 ? 2 : -2, x.getAt(n), "x[" + n + "]");
        }
        assertTrue(applet.reset);
        assertEquals(0, Signal.sumTerms(applet.yOutputPanel.getSignal()));
        // y[n] of a square wave and a square pulse reaches 16, so its axis grows to 25
        assertEquals(25, applet.yOutputPanel.getYMax());
        assertEquals(5, applet.xhOutputPanel.getYMax());
    }

    @Test
    void drawingSetsAndFillsSamplesAndResetsTheOutputs() {
        InputGraphPanel panel = applet.hInputPanel;
        moveN(MouseEvent.MOUSE_PRESSED, 1);
        send(panel, MouseEvent.MOUSE_PRESSED, inputX(panel, -3), inputY(panel, 4));
        assertTrue(applet.reset);
        send(panel, MouseEvent.MOUSE_DRAGGED, inputX(panel, 1), inputY(panel, 0));

        Signal h = panel.getSignal();
        for (int n = -3; n <= 1; n++) {
            assertEquals(1 - n, h.getAt(n), 0.2, "h[" + n + "]");
        }
        assertEquals(0, h.getAt(-4));
        assertEquals(0, h.getAt(2));
    }

    @Test
    void choosingNShowsTheProductAndItsSum() {
        send(label(X_SQUARE_WAVE), MouseEvent.MOUSE_PRESSED, 5, 5);
        send(label(H_RIGHT_PULSE), MouseEvent.MOUSE_PRESSED, 5, 5);
        moveN(MouseEvent.MOUSE_PRESSED, 2);

        assertEquals(2, applet.xhDualPanel.getN());
        Signal product = applet.xhOutputPanel.getSignal();
        for (int k = -24; k < 24; k++) {
            assertEquals(k >= 0 && k <= 2 ? 4 : 0, product.getAt(k), 1e-9, "x[2-k]h[k] at k=" + k);
        }
        assertEquals(12, applet.yOutputPanel.getSignal().getAt(2));
    }

    @Test
    void draggingNGivesEveryPassedNItsSum() {
        send(label(X_SQUARE_WAVE), MouseEvent.MOUSE_PRESSED, 5, 5);
        send(label(H_RIGHT_PULSE), MouseEvent.MOUSE_PRESSED, 5, 5);
        moveN(MouseEvent.MOUSE_PRESSED, -1);
        moveN(MouseEvent.MOUSE_DRAGGED, 3);

        assertEquals(3, applet.xhDualPanel.getN());
        double[] expected = {0, 4, 8, 12, 16, 0};
        for (int n = -1; n <= 4; n++) {
            assertEquals(expected[n + 1], applet.yOutputPanel.getSignal().getAt(n), "y[" + n + "]");
        }
    }

    @Test
    void draggingNLeftEndsAtTheNUnderTheMouse() {
        send(label(X_SQUARE_WAVE), MouseEvent.MOUSE_PRESSED, 5, 5);
        send(label(H_RIGHT_PULSE), MouseEvent.MOUSE_PRESSED, 5, 5);
        moveN(MouseEvent.MOUSE_PRESSED, 5);
        moveN(MouseEvent.MOUSE_DRAGGED, 3);
        moveN(MouseEvent.MOUSE_DRAGGED, -1);

        assertEquals(-1, applet.xhDualPanel.getN());
        // x[n-k] at k = -1 is x[0]
        assertEquals(2, applet.xhDualPanel.getSignal1().getAt(-1));
        double[] expected = {4, 8, 12, 16, 8};
        for (int n = 0; n <= 4; n++) {
            assertEquals(expected[n], applet.yOutputPanel.getSignal().getAt(n), "y[" + n + "]");
        }
    }

    @Test
    void theYAxisHoldsTheLargestConvolutionSum() {
        draw(applet.xInputPanel, 4, 5, 5, 5);
        draw(applet.hInputPanel, 5, 5, 5, 4);
        // y[3] = 75 + 16 = 91, so the axis must reach past 90
        assertEquals(100, applet.yOutputPanel.getYMax());
        assertEquals(-100, applet.yOutputPanel.getYMin());
    }

    @Test
    void theProductAxisHoldsTheLargestProduct() {
        // both signals rise to 1 and fall to -5, so x[0]h[0] = 25 is the largest product
        draw(applet.xInputPanel, -5, 1);
        draw(applet.hInputPanel, -5, 1);
        assertEquals(25, applet.xhOutputPanel.getYMax());
        // x is never positive and h never negative: x[0]h[0] = -25 is the smallest product
        send(label(X_CLEAR), MouseEvent.MOUSE_PRESSED, 5, 5);
        send(label(H_CLEAR), MouseEvent.MOUSE_PRESSED, 5, 5);
        draw(applet.xInputPanel, -5);
        draw(applet.hInputPanel, 5);
        assertEquals(-25, applet.xhOutputPanel.getYMin());
    }
}

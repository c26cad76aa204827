/*
 * Turns presses and drags on an input panel into edits of its signal. Each event's pixel position
 * is converted to data coordinates and written, then the panel repaints and the outputs are
 * recomputed. A drag fills the straight line from the previous point, so fast motion leaves no
 * gaps.
 */
package DaltaVia;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

class MyMouseGraphListener extends MouseInputAdapter {
    private Signal signal;
    private InputGraphPanel owner;
    private Rectangle bounds;
    private double oldX, oldY, x, y, xMin, yMin, xRange, yRange;


    public MyMouseGraphListener(Signal signal, InputGraphPanel owner) {
        this.signal = signal;
        this.owner = owner;
        xMin = owner.getXMin();
        xRange = owner.getRange();
        yMin = owner.getYMin();
        yRange = owner.getYMax() - yMin;
    }


    public void changeSignal(Signal newSignal) {
        this.signal = newSignal;
    }


    public void mouseDragged(MouseEvent e) {
        bounds = owner.getBounds();
        // On [-12, 12] × [-5, 5] at 240×100 pixels, the point (120, 25) maps to x = 0 and y =
        // -(2.5 - 5) = 2.5; the sign flip puts larger values at the top.
        x = (xRange * e.getX() / bounds.width) + xMin;
        y = -((yRange * e.getY() / bounds.height) + yMin);
        if (oldX == x) {
            signal.setAt(x, y);
        } else {
            signal.fillRangeLinear(oldX, x, oldY, y);
        }
        oldX = x;
        oldY = y;
        owner.notifyOwner();
    }


    public void mousePressed(MouseEvent e) {
        bounds = owner.getBounds();
        x = (xRange * e.getX() / bounds.width) + xMin;
        y = -((yRange * e.getY() / bounds.height) + yMin);
        signal.setAt(x, y);
        oldX = x;
        oldY = y;
        owner.notifyOwner();
    }
}

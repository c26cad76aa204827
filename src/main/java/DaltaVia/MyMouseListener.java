/*
 * Edits an input panel's signal from presses and drags, like MyMouseGraphListener but in float
 * arithmetic and without interpolation. Each event sets only the sample under the pointer, so a
 * quick drag can skip samples. Every event ends with notifyOwner, which repaints and recomputes
 * the outputs.
 */
package DaltaVia;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

class MyMouseListener extends MouseInputAdapter {
    private Signal signal;
    private InputGraphPanel owner;
    private Rectangle bounds;
    private float x, y, xMin, yMin, xRange, yRange;


    public MyMouseListener(Signal signal, InputGraphPanel owner) {
        this.signal = signal;
        this.owner = owner;
        // The x range comes from the signal given at construction and the y range from the panel;
        // changeSignal swaps the signal but keeps these limits.
        xMin = (float) signal.getXMin();
        xRange = (float) signal.getRange();
        yMin = (float) owner.getYMin();
        yRange = (float) (owner.getYMax() - yMin);
    }


    public void changeSignal(Signal newSignal) {
        this.signal = newSignal;
    }


    public void mouseDragged(MouseEvent e) {
        bounds = owner.getBounds();
        x = (xRange * e.getX() / bounds.width) + xMin;
        y = -((yRange * e.getY() / bounds.height) + yMin);
        signal.setAt(x, y);
        owner.notifyOwner();
    }


    public void mousePressed(MouseEvent e) {
        bounds = owner.getBounds();
        x = (xRange * e.getX() / bounds.width) + xMin;
        y = -((yRange * e.getY() / bounds.height) + yMin);
        signal.setAt(x, y);
        owner.notifyOwner();
    }
}

/*
 * Graph panel that draws the mirrored, shifted x and h on one k axis and tracks the shift n.
 * setSignals and setAndShiftSignal1 copy incoming signals onto this panel's own range and point
 * count, shifting x by -n and then mirroring it. setN stores a new n and calls the owner's
 * nChanged, which reads n back with getN and calls setAndShiftSignal1. paint draws the curves only
 * while the owner's reset flag is false, and draws the n marker only after showN.
 */
package DaltaVia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class DualGraphPanel extends GraphPanel {
    private Signal signal1;
    private Signal signal2;
    private Color color1;
    private Color color2;
    private MySimpleMouseListener mouseListener;
    private int n = 0;
    private DaltaVia_2 owner;
    protected double minX, xRange;
    protected int maxIndex;
    /**
     * Starts true, so no n marker shows until the first setAndShiftSignal1; resetN turns it back
     * on.
     */
    private boolean hideNDuringNextDraw = true;

    public DualGraphPanel(double minX, double maxX, double minY, double maxY, String yLabel,
            String xLabel, int maxXPoints, Color color1, Color color2, DaltaVia_2 owner) {
        super(minX, maxX, minY, maxY, yLabel, xLabel);
        signal1 = new Signal(minX, maxX, maxXPoints);
        signal2 = new Signal(minX, maxX, maxXPoints);
        this.maxIndex = maxXPoints;
        this.color1 = color1;
        this.color2 = color2;
        this.owner = owner;
        this.minX = minX;
        this.xRange = signal1.getRange();
        mouseListener = new MySimpleMouseListener(this);
        this.addMouseListener(mouseListener);
        this.addMouseMotionListener(mouseListener);
    }


    public void paint(Graphics g) {
        super.paint(g);
        if (!owner.reset) {
            super.drawSignal(g, color1, signal1);
            super.drawSignal(g, color2, signal2);
        }
        if (!hideNDuringNextDraw) {
            Rectangle bounds = this.getBounds();
            g.setColor(Color.black);
            // Maps n to a pixel column. For example, with 48 points, width 480, minX -24 and a
            // range of 48, n = 0 gives round(48·480·24/48) / 48 = 240, the center.
            int x = (int) ((double) Math.round((double) this.maxIndex * bounds.width * (n - this.minX)
                    / xRange) / maxIndex);
            g.drawOval(x - 5, (bounds.height / 2) - 5, 10, 10);
            g.drawString("n = " + Long.toString(n), x - 10, (bounds.height / 2) + 17);
        }
    }


    public void setAndShiftSignal1(Signal newSignal1) {
        this.signal1 =
                new Signal(newSignal1, this.signal1.getXMin(), this.signal1.getXMax(),
                        this.signal1.getMaxIndex());
        // The shift by -n comes before the mirror, the same two steps as setSignals, so both build
        // the same x copy for a given n; showN then enables the marker.
        this.signal1.xShiftBy(-n);
        this.signal1.xScaleBy(-1.);
        showN();
        this.repaint();
    }


    public void setSignal2(Signal newSignal2) {
        this.signal2 =
                new Signal(newSignal2, this.signal2.getXMin(), this.signal2.getXMax(),
                        this.signal2.getMaxIndex());
        this.repaint();
    }


    public void setSignals(Signal newSignal1, Signal newSignal2) {
        this.signal1 =
                new Signal(newSignal1, this.signal1.getXMin(), this.signal1.getXMax(),
                        this.signal1.getMaxIndex());
        this.signal1.xShiftBy(-n);
        this.signal1.xScaleBy(-1.);
        this.signal2 =
                new Signal(newSignal2, this.signal2.getXMin(), this.signal2.getXMax(),
                        this.signal2.getMaxIndex());
        this.repaint();
    }


    public Signal getSignal1() {
        return (signal1);
    }


    public Signal getSignal2() {
        return (signal2);
    }


    /**
     * Sets the value of n, telling the owner that it has changed.
     *
     * @param newN The value of n
     */
    protected void setN(int newN) {
        // n must be stored before nChanged runs, since the owner reads it back through getN.
        n = newN;
        owner.nChanged();
        this.repaint();
    }


    /**
     * Gets the value of n.
     *
     * @return The value of n
     */
    public int getN() {
        return n;
    }


    protected void resetN() {
        // Zeroing n here means the next setSignals shifts x by nothing.
        n = 0;
        hideNDuringNextDraw = true;
    }


    protected void showN() {
        hideNDuringNextDraw = false;
    }


}

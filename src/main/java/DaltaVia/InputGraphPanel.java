package DaltaVia;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Editable input graph. Mouse edits write directly into this panel's signal, and each one triggers
 * the owner's full output update.
 */
public class InputGraphPanel extends GraphPanel {
    private Signal signal;
    private Color color;
    private MyMouseGraphListener mouseListener;
    private DaltaVia_2 owner;

    /**
     * Constructor.
     * @param minX The lower bound of the x range of this display
     * @param maxX The upper bound of the x range of this display
     * @param minY The lower bound of the y range of this display
     * @param maxY The upper bound of the y range of this display
     * @param yLabel The label on the y axis
     * @param xLabel The label on the x axis
     * @param maxXPoints  The maximum index of the displayed signal
     * @param color  The color for this graph
     * @param owner  The applet told about changes to the signal
     */
    public InputGraphPanel(double minX, double maxX, double minY, double maxY,
            String yLabel, String xLabel, int maxXPoints, Color color, DaltaVia_2 owner) {
        super(minX, maxX, minY, maxY, yLabel, xLabel);
        this.color = color;
        this.owner = owner;
        signal = new Signal(minX, maxX, maxXPoints);
        mouseListener = new MyMouseGraphListener(signal, this);
        this.addMouseListener(mouseListener);
        this.addMouseMotionListener(mouseListener);
    }


    /**
     * Paints this component.
     * @param g The graphics object this component is drawn in
     */
    public void paint(Graphics g) {
        super.paint(g);
        super.drawSignal(g, color, signal);
    }


    /**
     * Returns the live signal, not a copy.
     */
    public Signal getSignal() {
        return (signal);
    }


    /**
     * The listener must be pointed at the new signal too, or later drags would edit the replaced
     * one.
     */
    public void setSignal(Signal newSignal) {
        signal = newSignal;
        mouseListener.changeSignal(newSignal);
        this.repaint();
    }


    /**
     * Repaint first, then let the owner rebuild every output from the edited signal.
     */
    protected void notifyOwner() {
        this.repaint();
        owner.updateOutputPanels();
    }
}

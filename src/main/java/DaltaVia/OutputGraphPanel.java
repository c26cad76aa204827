package DaltaVia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

/**
 *  This class represents a <it>Output GraphPanel</it>, which is a
 *  particular type of GraphPanel.  The color of the plotted signal
 *  and the maximum number of x points must both be specified upon
 *  instantiation, as well as meaningful data values for minX and
 *  maxX.  The (x, y) data points that make up the plotted signal
 *  are actually kept in a <tt>Signal</tt> object, which this class
 *  can also get and set.
 *
 *@see    DaltaVia.GraphPanel
 *@see    DaltaVia.Signal
 */
public class OutputGraphPanel extends GraphPanel {
    private Signal signal;
    private Color color;
    private boolean doImageLabel=false;
    private ImageIcon yLabelIcon;
    private DaltaVia_2 owner;
    private int n;
    private boolean markNValue=false;
    private int maxIndex;
    private double xRange;

    /**
     *  Instantiates a new OutputGraphPanel with the given x
     *  and y minimum and maximum values, the y and x labels,
     *  the maximum number of (x, y) data points, and the color
     *  of the plotted signal.  The <tt>yLabel</tt> string
     *  should have a "//" before a filename of an image to use,
     *  which is resolved through the owner's <tt>getURL</tt> method.
     *
     *  @param <tt>minX</tt> the minimum x-value to plot
     *  @param <tt>maxX</tt> the maximum x-value to plot
     *  @param <tt>minY</tt> the minimum y-value to plot
     *  @param <tt>maxY</tt> the maximum y-value to plot
     *  @param <tt>yLabel</tt> a String to use for the graph's y-axis label
     *  @param <tt>xLabel</tt> a String to use for the graph's x-axis label
     *  @param <tt>maxXPoints</tt> the maximum number of (x, y) data points to plot
     *  @param <tt>color</tt> the color to use when plotting the signal
     *  @see    GraphPanel
     */
    public OutputGraphPanel(DaltaVia_2 owner,
                            double minX,
                            double maxX,
                            double minY,
                            double maxY,
                            String yLabel,
                            String xLabel,
                            int maxXPoints,
                            Color color) {
        super(minX, maxX, minY, maxY, yLabel, xLabel);
        // A "//" prefix turns the label into an image file name; the text label is blanked so only
        // the image is drawn.
        if (yLabel.startsWith("//")) {
            this.yLabel="";
            String filename=yLabel.substring(2);
            yLabelIcon=new ImageIcon(owner.getURL(filename));
            doImageLabel=true;
        }
        this.color=color;
        this.owner=owner;
        // maxIndex and xRange are taken from this first signal only; setSignal does not update
        // them, so the N marker keeps using this range.
        signal=new Signal(minX, maxX, maxXPoints);
        maxIndex=maxXPoints;
        xRange=signal.getRange();
    }

    /**
     *  Paints the OutputGraphPanel on the given graphics context.  The
     *  x and y axes are drawn, and the signal is plotted in the color
     *  specified at the time of instantiation, unless the
     *  <tt>DaltaVia_2.reset</tt> boolean inside the DaltaVia_2
     *  that owns this panel is set to true; in that case, the signal
     *  is not plotted.  If <tt>yLabel</tt> begins with a "//" the remainder
     *  of the string is taken to be the name of an image file, and that
     *  image will be used for the y-axis label.
     *
     *@param g the Graphics object to draw the GraphPanel on.
     *@see    DaltaVia.GraphPanel#paint
     *@see    java.awt.Graphics
     */
    public void paint(Graphics g) {
        super.paint(g);
        // While the owner is in reset, neither the signal nor the N marker is drawn; the image
        // label still is.
        if(!owner.reset) {
            super.drawSignal(g, color, signal);
            if(markNValue) {
                Rectangle bounds=getBounds();
                g.setColor(Color.black);
                // Pixel x of sample n, rounded to 1/maxIndex of a pixel and then truncated. With
                // maxIndex 41, width 410, minX -20 and xRange 40, n=0 gives 41*410*20/40 = 8405,
                // and 8405/41 = 205.
                int x=(int)(Math.round((double)maxIndex*bounds.width*(n-minX)/xRange)/(double)maxIndex);
                // A 10-pixel circle centred on that x at half the panel height.
                g.drawOval(x-5, bounds.height/2-5, 10, 10);
            }
        }
        // Drawn last so the image sits over the axes and the signal in the top-left corner.
        if(doImageLabel)
            g.drawImage(yLabelIcon.getImage(),0,0,this);
    }

    /**
     *  Sets the OutputGraphPanel's signal to <tt>newSignal</tt>,
     *  and then repaints the GraphPanel.
     *
     *@param newSignal the new Signal to plot.
     *@see    java.awt.Graphics
     */
    public void setSignal(Signal newSignal) {
        // The reference is kept, not copied, so later changes to newSignal show on the next
        // repaint.
        signal=newSignal;
        repaint();
    }

    /**
     *  Returns the OutputGraphPanel's signal.
     *
     *@return the current Signal plotted in the OutputGraphPanel.
     *@see    DaltaVia.Signal
     */
    public Signal getSignal() {
        return signal;
    }

    /**
     *  Sets a given value of the OutputGraphPanel's signal, and repaints
     *  the GraphPanel.
     *
     *  @param <tt>x</tt> the x value of the point to set.
     *  @param <tt>y</tt> the y value to set it to.
     *  @see    DaltaVia.Signal
     */
    public void setAt(double x, double y) {
        signal.setAt(x, y);
        repaint();
    }

    /**
     *  Resets the y-axis of the OutputGraphPanel to new values.
     *
     *  @param <tt>minY</tt> the new minimum y-axis value.
     *  @param <tt>maxY</tt> the new maximum y-axis value.
     *@see    DaltaVia.GraphPanel#resetYAxes
     */
    protected void resetYAxes(double minY, double maxY) {
        this.minY=minY;
        this.maxY=maxY;
        repaint();
    }

    /**
     *  Add a small mark on the graph at position <it>N</it> to signify
     *  what the current <it>N</it> value is.
     */
    public void setN(int newN) {
        // Once set, the marker stays on for the life of the panel.
        markNValue=true;
        n=newN;
        repaint();
    }
}

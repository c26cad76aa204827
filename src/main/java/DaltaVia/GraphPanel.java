/*
 * Base panel for the graphs: it stores the x and y limits and axis labels, and paints gray center
 * axes with tick marks, the labels and, unless hidden, the y limits. drawSignal plots a signal as
 * stems from the center line. Subclasses call super.paint first and then drawSignal, so the curves
 * land on top of the cleared background.
 */
package DaltaVia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JPanel;

class GraphPanel extends JPanel {
    double minX, maxX, minY, maxY;
    String xLabel, yLabel;
    boolean doAxisLabels = true;

    public GraphPanel(double minX, double maxX, double minY, double maxY,
            String yLabel, String xLabel) {
        super();
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.yLabel = yLabel;
        this.xLabel = xLabel;
    }


    /**
     * Draws a signal that can be displayed in a GraphPanel of this type.
     *
     * @param g        The graphics object
     * @param color    The color to draw the signal in.
     * @param signalToDraw  The signal to draw.
     */
    public void drawSignal(Graphics g, Color color, Signal signalToDraw) {
        g.setColor(color);
        int maxIndex = signalToDraw.getMaxIndex();
        double resolution = signalToDraw.getResolution();
        // There is one pixel column per sample index from 0 to maxIndex inclusive, so maxIndex + 1
        // stems, with index 0 at the left edge and maxIndex at the right.
        int[] xPointArray = new int[maxIndex + 1];
        int[] yPointArray = new int[maxIndex + 1];
        double xValue = minX;
        Rectangle bounds = getBounds();
        int halfHeight = (int) Math.round(bounds.height / 2.);
        int index;
        for (index = 0; index <= maxIndex; index++) {
            xPointArray[index] = (int) Math.round((double) bounds.width * index / maxIndex);
        }
        for (index = 0; index <= maxIndex; index++) {
            // The vertical scale uses minY only. With minY = -5, a value of 5 maps to 0.5 - 0.5 =
            // 0, the top; -5 maps to the bottom; 0 maps to the middle.
            yPointArray[index] = (int) Math.round(bounds.height * (0.5 + 0.5 *
                    signalToDraw.getAt(xValue) / minY));
            xValue += resolution;
            g.drawLine(xPointArray[index], yPointArray[index], xPointArray[index], halfHeight);
            g.fillOval(xPointArray[index] - 2, yPointArray[index] - 2, 5, 5);
        }
    }


    public void paint(Graphics g) {
        Rectangle bounds = this.getBounds();
        g.clearRect(0, 0, bounds.width, bounds.height);
        g.setColor(Color.lightGray);
        g.drawLine(0, bounds.height / 2, bounds.width, bounds.height / 2);
        g.drawLine(bounds.width / 2, 0, bounds.width / 2, bounds.height);
        // draw markers
        int tickStart = bounds.width / 2 - 3;
        int tickStop = bounds.width / 2 + 3;
        // Draws five ticks from the top and five mirrored from the bottom, a tenth of the height
        // apart; with y limits of ±5, each tick marks one unit.
        double yStep = (double) bounds.height / 10;
        for (double i = 0; i <= 4; i++) {
            int yLocation = (int) Math.round(i * yStep);
            g.drawLine(tickStart, yLocation, tickStop, yLocation);
            g.drawLine(tickStart, bounds.height - (yLocation),
                    tickStop, bounds.height - (yLocation));
        }
        g.setColor(Color.black);
        g.drawString(xLabel, bounds.width - 10, bounds.height / 2 + 15);
        g.drawString(yLabel, 2, 13);

        if (doAxisLabels) {
            // Uses a wider offset for magnitudes of 10 or more, which print with more digits, such
            // as -15.0 against -5.0.
            if (Math.abs(minY) < 10) {
                g.drawString(Double.toString(minY), bounds.width / 2 - 25, bounds.height - 2);
            } else {
                g.drawString(Double.toString(minY), bounds.width / 2 - 30, bounds.height - 2);
            }
            if (Math.abs(maxY) < 10) {
                g.drawString(Double.toString(maxY), bounds.width / 2 - 20, 11);
            } else {
                g.drawString(Double.toString(maxY), bounds.width / 2 - 25, 11);
            }
        }
    }


    public double getYMax() {
        return maxY;
    }


    public double getYMin() {
        return minY;
    }


    public double getXMax() {
        return maxX;
    }


    public double getXMin() {
        return minX;
    }


    public double getRange() {
        return (maxX - minX);
    }


    /**
     * Only sets the flag; the change shows at the next paint.
     */
    public void hideAxisLabels() {
        doAxisLabels = false;
    }


    public void showAxisLabels() {
        doAxisLabels = true;
    }

}

/*
 * Applet that lets the user draw or pick two discrete signals, x[n] and h[n], and shows their
 * convolution one n at a time. init builds a grid with two editable input panels, a row of
 * clickable signal icons under each, and three result panels: the flipped-and-shifted x beside h,
 * their pointwise product, and the output y. Any edit to an input calls updateOutputPanels, which
 * resets n to zero, hides the dual panel's curves and the output axis labels, and rescales the
 * product and output axes. Moving n in the dual panel calls nChanged, which redraws the product at
 * that n and sets one output sample. The reset flag is state shared with DualGraphPanel, whose
 * paint reads it.
 */
package DaltaVia;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Members are package-visible, so the panels in this package can read reset and call
 * updateOutputPanels and nChanged.
 */
public class DaltaVia_2 extends JApplet {

    // These are the Components of our main page
    InputGraphPanel xInputPanel;
    InputGraphPanel hInputPanel;
    DualGraphPanel xhDualPanel;
    OutputGraphPanel xhOutputPanel;
    OutputGraphPanel yOutputPanel;

    // Locations and Description of Images for selecting signals --- 
    //   including the clear signal
    protected final String xImageFilename1 = "x_rightpulse.gif";
    protected final String xImageFilename2 = "x_squarewave.gif";
    protected final String xImageFilename3 = "x_exponential.gif";
    protected final String xImageFilename4 = "x_impulse.gif";
    protected final String xImageFilename5 = "x_clear.gif";
    protected final String hImageFilename1 = "h_rightpulse.gif";
    protected final String hImageFilename2 = "h_squarewave.gif";
    protected final String hImageFilename3 = "h_exponential.gif";
    protected final String hImageFilename4 = "h_impulse.gif";
    protected final String hImageFilename5 = "h_clear.gif";
    /**
     * The nth description labels both the nth x icon and the nth h icon, as image description and
     * as tooltip.
     */
    protected final String imageDescription1 = "Square pulse";
    protected final String imageDescription2 = "One period of a square wave";
    protected final String imageDescription3 = "Right-sided exponential";
    protected final String imageDescription4 = "Unit Impulse";
    protected final String imageDescription5 = "Clear";

    // The following are used to set the colors in the panels
    protected final Color xColor = Color.green;
    protected final Color hColor = Color.blue;

    // A flag to tell us if we need to reset the outputs.
    protected boolean reset = true;

    // parameters that control the ranges of the input graphs
    final int maxXPoints = 50;
    /**
     * xMax also sets the sample counts. Input panels get 2*xMax = 24 points over [-12, 12], and
     * the result panels get 4*xMax = 48 over [-24, 24], the widest span a convolution of two such
     * inputs can cover.
     */
    final double xMin = -12;
    final double xMax = +12;
    /**
     * These y limits feed the input panels and the dual panel; the two output panels start here
     * but are rescaled by updateOutputPanels.
     */
    final double yMin = -5;
    final double yMax = +5;

    // some signals we might need
    protected Signal signal1;
    protected Signal signal2;
    /**
     * Scratch values for updateOutputPanels: the extremes of each input and the axis limits being
     * built, overwritten on every call.
     */
    protected double max1, max2, min1, min2, newMax, newMin;
    protected double temp;
    protected int divisionsOfFive;

    /**
     * Builds the whole page once; the input and dual panels get this applet as owner, so edits
     * call back into updateOutputPanels and n changes into nChanged.
     */
    public void init() {
        // time for the layout manager!
        GridBagLayout gridBag = new GridBagLayout();
        Container contentPane = getContentPane();
        contentPane.setLayout(gridBag);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.weightx = 1.0;
        // Graph rows get weighty 4 against 1 for the icon row, so extra height goes mostly to the
        // graphs.
        constraints.weighty = 4.0;

        // This panel is the input/selector for x[n]
        constraints.gridwidth = 6;
        // Width 6 matches the six cells of the x selector row below (the Select label plus five
        // icons), so x[n] sits above its own icons; the h panel takes REMAINDER and ends the row.
        xInputPanel = new InputGraphPanel(xMin, xMax, yMin, yMax, "x[n]", "n",
                2 * (int) xMax, xColor, this);
        contentPane.add(xInputPanel);
        // setConstraints may follow add because GridBagLayout looks constraints up at layout time.
        // It also stores a copy, so later changes to the shared constraints object don't reach
        // this panel.
        gridBag.setConstraints(xInputPanel, constraints);

        // This panel is the input/selector for h[n]
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        hInputPanel = new InputGraphPanel(xMin, xMax, yMin, yMax, "h[n]",
                "n", 2 * (int) xMax, hColor, this);
        contentPane.add(hInputPanel);
        gridBag.setConstraints(hInputPanel, constraints);


        // the pictures of the selectable signals
        constraints.gridwidth = 1;
        // Each icon and the Select label take a single grid cell.
        constraints.weighty = 1.0;
        ImageIcon xImage1 = new ImageIcon(getURL(xImageFilename1), imageDescription1);
        ImageIcon xImage2 = new ImageIcon(getURL(xImageFilename2), imageDescription2);
        ImageIcon xImage3 = new ImageIcon(getURL(xImageFilename3), imageDescription3);
        ImageIcon xImage4 = new ImageIcon(getURL(xImageFilename4), imageDescription4);
        ImageIcon xImage5 = new ImageIcon(getURL(xImageFilename5), imageDescription5);
        ImageIcon hImage1 = new ImageIcon(getURL(hImageFilename1), imageDescription1);
        ImageIcon hImage2 = new ImageIcon(getURL(hImageFilename2), imageDescription2);
        ImageIcon hImage3 = new ImageIcon(getURL(hImageFilename3), imageDescription3);
        ImageIcon hImage4 = new ImageIcon(getURL(hImageFilename4), imageDescription4);
        ImageIcon hImage5 = new ImageIcon(getURL(hImageFilename5), imageDescription5);

        // labels holding the pictures for x[n]
        JLabel xSampleLabel = new JLabel("Select:", SwingConstants.CENTER);
        JLabel xSignalLabel1 = new JLabel(xImage1);
        JLabel xSignalLabel2 = new JLabel(xImage2);
        JLabel xSignalLabel3 = new JLabel(xImage3);
        JLabel xSignalLabel4 = new JLabel(xImage4);
        JLabel xSignalLabel5 = new JLabel(xImage5);

        // set their tooltips
        xSignalLabel1.setToolTipText(imageDescription1);
        xSignalLabel2.setToolTipText(imageDescription2);
        xSignalLabel3.setToolTipText(imageDescription3);
        xSignalLabel4.setToolTipText(imageDescription4);
        xSignalLabel5.setToolTipText(imageDescription5);

        // set their locations and listeners
        constraints.insets = new Insets(0, 1, 0, 1);
        gridBag.setConstraints(xSampleLabel, constraints);
        contentPane.add(xSampleLabel);
        gridBag.setConstraints(xSignalLabel1, constraints);
        // Each listener gets the target panel, the signal kind, the input x range and point count,
        // and the color, so one listener class serves all ten icons.
        xSignalLabel1.addMouseListener(new SignalClickListener(this, xInputPanel,
                xSignalLabel1, Signal.RIGHT_PULSE, xMin, xMax, 2 * (int) xMax, xColor));
        contentPane.add(xSignalLabel1);
        gridBag.setConstraints(xSignalLabel2, constraints);
        xSignalLabel2.addMouseListener(new SignalClickListener(this, xInputPanel,
                xSignalLabel2, Signal.SQUARE_WAVE, xMin, xMax, 2 * (int) xMax, xColor));
        contentPane.add(xSignalLabel2);
        gridBag.setConstraints(xSignalLabel3, constraints);
        xSignalLabel3.addMouseListener(new SignalClickListener(this, xInputPanel,
                xSignalLabel3, Signal.DECAY, xMin, xMax, 2 * (int) xMax, xColor));
        contentPane.add(xSignalLabel3);
        gridBag.setConstraints(xSignalLabel4, constraints);
        xSignalLabel4.addMouseListener(new SignalClickListener(this, xInputPanel,
                xSignalLabel4, Signal.UNIT_IMPULSE, xMin, xMax, 2 * (int) xMax, xColor));
        contentPane.add(xSignalLabel4);
        gridBag.setConstraints(xSignalLabel5, constraints);
        xSignalLabel5.addMouseListener(new SignalClickListener(this, xInputPanel,
                xSignalLabel5, Signal.ZERO, xMin, xMax, 2 * (int) xMax, xColor));
        contentPane.add(xSignalLabel5);

        // labels holding the pictures for h[n]
        JLabel hSampleLabel = new JLabel("Select:", SwingConstants.CENTER);
        JLabel hSignalLabel1 = new JLabel(hImage1);
        JLabel hSignalLabel2 = new JLabel(hImage2);
        JLabel hSignalLabel3 = new JLabel(hImage3);
        JLabel hSignalLabel4 = new JLabel(hImage4);
        JLabel hSignalLabel5 = new JLabel(hImage5);

        // set their tooltips
        hSignalLabel1.setToolTipText(imageDescription1);
        hSignalLabel2.setToolTipText(imageDescription2);
        hSignalLabel3.setToolTipText(imageDescription3);
        hSignalLabel4.setToolTipText(imageDescription4);
        hSignalLabel5.setToolTipText(imageDescription5);

        // set their locations and listeners
        constraints.insets = new Insets(0, 1, 0, 1);
        // The x icons never ended their row, so the h Select label and icons continue the same
        // grid row, under the h input panel.
        gridBag.setConstraints(hSampleLabel, constraints);
        contentPane.add(hSampleLabel);
        gridBag.setConstraints(hSignalLabel1, constraints);
        hSignalLabel1.addMouseListener(new SignalClickListener(this, hInputPanel,
                hSignalLabel1, Signal.RIGHT_PULSE, xMin, xMax, 2 * (int) xMax, hColor));
        contentPane.add(hSignalLabel1);
        gridBag.setConstraints(hSignalLabel2, constraints);
        hSignalLabel2.addMouseListener(new SignalClickListener(this, hInputPanel,
                hSignalLabel2, Signal.SQUARE_WAVE, xMin, xMax, 2 * (int) xMax, hColor));
        contentPane.add(hSignalLabel2);
        gridBag.setConstraints(hSignalLabel3, constraints);
        hSignalLabel3.addMouseListener(new SignalClickListener(this, hInputPanel,
                hSignalLabel3, Signal.DECAY, xMin, xMax, 2 * (int) xMax, hColor));
        contentPane.add(hSignalLabel3);
        gridBag.setConstraints(hSignalLabel4, constraints);
        hSignalLabel4.addMouseListener(new SignalClickListener(this, hInputPanel,
                hSignalLabel4, Signal.UNIT_IMPULSE, xMin, xMax, 2 * (int) xMax, hColor));
        contentPane.add(hSignalLabel4);
        // REMAINDER on the last h icon closes the selector row. It stays set, so each of the three
        // result panels below fills a full row of its own.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBag.setConstraints(hSignalLabel5, constraints);
        hSignalLabel5.addMouseListener(new SignalClickListener(this, hInputPanel,
                hSignalLabel5, Signal.ZERO, xMin, xMax, 2 * (int) xMax, hColor));
        contentPane.add(hSignalLabel5);


        // Back to the graph insets and weight after the icon row.
        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.weighty = 4.0;
        // And now, the convolution panels!
        xhDualPanel = new DualGraphPanel(-2 * xMax, 2 * xMax, yMin, yMax, "x[n-k] and h[k]", "k",
                4 * (int) xMax, xColor, hColor, this);
        // The k axis runs over [-24, 24] with 48 points, and the two output panels below use the
        // same span.
        contentPane.add(xhDualPanel);
        gridBag.setConstraints(xhDualPanel, constraints);

        xhOutputPanel = new OutputGraphPanel(this, -2 * xMax, 2 * xMax, yMin, yMax, "x[n-k]h[k]", "k",
                4 * (int) xMax, Color.orange);
        contentPane.add(xhOutputPanel);
        gridBag.setConstraints(xhOutputPanel, constraints);

        yOutputPanel = new OutputGraphPanel(this, -2 * xMax, 2 * xMax, yMin, yMax, "//definition.gif", "n",
                4 * (int) xMax, Color.red);
        contentPane.add(yOutputPanel);
        gridBag.setConstraints(yOutputPanel, constraints);

        // Output axis labels start hidden; nChanged shows them once n is moved, and
        // updateOutputPanels hides them again on every input edit.
        xhOutputPanel.hideAxisLabels();
        yOutputPanel.hideAxisLabels();

    } // init()


    public void start() {
    }


    // utility function to create image URLs
    protected URL getURL(String filename) {
        // Resolves the file name against the applet's code base. A malformed result is reported on
        // stderr and null is returned, which init passes straight to ImageIcon.
        URL codeBase = getCodeBase();
        URL url = null;

        try {
            url = new URL(codeBase, filename);
        } catch (MalformedURLException e) {
            System.err.println("Couldn't create image: badly specified URL");
            return null;
        }

        return url;
    }


    /**
     * Called by an input panel after every edit. resetN must run before setSignals: setSignals
     * shifts the new x by -n, so resetting first makes that shift zero and leaves signal1 as x
     * mirrored about k = 0.
     */
    protected void updateOutputPanels() {
        // first things first -- when any signal selector panel is moved,
        // we reset everything else
        reset = true;
        xhDualPanel.resetN();
        xhOutputPanel.hideAxisLabels();
        yOutputPanel.hideAxisLabels();
        // set signals,
        signal1 = xInputPanel.getSignal();
        signal2 = hInputPanel.getSignal();
        xhDualPanel.setSignals(signal1, signal2);

        // The product's bounds come from these four extremes: the largest and smallest of max·max,
        // min·min, min·max and max·min.
        max1 = signal1.getMaxValue();
        min1 = signal1.getMinValue();
        max2 = signal2.getMaxValue();
        min2 = signal2.getMinValue();

        // find the min and max of g(k) = f(k) h(k)
        if (max1 * max2 > 0) {
            newMax = max1 * max2;
            newMin = min1 * min2;
            if (min1 * max2 < newMin) {
                newMin = min1 * max2;
            }
            if (max1 * min2 < newMin) {
                newMin = max1 * min2;
            }
            if (min1 * min2 > newMax) {
                newMax = min1 * min2;
            }
        } else {
            // When max1·max2 is zero or negative, only newMin is lowered further. Example with x
            // in [-2, 0] and h in [0, 3]: newMin = 0 and newMax = 0, then newMin drops to -2·3 =
            // -6, giving [-6, 0].
            newMin = max1 * max2;
            newMax = min1 * min2;
            if (min1 * max2 < newMin) {
                newMin = min1 * max2;
            }
            if (max1 * min2 < newMin) {
                newMin = max1 * min2;
            }
        }

        // Calculate min and max of the product, in multiples of five, for displaying on x[n-k]h[k] display window
        temp = Math.abs(newMax) > Math.abs(newMin) ? Math.abs(newMax) : Math.abs(newMin);
        // Rounds the larger magnitude up to a multiple of five, never below five. temp 6 gives
        // (int)1.2 = 1, bumped to 2, so the axis is [-10, 10]. temp 5 stays at 1, giving [-5, 5].
        // temp 0 is bumped from 0 to 1.
        divisionsOfFive = (int) (temp / 5);
        if ((temp / 5) > divisionsOfFive || divisionsOfFive == 0) {
            divisionsOfFive++;
        }

        // set the max and min of g(k) to be displayed
        newMin = -5 * divisionsOfFive;
        newMax = 5 * divisionsOfFive;
        xhOutputPanel.resetYAxes(newMin, newMax);
        // set signal
        xhOutputPanel.setSignal(Signal.multiply(
                xhDualPanel.getSignal1(), xhDualPanel.getSignal2()));

        // Evaluate y(n) = sum of g(k)'s

        // initialization 
        newMin = -5;
        // The output axis starts at ±5 and is widened only by sums found in the scan below.
        newMax = 5;

        // now set these...
        Signal g = new Signal(-2 * xMax, 2 * xMax, 4 * (int) xMax);
        Signal h = xhDualPanel.getSignal2();
        double y;


        int i;
        // Scans n from -26 to 24, 51 values, summing x[n-k]h[k] over k for each to find the
        // extreme outputs. Only the limits are kept here; the plotted samples come from nChanged.
        for (i = -2 * (int) xMax - 2; i < 2 * (int) xMax + 1; i++) {
            // get x[n-k]: the dual panel's signal1 is already x[-k], so shifting it by n is enough
            g.setDataArrayPointer(xhDualPanel.getSignal1().getDataArrayCopy());
            g.xShiftBy(i);
            y = Signal.sumTerms(Signal.multiply(g, h));
            if (y > newMax) newMax = y;
            else if (y < newMin) newMin = y;
        }

        // Calculate min and max of signals, in multiples of five, for displaying on y[n] display window
        temp = Math.abs(newMax) > Math.abs(newMin) ? Math.abs(newMax) : Math.abs(newMin);
        // Rounds to the nearest multiple of five, then widens by ten if the peak lies beyond it.
        // temp 12 gives round(2.4) = 2, so ±10, and since 12 > 10 it widens to ±20. temp 13 gives
        // round(2.6) = 3, so ±15, with no widening.
        divisionsOfFive = (int) Math.round(temp / 5);
        newMin = -5 * divisionsOfFive;
        newMax = 5 * divisionsOfFive;

        if (temp > newMax || temp < newMin) {
            newMin -= 10;
            newMax += 10;
        }
        // Old output samples are cleared before the new limits are set; nChanged adds one sample
        // per n.
        yOutputPanel.getSignal().clearSignal();
        yOutputPanel.resetYAxes(newMin, newMax);
        yOutputPanel.repaint();

    } // updateOutputPanels()


    /**
     * Called from DualGraphPanel.setN after n is stored. Clearing reset lets the dual panel draw
     * its curves again. x is re-read from its input panel and shifted by the new n, the product
     * panel gets the new pointwise product, and y at n is set to that product's sum, so y fills in
     * point by point as n moves.
     */
    protected void nChanged() {
        reset = false;
        xhDualPanel.setAndShiftSignal1(xInputPanel.getSignal());
        xhOutputPanel.showAxisLabels();
        yOutputPanel.showAxisLabels();
        xhOutputPanel.setN(xhDualPanel.getN());
        xhOutputPanel.setSignal(Signal.multiply(
                xhDualPanel.getSignal1(), xhDualPanel.getSignal2()));
        yOutputPanel.setN(xhDualPanel.getN());
        yOutputPanel.setAt(xhDualPanel.getN(), Signal.sumTerms(xhOutputPanel.getSignal()));
    }


} // class DaltaVia_2

package DaltaVia;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 *  This MouseListener is attached to a signal option label.  When it
 *  detects a click on its JLabel, it creates the right
 *  kind of signal and puts that signal into the inputPanel.
 *
 *@see    DaltaVia.DaltaVia_2
 */
class SignalClickListener extends MouseAdapter {
    private DaltaVia_2 applet;
    private InputGraphPanel inputPanel;
    private JLabel label;
    private int signalType;
    private double lowerXLimit;
    private double upperXLimit;
    private int maxIndex;
    private Color focusColor;
    private Border grayBorder;
    private Border focusBorder;

    /**
     *  Instantiates a SignalClickListener with references to the
     *  <tt>applet</tt> that owns it, the <tt>InputGraphPanel</tt>
     *  to which it will send signals (a new Signal of type 
     *  <tt>signalType</tt> is generated), and the <tt>JLabel</tt>
     *  it is listening to.  The values for <tt>lowerXLimit</tt>,
     *  <tt>upperXLimit</tt>, and <tt>maxIndex</tt> are stored so
     *  that when a user mouses on the <tt>label</tt>, a new Signal
     *  with that many terms can be created.
     *
     *  @param <tt>applet</tt> a reference to the DaltaVia_2 that
     *    contains the InputGraphPanel.
     *  @param <tt>inputPanel</tt> a reference to the InputGraphPanel to
     *    communicate with.
     *  @param <tt>label</tt> a reference to the JLabel to listen to.
     *  @param <tt>signalType</tt> the new signal to generate when
     *    a click is heard on <tt>label</tt>.
     *  @param <tt>lowerXLimit</tt> passed to generateNewSignal to set
     *    the new Signal's lower x limit.
     *  @param <tt>upperXLimit</tt> passed to generateNewSignal to set
     *    the new Signal's upper x limit.
     *  @param <tt>maxIndex</tt> passed to generateNewSignal to set the
     *    value of the new Signal's maxIndex variable.
     *  @param <tt>focusColor</tt> the Color the border of the <tt>label</tt>
     *    should be when the mouse is over it.  (The border is gray otherwise.)
     *  @see    DaltaVia.Signal#generateNewSignal
     *  @see    javax.swing.JLabel
     */
    public SignalClickListener(DaltaVia_2 applet,
                               InputGraphPanel inputPanel,
                               JLabel label,
                               int signalType,
                               double lowerXLimit,
                               double upperXLimit,
                               int maxIndex,
                               Color focusColor) {
        this.applet=applet;
        this.inputPanel=inputPanel;
        this.label=label;
        this.signalType=signalType;
        this.lowerXLimit=lowerXLimit;
        this.upperXLimit=upperXLimit;
        this.maxIndex=maxIndex;
        this.focusColor=focusColor;
        // Both borders are built once and reused; the label starts gray so it shows the unfocused
        // look before any mouse event.
        grayBorder=BorderFactory.createLineBorder(Color.gray);
        focusBorder=BorderFactory.createLineBorder(this.focusColor);
        this.label.setBorder(grayBorder);
    }

    /**
     *  When a mousePressed event occurs on the JLabel, a new Signal is
     *  generated according to the parameters given at instantiation, and
     *  is passed into the InputGraphPanel.  Then, the applet's 
     *  <tt>updateOutputPanels</tt> method is called.
     *
     *  @param <tt>e</tt> the MouseEvent that caused this method to be invoked.
     *  @see    DaltaVia.Signal#generateNewSignal
     *  @see    DaltaVia.DaltaVia_2#updateOutputPanels
     *  @see    DaltaVia.Signal
     *  @see    java.awt.event.MouseEvent
     *  @see    javax.swing.JLabel
     */
    public void mousePressed(MouseEvent e) {
        // Acts on press rather than click, so a release outside the label still counts. A fresh
        // signal is built on every press, so edits made to the previous input are discarded.
        // signalType must be a Signal type code, the limits must differ and maxIndex must be
        // positive, or this throws before the panel changes.
        Signal newSignal=
            Signal.generateNewSignal(lowerXLimit, upperXLimit, maxIndex, signalType);
        inputPanel.setSignal(newSignal);
        applet.updateOutputPanels();        
    }

    /**
     *  To provide the user with a "focus" effect on the various signal
     *  options, whenever the mouse enters the JLabel, the border of
     *  the label turns to <tt>focusColor</tt>
     *
     *  @param <tt>e</tt> the MouseEvent that caused this method to be invoked.
     *  @see    java.awt.event.MouseEvent
     *  @see    javax.swing.JLabel
     */
    public void mouseEntered(MouseEvent e) {
        // Entering and exiting only swap borders; a press is needed to change the signal.
        label.setBorder(focusBorder);
    }

    /**
     *  Whenever the mouse exits the JLabel, the border of the label is
     *  set to the default color.
     *
     *  @param <tt>e</tt> the MouseEvent that caused this method to be invoked.
     *  @see    java.awt.event.MouseEvent
     *  @see    javax.swing.JLabel
     */
    public void mouseExited(MouseEvent e) {
        label.setBorder(grayBorder);
    }
}

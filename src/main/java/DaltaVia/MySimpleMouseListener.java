package DaltaVia;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

/**
 *  This MouseListener sets the N value of a DualGraphPanel from the
 *  x position of the mouse.  When dragging, every N value between the
 *  pressed position and the current position is passed to the panel.
 *
 *@see    DaltaVia.DualGraphPanel
 */
class MySimpleMouseListener extends MouseInputAdapter {
    DualGraphPanel owner;
    Rectangle bounds;
    int oldN;
    int N;
    int index;

    public MySimpleMouseListener(DualGraphPanel owner) {
        this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
        bounds = owner.getBounds();
        // Maps pixel x to an N value: with xRange 40, width 400 and minX -20, x=100 gives -10. The
        // cast truncates toward zero.
        oldN=(int)(owner.xRange*e.getX()/bounds.width+owner.minX);
        owner.setN(oldN);
    }

    public void mouseDragged(MouseEvent e) {
        bounds = owner.getBounds();
        N=(int)(owner.xRange*e.getX()/bounds.width+owner.minX);
        // Runs from the pressed N toward the current one, so the N under the mouse is passed last
        // and is the N the panel keeps.
        int step=(N<oldN) ? -1 : 1;
        for(index=oldN; index!=N+step; index+=step)
            owner.setN(index);
    }
}

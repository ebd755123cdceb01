/*
 * Sends mouse events at world points to the springX and springY drawing panels. A press on the
 * mass end while paused sets drag. A drag moves the end and stretches the spring. A release starts
 * play, after which the motion follows a cosine from the released stretch. ViewTestBase opens a
 * fresh model for each test.
 */
package users.ntnu.fkh.springxy_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Dragging a spring's end while paused stretches it, and release plays. */
public class DragTest extends ViewTestBase {
  /** The user presses, drags or releases the mouse at world point (x,y) of the panel. */
  private static void mouse(DrawingPanel2D panel, int id, double x, double y) throws Exception {
    // Running on the event thread makes the panel's handlers run as they do for real input, and
    // the test waits until they finish.
    SwingUtilities.invokeAndWait(() -> {
      // The box is computed first so that the world-to-pixel mapping matches the panel's current
      // size.
      panel.computeBox();
      // Rounding to whole pixels is why positions are later checked to within 0.2, not exactly.
      int px = (int) Math.round(panel.toPixelX(x)), py = (int) Math.round(panel.toPixelY(y));
      panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, px, py, 1, false, MouseEvent.BUTTON1));
    });
  }

  @Test
  public void draggingTheHorizontalSpringStretchesItAndReleasePlays() throws Exception {
    DrawingPanel2D panel = view.drawingPanel;
    mouse(panel, MouseEvent.MOUSE_PRESSED, 0, 0);
    assertTrue(model.drag);
    assertTrue(view.arrowFext.visible && view.text.visible);
    mouse(panel, MouseEvent.MOUSE_DRAGGED, 6, 0);
    // The stretch is measured from x0, the rest position.
    double stretch = model.x - model.x0;
    assertEquals(6, stretch, 0.2);
    // Dragging changes L rather than x alone, so the spring's length follows the mass and x stays
    // xmin + L.
    assertEquals(model.xmin + model.L, model.x, 1e-12);
    assertEquals(-model.k * stretch, view.arrowFs.sizeX, 1e-12);
    assertEquals(stretch, view.shape2.x, 1e-12);
    assertEquals(0, view.spring.sizeY, 0);
    mouse(panel, MouseEvent.MOUSE_RELEASED, 6, 0);
    assertFalse(model.drag);
    assertTrue(model._isPlaying());
    Thread.sleep(300);
    model._pause();
    assertTrue(model.t > 0);
    // Released from rest at stretch s, the mass gives x - x0 = s cos(√(k/m) t). For example, s =
    // 6, k = 2 and m = 1 give an angular frequency of about 1.414.
    assertEquals(stretch * Math.cos(Math.sqrt(model.k / model.m) * model.t), model.x - model.x0, 1e-4);
  }

  @Test
  public void draggingTheHangingSpringStretchesItAndReleasePlays() throws Exception {
    // The springY tab is selected first, so that drawingPanel2 is showing and has a size.
    SwingUtilities.invokeAndWait(() -> view.tabbedPanel.setSelectedIndex(1));
    DrawingPanel2D panel = view.drawingPanel2;
    mouse(panel, MouseEvent.MOUSE_PRESSED, 0, -5);
    assertTrue(view.arrowFexty.visible);
    mouse(panel, MouseEvent.MOUSE_DRAGGED, 0, -12);
    assertEquals(-12, model.y, 0.2);
    assertEquals(model.xmax + model.Ly, model.y, 1e-12);
    assertEquals(0, view.spring2.sizeX, 0);
    // The hanging mass rests at y0 - mg/k. With the defaults m = 1, g = 10 and k = 2 this is y0 -
    // 5, which the last assertion takes as -5.
    double stretch = model.y - (model.y0 - model.m * model.g / model.k);
    mouse(panel, MouseEvent.MOUSE_RELEASED, 0, -12);
    assertFalse(model.drag);
    Thread.sleep(300);
    model._pause();
    assertEquals(stretch * Math.cos(Math.sqrt(model.k / model.m) * model.t), model.y + 5, 1e-4);
  }

  @Test
  public void aPressWhilePlayingOrAwayFromTheEndGrabsNothing() throws Exception {
    DrawingPanel2D panel = view.drawingPanel;
    // A press at x = 3, away from the end at 0, grabs nothing, so dragging leaves L at 25.
    mouse(panel, MouseEvent.MOUSE_PRESSED, 3, 0);
    mouse(panel, MouseEvent.MOUSE_DRAGGED, 6, 0);
    assertFalse(model.drag);
    assertEquals(25, model.L, 0);
    model._play();
    Thread.sleep(100);
    // While the model is playing, a press on the end grabs nothing. The mass starts at rest at 0,
    // so play alone keeps x at 0.
    mouse(panel, MouseEvent.MOUSE_PRESSED, 0, 0);
    mouse(panel, MouseEvent.MOUSE_DRAGGED, 6, 0);
    assertFalse(model.drag);
    assertEquals(0, model.x, 0);
  }
}

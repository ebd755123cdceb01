/*
 * Checks the view rules that the other tests depend on. setProperty binds a %…% call or a model
 * variable, or keeps a constant. Sliders write back only while simulation updates are on. Frames
 * wait while the loop lock is held.
 */
package users.ntnu.fkh.springxy_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;
import org.opensourcephysics.drawing2d.ElementShape;

/** The rules the jobs rest on: how setProperty binds values, listeners, and the loop lock. */
public class ViewRulesTest extends ViewTestBase {
  @Test
  public void setPropertyBindsMethodsAndVariablesAndKeepsConstants() {
    model.x = 3;
    view.update();
    assertEquals(-model.k * 3, view.arrowFs.sizeX, 1e-12);
    assertEquals(3, view.shape.x, 0);
    assertEquals("x_0", view.text3.text);
    assertEquals(new Color(0, 0, 255, 128), view.arrowFs.lineColor);
    assertEquals(Color.LIGHT_GRAY, view.shape.fillColor);
    assertEquals(ElementShape.RECTANGLE, view.shape6.style);
    // Rebinding x replaces the earlier binding, so update takes the method's value, -3k.
    view.getElement("shape").setProperty("x", "%_model._method_for_trace_y()%");
    view.update();
    assertEquals(-model.k * 3, view.shape.x, 1e-12);
    // A constant drops the binding, so update leaves x at 4.
    view.getElement("shape").setProperty("x", "4");
    view.update();
    assertEquals(4, view.shape.x, 0);
  }

  @Test
  public void listenersWriteBackOnlyWhileUpdatesAreOn() {
    view.setUpdateSimulation(false);
    SpringxyTest.move(view.sliderk, 1, 5, 3);
    // With updates off, a slider move does not reach the model, and k stays 2.
    assertEquals(2, model.k, 0);
    view.setUpdateSimulation(true);
    SpringxyTest.move(view.sliderk, 1, 5, 4);
    assertEquals(4, model.k, 1e-9);
  }

  @Test
  public void noFrameRunsBetweenDisableLoopAndEnableLoop() throws Exception {
    // While this thread holds the loop lock, each timer frame waits for it, so t stays 0. The
    // finally releases the lock even when an assertion fails.
    model._simulation.disableLoop();
    try {
      model._play();
      Thread.sleep(300);
      assertEquals(0, model.t, 0);
    } finally {
      model._simulation.enableLoop();
    }
    Thread.sleep(300);
    model._pause();
    assertTrue(model.t > 0);
  }
}

/*
 * Checks what the two tabs draw: element positions and sizes bound to model values, the colours
 * painted at world points, the plot traces and their point limit, and the world boxes of the
 * drawing and plotting panels. Each test sets model fields directly. Then either
 * updateAfterModelAction runs model and view updates while paused, or a short play runs frames.
 */
package users.ntnu.fkh.springxy_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** The springX and springY tabs draw what the view binds to them. */
public class DrawingTest extends ViewTestBase {
  /**
   * This is the grey that a mass shape paints, matching the LIGHT_GRAY fill asserted in
   * ViewRulesTest.
   */
  private static final int[] MASS = { 192, 192, 192 };

  /**
   * Needs at least one point. After reset or init a trace still holds one.
   */
  private static double[] last(InteractiveTrace trace) {
    List<double[]> points = trace.getPoints();
    return points.get(points.size() - 1);
  }

  /**
   * The velocity arrows are checked before pausing, because they are hidden while paused with drag
   * on.
   */
  private void playAWhile() throws Exception {
    model._play();
    Thread.sleep(300);
    assertTrue(view.arrowvx.visible);
    assertTrue(view.arrowVy.visible);
    model._pause();
  }

  @Test
  public void springXDrawsTheSpringTheMassTheArrowsAndThePlot() throws Exception {
    assertFalse(view.arrowFs.visible);
    assertArrayEquals(MASS, colourAt(view.drawingPanel, 0.6, 0.5));
    model.L = 30;
    model.x = model.xmin + model.L;
    model.drag = true;
    model._simulation.updateAfterModelAction();
    // x = xmin + L = 5 with L = 30 puts xmin at -25, which is where the spring starts.
    assertEquals(-25, view.spring.x, 0);
    assertEquals(30, view.spring.sizeX, 0);
    assertEquals(5, view.shape.x, 0);
    assertArrayEquals(MASS, colourAt(view.drawingPanel, 5.6, -0.5));
    assertEquals(0, view.text3.x, 0);
    assertTrue(view.arrowFs.visible);
    // The spring force is -k(x - x0) = -2 × 5 = -10.
    assertEquals(-10, view.arrowFs.sizeX, 0);
    assertTrue(view.arrowFext.visible && view.text.visible);
    assertFalse(view.arrowvx.visible);
    assertEquals("F(x-x0) and U(x-x0)", view.plottingPanel.title);
    assertEquals(-50, view.plottingPanel.minimumY, 0);
    model.drag = false;
    playAWhile();
    double dx = model.x - model.x0;
    assertFalse(view.arrowFext.visible);
    // Each frame adds a point of displacement against force, and others of displacement against
    // potential and kinetic energy.
    assertArrayEquals(new double[] { dx, -model.k * dx }, last(view.trace), 1e-12);
    assertArrayEquals(new double[] { dx, model.Ux }, last(view.traceU), 1e-12);
    assertArrayEquals(new double[] { dx, model.Kx }, last(view.traceKx), 1e-12);
    assertEquals(dx, view.shape2.x, 1e-12);
    assertEquals(model.Kx, view.shape11.y, 1e-12);
    assertTrue(view.trace.getPoints().size() > 2);
  }

  @Test
  public void springYDrawsTheHangingSpringAndThePlot() throws Exception {
    SwingUtilities.invokeAndWait(() -> view.tabbedPanel.setSelectedIndex(1));
    // The spring hangs from y = 25 (xmax), so Ly = -40 puts the mass at -15.
    model.Ly = -40;
    model.y = model.xmax + model.Ly;
    model._simulation.updateAfterModelAction();
    assertEquals(25, view.spring2.y, 0);
    assertEquals(-40, view.spring2.sizeY, 0);
    assertEquals(-15, view.shape3.y, 0);
    assertArrayEquals(MASS, colourAt(view.drawingPanel2, 0.6, -15.5));
    // The spring force is -k(y - y0) = -2 × (-15) = 30.
    assertEquals(30, view.arrowFsy.sizeY, 0);
    assertEquals(-5, view.segment2.y, 0);
    assertEquals(0, view.text4.y, 0);
    assertEquals("F(y-y0) and U(y-y0)", view.plottingPanel2.title);
    playAWhile();
    double dy = model.y - model.y0;
    // The hanging spring's net force includes gravity, -mg.
    assertArrayEquals(new double[] { dy, -model.k * dy - model.m * model.g }, last(view.traceFy), 1e-12);
    assertArrayEquals(new double[] { dy, model.Uy }, last(view.traceUy), 1e-12);
    assertArrayEquals(new double[] { dy, model.Umg }, last(view.traceUmg), 1e-12);
    assertArrayEquals(new double[] { dy, model.Uy + model.Umg }, last(view.traceU2), 1e-12);
    assertArrayEquals(new double[] { dy, model.Ky }, last(view.trace2), 1e-12);
    assertEquals(2, view.traceU2.lineWidth, 0);
    assertEquals(model.Umg, view.textUmg.y, 1e-12);
    assertEquals(model.Uy, view.textUk.y, 1e-12);
  }

  @Test
  public void tracesKeepNptPointsSkipRepeatsAndEmptyOnResetAndInit() {
    for (int i = 0; i < 250; i++) {
      model.x = i * 0.01;
      view.update();
    }
    // 250 distinct points go into a trace that keeps 200. The last point is 2.49 = 249 × 0.01, so
    // the oldest points were dropped.
    assertEquals(200, view.trace.getPoints().size());
    assertEquals(2.49, last(view.trace)[0], 1e-12);
    view.resetButton.doClick();
    assertEquals(1, view.trace.getPoints().size());
    // Updates with an unchanged state add no point, and a changed x adds one.
    view.update();
    view.update();
    assertEquals(1, view.traceKx.getPoints().size());
    model.x = 3;
    view.update();
    assertEquals(2, view.trace.getPoints().size());
    // Init brings x back to x0, which leaves a single point at (0,0).
    view.buttoninit.doClick();
    assertEquals(1, view.trace.getPoints().size());
    assertArrayEquals(new double[] { 0, 0 }, last(view.trace), 0);
  }

  @Test
  public void worldBoxIsSquareAutoscaleWidensAndElementsAnchorAtTheirPosition() throws Exception {
    view.drawingPanel.computeBox();
    // Equal scales keep circles round. The box must still contain x from -25 to 25 and y from -5
    // to 5.
    assertEquals(view.drawingPanel.getScaleX(), view.drawingPanel.getScaleY(), 1e-9);
    assertTrue(view.drawingPanel.toWorldX(0) <= -25 && view.drawingPanel.toWorldX(view.drawingPanel.getWidth()) >= 25);
    assertTrue(view.drawingPanel.toWorldY(0) >= 5 && view.drawingPanel.toWorldY(view.drawingPanel.getHeight()) <= -5);
    model.x = 30;
    model._simulation.updateAfterModelAction();
    view.plottingPanel.computeBox();
    // With x = 30 the plot widens to 900 at the top and -60 at the bottom, inside margins of 28
    // and 42 pixels. These match kx²/2 and -kx for k = 2.
    assertEquals(900, view.plottingPanel.toWorldY(28), 1e-9);
    assertEquals(-60, view.plottingPanel.toWorldY(view.plottingPanel.getHeight() - 42), 1e-9);
    assertEquals(-25, view.plottingPanel.toWorldX(58), 1e-9);
    view.getElement("shape6").setProperty("y", "-3");
    // The shape drawn at y = -3 covers (-1,-3) but not (1,-3), so it extends left of its position.
    // Shape7 likewise extends upward from x = 3.
    assertTrue(colourAt(view.drawingPanel, -1, -3)[0] < 240);
    assertEquals(255, colourAt(view.drawingPanel, 1, -3)[0]);
    SwingUtilities.invokeAndWait(() -> view.tabbedPanel.setSelectedIndex(1));
    view.getElement("shape7").setProperty("x", "3");
    assertTrue(colourAt(view.drawingPanel2, 3, 1)[0] < 240);
    assertEquals(255, colourAt(view.drawingPanel2, 3, -1)[0]);
  }
}

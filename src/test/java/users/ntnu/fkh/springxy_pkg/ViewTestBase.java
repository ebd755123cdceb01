package users.ntnu.fkh.springxy_pkg;

import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Opens the model as main builds it before each test and closes it after. */
public abstract class ViewTestBase {
  protected springxy model;
  protected springxyView view;

  @Before
  public void open() {
    model = SpringxyTest.start();
    view = model._view;
  }

  @After
  public void close() {
    model._onExit();
  }

  /** The colour a panel paints at world point (x,y). */
  static int[] colourAt(DrawingPanel2D panel, double x, double y) throws Exception {
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
    int rgb = image.getRGB((int) Math.round(panel.toPixelX(x)), (int) Math.round(panel.toPixelY(y)));
    return new int[] { rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255 };
  }
}

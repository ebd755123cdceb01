package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.function.IntConsumer;

/**
 * Stand-in for the physics display library's 2D element: a position (x,y) in world units, a size,
 * colours and a line width, drawn by a DrawingPanel2D.
 */
public abstract class Element {
  public double x, y, sizeX, sizeY;
  public boolean visible = true;
  /** Sizes in pixels instead of world units. */
  public boolean pixelSize;
  /** The user may grab the end point (x+sizeX, y+sizeY). */
  public boolean enabledSize;
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  public double lineWidth = 1;
  /** CENTERED, or where (x,y) sits on the element: WEST, NORTH, SOUTH_WEST, NORTH_WEST... */
  public String elementPosition = "CENTERED";
  /** Told of the user's press, drag and release of the end point, as MouseEvent ids. */
  public IntConsumer interactionListener;

  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  /** Widens box {xmin, xmax, ymin, ymax} to take in the points this element draws. */
  public void addBounds(double[] box) {
    include(box, x, y);
    if (!pixelSize) include(box, x + sizeX, y + sizeY);
  }

  protected static void include(double[] box, double px, double py) {
    if (Double.isFinite(px)) {
      box[0] = Math.min(box[0], px);
      box[1] = Math.max(box[1], px);
    }
    if (Double.isFinite(py)) {
      box[2] = Math.min(box[2], py);
      box[3] = Math.max(box[3], py);
    }
  }

  /** The pixel box of a w by h pixels element placed at (x,y) as elementPosition says. */
  protected Rectangle2D.Double anchor(DrawingPanel2D panel, double w, double h) {
    double px = panel.toPixelX(x), py = panel.toPixelY(y);
    double left = elementPosition.contains("WEST") ? px : elementPosition.contains("EAST") ? px - w : px - w / 2;
    double top = elementPosition.startsWith("NORTH") ? py : elementPosition.startsWith("SOUTH") ? py - h : py - h / 2;
    return new Rectangle2D.Double(left, top, w, h);
  }

  protected BasicStroke stroke() {
    return new BasicStroke((float) lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
  }
}

package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Stand-in for the physics display library's segment: a line from (x,y) to (x+sizeX, y+sizeY).
 */
public class ElementSegment extends Element {
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setColor(lineColor);
    g.setStroke(stroke());
    g.draw(new Line2D.Double(panel.toPixelX(x), panel.toPixelY(y), panel.toPixelX(x + sizeX), panel.toPixelY(y + sizeY)));
  }
}

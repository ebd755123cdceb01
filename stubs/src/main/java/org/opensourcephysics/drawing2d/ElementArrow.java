package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/**
 * Stand-in for the physics display library's arrow: a line from (x,y) to (x+sizeX, y+sizeY) with
 * a head at the end.
 */
public class ElementArrow extends ElementSegment {
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double x1 = panel.toPixelX(x + sizeX), y1 = panel.toPixelY(y + sizeY);
    double dx = x1 - panel.toPixelX(x), dy = y1 - panel.toPixelY(y), length = Math.hypot(dx, dy);
    if (length < 1) return;
    super.draw(g, panel);
    double head = Math.min(8 + 2 * lineWidth, length / 2), ux = dx / length, uy = dy / length;
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x1, y1);
    tip.lineTo(x1 - head * ux - head / 2 * uy, y1 - head * uy + head / 2 * ux);
    tip.lineTo(x1 - head * ux + head / 2 * uy, y1 - head * uy - head / 2 * ux);
    tip.closePath();
    g.setColor(fillColor);
    g.fill(tip);
  }
}

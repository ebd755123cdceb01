package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/**
 * Stand-in for the physics display library's spring: a coil of loops turns and radius (world
 * units) from (x,y) to (x+sizeX, y+sizeY).
 */
public class ElementSpring extends Element {
  private static final int POINTS_PER_LOOP = 16;
  public double radius = 0.1;
  public int loops = 8;

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double length = Math.hypot(sizeX, sizeY);
    if (length == 0) return;
    double nx = -sizeY / length * radius, ny = sizeX / length * radius;
    int points = Math.max(1, loops * POINTS_PER_LOOP);
    Path2D.Double coil = new Path2D.Double();
    coil.moveTo(panel.toPixelX(x), panel.toPixelY(y));
    for (int i = 1; i <= points; i++) {
      double s = (double) i / points, wave = Math.sin(2 * Math.PI * loops * s);
      coil.lineTo(panel.toPixelX(x + s * sizeX + wave * nx), panel.toPixelY(y + s * sizeY + wave * ny));
    }
    g.setColor(lineColor);
    g.setStroke(stroke());
    g.draw(coil);
  }
}

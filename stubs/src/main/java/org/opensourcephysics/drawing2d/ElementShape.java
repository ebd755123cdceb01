package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * Stand-in for the physics display library's shape: an ellipse (the default) or a rectangle
 * sizeX by sizeY at (x,y).
 */
public class ElementShape extends Element {
  public static final int ELLIPSE = 0, RECTANGLE = 1;
  public int style = ELLIPSE;

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double w = Math.abs(pixelSize ? sizeX : sizeX * panel.getScaleX());
    double h = Math.abs(pixelSize ? sizeY : sizeY * panel.getScaleY());
    Rectangle2D.Double box = anchor(panel, w, h);
    Shape shape = style == RECTANGLE ? box : new Ellipse2D.Double(box.x, box.y, w, h);
    g.setColor(fillColor);
    g.fill(shape);
    g.setColor(lineColor);
    g.setStroke(stroke());
    g.draw(shape);
  }
}

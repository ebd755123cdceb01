package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the physics display library's trace: the points (x,y) it was given, newest last,
 * at most maxPoints of them, joined by a line when connected.
 */
public class InteractiveTrace extends Element {
  private final List<double[]> points = new ArrayList<double[]>();
  public int maxPoints = 0;
  public boolean noRepeat, connected = true;

  /** Adds (px,py), unless noRepeat and it equals the last point; drops the oldest past maxPoints. */
  public synchronized void addPoint(double px, double py) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (noRepeat && last != null && last[0] == px && last[1] == py) return;
    points.add(new double[] { px, py });
    while (maxPoints > 0 && points.size() > maxPoints) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  public synchronized List<double[]> getPoints() { return new ArrayList<double[]>(points); }

  public void addBounds(double[] box) {
    for (double[] point : getPoints()) include(box, point[0], point[1]);
  }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setColor(lineColor);
    g.setStroke(stroke());
    Path2D.Double line = new Path2D.Double();
    for (double[] point : getPoints()) {
      double px = panel.toPixelX(point[0]), py = panel.toPixelY(point[1]);
      if (!connected) g.fill(new Ellipse2D.Double(px - lineWidth, py - lineWidth, 2 * lineWidth, 2 * lineWidth));
      else if (line.getCurrentPoint() == null) line.moveTo(px, py);
      else line.lineTo(px, py);
    }
    g.draw(line);
  }
}

package org.opensourcephysics.drawing2d;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.text.DecimalFormat;

/**
 * Stand-in for the physics display library's plotting panel: a DrawingPanel2D framed by axes
 * with a few tick labels, a title and the titles of both axes, in the foreground colour.
 */
public class PlottingPanel2D extends DrawingPanel2D {
  private static final int TICKS = 5;
  public String title = "", titleX = "", titleY = "";

  protected Insets gutters() { return new Insets(28, 58, 42, 16); }

  protected void paintAxes(Graphics2D g) {
    Insets gutters = gutters();
    int left = gutters.left, top = gutters.top;
    int right = getWidth() - gutters.right, bottom = getHeight() - gutters.bottom;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(getForeground());
    g.drawRect(left, top, right - left, bottom - top);
    double xmin = toWorldX(left), xmax = toWorldX(right), ymin = toWorldY(bottom), ymax = toWorldY(top);
    if (ymin <= 0 && 0 <= ymax) g.drawLine(left, (int) toPixelY(0), right, (int) toPixelY(0));
    if (xmin <= 0 && 0 <= xmax) g.drawLine((int) toPixelX(0), top, (int) toPixelX(0), bottom);
    double step = tickStep(xmax - xmin);
    for (double v = Math.ceil(xmin / step) * step; v <= xmax; v += step) {
      String label = label(v, step);
      int px = (int) toPixelX(v);
      g.drawLine(px, bottom, px, bottom - 4);
      g.drawString(label, px - metrics.stringWidth(label) / 2, bottom + metrics.getAscent() + 2);
    }
    step = tickStep(ymax - ymin);
    for (double v = Math.ceil(ymin / step) * step; v <= ymax; v += step) {
      String label = label(v, step);
      int py = (int) toPixelY(v);
      g.drawLine(left, py, left + 4, py);
      g.drawString(label, left - metrics.stringWidth(label) - 3, py + metrics.getAscent() / 2);
    }
    g.drawString(title, (left + right - metrics.stringWidth(title)) / 2, top - 8);
    g.drawString(titleX, (left + right - metrics.stringWidth(titleX)) / 2, getHeight() - 6);
    Graphics2D turned = (Graphics2D) g.create();
    turned.rotate(-Math.PI / 2);
    turned.drawString(titleY, -(top + bottom + metrics.stringWidth(titleY)) / 2, metrics.getAscent() + 2);
    turned.dispose();
  }

  /** A step of 1, 2 or 5 times a power of ten that gives about TICKS ticks over range. */
  private static double tickStep(double range) {
    double rough = range / TICKS, power = Math.pow(10, Math.floor(Math.log10(rough)));
    double mantissa = rough / power;
    return (mantissa < 1.5 ? 1 : mantissa < 3.5 ? 2 : mantissa < 7.5 ? 5 : 10) * power;
  }

  private static String label(double value, double step) {
    return new DecimalFormat(step >= 1 ? "0" : "0.0##").format(Math.abs(value) < step / 1e6 ? 0 : value);
  }
}

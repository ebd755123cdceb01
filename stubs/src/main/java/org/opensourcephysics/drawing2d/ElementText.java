package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Stand-in for the physics display library's text: the text drawn as given at (x,y), in its font.
 */
public class ElementText extends Element {
  public String text = "";
  public Font font = new Font("Monospaced", Font.PLAIN, 12);

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setFont(font);
    FontMetrics metrics = g.getFontMetrics();
    Rectangle2D.Double box = anchor(panel, metrics.stringWidth(text), metrics.getAscent() + metrics.getDescent());
    g.setColor(lineColor);
    g.drawString(text, (float) box.x, (float) (box.y + metrics.getAscent()));
  }
}

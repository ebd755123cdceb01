package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Stand-in for the physics display library's drawing panel: shows its elements in the world box
 * minimumX..maximumX by minimumY..maximumY. Square keeps one world unit the same number of pixels
 * on both axes; autoscale widens an axis to take in every point drawn. The user may drag the end
 * point of an element whose enabledSize is true.
 */
public class DrawingPanel2D extends JPanel {
  private static final int GRAB_PIXELS = 8;
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square, autoscaleX, autoscaleY;
  protected final List<Element> elements = new ArrayList<Element>();
  private double left, top, xmin, ymax, scaleX = 1, scaleY = 1;
  private Element grabbed;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(300, 300));
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) { press(event); }

      public void mouseDragged(MouseEvent event) { drag(event); }

      public void mouseReleased(MouseEvent event) { release(event); }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) {
    elements.add(element);
  }

  /** The margins around the drawing area, for axes and titles. */
  protected Insets gutters() { return new Insets(0, 0, 0, 0); }

  /** Works out the world box shown and the pixels per world unit on each axis. */
  public void computeBox() {
    double[] box = { minimumX, maximumX, minimumY, maximumY };
    double[] drawn = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (Element element : elements) if (element.visible) element.addBounds(drawn);
    for (int i = 0; i < 4; i += 2) {
      if (i == 0 ? !autoscaleX : !autoscaleY) continue;
      box[i] = Math.min(box[i], drawn[i]);
      box[i + 1] = Math.max(box[i + 1], drawn[i + 1]);
    }
    if (box[1] <= box[0]) box[1] = box[0] + 1;
    if (box[3] <= box[2]) box[3] = box[2] + 1;
    Insets gutters = gutters();
    double width = Math.max(1, getWidth() - gutters.left - gutters.right);
    double height = Math.max(1, getHeight() - gutters.top - gutters.bottom);
    left = gutters.left;
    top = gutters.top;
    scaleX = width / (box[1] - box[0]);
    scaleY = height / (box[3] - box[2]);
    xmin = box[0];
    ymax = box[3];
    if (square) {
      double scale = Math.min(scaleX, scaleY);
      xmin = (box[0] + box[1]) / 2 - width / scale / 2;
      ymax = (box[2] + box[3]) / 2 + height / scale / 2;
      scaleX = scaleY = scale;
    }
  }

  public double getScaleX() { return scaleX; }

  public double getScaleY() { return scaleY; }

  public double toPixelX(double x) { return left + (x - xmin) * scaleX; }

  public double toPixelY(double y) { return top + (ymax - y) * scaleY; }

  public double toWorldX(double px) { return xmin + (px - left) / scaleX; }

  public double toWorldY(double py) { return ymax - (py - top) / scaleY; }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    computeBox();
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    paintAxes(g);
    for (Element element : new ArrayList<Element>(elements)) if (element.visible) element.draw(g, this);
    g.dispose();
  }

  /** Draws what lies under the elements: nothing here. */
  protected void paintAxes(Graphics2D g) {
  }

  private void press(MouseEvent event) {
    computeBox();
    grabbed = null;
    for (int i = elements.size() - 1; i >= 0 && grabbed == null; i--) {
      Element element = elements.get(i);
      double dx = toPixelX(element.x + element.sizeX) - event.getX();
      double dy = toPixelY(element.y + element.sizeY) - event.getY();
      if (element.visible && element.enabledSize && Math.hypot(dx, dy) <= GRAB_PIXELS) grabbed = element;
    }
    tell(MouseEvent.MOUSE_PRESSED);
  }

  private void drag(MouseEvent event) {
    if (grabbed == null) return;
    grabbed.sizeX = toWorldX(event.getX()) - grabbed.x;
    grabbed.sizeY = toWorldY(event.getY()) - grabbed.y;
    tell(MouseEvent.MOUSE_DRAGGED);
    repaint();
  }

  private void release(MouseEvent event) {
    tell(MouseEvent.MOUSE_RELEASED);
    grabbed = null;
  }

  private void tell(int id) {
    if (grabbed != null && grabbed.interactionListener != null) grabbed.interactionListener.accept(id);
  }
}

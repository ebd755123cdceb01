package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

/**
 * Stand-in for the simulation library's shape element: an ElementShape, style ELLIPSE or
 * RECTANGLE.
 */
public class ControlShape2D extends ControlElement2D {
  public ControlShape2D() {
    super(new ElementShape());
  }

  protected void setValue(String property, Object value) {
    if (!property.equals("style")) super.setValue(property, value);
    else ((ElementShape) element).style = "RECTANGLE".equalsIgnoreCase(value.toString()) ? ElementShape.RECTANGLE : ElementShape.ELLIPSE;
  }
}

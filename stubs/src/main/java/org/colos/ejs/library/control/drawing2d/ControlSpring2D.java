package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSpring;

/**
 * Stand-in for the simulation library's spring element: an ElementSpring with its radius and
 * loops.
 */
public class ControlSpring2D extends ControlElement2D {
  public ControlSpring2D() {
    super(new ElementSpring());
  }

  protected void setValue(String property, Object value) {
    ElementSpring spring = (ElementSpring) element;
    switch (property) {
      case "radius": spring.radius = toDouble(value); break;
      case "loops": spring.loops = (int) toDouble(value); break;
      default: super.setValue(property, value);
    }
  }
}

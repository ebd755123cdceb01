package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Stand-in for the simulation library's trace element: an InteractiveTrace that adds the point
 * (x,y) on each update of the view, emptied by the view's reset and initialize.
 */
public class ControlTrace extends ControlElement2D {
  public ControlTrace() {
    super(new InteractiveTrace());
  }

  protected void setValue(String property, Object value) {
    InteractiveTrace trace = (InteractiveTrace) element;
    switch (property) {
      case "maxpoints": trace.maxPoints = (int) toDouble(value); break;
      case "norepeat": trace.noRepeat = toBoolean(value); break;
      case "connected": trace.connected = toBoolean(value); break;
      case "color": trace.lineColor = toColor(value); break;
      case "stroke": trace.lineWidth = toDouble(value); break;
      default: super.setValue(property, value);
    }
  }

  public void update() {
    super.update();
    ((InteractiveTrace) element).addPoint(element.x, element.y);
  }

  public void initialize() { ((InteractiveTrace) element).clear(); }

  public void reset() { ((InteractiveTrace) element).clear(); }
}

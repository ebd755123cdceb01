package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

/**
 * Stand-in for the simulation library's text element: an ElementText with its text and font.
 */
public class ControlText2D extends ControlElement2D {
  public ControlText2D() {
    super(new ElementText());
  }

  protected void setValue(String property, Object value) {
    ElementText text = (ElementText) element;
    switch (property) {
      case "text": text.text = value.toString(); break;
      case "font": text.font = toFont(value); break;
      default: super.setValue(property, value);
    }
  }
}

package org.colos.ejs.library.control.drawing2d;

import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the simulation library's 2D drawable element: the properties every element of a
 * drawing panel shares, and the user's drag of its end point fed back to the view.
 */
public abstract class ControlElement2D extends ControlElement {
  protected final Element element;

  protected ControlElement2D(Element element) {
    this.element = element;
    element.interactionListener = this::interacted;
  }

  public Object getObject() { return element; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "parent": ((DrawingPanel2D) control.getElement(value.toString()).getObject()).addElement(element); break;
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizeX": element.sizeX = toDouble(value); break;
      case "sizeY": element.sizeY = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "pixelSize": element.pixelSize = toBoolean(value); break;
      case "enabledSize": element.enabledSize = toBoolean(value); break;
      case "lineColor": element.lineColor = toColor(value); break;
      case "fillColor": element.fillColor = toColor(value); break;
      case "lineWidth": element.lineWidth = toDouble(value); break;
      case "elementposition": element.elementPosition = value.toString().toUpperCase(); break;
      default: break;
    }
  }

  /** Press, drag or release of the end point: a drag writes the new sizes back. */
  private void interacted(int id) {
    if (id == MouseEvent.MOUSE_PRESSED) act("pressAction");
    else if (id == MouseEvent.MOUSE_RELEASED) act("releaseAction");
    else {
      userChange("sizeX", element.sizeX);
      userChange("sizeY", element.sizeY);
      act("dragAction");
    }
  }
}

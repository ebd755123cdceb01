package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Stand-in for the simulation library's plotting panel element, a PlottingPanel2D with axes and
 * titles.
 */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() {
    super(new PlottingPanel2D());
  }

  protected void setValue(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    switch (property) {
      case "title": plot.title = value.toString(); break;
      case "titleX": plot.titleX = value.toString(); break;
      case "titleY": plot.titleY = value.toString(); break;
      default: super.setValue(property, value);
    }
  }
}

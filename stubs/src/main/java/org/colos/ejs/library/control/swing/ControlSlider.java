/*
 * Wraps a JSliderDouble; the setting flag keeps property writes from echoing back as user changes.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

/**
 * Stand-in for the simulation library's slider element: a JSliderDouble bound to a variable,
 * which a move of the knob writes back.
 */
public class ControlSlider extends ControlSwingElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean setting;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (setting) return;
      slider.takeKnob();
      userChange("variable", slider.getDoubleValue());
      act("action");
    });
  }

  public Object getObject() { return slider; }

  protected void setValue(String property, Object value) {
    setting = true;
    try {
      switch (property) {
        case "variable": slider.setDoubleValue(toDouble(value)); break;
        case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
        case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
        case "format": slider.setFormat(value.toString()); break;
        case "orientation":
          slider.setOrientation("VERTICAL".equalsIgnoreCase(value.toString()) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
          break;
        default: super.setValue(property, value);
      }
    } finally {
      setting = false;
    }
  }
}

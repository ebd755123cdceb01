package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the simulation library's two-state button, a JButton bound to a boolean: true
 * shows imageOn and a click runs actionOn; false shows imageOff and runs actionOff.
 */
public class ControlTwoStateButton extends ControlSwingElement {
  private final JButton button = new JButton();
  private Icon imageOn, imageOff;
  private boolean state = true;

  public ControlTwoStateButton() {
    button.addActionListener(e -> act(state ? "actionOn" : "actionOff"));
  }

  public Object getObject() { return button; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable": state = toBoolean(value); break;
      case "imageOn": imageOn = ResourceLoader.getIcon(value.toString()); break;
      case "imageOff": imageOff = ResourceLoader.getIcon(value.toString()); break;
      default: super.setValue(property, value); return;
    }
    button.setIcon(state ? imageOn : imageOff);
  }
}

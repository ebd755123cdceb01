/*
 * Wraps a JButton whose click runs the "action" property.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the simulation library's button element, a JButton that runs its action.
 */
public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> act("action"));
  }

  public Object getObject() { return button; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "image": button.setIcon(ResourceLoader.getIcon(value.toString())); break;
      case "text": button.setText(value.toString()); break;
      default: super.setValue(property, value);
    }
  }
}

/*
 * Wraps a JPanel, border-laid by default, with settable layout and etched border.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Stand-in for the simulation library's panel element, a JPanel.
 */
public class ControlPanel extends ControlSwingElement {
  private final JPanel panel = new JPanel(new java.awt.BorderLayout());

  public Object getObject() { return panel; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "layout": panel.setLayout(layout(panel, value.toString())); break;
      case "borderType":
        boolean raised = value.toString().toUpperCase().contains("RAISED");
        panel.setBorder(BorderFactory.createEtchedBorder(raised ? EtchedBorder.RAISED : EtchedBorder.LOWERED));
        break;
      default: super.setValue(property, value);
    }
  }
}

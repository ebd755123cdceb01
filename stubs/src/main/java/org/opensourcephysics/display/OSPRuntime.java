package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Stand-in for the physics display library's runtime settings: the export tool flag and the
 * look and feel.
 */
public class OSPRuntime {
  /** Whether the export tool loads; there is no export tool here. */
  public static boolean loadExportTool = true;

  /**
   * Decorated windows on or off, and the look and feel by installed name (Metal, Nimbus...) or
   * class name; an unknown name keeps the default.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel " + name + " not found: the default look is kept.");
    }
  }
}

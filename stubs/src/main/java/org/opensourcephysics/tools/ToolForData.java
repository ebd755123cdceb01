package org.opensourcephysics.tools;

/**
 * Plain stand-in for the physics display library's data tool, a separate program that is not
 * here: the model only registers it.
 */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData dataTool) { tool = dataTool; }
}

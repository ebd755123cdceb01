package org.opensourcephysics.tools;

/**
 * Plain stand-in for the physics display library's full data tool, a separate program that is not
 * here.
 */
public class ToolForDataFull extends ToolForData {
}

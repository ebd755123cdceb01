package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Stand-in for the physics display library's resource loader: finds images on the class path,
 * then in each search path (a folder or a URL).
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static synchronized void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The image at that path, or null when no place has it. */
  public static synchronized ImageIcon getIcon(String path) {
    String file = path.startsWith("/") ? path.substring(1) : path;
    List<String> places = new ArrayList<String>();
    places.add("");
    places.addAll(searchPaths);
    for (String place : places) {
      URL url = ResourceLoader.class.getResource("/" + place + file);
      try {
        if (url == null) url = new URL(new File(".").toURI().toURL(), place + file);
        url.openStream().close();
        return new ImageIcon(url);
      } catch (IOException exc) {
        // not in this place
      }
    }
    return null;
  }
}

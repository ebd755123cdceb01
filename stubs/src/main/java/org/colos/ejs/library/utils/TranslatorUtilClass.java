package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/**
 * Stand-in for the simulation library's translator. No translation file ships with the model, so
 * every text is its default.
 */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) {
  }

  /** Gives the text for key: here always the default. */
  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }
}

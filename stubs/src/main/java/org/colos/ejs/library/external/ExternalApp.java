package org.colos.ejs.library.external;

/**
 * Plain stand-in for the simulation library's external application type: the type only, as no
 * external application is connected to this model.
 */
public interface ExternalApp {
}

package org.colos.ejs.library.utils;

/**
 * Plain stand-in for the simulation library's video capture tool. The model records no video.
 */
public class VideoUtilClass {
}

/*
 * Holds the app's own package-scoped C2D_MESSAGE permission name.
 */
package com.telletra.PhotoFramesCollageMaker;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.telletra.PhotoFramesCollageMaker.permission.C2D_MESSAGE";
  }
}
